/*
 * Base presenter that holds its IView between onCreate and onDestory and tags its Http requests
 * with getIdentifier, so onDestory can cancel them.
 */
package com.hs.mvp;

import com.hs.net.Http;

/**
 * MVP模式中Presenter模板
 */
public class Presenter<T extends IView> {

    private long mCurrentMs;
    private T mView;

    public Presenter() {
        mCurrentMs = System.currentTimeMillis();
    }

    public void onCreate(T t) {
        mView = t;
    }

    public void onDestory() {
        // This runs before mView is cleared; afterwards getIdentifier would fall back to class
        // name plus creation time, for example "LoginPresenter123", and miss requests tagged with
        // the view's identifier.
        Http.cancel(getIdentifier());
        mView = null;
    }

    protected T getView() {
        return hasView() ? mView : null;
    }

    protected boolean hasView() {
        return mView != null;
    }

    public String getIdentifier() {
        return hasView() && getView().getIdentifier() != null ? getView().getIdentifier()
                : getClass().getName() + mCurrentMs;
    }

}
