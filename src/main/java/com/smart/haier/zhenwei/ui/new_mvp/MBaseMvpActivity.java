/*
 * Activity base that sets the layout, creates its presenter through initPresenter and attaches
 * itself as the presenter's view, then runs the initViews, initListenners and initData hooks in
 * that order. onDestroy detaches the presenter again and clears mContext, so getContext returns
 * null afterwards.
 */
package com.smart.haier.zhenwei.ui.new_mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.smart.haier.zhenwei.ui.activity.BaseActivity;

public abstract class MBaseMvpActivity<V extends IMBaseView, P extends MBasePresenter<V>> extends
        BaseActivity {

	protected P mPresenter;

	public Activity mContext;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutId());
		mPresenter = initPresenter();
		// Unchecked cast: the subclass must itself implement V. The presenter is attached before
		// the init hooks run, so they can already use it.
		mPresenter.attachView((V) this);
		mContext=this;
		initViews(savedInstanceState);
		initListenners();
		initData();
	}

	/** 获取当前activity的layoutid */
	protected int getLayoutId() {
		return 0;
	}

	/** 初始化所有控件 */
	protected void initViews(Bundle savedInstanceState) {

	}

	/** 设置所有监听器 */
	protected void initListenners() {

	}

	/** 给控件设置属性值 */
	protected void initData() {

	}

	/** 创建相应实体 */
	protected abstract P initPresenter();

	@Override
	protected void onDestroy() {
		if (mPresenter != null) {
			mPresenter.detachView();
		}
        mContext=null;
		super.onDestroy();
	}

	public Activity getContext() {
		return mContext;
	}
}
