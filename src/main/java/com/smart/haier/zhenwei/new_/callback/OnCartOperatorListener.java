/*
 * Callbacks for cart actions: selecting the cart, and deleting, adding or removing a given
 * product.
 */
package com.smart.haier.zhenwei.new_.callback;

import com.smart.haier.zhenwei.new_.bean.ProduceBean;

public interface OnCartOperatorListener {
    void onSelectCart();

    void onDeleteCart(ProduceBean produce);

    void onAddCart(ProduceBean produceBean);

    void onRemoveCart(ProduceBean produceBean);
}
