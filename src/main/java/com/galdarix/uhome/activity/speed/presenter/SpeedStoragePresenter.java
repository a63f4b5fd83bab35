/*
 * Declares two ways to add food to a fridge: a catalog list for a device, and a prepared request
 * body.
 */
package com.galdarix.uhome.activity.speed.presenter;

import com.galdarix.uhome.appliance.newVersion.body.BjDataBody;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;

import java.util.List;

public interface SpeedStoragePresenter {

    /**
     * The implementation shows deviceName to the user on success, and passes the third argument on
     * as the fridge id.
     */
    void addFridgeFood(String userId,String deviceType, String userName, String deviceName, List<CatalogAddFoodInfo> bodyList);
    void addFoodToFridge(String userId, BjDataBody bjDataBody);

}
