package com.galdarix.uhome.appliance.newVersion.util;

import android.app.Activity;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * activity 中 WebView 的辅助类：把加载进度和 404 页面交给监听者（fragment 用 WebViewHelper）
 */
public class NewWebViewHelper {

    private final Activity mContext;
    private InterceptWebViewUrlListener mLisenter;
    private WebView404Listener webView404Listener;

    public NewWebViewHelper(Activity mContext) {
        this.mContext = mContext;
    }

    public interface InterceptWebViewUrlListener {
        void onProgressChanged(String url, int newProgress);
    }

    public interface WebView404Listener {
        void onNotFoundPage(String title404);
    }

    public void setWebViewClientListener(InterceptWebViewUrlListener mLisenter, WebView404Listener webView404Listener) {
        this.mLisenter = mLisenter;
        this.webView404Listener = webView404Listener;
    }

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // 标题含 404 时视为页面不存在
            if (title != null && title.contains("404")) {
                view.stopLoading();
                if (webView404Listener != null) {
                    webView404Listener.onNotFoundPage(title);
                }
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (view != null && view.getUrl() != null && mLisenter != null) {
                mLisenter.onProgressChanged(view.getUrl(), newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    };
}
