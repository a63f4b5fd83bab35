package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 留言板接口的返回
 */
public class MsgResult<T> {
    private String code;
    private String message;
    private T data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
