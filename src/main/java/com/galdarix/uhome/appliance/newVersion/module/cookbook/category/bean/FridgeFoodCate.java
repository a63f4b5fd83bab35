package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean;

/**
 * 食材分类下的一种食材
 */
public class FridgeFoodCate {

    private String food_definition_id;
    private String food_name;

    public String getFood_definition_id() {
        return food_definition_id;
    }

    public String getFood_name() {
        return food_name;
    }
}
