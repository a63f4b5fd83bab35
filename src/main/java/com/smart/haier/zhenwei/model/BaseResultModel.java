package com.smart.haier.zhenwei.model;

/**
 * 新接口通用返回
 */
public class BaseResultModel {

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
