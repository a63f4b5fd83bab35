/*
 * View callbacks that receive the selected-recipes model, with a refresh flag, or a failure
 * message when loading fails.
 */
package com.hs.biz_kitchen.view;

import com.hs.biz_kitchen.bean.SelectedRecipesModel;
import com.hs.mvp.IView;

public interface ISelectedRecipeView extends IView {

    /**
     * 获取成功
     */
    void onSelectedRecipes(SelectedRecipesModel selectedRecipesModel, boolean isRefresh);

    /**
     * 获取失败
     */
    void onSelectedRecipesFail(String message);
}
