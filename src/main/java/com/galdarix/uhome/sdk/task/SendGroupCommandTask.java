/*
 * Sends a list of attributes built by the caller to a device as one operation, tagged with the
 * callback's group name. It then reports the result code to the callback on the main thread.
 */
package com.galdarix.uhome.sdk.task;

import android.os.AsyncTask;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public class SendGroupCommandTask extends
        AsyncTask<ArrayList<uSDKDeviceAttribute>, Integer, uSDKErrorConst> {
    public static final String TAG = "USDK";

    private uSDKDevice mUsdkDevice;
    private CommandCallBack mCallBack;

    public SendGroupCommandTask(uSDKDevice usdkDevice, CommandCallBack callBack) {
        mUsdkDevice = usdkDevice;
        mCallBack = callBack;
    }

    @Override
    protected uSDKErrorConst doInBackground(ArrayList<uSDKDeviceAttribute>... params) {
        uSDKErrorConst resultCode = null;
        // Only the first list given to execute is sent. Calling execute with no argument throws
        // ArrayIndexOutOfBoundsException in the background step.
        resultCode = mUsdkDevice.execDeviceOperation(params[0], 1000,
                mCallBack.groupName);
        return resultCode;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);
        mCallBack.onTaskFinish(result);
    }
}
