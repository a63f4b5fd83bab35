/*
 * Empty marker that AliPayHelper posts on the default EventBus after an Alipay result is handled.
 */
package com.shop.cart.bean;

/**
 * 支付完成后的EventBus标记
 */

public class PayActivityFinish {

    public PayActivityFinish(){}

}
