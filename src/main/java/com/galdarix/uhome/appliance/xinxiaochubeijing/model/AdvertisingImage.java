package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

public class AdvertisingImage {
    private String code;
    private String homePageUrl;
    private int jumpType;
    private String linkUrl;

    public String getCode() {
        return code;
    }

    public String getHomePageUrl() {
        return homePageUrl;
    }

    public int getJumpType() {
        return jumpType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }
}
