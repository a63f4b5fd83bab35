/*
 * Presenter contract with start, plus attachView and detachView to bind a view of type V.
 */
package com.smart.haier.zhenwei.ui.new_mvp;

public interface IMBasePresenter<V> {
	void start();

	void attachView(V view);

	void detachView();
}
