package com.galdarix.uhome.appliance.xinxiaochubeijing.model;

public class AdvertisingImage {
    private String code;
    private String homePageUrl;

    public String getCode() {
        return code;
    }

    public String getHomePageUrl() {
        return homePageUrl;
    }
}
