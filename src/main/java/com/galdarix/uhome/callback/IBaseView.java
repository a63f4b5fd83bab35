package com.galdarix.uhome.callback;

/**
 * 公共View接口，约束MVP架构中每个View接口的最基本操作
 */
public interface IBaseView<T> {
    /**
     * 请求遇到错误时
     */
    void onFailure(String message);

    /**
     * 取得Presenter的实例
     */
    void setPresenter(T presenter);
}
