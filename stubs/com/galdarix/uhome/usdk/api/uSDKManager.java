/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

import android.content.Context;
import android.os.Build;

import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKManagerListener;

/** Starts and stops the SDK; device calls answer RET_USDK_NOT_START_ERR until it is started. */
public class uSDKManager {
    public static final int SDK_FEATURE_DEFAULT = 0;
    private static final uSDKManager INSTANCE = new uSDKManager();

    private uSDKState state = uSDKState.STATE_UNSTART;
    private IuSDKManagerListener listener;

    public static uSDKManager getSingleInstance() {
        return INSTANCE;
    }

    boolean started() {
        return state == uSDKState.STATE_STARTED;
    }

    public void init(Context context) {
    }

    public void enableFeatures(int features) {
    }

    public void initLog(uSDKLogLevelConst level, boolean toFile) {
    }

    public void initLog(uSDKLogLevelConst level, boolean toFile, IuSDKCallback callback) {
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    public void setManagerListener(IuSDKManagerListener listener) {
        this.listener = listener;
    }

    public void startSDK(IuSDKCallback callback) {
        state = uSDKState.STATE_STARTED;
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    public uSDKErrorConst startSDK(Context context) {
        state = uSDKState.STATE_STARTED;
        return uSDKErrorConst.RET_USDK_OK;
    }

    public void stopSDK() {
        state = uSDKState.STATE_STOPED;
    }

    public void stopSDK(IuSDKCallback callback) {
        stopSDK();
        uSDKDevice.post(callback, uSDKErrorConst.RET_USDK_OK);
    }

    public uSDKState getSDKState() {
        return state;
    }

    public String getuSDKVersion() {
        return "stand-in";
    }

    public String getAndroidVersion() {
        return Build.VERSION.RELEASE;
    }

    public String getDeviceModel() {
        return Build.MODEL;
    }
}
