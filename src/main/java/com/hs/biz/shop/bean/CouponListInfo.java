package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CouponListInfo implements Serializable {
    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }

    public static class CouponsBean implements Serializable {
    }
}
