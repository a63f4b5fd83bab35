/*
 * Shows one external page in a WebView. It takes the URL and a fallback heading from the launching
 * Intent's "outUrl" and "title" extras. setup calls initView before initData, because initData
 * uses the mWebview and tvTitle fields that initView looks up. MyWebViewClient cancels every
 * navigation the page starts, so only the passed URL is ever shown, and it swaps in the page's own
 * title once loading ends. The back key steps through WebView history when there is any. onDestroy
 * clears cookies, cache and clients before destroying the WebView.
 */
package com.hs.life_main.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.BaseActivity;
import com.hs.life_main.R;

public class InforFlowDetailActivity extends BaseActivity {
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

    private void initData() {
        // settings is kept in a field because onDestroy uses it again to turn JavaScript off.
        settings = mWebview.getSettings();
        // 设置排版方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        //支持javascript
        settings.setJavaScriptEnabled(true);

        settings.setSupportMultipleWindows(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        settings.setDefaultTextEncodingName("utf-8");

        // LOAD_NO_CACHE makes every opening fetch the page from the network instead of a stored
        // copy.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists from API 21, so older devices keep their default. On
            // newer ones an HTTPS page may not load HTTP resources.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 页面内的跳转全部被拦截，只显示传入的链接
        mWebview.setWebViewClient(new MyWebViewClient());
        // getStringExtra returns null for a missing extra. A null title leaves the heading empty
        // until onPageFinished supplies one.
        String outUrl = getIntent().getStringExtra("outUrl");
        String classTitle = getIntent().getStringExtra("title");
        // A non-null WebView is always a View, so the load goes through VdsAgent.loadUrl rather
        // than straight to the WebView.
        WebView webView = mWebview;
        if(webView instanceof View){
            VdsAgent.loadUrl((View) webView,outUrl);
        }else {
            webView.loadUrl(outUrl);
        }

        // loadUrl returns before the page loads, so this Intent title shows first and
        // onPageFinished may replace it later.
        tvTitle.setText(classTitle);
    }

    private void initView() {
        mWebview = ((WebView) findViewById(R.id.webview));
        tvTitle = (TextView) findViewById(R.id.title);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                InforFlowDetailActivity.this.finish();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // History is popped only when canGoBack is true. Otherwise the key falls through to the
        // activity's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // Returning true cancels every navigation the page itself starts, such as a tapped
            // link. The loadUrl call in initData does not pass through this method, so it still
            // loads.
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            String haxTitle = view.getTitle();
            if(!TextUtils.isEmpty(haxTitle)){
                if(!haxTitle.contains("http")){
                    tvTitle.setText(haxTitle);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // removeAllCookies runs asynchronously, and the empty callback ignores its result. Below
        // API 21 cookies are left untouched.
        CookieManager cookieManager = CookieManager.getInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeAllCookies(new ValueCallback<Boolean>() {
                @Override
                public void onReceiveValue(Boolean value) {
                }
            });
        }
        WebView webView = mWebview;
        if(webView instanceof WebView){
            VdsAgent.setWebChromeClient(webView,null);
        }else {
            webView.setWebChromeClient(null);
        }
        // Clients are detached and JavaScript disabled before clearCache(true), which also deletes
        // disk cache files. The WebView is removed from its parent before destroy() so it is no
        // longer attached when destroyed.
        mWebview.setWebViewClient(null);
        settings.setJavaScriptEnabled(false);
        mWebview.clearCache(true);
        if (mWebview.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
        }
        mWebview.destroy();
    }


}
