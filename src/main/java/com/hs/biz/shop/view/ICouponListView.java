/*
 * Success passes a list of MyCouponsBean; the error and no-data callbacks take no arguments.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.MyCouponsBean;
import com.hs.mvp.IView;

import java.util.List;

public interface ICouponListView extends IView {
    void onGetCouponSuccess(List<MyCouponsBean> response);
    void onGetCouponError();
    void onGetCouponNodata();
}
