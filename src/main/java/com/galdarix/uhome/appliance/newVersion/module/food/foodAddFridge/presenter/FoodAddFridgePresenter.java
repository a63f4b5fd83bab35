/*
 * Declares the presenter calls for adding food to a fridge: adding a list of chosen foods for the
 * given uid, did, fsn and fridgeId, loading food categories from an older and a newer endpoint,
 * and two calls taking a BjDataBody.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;

import java.util.List;

public interface FoodAddFridgePresenter {
    void addFridgeFood(String uid, String did, String fsn, String fridgeId, List<CatalogAddFoodInfo> addFoodInfoList);

    //获取食物分类（老接口）
    void getFoodCatalogNameList(String userId,String token);

    //获取食物分类（新接口）
    void getFoodCatalogNameListNew(String userId,String token);

    void getAllFood(String token,BjDataBody body);

    void addFoodToFridge(String token, BjDataBody body);
}
