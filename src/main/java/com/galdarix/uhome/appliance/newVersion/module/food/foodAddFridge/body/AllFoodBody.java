package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class AllFoodBody {
    private String fridge_id;
    private String user_id;
    private String food_name;
    private String food_definition_id;

    public AllFoodBody(String fridge_id, String user_id, String food_name, String food_definition_id) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.food_name = food_name;
        this.food_definition_id = food_definition_id;
    }
}
