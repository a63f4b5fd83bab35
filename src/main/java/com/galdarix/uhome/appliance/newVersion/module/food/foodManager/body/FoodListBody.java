package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

public class FoodListBody {
    private String userId;
    private int pageNum;

    public FoodListBody(String userId, int pageNum) {
        this.userId = userId;
        this.pageNum = pageNum;
    }
}
