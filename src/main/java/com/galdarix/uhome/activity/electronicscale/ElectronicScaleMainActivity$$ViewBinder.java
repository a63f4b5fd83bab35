/*
 * Connects the scale screen's ten view fields to the views found in its layout, and later clears
 * them. bind looks up each id with a required lookup, casts the view to the field's type and
 * stores it on the target. It then returns an InnerUnbinder that holds that target. Calling unbind
 * on that object sets the same ten fields back to null and drops the target, so a second call
 * throws instead of touching the activity again.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class ElectronicScaleMainActivity$$ViewBinder<T extends ElectronicScaleMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // Each lookup uses the quoted text to name the field when the id is missing, and castView
    // converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.iv_scale_back, "field 'iv_back'");
    target.iv_back = finder.castView(view, R.id.iv_scale_back, "field 'iv_back'");
    view = finder.findRequiredView(source, R.id.iv_scale_unite, "field 'iv_scale_unite'");
    target.iv_scale_unite = finder.castView(view, R.id.iv_scale_unite, "field 'iv_scale_unite'");
    view = finder.findRequiredView(source, R.id.tv_scale_title, "field 'tv_scale_title'");
    target.tv_scale_title = finder.castView(view, R.id.tv_scale_title, "field 'tv_scale_title'");
    view = finder.findRequiredView(source, R.id.tv_rni, "field 'tv_rni'");
    target.tv_rni = finder.castView(view, R.id.tv_rni, "field 'tv_rni'");
    view = finder.findRequiredView(source, R.id.search_et_input, "field 'search_et_input'");
    target.search_et_input = finder.castView(view, R.id.search_et_input, "field 'search_et_input'");
    view = finder.findRequiredView(source, R.id.tv_weight_show, "field 'tv_weight_show'");
    target.tv_weight_show = finder.castView(view, R.id.tv_weight_show, "field 'tv_weight_show'");
    view = finder.findRequiredView(source, R.id.tv_nutritional_sum, "field 'tv_nutritional_sum'");
    target.tv_nutritional_sum = finder.castView(view, R.id.tv_nutritional_sum, "field 'tv_nutritional_sum'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'tv_more'");
    target.tv_more = finder.castView(view, R.id.tv_more, "field 'tv_more'");
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tv_unit'");
    target.tv_unit = finder.castView(view, R.id.tv_unit, "field 'tv_unit'");
    view = finder.findRequiredView(source, R.id.rv_menu_recommend, "field 'rv_menu_recommend'");
    target.rv_menu_recommend = finder.castView(view, R.id.rv_menu_recommend, "field 'rv_menu_recommend'");
    return viewBinding;
  }

  /**
   * Overridable factory, so a subclass can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the target only until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ElectronicScaleMainActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call fails here rather than silently
      // succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same ten fields that bind set, so no bound view is left referenced from the
     * activity after unbinding.
     */
    protected void unbind(T target) {
      target.iv_back = null;
      target.iv_scale_unite = null;
      target.tv_scale_title = null;
      target.tv_rni = null;
      target.search_et_input = null;
      target.tv_weight_show = null;
      target.tv_nutritional_sum = null;
      target.tv_more = null;
      target.tv_unit = null;
      target.rv_menu_recommend = null;
    }
  }
}
