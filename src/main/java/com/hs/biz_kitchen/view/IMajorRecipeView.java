/*
 * View callbacks that receive a loaded recipe list, marked as a refresh or not, or a failure
 * message.
 */
package com.hs.biz_kitchen.view;

import com.hs.biz_kitchen.bean.RecipeListData;
import com.hs.mvp.IView;

public interface IMajorRecipeView extends IView {

    void onMajorRecipes(RecipeListData recipeListData, boolean isRefresh);

    void onMajorRecipesFail(String message);
}
