/*
 * Completion hook for a result code that also carries two View references for its user.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import android.view.View;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

public abstract class LoginCallBack {

    public View mLoadingView;
    public View mRootView;

    public abstract void onTaskFinish(uSDKErrorConst result);
}
