/*
 * Shows the user's own community subjects in a web page inside BaseWebActivity, with the URL built
 * from the userId and phone intent extras. initView reads the extras and hides the native title
 * bar, setWebViewLoadUrl appends them to path and stores the result in mUrl, and getWebViewClient
 * supplies myWebViewClient, which takes over every link the page opens. Video-post links start the
 * video player, and detail links start the detail screen and set isOpenDetail so that onResume
 * reloads the page once on return. Plain http links load in the same WebView, and onDestroy
 * detaches and destroys it.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.mymanage;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.newVersion.base.BaseWebActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video.InformationFlowVideoActivity;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.wifi.WifiUtil;

public class MySubjectActivity extends BaseWebActivity {
    private static final String TAG = "MySubjectActivity";
    Context mContext;

    /**
     * Empty unless the matching intent extra is non-null and non-empty; sent as-is in the page
     * query string.
     */
    String userId = "";
    String phone = "";

    String path = "https://api.example/community/mysubject.html";

    /**
     * Set when a detail screen is launched from the page; onResume clears it and reloads, so the
     * page is fetched again once per return from a detail screen.
     */
    boolean isOpenDetail = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void setTitle() {

    }

    @Override
    protected void setImage() {

    }

    @Override
    protected void initView() {
        layoutTitle.setVisibility(View.GONE);
        mContext = this;
        // Each extra is read again for the check; a null or empty extra leaves the default empty
        // string in place.
        if (getIntent().getStringExtra("userId") != null && !"".equals(getIntent().getStringExtra("userId")))
            userId = getIntent().getStringExtra("userId");
        if (getIntent().getStringExtra("phone") != null && !"".equals(getIntent().getStringExtra("phone")))
            phone = getIntent().getStringExtra("phone");

        // Pull-to-refresh is turned off and its listener does nothing, so the page only reloads
        // through onResume or link handling.
        myFresh.setEnabled(false);
        myFresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {


            }
        });
    }

    @Override
    protected void setWebViewLoadUrl() {
        // Appends to path rather than rebuilding it, e.g. userId u1 and phone p1 give
        // ...mysubject.html?userId=u1&phoneNumber=p1#.
        path += "?userId=" + userId + "&phoneNumber=" + phone + "#";
        mUrl = path;
    }

    @Override
    protected WebViewClient getWebViewClient() {
        return myWebViewClient;
    }

    @Override
    protected void setInterceptWebViewUrl(String url, int length) {
        LogUtil.e(TAG, "setInterceptWebViewUrl--url:" + url);


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (isOpenDetail) {
            isOpenDetail = false;
            webView.reload();
        }
    }

    /**
     * 显示详情标题
     */
    private void showDetailTitle() {
        layoutTitle.setVisibility(View.VISIBLE);
        imgBack.setVisibility(View.VISIBLE);
        tvTitle.setText("详情");
        refreshWeb.setVisibility(View.GONE);
    }


    public WebViewClient myWebViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            Log.e(TAG, "onLoadResource: " + url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            Log.d(TAG, "onPageStarted: " + url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.e(TAG, "onPageFinished--url:" + url);
            // Stops any refresh spinner once a page finishes.
            myFresh.setRefreshing(false);

        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            super.shouldOverrideUrlLoading(view, url);
            LogUtil.e(TAG, "shouldOverrideUrlLoading--url:" + url);
            // Hides the error panel before each navigation; onReceivedError may show it again if
            // the load fails while offline.
            errorShow.setVisibility(View.GONE);

            // Every URL is recorded in loadHistoryUrls, including ones handed to native screens.
            loadHistoryUrls.add(url);
            // Non-http(s) schemes skip all branches, and because the method returns true they
            // never load.
            if (url != null && (url.startsWith("http:") || url.startsWith("https:"))) {
                if (url.contains("videopost=1")) {
                    //视频帖子
                    try {
                        // Takes the text after the first id= up to the next & or the end, e.g.
                        // ...?videopost=1&id=42&t=1 gives 42; a value parseInt rejects is printed
                        // and no screen opens.
                        int start = url.indexOf("id=");
                        int end = url.indexOf("&", start);
                        if (end < 0) {
                            end = url.length();
                        }
                        int subjectid = Integer.parseInt(url.substring(start + 3, end));
                        //跳转到视频播放页面
                        InformationFlowVideoActivity.startActivity(mContext, subjectid, 0);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                } else if (url.contains("ndetail") && Uri.parse(url).getQueryParameter("id") != null) {
                    //跳转详情
                    isOpenDetail = true;
                    long subjectId = Long.valueOf(Uri.parse(url).getQueryParameter("id"));

                    Intent intent = new Intent();
                    // The implicit action alone picks the target, because component and selector
                    // are both cleared.
                    intent.setAction("com.galdarix.detail");
                    // The detail screen gets the query id after integer division by 10, e.g.
                    // id=1234 sends 123.
                    intent.putExtra("subject_id", subjectId / 10);
                    intent.putExtra("from", "nofooterMessage");
                    intent.setComponent(null);
                    intent.setSelector(null);

                    mContext.startActivity(intent);
                } else if (url.startsWith("http:")) {
                    // Only http: links reach here, so https links that are neither video nor
                    // detail posts are not loaded; the VdsAgent branch is taken whenever webView
                    // is a View.
                    if (!(webView instanceof View)) {
                        webView.loadUrl(url);
                    } else {
                        VdsAgent.loadUrl((View) webView, url);
                    }
                }
            }
            return true;//屏蔽所有连接
        }

        //错误页面的处理
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError: failingUrl = " + failingUrl + " , " + description);
            // The error panel appears only when the device has no network; failures while online
            // leave the page as the WebView rendered it.
            if (!WifiUtil.isNetworkAvailable(mContext)) {
                errorShow.setVisibility(View.VISIBLE);
            }


        }


        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        // On API 23 and later the platform calls this overload; it converts the request and error
        // into the four-argument form so both paths share one handler.
        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    };

    @Override
    public void onDestroy() {
        if (webView != null) {
            // Detaches the WebView from myFresh before destroying it, and nulling the field makes
            // the null check skip a second teardown; super.onDestroy runs last.
            myFresh.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

}
