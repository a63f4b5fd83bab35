/*
 * Keeps the community WebView in step with the user's login state through one shared instance.
 * registerLoginReceiver stores the context, WebView and default URL and registers a login receiver
 * and a logout receiver. It also loads the index with credentials if a token exists.
 * unRegisterLoginReceiver releases both receivers through the stored context. A login broadcast
 * reloads the index, a logout broadcast runs the page's logout script, and startToLogin decides
 * whether a login link stays in the WebView.
 */
package com.galdarix.uhome.appliance.newVersion.module.community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;

/**
 * 描述：社区H5的帮助类
 */
public class CommunityH5Helper {

    /**
     * Created eagerly, so every caller shares the context and WebView from the latest
     * registration.
     */
    private static CommunityH5Helper ourInstance = new CommunityH5Helper();

    public static CommunityH5Helper getInstance() {
        return ourInstance;
    }

    private Context mContext;
    private LoginInReceiver loginInReceiver;
    private LoginOutReceiver loginOutReceiver;
    private String TAG = CommunityH5Helper.class.getSimpleName();
    private WebView mWebView;
    private String mDefaultUrl;

    private CommunityH5Helper() {
    }

    public boolean startToLogin(String url) {
        // Returned to shouldOverrideUrlLoading: true keeps the WebView off the login URL because
        // the native login screen opens instead. This relies on mContext having been set by
        // registerLoginReceiver.
        boolean shouldJustUrlLoading = false;
        /*登录链接*/

        /*在这里要判断是否登录,如果登录了就不用跳转界面了*/
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            shouldJustUrlLoading = false;
            doLoginRequest();
        } else {
            shouldJustUrlLoading = true;
            Intent intent = new Intent(mContext, LoginMainActivity.class);
            mContext.startActivity(intent);
        }
        return shouldJustUrlLoading;
    }

    public void registerLoginReceiver(Context context, WebView webView, String defaultUrl) {
        Log.e(TAG, "registerLoginReceiver: ");
        mContext = context;
        mWebView = webView;
        mDefaultUrl = defaultUrl;
        loginInReceiver = new LoginInReceiver();
        IntentFilter loginInFilter = new IntentFilter();
        loginInFilter.addAction("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
        registerNotExported(context, loginInReceiver, loginInFilter);
        loginOutReceiver = new LoginOutReceiver();
        /*添加退出登录的广播*/
        IntentFilter loginOutFilter = new IntentFilter();
        loginOutFilter.addAction("com.galdarix.uhome.appliance.loginout");
        registerNotExported(context, loginOutReceiver, loginOutFilter);
        /*登录完执行一次loadurl的方法*/
        doLoginRequest();
    }

    /**
     * From API 33 the receiver is registered as not exported, so broadcasts from other apps are
     * not delivered; older versions use the plain call.
     */
    private static void registerNotExported(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Unregisters only the receivers that are still held and then clears them, so a second call
     * does nothing.
     */
    public void unRegisterLoginReceiver() {
        if (mContext != null && loginInReceiver != null) {
            mContext.unregisterReceiver(loginInReceiver);
        }
        if (mContext != null && loginOutReceiver != null) {
            mContext.unregisterReceiver(loginOutReceiver);
        }
        loginInReceiver = null;
        loginOutReceiver = null;
    }

    /**
     * 登陆上之后要进行的处理
     */
    private void doLoginRequest() {
        /*登录后进行的处理*/
        if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            // Nothing happens without a token or a WebView. Both values are URL-encoded: userId 42
            // and phone 138 give QUANQUAN_URL?userId=42&phoneNumber=138#.
            String realName = SpUserInfoUtils.getInstance(mContext).getRealName();
            String userId = SpUserInfoUtils.getInstance(mContext).getUserid();
            if (mWebView != null) {
                Log.e(TAG, "doLoginRequest: "+realName+" , "+userId );
                String loadUrl = CommunityH5Fragment.QUANQUAN_URL + "?userId=" + Uri.encode(userId)
                        + "&phoneNumber=" + Uri.encode(realName) + "#";
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    mWebView.loadUrl(loadUrl);
                } else {
                    VdsAgent.loadUrl(mWebView, loadUrl);
                }
            }
        }
    }

    public class LoginInReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("msg");
            LogUtil.e(TAG, "接收到登录广播 " + msg);
            // A msg extra ending in "login" triggers the reload; other values are only logged.
            if (msg.endsWith("login")) {
                doLoginRequest();
            }
        }
    }

    public class LoginOutReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG, "接收到退出登录广播");
            // Logging out runs the script in the current page instead of reloading it; if no
            // WebView is held, nothing runs.
            if (mWebView != null) {
                LogUtil.e(TAG, "执行清空session中登录信息js");
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                    mWebView.loadUrl("javascript:$loginservice.loginout()");
                } else {
                    VdsAgent.loadUrl(mWebView, "javascript:$loginservice.loginout()");
                }
            }
        }
    }

    public interface BackHandlerInterface {
        public void setbrackFragment(CommunityH5Fragment selectedFragment);
    }


}
