/*
 * Hosts a web page whose address comes in the "url" extra, with back and close buttons,
 * pull-to-refresh, a top progress bar and an error text that doubles as a retry button.
 * Html5WebView reports title, progress and errors back through OnReceivedListener. Progress drives
 * mTopProgress, and both the success and the error path end in finishOperation, which decides
 * whether the error text shows and then fades the bar out. isContinue is shared state between
 * these callbacks: it is set once a load reports 100 so later progress is ignored, and each
 * refresh or retry clears it.
 */
package com.smart.haier.zhenwei.ui.activity;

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
import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.view.HProgressBarLoading;
import com.smart.haier.zhenwei.ui.view.Html5WebView;
import com.smart.haier.zhenwei.utils.NetWorkUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;

import rx.functions.Action1;

public class WebViewActivity extends BaseActivity implements Html5WebView.OnReceivedListener {

    private RelativeLayout mRootView;
    private ImageView mImgBack;
    private ImageView mImgFinish;
    private TextView mTextError;
    private TextView mTextTitle;

    private SwipeRefreshLayout mSwipeRefreshLayout;

    private Html5WebView mWebView;
    private String mUrl;
    private HProgressBarLoading mTopProgress;
    /**
     * True after progress hit 100. While true, onProgressChanged does nothing. onRefresh and the
     * retry click reset it to false.
     */
    private boolean isContinue = false;


    public static void startActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_zhenwei);
        handleIntent(getIntent());
        initWebView();
    }

    private void handleIntent(Intent intent) {
        mUrl = intent.getStringExtra("url");
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        mRootView = (RelativeLayout) findViewById(R.id.root_view);
        mImgBack = (ImageView) findViewById(R.id.back);
        mImgFinish = (ImageView) findViewById(R.id.img_finish);
        mTextError = (TextView) findViewById(R.id.text_error);
        mTextTitle = (TextView) findViewById(R.id.text_title);
        mSwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_refresh_layout);

        mWebView = (Html5WebView) findViewById(R.id.webView);
        mTopProgress = (HProgressBarLoading) findViewById(R.id.top_progress);

        mImgBack.setSelected(true);
        // The on-screen back arrow shares goBack with the hardware back key, so it steps through
        // web history before closing.
        RxViewUtils.click(mImgBack, new Action1() {
            @Override
            public void call(Object o) {
                goBack();
            }
        });

        RxViewUtils.click(mImgFinish, new Action1() {
            @Override
            public void call(Object o) {
                finish();
            }
        });

        mSwipeRefreshLayout.setColorSchemeResources(R.color.colorAccentZhenWei);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing isContinue lets progress from the reload drive the bar again. The swipe
                // spinner is stopped at once because the top bar shows progress instead.
                isContinue = false;
                mSwipeRefreshLayout.setRefreshing(false);
                if(NetWorkUtils.isConnected(getApplicationContext())){
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mWebView.reload();
                }else{
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    finishOperation(false);
                }
            }
        });

        mWebView.setOnReceivedListener(this);
        // Page scripts can call JsObject's annotated methods through the global name "jsObj".
        mWebView.addJavascriptInterface(new JsObject(), "jsObj");
        VdsAgent.loadUrl(mWebView, mUrl);
        mWebView.setWebViewClient(webViewClient);
    }

    WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String urlNewString) {
            // The base WebViewClient returns false here, so every link is loaded through
            // VdsAgent.loadUrl in this same WebView and reported as handled, instead of leaving
            // the WebView.
            boolean isOver = super.shouldOverrideUrlLoading(view, urlNewString);
            if(!isOver){
                VdsAgent.loadUrl(view, urlNewString);
                isOver = true;
            }
            return isOver;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it goes back in web history, or closes the screen when
        // there is none.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            // android回退键监听事件
            goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private void goBack() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Loading empty HTML and clearing history before destroy stops the current page. The view
        // is then detached from mRootView and the field nulled so nothing touches the destroyed
        // WebView.
        if (mWebView != null) {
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
    public void onReceivedIcon(Bitmap favicon) {

    }

    @Override
    public void onReceivedError() {
        errorOperation();
    }

    @Override
    public void onReceivedSslError() {

    }

    /**
     * Example: at 50 the bar is set directly to 50. At 85 it animates to 100 over 3000 ms and then
     * calls finishOperation(true), with isContinue still false, so later callbacks still arrive.
     * At 100 it animates to 100 over 500 ms and sets isContinue, so further calls are ignored
     * until a refresh or retry.
     */
    @Override
    public void onProgressChanged(final int curNum) {

        if (!isContinue) {
            // hideProgressWithAnim leaves the bar INVISIBLE, so a new load has to make it visible
            // again here.
            if (View.INVISIBLE == mTopProgress.getVisibility()) {
                mTopProgress.setVisibility(View.VISIBLE);
            }
            if (curNum >= 80) {
                if (curNum == 100) {
                    mTopProgress.setCurProgress(100, 500L, new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            WebViewActivity.this.finishOperation(true);
                        }
                    });
                    isContinue = true;
                } else {
                    mTopProgress.setCurProgress(100, 3000L, new HProgressBarLoading.OnEndListener() {
                        @Override
                        public void onEnd() {
                            WebViewActivity.this.finishOperation(true);
                        }
                    });
                }
            } else {
                mTopProgress.setNormalProgress(curNum);
            }
        }
    }

    /**
     * Hides the page, then runs the bar in two steps: to 40 over 1000 ms, then to 100 over 500 ms.
     * Only when the second step ends does finishOperation(false) show the error text.
     */
    private void errorOperation() {
        mSwipeRefreshLayout.setVisibility(View.GONE);
        if (View.INVISIBLE == mTopProgress.getVisibility()) {
            mTopProgress.setVisibility(View.VISIBLE);
        }
        mTopProgress.setCurProgress(40, 1000L, new HProgressBarLoading.OnEndListener() {
            @Override
            public void onEnd() {
                mTopProgress.setCurProgress(100, 500L, new HProgressBarLoading.OnEndListener() {
                    @Override
                    public void onEnd() {
                        WebViewActivity.this.finishOperation(false);
                    }
                });
            }
        });
    }

    /**
     * Used for both outcomes. The error message is chosen by current connectivity but is visible
     * only when isSuccess is false. Each call installs a fresh retry listener on mTextError,
     * replacing the previous one.
     */
    private void finishOperation(boolean isSuccess) {
        mTopProgress.setNormalProgress(100);
        if (NetWorkUtils.isConnected(this)) {
            mTextError.setText("加载失败，点击重试");
        } else {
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
                // A retry repeats the onRefresh logic: reload when connected, otherwise fail again
                // straight away with the offline message.
                if(NetWorkUtils.isConnected(getApplicationContext())){
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                    mWebView.reload();
                }else{
                    mSwipeRefreshLayout.setVisibility(View.GONE);
                    finishOperation(false);
                }
            }
        });
        hideProgressWithAnim();
    }

    /**
     * After a 300 ms fade the bar is set INVISIBLE, the state that onProgressChanged and
     * errorOperation check before showing it again.
     */
    private void hideProgressWithAnim() {
        AnimationSet disAnim = getDismissAnim(this);
        disAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTopProgress.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        mTopProgress.startAnimation(disAnim);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet disAnim = new AnimationSet(context, null);
        AlphaAnimation alphaAnim = new AlphaAnimation(1, 0);
        alphaAnim.setDuration(300);
        disAnim.addAnimation(alphaAnim);
        return disAnim;
    }

    class JsObject {
        @JavascriptInterface
        public String locationId() {
            return "locationId9";
        }
    }
}
