/*
 * Callbacks for a SkuDetailInfo result, an error message, or a no-data case that also carries a
 * message.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.SkuDetailInfo;
import com.hs.mvp.IView;

public interface IShopDetailView extends IView {
    void onGetDetailSuccess(SkuDetailInfo response);

    void onGetDetailError(String msg);

    void onGetDetailNodata(String msg);

}
