/*
 * Binds six views of one cookbook row to the fields of a CookBookHolder and returns an unbinder
 * that clears those same fields. bind first makes the unbinder through the overridable
 * createUnbinder, then looks up each view by resource id. Each view is required and cast to its
 * field's type. The returned unbinder works only once: its first unbind nulls the fields and drops
 * the holder, and any later call throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class CookBookAdapter$CookBookHolder$$ViewBinder<T extends CookBookAdapter.CookBookHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description when the row layout lacks the id,
    // so every one of the six ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = (ImageView) finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_itemName, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_hideRecipeId, "field 'tv_id'");
    target.tv_id = (TextView) finder.castView(view, R.id.tv_hideRecipeId, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_itemDesc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_itemDesc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.iv_play, "field 'iv_play'");
    target.iv_play = (ImageView) finder.castView(view, R.id.iv_play, "field 'iv_play'");
    view = finder.findRequiredView(source, R.id.rl_cookbookItem, "field 'rl_recipeItem'");
    target.rl_recipeItem = (LinearLayout) finder.castView(view, R.id.rl_cookbookItem, "field 'rl_recipeItem'");
    return unbinder;
  }

  /**
   * Protected, so a binder subclass can return an InnerUnbinder subclass whose unbind(T) also
   * clears its own extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CookBookAdapter.CookBookHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call throws instead of touching a
      // released holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the six fields that bind assigned, so the holder stops referencing the row's
     * views.
     */
    protected void unbind(T target) {
      target.iv_img = null;
      target.tv_name = null;
      target.tv_id = null;
      target.tv_desc = null;
      target.iv_play = null;
      target.rl_recipeItem = null;
    }
  }
}
