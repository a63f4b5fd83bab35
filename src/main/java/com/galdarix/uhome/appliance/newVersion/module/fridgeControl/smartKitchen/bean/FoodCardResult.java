package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.smartKitchen.bean;

/**
 * Answer of the food card queries, wrapping the payload in data.
 */
public class FoodCardResult<T> {
    private T data;

    public T getData() {
        return data;
    }
}
