package com.smart.haier.zhenwei.new_.bean;

import java.util.List;

/**
 * 临时订单详情
 */
public class TorderDetailsResponse {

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

        private String total_fee;
        private String d_total;
        private String coupon_fee;
        private String shipping_fee;
        private List<MidBean> mids;

        public String getTotal_fee() {
            return total_fee;
        }

        public String getD_total() {
            return d_total;
        }

        public String getCoupon_fee() {
            return coupon_fee;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public List<MidBean> getMids() {
            return mids;
        }

    }
}
