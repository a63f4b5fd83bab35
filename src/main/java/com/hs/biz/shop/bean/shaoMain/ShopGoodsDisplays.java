package com.hs.biz.shop.bean.shaoMain;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDisplays implements Serializable {
    private List<com.hs.biz.shop.bean.shaoMain.XxcSkuListBean> sku_list;

    public List<com.hs.biz.shop.bean.shaoMain.XxcSkuListBean> getSku_list() {
        return sku_list;
    }

    public void setSku_list(List<com.hs.biz.shop.bean.shaoMain.XxcSkuListBean> sku_list) {
        this.sku_list = sku_list;
    }
}
