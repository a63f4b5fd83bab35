/*
 * Callbacks delivering an ExchangeCouponBean on success, a failure message, or an argument-free
 * null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.ExchangeCouponBean;
import com.hs.mvp.IView;

public interface IExchangeCouponView extends IView {
    void onExchangeCouponSuccess(ExchangeCouponBean response);
    void onExchangeCouponFailed(String msg);
    void onExchangeCouponNull();
}
