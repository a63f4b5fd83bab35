/*
 * Defines the food card data source: both calls take a cookbook ID and return an RxJava Observable
 * of a result wrapper that holds a list of card details.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.model;

import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardDetail;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean.FoodCardResult;

import java.util.List;

import rx.Observable;

public interface ISmartKitchenModel {
    Observable<FoodCardResult<List<FoodCardDetail>>> getTwoFoodCards(String cookbookID);
    Observable<FoodCardResult<List<FoodCardDetail>>> getFoodCardList(String cookbookID);
}
