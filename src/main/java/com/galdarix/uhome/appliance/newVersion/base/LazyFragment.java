/*
 * Runs lazyLoad when the fragment becomes visible to the user, as reported through
 * setUserVisibleHint. Each hint updates isVisible and then calls onVisible, which by default calls
 * lazyLoad, or onInvisible, which by default does nothing. The lifecycle overrides call super and
 * then report pause, resume and hidden changes to VdsAgent.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.common.util.LogUtil;

/**
 * 如果你的Fragment继承它就有懒加载的特性
 */
@Instrumented
public abstract class LazyFragment extends Fragment {
    protected boolean isVisible;
    private String TAG = LazyFragment.class.getSimpleName();


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
        LogUtil.d(TAG, getClass().getSimpleName() + "-setUserVisibleHint()" + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back after super has stored it. With the default onVisible, lazyLoad runs
        // every time the hint turns true, not only the first time, so a subclass that should load
        // once must guard this itself.
        if (getUserVisibleHint()) {
            LogUtil.d(TAG, getClass().getSimpleName() + "-onVisible()");
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
            LogUtil.d(TAG, getClass().getSimpleName() + "-onInvisible()");
        }
    }


    protected void onVisible() {
        lazyLoad();
    }

    /**
     * Call by ViewPager
     */
    protected void onInvisible() {
    }

    /**
     * 抽象方法必须实现。
     */
    protected abstract void lazyLoad();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onPause() {
        super.onPause();
        VdsAgent.onFragmentPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        VdsAgent.onFragmentResume(this);
    }
}
