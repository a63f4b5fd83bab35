package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CouponListInfo implements Serializable {
    private List<MyCouponsBean> coupons;

    public List<MyCouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<MyCouponsBean> coupons) {
        this.coupons = coupons;
    }
}
