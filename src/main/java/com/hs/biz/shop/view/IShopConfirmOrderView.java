/*
 * Two callback groups, one for a DefaultAddress and one for an OrderCreat result, each with
 * success, failure-message and argument-free null cases.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.DefaultAddress;
import com.hs.biz.shop.bean.OrderCreat;
import com.hs.mvp.IView;

public interface IShopConfirmOrderView extends IView {
    //获取默认地址成功
    void onGetAddressSuccess(DefaultAddress response);

    void onGetAddressFailed(String msg);

    void onGetAddressNull();

    //创建订单成功
    void onCreatOrderSuccess(OrderCreat response);

    void onCreatOrderFailed(String msg);

    void onCreatOrderNull();
}
