package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class AvailableCouponsResp implements Serializable {
    private java.util.Collection<? extends com.hs.biz.shop.bean.CouponsBean> coupons;

    public java.util.Collection<? extends com.hs.biz.shop.bean.CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(java.util.Collection<? extends com.hs.biz.shop.bean.CouponsBean> coupons) {
        this.coupons = coupons;
    }
}
