package com.smart.haier.zhenwei.model;

/**
 * 新首页请求
 */
public class NewMallRequestModel {

    private String user_id;
    private String uid;
    private String wid;
    private String longitude;
    private String latitude;
    private String is_child;
    private String platform;
    private int customId;
    private String advertType;
    private String source;
    private int category_id;
    private int online;
    private int page_no;
    private int page_size;

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWid(String wid) {
        this.wid = wid;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setIs_child(String is_child) {
        this.is_child = is_child;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCustomId(int customId) {
        this.customId = customId;
    }

    public void setAdvertType(String advertType) {
        this.advertType = advertType;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPage_no(int page_no) {
        this.page_no = page_no;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

}
