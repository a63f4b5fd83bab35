package com.galdarix.uhome.appliance.newVersion.module.home.bean;

/**
 * 首页 banner 的一项
 */
public class BannerItem {

    private String aid;
    private String banner;
    private String title;

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
