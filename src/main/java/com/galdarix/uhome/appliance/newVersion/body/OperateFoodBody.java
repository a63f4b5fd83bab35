/*
 * Collects food changes for one device in one object: a deviceId plus separate lists of FoodInfo
 * entries to add, update and delete. Callers either fill it through the four-argument constructor
 * or start empty and use the setters.
 */
package com.galdarix.uhome.appliance.newVersion.body;

import com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean.FoodInfo;

import java.util.List;

public class OperateFoodBody {

    /**
     * Fields are package-private, so classes in this package can read and write them without going
     * through the accessors.
     */
    String deviceId;
    List<FoodInfo> addFridgeFoods;
    List<FoodInfo> updateFridgeFoods;
    List<FoodInfo> delFridgeFoods;

    public OperateFoodBody() {
    }

    /**
     * The lists are stored by reference, so later changes to a caller's list show up here; none of
     * the arguments is checked, so any may be null.
     */
    public OperateFoodBody(String deviceId, List<FoodInfo> addFridgeFoods,List<FoodInfo> updateFridgeFoods,List<FoodInfo> delFridgeFoods) {
        this.deviceId=deviceId;
        this.addFridgeFoods = addFridgeFoods;
        this.updateFridgeFoods = updateFridgeFoods;
        this.delFridgeFoods = delFridgeFoods;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public List<FoodInfo> getAddFridgeFoods() {
        return addFridgeFoods;
    }

    public void setAddFridgeFoods(List<FoodInfo> addFridgeFoods) {
        this.addFridgeFoods = addFridgeFoods;
    }

    public List<FoodInfo> getUpdateFridgeFoods() {
        return updateFridgeFoods;
    }

    public void setUpdateFridgeFoods(List<FoodInfo> updateFridgeFoods) {
        this.updateFridgeFoods = updateFridgeFoods;
    }

    public List<FoodInfo> getDelFridgeFoods() {
        return delFridgeFoods;
    }

    public void setDelFridgeFoods(List<FoodInfo> delFridgeFoods) {
        this.delFridgeFoods = delFridgeFoods;
    }

}
