package com.smart.haier.zhenwei.model;

/**
 * 地址操作结果
 */
public class AddressResultModel {

    private boolean ok;
    private int code;
    private String message;

    public boolean isOk() {
        return ok;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

}
