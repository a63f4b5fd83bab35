/*
 * Callbacks that FoodRecipesPresenter reports to. showAllCookBook or showCookFailure answer
 * getAllCookBook, and getHomeCateSuccess receives the category map from getHomeCate, whose errors
 * go to the inherited onFailure.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.view;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

import java.util.HashMap;

public interface RecipesView extends IBaseView {

    void showAllCookBook(RecipeListData listData);

    void showCookFailure();

    void getHomeCateSuccess(HashMap<String, Object> map);
}
