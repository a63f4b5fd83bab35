package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class DeleteFoodBody {
    private String fridge_id;
    private String user_id;
    private String fridge_food_ids;

    public DeleteFoodBody(String fridge_id, String user_id, String fridge_food_ids) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.fridge_food_ids = fridge_food_ids;
    }
}
