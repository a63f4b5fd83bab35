package com.hs.biz.answer.bean;

import java.io.Serializable;
import java.util.List;

public class PrizeCouponModel implements Serializable {
    private CouponBean coupon;

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setCoupon(CouponBean coupon) {
        this.coupon = coupon;
    }

    public static class CouponBean implements Serializable {
        private String sku_id;

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }
    }
}
