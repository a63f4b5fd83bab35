/*
 * Inputs for DeviceControlTask: session, ip and port for remote login, plus userName, password and
 * isWait for network configuration, along with start and finish hooks.
 */
package com.welrerio.haier.refrigerator.sdk.task;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public abstract class DeviceCallBack {

    public String session;
    public String url;
    public String ip;
    public int port;
    public String userName;
    public String password;
    public ArrayList<uSDKDevice> list;
    public boolean isWait;

    public abstract void onTaskFinish(uSDKErrorConst result, uSDKDeviceConfigInfo info);

    public abstract void onTaskStart();
}
