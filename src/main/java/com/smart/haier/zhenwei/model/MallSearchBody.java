package com.smart.haier.zhenwei.model;

/**
 * 搜索请求
 */
public class MallSearchBody {

    private String wids;
    private String key_word;
    private int online;
    private int page_size;
    private int page_no;
    private String longitude;
    private String latitude;
    private String platform;
    private String uid;

    public void setWids(String wids) {
        this.wids = wids;
    }

    public void setKey_word(String key_word) {
        this.key_word = key_word;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public void setPage_size(int page_size) {
        this.page_size = page_size;
    }

    public void setPage_no(int page_no) {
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
