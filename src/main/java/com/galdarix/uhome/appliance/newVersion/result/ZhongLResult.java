package com.galdarix.uhome.appliance.newVersion.result;

/**
 * 食材功效、元素、适宜人群接口的返回，response 为数据
 */
public class ZhongLResult<T> {

    private T response;

    public T getResponse() {
        return response;
    }
}
