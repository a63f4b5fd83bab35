/*
 * Runs the first step of binding a fridge. On creation it shows a round progress dialog and starts
 * a background search of the devices held by the uSDK device manager. The search keeps only
 * reachable fridges and collects their MAC addresses into mFridgeList. When the search ends, the
 * handler closes the dialog. Pressing next checks for a usable network: if there is one, the
 * collected list goes to the second binding step and this activity finishes; otherwise a dialog
 * offers to open Wi-Fi settings. initData must run before the search, because filterDevice appends
 * to the list that initData creates.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.util.FileHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class BindingFirstSetpActivity2 extends Activity {
	
	Context context;
	
	/**
	 * MAC addresses handed to the next step; in test mode it starts with three fixed entries, and
	 * MACs found by the search are appended after them.
	 */
	private ArrayList<String> mFridgeList;
	
	CommDBDAO commDBDAO;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_activation_device);
		initTitle();
		initData();
		initUI();
		
		Search search = new Search();
		search.execute();
		// The dialog stays up until the handler cancels it, one second after the search finishes.
		DialogHelper.showRoundProcessDialog(context, getString(R.string.binding_seach_frige), false);
	}
	
	private void initTitle() {
		TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
		tv_title_info.setText(R.string.activation_device);
		
		View btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new OnClickListener() {
			public void onClick(View paramView) {
				BindingFirstSetpActivity2.this.onBackPressed();
			}
		});
	}
	
	/**
	 * Returns true whenever an active network exists and reports itself available, whatever its
	 * type; a null active network or an unavailable one gives false.
	 */
	public boolean note_Intent(Context context) {
		ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		boolean wifi = false;
		NetworkInfo networkinfo = con.getActiveNetworkInfo();
		if (networkinfo == null || !networkinfo.isAvailable()) {
			return false;
		} else {
			wifi = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();

			return true;
		}
	}

	protected void onResume() {
		super.onResume();
		if (AppInfoCache.UMENG)
			MobclickAgent.onResume(getApplicationContext());
	}

	protected void onPause() {
		super.onPause();
		if (AppInfoCache.UMENG)
			MobclickAgent.onPause(getApplicationContext());
	}
	
	/**
	 * Both message codes cancel the round dialog, so the search outcome only changes which code is
	 * sent, not what the user sees.
	 */
	private Handler mHandler = new Handler() {
		private boolean note_Intent = true;

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 0: 
				DialogHelper.cancelRoundDialog();
				break;
			case 1:
				DialogHelper.cancelRoundDialog();
				break;
			}
		}
	};
	private ProgressDialog mDialog;

	
	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		mFridgeList = new ArrayList<String>();
		if(AppInfoCache.isTest) {
			mFridgeList.add("C8934640167");
			mFridgeList.add("C8934640168");
			mFridgeList.add("C8934640169");
		}
	}
	
	private void initUI() {
		findViewById(R.id.btn_next).setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				// Moving on depends only on network availability, so an empty fridge list is still
				// passed to the next step.
				if(note_Intent(getApplicationContext()))  {
					Intent in = new Intent(context, BindingSecondSetpActivity2.class);
					in.putExtra("fridgeList", mFridgeList);
					startActivity(in);
					finish();
				}else {
					showHeadDialog();
				}
			}
		});
	}
	
	/**
	 * The result is true only when at least one device survives filterDevice; details of the first
	 * survivor are then written to the log file.
	 */
	class Search extends AsyncTask<Integer, Void, Boolean> {
		@Override
		protected Boolean doInBackground(Integer... params) {
			boolean result = false;
			final uSDKDeviceManager deviceManager =uSDKDeviceManager.getSingleInstance();
			ArrayList<uSDKDevice> list = deviceManager.getDeviceList();
			filterDevice(list) ;
			if (list.size() > 0) {
				try {
					// Set before the log writes, so an exception thrown while logging is swallowed
					// and still reports success.
					result = true;
					final uSDKDevice cloudDevice = list.get(0);
					FileHelper.writeFileData("----BindingFirst Log Start----");
					FileHelper.writeFileData("mac:" + cloudDevice.getDeviceMac());
					FileHelper.writeFileData("wifitype:" + cloudDevice.getTypeIdentifier());
					FileHelper.writeFileData("EProtocolVer:" + cloudDevice.getEProtocolVer());
					FileHelper.writeFileData("DevfileVersion:" + cloudDevice.getSmartLinkDevfileVersion());
					FileHelper.writeFileData("HardwareVersion:" + cloudDevice.getSmartLinkHardwareVersion());
					FileHelper.writeFileData("Platform:" + cloudDevice.getSmartLinkPlatform());
					FileHelper.writeFileData("SoftwareVersion:" + cloudDevice.getSmartLinkSoftwareVersion());
					FileHelper.writeFileData("isOnline:"
							+ (cloudDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE ?"1":"0"));
					FileHelper.writeFileData("----BindingFirst Log End----");
				} catch (Exception e) {
				}
			}
			return result;
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			if(result) {
				// Both branches wait one second before the handler closes the dialog.
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}else{
				mHandler.sendEmptyMessageDelayed(0, 1000);
			}
		}
	}
	
	/**
	 * Removes, in place, every device that is not a fridge or whose status is offline or
	 * unavailable, and appends the MAC of each kept device to mFridgeList. Removal goes through
	 * the iterator, which avoids a ConcurrentModificationException. For example, [online fridge,
	 * offline fridge, online non-fridge] leaves only the first device and adds one MAC.
	 */
	protected void filterDevice(ArrayList<uSDKDevice> list) {
		Iterator<uSDKDevice> iterator = list.iterator();
		while (iterator.hasNext()) {
			uSDKDevice device = iterator.next() ;
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst type = device.getType();
			if (uSDKDeviceTypeConst.FRIDGE == type &&
				(status != uSDKDeviceStatusConst.STATUS_OFFLINE && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE)) {
				mFridgeList.add(device.getDeviceMac());
			}else{
				iterator.remove();
			}
		}
	}
	
	private void showHeadDialog() {
		
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
		
		View view = LayoutInflater.from(context).inflate(R.layout.wifi_open_dailog, null);
		view.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks the settings app for its Wi-Fi picker screen by explicit component; if that
				// activity does not exist, the generic Wi-Fi settings action is used instead, with
				// the same request code 100.
				Intent localIntent = new Intent();
				localIntent.setComponent(new ComponentName("com.android.settings",
				    "com.android.settings.wifi.WifiPickerActivity"));
				try {
					startActivityForResult(localIntent, 100);
				} catch (ActivityNotFoundException e) {
					startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
				}
				dialogHandlerState.dismiss();
			}

		});
		// Zero padding lets the inflated layout fill the dialog edge to edge.
		dialogHandlerState.setView(view, 0, 0, 0, 0);
		dialogHandlerState.show();
	}
}
