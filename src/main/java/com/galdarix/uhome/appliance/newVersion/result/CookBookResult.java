package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 北京服务器的返回：code 为 200 时成功，data 为数据
 */
public class CookBookResult<T> {

    private int code;
    private T data;

    public int getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public boolean isOk() {
        return code == 200;
    }
}
