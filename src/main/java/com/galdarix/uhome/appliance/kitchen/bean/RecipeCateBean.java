/*
 * Serializable bean holding a list of recipe categories. The setter stores the list and the getter
 * returns that same reference, which stays null until it is set.
 */
package com.galdarix.uhome.appliance.kitchen.bean;

import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.bean.RecipesCategory;

import java.io.Serializable;
import java.util.List;

public class RecipeCateBean implements Serializable {
    private List<RecipesCategory> categories;

    public List<RecipesCategory> getCategories() {
        return categories;
    }

    public void setCategories(List<RecipesCategory> categories) {
        this.categories = categories;
    }
}
