/*
 * Sends one attribute, built from the callback's name and value, to a device in the background and
 * reports the result code to the callback on the main thread.
 */
package com.galdarix.uhome.sdk.task;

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

    public SendCommandTask(uSDKDevice usdkDevice, CommandCallBack callBack) {
        mUsdkDevice = usdkDevice;
        mCallBack = callBack;
        // The field has no initializer, so this branch always runs and each task gets its own
        // list.
        if (mAttrs == null) {
            mAttrs = new ArrayList<uSDKDeviceAttribute>();
        }
    }

    @Override
    protected uSDKErrorConst doInBackground(Void... params) {
        uSDKErrorConst resultCode = null;

        // Clearing first leaves exactly the one attribute added below in the list.
        mAttrs.clear();

        uSDKDeviceAttribute attribute = new uSDKDeviceAttribute(mCallBack.name, mCallBack.value);

        mAttrs.add(attribute);
        // A null group name is passed here, whereas SendGroupCommandTask passes the callback's
        // groupName.
        resultCode = mUsdkDevice.execDeviceOperation(mAttrs, 1000, null);

        Log.i("command send", mAttrs.toString());
        return resultCode;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);
        mCallBack.onTaskFinish(result);
    }

}
