/*
 * Base for the app's fragments: it inflates the layout named by the subclass, then calls a setup
 * hook with the new root view. It also adds startActivity overloads that build the intent from a
 * class or an action, forwards permission results to module setup, reports visibility and
 * lifecycle changes to the GrowingIO agent, and releases presenters on destroy. A per-instance
 * identifier combines the class name with the construction time.
 */
package com.hs.base;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.app.ModuleInitializer;
import com.hs.mvp.PresenterHelper;
import com.hs.utils.Logger;
import com.hs.libres.ViewHelper;

@Instrumented
public abstract class BaseFragment extends Fragment {
    /**
     * Wall-clock time in milliseconds when this instance was constructed; it only feeds
     * getIdentifier.
     */
    private long mCurrentMs;

    public BaseFragment() {
        mCurrentMs = System.currentTimeMillis();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(getLayoutId(), container, false);
        setup(rootView, savedInstanceState);
        return rootView;
    }

    /**
     * Hook that runs right after inflation and before the view is returned, so subclasses can look
     * up child views here with f.
     */
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {}

    protected <T extends View> T f(View rootView, @IdRes int id) {
        return ViewHelper.f(rootView, id);
    }

    /**
     * Swallows ActivityNotFoundException and logs it, so an intent nothing can handle does not
     * crash the fragment. The other startActivity overloads all end up here.
     */
    @Override
    public void startActivity(Intent intent) {
        try {
            super.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("Activity", "No Activity found to handle intent " + intent);
        }
    }

    /**
     * Unlike startActivity, this does not catch ActivityNotFoundException, so the Class overload
     * below passes that exception on to its caller.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    public void startActivity(Class<? extends Activity> clazz) {
        final Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    public void startActivity(String action) {
        final Intent intent = new Intent(action);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.e("Activity", "No Activity found to handle intent " + intent);
        }
    }

    public void startActivityForResult(Class<? extends Activity> clazz, int requestCode) {
        final Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Only this action-based overload catches ActivityNotFoundException for results, logging it
     * instead of throwing.
     */
    public void startActivityForResult(String action, int requestCode) {
        final Intent intent = new Intent(action);
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Logger.e("Activity", "No Activity found to handle intent " + intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are also passed to module setup after the default handling.
        ModuleInitializer.configDevice(permissions, grantResults);
    }

    /**
     * With a construction time of 1234 ms, an instance of com.x.MyFragment returns
     * com.x.MyFragment1234; two instances of one class built in the same millisecond get the same
     * value.
     */
    public String getIdentifier() {
        return getClass().getName() + mCurrentMs;
    }

    /**
     * Layout resource inflated by onCreateView; every subclass must supply it.
     */
    protected abstract int getLayoutId();

    /**
     * These four overrides keep the framework behaviour and also report each visibility or
     * pause/resume change to the GrowingIO agent.
     */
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VdsAgent.setFragmentUserVisibleHint(this, isVisibleToUser);
    }

    @Override
    public void onDestroy() {
        // Presenters tied to this fragment are released before the framework's own teardown runs.
        PresenterHelper.onDestoryed(this, BaseFragment.class);
        super.onDestroy();
    }
}
