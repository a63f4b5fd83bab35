/*
 * Callbacks for an AliPayResp result, an error message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.AliPayResp;
import com.hs.mvp.IView;

public interface IPayAliView extends IView{
   //支付宝回调
    void onAliPaySuccess(AliPayResp response);

    //支付宝错误
    void onAliPayError(String msg);

    void onAliPayNull();
}
