/*
 * Base contract for presenters, with start as the single entry point.
 */
package com.smart.haier.zhenwei.ui.mvp;

/**
 * @描述 presenter基类
 **/
public interface BasePresenter {

	void start();
}
