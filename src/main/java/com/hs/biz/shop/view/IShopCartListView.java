/*
 * Callbacks delivering an OrderDetail on success, an error message, or an argument-free null case.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.OrderDetail;
import com.hs.mvp.IView;

public interface IShopCartListView extends IView {
    //获取购物车列表成功
    void onGetCartListSuccess(OrderDetail response);

    void onGetCartListError(String msg);

    void onGetCartNull();
}
