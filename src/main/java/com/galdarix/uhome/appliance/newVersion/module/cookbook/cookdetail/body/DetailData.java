/*
 * Holds a cookbook id and a user id as a plain request body; the constructor routes both values
 * through the setters, so either field can still be replaced after construction.
 */
package com.galdarix.uhome.appliance.newVersion.module.cookbook.cookdetail.body;

public class DetailData {

    private String cookbook_id;
    private String user_id;

    public DetailData(String cookbook_id, String user_id) {
        setCookbook_id(cookbook_id);
        setUser_id(user_id);
    }

    public String getCookbook_id() {
        return cookbook_id;
    }

    public void setCookbook_id(String cookbook_id) {
        this.cookbook_id = cookbook_id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
