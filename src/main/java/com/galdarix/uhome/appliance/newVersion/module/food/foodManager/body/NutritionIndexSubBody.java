package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class NutritionIndexSubBody {
    private String catalogId;

    public NutritionIndexSubBody(String catalogId) {
        this.catalogId = catalogId;
    }
}
