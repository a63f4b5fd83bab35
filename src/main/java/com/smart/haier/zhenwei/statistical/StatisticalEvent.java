/*
 * Describes a user-behaviour statistics event as one or more action codes, with the known codes
 * kept as string constants in a nested annotation type that exists only in source.
 */
package com.smart.haier.zhenwei.statistical;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 统计事件，用户行为
 */

public class StatisticalEvent {

    /**
     * Action codes for this event in the order passed to the constructor; called with no arguments
     * it holds an empty array.
     */
    public String[] action;

    public StatisticalEvent(String... action) {
        this.action = action;
    }



    /**
     * Source retention drops the annotation at compile time, but its constants stay usable as
     * plain strings.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
        //商城已一首页各区域点击
        String MALL_HOME = "UM_HOME_070";
        String MALL_HOME_GOODS_CATEGORY = "UM_HOME_071";
        String MALL_HOME_BANNER = "UM_HOME_072";
        String MALL_HOME_ADDRESS_CHANGE = "UM_HOME_073";
        String MALL_HOME_SEARCH = "UM_HOME_074";
        String ADD_SHOPPING_CART = "UM_HOME_075";
        String NOW_BUY = "UM_HOME_076";

        //购物车
        String SHOPPING_CART_HOME = "UM_HOME_077";
        String SHOPPING_CART_BUY = "UM_HOME_078";
        String CONFIRM_ORDER_ADDRESS = "UM_HOME_079";
        String CONFIRM_ORDER_SELF_GET = "UM_HOME_080";
        String CONFIRM_ORDER_SELECT_COUPON = "UM_HOME_081";
        String CONFIRM_ORDER_SELECT_ALIPAY_1 = "UM_HOME_082";
        String CONFIRM_ORDER_SELECT_ALIPAY_2 = "UM_HOME_083";
        String CONFIRM_ORDER_BACK = "UM_HOME_084";
        String ORDER_LIST_AGIN_PAY = "UM_HOME_085";
        String ORDER_LIST_SEE_ORDER_DETAILS = "UM_HOME_086";
    }

}
