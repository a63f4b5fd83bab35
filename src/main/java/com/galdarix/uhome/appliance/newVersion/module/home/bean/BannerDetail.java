/*
 * Wraps a single banner detail string, which the constructor stores through the setter.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.bean;

public class BannerDetail {

    private String detail;

    public BannerDetail(String detail) {
        this.setDetail(detail);
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }
}
