package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 营养指数的返回，retList 为数据
 */
public class NutritionIndexResult<T> {

    private T retList;

    public T getRetList() {
        return retList;
    }
}
