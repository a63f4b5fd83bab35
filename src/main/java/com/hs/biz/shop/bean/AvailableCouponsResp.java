package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class AvailableCouponsResp implements Serializable {
    private List<com.hs.biz.shop.bean.MyCouponsBean> coupons;

    public List<com.hs.biz.shop.bean.MyCouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<com.hs.biz.shop.bean.MyCouponsBean> coupons) {
        this.coupons = coupons;
    }
}
