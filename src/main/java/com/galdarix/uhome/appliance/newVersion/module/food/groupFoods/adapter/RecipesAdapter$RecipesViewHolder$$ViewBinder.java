/*
 * Binds and clears the seven view fields of a recipe row holder for ButterKnife. bind looks up
 * each view by id in the given source, casts it to the field's widget type and stores it on the
 * holder. It then returns an unbinder that keeps the holder reference. The first unbind call nulls
 * every one of those fields and drops the reference; a second call throws.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.galdarix.uhome.appliance.R;

public class RecipesAdapter$RecipesViewHolder$$ViewBinder<T extends RecipesAdapter.RecipesViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is not in the source. A
        // row layout lacking any of these ids therefore fails here at bind time, not later with a
        // null field.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.mRecipesImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.food_recipes_image, "field 'mRecipesImage'"), R.id.food_recipes_image, "field 'mRecipesImage'");
        target.mRecipesTitleText = (TextView) finder.castView(finder.findRequiredView(source, R.id.food_recipes_title_text, "field 'mRecipesTitleText'"), R.id.food_recipes_title_text, "field 'mRecipesTitleText'");
        target.mRecipesEffectText = (TextView) finder.castView(finder.findRequiredView(source, R.id.food_recipe_effect_text, "field 'mRecipesEffectText'"), R.id.food_recipe_effect_text, "field 'mRecipesEffectText'");
        target.mRecipesCollectNumText = (TextView) finder.castView(finder.findRequiredView(source, R.id.recipes_collect_num_text, "field 'mRecipesCollectNumText'"), R.id.recipes_collect_num_text, "field 'mRecipesCollectNumText'");
        target.mRecipesViewNumText = (TextView) finder.castView(finder.findRequiredView(source, R.id.recipes_view_num_text, "field 'mRecipesViewNumText'"), R.id.recipes_view_num_text, "field 'mRecipesViewNumText'");
        target.mBrokenMachineExclusiveText = (TextView) finder.castView(finder.findRequiredView(source, R.id.broken_machine_exclusive_text, "field 'mBrokenMachineExclusiveText'"), R.id.broken_machine_exclusive_text, "field 'mBrokenMachineExclusiveText'");
        target.mPlayImage = (ImageView) finder.castView(finder.findRequiredView(source, R.id.food_play_image, "field 'mPlayImage'"), R.id.food_play_image, "field 'mPlayImage'");
        return unbinder;
    }

    /**
     * Protected hook that returns the unbinder bind hands back; a subclass can override it to
     * clear further fields on the same target.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends RecipesAdapter.RecipesViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks bindings already cleared, so unbind works once: the first call
            // nulls the fields and the next one throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            target.mRecipesImage = null;
            target.mRecipesTitleText = null;
            target.mRecipesEffectText = null;
            target.mRecipesCollectNumText = null;
            target.mRecipesViewNumText = null;
            target.mBrokenMachineExclusiveText = null;
            target.mPlayImage = null;
        }
    }
}
