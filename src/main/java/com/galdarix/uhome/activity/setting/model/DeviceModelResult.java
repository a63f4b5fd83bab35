package com.galdarix.uhome.activity.setting.model;

/**
 * 设备型号接口的返回
 */
public class DeviceModelResult<T> {

    private T data;

    public T getData() {
        return data;
    }
}
