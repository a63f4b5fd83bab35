package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 食材管理服务的返回：errorno 为 0 时成功，data 为数据
 */
public class UnilifeTotalResult<T> {

    private int errorno;
    private T data;

    public int getErrorno() {
        return errorno;
    }

    public T getData() {
        return data;
    }
}
