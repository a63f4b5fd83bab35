package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

/**
 * 按分类获取公共食材的请求
 */
public class FoodAddFridgeFoodInfoBody {

    private int catalogId;

    public FoodAddFridgeFoodInfoBody(int catalogId) {
        this.catalogId = catalogId;
    }
}
