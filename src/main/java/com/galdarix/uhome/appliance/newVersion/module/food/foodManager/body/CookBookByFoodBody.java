/*
 * Holds one string of food names, given at construction and replaceable through the setter; there
 * is no no-argument constructor.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class CookBookByFoodBody {

    private String food_names;

    public CookBookByFoodBody(String food_names) {
        this.food_names = food_names;
    }

    public String getFood_names() {
        return food_names;
    }

    public void setFood_names(String food_names) {
        this.food_names = food_names;
    }
}
