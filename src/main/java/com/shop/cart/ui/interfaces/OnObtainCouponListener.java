/*
 * Callback for claiming the coupon described by a cluster bean.
 */
package com.shop.cart.ui.interfaces;

import com.hs.biz.shop.bean.ClustersBean;

/**
 * 领取优惠券
 */
public interface OnObtainCouponListener {
    public void obtainCoupon(ClustersBean mClusterBean);
}
