/*
 * Serializable wrapper for the food category list, where each entry is a NewCatalogName holding a
 * category name and id.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

import java.io.Serializable;
import java.util.List;

public class FoodCatalogBean implements Serializable {
    /**
     * Stays null until set, so callers must check it before iterating.
     */
    private List<NewCatalogName> food_category_list;

    public List<NewCatalogName> getFood_category_list() {
        return food_category_list;
    }

    public void setFood_category_list(List<NewCatalogName> food_category_list) {
        this.food_category_list = food_category_list;
    }
}
