/*
 * Holds one string, rechange, through a plain getter and setter, with no validation.
 */
package com.hs.biz.shop.bean;

public class RechargeInfo  {

    private String rechange;

    public String getRechange() {
        return rechange;
    }

    public void setRechange(String rechange) {
        this.rechange = rechange;
    }
}
