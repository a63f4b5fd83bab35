package com.galdarix.uhome.appliance.newVersion.module.cookbook.maincookbook.body;

/**
 * Request body of one page of a user's cookbooks: the user id, the page number and the page size.
 */
public class AllCookBookDataBody {
    private String user_id;
    private int current_page;
    private int page_size;

    public AllCookBookDataBody(String user_id, int current_page, int page_size) {
        this.user_id = user_id;
        this.current_page = current_page;
        this.page_size = page_size;
    }
}
