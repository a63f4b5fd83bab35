package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body;

public class CateSearchDataBody {
    private String user_id;
    private String cookbook_category_id;
    private int current_page;
    private int page_size;

    public CateSearchDataBody(String user_id, String cookbook_category_id, int current_page, int page_size) {
        this.user_id = user_id;
        this.cookbook_category_id = cookbook_category_id;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
