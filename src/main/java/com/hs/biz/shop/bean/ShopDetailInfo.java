/*
 * Wraps one SkuDetailInfo under sku_detail in a Serializable holder whose serialVersionUID is
 * fixed at 1L.
 */
package com.hs.biz.shop.bean;

import java.io.Serializable;

public class ShopDetailInfo implements Serializable {


    private static final long serialVersionUID = 1L;

    private SkuDetailInfo sku_detail;

    public SkuDetailInfo getSku_detail() {
        return sku_detail;
    }

    public void setSku_detail(SkuDetailInfo sku_detail) {
        this.sku_detail = sku_detail;
    }
}
