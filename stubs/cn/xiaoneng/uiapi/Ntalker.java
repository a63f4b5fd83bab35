// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the public API. Initialisation, debug output, login and
// the listeners are kept locally; the network type is tracked for GlobalParam. No chat server is
// reachable: a call chat opens the given call screen with the chat's extras (the screen then finds
// no session), and a text chat, whose screen is part of the absent SDK UI, answers an error.
package cn.xiaoneng.uiapi;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import cn.xiaoneng.avr.audio.IXNStatusListener;
import cn.xiaoneng.chatcore.GlobalParam;
import cn.xiaoneng.coreapi.ChatParamsBody;
import cn.xiaoneng.coreapi.ItemParamsBody;
import cn.xiaoneng.utils.XNLOG;
import cn.xiaoneng.wulian.server.XNService;

import java.util.ArrayList;
import java.util.List;

public class Ntalker {

    public static final int SUCCESS = 0;
    /** The SDK has not been initialised (initSDK). */
    public static final int ERROR_NOT_INITIALIZED = 101;
    /** A required argument is empty. */
    public static final int ERROR_PARAMS = 102;
    /** The chat screen for this kind of chat is not available. */
    public static final int ERROR_NO_CHAT_UI = 103;

    private static final Ntalker INSTANCE = new Ntalker();

    private Context mAppContext;
    private String mSiteId;
    private String mSdkKey;
    private String mUserName;
    private int mUserLevel;
    private boolean mShowVideo;
    private int mCloseChatSessionTime;
    private XNService mClientCMDListener;
    private IXNStatusListener mStatusListener;
    private BroadcastReceiver mNetReceiver;

    private Ntalker() {
    }

    public static Ntalker getInstance() {
        return INSTANCE;
    }

    public synchronized int initSDK(Context context, String siteId, String sdkKey) {
        if (context == null || TextUtils.isEmpty(siteId) || TextUtils.isEmpty(sdkKey)) {
            return ERROR_PARAMS;
        }
        mAppContext = context.getApplicationContext();
        mSiteId = siteId;
        mSdkKey = sdkKey;
        updateNetType();
        if (mNetReceiver == null) {
            mNetReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context c, Intent intent) {
                    updateNetType();
                }
            };
            mAppContext.registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        }
        return SUCCESS;
    }

    public synchronized boolean isInitialized() {
        return mAppContext != null;
    }

    public int enableDebug(boolean debug) {
        XNLOG.setEnabled(debug);
        return SUCCESS;
    }

    public synchronized int login(String userId, String userName, int userLevel) {
        if (!isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (TextUtils.isEmpty(userId)) {
            return ERROR_PARAMS;
        }
        GlobalParam.getInstance()._uid = userId;
        mUserName = userName;
        mUserLevel = userLevel;
        return SUCCESS;
    }

    public synchronized int logout() {
        GlobalParam.getInstance()._uid = null;
        mUserName = null;
        mUserLevel = 0;
        return SUCCESS;
    }

    public void setShowVideo(boolean showVideo) {
        mShowVideo = showVideo;
    }

    public void setCloseChatSessionTime(int minutes) {
        mCloseChatSessionTime = minutes;
    }

    public void setClientCMDListener(XNService listener) {
        mClientCMDListener = listener;
    }

    public void setXNStatusListener(IXNStatusListener listener) {
        mStatusListener = listener;
    }

    /** Asks for those of the permissions that are not granted yet. */
    public void getPermissions(Activity activity, int requestCode, String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /** A text chat: its screen belongs to the SDK UI, which is not part of this build. */
    public int startChat(Context context, String settingid, String settingname, String startPageTitle,
                         String startPageUrl, ChatParamsBody params) {
        if (!isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        XNLOG.w("Ntalker", "no chat screen for text chat " + settingid);
        return ERROR_NO_CHAT_UI;
    }

    /** A call chat: opens chatActivity with the chat's extras. */
    public int startChat(Context context, String settingid, String settingname, String startPageTitle,
                         String startPageUrl, ChatParamsBody params, Class<?> chatActivity) {
        if (!isInitialized()) {
            return ERROR_NOT_INITIALIZED;
        }
        if (context == null || TextUtils.isEmpty(settingid) || chatActivity == null) {
            return ERROR_PARAMS;
        }
        Intent intent = new Intent(context, chatActivity);
        intent.putExtra("chattype", "call");
        intent.putExtra("settingid", settingid);
        intent.putExtra("settingname", settingname);
        intent.putExtra("startPageTitle", startPageTitle);
        intent.putExtra("startPageUrl", startPageUrl);
        if (params != null) {
            if (params.startPageTitle != null) {
                intent.putExtra("startPageTitle", params.startPageTitle);
            }
            if (params.startPageUrl != null) {
                intent.putExtra("startPageUrl", params.startPageUrl);
            }
            intent.putExtra("matchstr", params.matchstr);
            intent.putExtra("erpParam", params.erpParam);
            ItemParamsBody item = params.itemparams;
            if (item != null) {
                intent.putExtra("appgoodsinfo_type", item.appgoodsinfo_type);
                intent.putExtra("clientgoodsinfo_type", item.clientgoodsinfo_type);
                intent.putExtra("clicktoshow_type", item.clicktoshow_type);
                intent.putExtra("itemparam", item.itemparam);
                intent.putExtra("goods_id", item.goods_id);
                intent.putExtra("goods_image", item.goods_image);
                intent.putExtra("goods_name", item.goods_name);
                intent.putExtra("goods_price", item.goods_price);
                intent.putExtra("goods_showurl", item.goods_showurl);
                intent.putExtra("goods_size", item.goods_size);
                intent.putExtra("goods_color", item.goods_color);
                intent.putExtra("goods_url", item.goods_url);
            }
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return SUCCESS;
    }

    private void updateNetType() {
        ConnectivityManager cm = (ConnectivityManager) mAppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        int type = GlobalParam.NET_NONE;
        if (info != null && info.isConnected()) {
            type = info.getType() == ConnectivityManager.TYPE_WIFI ? GlobalParam.NET_WIFI : GlobalParam.NET_MOBILE;
        }
        GlobalParam.getInstance()._netType = type;
    }
}
