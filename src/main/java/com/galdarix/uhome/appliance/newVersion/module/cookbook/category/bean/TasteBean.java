/*
 * Serializable pair of a taste's display name and id, used as an element of the taste list in the
 * category response data. The constructor takes the name before the id and stores both through the
 * setters without checks.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean;

import java.io.Serializable;

public class TasteBean implements Serializable {
    private String cookbook_taste_name;
    private String cookbook_taste_id;

    public TasteBean(String cookbook_taste_name, String cookbook_taste_id) {
        setCookbook_taste_name(cookbook_taste_name);
        setCookbook_taste_id(cookbook_taste_id);
    }

    public String getCookbook_taste_name() {
        return cookbook_taste_name;
    }

    public void setCookbook_taste_name(String cookbook_taste_name) {
        this.cookbook_taste_name = cookbook_taste_name;
    }

    public String getCookbook_taste_id() {
        return cookbook_taste_id;
    }

    public void setCookbook_taste_id(String cookbook_taste_id) {
        this.cookbook_taste_id = cookbook_taste_id;
    }
}
