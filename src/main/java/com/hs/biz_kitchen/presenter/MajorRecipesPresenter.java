/*
 * Requests one page of the full recipe list and reports it to an IMajorRecipeView. On success the
 * view gets the parsed RecipeListData with its cache flag; on failure it gets the message. The
 * request runs asynchronously, so the outcome arrives only through the callback.
 */
package com.hs.biz_kitchen.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_kitchen.api.KitchenApi;
import com.hs.biz_kitchen.bean.RecipeListData;
import com.hs.biz_kitchen.view.IMajorRecipeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class MajorRecipesPresenter extends Presenter<IMajorRecipeView> {

    /**
     * 获取所有菜谱
     */
    public void getSelectedRecipes(final int current_page, final String cookbook_type, final String cookbook_tag_name, final String cook_class, String page_size) {
        JSONObject object = new JSONObject();
        object.put("current_page",current_page);
        object.put("cookbook_type",cookbook_type);
        object.put("cookbook_tag_name",cookbook_tag_name);
        object.put("cook_class",cook_class);
        object.put("page_size",page_size);
        Http.select(Http.XCOOK).create(KitchenApi.class, getIdentifier())
                .getMjorRecipe(ParamsUtils.just(object))
                .enqueue(new Callback<RecipeListData>() {
                    @Override
                    public void onResponse(Result<RecipeListData> response) {
                        // A reply that arrives after the view detaches is dropped. response.getResult() is
                        // passed on without a null check.
                        if (hasView()) {
                            // Exactly one view callback runs per reply that arrives while the view
                            // is attached.
                            if (!response.isOK()) {
                                getView().onMajorRecipesFail(response.getMessage());
                            } else {
                                // isCache() is forwarded unchanged with the result.
                                getView().onMajorRecipes(response.getResult(),response.isCache());
                            }
                        }
                    }
                });
    }
}
