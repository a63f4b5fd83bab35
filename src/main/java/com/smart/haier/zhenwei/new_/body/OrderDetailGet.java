package com.smart.haier.zhenwei.new_.body;

/**
 * 订单详情请求
 */
public class OrderDetailGet {

    private String order_id;

    public OrderDetailGet(String order_id) {
        this.order_id = order_id;
    }

}
