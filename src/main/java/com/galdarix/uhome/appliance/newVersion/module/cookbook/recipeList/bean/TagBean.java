package com.galdarix.uhome.appliance.newVersion.module.cookbook.recipeList.bean;

import java.io.Serializable;

public class TagBean implements Serializable {
    private String tag_id;
    private String tag_name;

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }
}
