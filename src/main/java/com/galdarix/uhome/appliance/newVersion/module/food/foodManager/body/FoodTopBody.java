package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class FoodTopBody {
    private String userId;

    public FoodTopBody(String userId) {
        this.userId = userId;
    }
}
