/*
 * Wraps a JS bridge web view with fixed settings and its own page and browser clients, and reports
 * page events to one optional OnReceivedListener and scroll changes to one optional
 * OnScrollListener. The one- and two-argument constructors delegate to the three-argument one,
 * which runs init to turn on JavaScript, block mixed content on API 21 and above, and install both
 * clients. Every callback checks its listener field for null on each call, so listeners can be set
 * or replaced at any time after construction.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.growingio.android.sdk.agent.VdsAgent;
import com.smart.haier.zhenwei.utils.NetWorkUtils;

/**
 * BridgeWebView封装
 */
public class JsWebView extends BridgeWebView {
    private OnReceivedListener mOnReceivedListener;
    /**
     * Extends the bridge's own client so the superclass still gets first say over bridge URLs
     * before the handling here.
     */
    WebViewClient webViewClient = new BridgeWebViewClient(this) {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // When the bridge does not claim the URL, it is loaded in this same view through
            // VdsAgent and true is returned, so navigation stays inside this view.
            boolean status = super.shouldOverrideUrlLoading(view, url);
            if (!status) {
                if (!(view instanceof View)) {
                    view.loadUrl(url);
                } else {
                    VdsAgent.loadUrl((View) view, url);
                }
                status = true;
            }
            return status;
        }


        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            if (mOnReceivedListener != null) {
                mOnReceivedListener.onReceivedError();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown over a failed
            // secure connection; the listener is told only afterwards.
            handler.cancel();
            if (mOnReceivedListener != null) {
                mOnReceivedListener.onReceivedSslError();
            }
        }
    };

    WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // Progress is forwarded only while the device reports a network connection, so loads
            // made offline report no progress to the listener.
            if (NetWorkUtils.isConnected(getContext())) {
                if (mOnReceivedListener != null) {
                    mOnReceivedListener.onProgressChanged(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            if (mOnReceivedListener != null) {
                mOnReceivedListener.onReceivedTitle(title);
            }
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
            if (mOnReceivedListener != null) {
                mOnReceivedListener.onReceivedIcon(icon);
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // The dialog cannot be dismissed without a choice: OK grants the origin and Cancel
            // denies it, and the final false in both calls means the choice is not remembered.
            new AlertDialog.Builder(getContext())
                    .setMessage(origin)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, true, false);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            callback.invoke(origin, false, false);
                        }
                    })
                    .show();
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }

        @Override
        public boolean onCreateWindow(final WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            // The transport for the new window is given this same view, so content meant for a new
            // window loads in the requesting view; returning true tells the system a window was
            // supplied.
            WebViewTransport transport = (WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    };

    public JsWebView(Context context) {
        this(context, null);
    }

    public JsWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private Context mContext;

    public JsWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    private void init() {
        final WebSettings mSettings = getSettings();
        // 不加载Https & Http 混合内容
        if (Build.VERSION.SDK_INT >= 21) {
            //禁止混合模式
            mSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        // 设置支持 JavaScript 脚本
        mSettings.setJavaScriptEnabled(true);
        WebChromeClient client = webChromeClient;
        // The chrome client is registered through VdsAgent with this view cast to WebView,
        // otherwise directly through setWebChromeClient.
        if (!(this instanceof WebView)) {
            setWebChromeClient(client);
        } else {
            WebView webView = (WebView) this;
            VdsAgent.setWebChromeClient(webView, client);
        }

        //  WebViewClient
        setWebViewClient(webViewClient);
    }

    /**
     * Turns off multiple-window support while letting scripts open windows without a user gesture;
     * init does not call it.
     */
    private void newWin(WebSettings mSettings) {
        // 不支持多窗口
        mSettings.setSupportMultipleWindows(false);
        // 支持通过JS打开新窗口
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 缓存设置
     */
    private void saveData(WebSettings webSettings) {
        // Online, the cache follows normal HTTP rules; offline, any cached copy is used even if
        // stale, with the network only as a fallback.
        if (NetWorkUtils.isConnected(mContext)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // DOM storage, database storage and the app cache are enabled, and the app cache lives in
        // the cache directory of the context given to the constructor.
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        String appCachePath = mContext.getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCachePath);
    }
    /**
     * 设置接收监听
     */
    public void setOnReceivedListener(OnReceivedListener mOnReceivedListener) {
        // Only one listener is kept: a new call replaces the old one, and null stops all page
        // callbacks.
        this.mOnReceivedListener = mOnReceivedListener;
    }

    /**
     * 接收监听
     */
    public interface OnReceivedListener {
        // 接收 Http 错误
        void onReceivedError();

        // 接收 Https 错误
        void onReceivedSslError();

        // 标题
        void onReceivedTitle(String title);

        // 图标
        void onReceivedIcon(Bitmap icon);

        // 进度条
        void onProgressChanged(int newProgress);
    }



    /**
     * 滚动监听回调
     */
    public interface  OnScrollListener {
        // 滑动监听
        void onScroll(int x, int y, int oldX, int oldY);
    }
    /**
     * Null until set; onScrollChanged skips the callback while it is null.
     */
    private  OnScrollListener onScrollListener = null;
    /**
     * 设置滑动监听
     */
    public  void setOnScrollListener(OnScrollListener scrollListener) {

        this.onScrollListener = scrollListener;
    }

    /**
     * 滑动时回调监听
     */

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        // The superclass runs first so the web view's own scroll handling still happens, then the
        // listener gets the new and old offsets in that order.
        super.onScrollChanged(x, y, oldX, oldY);
        if (onScrollListener != null){
            onScrollListener.onScroll(x, y, oldX, oldY);
        }
    }

}
