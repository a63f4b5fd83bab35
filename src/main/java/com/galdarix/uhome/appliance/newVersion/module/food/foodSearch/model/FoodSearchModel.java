/*
 * Declares the two food lookups the presenter relies on: a search by name and match mode
 * authenticated with a user token, and a lookup that sends a BjDataBody. Each returns an
 * Observable of its wrapped result.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.model;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FridgeFoodListBean;
import com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.bean.SearchFoodInfo;
import com.galdarix.uhome.appliance.newVersion.result.CookBookResult;
import com.galdarix.uhome.appliance.newVersion.result.UnilifeTotalResult;

import java.util.List;

import rx.Observable;

public interface FoodSearchModel {

    Observable<UnilifeTotalResult<List<SearchFoodInfo>>> getFoodSearchList(String baseUrl, String userToken, String name, int matchMode);

    Observable<CookBookResult<FridgeFoodListBean>> getFoodByName(String baseUrl, BjDataBody bjData);

}
