package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

import java.io.Serializable;

public class MainCookBook implements Serializable {
    private String main_name;
    private String main_dosage;

    public String getMain_name() {
        return main_name;
    }

    public void setMain_name(String main_name) {
        this.main_name = main_name;
    }

    public String getMain_dosage() {
        return main_dosage;
    }

    public void setMain_dosage(String main_dosage) {
        this.main_dosage = main_dosage;
    }
}
