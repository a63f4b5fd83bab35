/*
 * Callback that receives one banner entry.
 */
package com.hs.shop.commoditylist.adapter;

import com.hs.biz.shop.bean.SpecialCommodityList;

public interface OnBannerListener {
    void onBanner(SpecialCommodityList.BannerBean bean);
}
