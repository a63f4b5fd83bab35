/*
 * Binds each annotated view field of FoodDetailActivity to its view in the inflated layout and
 * wires the back button's click to detailBack. bind looks up every id with findRequiredView, casts
 * the view to the field's type with castView, and returns an InnerUnbinder. The InnerUnbinder
 * keeps the back-button view so unbind can remove its listener and null the same fields. bind
 * needs the layout to exist, and each bind allows one unbind.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

/**
 * The bound fields are assigned directly on target, so they must stay visible to this package. T
 * lets a subclass of FoodDetailActivity reuse these bindings.
 */
public class FoodDetailActivity$$ViewBinder<T extends FoodDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created before the lookups so the back-button view can be stored on it partway through.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair fails fast. findRequiredView throws when the layout has no view for the id,
    // castView throws when the view has the wrong type, and the quoted text names the field in
    // that error. Some ids differ from their fields: tv_foodalias fills tv_foodAlias and
    // ll_advantage fills rl_advantage.
    view = finder.findRequiredView(source, R.id.tv_foodName, "field 'tv_foodName'");
    target.tv_foodName = finder.castView(view, R.id.tv_foodName, "field 'tv_foodName'");
    view = finder.findRequiredView(source, R.id.tv_foodalias, "field 'tv_foodAlias'");
    target.tv_foodAlias = finder.castView(view, R.id.tv_foodalias, "field 'tv_foodAlias'");
    view = finder.findRequiredView(source, R.id.tv_wenqu_set, "field 'tv_wenqu'");
    target.tv_wenqu = finder.castView(view, R.id.tv_wenqu_set, "field 'tv_wenqu'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tv_addr'");
    target.tv_addr = finder.castView(view, R.id.tv_addr, "field 'tv_addr'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tv_weight'");
    target.tv_weight = finder.castView(view, R.id.tv_weight, "field 'tv_weight'");
    view = finder.findRequiredView(source, R.id.tv_productDate, "field 'tv_productDate'");
    target.tv_productDate = finder.castView(view, R.id.tv_productDate, "field 'tv_productDate'");
    view = finder.findRequiredView(source, R.id.tv_expireDate, "field 'tv_expireDate'");
    target.tv_expireDate = finder.castView(view, R.id.tv_expireDate, "field 'tv_expireDate'");
    view = finder.findRequiredView(source, R.id.ll_foodSet, "field 'll_foodSet'");
    target.ll_foodSet = finder.castView(view, R.id.ll_foodSet, "field 'll_foodSet'");
    view = finder.findRequiredView(source, R.id.ll_grayview1, "field 'll_grayview1'");
    target.ll_grayview1 = finder.castView(view, R.id.ll_grayview1, "field 'll_grayview1'");
    view = finder.findRequiredView(source, R.id.tv_advantageinfo, "field 'tv_advantage'");
    target.tv_advantage = finder.castView(view, R.id.tv_advantageinfo, "field 'tv_advantage'");
    view = finder.findRequiredView(source, R.id.tv_instruction, "field 'tv_instruction'");
    target.tv_instruction = finder.castView(view, R.id.tv_instruction, "field 'tv_instruction'");
    view = finder.findRequiredView(source, R.id.tv_foodtipeInfo, "field 'tv_tip'");
    target.tv_tip = finder.castView(view, R.id.tv_foodtipeInfo, "field 'tv_tip'");
    view = finder.findRequiredView(source, R.id.ll_advantage, "field 'rl_advantage'");
    target.rl_advantage = finder.castView(view, R.id.ll_advantage, "field 'rl_advantage'");
    view = finder.findRequiredView(source, R.id.ll_instruction, "field 'rl_instuction'");
    target.rl_instuction = finder.castView(view, R.id.ll_instruction, "field 'rl_instuction'");
    view = finder.findRequiredView(source, R.id.ll_tip, "field 'rl_tip'");
    target.rl_tip = finder.castView(view, R.id.ll_tip, "field 'rl_tip'");
    view = finder.findRequiredView(source, R.id.iv_foodImg, "field 'iv_foodImg'");
    target.iv_foodImg = finder.castView(view, R.id.iv_foodImg, "field 'iv_foodImg'");
    view = finder.findRequiredView(source, R.id.iv_backbtn, "field 'iv_backbtn' and method 'detailBack'");
    target.iv_backbtn = finder.castView(view, R.id.iv_backbtn, "field 'iv_backbtn'");
    // Kept so unbind can clear the listener, because the listener below captures target and would
    // otherwise keep the activity reachable from the view.
    unbinder.backbtnView = view;
    // ButterKnife's debouncing listener ignores further clicks until the current click has been
    // handled, so a quick double tap calls detailBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.detailBack();
      }
    });
    view = finder.findRequiredView(source, R.id.ll_desc, "field 'll_desc'");
    target.ll_desc = finder.castView(view, R.id.ll_desc, "field 'll_desc'");
    view = finder.findRequiredView(source, R.id.ll_nodetail, "field 'll_nodetail'");
    target.ll_nodetail = finder.castView(view, R.id.ll_nodetail, "field 'll_nodetail'");
    view = finder.findRequiredView(source, R.id.gv_menuList, "field 'gv_menuList'");
    target.gv_menuList = finder.castView(view, R.id.gv_menuList, "field 'gv_menuList'");
    view = finder.findRequiredView(source, R.id.ll_recipe, "field 'll_recipe'");
    target.ll_recipe = finder.castView(view, R.id.ll_recipe, "field 'll_recipe'");
    view = finder.findRequiredView(source, R.id.ll_group, "field 'llGroup'");
    target.llGroup = finder.castView(view, R.id.ll_group, "field 'llGroup'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    // The returned unbinder is the only handle that can later clear these fields and the
    // back-button listener.
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can return an InnerUnbinder that also clears its own extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the activity only until unbind. A null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends FoodDetailActivity> implements Unbinder {
    private T target;

    View backbtnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing twice. target is nulled only after unbind(target)
      // returns, so an exception inside it leaves target set.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the fields in the same order bind set them. An override should call this so the
     * back-button listener is still removed.
     */
    protected void unbind(T target) {
      target.tv_foodName = null;
      target.tv_foodAlias = null;
      target.tv_wenqu = null;
      target.tv_addr = null;
      target.tv_weight = null;
      target.tv_productDate = null;
      target.tv_expireDate = null;
      target.ll_foodSet = null;
      target.ll_grayview1 = null;
      target.tv_advantage = null;
      target.tv_instruction = null;
      target.tv_tip = null;
      target.rl_advantage = null;
      target.rl_instuction = null;
      target.rl_tip = null;
      target.iv_foodImg = null;
      // Drops the listener, which captures target, before the field that points at the same view
      // is cleared.
      backbtnView.setOnClickListener(null);
      target.iv_backbtn = null;
      target.ll_desc = null;
      target.ll_nodetail = null;
      target.gv_menuList = null;
      target.ll_recipe = null;
      target.llGroup = null;
      target.tvGroup = null;
    }
  }
}
