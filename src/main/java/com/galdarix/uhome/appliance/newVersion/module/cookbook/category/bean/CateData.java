/*
 * Holds the four lists of a cookbook category response: tastes, categories, tags and fridge foods,
 * each with its own element type. The constructor fills every field through its setter, and each
 * setter stores the given list reference as is, so later changes to that list show through the
 * getter. Nothing checks for null, so any of the lists may be null.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean;

import java.util.List;

public class CateData {
    private List<TasteBean> cookbook_taste_list;
    private List<CategoryBean> cookbook_category_list;
    private List<TagCate> cookbook_tag_list;

    public CateData(List<TasteBean> cookbook_taste_list, List<CategoryBean> cookbook_category_list, List<TagCate> cookbook_tag_list, List<FridgeFoodCate> fridge_food_list) {
        setCookbook_taste_list(cookbook_taste_list);
        setCookbook_category_list(cookbook_category_list);
        setCookbook_tag_list(cookbook_tag_list);
        setFridge_food_list(fridge_food_list);
    }

    public List<TasteBean> getCookbook_taste_list() {
        return cookbook_taste_list;
    }

    public void setCookbook_taste_list(List<TasteBean> cookbook_taste_list) {
        this.cookbook_taste_list = cookbook_taste_list;
    }

    public List<CategoryBean> getCookbook_category_list() {
        return cookbook_category_list;
    }

    public void setCookbook_category_list(List<CategoryBean> cookbook_category_list) {
        this.cookbook_category_list = cookbook_category_list;
    }

    public List<TagCate> getCookbook_tag_list() {
        return cookbook_tag_list;
    }

    public void setCookbook_tag_list(List<TagCate> cookbook_tag_list) {
        this.cookbook_tag_list = cookbook_tag_list;
    }

    public List<FridgeFoodCate> getFridge_food_list() {
        return fridge_food_list;
    }

    public void setFridge_food_list(List<FridgeFoodCate> fridge_food_list) {
        this.fridge_food_list = fridge_food_list;
    }

    /**
     * Declared after the accessors, but it has no initializer, so it keeps the value the
     * constructor's setter gives it; field order matters only for initializers.
     */
    private List<FridgeFoodCate> fridge_food_list;
}
