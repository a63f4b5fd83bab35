/*
 * Carries the parameters a device task reads and receives that task's start and finish events.
 * DeviceControlTask reads session, ip, port and list for its remote login, and logs url.
 */
package com.galdarix.uhome.sdk.task;

import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;

public abstract class DeviceCallBack {

    /**
     * 用户名
     */
    public String userName;
    /**
     * 密码
     */
    public String password;
    /**
     * 要发送命令的对方url
     */
    public String url;
    /**
     * 提交命令的编号
     */
    public String session;
    /**
     * 本地ip
     */
    public String ip;
    /**
     * 远程端口
     */
    public int port;
    /**
     * 是否阻塞当前线程,等待结果返回
     */
    public boolean isWait;
    /**
     * 返回从发送端以后得到的设备列表
     */
    public ArrayList<uSDKDevice> list;

    public abstract void onTaskStart();

    /**
     * Runs on the main thread after the task ends; info is DeviceControlTask's mCurrentInfo field,
     * which the shown code never assigns.
     */
    public abstract void onTaskFinish(uSDKErrorConst resultCode,
                                      uSDKDeviceConfigInfo info);
}
