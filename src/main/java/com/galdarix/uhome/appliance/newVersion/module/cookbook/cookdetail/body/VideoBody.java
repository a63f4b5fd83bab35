/*
 * Wraps a single cookbook id as a request body, set through the constructor and changeable
 * afterwards through its setter.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.body;

public class VideoBody {
    private String cookbook_id;

    public VideoBody(String cookbook_id) {
        setCookbook_id(cookbook_id);
    }

    public String getCookbook_id() {
        return cookbook_id;
    }

    public void setCookbook_id(String cookbook_id) {
        this.cookbook_id = cookbook_id;
    }
}
