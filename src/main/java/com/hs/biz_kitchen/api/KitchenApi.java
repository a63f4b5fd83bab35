/*
 * Declares four recipe-service calls. Each takes a JSON string body, is bound to a fixed URL by
 * its @JSON annotation, and returns a Call typed to the bean its reply is parsed into. The
 * presenters build each body with ParamsUtils.just and then enqueue the Call.
 */
package com.hs.biz_kitchen.api;

import com.hs.biz_kitchen.bean.PobiRecipeBean;
import com.hs.biz_kitchen.bean.RecipeListData;
import com.hs.biz_kitchen.bean.SelectedRecipesModel;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface KitchenApi {
    /**
     * 精选菜谱
     */
    @JSON("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.tag.get")
    Call<SelectedRecipesModel> getSelectedRecipe(String json);

    /**
     * 所有菜谱
     */
    @JSON("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.all.get")
    Call<RecipeListData> getMjorRecipe(String json);

    /**
     * 更多精选菜谱
     */
    @JSON("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.get.recommend")
    Call<RecipeListData> getMoreRecipes(String json);

    /**
     * 按标签获取菜谱
     */
    @JSON("http://recipes.example:8888/CookbookResourcePlatform-api/v1/cookbook/cookbook.get.by.tag")
    Call<PobiRecipeBean>getPobiRecipe(String json);


}
