/*
 * Runs a remote user login through the uSDK device manager away from the main thread, steered by a
 * DeviceCallBack. onPreExecute fetches the manager singleton and signals the start, doInBackground
 * reads session, ip, port and the device list from the callback and calls remoteUserLogin, and
 * onPostExecute hands the result to the callback. The task-code constants choose the work, and
 * REMOTE_LOGIN_TASK is the only code that acts.
 */
package com.galdarix.uhome.sdk.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public class DeviceControlTask extends AsyncTask<Integer, Integer, uSDKErrorConst> {

    private static final String TAG = DeviceControlTask.class.getSimpleName();
    public static final int SEARCH_TASK = 257;
    public static final int SETTING_TASK = 258;
    public static final int REMOTE_LOGIN_TASK = 259;
    public static final int SMART_CONFIG_TASK = 260;
    public static final int SOFT_AP_CONFIG_TASK = 261;
    private Context context;
    private DeviceCallBack mCallBack;
    private uSDKDeviceManager mDeviceManager;
    private uSDKDeviceConfigInfo mCurrentInfo;

    public DeviceControlTask(Context ctx, DeviceCallBack callBack, Handler handler) {
        mCallBack = callBack;
        context = ctx;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // doInBackground uses this manager, so it relies on AsyncTask running onPreExecute before
        // the background step.
        mDeviceManager = uSDKDeviceManager.getSingleInstance();
        mCallBack.onTaskStart();
    }

    @Override
    protected uSDKErrorConst doInBackground(Integer... params) {
        // Only the remote login is run here; any other code answers that there is no device.
        uSDKErrorConst commond_result = uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR;
        // With no parameters, or with another code such as SEARCH_TASK (257), the check fails and
        // the default code is returned.
        if (params.length > 0 && params[0] == REMOTE_LOGIN_TASK) {
            try {
                LogUtil.d(TAG, "REMOTE_LOGIN_TASK----->" + mCallBack.url);
                ArrayList<uSDKDevice> list = mCallBack.list;
                commond_result = mDeviceManager.remoteUserLogin(mCallBack.session, mCallBack.ip,
                        mCallBack.port, list);
            } catch (Exception e) {
                // On an exception the default RET_USDK_DEV_NOT_EXIST_ERR is still returned, so the
                // callback sees a missing device instead of the failure.
                LogUtil.e(TAG, "Exception:" + e.getMessage());
            }
        }
        return commond_result;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);
        // If remoteUserLogin returned null, the callback is never told the task finished.
        if (result != null && mCallBack != null) {
            mCallBack.onTaskFinish(result, mCurrentInfo);
        }

    }

}
