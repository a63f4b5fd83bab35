/*
 * Wraps a reply for one claimed coupon, read into the same CouponsBean type that GetCouponsInfo
 * uses for its coupon list.
 */
package com.hs.biz.shop.bean;

public class CartGetOneCounponResp {

    private CouponsBean coupon;

    public CouponsBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponsBean coupon) {
        this.coupon = coupon;
    }
}
