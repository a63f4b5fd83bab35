/*
 * Gathers the request addresses and two fixed request values as static constants, each endpoint
 * being a base prefix joined to a path. The message endpoints hang off BASE_ORDER_MSG, while the
 * cart, order, pay, address, purse and coupon endpoints hang off BASE_URL, BASE_ORDER or BASE_PAY.
 * Every value is a compile-time constant that Java inlines into callers, so editing one requires
 * recompiling the code that uses it.
 */
package com.smart.haier.zhenwei.new_.api;

/**
 * 所有API
 */

public final class HaierMallApi {
    public final static String PLATFORM = "Xincook"; // Xincook
    public final static int SROURCE = 11;// 来源
    private final static String ORDER_MSG_PROD = "https://msg-api.example/v2/";
    private final static String ORDER_MSG_UAT = "http://203.0.113.10:8033/v2/";

    /**
     * The three message endpoints below are built from this one name, so assigning ORDER_MSG_UAT
     * here moves all of them to that host at once.
     */
    private final static String BASE_ORDER_MSG = ORDER_MSG_PROD;

    public final static String ORDER_MSG = BASE_ORDER_MSG + "message/message.list.get";
    public final static String ORDER_MSG_UNREAD = BASE_ORDER_MSG + "message/message.unread.count";
    public final static String ORDER_MSG_UPDATE = BASE_ORDER_MSG + "message/message.status.update";

    public final static String BASE_URL = "https://shop-api.example/v1/";
    /**
     * Spelled out in full rather than built from BASE_URL, so a host change has to be made here,
     * on BASE_PAY and on BASE_URL separately.
     */
    public final static String BASE_ORDER = "https://shop-api.example/v1/order/";
    public final static String BASE_PAY = "https://shop-api.example/v1/pay/";

    public final static String USER_CART = BASE_URL + "cart/usercart";
    public final static String UPDATE_CART = BASE_URL + "cart/usercart.update";
    public final static String CLEAN_CART = BASE_URL + "cart/usercart.clean";
    public final static String BASE_CART_URL = BASE_URL + "cart/";
    public final static String UPDATE_RETURN_CART = BASE_URL + "cart/updateReturn";

    /**
     * Built from BASE_URL plus order/, the same text BASE_ORDER holds, but it follows BASE_URL
     * rather than BASE_ORDER if the two ever differ.
     */
    public final static String CONFIRM_ORDER = BASE_URL + "order/confirmOrder";
    public final static String ORDER_LIST_GET = BASE_ORDER + "order.list.get";
    public final static String TORDER_CREATE = BASE_ORDER + "torder.create";
    public final static String TORDER_DETAIL = BASE_ORDER + "torder.detail";
    public final static String ORDER_CREATE = BASE_ORDER + "order.create";
    /**
     * Sits under zwpay/ on BASE_URL, not under BASE_PAY like PAY_YUE.
     */
    public final static String PAY_USERPAY = BASE_URL + "zwpay/user.pay";
    public final static String PAY_YUE = BASE_PAY + "payment.yue";
    public final static String ORDER_DETAIL_GET = BASE_ORDER + "order.detail.get";
    public final static String DEFAULT_ADDRESS = BASE_URL + "userAddress/address.default.get";

    public final static String MYPURSE = BASE_URL + "userAccount/user.account.mypurse";

    public final static String AVAILABLE_COUPONS = BASE_URL + "coupon/user.availablecoupons";
}
