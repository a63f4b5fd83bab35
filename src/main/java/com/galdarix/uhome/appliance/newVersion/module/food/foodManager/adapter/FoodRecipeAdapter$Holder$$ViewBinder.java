/*
 * Fills and clears the four view fields of a FoodRecipeAdapter.Holder for ButterKnife. bind looks
 * up each view by resource id in the source view, casts it to the field's type and assigns it. It
 * then returns an unbinder that keeps the holder. Calling unbind nulls the same four fields and
 * drops the holder, and a second call throws IllegalStateException.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodRecipeAdapter$Holder$$ViewBinder<T extends FoodRecipeAdapter.Holder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the layout, and the quoted field text
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.rl_menuItem, "field 'rl_menuItem'");
    target.rl_menuItem = (RelativeLayout) finder.castView(view, R.id.rl_menuItem, "field 'rl_menuItem'");
    view = finder.findRequiredView(source, R.id.iv_menuImg, "field 'iv_menuImg'");
    target.iv_menuImg = (ImageView) finder.castView(view, R.id.iv_menuImg, "field 'iv_menuImg'");
    view = finder.findRequiredView(source, R.id.tv_menuName, "field 'tv_menuName'");
    target.tv_menuName = (TextView) finder.castView(view, R.id.tv_menuName, "field 'tv_menuName'");
    view = finder.findRequiredView(source, R.id.tv_hideMenuId, "field 'tv_hideMenuId'");
    target.tv_hideMenuId = (TextView) finder.castView(view, R.id.tv_hideMenuId, "field 'tv_hideMenuId'");
    return unbinder;
  }

  /**
   * Protected, so a subclass can supply a different InnerUnbinder for the same holder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FoodRecipeAdapter.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Because target is cleared after the first unbind, a repeated call fails here instead of
      // quietly nulling the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.rl_menuItem = null;
      target.iv_menuImg = null;
      target.tv_menuName = null;
      target.tv_hideMenuId = null;
    }
  }
}
