package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

/**
 * 按分类获取北京食材的请求
 */
public class FoodByCatagoryBody {

    private String fridge_id;
    private String user_id;
    private int page;
    private int page_size;
    private String category_id;

    public FoodByCatagoryBody(String fridge_id, String user_id, int page, int page_size, String category_id) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.page = page;
        this.page_size = page_size;
        this.category_id = category_id;
    }
}
