/*
 * Sends one name/value attribute, taken from the callback, to a device in the background and hands
 * the result to onTaskFinish on the UI thread.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import android.os.AsyncTask;
import android.util.Log;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public class SendCommandTask extends AsyncTask<Void, Integer, uSDKErrorConst> {

    public static final String TAG = "USDK";
    private uSDKDevice mUsdkDevice;
    private CommandCallBack mCallBack;
    private ArrayList<uSDKDeviceAttribute> mAttrs;

    public SendCommandTask(uSDKDevice mUsdkDevice, CommandCallBack mCallBack) {
        super();
        this.mUsdkDevice = mUsdkDevice;
        this.mCallBack = mCallBack;
        // mAttrs is always null when the constructor runs, so each task gets its own new list.
        if (mAttrs == null) {
            mAttrs = new ArrayList<uSDKDeviceAttribute>();
        }
    }

    @Override
    protected uSDKErrorConst doInBackground(Void... params) {
        // Cleared so the list holds just this single attribute.
        mAttrs.clear();
        uSDKDeviceAttribute attr = new uSDKDeviceAttribute(mCallBack.name, mCallBack.value);
        mAttrs.add(attr);
        // A null group name is passed, unlike SendGroupCommandTask, which passes the callback's
        // groupName.
        uSDKErrorConst commond_result = mUsdkDevice.execDeviceOperation(mAttrs, 1000, null);
        Log.i("command send", mAttrs.toString());
        // getValue is called on the result, so a null result throws here and the callback is never
        // reached.
        Log.i("command result", commond_result.getValue());

        return commond_result;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);
        mCallBack.onTaskFinish(result);
    }
}
