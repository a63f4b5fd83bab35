package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 返回码 code、提示 message 和数据 data
 */
public class HomeResult<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
