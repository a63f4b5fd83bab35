/*
 * Opens the URL passed in the "weburl" extra in a WebView with JavaScript on. If AppInfoCache
 * holds an access token, it loads a login endpoint instead, carrying the cached sdToken,
 * coSessionId and appName, with the target URL percent-encoded as returnUrl so its own query
 * characters stay out of the login URL's query. Every navigation stays inside this WebView, and at
 * page start and again at page finish a jQuery snippet hides the page's header, footer and the
 * js_button_div block.
 */
package com.galdarix.fridge.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.galdarix.uhome.appliance.R;

public class ActivitiesWebview extends Activity {

	private WebView mwebview;
	private TextView slogan;
	private TextView content_bellow;
	private TextView content_top;
	private String value;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.galdarix.uhome.appliance.R.layout.activities_webview);
		value = getIntent().getStringExtra("weburl");
		Log.e("ActivitiesWebview", "*********VALUE:" + value);

		initUI();
	}

	@SuppressWarnings("deprecation")
	private void initUI() {
		// 配置webview的设置
		mwebview = (WebView) findViewById(com.galdarix.uhome.appliance.R.id.welcome_webview);
		mwebview.getSettings().setJavaScriptEnabled(true);
		mwebview.setWebViewClient(new WebViewClient() {

			// keep redirects inside this webview
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the URL here and returning true keeps links and redirects in this view
				// instead of handing them to another app.
				view.loadUrl(url);
				return true;
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				// Runs at start and again in onPageFinished because the elements may not exist yet
				// at start; the snippet needs jQuery's $ on the page.
				mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
				Log.e("forumpage", "&&&&&&&&&started&&&&&&&&&&&&&&&&&&&&delete the header");
			}

			@SuppressWarnings("deprecation")
			@Override
			public void onPageFinished(WebView view, String url) {
				mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
				Log.e("forumpage", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&delete the header");
				super.onPageFinished(view, url);
			}

		});
		// 判断是否为登录用户，对应不同的url传递
		if (!TextUtils.isEmpty(AppInfoCache.getACCESSTOKEN())) {
			// 登录用户url拼接
			mwebview.loadUrl("http://login.appliance.example/ids/userLoginByAPP.jsp?sdToken=" + AppInfoCache.sdToken + "&coSessionId=" + AppInfoCache.coSessionId + "&appName=" + AppInfoCache.appName
					+ "&returnUrl=" + Uri.encode(value));
			Log.e("activitieswebview", "$$$$$$$$$$$$$$$$$$$!TextUtils.isEmpty");
		} else {
			// Without a token the target URL loads as is.
			mwebview.loadUrl(value);
		}

	}

}
