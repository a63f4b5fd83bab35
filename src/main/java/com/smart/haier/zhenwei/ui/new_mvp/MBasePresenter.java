package com.smart.haier.zhenwei.ui.new_mvp;

/**
 * MVP presenter base: holds the view between attachView and detachView
 */
public abstract class MBasePresenter<V> implements IMBasePresenter<V> {

    private V mBaseView;

    @Override
    public void attachView(V view) {
        mBaseView = view;
    }

    @Override
    public void detachView() {
        mBaseView = null;
    }

    public V getBaseView() {
        return mBaseView;
    }
}
