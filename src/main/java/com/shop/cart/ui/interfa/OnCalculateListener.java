/*
 * Callback for recomputing cart totals after a price or quantity change.
 */
package com.shop.cart.ui.interfa;

/**
 * 重新计算金额
 */
public interface OnCalculateListener {

    void priceChanged();


}
