/*
 * Groups one page of recipe results: paging info, the recipe list and a recommendation list. The
 * presenter passes it to the view whole.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

import java.util.List;

import net.tsz.afinal.annotation.sqlite.Transient;

public class RecipeListData {

    private PageInfo page_info;
    private List<CookBook> cookbook_list;
    /**
     * afinal's SQLite Transient annotation keeps this field out of table mapping. page_info and
     * cookbook_list carry no such mark.
     */
    @Transient
    private List<CookBook> recommend_list;

    /**
     * Any argument may be null; nothing is checked.
     */
    public RecipeListData(PageInfo page_info, List<CookBook> cookbook_list, List<CookBook> recommend_list) {
        setPage_info(page_info);
        setCookbook_list(cookbook_list);
        setRecommend_list(recommend_list);
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }

    public List<CookBook> getCookbook_list() {
        return cookbook_list;
    }

    public void setCookbook_list(List<CookBook> cookbook_list) {
        this.cookbook_list = cookbook_list;
    }

    public List<CookBook> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<CookBook> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
