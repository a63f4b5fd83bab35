/*
 * Callback that delivers the coupon the user picked from the usable list.
 */
package com.shop.cart.ui.interfaces;

import com.hs.biz.shop.bean.CouponsBean;

/**
 * 选择可用优惠券
 */
public interface SelecCouponListener {

    public void onCouponSelect(CouponsBean couponsBean);
}
