package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class AvailableCouponsResp implements Serializable {
    private List<CouponsBean> coupons;

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }
}
