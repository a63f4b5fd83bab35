package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class GetFridgeFoodBody {
    private String fridge_id;
    private String user_id;
    private Integer current_page;
    private Integer page_size;

    /** 食材分类等不分页的请求只带冰箱与用户 */
    public GetFridgeFoodBody(String fridge_id, String user_id) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
    }

    public GetFridgeFoodBody(String fridge_id, String user_id, int current_page, int page_size) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
