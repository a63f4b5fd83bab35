package com.smart.haier.zhenwei.new_.bean;

/**
 * 订单使用的优惠券
 */
public class CouponBean {

    private String coupon_id;
    private String coupon_title;
    private String amount;

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getCoupon_title() {
        return coupon_title;
    }

    public String getAmount() {
        return amount;
    }

}
