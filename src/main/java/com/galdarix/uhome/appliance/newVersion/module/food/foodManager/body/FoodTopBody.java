package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 常用食材的请求
 */
public class FoodTopBody {

    private String userId;

    public FoodTopBody(String userId) {
        this.userId = userId;
    }
}
