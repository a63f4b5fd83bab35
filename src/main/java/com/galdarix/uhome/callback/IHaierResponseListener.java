package com.galdarix.uhome.callback;

/**
 * 请求后台结果监听
 */
public interface IHaierResponseListener {
    /**
     * 请求成功时调用此方法
     */
    void onSuccess(String message);

    /**
     * 请求失败时调用此方法
     */
    void onFailure(String code);
}
