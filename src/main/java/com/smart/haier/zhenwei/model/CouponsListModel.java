package com.smart.haier.zhenwei.model;

import java.util.List;

/**
 * 我的优惠券
 */
public class CouponsListModel {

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

        private List<CouponsBean> coupons;

        public List<CouponsBean> getCoupons() {
            return coupons;
        }

        public static class CouponsBean {

            private String coupon_id;
            private String amount;
            private String coupon_title;
            private String limit_title;
            private String limit_amout_title;
            private String end_time;
            private boolean is_enabled;

            public String getCoupon_id() {
                return coupon_id;
            }

            public String getAmount() {
                return amount;
            }

            public String getCoupon_title() {
                return coupon_title;
            }

            public String getLimit_title() {
                return limit_title;
            }

            public String getLimit_amout_title() {
                return limit_amout_title;
            }

            public String getEnd_time() {
                return end_time;
            }

            public boolean isIs_enabled() {
                return is_enabled;
            }

        }
    }
}
