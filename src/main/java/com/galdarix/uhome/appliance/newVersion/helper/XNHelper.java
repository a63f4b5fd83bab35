/*
 * Singleton helper around the Ntalker customer‑service chat SDK. init registers the site and SDK
 * keys. initSDK turns on debug logging, sets the chat session close time and logs in the current
 * account. startChat opens a chat with the configured setting group and passes the account access
 * token as JSON in erpParam. Setting TEST to true turns initSDK, logout and startChat into no‑ops,
 * while init and login still run.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.xiaoneng.activity.CallActivity;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.uiapi.Ntalker;

import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.constant.UserLoginConstant;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 小能工具类
 */
public class XNHelper {

    public static XNHelper getInstance() {
        return ourInstance;
    }

    public static int serverType = 1;
    public static final String siteid = "YOUR_SITE_ID";
    public static final String sdkkey = "YOUR_SDK_KEY";
    /**
     * When true, initSDK, logout and startChat do nothing.
     */
    public static boolean TEST = false;
    public static String settingid = "YOUR_SETTING_ID";
    protected String TAG = XNHelper.class.getSimpleName();
    private String settingname = "馨厨";
    private int userlevel = 0;

    private String access_token = null;
    private String deviceId = null;
    private boolean isHasRegister = true;


    /**
     * The static final instance is created during class initialization, so getInstance never
     * returns null even though it is declared above this field.
     */
    private static final XNHelper ourInstance = new XNHelper();

    private XNHelper() {
    }

    public void initSDK(Context context) {
        if (!TEST) {
            // A return code of 0 means success; both outcomes are logged at error level.
            int enableDebugStatus = Ntalker.getInstance().enableDebug(true);
            if (enableDebugStatus == 0) {
                Log.e("enableDebug", "执行成功");
            } else {
                Log.e("enableDebug", "执行失败，错误码:" + enableDebugStatus);
            }
            //基本设置
            Ntalker.getInstance().setCloseChatSessionTime(5);// 会话关闭时间

            autoCheckLogin(context);

        }
    }

    /**
     * 初始化小能SDK
     */
    public void init(Context context) {
        int initStatus = Ntalker.getInstance().initSDK(context, siteid, sdkkey);
        if (initStatus == 0) {
            Log.e("initSDK", "初始化SDK成功");
        } else {
            Log.e("initSDK", "初始化SDK失败，错误码:" + initStatus);
        }
    }

    /**
     * 用户登陆方法
     */
    public void login(String username, String nickname) {
        // Always logs in with userlevel 0, because nothing in this class changes that field.
        Ntalker.getInstance().login(username, nickname, userlevel);
    }


    public void autoCheckLogin(Context context) {

        // Logs in only when an access token exists. The account's user id serves as the SDK user id,
        // and userlevel is always 0.
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {

            String userId = SpUserInfoUtils.getInstance(context).getUserid();//userId
            String nikeName = SpUserInfoUtils.getInstance(context).getNickName();//nickName
            //登陆账户数据
            int errorCode = Ntalker.getInstance().login(userId, nikeName, userlevel);
            if (errorCode == 0) {
                Log.e(TAG, "autoCheckLogin: 登陆成功");
            } else {
                Log.e(TAG, "autoCheckLogin: 登陆失败" + errorCode);
            }
        }
    }


    public void logout() {
        if (!TEST) {
            Ntalker.getInstance().logout();
        }
    }

    /**
     * Opens the chat in CallActivity through the SDK's startChat overload that takes an activity
     * class.
     */
    private void startChat(Context context, String unicode, String userNick, String startPageTitle, String startPageUrl, ChatParamsBody param) {
        Ntalker.getInstance().startChat(context, unicode, userNick, startPageTitle, startPageUrl, param,
                CallActivity.class);
    }

    // 以配置的客服组发起会话，并传递 access_token 和 deviceId
    public void startChat(Context context, String startPageTitle) {
        if (!TEST) {
            ChatParamsBody chatParamsBody = getChatParamsBody(startPageTitle);
            // settingid is sent as the chat target and settingname as the user nickname. The page
            // title and URL arguments are null, so startPageTitle reaches the SDK only inside
            // chatParamsBody.
            startChat(context, settingid, settingname, null, null, chatParamsBody);
        }
    }

    /**
     * 构建会话参数
     */
    private ChatParamsBody getChatParamsBody(String startPageTitle, String startPageUrl, String matchstr, String erpParam) {
        ChatParamsBody params = new ChatParamsBody();
        params.startPageTitle = startPageTitle;
        params.startPageUrl = startPageUrl;
        params.matchstr = matchstr;
        params.erpParam = erpParam;
        return params;
    }

    /**
     * 携带 access_token 与 deviceId 构建会话参数
     */
    public ChatParamsBody getChatParamsBody(String startPageTitle) {
        // org.json drops a key whose value is null, so with no stored token the JSON holds only
        // the fixed deviceId entry.
        JSONObject erpJson2 = new JSONObject();
        try {
            erpJson2.put("access_token", UserLoginConstant.getAccessToken());
            erpJson2.put("deviceId", "MB-FRIDGEGENE1-0000");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Page URL and matchstr are sent as empty strings, and the JSON text becomes erpParam.
        return getChatParamsBody(startPageTitle, "", "", erpJson2.toString());
    }
}
