/*
 * Two groups of three callbacks, one receiving a CartCouponResp and one receiving a
 * CartGetOneCounponResp, each with success, error-message and argument-free null cases, so one
 * view handles both results.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.CartCouponResp;
import com.hs.biz.shop.bean.CartGetOneCounponResp;
import com.hs.mvp.IView;

public interface IGetCartNewCouponsView extends IView {
    //获取可用优惠券成功
    void onGetCartNewCounponsSuccess(CartCouponResp response);

    void onGetCartNewCounponsError(String msg);

    void onGetCartNewCounponsNull();

    void onObtainOneCouponSuccess(CartGetOneCounponResp response);

    void onObtainOneCouponError(String msg);

    void onObtainOneCouponNull();
}
