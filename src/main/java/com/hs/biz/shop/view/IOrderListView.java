/*
 * Callbacks delivering an OrderListResponse on success, a failure message, or an argument-free
 * null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.OrderListResponse;
import com.hs.mvp.IView;

public interface IOrderListView extends IView {
    void getOrderListSuccess(OrderListResponse response);
    void getOrderListFail(String msg);
    void getOrderListNull();

}
