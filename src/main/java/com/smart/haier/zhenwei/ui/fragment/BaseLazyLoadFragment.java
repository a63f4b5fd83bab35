/*
 * Turns the framework's visibility signals into onFragmentShow and onFragmentHide calls for
 * subclasses, so loading can wait until the page is actually shown. Inside a pager,
 * setUserVisibleHint drives the callbacks, and a show that arrives before the view exists is
 * replayed by onCreateView. When no hint is ever set, onResume reports a show on each resume. The
 * flags are reset in onDestroyView, so a recreated view starts its show sequence again.
 */
package com.smart.haier.zhenwei.ui.fragment;

import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Description：只有可见的时候才加载数据
 */

public abstract class BaseLazyLoadFragment extends BaseFragment {
    //界面是否已经创建完成
    protected boolean mIsPerformOnCreateViewMethod;
    /**
     * Whether a show has been reported since the view was last created; its value is what
     * onFragmentShow receives, so the first call gets false and later ones get true.
     */
    protected boolean mIsPerformOnFragmentShow;
    public boolean mIsVisibleToUser;
    /**
     * Set once any visibility hint arrives and never cleared; from then on onResume stops
     * reporting shows and only setUserVisibleHint does.
     */
    protected boolean mIsPerformSetUserVisibleHintMethod;

    private String tag = getClass().getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = createView(inflater, container, savedInstanceState);
        mIsPerformOnCreateViewMethod = true;
        if (mIsVisibleToUser && mIsPerformOnCreateViewMethod) {
            onFragmentShow(mIsPerformOnFragmentShow);
            mIsPerformOnFragmentShow = true;
        }
        return rootView;
    }

    @Override
    @CallSuper
    public void onDestroyView() {
        super.onDestroyView();
        mIsPerformOnCreateViewMethod = false;
        mIsPerformOnFragmentShow = false;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!mIsPerformSetUserVisibleHintMethod) {
            onFragmentShow(mIsPerformOnFragmentShow);
            mIsPerformOnFragmentShow = true;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 创建的View
     */
    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    /**
     * Fragment显示接口
     */
    public abstract void onFragmentShow(boolean isFirstShow);

    /**
     * Fragment隐藏接口
     */
    public abstract void onFragmentHide();

    @Override
    @CallSuper
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        mIsPerformSetUserVisibleHintMethod = true;
        mIsVisibleToUser = isVisibleToUser;
        // Before the view exists only the visibility is recorded, and onCreateView delivers the
        // deferred show.
        if (mIsPerformOnCreateViewMethod) {
            if (isVisibleToUser) {
                onFragmentShow(mIsPerformOnFragmentShow);
                if (!mIsPerformOnFragmentShow) {
                    mIsPerformOnFragmentShow = true;
                }
            } else {
                onFragmentHide();
            }
        }

    }
}
