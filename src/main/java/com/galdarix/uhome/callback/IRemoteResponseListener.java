package com.galdarix.uhome.callback;

/**
 * 请求结果监听
 */
public interface IRemoteResponseListener<T> {
    /**
     * 请求成功时调用此方法返回请求成功的结果
     */
    void onSuccess(T obj);

    /**
     * 请求失败时调用此方法返回失败的原因
     */
    void onFailure(String code);
}
