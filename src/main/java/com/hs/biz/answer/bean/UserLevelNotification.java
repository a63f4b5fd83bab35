/*
 * Holds one user level notification: a user id and name, a motif name and numeric id, and the
 * fration star count and level. All six fields have plain accessors with no checks, so null
 * strings pass through unchanged.
 */
package com.hs.biz.answer.bean;

public class UserLevelNotification {

    private String user_id;
    private String user_name;
    private String motif_name;
    /**
     * motif_id is an int and defaults to 0 when never set. The other five fields default to null.
     */
    private int motif_id;
    /**
     * The star count and level are Strings, so no numeric parsing or range check happens here.
     */
    private String fration_star_count;
    private String fration_level;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }

    public int getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(int motif_id) {
        this.motif_id = motif_id;
    }

    public String getFration_star_count() {
        return fration_star_count;
    }

    public void setFration_star_count(String fration_star_count) {
        this.fration_star_count = fration_star_count;
    }

    public String getFration_level() {
        return fration_level;
    }

    public void setFration_level(String fration_level) {
        this.fration_level = fration_level;
    }
}
