/*
 * Plain data holder for a food edit request. It holds six string fields for the fridge, the user,
 * the food definition, the fridge food entry, the production period and the unit. The constructor
 * sets all six together, and each one can be read or replaced through its getter and setter. The
 * snake_case field names match the keys listed in the class comment. A serializer that takes key
 * names from field names would therefore emit those keys.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.editFood.body;

public class EditFoodBody {
    /**
     * fridge_id : String
     * user_id : String
     * food_definition_id : String
     * fridge_food_id : String
     * productPeriod : String
     * unit : String
     */

    private String fridge_id;
    private String user_id;
    private String food_definition_id;
    private String fridge_food_id;
    /**
     * The value is kept as text and is neither parsed nor checked here. No field in the class is
     * validated against null.
     */
    private String productPeriod;
    private String unit;

    /**
     * The arguments come in the order fridge, user, food definition, fridge food, period, unit.
     * Because all six are Strings, swapped arguments still compile without error.
     */
    public EditFoodBody(String fridge_id, String user_id, String food_definition_id, String fridge_food_id, String productPeriod, String unit) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.food_definition_id = food_definition_id;
        this.fridge_food_id = fridge_food_id;
        this.productPeriod = productPeriod;
        this.unit = unit;
    }

    public String getFridge_id() {
        return fridge_id;
    }

    public void setFridge_id(String fridge_id) {
        this.fridge_id = fridge_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getFood_definition_id() {
        return food_definition_id;
    }

    public void setFood_definition_id(String food_definition_id) {
        this.food_definition_id = food_definition_id;
    }

    public String getFridge_food_id() {
        return fridge_food_id;
    }

    public void setFridge_food_id(String fridge_food_id) {
        this.fridge_food_id = fridge_food_id;
    }

    public String getProductPeriod() {
        return productPeriod;
    }

    public void setProductPeriod(String productPeriod) {
        this.productPeriod = productPeriod;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
