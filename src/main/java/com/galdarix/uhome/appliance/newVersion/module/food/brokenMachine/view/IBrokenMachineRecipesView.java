/*
 * Callback contract for a view that receives a recipe list when loading succeeds, or a no-argument
 * notice when fetching recipes fails.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

public interface IBrokenMachineRecipesView extends IBaseView {
    void showRecipes(RecipeListData recipeListData);

    void getRecipesFail();
}
