package com.smart.haier.zhenwei.model;

/**
 * 地址列表请求
 */
public class RequestAddressListBody {

    private String user_id;

    public RequestAddressListBody(String user_id) {
        this.user_id = user_id;
    }

}
