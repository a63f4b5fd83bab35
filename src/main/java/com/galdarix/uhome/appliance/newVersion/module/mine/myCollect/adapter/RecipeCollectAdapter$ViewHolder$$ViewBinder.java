/*
 * Binds each of seven views in a recipe-collect row to the matching ViewHolder field, and clears
 * them later. bind looks up every view by resource id through the Finder, casts it to the field's
 * type and stores it. It then returns an InnerUnbinder that holds the target. Calling unbind nulls
 * all seven fields so the holder no longer references the views. A second unbind call throws
 * because the target is already gone.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class RecipeCollectAdapter$ViewHolder$$ViewBinder<T extends RecipeCollectAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and is returned only after all seven fields are
    // set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed so the Finder can name the field if this required
    // view is absent.
    view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.iv_img = (ImageView) finder.castView(view, R.id.iv_img, "field 'iv_img'");
    view = finder.findRequiredView(source, R.id.tv_itemName, "field 'tv_name'");
    target.tv_name = (TextView) finder.castView(view, R.id.tv_itemName, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_hideRecipeId, "field 'tv_id'");
    target.tv_id = (TextView) finder.castView(view, R.id.tv_hideRecipeId, "field 'tv_id'");
    view = finder.findRequiredView(source, R.id.tv_itemDesc, "field 'tv_desc'");
    target.tv_desc = (TextView) finder.castView(view, R.id.tv_itemDesc, "field 'tv_desc'");
    view = finder.findRequiredView(source, R.id.cb_recipeCheck, "field 'cb_recipe'");
    target.cb_recipe = (CheckBox) finder.castView(view, R.id.cb_recipeCheck, "field 'cb_recipe'");
    view = finder.findRequiredView(source, R.id.rl_recipeItem, "field 'rl_recipeItem'");
    target.rl_recipeItem = (RelativeLayout) finder.castView(view, R.id.rl_recipeItem, "field 'rl_recipeItem'");
    view = finder.findRequiredView(source, R.id.iv_collect_play, "field 'iv_collect_play'");
    target.iv_collect_play = (ImageView) finder.castView(view, R.id.iv_collect_play, "field 'iv_collect_play'");
    return unbinder;
  }

  /**
   * The method is protected, so a subclass can return its own InnerUnbinder that clears further
   * fields.
   */
  protected RecipeCollectAdapter$ViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecipeCollectAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so repeated unbinding is rejected.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }

      unbind(target);
      // The reference is dropped after clearing, so the unbinder keeps no hold on the holder.
      target = null;
    }

    protected void unbind(T target) {
      target.iv_img = null;
      target.tv_name = null;
      target.tv_id = null;
      target.tv_desc = null;
      target.cb_recipe = null;
      target.rl_recipeItem = null;
      target.iv_collect_play = null;
    }
  }
}
