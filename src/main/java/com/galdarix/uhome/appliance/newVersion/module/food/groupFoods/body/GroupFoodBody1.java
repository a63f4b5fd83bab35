package com.galdarix.uhome.appliance.newVersion.module.food.groupFoods.body;

public class GroupFoodBody1 {
    private String food_names;
    private String user_id;
    private int current_page;
    private int page_size;

    public GroupFoodBody1(String food_names, String user_id, int current_page, int page_size) {
        this.food_names = food_names;
        this.user_id = user_id;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
