/*
 * Serializable pair of a cookbook category's display name and id, used as one element of the
 * category list in the category response data. The constructor sets both strings through the
 * setters, with no check for null or empty values.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean;

import java.io.Serializable;

public class CategoryBean implements Serializable {
    private String cookbook_category_name;
    private String cookbook_category_id;

    public CategoryBean(String cookbook_category_name, String cookbook_category_id) {
        setCookbook_category_name(cookbook_category_name);
        setCookbook_category_id(cookbook_category_id);
    }

    public String getCookbook_category_name() {
        return cookbook_category_name;
    }

    public void setCookbook_category_name(String cookbook_category_name) {
        this.cookbook_category_name = cookbook_category_name;
    }

    public String getCookbook_category_id() {
        return cookbook_category_id;
    }

    public void setCookbook_category_id(String cookbook_category_id) {
        this.cookbook_category_id = cookbook_category_id;
    }
}
