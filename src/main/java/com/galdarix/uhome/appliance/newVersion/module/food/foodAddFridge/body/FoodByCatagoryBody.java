package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.body;

public class FoodByCatagoryBody {
    private String fridge_id;
    private String user_id;
    private int current_page;
    private int page_size;
    private String food_category_id;

    public FoodByCatagoryBody(String fridge_id, String user_id, int current_page, int page_size, String food_category_id) {
        this.fridge_id = fridge_id;
        this.user_id = user_id;
        this.current_page = current_page;
        this.page_size = page_size;
        this.food_category_id = food_category_id;
    }
}
