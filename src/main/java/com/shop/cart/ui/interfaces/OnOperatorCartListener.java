/*
 * Callbacks that cart item controls raise for increasing, decreasing, deleting and selecting
 * items, and for claiming a shop's coupon. Each callback carries the affected order detail.
 */
package com.shop.cart.ui.interfaces;

import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.bean.OrderDetailListBean;

/**
 * 购物车添加，减少监听
 */
public interface OnOperatorCartListener {
    void onAddCart(OrderDetailListBean orderDetailListBean, String goods_num, String orderIds);

    void onRemoveCart(OrderDetailListBean orderDetailListBean, String goods_num, String orderIds);

    /**
     * Deletion passes a cart id and an order id rather than a quantity.
     */
    void onDeleteCart(OrderDetailListBean orderDetailLBean, String cartId, String orderId);

    void onSelectCart();

    /**
     * 领取商铺优惠券
     */
    void getShopCounpon(OrderDetail.MidsBean mData);
}
