/*
 * Holds one food entry to add as three strings: a food definition id, a start time and a unit,
 * kept without parsing or checks.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

public class AddFood {
    String food_definition_id;

    /**
     * The only constructor, so every instance starts with all three values given, any of which may
     * be null.
     */
    public AddFood(String food_definition_id, String food_start_time, String food_unit) {
        this.food_definition_id = food_definition_id;
        this.food_start_time = food_start_time;
        this.food_unit = food_unit;
    }

    public String getFood_definition_id() {
        return food_definition_id;
    }

    public void setFood_definition_id(String food_definition_id) {
        this.food_definition_id = food_definition_id;
    }

    public String getFood_start_time() {
        return food_start_time;
    }

    public void setFood_start_time(String food_start_time) {
        this.food_start_time = food_start_time;
    }

    public String getFood_unit() {
        return food_unit;
    }

    public void setFood_unit(String food_unit) {
        this.food_unit = food_unit;
    }

    /**
     * These fields come after the accessors, which Java allows, so their position has no effect.
     */
    String food_start_time;
    String food_unit;


}
