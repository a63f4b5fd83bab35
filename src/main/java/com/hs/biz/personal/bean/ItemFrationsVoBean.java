/*
 * Describes one entry of FrationsBean's userFrationsVoList as plain mutable properties. Values are
 * stored and returned as given, with no validation. After the no-argument constructor, the int
 * fields are 0 and the String fields are null.
 */
package com.hs.biz.personal.bean;

public class ItemFrationsVoBean {

    private String motif_id;
    private String motif_name;
    private int fration_star_count;
    /**
     * An int rather than a boolean, so any value set here reaches callers unchanged; this class
     * does not define which values mean shown.
     */
    private int is_show;
    private String fration_color;
    private int fration_level;
    /**
     * The only camelCase field; its getter and setter follow that spelling, while the other
     * accessors use snake_case.
     */
    private String picUrl;

    public ItemFrationsVoBean() {
    }

    /**
     * Sets all seven fields in declaration order. Three parameters are int and four are String, so
     * swapping two of the same type still compiles and silently stores the values in the wrong
     * fields.
     */
    public ItemFrationsVoBean(String motif_id, String motif_name, int fration_star_count, int is_show, String fration_color, int fration_level, String picUrl) {
        this.motif_id = motif_id;
        this.motif_name = motif_name;
        this.fration_star_count = fration_star_count;
        this.is_show = is_show;
        this.fration_color = fration_color;
        this.fration_level = fration_level;
        this.picUrl = picUrl;
    }

    public String getMotif_id() {
        return motif_id;
    }

    public void setMotif_id(String motif_id) {
        this.motif_id = motif_id;
    }

    public String getMotif_name() {
        return motif_name;
    }

    public void setMotif_name(String motif_name) {
        this.motif_name = motif_name;
    }

    public int getFration_star_count() {
        return fration_star_count;
    }

    public void setFration_star_count(int fration_star_count) {
        this.fration_star_count = fration_star_count;
    }

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getFration_color() {
        return fration_color;
    }

    public void setFration_color(String fration_color) {
        this.fration_color = fration_color;
    }

    public int getFration_level() {
        return fration_level;
    }

    public void setFration_level(int fration_level) {
        this.fration_level = fration_level;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }
}
