/*
 * Requests the recipe tag list for a given type and delivers either the SelectedRecipesModel with
 * its cache flag or the failure message to an ISelectedRecipeView. The call is queued
 * asynchronously, so the method returns at once and results come only through the view callbacks.
 */
package com.hs.biz_kitchen.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_kitchen.api.KitchenApi;
import com.hs.biz_kitchen.bean.SelectedRecipesModel;
import com.hs.biz_kitchen.view.ISelectedRecipeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class SelectedRecipesPresenter extends Presenter<ISelectedRecipeView> {

    /**
     * 获取所有菜谱标签
     */
    public void getSelectedRecipes(int type) {
        JSONObject object = new JSONObject();
        object.put("type",type);
        Http.select(Http.XCOOK).create(KitchenApi.class, getIdentifier())
                .getSelectedRecipe(ParamsUtils.just(object))
                .enqueue(new Callback<SelectedRecipesModel>() {
                    @Override
                    public void onResponse(Result<SelectedRecipesModel> response) {
                        // If the view has detached, the reply is discarded. Otherwise exactly one
                        // callback runs: the fail callback with response.getMessage(), or the success
                        // callback with response.getResult() and response.isCache().
                        if (hasView()) {
                            if (!response.isOK()) {
                                getView().onSelectedRecipesFail(response.getMessage());
                            } else {
                                getView().onSelectedRecipes(response.getResult(),response.isCache());
                            }
                        }
                    }
                });
    }
}
