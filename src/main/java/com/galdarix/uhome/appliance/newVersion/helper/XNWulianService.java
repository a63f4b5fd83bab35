/*
 * Callback service for the Ntalker SDK's commands. Most CMD hooks return 0 and do nothing else.
 * startChatCMD registers this object as a listener and starts the chat, adding the stored
 * access_token and deviceId as JSON in erpParam for call chats. The audio channel join and leave
 * events are passed on as broadcasts through the application context. The three fields keep their
 * values across calls on the same service instance.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.content.Intent;

import cn.xiaoneng.activity.CallActivity;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.TrailActionBody;
import cn.xiaoneng.uiapi.Ntalker;
import cn.xiaoneng.wulian.server.EChatType;
import cn.xiaoneng.wulian.server.XNService;

import org.json.JSONObject;

/**
 * 小能 SDK 的 CMD 回调服务
 */
public class XNWulianService extends XNService {

    String access_token = null;
    String deviceId = null;
    boolean isHasRegister = true;

    @Override
    public int initSDKCMD(Context context, String siteKey, String sdkKey, String source) {
        // Like the other CMD hooks in this service, it returns 0 and takes no action.
        return 0;
    }

    @Override
    public int enableDebugCMD(boolean debug) {
        return 0;
    }

    @Override
    public int loginCMD(String userId, String nickName, int userLevel, String extra) {
        return 0;
    }

    @Override
    public int logoutCMD() {
        return 0;
    }

    /**
     * startChat客服进入会话聊天
     */
    @Override
    public int startChatCMD(Context context, String unicode, String userNick, String startPageTitle, String startPageUrl, ChatParamsBody param, EChatType type, String exchangeMsg2C) {
        try {
            // This object is registered as both the command listener and the status listener
            // before the chat starts, so later SDK events reach it.
            Ntalker.getInstance().setClientCMDListener(this);
            Ntalker.getInstance().setXNStatusListener(this);
            if (type == EChatType.CALL_CHAT) {
                // When not registered, this call only logs in and sets the flag without starting a
                // chat, so a second call is needed to open it.
                if (!isHasRegister) {
                    access_token = "从海尔用户中心获取token";
                    deviceId = "获取产品编号（设备唯一识别码）";

                    Ntalker.getInstance().login("13000000000", "", 0);
                    isHasRegister = true;
                } else {

                    JSONObject erpJson = new JSONObject();
                    try {
                        erpJson.put("access_token", access_token);
                        erpJson.put("deviceId", deviceId);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Replaces any erpParam the caller set. With both fields null, org.json drops
                    // the keys and the value becomes "{}".
                    param.erpParam = erpJson.toString();
                    Ntalker.getInstance().startChat(context.getApplicationContext(), unicode, userNick, startPageTitle, startPageUrl, param, CallActivity.class);
                }
            } else {
                // Chat types other than CALL_CHAT use the overload without an activity class and
                // keep the caller's erpParam.
                Ntalker.getInstance().startChat(context.getApplicationContext(), unicode, userNick, startPageTitle, startPageUrl, param);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returns 1 on every path, including after an exception was caught and printed.
        return 1;
    }

    /**
     * 聊天界面销毁时回调
     */
    @Override
    public void onChatDestory() {

    }

    @Override
    public int startAtionCMD(TrailActionBody trailActionBody) {
        return 0;
    }

    /**
     * 当对方media接受的时候发送给本方的广播
     */
    @Override
    public void onJoinAudioChannel() {
        // Sends a broadcast whose action is the literal "50001"; receivers registered for that
        // action get it.
        Intent intent = new Intent("50001");
        getApplicationContext().sendBroadcast(intent);

    }

    /**
     * 当对方media断开的时候发送给本方的广播
     */
    @Override
    public void onLeavelAudioChannel() {
        // Same as the join event, but with the action string "50002".
        Intent intent = new Intent("50002");
        getApplicationContext().sendBroadcast(intent);
    }
}
