package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class CartCouponResp implements Serializable {
    private List<ClustersBean> clusters;
    private List<CouponsBean> coupons;

    public List<ClustersBean> getClusters() {
        return clusters;
    }

    public void setClusters(List<ClustersBean> clusters) {
        this.clusters = clusters;
    }

    public List<CouponsBean> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<CouponsBean> coupons) {
        this.coupons = coupons;
    }
}
