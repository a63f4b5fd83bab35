/*
 * First binding step. While a progress dialog shows, an AsyncTask fetches the SDK device list,
 * keeps online fridges and collects their MAC addresses into mFridgeList. The task writes details
 * of the first kept device to a log file, and one second after it ends the handler closes the
 * dialog. The next button passes mFridgeList to BindingSecondSetpActivity and closes this screen.
 * In test mode three fixed MACs are put in the list before the search adds any.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

public class BindingFirstSetpActivity extends Activity {

	Context context;
	CommDBDAO commDBDAO;

	private ArrayList<String> mFridgeList;
	private ProgressDialog mDialog;
	/**
	 * Code 0 means no fridge was found and 1 means at least one was, but both only close the
	 * progress dialog.
	 */
	private Handler mHandler = new Handler() {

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
			default:
				break;
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_first_step);
		initTitle();
		initData();
		initUI();


		// 开启异步线程搜索冰箱设备
		Search search = new Search();
		// The dialog shown next is closed only through the handler, one second after this task
		// finishes.
		search.execute();
		// 显示进度条
		DialogHelper.showRoundProcessDialog(this,  getString(R.string.binding_seach_frige), false);
	};

	@Override
	protected void onResume() {
		super.onResume();
		if(AppInfoCache.UMENG){
			MobclickAgent.onResume(getApplicationContext());
		}
	};

	@Override
	protected void onPause() {
		super.onPause();
		if(AppInfoCache.UMENG){
			MobclickAgent.onPause(getApplicationContext());
		}
	};

	private void initTitle() {
		TextView tv_title_info = (TextView)findViewById(R.id.tv_title_info);
		tv_title_info.setText(R.string.binding_title_name);
	}

	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		// Must exist before Search starts, since filterDevice appends to it from the background
		// thread.
		mFridgeList = new ArrayList<String>();

		if(AppInfoCache.isTest){
			mFridgeList.add("C8934640167");
			mFridgeList.add("C8934640168");
			mFridgeList.add("C8934640169");
		}

	}
	private void initUI() {
		findViewById(R.id.btn_next).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent in = new Intent(context,BindingSecondSetpActivity.class);
				// Sent as a Serializable extra under the key fridgeList, holding whatever MACs the
				// search has added by the time of the tap.
				in.putExtra("fridgeList", mFridgeList);
				startActivity(in);
				finish();
			}
		});
	}
	/**
	 * Runs on the background thread and removes from the given list every device that is not a
	 * fridge or is offline or unavailable. Each kept device's MAC is appended to mFridgeList, so
	 * both lists keep the same order.
	 */
	protected void filterDevice(ArrayList<uSDKDevice> list) {

		for (Iterator it = list.iterator(); it.hasNext();) {
			uSDKDevice device = (uSDKDevice) it.next();
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst type = device.getType();

			if (uSDKDeviceTypeConst.FRIDGE != type || status == uSDKDeviceStatusConst.STATUS_OFFLINE
					|| status == uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
				it.remove();
			} else {
				mFridgeList.add(device.getDeviceMac());
			}

		}
	}
	class Search extends AsyncTask<Integer, Void, Boolean>{

		@Override
		protected Boolean doInBackground(Integer... params) {
			uSDKDeviceManager deviceManager = uSDKDeviceManager.getSingleInstance();
			ArrayList<uSDKDevice> list = deviceManager.getDeviceList();
			filterDevice(list);
			// Only the first kept device is logged; a failure while writing is ignored and the
			// result stays true.
			if(list.size()>0){
				try {
					//test
					uSDKDevice device = list.get(0);
					FileHelper.writeFileData("----BindingFirst Log Start----");
					FileHelper.writeFileData("mac:" + device.getDeviceMac());
					FileHelper.writeFileData("wifitype:" + device.getTypeIdentifier());
					FileHelper.writeFileData("EProtocolVer:" + device.getEProtocolVer());
					FileHelper.writeFileData("DevfileVersion:" + device.getSmartLinkDevfileVersion());
					FileHelper.writeFileData("HardwareVersion:" + device.getSmartLinkHardwareVersion());
					FileHelper.writeFileData("Platform:" + device.getSmartLinkPlatform());
					FileHelper.writeFileData("SoftwareVersion:" + device.getSmartLinkSoftwareVersion());
					// Written as 1 when the status is online and 0 for any other status.
					FileHelper.writeFileData("isOnline:" + ((device.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE) ? "1" : "0"));
					FileHelper.writeFileData("----BindingFirst Log End----");
				} catch (Exception e) {
				}
				return true;
			}else{
				return false;
			}
		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// Both outcomes are delayed by 1000 ms, so the dialog closes one second after the
			// search ends whatever it found.
			if(result){
				mHandler.sendEmptyMessageDelayed(1, 1000);
			}else{
				mHandler.sendEmptyMessageDelayed(0, 1000);
			}
		}

	}
}
