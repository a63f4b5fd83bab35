/*
 * Screen for connecting to the device's Wi-Fi. It shows the SSID from WifiHelper.updateWifi, links
 * to the system Wi-Fi settings, and pulses an image by replaying a one-second shrink animation
 * every second. Both the title back button and the settings link set
 * BindingTwoStepActivity.isDoConnect to true before finishing. The system back key is not
 * overridden, so leaving that way does not set the flag.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.WifiHelper;

public class BindChangeNetActivity extends Activity {
	private ImageView img_cardon;
	private TextView txt_netName;
	private Context mContext;
	private String ssid;
	private TextView tv_setNet;
	protected TextView title;
	protected Button leftBtn;
	private WifiHelper wifiHelper = WifiHelper.getInstance();
	private static final String TAG = "BindChangeNetActivity";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bind_change_net);
		mContext = this;
		
		initView();
	}
	
	
	public void initView(){
		
		
		title = (TextView) findViewById(R.id.tv_title_info);
		Log.e(TAG,"连接设备Wi-Fi");
		title.setText("连接设备Wi-Fi");
		leftBtn = (Button) findViewById(R.id.btn_left);
		leftBtn.setBackgroundResource(R.drawable.btn_back_icon);
		leftBtn.setVisibility(View.VISIBLE);
		
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				BindingTwoStepActivity.isDoConnect = true;
				finish();
			}
		});
		ssid =wifiHelper.updateWifi(mContext);

		txt_netName = (TextView) findViewById(R.id.txt_netName);
		txt_netName.setText(ssid);
		
		tv_setNet = (TextView) findViewById(R.id.tv_setNet);
		tv_setNet.setOnClickListener(new View.OnClickListener() {
			@Override
			@Instrumented
			public void onClick(View v) {//系统wifi设置界面
				VdsAgent.onClick(this, v);
				Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
				startActivity(intent);
				BindingTwoStepActivity.isDoConnect = true;
				finish();
			}
		});
		img_cardon = (ImageView) findViewById(R.id.img_cardon);
		// The first pulse comes after one second. taskRunnable then reposts itself, so the loop
		// runs until onDestroy removes it.
		mHandler.postDelayed(taskRunnable, 1000);
	}


	
	//动画效果
	public void initAnimate() {
		AnimationSet set = new AnimationSet(true);
		// Scales from full to half size around the view's centre. fillAfter is not set, so the
		// image jumps back to full size at the end of each run.
		ScaleAnimation scale = new ScaleAnimation(1.0f, 0.5f, 1.0f, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		scale.setDuration(1000);
		set.addAnimation(scale);
		img_cardon.startAnimation(set);
	}
	
	
	private Runnable taskRunnable = new Runnable() {

        public void run() {

			initAnimate();
            mHandler.postDelayed(this, 1000);

        }

    };


	/**
	 * Declared after taskRunnable, but it is read only when run executes, which happens after
	 * construction, so it is already set by then.
	 */
	private Handler mHandler = new Handler();


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (wifiHelper != null) {
			wifiHelper = null;
		}
		// Without this removal the self-reposting runnable would keep animating a destroyed
		// screen.
		mHandler.removeCallbacks(taskRunnable);
	}


}
