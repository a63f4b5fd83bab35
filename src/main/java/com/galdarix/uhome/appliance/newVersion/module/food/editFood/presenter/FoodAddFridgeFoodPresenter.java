/*
 * Declares the presenter call that requests DIY food for a body with a base URL and authorization.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter;

import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body.AddFoodDiyBody;

public interface FoodAddFridgeFoodPresenter {
    void addfooddiy(String baseurl, String authorization, AddFoodDiyBody addFoodDiyBody);
}
