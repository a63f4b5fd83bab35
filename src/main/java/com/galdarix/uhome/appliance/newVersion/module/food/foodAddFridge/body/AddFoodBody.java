/*
 * Holds four values passed in together through the constructor, each readable or replaceable on
 * its own through a getter and setter pair. No field is checked, so nulls and empty strings are
 * stored exactly as given.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class AddFoodBody {
    private String fridge_id;
    private String user_id;
    private String food_definition_ids;
    /**
     * Typed as Object, so any value is accepted here, and code reading it back must cast or
     * inspect it itself.
     */
    private Object fridge_food_info;

    public AddFoodBody(String fridge_id, String user_id,String food_definition_ids,Object fridge_food_info) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.food_definition_ids=food_definition_ids;
        this.fridge_food_info=fridge_food_info;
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

    public String getFood_definition_ids() {
        return food_definition_ids;
    }

    public void setFood_definition_ids(String food_definition_ids) {
        this.food_definition_ids = food_definition_ids;
    }

    public Object getFridge_food_info() {
        return fridge_food_info;
    }

    public void setFridge_food_info(Object fridge_food_info) {
        this.fridge_food_info = fridge_food_info;
    }
}
