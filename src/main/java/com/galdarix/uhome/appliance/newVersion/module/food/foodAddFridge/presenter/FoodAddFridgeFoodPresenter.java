/*
 * Declares the requests a food-picking screen makes for foods and food categories, split by
 * source: an older and a newer food query, a query taking a BjDataBody, custom foods, and two
 * category lists. The implementation reports results to its view rather than returning them, so
 * every method returns void.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.FoodRequestBodyEntity;

public interface FoodAddFridgeFoodPresenter {
    //获取食物(老接口)
    void getCatalogFoodList(String familyId, String token, int classifyId);

    //获取食物(新接口)
    void getCatalogFoodListNew(String familyId, String token, FoodRequestBodyEntity bodyEntity);

    //获取食物(北京)
    void getFoodByCatagory(String token, BjDataBody body);

    //获取自定义食物
    void getDiyFoodlist(String token, String userId, AddFoodDiyBody body);

    //获取食物分类
    void getCatelogListlv(String token,String userId);

    //获取食物分类(北京)
    void getCatelogListbj(String token, BjDataBody body);
}
