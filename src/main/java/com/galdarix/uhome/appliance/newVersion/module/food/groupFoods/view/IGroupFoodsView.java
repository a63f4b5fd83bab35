/*
 * Receives results from the grouped-food presenter: the loaded recipe list data on success, or a
 * plain failure signal.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

public interface IGroupFoodsView extends IBaseView {
    void showRecipes(RecipeListData recipeListData);
    void getRecipesFail();
}
