/*
 * WebView that applies fixed settings at construction, loads every link inside itself, and
 * forwards page progress, title, icon and load errors to one OnReceivedListener. init configures
 * WebSettings and installs the two client fields, the chrome client through VdsAgent. Geolocation
 * is granted only to https origins, and SSL errors cancel the load before the listener is told.
 */
package com.smart.haier.zhenwei.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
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

import com.growingio.android.sdk.agent.VdsAgent;
import com.smart.haier.zhenwei.utils.NetWorkUtils;

/**
 * @描述 webView的一个简单封装
 **/
public class Html5WebView extends WebView {

	private Context							   mContext;

	private OnReceivedListener				   mOnReceivedListener;

	public Html5WebView(Context context) {
		this(context, null);
	}

	public Html5WebView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors chain to this one, so init runs exactly once per instance.
	 */
	public Html5WebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Kept for saveData, which reads connectivity and the cache directory through it.
		mContext = context;
		init();
	}

	private void init() {
		WebSettings webSetting = getSettings();
		webSetting
				.setBuiltInZoomControls(
				true);//要支持缩放效果，需要设置为“true”；在setSupportZoom设置为true后可用。
		webSetting.setDisplayZoomControls(false);
		webSetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSetting.setAllowFileAccess(true);
		//启用或禁用WebView内置的缩放机制
		webSetting.setSupportZoom(true);
		// setLoadWithOverviewMode 及 setUseWideViewPort方法设置 WebView 使用 viewport 响应式自适应
		webSetting.setLoadWithOverviewMode(true);
		webSetting.setUseWideViewPort(true);
		// 设置文本编码
		webSetting.setDefaultTextEncodingName("utf-8");
		// 自动加载图片
		webSetting.setLoadsImagesAutomatically(true);
		//不允许https页面加载http资源
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			// MIXED_CONTENT_NEVER_ALLOW only exists from Lollipop on, hence the version check;
			// older versions keep the system default.
			webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
		}
		// 启用JavaScript
		webSetting.setJavaScriptEnabled(true);

		// 设置WebChromeClient
		WebChromeClient wc = webChromeClient;
		// This object is always a WebView, so the VdsAgent branch is the one that runs.
		if (!(Html5WebView.this instanceof WebView)) {
			this.setWebChromeClient(wc);
		} else {
			VdsAgent.setWebChromeClient((WebView) Html5WebView.this, wc);
		}

		// The client fields are already assigned here, since Java runs field initializers right
		// after the super constructor and before init is called.
		WebViewClient client = webViewClient;
		this.setWebViewClient(client);
	}

	/**
	 * Turns multiple-window support off while letting JavaScript open windows automatically.
	 */
	private void newWin(WebSettings webSetting) {
		//是否支持多窗体
		webSetting.setSupportMultipleWindows(false);
		//是否自动打开窗口
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
	}

	private void saveData(WebSettings webSetting) {
		// ------------------ 开始实现数据本地化的一些设置--------------------
		// 1.设置缓存的使用。
		//LOAD_CACHE_ONLY: 不使用网络，只读取本地缓存数据
		//LOAD_CACHE_ELSE_NETWORK，只要本地有，无论是否过期，或者no-cache，都使用缓存中的数据
		//LOAD_NO_CACHE: 不使用缓存，只从网络获取数据.
		//LOAD_DEFAULT: （默认）根据cache-control决定是否从网络上取数据。
		if (NetWorkUtils.isConnected(mContext)) {
			webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		} else {
			webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
		}

		// 2.DOM storage API 功能 开启 DOM storage API 功能
		webSetting.setDomStorageEnabled(true);

		// 3.开启 database storage API 功能
		webSetting.setDatabaseEnabled(true);

		// 4. 开启 Application Caches 功能
		webSetting.setAppCacheEnabled(true);
		// The application cache is kept in the app's own cache directory.
		String cacheDirPath = mContext.getCacheDir().getAbsolutePath();
		webSetting.setAppCachePath(cacheDirPath);

		// ------------------ 数据本地化的一些设置 --------------------
	}

	WebChromeClient webChromeClient = new WebChromeClient() {

		/**
		 * 设置网页加载的进度条
		 */
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			// Progress is forwarded only while connected, so offline the listener sees no progress
			// updates.
			if (NetWorkUtils.isConnected(getContext()) && mOnReceivedListener != null) {
				mOnReceivedListener.onProgressChanged(newProgress);
			}
		}

		/**
		 * 设置标题
		 */
		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (mOnReceivedListener != null) {
				mOnReceivedListener.onReceivedTitle(title);
			}
		}

		/**
		 * 设置申请网页图标的接口
		 */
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
		public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
			// Grants only https origins, with retain false so the answer is not remembered; an
			// http origin is refused.
			callback.invoke(origin, isSecureOrigin(origin), false);
			super.onGeolocationPermissionsShowPrompt(origin, callback);
		}

		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			// The transport gets this same view, so a request for a new window loads in the
			// current one; true marks the request handled.
			WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
			transport.setWebView(view);
			resultMsg.sendToTarget();
			return true;
		}
	};

	WebViewClient     webViewClient = new WebViewClient() {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// 使用WebView加载显示url
			if (!(view instanceof View)) {
				view.loadUrl(url);
			} else {
				VdsAgent.loadUrl((View) view, url);
			}
			return true;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (mOnReceivedListener != null) {
				mOnReceivedListener.onReceivedError();
			}
		}

		/**
		 * SSL证书出现错误时中止加载
		 */
		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Cancelling stops the page load instead of going past the certificate error; the
			// listener is told afterwards.
			handler.cancel();
			if (mOnReceivedListener != null) {
				mOnReceivedListener.onReceivedSslError();
			}
		}

	};

	private static boolean isSecureOrigin(String origin) {
		if (origin == null) {
			return false;
		}
		// Only the scheme is checked, ignoring case: HTTPS passes, while http, a null origin or a
		// string without a scheme does not.
		String scheme = Uri.parse(origin).getScheme();
		return scheme != null && "https".equalsIgnoreCase(scheme);
	}

	public void setOnReceivedListener(OnReceivedListener mOnReceivedListener) {
		this.mOnReceivedListener = mOnReceivedListener;
	}

	public interface OnReceivedListener {
		void onProgressChanged(int progress);

		void onReceivedTitle(String title);

		void onReceivedIcon(Bitmap icon);

		void onReceivedError();

		void onReceivedSslError();
	}
}
