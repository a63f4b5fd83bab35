package com.galdarix.uhome.appliance.newVersion.module.appUpdate.getNewApp;

/**
 * 服务器上的最新版本
 */
public class NewAppBean {

    private int version_no;
    private String discription;
    private String url;

    public int getVersion_no() {
        return version_no;
    }

    public String getDiscription() {
        return discription;
    }

    public String getUrl() {
        return url;
    }
}
