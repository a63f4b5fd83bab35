package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 获取冰箱内食材的请求
 */
public class GetFridgeFoodBody {

    private String fridge_id;
    private String user_id;
    private int page;
    private int page_size;

    public GetFridgeFoodBody(String fridge_id, String user_id, int page, int page_size) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.page = page;
        this.page_size = page_size;
    }
}
