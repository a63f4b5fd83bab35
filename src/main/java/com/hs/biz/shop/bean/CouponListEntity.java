/*
 * Holds three display strings for one coupon and implements Serializable, so instances can be
 * written to an object stream. No serialVersionUID is declared, so the stream id is derived from
 * the class shape and changes when fields change.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;

public class CouponListEntity implements Serializable {
    private String coupon_title;          //优惠券标题
    private String coupon_amount;         //优惠券面额
    private String limit_amout_title;      //使用限制面额

    public String getCoupon_title() {
        return coupon_title;
    }

    public void setCoupon_title(String coupon_title) {
        this.coupon_title = coupon_title;
    }

    public String getCoupon_amount() {
        return coupon_amount;
    }

    public void setCoupon_amount(String coupon_amount) {
        this.coupon_amount = coupon_amount;
    }

    public String getLimit_amout_title() {
        return limit_amout_title;
    }

    public void setLimit_amout_title(String limit_amout_title) {
        this.limit_amout_title = limit_amout_title;
    }
}
