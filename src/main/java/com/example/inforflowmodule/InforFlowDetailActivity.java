/*
 * Shows a single web page whose URL and title arrive as Intent extras. The page loads only when
 * the URL is http or https. setup runs initView before initData because initData configures the
 * WebView that initView finds. Link taps inside the page are swallowed by the WebViewClient, and
 * the back key steps through WebView history before it closes the screen. onDestroy clears
 * cookies, cache and clients, detaches the WebView and then destroys it.
 */
package com.example.inforflowmodule;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.BaseActivity;

public class InforFlowDetailActivity extends BaseActivity{

    private WebView mWebview;
    private WebSettings settings;
    private TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_infor_fow_detail;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    /**
     * Must run after initView, since it dereferences mWebview and tvTitle; it also fills the
     * settings field that onDestroy later uses.
     */
    private void initData() {
        settings = mWebview.getSettings();
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        // Every load goes to the network, so a reopened article never shows a stale cached copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // setMixedContentMode exists only from API 21, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        mWebview.setWebViewClient(new MyWebViewClient());
        String outUrl = getIntent().getStringExtra("outUrl");
        String title = getIntent().getStringExtra("title");
        // isNetworkUrl is false for null and for any non-http(s) scheme, so a missing or odd URL
        // leaves the page blank while the title is still shown.
        if (URLUtil.isNetworkUrl(outUrl)) {
            VdsAgent.loadUrl(mWebview,outUrl);
        }
        tvTitle.setText(title);
    }

    private void initView() {
        mWebview = (WebView) findViewById(R.id.webview);
        tvTitle = (TextView) findViewById(R.id.title);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first pops WebView history; only when no earlier page exists does the key fall
        // through and finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebview.canGoBack()) {
            mWebview.goBack();//返回上个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returning true tells the WebView that the host has handled the URL, and because nothing else
     * is done here, tapped links go nowhere.
     */
    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Block all further navigation inside the page
            return true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CookieManager instance = CookieManager.getInstance();
        // removeAllCookies is available only from API 21, so on older versions the cookies outlive
        // this screen.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            instance.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {

                }
            });
        }
        VdsAgent.setWebChromeClient(mWebview,null);
        mWebview.setWebViewClient(null);
        settings.setJavaScriptEnabled(false);
        mWebview.clearCache(true);
        // The WebView is taken out of its parent before destroy, so the view tree no longer holds
        // a view that has been torn down.
        if (mWebview.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
        }
        mWebview.destroy();
    }
}
