/*
 * Test screen that reuses the login layout and opens the shared database accessor. Each tap on the
 * login button obtains the device manager singleton on a new background thread. Its handler only
 * logs the size of a device list sent with what 101.
 */
package com.welrerio.haier.refrigerator.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;

import java.util.ArrayList;

public class TestActivity extends Activity {
	
	CommDBDAO commDBDAO;
	Context context;
	private boolean isConfigMode;
	
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// msg.obj must be an ArrayList of uSDKDevice, or the cast fails.
			case 101:{
					ArrayList<uSDKDevice> device =(ArrayList<uSDKDevice>) msg.obj;
					Log.d("test", "getDeviceList------------------"+device.size());
				}
				break;
			
			default:
				break;
			}
		};
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_main);
		initData();
		initUI();
	}
	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		
	}

	private void initUI() {
		findViewById(R.id.btn_login).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Each tap starts a separate thread, so repeated taps create repeated
						// threads.
						new Thread() {
							@Override
							public void run() {
								uSDKDeviceManager.getSingleInstance();
							}
						}.start();
					}
				});
	}
	protected void onDestroy() {
		super.onDestroy();
	}
	
}
