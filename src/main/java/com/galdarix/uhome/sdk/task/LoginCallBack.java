/*
 * Pairs a root view and a loading view with a hook that receives a result code.
 */
package com.galdarix.uhome.sdk.task;

import android.view.View;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

public abstract class LoginCallBack {

    public View mRootView;
    public View mLoadingView;

    public abstract void onTaskFinish(uSDKErrorConst resultCode);
}
