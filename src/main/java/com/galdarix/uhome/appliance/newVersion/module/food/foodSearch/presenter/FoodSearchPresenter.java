/*
 * Lets a view start a food search by name, or a lookup sent as a BjDataBody.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodSearch.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;

public interface FoodSearchPresenter {

    void getFoodSearchList(String baseUrl, String tmcToken, String name, int matchMode);

    void getFoodByName(String baseUrl, String name, BjDataBody bjData);
}
