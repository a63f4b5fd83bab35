/*
 * Hosts an H5 page in a BridgeWebView for the new-user quiz or the PK battle, styling the header
 * from the "currPage" extra. The "url" extra is loaded only when its scheme and host match the
 * h5Url base. The page talks to the app over the JS bridge. Messages on the receive handler are
 * parsed as WebSendBean JSON and dispatched by type: they can close the screen, open the invite
 * screen, share a PK result, or adjust a win counter returned with result code 3. onKeyDown and
 * onKeyUp share a flag so that the back key steps through web history before it closes the
 * activity.
 */
package com.hs.zhidao_homepager;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.google.gson.Gson;
import com.hs.base.BaseActivity;
import com.hs.utils.UserUtils;

/**
 * 类描述：新手引导
 */

public class NewUserGuideActivity extends BaseActivity {

    private WebSettings settings;
    private RelativeLayout top;
    private TextView title;
    private ImageView iv_back;
    /**
     * The page sends messages to the app under this handler name; they are dispatched by their
     * type field in initData.
     */
    private static final String mBridgeReceiveHandlerName = "haier.webbridge.receivehandler";
    /**
     * Used in both directions: the app answers the page under this name, and the back button calls
     * the page under it.
     */
    private static final String handlerName = "haier.webbridge.sendhandler";
    private static final String sendTypeName = "haier.webbridge.newDirection";
    private static final String reciveType = "haier.webbridge.toInviteCodeView";
    private static final String pkResult = "haier.webbridge.winOrlosetoapp";
    private static final String cancelType = "haier.webbridge.cancelMatchtoapp";
    private static final String shareImage = "https://h5.example/community/images/pk/hotimg2.png";
    private static final String shareBaseUrl = "https://h5.example/community/pkwx/sharepkresult.html";
    /**
     * Net win count for this screen: each "1" result adds one and each "0" subtracts one. Two wins
     * and one loss give 1.
     */
    private int isWin = 0;
    private String shareUrl = shareBaseUrl;
    private static final String shareType = "haier.webbridge.shareResulttoapp";
    private BridgeWebView mWebview;

    private static final String h5Url = "https://h5.example/community/";
    /**
     * Set by onKeyDown when the back key went back in web history, so the matching onKeyUp does
     * not also finish the activity.
     */
    private boolean mWebBackHandled = false;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_user_guide;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // initView must run first, since initData dereferences mWebview.
        initView();
        initData();
    }

    private void initData() {

        settings = mWebview.getSettings();
        settings.setDomStorageEnabled(true);//true:允许使用localStorage
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true); //设置允许运行js脚本
        settings.setSupportMultipleWindows(false);//不支持多窗口
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(false);//不显示webview缩放按钮
        //设置编码格式
        settings.setDefaultTextEncodingName("utf-8");
        //设置WebView的缓存模式
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        mWebview.setDefaultHandler(new DefaultHandler());
        mWebview.setWebChromeClient(new WebChromeClient(){
            // The longer overloads forward to the one-argument version, which only logs and does
            // nothing with uploadMsg.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }
            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                Log.d("ss","sss");
            }
        });
        try {
            String url = getIntent().getStringExtra("url");
            // getStringExtra returns null when the extra is absent, and isH5Url rejects null and
            // empty, so nothing is loaded in that case.
            if (isH5Url(url)) {
                mWebview.loadUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mWebview.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                function.onCallBack("dddd");
            }
        });
        mWebview.registerHandler(mBridgeReceiveHandlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The page gets its reply before the message is parsed. Gson returns null for null
                // or empty input, and that is why every branch checks bean.
                function.onCallBack("dddd");
                Gson gson = new Gson();
                WebSendBean bean = gson.fromJson(data, WebSendBean.class);
                if (bean != null && cancelType.equals(bean.getType())) {
                    finish();
                } else if (bean != null && reciveType.equals(bean.getType())) {
                    Intent CouponIntent = new Intent();
                    CouponIntent.setAction("com.hs.emigrated.invite");
                    startActivity(CouponIntent);
                } else if (bean != null && shareType.equals(bean.getType())) {
                    // Builds the share link by adding the match id, current user id, platform=0
                    // and opponent id as query parameters to the base page.
                    shareUrl = shareBaseUrl + "?matchingId=" + bean.getData().getMatchingId()+"&userId="+ UserUtils.userId()+"&platform=0&userIdOther="+bean.getData().getUserIdOther();
                    ShareHelper.shareAll(NewUserGuideActivity.this, "无敌是多么寂寞，我在头脑对决中获得了" + bean.getData().getScore() + "分，赶快来和我较量一番！", "我正在馨小厨进行知识问答挑战", shareImage, shareUrl);
                } else if (bean != null && pkResult.equals(bean.getType())) {
                    // "2" falls through without changing the counter, but the result is still
                    // attached and set below.
                    if ("0".equals(bean.getData().getResult())) {
                        isWin--;
                    } else if ("1".equals(bean.getData().getResult())) {
                        isWin++;
                    } else if ("2".equals(bean.getData().getResult())) {

                    }
                    Intent intent = getIntent();
                    intent.putExtra("result", isWin);
                    // The counter is written back into the launching intent under "result" with
                    // result code 3, and the caller receives it once this activity finishes.
                    setResult(3, intent);
                }
            }
        });
    }

    /**
     * Accepts a URL only when its scheme and host equal those of h5Url, ignoring case. Path and
     * port are not compared, and a URL with the http scheme on the same host is rejected.
     */
    private boolean isH5Url(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        Uri base = Uri.parse(h5Url);
        return base.getScheme().equalsIgnoreCase(uri.getScheme())
                && base.getHost().equalsIgnoreCase(uri.getHost());
    }

    private void initView() {
        top= (RelativeLayout) findViewById(R.id.top);
        title= (TextView) findViewById(R.id.title);
        iv_back= (ImageView) findViewById(R.id.iv_back);

        mWebview = (BridgeWebView) findViewById(R.id.webview);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tells the page the user is leaving by sending a message of type sendTypeName.
                // finish() follows right after, without waiting for the reply, which is only
                // logged.
                WebSendBean bean = new WebSendBean();
                bean.setType(sendTypeName);
                Gson gson = new Gson();
                String response = gson.toJson(bean);
                mWebview.callHandler(handlerName, response, new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        Log.d("s",data);
                    }
                });
                finish();

            }
        });

        String currPage = getIntent().getStringExtra("currPage");
        // Only "newUserGuide" and "pk" restyle the header; any other value keeps the layout's
        // defaults.
        if (!TextUtils.isEmpty(currPage)){
            if ("newUserGuide".equals(currPage)){
                top.setBackgroundColor(Color.parseColor("#529df9"));
                title.setText("新手问答");
                title.setTextColor(Color.parseColor("#ffffff"));
            }else  if ("pk".equals(currPage)){
                top.setBackgroundColor(Color.parseColor("#7DD3FF"));
                title.setText("对战");
                title.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }
    
    /**
     * 通过拦截返回键的方法，实现返回前个页面, 而非直接销毁activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back press is consumed here only while web history exists; the flag lets onKeyUp
        // recognise it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebBackHandled = true;
            mWebview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieManager cookieManager = CookieManager.getInstance();
        // removeAllCookies exists only from API 21, so older devices skip cookie removal. The
        // completion callback ignores its result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean aBoolean) {
                }
            });
        }
        mWebview.setWebChromeClient(null);
        mWebview.setWebViewClient(null);
        // settings was assigned in initData during setup, so it is set by the time this runs.
        settings.setJavaScriptEnabled(false);
        mWebview.clearCache(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                // Back releases that followed a web-history step are swallowed. Any other back
                // release finishes the activity directly instead of going through super.onKeyUp.
                if (mWebBackHandled) {
                    mWebBackHandled = false;
                    return true;
                }
                finish();
                return false;
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Adds nothing to BridgeWebViewClient beyond passing the view to its constructor.
     */
    class MyWebViewClient extends BridgeWebViewClient {

        public MyWebViewClient(BridgeWebView webView) {
            super(webView);
        }
    }
}
