package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

/**
 * 北京食材
 */
public class NewFoodInfo {

    private String food_definition_id;
    private String food_name;
    private String food_image;
    private String food_category_id;
    private String food_third_category_id;
    private String food_unit;

    public String getFood_definition_id() {
        return food_definition_id;
    }

    public String getFood_name() {
        return food_name;
    }

    public String getFood_image() {
        return food_image;
    }

    public String getFood_category_id() {
        return food_category_id;
    }

    public String getFood_third_category_id() {
        return food_third_category_id;
    }

    public String getFood_unit() {
        return food_unit;
    }
}
