/*
 * Callback on the order confirmation screen for choosing a coupon for one shop's entry.
 */
package com.shop.cart.ui.interfaces;

import com.hs.biz.shop.bean.OrderDetail;

/**
 * 在确认订单界面，选择不同的优惠卷
 */
public interface OrderConfirmListener {

    void selectCoupon(OrderDetail.MidsBean orderDetailBean);
}
