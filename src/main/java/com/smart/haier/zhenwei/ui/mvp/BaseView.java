/*
 * Base view contract that receives its presenter and reports isActive.
 */
package com.smart.haier.zhenwei.ui.mvp;

/**
 * @描述 view基类
 **/
public interface BaseView<T> {

	void setPresenter(T presenter);

	boolean isActive();
}
