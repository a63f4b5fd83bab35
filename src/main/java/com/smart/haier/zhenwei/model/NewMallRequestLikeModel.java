package com.smart.haier.zhenwei.model;

/**
 * 猜你喜欢请求
 */
public class NewMallRequestLikeModel {

    private String icon_types;
    private String operation;
    private String wids;
    private String online;
    private String page_size;
    private String page_no;
    private String longitude;
    private String latitude;
    private String uid;
    private String platform;

    public void setIcon_types(String icon_types) {
        this.icon_types = icon_types;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }

    public void setWids(String wids) {
        this.wids = wids;
    }

    public void setOnline(String online) {
        this.online = online;
    }

    public void setPage_size(String page_size) {
        this.page_size = page_size;
    }

    public void setPage_no(String page_no) {
        this.page_no = page_no;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

}
