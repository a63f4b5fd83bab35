/*
 * Fragment base that inflates its layout once, keeps it in self, and returns that same view each
 * time the view is created again. After inflation it runs initViews, initData and initListeners in
 * that order. It reports pause, resume, hidden and visible-hint changes to the VdsAgent and
 * MobclickAgent analytics SDKs.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.analytics.MobclickAgent;

@Instrumented
public abstract class BaseFragment extends Fragment {

    protected View self;//根视图

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflating only while self is null keeps one view tree, with its state, across
        // re-creation. The inflated resource is whatever getLayoutId returns, which is 0 unless a
        // subclass overrides it.
        if (self == null) {
            self = inflater.inflate(getLayoutId(), container, false);
        }
        // A View can have only one parent, so the cached view is removed from its old container
        // before being handed back.
        if (self.getParent() != null) {
            ((ViewGroup) self.getParent()).removeView(self);
        }
        // These three run on every onCreateView, including reuse of the cached view, so overrides
        // must cope with repeat calls.
        initViews(self, savedInstanceState);
        initData();
        initListeners();
        return self;
    }

    /**
     * 获得当前布局的id
     *
     * @return layoutId
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 初始化view
     *
     * @param savedInstanceState 存储
     */
    protected void initViews(View v, Bundle savedInstanceState) {

    }

    /**
     * 初始化监听器
     */
    protected void initListeners() {

    }

    /**
     * 初始化数据
     */
    protected void initData() {

    }

    /**
     * 查询view的id
     *
     * @param id viewId
     * @param <V> 泛型
     * @return V
     */
    protected <V extends View> V findView(int id) {
        // self is null before the first onCreateView, so calling this earlier throws
        // NullPointerException.
        return self.findViewById(id);
    }

    @Override
    public void onPause() {
        VdsAgent.onFragmentPause(this);
        super.onPause();
        MobclickAgent.onPause(getContext());

    }

    @Override
    public void onResume() {
        VdsAgent.onFragmentResume(this);
        super.onResume();
        MobclickAgent.onResume(getContext());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }
}
