/*
 * Wraps a coupon list reply: the coupon_list array is held as a list of NewCouponBean, which stays
 * null until set.
 */
package com.hs.biz.shop.bean;

import java.util.List;

public class NewCouponList {

    private List<NewCouponBean> coupon_list;

    public List<NewCouponBean> getCoupon_list() {
        return coupon_list;
    }

    public void setCoupon_list(List<NewCouponBean> coupon_list) {
        this.coupon_list = coupon_list;
    }
}
