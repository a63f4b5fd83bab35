/*
 * Pairs the view and presenter interfaces for the recipe-collection screen. The presenter side
 * takes a user id and a request body to fetch or delete collected recipes. The view side receives
 * the fetched list or the deletion result string.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.contract;

import com.galdarix.uhome.appliance.newVersion.base.IBaseView;
import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean.RecipeListData;

/**
 * <p>
 * 根据契约文件（contract文件）来管理具体界面
 */
public class MyCollectContract {

    public interface IMyCollectView extends IBaseView {
        void showRecipeCollect(RecipeListData recipeListData);
        void showDelRecipeCollect(String result);
    }

    public interface MyCollectPresenter{
        void  getCookCollectList(String userId,  BjDataBody data);
        void  delCookCollects(String userId, BjDataBody data);
    }
}
