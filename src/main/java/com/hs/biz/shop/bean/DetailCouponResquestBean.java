package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class DetailCouponResquestBean implements Serializable {
    private String sku_id;

    public String getSku_id() {
        return sku_id;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }
}
