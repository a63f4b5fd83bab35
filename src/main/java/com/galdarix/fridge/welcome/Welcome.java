/*
 * Splash screen that opens either a guide screen or the main screen two seconds after creation.
 * onCreate calls StartPage_Choose_guide, which compares the installed versionCode with the one
 * saved in default preferences and posts a delayed message 2 for a higher version or 1 otherwise.
 * The handler then starts the matching activity and finishes this one. A leftward swipe of more
 * than 50 pixels cancels the pending message and opens the main screen at once. The view-based
 * helpers need initUI to fill the view fields first.
 */
package com.galdarix.fridge.welcome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.TextView;

import com.galdarix.fridge.MainActivity;
import com.galdarix.uhome.appliance.R;

public class Welcome extends Activity {
	private final String TAG = Welcome.class.getSimpleName();

	/**************************************************************************/
	private WebView mwebview;
	
	/**************************************************************************/
	private TextView slogan;
	private TextView content_top;
	private TextView content_bellow;
	private Button mbutton;


	/**************************************************************************/
	private final String VERSION_KEY = "versionkey";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.forum_welcome_page_singleimage);
		StartPage_Choose_guide();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	 private void StartPage_Choose_guide(){
         
	        //获取手机的版本信息
	        PackageInfo info = null;
	        try {
	            info = getPackageManager().getPackageInfo(
	                    getPackageName(), 0);
	        } catch (PackageManager.NameNotFoundException e) {
	            e.printStackTrace();
	        }
	         
	         
	        // Without package info the guide is skipped and the main screen opens.
	        if (info == null) {
	            Log.e("Error", "########cannot find getPackageInfo########");
	            handler.sendEmptyMessageDelayed(1, 2000);
	        } else {
	            int currentVersion = info.versionCode;
	            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
	            int lastVersion = prefs.getInt(VERSION_KEY, 0);
	            // A fresh install reads 0, so any versionCode above 0 shows the guide: with 0
	            // stored and current 3, the guide opens and 3 is saved; the next launch finds 3 >
	            // 3 false and opens the main screen.
	            if (currentVersion > lastVersion) {
	                // 第一次启动
	                Log.e("Warn", "########this is the first time to start the app########");
	                handler.sendEmptyMessageDelayed(2, 2000);
	                // Saved at once rather than when the delayed message fires, so the guide is
	                // offered only once per new version even if the user swipes past it.
	                prefs.edit().putInt(VERSION_KEY, currentVersion).commit();
	            } else {
	                // 正常启动
	                handler.sendEmptyMessageDelayed(1, 2000);
	            }
	        }
	    }
	
	private void StartPage_Choose() {
		// 获取手机的版本信息
		PackageInfo info = null;
		try {
			info = getPackageManager().getPackageInfo(getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}

		if (info == null) {
			Log.e("Error", "########cannot find getPackageInfo########");
		} else {
			int currentVersion = info.versionCode;
			SharedPreferences prefs = PreferenceManager
					.getDefaultSharedPreferences(this);
			int lastVersion = prefs.getInt(VERSION_KEY, 0);
			if (currentVersion > lastVersion) {
				// 第一次启动
				Log.e("Warn",
						"########this is the first time to start the app########");
				Start_App_ThemePage();
				prefs.edit().putInt(VERSION_KEY, currentVersion).commit();
			} else {
				// 正常启动
				if (isNetworkAvailable(this)) {
					Start_App_ActivityPage();
				}
			}
		}
	}

	/**
	 * Must run before Start_App_ThemePage or Start_App_ActivityPage, which otherwise dereference
	 * null view fields.
	 */
	private void initUI() {
		slogan = (TextView) this.findViewById(R.id.welcome_textview_slogan);
		content_top = (TextView) this.findViewById(R.id.welcome_textview_top);
		content_bellow = (TextView) this.findViewById(R.id.welcome_textview_bellow);
		mwebview = (WebView) this.findViewById(R.id.welcome_webview);
		mbutton = (Button) this.findViewById(R.id.welcome_button_tiaoguo);
		mbutton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				Intent intent = new Intent(Welcome.this, MainActivity.class);
				Log.e("warn", "########enter next activity########");
				startActivity(intent);
				finish();

			}
		});
	}

	/*
	 * 监测网络状况
	 */
	public boolean isNetworkAvailable(Activity activity) {
		Context context = activity.getApplicationContext();
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivityManager == null) {
			return false;
		} else {
			NetworkInfo[] networkInfo = connectivityManager
					.getAllNetworkInfo();

			if (networkInfo != null && networkInfo.length > 0) {
				for (int i = 0; i < networkInfo.length; i++) {
					System.out.println(i + "===\u05f4\u032c===" + networkInfo[i].getState());
					System.out.println(i + "===\ufffd\ufffd\ufffd\ufffd===" + networkInfo[i].getTypeName());
					// 判断当前网络状态是否为连接状态
					if (networkInfo[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/*
	 * App first time to start ,change to guide page
	 */
	private void Start_App_ThemePage() {
		mwebview.setVisibility(View.GONE);
		slogan.setVisibility(View.VISIBLE);
	}
	
	private void Start_App_ActivityPage() {
		slogan.setVisibility(View.GONE);
		mwebview.setVisibility(View.VISIBLE);
		mwebview.getSettings().setJavaScriptEnabled(true);
		mwebview.setWebViewClient(new WebViewClient() {
			// Loads followed links in this same WebView instead of handing them to another app.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		
		mwebview.loadUrl("##################");
	}

	// 1: 进入主页面, 2: 进入引导页面
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				Intent intent = new Intent(Welcome.this, MainActivity.class);
				Log.e("warn", "########enter next activity########");
				startActivity(intent);
				finish();
				break;

			case 2:
				// Reuses the intent variable declared in case 1, since both cases share the switch
				// scope.
				intent = new Intent(Welcome.this, guideactivity.class);
				Log.e("warn", "########enter next activity########");
				startActivity(intent);
				finish();
				break;
			}
		};
	};

	// 滑屏判断类
	float x1 = 0;
	float x2 = 0;
	float y1 = 0;
	float y2 = 0;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			x1 = event.getX();
			y1 = event.getY();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			x2 = event.getX();
			y2 = event.getY();
			// Finger moved left by more than 50 pixels: down at 300 and up at 200 gives 100.
			if (x1 - x2 > 50) {
				// Clears the pending delayed message so the handler does not start a second
				// activity after this one.
				handler.removeCallbacksAndMessages(null);
				Intent intent = new Intent(this, MainActivity.class);
				Log.e("warn", "########enter next activity########");
				startActivity(intent);
				finish();
			}
		}
		return super.onTouchEvent(event);
	}
}
