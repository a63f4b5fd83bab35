package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class FoodAddFridgeFoodInfoBody {
    private int catalogId;

    public FoodAddFridgeFoodInfoBody(int catalogId) {
        this.catalogId = catalogId;
    }
}
