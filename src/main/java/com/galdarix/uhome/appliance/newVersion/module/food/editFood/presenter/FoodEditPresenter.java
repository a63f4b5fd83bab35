/*
 * Declares the two fridge-food edit requests a presenter offers: one sends a cookbook body, and
 * one sends a family's food list with a token.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.presenter;

import com.galdarix.uhome.appliance.newVersion.body.CookBookBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;

import java.util.List;

public interface FoodEditPresenter {
    void editFridgeFood(String base_url, CookBookBody cookBookBody);
    void editFridgeFood(String base_url, String token, String familyId, List<CatalogFoodInfo> list);

}
