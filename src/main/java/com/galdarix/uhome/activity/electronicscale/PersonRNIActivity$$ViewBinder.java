/*
 * Connects the four widget fields of PersonRNIActivity to views found in the given source. bind
 * looks up each required view by id, casts it to the field's type, stores it on the target, and
 * returns an unbinder that holds that target. Calling unbind on that unbinder nulls the same four
 * fields and then drops the target, so a second call throws IllegalStateException.
 */
package com.galdarix.uhome.activity.electronicscale;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class PersonRNIActivity$$ViewBinder<T extends com.galdarix.uhome.activity.electronicscale.PersonRNIActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is the required kind, and the description string names the field that the view
    // will fill.
    view = finder.findRequiredView(source, R.id.iv_scale_back, "field 'iv_scale_back'");
    target.iv_scale_back = (ImageView) finder.castView(view, R.id.iv_scale_back, "field 'iv_scale_back'");
    view = finder.findRequiredView(source, R.id.lv_rni, "field 'lv_rni'");
    target.lv_rni = (ListView) finder.castView(view, R.id.lv_rni, "field 'lv_rni'");
    view = finder.findRequiredView(source, R.id.tv_scale_title, "field 'tv_scale_title'");
    target.tv_scale_title = (TextView) finder.castView(view, R.id.tv_scale_title, "field 'tv_scale_title'");
    view = finder.findRequiredView(source, R.id.null_layout, "field 'null_layout'");
    target.null_layout = (RelativeLayout) finder.castView(view, R.id.null_layout, "field 'null_layout'");
    return unbinder;
  }

  /**
   * Being protected, this hook lets a subclass return its own InnerUnbinder that clears more
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.galdarix.uhome.activity.electronicscale.PersonRNIActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null after the first unbind, so this check is what rejects a repeated
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.iv_scale_back = null;
      target.lv_rni = null;
      target.tv_scale_title = null;
      target.null_layout = null;
    }
  }
}
