package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.body;

public class HotwordDataBody {
    private int current_page;
    private int page_size;

    public HotwordDataBody(int current_page, int page_size) {
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
