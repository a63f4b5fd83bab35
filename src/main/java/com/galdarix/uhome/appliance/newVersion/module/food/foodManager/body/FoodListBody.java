package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 获取食材列表的请求
 */
public class FoodListBody {

    private String userId;
    private int pageNum;

    public FoodListBody(String userId, int pageNum) {
        this.userId = userId;
        this.pageNum = pageNum;
    }
}
