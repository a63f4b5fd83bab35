package com.smart.haier.zhenwei.new_.bean;

import com.smart.haier.zhenwei.new_.body.WeixinPayParams;

/**
 * 微信支付参数
 */
public class WXPayResponse {

    private int code;
    private String message;
    private WeixinPayParams data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public WeixinPayParams getData() {
        return data;
    }

}
