/*
 * Fills the four view fields of a RecipesViewHolder from a source view and returns an Unbinder
 * that later sets those same fields back to null. Each view is looked up by resource id with the
 * supplied Finder and cast to the field's type. bind must run before the holder's widgets are
 * used. The returned unbinder can clear them only once.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class BrokenMachineRecipeAdapter$RecipesViewHolder$$ViewBinder<T extends BrokenMachineRecipeAdapter.RecipesViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and the quoted field
    // name is the text used in that failure message.
    view = finder.findRequiredView(source, R.id.food_recipes_image, "field 'mRecipesImage'");
    target.mRecipesImage = finder.castView(view, R.id.food_recipes_image, "field 'mRecipesImage'");
    view = finder.findRequiredView(source, R.id.food_recipes_title_text, "field 'mRecipesTitleText'");
    target.mRecipesTitleText = finder.castView(view, R.id.food_recipes_title_text, "field 'mRecipesTitleText'");
    view = finder.findRequiredView(source, R.id.food_recipes_effect_text, "field 'mRecipesEffectText'");
    target.mRecipesEffectText = finder.castView(view, R.id.food_recipes_effect_text, "field 'mRecipesEffectText'");
    view = finder.findRequiredView(source, R.id.food_play_image, "field 'mPlayImage'");
    target.mPlayImage = finder.castView(view, R.id.food_play_image, "field 'mPlayImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends BrokenMachineRecipeAdapter.RecipesViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guards against a second unbind: the target reference is cleared just below, so a
      // repeat call lands here and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mRecipesImage = null;
      target.mRecipesTitleText = null;
      target.mRecipesEffectText = null;
      target.mPlayImage = null;
    }
  }
}
