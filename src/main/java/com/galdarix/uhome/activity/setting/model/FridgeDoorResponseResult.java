package com.galdarix.uhome.activity.setting.model;

/**
 * 开门统计接口的返回
 */
public class FridgeDoorResponseResult<T> {

    private T retObject;

    public T getRetObject() {
        return retObject;
    }
}
