package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean;

/**
 * 食材卡片接口的返回
 */
public class FoodCardResult<T> {

    private T data;

    public T getData() {
        return data;
    }
}
