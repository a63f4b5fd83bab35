/*
 * Holds the single paystr string from a payment reply.
 */
package com.hs.biz.shop.bean;

public class AliPayResp {

    private String paystr;

    public String getPaystr() {
        return paystr;
    }

    public void setPaystr(String paystr) {
        this.paystr = paystr;
    }
}
