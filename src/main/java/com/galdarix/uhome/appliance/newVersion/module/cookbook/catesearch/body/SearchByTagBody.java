package com.galdarix.uhome.appliance.newVersion.module.cookbook.catesearch.body;

public class SearchByTagBody {
    private String user_id;
    private String cookbook_tag_id;
    private int current_page;
    private int page_size;

    public SearchByTagBody(String user_id, String cookbook_tag_id, int current_page, int page_size) {
        this.user_id = user_id;
        this.cookbook_tag_id = cookbook_tag_id;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
