/*
 * Callback invoked with the XxcSkuListBean whose add-to-cart action was triggered.
 */
package com.hs.shop.commoditylist.listener;

import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;

public interface OperatCartListener {
    void onAddCart(XxcSkuListBean xxcSkuListBean);
}
