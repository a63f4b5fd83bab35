package com.hs.shop.index.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on that reports title, icon, progress and load errors to an
 * OnReceivedListener. A WebViewClient set by the page replaces the error reporting.
 */
public class Html5NewWebView extends WebView {

    private OnReceivedListener mListener;

    public Html5NewWebView(Context context) {
        super(context);
        init();
    }

    public Html5NewWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public Html5NewWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (mListener != null) {
                    mListener.onReceivedTitle(title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (mListener != null) {
                    mListener.onReceivedIcon(icon);
                }
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (mListener != null) {
                    mListener.onProgressChanged(newProgress);
                }
            }
        });
        setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                if (mListener != null && request.isForMainFrame()) {
                    mListener.onReceivedError();
                }
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
                if (mListener != null) {
                    mListener.onReceivedSslError();
                }
            }
        });
    }

    public void setOnReceivedListener(OnReceivedListener listener) {
        mListener = listener;
    }

    public interface OnReceivedListener {
        void onReceivedTitle(String title);

        void onReceivedIcon(Bitmap icon);

        void onReceivedError();

        void onReceivedSslError();

        void onProgressChanged(int newProgress);
    }
}
