/*
 * Carries a pay outcome flag and a text string; payStatus defaults to false and is read through
 * isPayStatus.
 */
package com.hs.biz.shop.bean;

public class YuePayResp {
    private boolean payStatus;
    private String show;

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
