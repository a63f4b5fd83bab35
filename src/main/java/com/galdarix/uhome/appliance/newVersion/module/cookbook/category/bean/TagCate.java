/*
 * Serializable pair of a cookbook tag's id and name, used as an element of the tag list in the
 * category response data. Unlike the other two beans, its constructor takes the id first, then the
 * name.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.category.bean;

import java.io.Serializable;

public class TagCate implements Serializable {
    private String cookbook_tag_id;
    private String cookbook_tag_name;

    public TagCate(String cookbook_tag_id, String cookbook_tag_name) {
        setCookbook_tag_id(cookbook_tag_id);
        setCookbook_tag_name(cookbook_tag_name);
    }

    public String getCookbook_tag_id() {
        return cookbook_tag_id;
    }

    public void setCookbook_tag_id(String cookbook_tag_id) {
        this.cookbook_tag_id = cookbook_tag_id;
    }

    public String getCookbook_tag_name() {
        return cookbook_tag_name;
    }

    public void setCookbook_tag_name(String cookbook_tag_name) {
        this.cookbook_tag_name = cookbook_tag_name;
    }
}
