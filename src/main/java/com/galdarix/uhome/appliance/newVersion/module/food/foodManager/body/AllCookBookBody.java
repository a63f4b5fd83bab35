/*
 * Carries the paging and filter values for a request for all recipes: a type code, page number,
 * page size and optional class and tag strings. Nothing here validates or defaults them; callers
 * fill them through one of three constructors or the setters, and the getters return them
 * unchanged.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.body;

/**
 * 获取全部菜谱信息
 */

public class AllCookBookBody {
    private int cookbook_type;
    /**
     * current_page and page_size are kept exactly as given; zero or negative values are not
     * rejected here.
     */
    private int current_page;
    private int page_size;
    private String cook_class;
    private String cookbook_tag_name;

    public AllCookBookBody(int cookbook_type, int current_page, int page_size, String cook_class, String cookbook_tag_name) {
        this.cookbook_type = cookbook_type;
        this.current_page = current_page;
        this.page_size = page_size;
        this.cook_class = cook_class;
        this.cookbook_tag_name = cookbook_tag_name;
    }

    /**
     * This form leaves cook_class and cookbook_tag_name null, so a body built this way carries
     * nulls for both filters.
     */
    public AllCookBookBody(int cookbook_type, int current_page, int page_size) {
        this.cookbook_type = cookbook_type;
        this.current_page = current_page;
        this.page_size = page_size;
    }

    /**
     * Every int starts at zero and both strings at null until the setters fill them.
     */
    public AllCookBookBody() {
    }

    public int getCookbook_type() {
        return cookbook_type;
    }

    public void setCookbook_type(int cookbook_type) {
        this.cookbook_type = cookbook_type;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public int getPage_size() {
        return page_size;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public String getCook_class() {
        return cook_class;
    }

    public void setCook_class(String cook_class) {
        this.cook_class = cook_class;
    }

    public String getCookbook_tag_name() {
        return cookbook_tag_name;
    }

    public void setCookbook_tag_name(String cookbook_tag_name) {
        this.cookbook_tag_name = cookbook_tag_name;
    }
}
