/*
 * Binds the thirteen view fields of FoodCardDetailActivity to views found by id, and later clears
 * them. bind looks up each required view in the source, casts it to the field's type and stores it
 * on the target. It then returns an InnerUnbinder that holds the target. Calling unbind on that
 * object nulls the same thirteen fields and drops its target, so each binding can be cleared only
 * once.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class FoodCardDetailActivity$$ViewBinder<T extends FoodCardDetailActivity> implements ViewBinder<T> {
  /**
   * Each lookup passes a field description that Butter Knife puts into its error message when a
   * required view is missing or has the wrong type.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created through the overridable hook before any view is looked up, and it is
    // returned once every field is set.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.back_image, "field 'mBackImage'");
    target.mBackImage = finder.castView(view, R.id.back_image, "field 'mBackImage'");
    view = finder.findRequiredView(source, R.id.food_name_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.food_name_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.food_image, "field 'mFoodCardImage'");
    target.mFoodCardImage = finder.castView(view, R.id.food_image, "field 'mFoodCardImage'");
    view = finder.findRequiredView(source, R.id.food_benefit_layout, "field 'mFoodBenefitLayout'");
    target.mFoodBenefitLayout = finder.castView(view, R.id.food_benefit_layout, "field 'mFoodBenefitLayout'");
    view = finder.findRequiredView(source, R.id.food_benefit_info_text, "field 'mBenefitInfoText'");
    target.mBenefitInfoText = finder.castView(view, R.id.food_benefit_info_text, "field 'mBenefitInfoText'");
    view = finder.findRequiredView(source, R.id.food_description_layout, "field 'mFoodDescriptionLayout'");
    target.mFoodDescriptionLayout = finder.castView(view, R.id.food_description_layout, "field 'mFoodDescriptionLayout'");
    view = finder.findRequiredView(source, R.id.food_description_info_text, "field 'mDescriptionInFoText'");
    target.mDescriptionInFoText = finder.castView(view, R.id.food_description_info_text, "field 'mDescriptionInFoText'");
    view = finder.findRequiredView(source, R.id.food_tip_layout, "field 'mFoodTipLayout'");
    target.mFoodTipLayout = finder.castView(view, R.id.food_tip_layout, "field 'mFoodTipLayout'");
    view = finder.findRequiredView(source, R.id.food_tip_info_text, "field 'mFoodTipInfoText'");
    target.mFoodTipInfoText = finder.castView(view, R.id.food_tip_info_text, "field 'mFoodTipInfoText'");
    view = finder.findRequiredView(source, R.id.related_recipes_layout, "field 'mRelatedRecipesLayout'");
    target.mRelatedRecipesLayout = finder.castView(view, R.id.related_recipes_layout, "field 'mRelatedRecipesLayout'");
    view = finder.findRequiredView(source, R.id.related_recipes_text, "field 'mRelatedRecipesText'");
    target.mRelatedRecipesText = finder.castView(view, R.id.related_recipes_text, "field 'mRelatedRecipesText'");
    view = finder.findRequiredView(source, R.id.related_recipes_grid_view, "field 'mRelatedRecipesGridView'");
    target.mRelatedRecipesGridView = finder.castView(view, R.id.related_recipes_grid_view, "field 'mRelatedRecipesGridView'");
    view = finder.findRequiredView(source, R.id.no_information_layout, "field 'mNoInfoLayout'");
    target.mNoInfoLayout = finder.castView(view, R.id.no_information_layout, "field 'mNoInfoLayout'");
    return viewBinding;
  }

  /**
   * Protected so a subclass of this binder can return its own InnerUnbinder subclass, which can
   * clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FoodCardDetailActivity> implements Unbinder {
    /**
     * Not final: setting it to null is how this unbinder records that its bindings were already
     * cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the already-cleared check and the reset of target always wrap the protected
     * unbind(T). A second call throws IllegalStateException instead of touching the activity
     * again.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * The fields nulled here must stay in step with those assigned in bind. A field bound there
     * but missing here would keep its view reachable after unbinding.
     */
    protected void unbind(T target) {
      target.mBackImage = null;
      target.mTitleText = null;
      target.mFoodCardImage = null;
      target.mFoodBenefitLayout = null;
      target.mBenefitInfoText = null;
      target.mFoodDescriptionLayout = null;
      target.mDescriptionInFoText = null;
      target.mFoodTipLayout = null;
      target.mFoodTipInfoText = null;
      target.mRelatedRecipesLayout = null;
      target.mRelatedRecipesText = null;
      target.mRelatedRecipesGridView = null;
      target.mNoInfoLayout = null;
    }
  }
}
