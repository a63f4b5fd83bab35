/*
 * Displays the URL passed in the "url" extra inside a WebView that is created in code and added to
 * the web_container frame. URLs ending in .png or .jpg are wrapped in a one-image page, and
 * getNewContent stretches that image to full width. Pages ending in .html and any other URL are
 * loaded directly. The WebViewClient and WebChromeClient are static and shared by every instance.
 * The activity itself is exposed to page scripts as "zhenwei" on API 17 and later.
 */
package com.smart.haier.zhenwei.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.growingio.android.sdk.agent.VdsAgent;
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.utils.Utils;

import java.lang.ref.WeakReference;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class BannerActivity extends BaseActivity {
    private String mUrl;
    private FrameLayout mFrameLayout;
    private ImageView mImgMain;
    private String html;
    private WebView mWebView;
    /**
     * Returning true after loadUrl keeps every followed link inside this same WebView instead of
     * passing it to another app; load errors are silently ignored.
     */
    private static WebViewClient sWebViewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String str) {
            webView.loadUrl(str);
            return true;
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
        }
    };
    /**
     * Being static and nested, it holds no activity reference; its progress bar is kept only
     * through a WeakReference.
     */
    private static MyWebChromeClient sWebChromeClient = new MyWebChromeClient();


    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context,
                BannerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_zhenwei);
        mFrameLayout = (FrameLayout) findViewById(R.id.web_container);
        mImgMain = (ImageView) findViewById(R.id.img_main);
        mUrl = getIntent().getStringExtra("url");
        // html is set only for image URLs and read only in the image branch of initWebView; for
        // example, a URL ending in .jpg becomes the page <img src=URL>.
        if (mUrl.endsWith(".png") || mUrl.endsWith(".jpg"))
            html = "<img src=" + mUrl + ">";
        initWebView();
        mFrameLayout.addView(this.mWebView);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        // getSystemService("window") is the same lookup as Context.WINDOW_SERVICE and returns the
        // WindowManager.
        Utils.setConfigCallback((WindowManager) this.getApplicationContext().getSystemService("window"));
        this.mWebView = new WebView(this);
        this.mWebView.setHorizontalScrollBarEnabled(false);
        this.mWebView.setVerticalScrollBarEnabled(false);
        this.mWebView.getSettings().setJavaScriptEnabled(true);
        this.mWebView.setWebViewClient(sWebViewClient);
        // Passing null stores a WeakReference to null, so onProgressChanged finds no bar and no
        // progress is shown for this screen.
        sWebChromeClient.setProgressBar(null);
        VdsAgent.setWebChromeClient(this.mWebView, sWebChromeClient);
        // JELLY_BEAN_MR1 is API 17; on older versions no script interface is added.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            this.mWebView.addJavascriptInterface(this, "zhenwei");
        }
        // An empty URL loads nothing and leaves the WebView blank.
        if (!TextUtils.isEmpty(this.mUrl))
            if (this.mUrl.endsWith(".html")) {
                VdsAgent.loadUrl(mWebView, this.mUrl);
            } else if (this.mUrl.endsWith(".png") || mUrl.endsWith(".jpg")) {
                // The rewritten markup is loaded as UTF-8 text/html with no base URL, so the img
                // src only resolves when mUrl is absolute.
                mWebView.loadDataWithBaseURL(null, getNewContent(html), "text/html", "utf-8", null);
            } else {
                VdsAgent.loadUrl(mWebView, this.mUrl);
            }

    }

    /**
     * 处理H5 的图片是以原图展示的问题
     *
     * @param htmltext 原先请求到的html
     * @return 修改完成的HTML
     */
    private String getNewContent(String htmltext) {
        // Jsoup wraps the fragment in a full html/head/body document. Each img then gets
        // width="100%" and height="auto", so it fills the screen width and keeps its aspect ratio.
        Document doc = Jsoup.parse(htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {

            element.attr("width", "100%").attr("height", "auto");
        }
        Log.d("VACK", doc.toString());
        return doc.toString();
    }

    private static class MyWebChromeClient extends WebChromeClient {
        private WeakReference<ProgressBar> mWeakReference;

        MyWebChromeClient() {
        }

        public void setProgressBar(ProgressBar progressBar) {
            this.mWeakReference = new WeakReference(progressBar);
        }

        /**
         * Progress i runs from 0 to 100 and the bar is hidden at 100; nothing happens when no bar
         * was set or it has been garbage-collected.
         */
        public void onProgressChanged(WebView webView, int i) {
            super.onProgressChanged(webView, i);
            if (this.mWeakReference != null) {
                ProgressBar progressBar = this.mWeakReference.get();
                if (progressBar != null) {
                    progressBar.setProgress(i);
                    if (i >= 100) {
                        progressBar.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
