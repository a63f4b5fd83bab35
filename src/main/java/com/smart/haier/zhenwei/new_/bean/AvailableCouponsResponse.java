package com.smart.haier.zhenwei.new_.bean;

import java.util.List;

/**
 * 订单可用优惠券
 */
public class AvailableCouponsResponse {

    private boolean ok;
    private int code;
    private String message;
    private DataBean data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<CouponBean> coupons;

        public List<CouponBean> getCoupons() {
            return coupons;
        }

    }
}
