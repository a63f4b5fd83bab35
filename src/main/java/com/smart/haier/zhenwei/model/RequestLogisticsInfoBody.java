package com.smart.haier.zhenwei.model;

/**
 * 物流请求
 */
public class RequestLogisticsInfoBody {

    private String user_id;
    private String order_id;

    public RequestLogisticsInfoBody(String user_id, String order_id) {
        this.user_id = user_id;
        this.order_id = order_id;
    }

}
