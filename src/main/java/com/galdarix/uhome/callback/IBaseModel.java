package com.galdarix.uhome.callback;

/**
 * 公共Model接口，约束MVP架构中每个Model接口最基本的操作
 */
public interface IBaseModel<T> {
    /**
     * 设置Presenter
     */
    void setPresenter(T presenter);
}
