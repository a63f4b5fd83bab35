/*
 * Success passes the list of SkuItemInfo together with its PageInfo; the error and no-data
 * callbacks each carry a message string.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.PageInfo;
import com.hs.biz.shop.bean.SkuItemInfo;
import com.hs.mvp.IView;

import java.util.List;

public interface IShopSearchResultView extends IView {
    void onGetSearchResultSuccess(List<SkuItemInfo> skuItem, PageInfo page);

    void onGetSearchResultError(String msg);

    void onGetSearchResultNodata(String msg);
}
