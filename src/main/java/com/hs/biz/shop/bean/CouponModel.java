package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CouponModel implements Serializable {
    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public static class CouponsBean implements Serializable {
        private String amount;
        private String limit_title;
        private String limit_amout_title;
        private String end_time;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getLimit_title() {
            return limit_title;
        }

        public void setLimit_title(String limit_title) {
            this.limit_title = limit_title;
        }

        public String getLimit_amout_title() {
            return limit_amout_title;
        }

        public void setLimit_amout_title(String limit_amout_title) {
            this.limit_amout_title = limit_amout_title;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }
    }
}
