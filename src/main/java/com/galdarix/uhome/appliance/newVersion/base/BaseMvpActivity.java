/*
 * Activity base for a view-presenter split: onCreate builds the presenter from initPresenter and
 * attaches this activity as its view. onDestroy detaches it after the base teardown.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.content.Context;
import android.os.Bundle;

public abstract class BaseMvpActivity<V extends IBaseView, P extends BasePresenter<V>>
        extends BaseAppCompatActivity {
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mPresenter stays null until super.onCreate has returned.
        mPresenter = (P) initPresenter();
        mPresenter.attachView((V) this);
    }


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.detachView();
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    protected abstract BasePresenter initPresenter();
}
