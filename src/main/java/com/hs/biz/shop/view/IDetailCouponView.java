/*
 * Success passes a GetCouponsInfo; the error and no-data callbacks take no arguments.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.mvp.IView;

public interface IDetailCouponView extends IView {
    void onCouponSuccess(GetCouponsInfo response);
    void onCouponError();
    void onCouponNodata();
}
