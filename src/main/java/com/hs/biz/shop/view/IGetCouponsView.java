/*
 * Callbacks for a NewCouponList result, an error message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.NewCouponList;
import com.hs.mvp.IView;

public interface IGetCouponsView extends IView {
    void onGetCouponSuccess(NewCouponList response);
    void onGetCouponsError(String msg);
    void onGetCouponsNull();

}
