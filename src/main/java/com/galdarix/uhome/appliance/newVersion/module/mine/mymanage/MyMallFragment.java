/*
 * Shows a shop web page in a WebView and ties it to the app's login state. onCreateView binds the
 * views, configures and loads the page through initview, and registers two broadcast receivers.
 * One receiver runs the page's openLoginApi with the stored name and decrypted password after an
 * in-app login, and the other runs openLogoutApi on logout. The WebViewClient sends order and
 * account links to the native login screen when there is no access token, or otherwise queues a
 * login call for when the next page finishes. The static isofshop and the instance flag carry
 * state between that client, onResume, onPause and clicks.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.SpUserInfoUtils;
import com.galdarix.uhome.common.util.DES;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.umeng.analytics.MobclickAgent;

@SuppressLint("SetJavaScriptEnabled")
public class MyMallFragment extends BaseFragment implements View.OnClickListener, JSObject.BackUrl {

    @BindView(R.id.webView_mall)
    WebView webView_mall;

    @BindView(R.id.img_my_login)
    ImageView img_my_login;

    @BindView(R.id.refresh_web)
    TextView refresh_web;

    View view;
    private String TAG = MyMallFragment.class.getSimpleName();
    Context mContext;
    /**
     * Static, so shared by every instance; set to 1 when an order or account link sent the user to
     * the login screen, after which onResume logs the current page in instead of rerunning
     * initview.
     */
    public static int isofshop = 0;
    Exitlogin exitlogin;
    private JSObject jsobject;
    public static final String URL = "https://shop.example/uweb/service/appshopV2/product/index?channel=3";
    public final String APP_CACAHE_DIRNAME = "/New_Version";
    /**
     * Set once an order list page has been reloaded with a token, so the onPageFinished of that
     * reload does not reload it again; cleared by onPause and by the home image click.
     */
    private boolean flag = false;
    private LoginOutReceiver mReceiver;
    private MyReceiver mMyReceiver;

    /**
     * Assigned in onCreate from the host activity and used in onStart, which runs after onCreate.
     */
    public BackHandlerInterface backHandlerInterface;


    @SuppressLint("SetJavaScriptEnabled")
    public MyMallFragment() {
    }

    @Override
    public void backUrk(String type, String url) {
        if(type.equals("0")){
            webView_mall.loadUrl(url);
        }

    }

    /**
     * Called to have the fragment instantiate its user interface view.
     * @param inflater the LayoutInflater object that can be used to inflate any views in the fragment,
     * @param container If non-null, this is the parent view that the fragment's UI should be attached to. The fragment should not add the view itself, but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed from a previous saved state as given here.
     * @return Return the View for the fragment's UI.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.ac_mymall, null);
        // Binding must happen before initview, which touches webView_mall and img_my_login.
        ButterKnife.bind(this,view);
        // initview reads mContext for the files directory, so it has to be set before that call.
        mContext = getActivity();
        initview(view);
        refresh_web.setOnClickListener(this);
        // Both receivers are registered on the host activity, not the fragment, and onDestroyView
        // unregisters them and clears their fields.
        regist();
        registRecevier();
        return view;
    }


    private void registRecevier(){
        mReceiver = new LoginOutReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galdarix.uhome.appliance.loginout");
        // From Android 13 (API 33) a receiver registered at runtime must state whether other apps
        // may send to it; marking it not exported limits it to broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mReceiver, filter);
        }
    }

    /**
     *
     * @see android.support.v4.app.Fragment#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        MobEvent.onResume(getActivity());
        MobclickAgent.onPageStart("商城");
        MobclickAgent.onResume(getActivity());
        // webView_mall is null until the view has been bound, so page work is skipped without a
        // view.
        if (webView_mall != null) {
            LogUtil.d(TAG, "onResume(): webView_mall.reload()");
            // After a shop link has launched the login screen, the current page is kept and logged
            // in through openLoginApi; with no token nothing is sent. Otherwise initview runs
            // again, which reloads URL and installs a fresh client.
            if (isofshop == 1) {
                if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
                    String name = SpUserInfoUtils.getInstance(getActivity()).getRealName();
                    String pwd = SpUserInfoUtils.getInstance(getActivity()).getPwd();
                    try {
                        // If decryption throws, the stored value is passed on unchanged.
                        pwd = DES.decryptDES( pwd, "YOUR_KEY");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Name and password are escaped because they are spliced into single-quoted
                    // JavaScript strings; the fourth argument becomes the literal text null, and
                    // the last one is the home URL.
                    webView_mall.loadUrl("javascript:openLoginApi('" + escapeJs(name) + "','" + escapeJs(pwd) + "','3','" + null + "','" + URL + "')");
                }
            } else {
                initview(view);
            }
        }
    }

    @Override
    public void onDestroyView() {
        if (mMyReceiver != null) {
            getActivity().unregisterReceiver(mMyReceiver);
            mMyReceiver = null;
        }
        if (mReceiver != null) {
            getActivity().unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (mReceiver != null){
            getActivity().unregisterReceiver(mReceiver);
        }
        super.onDestroy();
    }

    /**
     * Sets up the mall WebView and loads the shop page.
     */
    @SuppressLint("JavascriptInterface")
    private void initview(View view) {
        img_my_login.setOnClickListener(this);
        webView_mall.loadUrl(URL);
        webView_mall.getSettings().setLoadWithOverviewMode(true);
        webView_mall.getSettings().setUseWideViewPort(true);
        webView_mall.getSettings().setBuiltInZoomControls(true);
        webView_mall.getSettings().setDisplayZoomControls(false);
        webView_mall.getSettings().setSupportZoom(true);
        webView_mall.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView_mall.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); // 缓存模式
        // 开启DOM storage API 功能
        webView_mall.getSettings().setDomStorageEnabled(true);
        // 开启database storage API功能
        webView_mall.getSettings().setDatabaseEnabled(true);

        // Database and app cache share one directory under the app's private files directory,
        // <filesDir>/New_Version.
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + APP_CACAHE_DIRNAME;
        LogUtil.d(TAG, "cacheDirPath=" + cacheDirPath);
        //设置数据库缓存路径
        webView_mall.getSettings().setDatabasePath(cacheDirPath);
        //设置  Application Caches 缓存目录
        webView_mall.getSettings().setAppCachePath(cacheDirPath);
        //开启 Application Caches 功能
        webView_mall.getSettings().setAppCacheEnabled(true);

        webView_mall.getSettings().setJavaScriptEnabled(true);
        String dir = getActivity().getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webView_mall.getSettings().setGeolocationDatabasePath(dir);
        webView_mall.addJavascriptInterface(getActivity(), "");
        // JSObject is given this fragment as its JSObject.BackUrl listener and is exposed to page
        // scripts under the name JsTest.
        jsobject = new JSObject(getActivity(), this);
        webView_mall.addJavascriptInterface(jsobject, "JsTest");


        webView_mall.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LogUtil.e(TAG, "onPageFinished--url:" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                LogUtil.e(TAG, "shouldOverrideUrlLoading--url:" + url);
                return true;
            }
        });


        // A one-element array lets the anonymous client store the last finished URL in a local
        // that stays effectively final.
        final String[] onxturl = new String[1];

        webView_mall.setWebViewClient(
                new WebViewClient() {

                    // Holds the name, password and clicked URL queued by shouldOverrideUrlLoading
                    // until the next page finishes; each new client instance starts with none.
                    private String[] pendingLogin;

                    // 页面加载完成回调方法
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Cleared before the script is sent, so a later onPageFinished does not
                        // send the same login again.
                        if (pendingLogin != null) {
                            String[] login = pendingLogin;
                            pendingLogin = null;
                            view.loadUrl("javascript:openLoginApi('" + escapeJs(login[0]) + "','" + escapeJs(login[1]) + "','3','" + null + "','" + escapeJs(login[2])
                                    + "')");
                        }
                        onxturl[0] = url;
                        LogUtil.e(TAG, "onPageFinished--url:" + url);
                        // The home image is hidden only on the exact home URL; any other page,
                        // including the home URL with extra parameters, shows it.
                        if (url.equals(URL)){
                            img_my_login.setVisibility(View.GONE);
                        }else {
                            img_my_login.setVisibility(View.VISIBLE);
                        }
                        // With a token, an order list page is reloaded once, guarded by flag, and
                        // a login page carrying isBuy is replaced by the confirm-order page.
                        // Without a token, any of the three URL forms opens the native login
                        // screen.
                        if (url.contains("/login.html?isMyorder=1")||url.contains("/order/myorder.html")||url.contains("/login.html?isBuy")){
                            if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
                                if (url.contains("order/myorder.html")){
                                    if (isFlag())return;
                                    view.loadUrl(url);
                                    flag = true;
                                    MyMallFragment.this.setFlag(true);
                                }
                                if (url.contains("/login.html?isBuy")){//立即购买
                                    // Takes the text after the first '=' up to any next '='; for
                                    // example, .../login.html?isBuy=123 yields 123, which is
                                    // appended to the confirm-order URL.
                                    String order =  url.split("=")[1];
                                    String nextUrl = "http://orders.example/h5/firmorder.html?isBuy="+order;
                                    view.loadUrl(nextUrl);
                                }
                            }else {
                                //跳转登录

                                Intent intent = new Intent(getActivity(), LoginMainActivity.class);
                                startActivity(intent);
                            }

                        }
                    }


                    // 点击链接后回调方法
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                        LogUtil.e(TAG, "shouldOverrideUrlLoading--url:" + url);
                        // Returning true tells the WebView not to load the URL itself; false lets
                        // it load as usual.
                        boolean isLoadUrl = false;

                        // Links with any scheme other than http or https are never loaded by the
                        // WebView, because they return true.
                        if (url.startsWith("http:") || url.startsWith("https:")) {

                            // Among http(s) links, only order and account paths are examined; all
                            // other links, and the account login path, return false and load
                            // normally.
                            if (url.contains("appshop/order")
                                    || url.contains("appshop/account")) {

                                if (url.contains("appshop/account/login")) {
                                    isLoadUrl = false;
                                } else {
                                    // Without a token the link is dropped, the native login screen
                                    // opens, and isofshop is set so that onResume logs the page in
                                    // on return.
                                    if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                                        //请先登录
                                        Intent intent = new Intent(getActivity(), LoginMainActivity.class);
                                        startActivity(intent);
                                        isofshop = 1;
                                        isLoadUrl = true;
                                    } else {

                                        final String name = SpUserInfoUtils.getInstance(getActivity()).getRealName();
                                        String pwd = SpUserInfoUtils.getInstance(getActivity()).getPwd();

                                        try {
                                            pwd = DES.decryptDES(pwd, "YOUR_KEY");
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }

                                        final String finalPwd = pwd;
                                        // With a token the link still loads normally, since
                                        // isLoadUrl stays false; the credentials are injected when
                                        // that page finishes, with the clicked URL as the last
                                        // argument.
                                        pendingLogin = new String[]{name, finalPwd, url};

                                    }
                                }
                            }
                        } else {
                            isLoadUrl = true;
                        }
                        return isLoadUrl;
                    }
                });


    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_my_login:
                // Clearing flag and rerunning initview reloads the home URL and installs a new
                // client, which also discards any queued login.
                flag = false;
                initview(this.view);
                break;

            case R.id.refresh_web:
                webView_mall.reload();
                break;

        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置成员活动的fragment
        backHandlerInterface.setbrackFragment(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing flag on pause lets the order list page be reloaded once more after the fragment
        // resumes.
        flag = false;
        MyMallFragment.this.setFlag(false);
        MobEvent.onPause(getActivity());
        MobclickAgent.onPageEnd("商城");
        MobclickAgent.onPause(getActivity());
    }

    /**
     * Called when the hidden state of the fragment changes.
     * @param hidden True if the fragment is now hidden, false if it is not visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Requires the hosting activity to implement BackHandlerInterface.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails at creation with ClassCastException when the host activity does not implement
        // BackHandlerInterface, before onStart needs the interface.
        if (!(getActivity() instanceof BackHandlerInterface)) {
            throw new ClassCastException(
                    "Hosting Activity must implement BackHandledInterface");
        } else {
            backHandlerInterface = (BackHandlerInterface) getActivity();
        }

    }
    /**
     * Required interface for hosting activities
     */
    public interface BackHandlerInterface {
        public void setbrackFragment(MyMallFragment backHandledFragment);
    }

    public WebView getWebviewForMain(){
        // Returns null before onCreateView has bound the view.
        return webView_mall;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    // Escapes a value for use inside a single-quoted JavaScript string literal.
    private static String escapeJs(String value) {
        // Backslashes are doubled first, so the backslashes added before quotes are not doubled
        // again; for example, a'b\c becomes a\'b\\c. A null value passes through and is printed as
        // null when concatenated.
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }

    private void regist(){
        MyReceiver receiver = new MyReceiver();
        mMyReceiver = receiver;
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.galdarix.uhome.appliance.newVersion.module.mine.mymanage.mymallFragment.Receiver");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(receiver, filter);
        }

        }

    public  class MyReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String msg = intent.getStringExtra("msg");
        // Acts on any msg that ends in "login"; an intent without the extra is ignored.
        if (msg != null && msg.endsWith("login")){
            Log.e(TAG, "onReceive: login");
            // No token means nothing is sent, so the page stays logged out.
            if (!TextUtils.isEmpty(UserLoginConstant.getAccessToken())){
                String name = SpUserInfoUtils.getInstance(getActivity()).getRealName();
                String pwd = SpUserInfoUtils.getInstance(getActivity()).getPwd();
                try {
                    pwd = DES.decryptDES( pwd, "YOUR_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                webView_mall.loadUrl("javascript:openLoginApi('" + escapeJs(name) + "','" + escapeJs(pwd) + "','3','" + null + "','" + URL + "')");
            }


        }

    }
}

    public class DemoJavaScriptInterface {
        DemoJavaScriptInterface() {
        }

        public void clickOnAndroid(String paramJson) {
            Log.e(TAG, "clickOnAndroid: ================================="+paramJson );
        }

    }

    public class LoginOutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.e(TAG, "接收到退出登录广播");
            if (webView_mall != null) {
                LogUtil.e(TAG, "执行清空session中登录信息js");
                // Both arguments become the literal text null through string concatenation; the
                // call is skipped when no view is bound.
                webView_mall.loadUrl("javascript:openLogoutApi('" + null + "','" + null + "')");
            }
        }
    }


    public interface Exitlogin{
        void exitlogin(WebView view);
    }
}
