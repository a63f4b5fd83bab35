/*
 * Callbacks delivering an OrderDetail on success, an error message on failure, or an argument-free
 * null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.OrderDetail;
import com.hs.mvp.IView;

public interface IShopOrderDetailView extends IView {
    //得到订单详情的成功调用
    void onGetOrderDetailSuccess(OrderDetail response);
    void onGetOrderDetailError(String msg);
    void onGetOrderDetailNull();

}
