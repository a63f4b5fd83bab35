/*
 * Holds one message record, with all fourteen fields typed as String. This includes the flag-like
 * is_notice, is_agree and message_status and the timestamp message_time, so the class does no
 * parsing, checking or type conversion. Each getter returns its field as stored, and a field never
 * set is null. Unlike several sibling beans, it does not implement Serializable.
 */
package com.hs.biz.shop.bean;

public class OrderMsg {

    private String message_id;
    private String message_type_id;
    private String message_title;
    private String message_content;
    /**
     * Kept as text rather than a boolean or int, so any yes/no test has to compare the string
     * itself, and null must be handled when the value is absent.
     */
    private String is_notice;
    private String message_status;
    private String message_image;
    private String message_link;
    /**
     * Kept as a plain string; no date parsing or time-zone handling happens here.
     */
    private String message_time;
    private String family_id;
    private String fridge_id;
    private String user_mobile;
    private String is_agree;
    /**
     * A single opaque string; any structure it carries is not parsed or checked by this class.
     */
    private String expand_business_data;

    public String getMessage_id() {
        return message_id;
    }

    public void setMessage_id(String message_id) {
        this.message_id = message_id;
    }

    public String getMessage_type_id() {
        return message_type_id;
    }

    public void setMessage_type_id(String message_type_id) {
        this.message_type_id = message_type_id;
    }

    public String getMessage_title() {
        return message_title;
    }

    public void setMessage_title(String message_title) {
        this.message_title = message_title;
    }

    public String getMessage_content() {
        return message_content;
    }

    public void setMessage_content(String message_content) {
        this.message_content = message_content;
    }

    public String getIs_notice() {
        return is_notice;
    }

    public void setIs_notice(String is_notice) {
        this.is_notice = is_notice;
    }

    public String getMessage_status() {
        return message_status;
    }

    public void setMessage_status(String message_status) {
        this.message_status = message_status;
    }

    public String getMessage_image() {
        return message_image;
    }

    public void setMessage_image(String message_image) {
        this.message_image = message_image;
    }

    public String getMessage_link() {
        return message_link;
    }

    public void setMessage_link(String message_link) {
        this.message_link = message_link;
    }

    public String getMessage_time() {
        return message_time;
    }

    public void setMessage_time(String message_time) {
        this.message_time = message_time;
    }

    public String getFamily_id() {
        return family_id;
    }

    public void setFamily_id(String family_id) {
        this.family_id = family_id;
    }

    public String getFridge_id() {
        return fridge_id;
    }

    public void setFridge_id(String fridge_id) {
        this.fridge_id = fridge_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public String getIs_agree() {
        return is_agree;
    }

    public void setIs_agree(String is_agree) {
        this.is_agree = is_agree;
    }

    public String getExpand_business_data() {
        return expand_business_data;
    }

    public void setExpand_business_data(String expand_business_data) {
        this.expand_business_data = expand_business_data;
    }
}
