/*
 * Base screen around a WebView with a title bar, progress bar, pull-to-refresh container and an
 * error panel. onCreate binds views, runs the subclass hooks setTitle, setImage, initView and
 * setWebViewLoadUrl, and only then calls initWebView, so mUrl must be set by setWebViewLoadUrl for
 * the first page to load. initWebView configures settings, caching and clients, and feeds progress
 * from NewWebViewHelper into both the progress bar and setInterceptWebViewUrl. Both the hardware
 * back key and the back image step through WebView history before the screen closes.
 */
package com.galdarix.uhome.appliance.newVersion.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.util.NewWebViewHelper;
import com.galdarix.uhome.common.util.LogUtil;

import java.util.ArrayList;

public abstract class BaseWebActivity extends AppCompatActivity {

  private static final String TAG = "BaseWebActivity";
  /**
   * Appended to the app files directory to form the database and app cache path.
   */
  private static final String APP_CACAHE_DIR = "/webVew_cache";
  /**
   * Only the starting mUrl is added in the shown code, and that entry is null if no URL was set.
   */
  protected ArrayList<String> loadHistoryUrls = new ArrayList<String>();

  @BindView(R.id.img_back)
  protected ImageView imgBack;
  @BindView(R.id.tv_title)
  protected TextView tvTitle;
  @BindView(R.id.layout_title)
  protected RelativeLayout layoutTitle;
  @BindView(R.id.myProgressBar) protected ProgressBar myProgressBar;
  @BindView(R.id.bt_refresh)
  protected Button btRefresh;
  @BindView(R.id.error_show)
  protected LinearLayout errorShow;
  @BindView(R.id.webView) protected WebView webView;
  @BindView(R.id.refresh_web)
  protected TextView refreshWeb;
  @BindView(R.id.myFresh)
  protected SwipeRefreshLayout myFresh;
  protected String mUrl;  //url地址
  private Context mContext;
  private NewWebViewHelper webViewHelper;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout must contain every id the binder requires, or ButterKnife.bind fails.
    setContentView(R.layout.layout_base_webview);
    ButterKnife.bind(this);
    mContext = this;
    webViewHelper = new NewWebViewHelper(this);
    setTitle(); // 顶部 标题
    setImage(); // 顶部 标题栏的内容
    initView();
    setWebViewLoadUrl();//设置 要加载 的 路径
    initWebView();
    loadHistoryUrls.add(mUrl);
  }

  private void initWebView() {
    // setMixedContentMode exists from API 21; NEVER_ALLOW blocks http resources on https pages.
    if (Build.VERSION.SDK_INT >= 21) {
      webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    // Without a URL nothing loads and the WebView stays blank.
    if (mUrl != null) webView.loadUrl(mUrl);
    webView.getSettings().setLoadWithOverviewMode(true);
    webView.getSettings().setUseWideViewPort(true);
    webView.getSettings().setBuiltInZoomControls(true);
    webView.getSettings().setDisplayZoomControls(false);
    webView.getSettings().setSupportZoom(true);
    webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
    webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
    webView.getSettings().setAllowFileAccess(true);
    webView.getSettings().setDomStorageEnabled(true);
    webView.getSettings().setDatabaseEnabled(true);

    // Example: a files directory of /data/app/files gives /data/app/files/webVew_cache.
    String cacheDirPath = mContext.getFilesDir().getAbsolutePath() + APP_CACAHE_DIR;
    LogUtil.e(TAG, "cacheDirPath=" + cacheDirPath);
    webView.getSettings().setDatabasePath(cacheDirPath);
    // 1024 * 1024 bytes, a 1 MiB app cache limit.
    webView.getSettings().setAppCacheMaxSize(1024 * 1024);
    webView.getSettings().setAppCachePath(cacheDirPath);
    webView.getSettings().setAppCacheEnabled(true);

    webView.getSettings().setJavaScriptEnabled(true);
    webView.getSettings().setBlockNetworkImage(false);
    // The subclass supplies the WebViewClient; it is fetched once here.
    webView.setWebViewClient(getWebViewClient());
    webView.setWebChromeClient(webViewHelper.webChromeClient);
    webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    webViewHelper.setWebViewClientListener(new NewWebViewHelper.InterceptWebViewUrlListener() {
      @Override public void onProgressChanged(String url, int newProgress) {
        setInterceptWebViewUrl(url, newProgress);
        // At 100 the bar hides; any other value, such as 40, shows the bar if hidden and sets it
        // to 40.
        if (newProgress == 100) {
          myProgressBar.setVisibility(View.INVISIBLE);
        } else {
          if (View.INVISIBLE == myProgressBar.getVisibility()) {
            myProgressBar.setVisibility(View.VISIBLE);
          }
          myProgressBar.setProgress(newProgress);
        }
      }
    }, new NewWebViewHelper.WebView404Listener() {
      @Override public void onNotFoundPage(String url) {
        Log.e(TAG, "onNotFoundPage: " + url);
      }
    });

    webView.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        boolean handled = false;
        // Consumes only back-key presses while history exists; otherwise it returns false so the
        // activity handles back and closes.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
            && webView.canGoBack()) {
          webView.goBack();
          handled = true;
        }
        return handled;
      }
    });
  }

  /**
   * Also reached through the listeners the view binder attaches to these three ids.
   */
  @OnClick({ R.id.refresh_web, R.id.img_back, R.id.bt_refresh }) public void clickEvent(View view) {
    switch (view.getId()) {
      case R.id.img_back: // 返回 按钮
        // Steps back one page while history exists, and finishes the screen only when there is
        // none.
        if (webView.canGoBack()) {
          webView.goBack();
        } else {
          finish();
        }
        break;

      case R.id.refresh_web: // 重新 加载
      case R.id.bt_refresh: //错误界面， 加载。
        // Both refresh buttons reload the current page and hide the error panel.
        webView.reload();
        errorShow.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  protected abstract void initView();

  /**
   * Must assign mUrl; it runs before initWebView reads it.
   */
  protected abstract void setWebViewLoadUrl();

  protected abstract void setTitle();

  protected abstract WebViewClient getWebViewClient();

  protected abstract void setImage();

  /**
   * Called on every progress update with the current URL and percentage.
   */
  protected abstract void setInterceptWebViewUrl(String url, int num);

}
