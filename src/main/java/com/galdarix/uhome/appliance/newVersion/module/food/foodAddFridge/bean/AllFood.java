/*
 * Serializable container for one food query result: a category list, a food list and page info,
 * each readable and replaceable through accessors.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodAddFridge.bean;

import java.io.Serializable;
import java.util.List;

public class AllFood implements Serializable {
    private List<NewCatalogName> category_list;//目录列表
    private List<NewFoodInfo> food_list;//食物列表
    private PageInfo page_info;//页信息

    /**
     * Returns a raw List, so callers get elements as Object and must cast them to NewCatalogName.
     */
    public List getCategory_list() {
        return category_list;
    }

    public void setCategory_list(List<NewCatalogName> category_list) {
        this.category_list = category_list;
    }

    public List getFood_list() {
        return food_list;
    }

    /**
     * Takes a raw List, so elements of any type can be stored in the NewFoodInfo list without a
     * compile-time check.
     */
    public void setFood_list(List food_list) {
        this.food_list = food_list;
    }

    public PageInfo getPage_info() {
        return page_info;
    }

    public void setPage_info(PageInfo page_info) {
        this.page_info = page_info;
    }


}
