/*
 * Shows one web page, passed in the "url" extra, inside a WebView with a title bar, a top progress
 * bar, pull-to-refresh and an error text that also works as a retry button. setup reads the URL
 * and then initWebView binds the views and starts the load. After that, the view's
 * OnReceivedListener callbacks drive the progress bar and, through finishOperation, decide whether
 * the error text shows. The isContinue flag is shared by the progress callback, the refresh
 * listener and the retry click: reaching 100% sets it, and each reload clears it so the next
 * load's progress is drawn again.
 */
package com.hs.shop.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.BaseActivity;
import com.hs.shop.index.utils.HProgressBarLoading;
import com.hs.shop.index.utils.Html5NewWebView;
import com.hs.shop.index.utils.NetWorkUtils;

public class WebViewActivity extends BaseActivity implements Html5NewWebView.OnReceivedListener {

    /**
     * URL to load, read from the "url" extra; it is null when the extra is absent.
     */
    private String mUrl;
    private RelativeLayout mRootView;
    private ImageView mImgBack;
    private ImageView mImgFinish;
    private TextView mTextError;
    private Html5NewWebView mWebView;
    private TextView mTextTitle;
    private HProgressBarLoading mTopProgress; //头顶的进度条
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private boolean isContinue = false; //加载完成后忽略后续的进度回调

    /**
     * The extra key "url" must match the key that handleIntent reads.
     */
    public static void startActivity(Context context, String url){
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);

    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        // The URL must be read before initWebView, because initWebView loads mUrl at once.
        handleIntent(getIntent());
        initWebView();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.webview_zhenwei_shop;
    }


    private void handleIntent(Intent intent) {
        mUrl = intent.getStringExtra("url");
    }



    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        mRootView = (RelativeLayout) findViewById(R.id.root_view_wzs);
        mImgBack = (ImageView) findViewById(R.id.back_wzs);
        mImgFinish = (ImageView) findViewById(R.id.img_finish_wzs);
        mTextError = (TextView) findViewById(R.id.text_error_wzs);
        mTextTitle = (TextView) findViewById(R.id.text_title_wzs);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout_wzs);
        mWebView = (Html5NewWebView) findViewById(R.id.hs_webview_wzs);
        mTopProgress = (HProgressBarLoading) findViewById(R.id.top_progress_wzs);

        //开启DOM storage
        mWebView.getSettings().setDomStorageEnabled(true);

        mImgBack.setSelected(true);
        mImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    goBack();
                }
        });
        mImgFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        // The swipe spinner is stopped at once because the top bar shows progress instead; when
        // offline, the page area is hidden and the error state is shown without trying a load.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared so that onProgressChanged draws progress again for this reload.
                isContinue = false;
                mSwipeRefreshLayout.setRefreshing(false);
                if(NetWorkUtils.isConnected(getApplicationContext())) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mWebView.reload();
                }else {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    finishOperation(false);
                }
            }
        });

        mWebView.setOnReceivedListener(this);
        // Page scripts can call JsObject's annotated methods under the JavaScript name "jsObj".
        mWebView.addJavascriptInterface(new JsObject(), "jsObj");
        VdsAgent.loadUrl(mWebView, mUrl);
        mWebView.setWebViewClient(webViewClient);
    }

    //Js获取Android方法
    class JsObject {
        @JavascriptInterface
        public String locationId() {
            return "locationId9";
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                goBack();
                return true;
            default:
                return super.onKeyDown(keyCode,event);
        }
    }
    /**
     * Shared by the back icon and the back key: it steps back one page while the WebView has
     * history and otherwise closes the activity.
     */
    private void goBack() {
        if(mWebView.canGoBack()) {
            mWebView.goBack();
        }else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mWebView != null) {
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
            mRootView.removeView(mWebView);

            mWebView = null;
        }
    }

    @Override
    public void onReceivedTitle(String title) {
        mTextTitle.setText(title);
    }

    @Override
    public void onReceivedIcon(Bitmap icon) {

    }

    @Override
    public void onReceivedError() {
        errorOperation();
    }

    @Override
    public void onReceivedSslError() {
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if(isContinue) return;

        // The bar must be made visible again because hideProgressWithAnim leaves it INVISIBLE
        // after every finished load.
        if(View.INVISIBLE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
        }
        if(newProgress >= 80) {
            if(newProgress == 100) {
                mTopProgress.setCurProgress(100, 500, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation(true);
                    }
                });
                isContinue = true;
            }else {
                mTopProgress.setCurProgress(100, 3000, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation(true);
                    }
                });
            }
        }else {
            mTopProgress.setNormalProgress(newProgress);
        }
    }

    /**
     * Runs a short progress sequence on error: the bar animates to 40 over 1000 ms, then to 100
     * over 500 ms, and only then calls finishOperation(false). The page area is hidden first, so
     * only the bar and the error text remain.
     */
    private void errorOperation() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        if(View.INVISIBLE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
        }
        mTopProgress.setCurProgress(40, 1000, new HProgressBarLoading.OnEndListener() {
            @Override
            public void onEnd() {
                mTopProgress.setCurProgress(100, 500, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        finishOperation(false);
                    }
                });
            }
        });
    }

    //最后刷新页面（要么结果为success要么为error2种情况）
    private void finishOperation(boolean isSuccess){
        mTopProgress.setNormalProgress(100);
        if(NetWorkUtils.isConnected(this)){
            mTextError.setText("加载失败，点击重试");
        }else {
            mTextError.setText("请检查网络后，点击重试");
        }
        mTextError.setVisibility(isSuccess ? View.GONE : View.VISIBLE);

        mTextError.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                isContinue = false;
                mTextError.setVisibility(View.GONE);
                if(NetWorkUtils.isConnected(getApplicationContext())) {
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mWebView.reload();
                }else {
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    finishOperation(false);
                }
            }
        });

        // The bar fades out in both cases, success or failure.
        hideProgressWithAnim();
    }

    /**
     * 使用Alpha动画效果隐藏掉progress
     */
    private void hideProgressWithAnim() {
        AnimationSet dismiss = getDismissAnim(this);
        dismiss.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // INVISIBLE rather than GONE is the state that onProgressChanged and
                // errorOperation test before showing the bar again.
                mTopProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTopProgress.startAnimation(dismiss);
    }

    /**
     * A single alpha fade from fully opaque to transparent over 300 ms; the view only ends up
     * hidden because the listener in hideProgressWithAnim sets it INVISIBLE.
     */
    private AnimationSet getDismissAnim(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
        alpha.setDuration(300);
        set.addAnimation(alpha);
        return set;
    }

    /**
     * This client is attached in initWebView after the first loadUrl call.
     */
    WebViewClient webViewClient = new WebViewClient(){
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (!super.shouldOverrideUrlLoading(view, url)) {
                VdsAgent.loadUrl(view, url);
                return true;
            } else {
                return true;
            }
        }
    };
}
