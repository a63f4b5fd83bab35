/*
 * Pairs a food category's name with its id, both kept as text; FoodCatalogBean and AllFood hold
 * lists of this type.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

public class NewCatalogName {
    private String food_category_name;
    /**
     * The id is a String rather than an int, so callers must parse it if they need a number.
     */
    private String food_category_id;

    public String getFood_category_name() {
        return food_category_name;
    }

    public void setFood_category_name(String food_category_name) {
        this.food_category_name = food_category_name;
    }

    public String getFood_category_id() {
        return food_category_id;
    }

    public void setFood_category_id(String food_category_id) {
        this.food_category_id = food_category_id;
    }
}
