/*
 * Reports the outcome of confirming an order: a sub-order id on success, otherwise an error
 * message.
 */
package com.smart.haier.zhenwei.new_.callback;

public interface ConfirmOrderListener {

    void onSuccess(String sub_order_id);

    void onFailure(String errorMsg);

}
