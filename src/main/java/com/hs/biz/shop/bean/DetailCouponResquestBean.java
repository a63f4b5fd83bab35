package com.hs.biz.shop.bean;

import java.io.Serializable;
import java.util.List;

public class DetailCouponResquestBean implements Serializable {
    private int sku_id;

    public int getSku_id() {
        return sku_id;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
}
