/*
 * Callbacks delivering a ShopIndexCommodity on success, a failure message on failure, or an
 * argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.ShopIndexCommodity;
import com.hs.mvp.IView;

public interface IShopIndexCommodityView extends IView {
    void onGetIndexCommodityListSuccess(ShopIndexCommodity response);
    void onGetIndexCommodityListFailed(String msg);
    void onGetIndexCommodityListNull();
}
