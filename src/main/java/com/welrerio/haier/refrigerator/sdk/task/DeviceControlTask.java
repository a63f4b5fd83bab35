/*
 * An AsyncTask runs one device-manager operation chosen by an integer code, reading its inputs
 * from DeviceCallBack fields. onPreExecute fetches the manager singleton and calls onTaskStart on
 * the UI thread. doInBackground switches on the first execute argument and calls the manager off
 * the UI thread. onPostExecute then hands the result, with any config info fetched, to
 * onTaskFinish. Callers start it as execute(code) with one of the *_TASK constants.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigModeConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public class DeviceControlTask extends AsyncTask<Integer, Integer, uSDKErrorConst> {

    private final static String TAG = DeviceControlTask.class.getSimpleName();
    /**
     * These codes go in as the first execute argument; any other value matches no case and returns
     * the default RET_USDK_DEV_NOT_EXIST_ERR.
     */
    public final static int SEARCH_TASK = 0x101;
    public final static int SETTING_TASK = 0x102;
    public final static int REMOTE_LOGIN_TASK = 0x103;
    public final static int SMART_CONFIG_TASK = 0x104;
    public final static int SOFT_AP_CONFIG_TASK = 0x105;
    
    private Context context;
    private DeviceCallBack mCallBack;
    private uSDKDeviceManager mDeviceManager;
    private Handler mHandler;
    /**
     * Set only by SETTING_TASK; every other task finishes with null info here.
     */
    private uSDKDeviceConfigInfo mCurrentInfo;

    public DeviceControlTask(Context context, DeviceCallBack mCallBack, Handler mHandler) {
        super();
        this.mCallBack = mCallBack;
        this.context = context;
        this.mHandler = mHandler;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Fetched on the UI thread before doInBackground starts, so the background switch can use
        // it.
        mDeviceManager = uSDKDeviceManager.getSingleInstance();
        mCallBack.onTaskStart();
    }

    @Override
    protected uSDKErrorConst doInBackground(Integer... params) {
        // execute needs at least one argument: an empty call throws
        // ArrayIndexOutOfBoundsException, and a null argument throws NullPointerException on
        // unboxing.
        int taskType = params[0];
        // The default is kept when the code matches no case, for SEARCH_TASK, and whenever a case
        // throws before assigning a result.
        uSDKErrorConst commond_result = uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR;
        switch (taskType) {
            case SETTING_TASK:
                try {
                    LogUtil.d(TAG, "SETTING_TASK----->");
                    mCurrentInfo = mDeviceManager.getDeviceConfigInfo();
                    // A non-null config counts as success and a null one as a set-device-info
                    // error.
                    if (mCurrentInfo != null) {
                        commond_result = uSDKErrorConst
                                .getInstance(uSDKErrorConst.RET_USDK_OK.name());
                    } else {
                        commond_result = uSDKErrorConst
                                .getInstance(uSDKErrorConst.RET_USDK_SET_DEV_INFO_ERR.name());
                    }
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
                break;
            // Logs only, so the result stays at the default error.
            case SEARCH_TASK:
                try {
                    LogUtil.d(TAG, "SEARCH_TASK----->");
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
                break;
            case REMOTE_LOGIN_TASK:
                try {
                    LogUtil.d(TAG, "REMOTE_LOGIN_TASK----->" + mCallBack.url);
                    ArrayList<uSDKDevice> list = mCallBack.list;
                    // session, ip, port and list all come from the callback, so the caller must
                    // set them before execute.
                    commond_result = mDeviceManager.remoteUserLogin(mCallBack.session, mCallBack.ip,
                            mCallBack.port, list);
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
                break;
            case SMART_CONFIG_TASK:
                LogUtil.d(TAG, "SMART_CONFIG_TASK----->");
                try {
                    // Smart config starts from an empty config holding just the access-point name
                    // and password, while soft-AP edits the manager's current config instead.
                    uSDKDeviceConfigInfo info = new uSDKDeviceConfigInfo();
                    info.setApSid(mCallBack.userName);
                    info.setApPassword(mCallBack.password);
                    commond_result = mDeviceManager.setDeviceConfigInfo(
                            uSDKDeviceConfigModeConst.CONFIG_MODE_SMARTCONFIG, mCallBack.isWait, info);
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
                break;
            case SOFT_AP_CONFIG_TASK:
                LogUtil.d(TAG, "SOFT_AP_CONFIG_TASK----->" + mCallBack.userName);
                try {
                    // If the manager returns null here, the next line throws NullPointerException,
                    // which is caught and leaves the default error result.
                    uSDKDeviceConfigInfo info = mDeviceManager.getDeviceConfigInfo();
                    info.setApSid(mCallBack.userName);
                    info.setApPassword(mCallBack.password);
                    commond_result = mDeviceManager.setDeviceConfigInfo(
                            uSDKDeviceConfigModeConst.CONFIG_MODE_SOFTAP, mCallBack.isWait, info);
                } catch (Exception e) {
                    LogUtil.e(TAG, "Exception:" + e.getMessage());
                }
                break;
        }
        return commond_result;
    }

    @Override
    protected void onPostExecute(uSDKErrorConst result) {
        super.onPostExecute(result);
        // A null result is dropped without any callback; a non-null result always reaches
        // onTaskFinish together with mCurrentInfo.
        if (result != null && mCallBack != null) {
            mCallBack.onTaskFinish(result, mCurrentInfo);
        }
    }

}
