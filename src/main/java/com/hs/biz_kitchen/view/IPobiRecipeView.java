/*
 * View callbacks through which this recipe bean, marked as a refresh or not, or a failure message
 * reaches the view.
 */
package com.hs.biz_kitchen.view;

import com.hs.biz_kitchen.bean.PobiRecipeBean;
import com.hs.mvp.IView;

public interface IPobiRecipeView extends IView {

    /**
     * 普必菜谱获取成功
     */
    void onPobiRecipes(PobiRecipeBean pobiRecipeBean, boolean isRefresh);

    /**
     * 普必菜谱获取失败
     */
    void onPobiRecipesFail(String message);
}
