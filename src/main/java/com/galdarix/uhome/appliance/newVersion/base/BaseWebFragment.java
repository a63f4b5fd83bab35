/*
 * Hosts a single web page in a WebView with a title bar, a progress bar, a swipe-refresh layout
 * and an error panel. onCreateView inflates the layout, binds the views, and calls the subclass
 * hooks setTitle, setImage and setWebViewLoadUrl before initWebView. setWebViewLoadUrl must set
 * mUrl for the first page to load. initWebView configures the settings, installs the subclass's
 * WebViewClient and WebViewHelper's chrome client, and feeds page progress to the progress bar and
 * to setInterceptWebViewUrl. The title-bar back image and the hardware back key both step through
 * the WebView history, and onActivityResult passes file-picker results to WebViewHelper.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.WebViewHelper;
import com.galdarix.uhome.common.util.LogUtil;

import java.util.ArrayList;

public abstract class BaseWebFragment extends BaseFragment {

    @BindView(R.id.webView)
    protected WebView mWebView;
    @BindView(R.id.myProgressBar)
    protected ProgressBar myProgressBar;
    @BindView(R.id.refresh_web)
    protected TextView mRefreshWeb;
    @BindView(R.id.tv_title)
    protected TextView mTvTitle;
    @BindView(R.id.layout_title)
    protected RelativeLayout mLayoutTitle;
    @BindView(R.id.img_back)
    protected ImageView mImgBack;
    @BindView(R.id.error_show)
    protected LinearLayout error_show;
    @BindView(R.id.bt_refresh)
    protected Button bt_refresh;
    @BindView(R.id.iv_mine)
    protected ImageView ivMine;
    @BindView(R.id.myFresh)
    protected SwipeRefreshLayout myFresh;

    /**
     * Read once in onCreateView, both for the initial load and as the first entry of
     * loadHistoryUrls.
     */
    protected String mUrl;
    /**
     * This class adds only the starting URL, so the entry is null when setWebViewLoadUrl left mUrl
     * unset.
     */
    protected ArrayList<String> loadHistoryUrls = new ArrayList<>();
    private Context mContext;
    private View mView;

    //文件上传
    private ValueCallback<Uri> mUploadMessage;
    public ValueCallback<Uri[]> uploadMessage;

    private WebViewHelper webViewHelper;
    public static final int REQUEST_SELECT_FILE = 100;
    public static final int REQUEST_TAKE_PHOTE = 101;
    /**
     * Checked only below API 21, where a result with this request code goes to
     * doFileChooserResult.
     */
    private final static int FILECHOOSER_RESULTCODE = 2;
    /**
     * Same value as Activity.RESULT_OK, so it matches the resultCode the platform delivers for a
     * successful pick.
     */
    public static final int RESULT_OK = -1;
    private static final String APP_CACAHE_DIR = "/webVew_cache";
    public static final String TAG = BaseWebFragment.class.getSimpleName();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the layout's root are not
        // resolved against container.
        mView = inflater.inflate(R.layout.layout_base_webview, null);
        // Binding comes before the hooks so that setTitle and setImage can already use the bound
        // views.
        ButterKnife.bind(this,mView);
        mContext = getActivity();
        // Must exist before initWebView, which takes its webChromeClient and registers the
        // progress and 404 listeners on it.
        webViewHelper = new WebViewHelper(this);
        setTitle();
        setImage();
        // Runs before initWebView because initWebView loads mUrl only when it is non-null.
        setWebViewLoadUrl();
        initWebView();
        loadHistoryUrls.add(mUrl);
        return mView;
    }

    /**
     * 设置加载的URL
     */
    protected abstract void setWebViewLoadUrl();

    /**
     * 设置标题
     */
    protected abstract void setTitle();

    /**
     * 设置 ivMine 图片
     */
    protected abstract void setImage();

    /**
     * 设置拦截URL监听
     *
     * @param newProgress 进度
     */
    protected abstract void setInterceptWebViewUrl(String url, int newProgress);

    /**
     * 提供 mWebView 使用的 WebViewClient
     */
    protected abstract WebViewClient getWebViewClient();

    /**
     * 控件点击事件监听
     */
    @OnClick({R.id.refresh_web, R.id.img_back, R.id.bt_refresh})
    public void clickEvent(View view) {
        // Both refresh ids reload the current page and hide the error panel; img_back goes back
        // only when history exists, so on the first page it does nothing.
        switch (view.getId()) {
            case R.id.refresh_web:
            case R.id.bt_refresh:
                mWebView.reload();
                error_show.setVisibility(View.GONE);
                break;
            case R.id.img_back:
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 初始化BaseWebFragent的mWebView
     */
    private void initWebView() {
        if (mUrl != null) {
            VdsAgent.loadUrl(mWebView, mUrl);
        }
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setUseWideViewPort(true);

        mWebView.getSettings().setBuiltInZoomControls(true); //设置显示缩放按钮
        mWebView.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮
        mWebView.getSettings().setSupportZoom(true); //支持缩放
        mWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT); //根据cache-control决定是否从网络上取数据。
        mWebView.getSettings().setAllowFileAccess(true); //设置可以访问文件
        mWebView.getSettings().setDomStorageEnabled(true); //开启DOM storage API 功能
        mWebView.getSettings().setDatabaseEnabled(true); //开启database storage API功能

        // For example, if getFilesDir() returns /x/files, both the database path and the app cache
        // path become /x/files/webVew_cache.
        String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + APP_CACAHE_DIR;
        LogUtil.e(TAG, "cacheDirPath=" + cacheDirPath);
        mWebView.getSettings().setDatabasePath(cacheDirPath); //设置数据库缓存路径
        mWebView.getSettings().setAppCachePath(cacheDirPath); //设置  Application Caches 缓存目录
        mWebView.getSettings().setAppCacheEnabled(true);      //开启 Application Caches 功能

        mWebView.getSettings().setJavaScriptEnabled(true); //支持js
        mWebView.setWebViewClient(getWebViewClient());
        VdsAgent.setWebChromeClient(mWebView, webViewHelper.webChromeClient);

        // setMixedContentMode exists only from API 21 onward, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        webViewHelper.setWebViewClientListener(new WebViewHelper.InterceptWebViewUrlListener() {
            @Override
            public void onProgressChanged(String url, int newProgress) {
                setInterceptWebViewUrl(url, newProgress);
                if (newProgress == 100) {
                    myProgressBar.setVisibility(View.INVISIBLE);
                } else {
                    if (View.INVISIBLE == myProgressBar.getVisibility()) {
                        myProgressBar.setVisibility(View.VISIBLE);
                    }
                    myProgressBar.setProgress(newProgress);
                }
            }
        }, new WebViewHelper.WebView404Listener() {
            @Override
            public void onNotFoundPage(String url) {
                Log.e(TAG, "onNotFoundPage: " + url);
            }
        });

        mWebView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled picker, goes to setNullUploadMessage(null).
        if (resultCode == RESULT_OK) {
            // From API 21 every request code goes to doFileShooserResult2; below that, only
            // FILECHOOSER_RESULTCODE (2) is handled, and any other code shows the failure toast.
            if(Build.VERSION.SDK_INT  >= 21){
                webViewHelper.doFileShooserResult2(requestCode, resultCode, data);
            }else{
                if (requestCode == FILECHOOSER_RESULTCODE) {
                    webViewHelper.doFileChooserResult(resultCode, data);
                } else {
                    VdsAgent.showToast(Toast.makeText(getActivity(), "Failed to Upload Image", Toast.LENGTH_LONG));
                }
            }
        } else {
            webViewHelper.setNullUploadMessage(null);
        }
    }
}
