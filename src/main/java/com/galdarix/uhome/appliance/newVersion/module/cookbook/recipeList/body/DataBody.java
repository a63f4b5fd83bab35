package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.body;

public class DataBody {
    private String cookbook_name;
    private int current_page;
    private int page_size;

    public DataBody(String cookbook_name, int current_page, int page_size) {
        this.cookbook_name = cookbook_name;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
