/*
 * Callbacks that deliver a MerchantList to the view, or tell it the result was empty or failed
 * with a message.
 */
package com.hs.biz.shop.view.shopMain;

import com.hs.biz.shop.bean.shaoMain.MerchantList;
import com.hs.mvp.IView;

public interface IShopFramView extends IView {
    /**
     * 结果成功
     */
    void onGetFramSuccess(MerchantList merchantList);

    /**
     * 结果为空
     */
    void onGetFramNull();

    /**
     * 错误
     * @param msg
     */
    void onGetFramError(String msg);

}
