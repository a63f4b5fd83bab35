/*
 * Holds a user id and a cookbook id string as a plain value object. The only constructor fills
 * both fields through their setters, and toString prints them quoted for logging.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.myCollect.body;

public class DelCookListDataBody {

    private String user_id;
    /**
     * A single String, so a caller with several ids must join them itself. This class does no
     * splitting or checking.
     */
    private String cookbook_ids;

    public DelCookListDataBody(String user_id, String cookbook_ids) {
        setUser_id(user_id);
        setCookbook_ids(cookbook_ids);
    }
    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCookbook_ids() {
        return cookbook_ids;
    }

    public void setCookbook_ids(String cookbook_ids) {
        this.cookbook_ids = cookbook_ids;
    }

    @Override
    public String toString() {
        return "DelCookListDataBody{" +
                "user_id='" + user_id + '\'' +
                ", cookbook_ids='" + cookbook_ids + '\'' +
                '}';
    }
}
