/*
 * Success receives a CouponsExchangeInfo; failure receives only a message, and there is no null
 * case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.CouponsExchangeInfo;
import com.hs.mvp.IView;

public interface IExchangeView extends IView {
    void onExchangeSuccess(CouponsExchangeInfo response);
    void onExchangeError(String msg);
}
