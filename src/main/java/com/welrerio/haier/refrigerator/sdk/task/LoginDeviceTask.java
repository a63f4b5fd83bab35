/*
 * AsyncTask around a device login. Before running, it shows the callback's loading view and hides
 * its root view. doInBackground puts params[0] into a local list and returns RET_USDK_OK, so it
 * needs at least one argument and the success branch in onPostExecute always runs. That branch
 * restores the views, and onTaskFinish then receives the result.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;

import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public class LoginDeviceTask extends
        AsyncTask<String, Integer, uSDKErrorConst> {

    public final static String TAG = "USDK";
    private LoginCallBack mCallBack;
    private Handler mHandler;

    public LoginDeviceTask(Handler handler, LoginCallBack callBack) {
        mCallBack = callBack;
        mHandler = handler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only the loading view is null-checked, so mRootView must be set whenever mLoadingView
        // is.
        if (mCallBack.mLoadingView != null) {
            mCallBack.mLoadingView.setVisibility(View.VISIBLE);
            mCallBack.mRootView.setVisibility(View.GONE);
        }
    }

    @Override
    protected uSDKErrorConst doInBackground(String... params) {
        ArrayList<String> mDeviceMacList = new ArrayList<String>();
        mDeviceMacList.add(params[0]);
        return uSDKErrorConst.RET_USDK_OK;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);

        // Compares by constant name rather than by reference, which gives the same answer for enum
        // constants.
        if (uSDKErrorConst.RET_USDK_OK.name().equals(result.name())) {
            if (mCallBack.mLoadingView != null) {
                mCallBack.mLoadingView.setVisibility(View.GONE);
                mCallBack.mRootView.setVisibility(View.VISIBLE);
            }
        }

        mCallBack.onTaskFinish(result);
    }
}
