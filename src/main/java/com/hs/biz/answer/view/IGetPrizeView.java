/*
 * Receives the prize coupon result; the failure and empty callbacks also carry an isConnection
 * flag.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.PrizeCouponModel;
import com.hs.mvp.IView;

/**
 * 获取奖品券
 */
public interface IGetPrizeView extends IView {

    void onGetPrizeSuccess(PrizeCouponModel prizeCouponModel);

    void onGetPrizeFail(String message, boolean isConnection);

    void onGetPrizeNull(boolean isConnection);
}
