package com.galdarix.uhome.callback;

/**
 * 公共Presenter接口，约束MVP架构中每个Presenter接口的最基本操作
 */
public interface IBasePresenter {
    /**
     * 开始加载数据
     */
    void onStart();
}
