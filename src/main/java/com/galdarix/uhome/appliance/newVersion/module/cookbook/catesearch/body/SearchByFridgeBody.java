package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body;

public class SearchByFridgeBody {
    private String user_id;
    private String food_definition_id;
    private int current_page;
    private int page_size;

    public SearchByFridgeBody(String user_id, String food_definition_id, int current_page, int page_size) {
        this.user_id = user_id;
        this.food_definition_id = food_definition_id;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
