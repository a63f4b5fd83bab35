/*
 * Binds and releases the four view fields of a FoodTopAdapter.ViewHolder for ButterKnife. bind
 * finds each view by resource id in the source view, casts it to the field type and stores it in
 * the holder. It returns an unbinder that keeps the holder. The unbinder's unbind nulls those four
 * fields and forgets the holder, and calling it twice throws IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodTopAdapter$ViewHolder$$ViewBinder<T extends FoodTopAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the layout lacks this id, and the quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.iv_foodImg, "field 'ivFoodImg'");
    target.ivFoodImg = (ImageView) finder.castView(view, R.id.iv_foodImg, "field 'ivFoodImg'");
    view = finder.findRequiredView(source, R.id.tv_foodName, "field 'tvFoodName'");
    target.tvFoodName = (TextView) finder.castView(view, R.id.tv_foodName, "field 'tvFoodName'");
    view = finder.findRequiredView(source, R.id.tv_gongxiao, "field 'tvGongxiao'");
    target.tvGongxiao = (TextView) finder.castView(view, R.id.tv_gongxiao, "field 'tvGongxiao'");
    view = finder.findRequiredView(source, R.id.tv_foodNum, "field 'tvFoodNum'");
    target.tvFoodNum = (TextView) finder.castView(view, R.id.tv_foodNum, "field 'tvFoodNum'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FoodTopAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target becomes null after the first unbind, which is what makes a second call fail at this
      // check.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivFoodImg = null;
      target.tvFoodName = null;
      target.tvGongxiao = null;
      target.tvFoodNum = null;
    }
  }
}
