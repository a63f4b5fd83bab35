/*
 * Wraps a list of FridgeFoodBean entries; the getter and setter pass the list reference through
 * without copying it.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;
import java.util.List;

public class FridgeFoodListBean implements Serializable {

    private List<FridgeFoodBean> food_list;

    public List<FridgeFoodBean> getFood_list() {
        return food_list;
    }

    public void setFood_list(List<FridgeFoodBean> food_list) {
        this.food_list = food_list;
    }
}
