/*
 * Fills the four view fields of a MenuAdapter.Holder from a row view, and clears them again. bind
 * looks up each id in source through Finder, casts the view to the field's type and stores it. The
 * InnerUnbinder it returns keeps the holder, so unbind can later null the same four fields.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodDetail.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class MenuAdapter$Holder$$ViewBinder<T extends MenuAdapter.Holder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field name if the id is missing from source, so every
    // row layout must contain all four ids.
    view = finder.findRequiredView(source, R.id.rl_menuItem, "field 'rl_menuItem'");
    target.rl_menuItem = finder.castView(view, R.id.rl_menuItem, "field 'rl_menuItem'");
    view = finder.findRequiredView(source, R.id.iv_menuImg, "field 'iv_menuImg'");
    target.iv_menuImg = finder.castView(view, R.id.iv_menuImg, "field 'iv_menuImg'");
    view = finder.findRequiredView(source, R.id.tv_menuName, "field 'tv_menuName'");
    target.tv_menuName = finder.castView(view, R.id.tv_menuName, "field 'tv_menuName'");
    view = finder.findRequiredView(source, R.id.tv_hideMenuId, "field 'tv_hideMenuId'");
    target.tv_hideMenuId = finder.castView(view, R.id.tv_hideMenuId, "field 'tv_hideMenuId'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own unbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MenuAdapter.Holder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is set to null after the first unbind, so a second call throws instead of quietly
      // doing nothing.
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
