/*
 * Common base for the app's fragments: it forwards hidden, pause, resume and user-visible-hint
 * changes to the GrowingIO VdsAgent so the analytics SDK sees fragment visibility, and on view
 * teardown cancels HTTP requests tagged with the fragment.
 */
package com.smart.haier.zhenwei.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.smart.haier.zhenwei.utils.HttpUtils;

@Instrumented
public class BaseFragment extends Fragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // HttpUtils.cancel receives the same object that subclasses pass as the request tag, as
        // MyFragment.requestUserBalance does; any exception it throws is discarded so view
        // teardown still completes.
        try {
            HttpUtils.cancel(BaseFragment.this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VdsAgent.onFragmentHiddenChanged(this,hidden);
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
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this,isVisibleToUser);
    }
}
