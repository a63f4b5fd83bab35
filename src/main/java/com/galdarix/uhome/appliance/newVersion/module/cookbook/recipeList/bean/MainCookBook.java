package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

/**
 * 菜谱主料
 */
public class MainCookBook {

    private String main_name;
    private String main_dosage;

    public String getMain_name() {
        return main_name;
    }

    public String getMain_dosage() {
        return main_dosage;
    }
}
