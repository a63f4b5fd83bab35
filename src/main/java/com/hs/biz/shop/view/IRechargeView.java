/*
 * Success receives a RechargeInfo; failure receives only a message, with no null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.RechargeInfo;
import com.hs.mvp.IView;

public interface IRechargeView extends IView {
    void onRechargeSuccess(RechargeInfo response);
    void onRechargeError(String msg);
}
