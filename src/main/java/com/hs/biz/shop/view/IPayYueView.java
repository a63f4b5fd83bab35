/*
 * Callbacks for a YuePayResp result, an error message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.YuePayResp;
import com.hs.mvp.IView;

public interface IPayYueView extends IView {
    //余额支付成功
    void onPayYueSuccess(YuePayResp response);
    void onPayYueError(String msg);
    void onPayNull();
}
