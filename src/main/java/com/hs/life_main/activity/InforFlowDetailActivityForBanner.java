/*
 * Displays one external page in a WebView for a banner entry, reading the URL from the Intent's
 * "outUrl" extra and a fallback heading from "title". It is set up like the plain detail page,
 * with a wide viewport added. initView must run before initData, which configures the views it
 * finds. MyWebViewClient cancels every navigation the page starts and replaces the heading with
 * the page's own title when loading ends. The back key walks WebView history first. onDestroy
 * wipes cookies and cache and detaches the WebView before destroying it.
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

public class InforFlowDetailActivityForBanner extends BaseActivity {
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
        // Stored in a field so onDestroy can switch JavaScript off through the same settings
        // object.
        settings = mWebview.getSettings();
        // 设置排版方式
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // A wide viewport lets a page's viewport meta tag set the layout width instead of the
        // WebView's own width.
        settings.setUseWideViewPort(true);//设为使用广域窗口
        settings.setSupportZoom(false);//禁止缩放功能
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        //支持javascript
        settings.setJavaScriptEnabled(true);

        settings.setSupportMultipleWindows(false);
        // This call replaces the setSupportZoom(false) above, so zoom support ends up enabled,
        // with built-in zoom controls turned off on the next line.
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(false);

        settings.setDefaultTextEncodingName("utf-8");

        // No cache mode means each opening reloads from the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Only API 21 and later have setMixedContentMode. There, HTTP resources inside an
            // HTTPS page are refused.
            mWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 页面内的跳转全部被拦截，只显示传入的链接
        mWebview.setWebViewClient(new MyWebViewClient());
        // A missing extra comes back as null. A null title shows an empty heading until the page's
        // title arrives.
        String outUrl = getIntent().getStringExtra("outUrl");
        String classTitle = getIntent().getStringExtra("title");
        WebView webView = mWebview;
        // A non-null WebView is always a View, so the URL is loaded through VdsAgent.loadUrl.
        if(webView instanceof View){
            VdsAgent.loadUrl((View) webView,outUrl);
        }else {
            webView.loadUrl(outUrl);
        }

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
                InforFlowDetailActivityForBanner.this.finish();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When canGoBack is false, the key goes to the activity's default handling instead of the
        // WebView.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebview.canGoBack()) {
            mWebview.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, final String url) {
            // true cancels any navigation the page triggers, such as link taps. The initial
            // loadUrl call does not come through here and still loads.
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
        CookieManager cookieManager = CookieManager.getInstance();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // removeAllCookies is asynchronous, and its result is discarded by the empty callback.
            // Older APIs keep their cookies.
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
        // Clients go first and JavaScript is disabled before clearCache(true) removes disk files
        // too. The view leaves its parent before destroy() is called.
        mWebview.setWebViewClient(null);
        settings.setJavaScriptEnabled(false);
        mWebview.clearCache(true);
        if (mWebview.getParent() instanceof ViewGroup) {
            ((ViewGroup) mWebview.getParent()).removeView(mWebview);
        }
        mWebview.destroy();
    }


}
