package com.smart.haier.zhenwei.new_.bean;

/**
 * 订单详情
 */
public class OrderDetailsResponse {

    private boolean ok;
    private int code;
    private String message;
    private OrderListBean data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public OrderListBean getData() {
        return data;
    }

    public static class CouponListBean {

        private String coupon_title;
        private String amount;
        private String coupon_amount;

        public String getCoupon_title() {
            return coupon_title;
        }

        public String getAmount() {
            return amount;
        }

        public String getCoupon_amount() {
            return coupon_amount;
        }

    }
}
