/*
 * Shows the account password recovery web page in a WebView, with a title bar, back button,
 * progress bar and error panel. initViews configures and loads the WebView, and initListeners
 * points both refresh controls at one listener. The WebViewClient and WebChromeClient callbacks
 * then update the title, progress and error panel as the page loads.
 */
package com.galdarix.uhome.appliance.newVersion.module.login;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseAppCompatActivity;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.wifi.WifiUtil;

public class ForgetPasswordActivity extends BaseAppCompatActivity{

   @BindView(R.id.img_back)
   ImageView mBackImage;
    @BindView(R.id.tv_title)
    TextView mTitleText;
    @BindView(R.id.forget_password_webView)
    WebView mWebView;
    @BindView(R.id.error_show)
    LinearLayout mErrorLayout;
    @BindView(R.id.bt_refresh)
    Button mRefreshButton;
    @BindView(R.id.refresh_web)
    TextView mRefreshText;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    public static final String FORGET_PASSWORD_URL = "https://account.appvendor.example/forget-password";
    /**
     * Appended to the app's files directory to form one path, used both for the WebView database
     * and for its app cache.
     */
    private static final String APP_CACAHE_DIR = "/webVew_cache";
    private String TAG = ForgetPasswordActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initWebView();
    }

    @Override
    protected void initListeners() {
        // Button and text share one listener, so either one retries the load.
        mRefreshButton.setOnClickListener(onRefreshClickListener);
        mRefreshText.setOnClickListener(onRefreshClickListener);
    }

    @OnClick(R.id.img_back)
    public void finishPage(){
        finish();
    }

    private View.OnClickListener onRefreshClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            // Hides the error panel, then reloads the fixed recovery URL, not whichever URL last
            // failed.
            mErrorLayout.setVisibility(View.GONE);
            VdsAgent.loadUrl(mWebView, FORGET_PASSWORD_URL);
        }
    };

    private void initWebView() {
        if (FORGET_PASSWORD_URL != null) {
            // Loads the recovery page through VdsAgent.loadUrl, as every load in this class does.
            VdsAgent.loadUrl(mWebView, FORGET_PASSWORD_URL);
        }
        // Wide viewport with overview mode fits the page to the view width. Pinch zoom stays
        // available while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.getSettings().setSupportZoom(true);
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setAllowFileAccess(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + APP_CACAHE_DIR;
        LogUtil.e(TAG, "cacheDirPath=" + cacheDirPath);
        mWebView.getSettings().setDatabasePath(cacheDirPath);
        mWebView.getSettings().setAppCachePath(cacheDirPath);
        mWebView.getSettings().setAppCacheEnabled(true);
        mWebView.getSettings().setJavaScriptEnabled(true);

        mWebView.setWebViewClient(webViewClient);
        // The chrome client is attached through VdsAgent, in the same way that loads are issued.
        VdsAgent.setWebChromeClient(mWebView, webChromeClient);

    }


    public WebViewClient webViewClient = new WebViewClient(){
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // The title view is made visible only once a page has finished loading.
            mTitleText.setVisibility(View.VISIBLE);
        }

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.e(TAG, "shouldOverrideUrlLoading--url:" + url);
            // Every non-null URL is loaded in this same WebView and true is returned, so
            // navigation stays inside the view instead of going to another app.
            if (url != null) {
                VdsAgent.loadUrl(mWebView, url);
            }
            return true;
        }

        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.e(TAG, "onReceivedError: failingUrl = " + failingUrl + " , " + description);
            // The error panel appears only when the device has no network. Other load errors are
            // just logged and the page is left as it is.
            if(!WifiUtil.isNetworkAvailable(mContext)){
                mErrorLayout.setVisibility(View.VISIBLE);
            }
        }

        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // the default handling cancels the load on certificate errors
            super.onReceivedSslError(view, handler, error);
        }

        @TargetApi(android.os.Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Converts the newer callback's request and error objects into the older argument
            // form, so both callback paths share one handler.
            onReceivedError(view, error.getErrorCode(), error.getDescription().toString(), request.getUrl().toString());
        }
    };
    public WebChromeClient webChromeClient = new WebChromeClient(){
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title containing 404 stops the load and leaves the previous title text in place.
            // Any other title is shown in the title bar.
            if (title.contains("404")) {
                view.stopLoading();
            } else {
                mTitleText.setText(title);
            }
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Progress is shown only once the view reports a URL; earlier updates are ignored.
            if (view != null && view.getUrl() != null) {
                myProgressBar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }


    };
}
