/*
 * Callbacks delivering an AvailableCouponsResp on success, an error message on failure, or an
 * argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.AvailableCouponsResp;
import com.hs.mvp.IView;

public interface IGetAvailableCouponsView extends IView {
    //获取可用优惠券成功
    void onGetAvailableCouponsSuccess(AvailableCouponsResp response);

    void onGetAvailableError(String msg);

    void onGetAvaiableNull();
}
