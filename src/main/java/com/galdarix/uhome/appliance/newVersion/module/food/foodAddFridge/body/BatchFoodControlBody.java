/*
 * Groups a device id and a user id with three lists of CatalogFoodInfo entries, kept apart as
 * foods to add, to update and to delete. Both constructors store the given list references without
 * copying, so later changes a caller makes to those lists show through the getters. The setters
 * can replace any field after construction.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

import com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean.CatalogFoodInfo;

import java.util.List;

public class BatchFoodControlBody {

    /**
     * deviceId : 冰箱id
     */

    String deviceId;
    /**
     * Only userId is private; the other fields have package access and can be set directly by
     * classes in this package.
     */
    private String userId;
    List<CatalogFoodInfo> addFridgeFoods;
    List<CatalogFoodInfo> updateFridgeFoods;
    List<CatalogFoodInfo> delFridgeFoods;

    public BatchFoodControlBody(String deviceId,String userId, List<CatalogFoodInfo> addFridgeFoods, List<CatalogFoodInfo> updateFridgeFoods, List<CatalogFoodInfo> delFridgeFoods) {
        this.deviceId = deviceId;
        this.userId = userId;
        this.addFridgeFoods = addFridgeFoods;
        this.updateFridgeFoods = updateFridgeFoods;
        this.delFridgeFoods = delFridgeFoods;
    }

    /**
     * Leaves delFridgeFoods null, so code reading getDelFridgeFoods must handle null rather than
     * an empty list.
     */
    public BatchFoodControlBody(String deviceId,String userId, List<CatalogFoodInfo> addFridgeFoods, List<CatalogFoodInfo> updateFridgeFoods) {
        this.deviceId = deviceId;
        this.userId=userId;
        this.addFridgeFoods = addFridgeFoods;
        this.updateFridgeFoods = updateFridgeFoods;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
    public List<CatalogFoodInfo> getAddFridgeFoods() {
        return addFridgeFoods;
    }

    public void setAddFridgeFoods(List<CatalogFoodInfo> addFridgeFoods) {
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
     * Leaves userId out of the text, so two bodies that differ only in user print the same.
     */
    @Override
    public String toString() {
        return "BatchFoodControlBody{" +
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
