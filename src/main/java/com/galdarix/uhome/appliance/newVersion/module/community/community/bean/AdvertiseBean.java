package com.galdarix.uhome.appliance.newVersion.module.community.community.bean;

public class AdvertiseBean {
    private String bannerImage;
    private String bannerUrl;

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String bannerImage) {
        this.bannerImage = bannerImage;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
