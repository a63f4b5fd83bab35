/*
 * Callback that hands a tapped farm entry's MerchantLsitBean to its handler.
 */
package com.hs.shop.commoditylist.listener;

import com.hs.biz.shop.bean.shaoMain.MerchantLsitBean;

public interface ClickFarmItemListener {
    void onClickFarm(MerchantLsitBean newNongRenListBean);
}
