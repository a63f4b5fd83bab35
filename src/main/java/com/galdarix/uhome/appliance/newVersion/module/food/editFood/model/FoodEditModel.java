/*
 * Declares the fridge-food edit calls as two editFridgeFood overloads, each returning an RxJava
 * Observable that a caller must subscribe to.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import java.util.List;

import rx.Observable;

public interface FoodEditModel {

    /**
     * Sends a family's food list with a token and emits the server's result wrapping a food list.
     */
    Observable<UnilifeTotalResult<List<CatalogFoodInfo>>> editFridgeFood(String base_url, String token,String familyId, List<CatalogFoodInfo> list);

    Observable<CookBookResult> editFridgeFood(String base_url,BjDataBody cookBookResult);
}
