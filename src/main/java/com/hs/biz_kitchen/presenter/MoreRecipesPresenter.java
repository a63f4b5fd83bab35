/*
 * Fetches the recommended recipe list for a recipe type, tag name and cook class, without paging
 * fields. The list goes to an IMajorRecipeView through the same two callbacks
 * MajorRecipesPresenter uses, so one view type can serve either presenter.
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

public class MoreRecipesPresenter extends Presenter<IMajorRecipeView> {

    /**
     * 获取更多精选菜谱列表
     */
    public void getSelectedRecipes(String cookbook_type, String cookbook_tag_name, String cook_class) {
        JSONObject object = new JSONObject();
        object.put("cookbook_type",cookbook_type);
        object.put("cookbook_tag_name",cookbook_tag_name);
        object.put("cook_class",cook_class);
        Http.select(Http.XCOOK).create(KitchenApi.class, getIdentifier())
                .getMoreRecipes(ParamsUtils.just(object))
                .enqueue(new Callback<RecipeListData>() {
                    @Override
                    public void onResponse(Result<RecipeListData> response) {
                        // A reply that arrives after the view detaches is ignored; otherwise
                        // either the fail callback or the success callback runs, never both.
                        if (hasView()) {
                            if (!response.isOK()) {
                                getView().onMajorRecipesFail(response.getMessage());
                            } else {
                                getView().onMajorRecipes(response.getResult(),response.isCache());
                            }
                        }
                    }
                });
    }
}
