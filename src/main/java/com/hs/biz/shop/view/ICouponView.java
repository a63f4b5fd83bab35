/*
 * Callbacks for a CouponModel result, a failure message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.CouponModel;
import com.hs.mvp.IView;

public interface ICouponView extends IView {
    void onGetCouponSuccess(CouponModel response);
    void onGetCouponFailed(String msg);
    void onGetCouponNull();
}
