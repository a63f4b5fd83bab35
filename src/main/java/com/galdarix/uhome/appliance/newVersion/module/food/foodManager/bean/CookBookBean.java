/*
 * Holds one cookbook entry's name, image, id and collect_state, all as plain strings with no
 * checks; an unset field reads as null.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.foodManager.bean;

import java.io.Serializable;

/**
 * Default Java serialization keys on these field names, so renaming one breaks reading data
 * written before the rename.
 */
public class CookBookBean implements Serializable {

    private String cookbook_name;
    private String cookbook_image;
    private String cookbook_id;
    /**
     * Kept as a String, not a boolean, so callers compare its text themselves.
     */
    private String collect_state;

    public String getCookbook_name() {
        return cookbook_name;
    }

    public void setCookbook_name(String cookbook_name) {
        this.cookbook_name = cookbook_name;
    }

    public String getCookbook_image() {
        return cookbook_image;
    }

    public void setCookbook_image(String cookbook_image) {
        this.cookbook_image = cookbook_image;
    }

    public String getCookbook_id() {
        return cookbook_id;
    }

    public void setCookbook_id(String cookbook_id) {
        this.cookbook_id = cookbook_id;
    }

    public String getCollect_state() {
        return collect_state;
    }

    public void setCollect_state(String collect_state) {
        this.collect_state = collect_state;
    }
}
