/*
 * Payment result callbacks with an AliPayResp or WxResult on success; MutilAlipayPresenter also
 * routes WeChat null and error cases through the Alipay ones.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.AliPayResp;
import com.hs.biz.shop.bean.WxResult;
import com.hs.mvp.IView;

public interface IMutilAlipayView extends IView {
    void onAliPaySuccess(AliPayResp response);
    void onAliPayError(String msg);
    void onAliPayNull();
    void onWxPaySuccess(WxResult response);
}
