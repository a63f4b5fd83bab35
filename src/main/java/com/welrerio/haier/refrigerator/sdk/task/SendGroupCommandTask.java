/*
 * Sends a caller-supplied list of attributes to a device as one operation labelled with the
 * callback's groupName, then reports the result through onTaskFinish on the UI thread.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import android.os.AsyncTask;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public class SendGroupCommandTask extends AsyncTask<ArrayList<uSDKDeviceAttribute>, Integer, uSDKErrorConst> {

    public static final String TAG = "USDK";
    private uSDKDevice mUsdkDevice;
    private CommandCallBack mCallBack;

    public SendGroupCommandTask(uSDKDevice mUsdkDevice, CommandCallBack mCallBack) {
        super();
        this.mUsdkDevice = mUsdkDevice;
        this.mCallBack = mCallBack;
    }

    @Override
    protected uSDKErrorConst doInBackground(ArrayList<uSDKDeviceAttribute>... params) {
        // Only the first list given to execute is sent and any further lists are ignored; calling
        // execute with no list throws ArrayIndexOutOfBoundsException.
        uSDKErrorConst commond_result = mUsdkDevice.execDeviceOperation(params[0], 1000,
                mCallBack.groupName);

        return commond_result;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);
        // Called even for a null result, unlike DeviceControlTask, which skips its callback in
        // that case.
        mCallBack.onTaskFinish(result);
    }

}
