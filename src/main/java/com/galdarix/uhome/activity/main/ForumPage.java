/*
 * Shows the forum as a web page inside a titled screen. On creation it loads a login URL whose
 * query carries the sdToken, coSessionId and appName values from UserLoginConstant, with the forum
 * home as returnUrl. WebViewClient hooks then inject jQuery to hide the site's header and footer,
 * and they switch what the title bar's left button does. A separate LoginTask and Handler path
 * calls Http2Service and loads a different forum section with the returned tokens.
 */
package com.galdarix.uhome.activity.main;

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

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.html.Http2Service;
import com.umeng.analytics.MobclickAgent;

public class ForumPage extends TitleActivity {
	
	private TextView   slogan;
	private WebView mwebview;
    private TextView content_top;
    private TextView content_bellow;
    /**
     * LoginTask fills this on a background thread, and the handler reads it on the main thread
     * once the success message arrives.
     */
    private HttpResultDomain resultDomain;
    private ListView activitieslistview;
    private View footer;
    private View mView;
	/**
	 * 处理有用户登陆成功消息
	 */
	public static final int HANDLER_LOGIN_SUCCES = 10;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏
		setContentViewById(R.layout.page_forum);
		title.setText(this.getResources().getString(R.string.main_menu2));
		leftBtn.setVisibility(View.VISIBLE);
		
		setButton(false);
		// initUI must run before LoadUrl, which dereferences mwebview straight away.
		initUI();
		
		LoadUrl(UserLoginConstant.getRealName(), UserLoginConstant.coSessionId, UserLoginConstant.sdToken);
		
	}

	
	@Override
	protected void onResume() {
		super.onResume();
		// The same page name goes to onPageEnd in onPause, so the analytics record for this page
		// is closed.
		MobclickAgent.onPageStart("官网论坛页面");
		MobclickAgent.onResume(this);
	}

	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("官网论坛页面");
		MobclickAgent.onPause(this);
	}
	/***
	 * 论坛还是H5 的所以找到webview
	 */
    private void initUI(){
            mwebview = (WebView) findViewById(R.id.forum_content_webview);
    }
    
    
    /**
     * The three values are concatenated into the query string without encoding, and a null value
     * becomes the text null.
     */
    private void LoadUrl(String userName,String coSessionid,String sdtoken){
    	  	mwebview.setVisibility(View.VISIBLE);
    	    Log.e("test", "mwebview:"+userName);
    	    mwebview.getSettings().setJavaScriptEnabled(true);//设置和网页js的交互
    	    mwebview.setWebViewClient(new WebViewClient() { 
				//调用loadUrl方法为WebView加入链接
    	    	@Override  
    	    	   public boolean shouldOverrideUrlLoading(WebView view, String url) {  
    	    	           //每个网页在内部跳转都会调用这个方法  
    	    	           view.loadUrl(url);  
    	    	           return true;  
    	    	   }  
				 });  
    	    // The returnUrl is the forum home, and the page hooks below compare against that same
    	    // address to choose the back button mode.
    	    mwebview.loadUrl("http://user.forum-vendor.example/ids/userLoginByAPP.jsp?sdToken="+sdtoken+"&coSessionId="+coSessionid+"&appName="+userName+"&returnUrl=http://m.forum-vendor.example/bbs/xingchu/"); 
    	    
			mwebview.setWebViewClient(new WebViewClient() { 
				  @Override  
				  public void onPageStarted(WebView view, String url, Bitmap favicon) {  
				  super.onPageStarted(view, url, favicon);     
				  // Loading the forum home gives setButton(false), so back closes the screen; any
				  // other page gives setButton(true), so back first walks WebView history.
				  if (url.equals("http://m.forum-vendor.example/bbs/xingchu/")) {  
                      setButton(false);
                  } else {
                      setButton(true);
                  }
                  // Hides the header, the footer and the element with id js_button_div through
                  // jQuery; the same script runs again in onPageFinished once the document is
                  // complete.
                  mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");  
                  Log.e("forumpage", "&&&&&&&&&started&&&&&&&&&&&&&&&&&&&&delete the header");  
				}
				 @Override
				 public void onPageFinished(WebView view, String url) {
					 if (url.equals("http://m.forum-vendor.example/bbs/xingchu/")) {
						 setButton(false);
					 } else {
						 setButton(true);
					 }
					 mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();$('#js_button_div').hide();");
					 Log.e("forumpage", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&&delete the header");
			 
					 super.onPageFinished(view, url);
				 }
						}); 
    }
    
    
    
    /**
     * Calls Http2Service.userLogin off the main thread with a timestamp and fixed credential
     * strings and stores the reply in resultDomain; doInBackground always returns true, so the
     * message is sent whatever the reply.
     */
    class LoginTask extends AsyncTask<Object, Integer, Boolean> {
		@Override
		protected Boolean doInBackground(Object... params) {
			resultDomain = Http2Service.userLogin(System.currentTimeMillis() + "", "" + "13800000000", "PASSWORD_PLACEHOLDER", 1+"");
			return true;
		}
		@Override
		protected void onPostExecute(Boolean result) {
			Log.d("forum_content_page", "LoadUsersTask > successful = " + result);
			if (result) {
				Message msg = new Message();
				msg.what = HANDLER_LOGIN_SUCCES;
				handler.sendMessage(msg);
			}
		}
	}
    
    
    /**
     * handleMessage acts only on HANDLER_LOGIN_SUCCES and ignores every other code.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                
                
                case HANDLER_LOGIN_SUCCES:

   					// Relies on LoginTask having assigned resultDomain before it posted this
   					// message.
   					String userName= resultDomain.appName;
   					String coSessionid= resultDomain.coSessionId;
   					String sdtoken=resultDomain.sdToken;
   					mwebview.setVisibility(View.VISIBLE);
   					Log.e("test", "mwebview:"+userName);
   					mwebview.getSettings().setJavaScriptEnabled(true);//设置和网页js的交互
   					mwebview.setWebViewClient(new WebViewClient() { 
   									//调用loadUrl方法为WebView加入链接
   						  @Override  
   						   public boolean shouldOverrideUrlLoading(WebView view, String url) {  
   						           //每个网页在内部跳转都会调用这个方法  
   						           view.loadUrl(url);  
   						           return true;  
   						   }  
   							 });  
   
   					// Unlike LoadUrl, this path returns to the bx forum section, and its page
   					// hooks act only when that exact URL loads.
   					mwebview.loadUrl("http://user.forum-vendor.example/ids/userLoginByAPP.jsp?sdToken="+sdtoken+"&coSessionId="+coSessionid+"&appName="+userName+"&returnUrl=http://m.forum-vendor.example/bbs/forum/bx/");
   			     	mwebview.setWebViewClient(new WebViewClient() { 
	   					 @Override  
	   					  public void onPageStarted(WebView view, String url, Bitmap favicon) {  
	   					  super.onPageStarted(view, url, favicon);     
	   					  if(url.equals("http://m.forum-vendor.example/bbs/forum/bx/")){
	   						mwebview.loadUrl("javascript:$(\"header\").hide();$(\"footer\").hide();var x = document.getElementById('js_button_div'); x.style.display='none'");
	   						  Log.e("forumpage", "&&&&&&&&&started&&&&&&&&&&&&&&&&&&&&delete the header");
	   					  }
	   					}
	   					 @Override
	   					 public void onPageFinished(WebView view, String url) {
	   						 // This compares the WebView's current URL rather than the url
	   						 // argument.
	   						 if (mwebview.getUrl().equals("http://m.forum-vendor.example/bbs/forum/bx/")) {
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

	/**
	 * Repeats the loading steps of onCreate, so the forum reloads with the tokens now held in
	 * UserLoginConstant.
	 */
	public void FirstStartforum(){
		initUI();
		LoadUrl(UserLoginConstant.getRealName(), UserLoginConstant.coSessionId, UserLoginConstant.sdToken);
	}
    
	/**
	 * When isDetails is true, back steps through WebView history and closes the screen only when
	 * no history is left; when false, back closes at once. Each call replaces the previous
	 * listener.
	 */
	private void setButton(boolean isDetails){
		if (isDetails) {
			leftBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if( mwebview.canGoBack()){
						mwebview.goBack();
					}else{
						finish();
					}
				}
			});
		} else {
			leftBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}
	}

}
