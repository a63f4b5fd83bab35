/*
 * Shows a web forum inside a WebView by passing the app's stored session values to a login page
 * that redirects to the forum. onCreate finds the WebView and calls LoadUrl, which loads that
 * login URL and installs a WebViewClient. That client's page hooks inject script hiding the site's
 * header, footer and a button block, and rebind the title bar's left button. LoginTask and the
 * handler form a second route: a background login fills resultDomain, and the HANDLER_LOGIN_SUCCES
 * case loads the same login page with those values and another return path.
 */
package com.galdarix.fridge;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.galdarix.fridge.http.FridgeActivitieslist;
import com.galdarix.uhome.appliance.R;

public class ForumPage extends TitleActivity {
	private MainActivity.MyHandler mforumpagehandler;
	private HttpResultDomain resultDomain;
	private FridgeActivitieslist httpfridgeactivitieslist;
	private View mView;
	private WebView mwebview;
	private TextView content_top;
	private TextView content_bellow,slogan;
	private ListView activitieslistview;
	private View footer;
	public static final int HANDLER_LOGIN_SUCCES = 10;
	
	/**
	 * Created on the activity's thread, so the WebView calls here run on the UI thread; it reads
	 * resultDomain, which LoginTask sets before posting the message.
	 */
	Handler handler = new Handler(){
		public void handleMessage(Message msg){
			switch(msg.what){
			case HANDLER_LOGIN_SUCCES:
				String appName = resultDomain.appName;
		        final String coSessionId = resultDomain.coSessionId;
		     String sdToken = resultDomain.sdToken;
		     mwebview.setVisibility(View.VISIBLE);
			Log.e("test","mwebview:"+appName);
			mwebview.getSettings().setJavaScriptEnabled(true);
			mwebview.setWebViewClient(new WebViewClient(){
				@Override
				public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
				}});
			mwebview.loadUrl("http://user.vendor.example/ids/userLoginByAPP.jsp?sdToken="+sdToken+"&coSessionId="+coSessionId+"&appName="+appName+"&returnUrl="+"http://m.vendor.example/bbs/forum/bx/");
			// setWebViewClient replaces the client set just above, so from here on only the
			// page-start and page-finish hooks below are in effect.
			mwebview.setWebViewClient(new WebViewClient() {
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					super.onPageStarted(view, url, favicon);
					if (url.equals("http://m.vendor.example/bbs/forum/bx/")) {
						// The script calls the page's jQuery $ function, so it only takes effect
						// if the loaded page has defined it.
						mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();var x = document.getElementById('js_button_div'); x.style.display='none'");
						Log.e("forumpage", "&&&&&&&&&started&&&&&&&&&&&&&&&&&&&&delete the header");
					}

				}

				@Override
				public void onPageFinished(WebView view, String url) {
					if (mwebview.getUrl().equals("http://m.vendor.example/bbs/forum/bx/")) {
						mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();");
						Log.e("forumpage", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&delete the header");
					}
					super.onPageFinished(view, url);
				}

			});
				break;

			}
			
		}
	};
	
	class LoginTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... params) {
			String str_username = "10000000000";
			String str_passwd = "PASSWORD_PLACEHOLDER";
			String username_type = "1";
			// The login call blocks on the network, which is why it sits in doInBackground rather
			// than on the UI thread.
			resultDomain = Http2Service.userLogin(System.currentTimeMillis()+ "", str_username, str_passwd, username_type + "");
			return true;
		}
		
         @Override
         protected void onPostExecute(Boolean successfull){
        	 Log.d("forum_content_page", "LoadUsersTask > successful = " + successfull);
        	 if(successfull){
        		 Message msg = new Message();
        		 msg.what=HANDLER_LOGIN_SUCCES;
        		 // Posting to handler moves the WebView work back onto the UI thread's message
        		 // loop.
        		 handler.sendMessage(msg);
        	 }
         }
	 }
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.page_forum);
		title.setText(getResources().getString(R.string.main_menu2));
		leftBtn.setVisibility(View.VISIBLE);
		// With false, the left button closes the activity until a page other than the forum root
		// starts loading.
		setButton(false);
		initUI();
		LoadUrl(AppInfoCache.appName, AppInfoCache.coSessionId,AppInfoCache.sdToken);
	}

	private void initUI() {
		mwebview = (WebView) findViewById(R.id.forum_content_webview);
	}
	
	/**
	 * Loads the login page with the three session values and the forum path as its return URL. It
	 * then swaps in a client that, on each page start and finish, sets the left button by whether
	 * the page is the forum root and injects the hide script again.
	 */
	private void LoadUrl(String appName,String coSessionId,String sdToken){
		mwebview.setVisibility(View.VISIBLE);
		Log.e("test","mwebview:"+appName);
		mwebview.getSettings().setJavaScriptEnabled(true);
		mwebview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
			view.loadUrl(url);
			return true;
			}});
		mwebview.loadUrl("http://user.vendor.example/ids/userLoginByAPP.jsp?sdToken="+sdToken+"&coSessionId="+coSessionId+"&appName="+appName+"&returnUrl="+"http://m.vendor.example/bbs/xingchu/");
		mwebview.setWebViewClient(new WebViewClient() {
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
				if(url.equals("http://m.vendor.example/bbs/xingchu/")){
					//forum page
					setButton(false);
				}
				else{
					setButton(true);
				}
				// Injected at both start and finish so the hide script runs again once the page
				// and its script library have loaded.
				mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
				Log.e("forumpage", "&&&&&&&&&started&&&&&&&&&&&&&&&&&&&&delete the header");

			}

			@Override
			public void onPageFinished(WebView view, String url) {
				if(mwebview.getUrl().equals("http://m.vendor.example/bbs/xingchu/")){
					setButton(false);
				}
				else{
					setButton(true);
				}
				mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
				Log.e("forumpage", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&delete the header");
				super.onPageFinished(view, url);
			}
		});
	}
	
	public void FirstStartforum(){
		initUI();
		LoadUrl(AppInfoCache.appName, AppInfoCache.coSessionId,AppInfoCache.sdToken);
	}
	
	public void SetHandler(MainActivity.MyHandler handler){
		mforumpagehandler=handler;
	}
	
	/**
	 * The flag does not change visibility: true makes the left button step back in the WebView
	 * history, false makes it finish the activity. Each call replaces the previous listener.
	 */
	private void setButton(boolean visible){
		if(visible){
			leftBtn.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					ForumPage.this.mwebview.goBack();
				}
			});
		}
		else{
			leftBtn.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View v) {
					ForumPage.this.finish();
				}
			});
		}
	}
}
