/*
 * Groups a device id and a user id with three food lists: additions as CatalogAddFoodInfo, updates
 * and deletions as CatalogFoodInfo. The list references are stored as given, with no copying or
 * null checks, and every field can be replaced later through its setter.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogAddFoodInfo;
import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;

import java.util.List;

public class NewBatchFoodControlBody {

    /**
     * deviceId : 冰箱id
     */

    String deviceId;
    /**
     * Only userId is private; the other fields are reachable by package access.
     */
    private String userId;
    /**
     * Differs from the update and delete lists in element type, so additions and changes cannot be
     * passed in the same list.
     */
    List<CatalogAddFoodInfo> addFridgeFoods;
    List<CatalogFoodInfo> updateFridgeFoods;
    List<CatalogFoodInfo> delFridgeFoods;

    public NewBatchFoodControlBody(String deviceId, String userId, List<CatalogAddFoodInfo> addFridgeFoods, List<CatalogFoodInfo> updateFridgeFoods, List<CatalogFoodInfo> delFridgeFoods) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.addFridgeFoods = addFridgeFoods;
        this.updateFridgeFoods = updateFridgeFoods;
        this.delFridgeFoods = delFridgeFoods;
    }

    /**
     * With this constructor delFridgeFoods stays null rather than empty, and getDelFridgeFoods
     * returns that null as is.
     */
    public NewBatchFoodControlBody(String deviceId, String userId, List<CatalogAddFoodInfo> addFridgeFoods, List<CatalogFoodInfo> updateFridgeFoods) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.addFridgeFoods = addFridgeFoods;
        this.updateFridgeFoods = updateFridgeFoods;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<CatalogAddFoodInfo> getAddFridgeFoods() {
        return addFridgeFoods;
    }

    public void setAddFridgeFoods(List<CatalogAddFoodInfo> addFridgeFoods) {
        this.addFridgeFoods = addFridgeFoods;
    }

    public List<CatalogFoodInfo> getUpdateFridgeFoods() {
        return updateFridgeFoods;
    }

    public void setUpdateFridgeFoods(List<CatalogFoodInfo> updateFridgeFoods) {
        this.updateFridgeFoods = updateFridgeFoods;
    }

    public List<CatalogFoodInfo> getDelFridgeFoods() {
        return delFridgeFoods;
    }

    public void setDelFridgeFoods(List<CatalogFoodInfo> delFridgeFoods) {
        this.delFridgeFoods = delFridgeFoods;
    }

    /**
     * Prints the device id and the three lists inside bare braces, without the class name and
     * without userId; a null list prints as null.
     */
    @Override
    public String toString() {
        return "{" +
                "deviceId='" + deviceId + '\'' +
                ", addFridgeFoods=" + addFridgeFoods +
                ", updateFridgeFoods=" + updateFridgeFoods +
                ", delFridgeFoods=" + delFridgeFoods +
                '}';
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

}
