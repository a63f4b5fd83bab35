package com.smart.haier.zhenwei.model;

/**
 * 首页轮播图
 */
public class BannersBean {

    private String pic_url;
    private String url;
    private int url_type;
    private int aid;
    private int tid;
    private String type_name;

    public String getPic_url() {
        return pic_url;
    }

    public String getUrl() {
        return url;
    }

    public int getUrl_type() {
        return url_type;
    }

    public int getAid() {
        return aid;
    }

    public int getTid() {
        return tid;
    }

    public String getType_name() {
        return type_name;
    }

}
