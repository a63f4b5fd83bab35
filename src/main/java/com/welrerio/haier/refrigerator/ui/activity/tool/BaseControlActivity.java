/*
 * Extends BaseActivity for screens that control a fridge through the uSDK. onCreate picks a
 * FridgeControlDataAdapter for the stored device's wifi type. sendCommand runs at most one
 * SendCommandTask at a time and reports each result name to the subclass through sendMsg; on
 * failure it also hands the subclass the device's attribute map through initDeviceInfo.
 * Connection-type failures additionally broadcast the app's device action, and small helpers
 * format times and read attribute values.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataAdapter;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.sdk.task.CommandCallBack;
import com.welrerio.haier.refrigerator.sdk.task.SendCommandTask;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;
import java.util.Map;

public abstract class BaseControlActivity extends BaseActivity {
    protected FridgeControlDataAdapter mControlData;
    protected ArrayList<uSDKDeviceAttribute> mAttrs = new ArrayList<uSDKDeviceAttribute>();
    public static final String TAG = BaseControlActivity.class.getSimpleName();
    protected View mLoadingLayout, mRootLayout;
    protected Handler mBaseHandler;
    protected boolean isTrue = true;
    protected SendCommandTask mSendCommandTask;
    // for record the control data is sending or not .
    protected boolean isTaskBegin = false;
    protected uSDKErrorConst mCommond_result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        CommDBDAO commonDB = CommDBDAO.getInstance(getApplicationContext());
        DeviceDomain deviceDomain = commonDB.getDeviceInfo(AppInfoCache
                .getUSERNAME(getApplicationContext()));
        if (deviceDomain != null) {
            Log.i("adapt", "BaseControlActivity deviceDomain!=null");
            mControlData = FridgeControlDataAdapter.getInstance(
                    getApplicationContext(), deviceDomain.wifitype);
        } else {
            Log.i("adapt", "BaseControlActivity deviceDomain==null");
            mControlData = FridgeControlDataAdapter.getInstance(
                    getApplicationContext(), " ");
        }
    }

    protected void sendCommand(final uSDKDevice device, final String name,
            final String value) {
        LogUtil.d(TAG, "name:" + name + " value:" + value);
        // The command is dropped without notice when device is null, when the login flag is false,
        // or while the previous task is still pending or running.
        if (device != null) {
            if (AppInfoCache.getLoginExperience(this)) {
                // A new task starts only when none exists or the last one reached FINISHED. Calls
                // made during a running task are ignored, not queued.
                if (mSendCommandTask == null
                        || mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED) {
                    CommandCallBack callBack = new CommandCallBack() {

                        @Override
                        public void onTaskFinish(uSDKErrorConst result) {
                            // Results are compared by enum name. sendMsg receives every result,
                            // success included.
                            sendMsg(result.name());
                            LogUtil.d(
                                    TAG,
                                    mControlData.getDeviceAttrName(name) + ":"
                                            + result.getValue());
                            if (!uSDKErrorConst.RET_USDK_OK.name().equals(
                                    result.name())) {
                                // Offline, missing, unready and timeout errors also broadcast the
                                // device action; other failures only go to initDeviceInfo.
                                if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR
                                        .name().equals(result.name())
                                        || uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR
                                                .name().equals(result.name())
                                        || uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR
                                                .name().equals(result.name())
                                        || uSDKErrorConst.RET_USDK_TIMEOUT_ERR
                                                .name().equals(result.name())) {
                                    Intent intent3 = new Intent();
                                    intent3.setAction("com.welrerio.haier.refrigerator.device");
                                    sendBroadcast(intent3);
                                }
                                // Passes the device's current attribute map and the name of the
                                // attribute that failed to the subclass.
                                initDeviceInfo(device.getAttributeMap(), name);
                            }

                        }
                    };
                    // The command name and value travel with the callback into SendCommandTask,
                    // and onTaskFinish reads name back from its enclosing scope.
                    callBack.name = name;
                    callBack.value = value;

                    mSendCommandTask = new SendCommandTask(device, callBack);
                    mSendCommandTask.execute();
                }

            }

        }
    }

    /**
     * Zero-pads each part below 10: (7, 5) gives "07:05" and (12, 30) gives "12:30". Values are
     * not range checked.
     */
    protected String formatTime(int hour, int min) {
        String m = min < 10 ? "0" + min : String.valueOf(min);
        return hour < 10 ? "0" + hour + ":" + m : hour + ":" + m;
    }

    /**
     * Returns false only when the attribute exists and its value equals value. A missing attribute
     * or a null value yields true.
     */
    public boolean getBooleanAttr(Map<String, uSDKDeviceAttribute> attrs,
            String command, String value) {
        boolean isOpen = true;
        if (attrs.get(command) != null
                && attrs.get(command).getAttrvalue() != null
                && attrs.get(command).getAttrvalue().equals(value)) {
            isOpen = false;
        }
        return isOpen;
    }

    /**
     * Returns "" when the attribute is missing, but null when the attribute exists with a null
     * value.
     */
    public String getAttr(Map<String, uSDKDeviceAttribute> attrs, String command) {
        String value = "";
        if (attrs.get(command) != null) {
            value = attrs.get(command).getAttrvalue();
        }
        return value;
    }

    public abstract void initDeviceInfo(
            Map<String, uSDKDeviceAttribute> attrs, String name);

    public abstract void sendMsg(String result);

}
