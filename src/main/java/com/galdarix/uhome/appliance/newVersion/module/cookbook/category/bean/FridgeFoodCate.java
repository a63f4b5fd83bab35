package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean;

import java.io.Serializable;

public class FridgeFoodCate implements Serializable {
    private String food_definition_id;
    private String food_name;

    public String getFood_definition_id() {
        return food_definition_id;
    }

    public void setFood_definition_id(String food_definition_id) {
        this.food_definition_id = food_definition_id;
    }

    public String getFood_name() {
        return food_name;
    }

    public void setFood_name(String food_name) {
        this.food_name = food_name;
    }
}
