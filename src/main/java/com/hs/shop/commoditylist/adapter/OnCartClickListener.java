/*
 * Cart callback pair. Each method takes an image view and one product bean, and the two methods
 * use different bean types.
 */
package com.hs.shop.commoditylist.adapter;

import android.widget.ImageView;

import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;

public interface OnCartClickListener {
    void operatCart(ImageView iamge, XxcSkuListBean skuid);

    void onClick(ImageView iamge, NewCommodity sku_id);
}
