package com.smart.haier.zhenwei.model;

/**
 * 新首页 分类商品请求
 */
public class NewMallRequestCategrayModel {

    private String uid;
    private String wid;
    private String longitude;
    private String latitude;
    private String platform;
    private int category_id;
    private int online;
    private int page_no;
    private int page_size;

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

    public void setPlatform(String platform) {
        this.platform = platform;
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
