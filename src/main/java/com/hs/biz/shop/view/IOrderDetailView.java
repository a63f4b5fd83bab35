/*
 * Success passes an OrderDetailResponse plus a refresh flag, a refrerer string and an int type;
 * failure gives a message.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.OrderDetailResponse;
import com.hs.mvp.IView;

public interface IOrderDetailView extends IView {
    void getDetailSuccess(OrderDetailResponse response, boolean refresh, String refrerer, int type);
    void getDetailFail(String msg);
    void getDetailNull();
}
