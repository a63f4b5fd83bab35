package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 营养指数查询条件
 */
public class NutritionIndexSubBody {

    private String catalogId;

    public NutritionIndexSubBody(String catalogId) {
        this.catalogId = catalogId;
    }
}
