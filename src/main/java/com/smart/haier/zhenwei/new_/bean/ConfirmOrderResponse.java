package com.smart.haier.zhenwei.new_.bean;

/**
 * 确认订单
 */
public class ConfirmOrderResponse {

    private boolean ok;
    private int code;
    private String message;
    private String data;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }

}
