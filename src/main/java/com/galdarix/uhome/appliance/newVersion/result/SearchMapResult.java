package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 售点查询的返回
 */
public class SearchMapResult<T> {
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
