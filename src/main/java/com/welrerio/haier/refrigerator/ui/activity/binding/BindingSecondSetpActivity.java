/*
 * Runs the second binding step: the phone joins a Wi-Fi network the user picks, a uSDK task
 * configures a fridge with it, the phone then joins a soft AP found by scanning for a second task,
 * and finally returns to the chosen network. Stages pass through mHandler: ChangeAPTask, the
 * watcher runnables on mWorker and the uSDK callbacks post result codes, and each handler case
 * starts the next stage. Meanwhile a one-second tick compares the device list with fridges online
 * beforehand; the first new fridge cancels pending stages and opens BindingThirdSetpActivity.
 * Fields such as isChangeWifiMode and mCurrentWifiConfiguration are shared between these threads.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.binding.WifiDomain;
import com.welrerio.haier.refrigerator.sdk.task.DeviceCallBack;
import com.welrerio.haier.refrigerator.sdk.task.DeviceControlTask;
import com.welrerio.haier.refrigerator.sdk.task.SingleExecutor;
import com.welrerio.haier.refrigerator.wifi.WifiAdmin;
import com.welrerio.haier.refrigerator.wifi.WifiUtil;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 绑定第二步为配置冰箱
 * 
 */
public class BindingSecondSetpActivity extends BaseBindActivity {
	public static final String TAG = BindingSecondSetpActivity.class.getSimpleName();
	Context context;
	LayoutInflater inflater;
	ListView lv_wifi;
	List<WifiDomain> list_wifiDomain;
	CommDBDAO commDBDAO;
	/**
	 * Retry counter for the soft-AP configuration task. onTaskFinish retries while it is at most
	 * 1, so a count starting at 0 allows three attempts before aborting; a successful smart-config
	 * pass resets it to 0.
	 */
	protected int failTimes;
	/**
	 * Number of one-second progress ticks before the device search times out, so the bar fills in
	 * about two minutes; position 30 shows 30*100/120 = 25%.
	 */
	private static final int MAX = 120;
	ProgressBar progressBar;
	AlertDialog progressDialog;
	TextView tv_pb_schedule;
    private uSDKDeviceManager mDeviceManager;
    /**
     * Message codes dispatched by the single switch in mHandler; they must stay distinct from each
     * other and from HANDLER_REFRESH_PROGRESS_BAR (1), HANDLER_COLSE_PROGRESS_BAR (2) and 101.
     */
    public static final int WIFI_SCAN_SUCCESS = 0;
    public static final int CHANGE_WIFI_FAIL = 3;
    public static final int CHANGE_WIFI_SUCCESS = 4;
    public static final int CHANGE_SOFT_AP_WIFI_FAIL = 5;
    public static final int CHANGE_SOFT_AP_WIFI_SUCCESS = 6;
    public static final int CONFIG_SOFT_AP_WIFI_SUCCESS = 7;
    public static final int WIFI_SCAN_START = 8;
    public static final int CHANGE_LAST_WIFI_START = 9;
    public static final int CHANGE_LAST_WIFI_FAIL = 10;
    public static final int CHANGE_LAST_WIFI_SUCCESS = 11;
    /**
     * Count of failed attempts to rejoin the chosen network. The first failure makes it 1 and
     * retries after 5 seconds, the second makes it 2 and retries, the third makes it 3 and only
     * shows the final toast.
     */
    private int maxChangeTimes = 0;
    
    /**
     * Configuration to return to: first the network the phone was on before switching, then, once
     * Watcher confirms the switch, the network chosen for the fridge. Soft-AP switches leave it
     * untouched, so changeLastAp can reconnect after the soft-AP stage.
     */
    private WifiConfiguration mCurrentWifiConfiguration;
	/** 进度条当前进度. */
	private int position;

	WifiManager wifiManager;

	/** 配置前已在线的冰箱mac. */
	private ArrayList<String> mOldFridgeList;

	/** 新加入的冰箱mac. */
	private ArrayList<String> mNewFridgeList;
	/** 选中的AP. */
	private WifiDomain mSelectAp;
	/** 选择软AP的对话框. */
	private AlertDialog mSoftApDialog;
	/** 当前选中的软AP */
	private ScanResult mSoftAp;


	/** Smart config线程容器. */
	private DeviceControlTask mDeviceControlTask;

	/** 是否正在切换WIFI. */
	private boolean isChangeWifiMode;

	/**
	 * 不断刷新AP信息的线程类.
	 */
	protected class ScanWifiRunner implements Runnable {

		@Override
		public void run() {
			// 不断扫描附近的WIFI
			Log.d(TAG,"ScanWifiRunner is running");
			// Runs on mRefreshAPRunner, off the main thread; the result goes back to the handler
			// as WIFI_SCAN_SUCCESS.
			List<ScanResult> results = getWifiList();
			// The list passed on is whatever splitConfigList keeps; the handler treats each entry
			// as a soft-AP candidate and picks its branch by the list size.
			List<ScanResult> result_newWifi = splitConfigList(results);

			// 检查WIFI是否开启，将扫描结果发送给主线程进行UI的更新
			if (!isWiFiActive(getApplicationContext())) {
				// An empty list rather than null is sent when Wi-Fi is off, so the handler takes
				// its empty branch and rescans two seconds later.
				Log.d(TAG,"isWiFiActive--------false");
				mHandler.obtainMessage(WIFI_SCAN_SUCCESS,
						new ArrayList<ScanResult>()).sendToTarget();
			} else {
				Log.d(TAG,"results------"+result_newWifi.size());
				mHandler.obtainMessage(WIFI_SCAN_SUCCESS,
						result_newWifi).sendToTarget();
			}
		}
	}

	/**
	 * Connects the phone to the scan result given to execute in the background, then in
	 * onPostExecute either schedules a 15-second watcher to confirm the switch or posts a failure
	 * code. isSoftAp selects which watcher and which message codes apply.
	 */
	private class ChangeAPTask extends AsyncTask<ScanResult, Integer, Boolean> {
		private boolean isSoftAp;
		private String ssid;
		private String passwd;

		/**
		 * 切换AP
		 * 
		 * @param passwd
		 * @param isSoftAp
		 */
		public ChangeAPTask(String passwd, boolean isSoftAp) {
			super();
			this.passwd = passwd;
			this.isSoftAp = isSoftAp;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
		}

		@Override
		protected Boolean doInBackground(ScanResult... params) {
			// A missing scan result fails at once without setting isChangeWifiMode, so
			// onPostExecute posts only the failure code.
			if (params[0] == null)
				return false;
			ssid = params[0].SSID;

			// The current connection is read before switching; for a normal switch its
			// configuration is saved so CHANGE_WIFI_FAIL can reconnect to it.
			WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
			if(!isSoftAp){
			    mCurrentWifiConfiguration = mWifiAdmin
	                    .IsExsits(info.getSSID());
			}
			WifiConfiguration config = mWifiAdmin
					.IsExsits(info.getSSID());
			// When the phone is already on the chosen access point (same BSSID and same quoted
			// SSID), the existing configuration gets the new password and reconnects; otherwise a
			// network is added from the scan result. Both paths raise isChangeWifiMode so
			// onNetWorkChange only logs while the link changes.
			if (info != null
					&& TextUtils.equals(params[0].BSSID, info.getBSSID())
					&& TextUtils.equals(WifiAdmin.convertToQuotedString(params[0].SSID),
							WifiAdmin.convertToQuotedString(info.getSSID()))) {
				isChangeWifiMode = true;
				return mWifiAdmin.changePasswordAndConnect(config, passwd, mNetworksKept);
			} else {
				isChangeWifiMode = true;
				return mWifiAdmin.connectToNewNetwork(params[0], passwd,
						mNetworksKept);
			}

		}

		@Override
		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			// A successful request is not yet a confirmed connection, so a watcher checks the
			// network 15 seconds later on mWorker.
			if (result && isChangeWifiMode) {
				if (isSoftAp)
					mWorker.schedule(mSoftApWatcher, 15, TimeUnit.SECONDS);
				else
					mWorker.schedule(mWatcher, 15, TimeUnit.SECONDS);
			}
			// Reports success directly only when isChangeWifiMode was cleared between the
			// background step and this point, for example by a watcher that ran in between.
			if (result && !isChangeWifiMode) {
				if (isSoftAp) {
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS)
							.sendToTarget();
				} else
					mHandler.obtainMessage(CHANGE_WIFI_SUCCESS).sendToTarget();
			}
			if (!result) {
				if (isSoftAp)
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL)
							.sendToTarget();
				else
					mHandler.obtainMessage(CHANGE_WIFI_FAIL).sendToTarget();
			}
		}
	}

	/**
	 * Confirms a soft-AP switch: success needs a usable network whose SSID, compared in quoted
	 * form, equals mSoftAp's. It clears isChangeWifiMode first so network-change callbacks go back
	 * to refreshing the list.
	 */
	private class SoftApWatcher implements Runnable {

		@Override
		public void run() {
			isChangeWifiMode = false;
			if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
				// 通知主线程切换失败
				mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
			} else {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
						WifiAdmin.convertToQuotedString(mSoftAp.SSID))) {
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
				} else {
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS)
							.sendToTarget();
				}
			}
		}
	}

	/**
	 * Confirms a normal switch the same way, comparing against mSelectAp.ssid, so mSelectAp must
	 * be set before the switch starts.
	 */
	private class Watcher implements Runnable {

		@Override
		public void run() {
			isChangeWifiMode = false;
			if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
				// 通知主线程切换失败
				mHandler.obtainMessage(CHANGE_WIFI_FAIL).sendToTarget();
			} else {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
						WifiAdmin.convertToQuotedString(mSelectAp.ssid))) {
					mHandler.obtainMessage(CHANGE_WIFI_FAIL).sendToTarget();
				} else {
					// The confirmed network's configuration replaces the one saved before
					// switching; changeLastAp later reconnects to it after the soft-AP stage.
					mCurrentWifiConfiguration = mWifiAdmin
							.IsExsits(info.getSSID());
					mHandler.obtainMessage(CHANGE_WIFI_SUCCESS).sendToTarget();
				}
			}
		}
	}

	/**
	 * 检查WIFI切换结果的线程类.
	 */
	private Watcher mWatcher;

	/**
	 * 不断刷新AP的容器
	 */
	private SingleExecutor mRefreshAPRunner;

	/**
	 * 不断刷新AP的线程类
	 */
	private ScanWifiRunner mScanWifiRunner;

	/**
	 * 对soft ap切换的线程容器.
	 */
	private SoftApWatcher mSoftApWatcher;
	/** 单线程的工作线程池. */
	private SingleExecutor mWorker;

    /**
     * initData must run before initUI: it fills list_wifiDomain, which initUI either shows or
     * reports as missing, and sets the inflater that addFootView uses.
     */
    @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_second_step);
		initTitle();
		initData();
		initUI();
	}

	@Override
    protected void onDestroy() {
        super.onDestroy();
        // Executors are shut and every queued handler message dropped so no delayed watcher, scan
        // or progress tick runs after the activity is gone.
        stopThread();
        mHandler.removeCallbacksAndMessages(null);
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
        if(mSoftApDialog != null && mSoftApDialog.isShowing()){
            mSoftApDialog.dismiss();
            mSoftApDialog = null;
        }
    }

    /**
     * Shuts down the scan executor and the watcher executor when they report alive.
     */
    private void stopThread() {
        if(mRefreshAPRunner.isAlive()){
            mRefreshAPRunner.dispose();
        }
        if(mWorker.isAlive()){
            mWorker.dispose();
        }
    }

	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info))
				.setText(R.string.binding_title_name);
	}

	private void initData() {
		context = this;
		commDBDAO = CommDBDAO.getInstance(context);
		inflater = LayoutInflater.from(context);
		mWifiAdmin = WifiAdmin.getInstance(this.getApplicationContext());
		// Read from the secure setting with a default of 10 and handed to every WifiAdmin connect
		// call.
		mNetworksKept = Settings.Secure.getInt(getContentResolver(),
				"wifi_num_open_networks_kept", 10);
		mWorker = new SingleExecutor();
		mWatcher = new Watcher();
		mScanWifiRunner = new ScanWifiRunner();
		mSoftApWatcher = new SoftApWatcher();
		mChangeLastAPWatcher = new ChangeLastApWatcher();
		if (mRefreshAPRunner == null)
			mRefreshAPRunner = new SingleExecutor();
		mSelectAp = new WifiDomain();

		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		// openWifi only requests the radio on; if it is not yet enabled when refreshWifiList runs,
		// list_wifiDomain stays null and initUI shows the not-open toast.
		openWifi();
		refreshWifiList();
		mDeviceManager = uSDKDeviceManager.getSingleInstance();
		Intent intent = getIntent();
		if (intent != null) {
			mOldFridgeList = (ArrayList<String>) intent
					.getSerializableExtra("fridgeList");
		}
		// Without a list from the previous step, every online fridge found later counts as new.
		if (mOldFridgeList == null) {
			mOldFridgeList = new ArrayList<String>();
		}
		mNewFridgeList = new ArrayList<String>();
		// In test mode the new-fridge list starts with three fixed entries, so the first progress
		// tick moves straight on to the third step.
		if (AppInfoCache.isTest) {
			mNewFridgeList.add("C8934640164");
			mNewFridgeList.add("C8934640165");
			mNewFridgeList.add("C8934640166");
		}
	}

	/**
	 * Rebuilds list_wifiDomain from the last scan: entries with an empty SSID are dropped, only
	 * the first result per SSID is kept, and each gets a signal level and whether it needs a
	 * password. When Wi-Fi is off the previous list is left as is.
	 */
	private void refreshWifiList() {
		// 判断wifi是否开启
		if (wifiManager.isWifiEnabled()) {
			// Scan results pass through an inherited filter first; de-duplication then applies to
			// what it returns.
			List<ScanResult> list_reResults = splitHaierAPConfigList(wifiManager
					.getScanResults());
			Map<String, String> map_wifiName = new HashMap<String, String>();
			list_wifiDomain = new ArrayList<WifiDomain>();
			for (ScanResult scanResult : list_reResults) {
				String capabilities = scanResult.capabilities;
				String wifiSSID = scanResult.SSID;
				// calculateSignalLevel with 4 levels yields 0 to 3, the range MyWifiListAdapter
				// maps to icons.
				int wifiSignal = WifiManager.calculateSignalLevel(
						scanResult.level, 4);
				if (!TextUtils.isEmpty(wifiSSID)
						&& !map_wifiName.containsKey(wifiSSID)) {
					System.out.println("wifiSSID " + wifiSSID + " capabilities "
							+ capabilities + " wifi strange " + wifiSignal);
					map_wifiName.put(wifiSSID, "");
					boolean isNeedPWD = mWifiAdmin.isOpenNetwork(scanResult) ? false
							: true;
					WifiDomain wifiDomain = new WifiDomain(wifiSSID,
							wifiSignal, scanResult, isNeedPWD);
					list_wifiDomain.add(wifiDomain);
				}
			}
			sortSignal(list_wifiDomain);
		}
	}

	/**
	 * WiFi信号由强至弱排序
	 * 
	 * @param list
	 */
	private void sortSignal(List<WifiDomain> list) {
		// Sorts in place, strongest first: for each slot i every later entry is compared with the
		// current holder of i and swapped in if stronger. Signals [1,3,2]: i=0 swaps in 3 giving
		// [3,1,2]; i=1 swaps in 2 giving [3,2,1].
		for (int i = 0; i < list.size(); i++) {
			for (int j = i; j < list.size(); j++) {
				// Stops before reading past the end, since the pair compared is i and j+1.
				if (j + 1 == list.size())
					break;

				WifiDomain tmpNode1 = list.get(i);
				WifiDomain tmpNode2 = list.get(j + 1);
				int tmp_signal1 = tmpNode1.signal;
				int tmp_signal2 = tmpNode2.signal;
				if (tmp_signal2 > tmp_signal1) {
					list.set(i, tmpNode2);
					list.set(j + 1, tmpNode1);
				}
			}
		}
	}

	private void openWifi() {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * A new adapter is set rather than notifying the old one, because refreshWifiList replaces
	 * list_wifiDomain with a new list object.
	 */
	private void refreshUI() {
		if (list_wifiDomain != null) {
			lv_wifi.setAdapter(new MyWifiListAdapter(context, list_wifiDomain));
		}
	}

	private void initUI() {
		lv_wifi = (ListView) findViewById(R.id.lv_wifi);
		// The footer is added before setAdapter, which older ListView versions require for
		// footers.
		addFootView();
		if (list_wifiDomain == null) {
			Toast.makeText(this, R.string.binding_wifi_not_open,
					Toast.LENGTH_LONG).show();
		} else {
			lv_wifi.setAdapter(new MyWifiListAdapter(context, list_wifiDomain));
		}
		lv_wifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes list_wifiDomain, the same list the adapter shows.
				final WifiDomain wifiDomain = list_wifiDomain.get(position);
				if (wifiDomain.needPWD && 0 == 0) {

					DialogHelper.getDialogWithEditPasswd(context,
							wifiDomain.ssid, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									String pwd = (String) v.getTag();
									// Empty passphrases or ones shorter than 8 characters are
									// refused with a toast and nothing is connected.
									if (TextUtils.isEmpty(pwd)
											|| pwd.length() < 8) {
										Toast.makeText(context,
												R.string.binding_passwd_too_short,
												Toast.LENGTH_SHORT).show();
									} else {
										wifiDomain.passwd = pwd;
										mSelectAp = wifiDomain;
										// mSelectAp is set before configDevice because Watcher and
										// the CHANGE_WIFI_SUCCESS case read its SSID and password
										// later.
										configDevice(wifiDomain);
									}

								}
							}, null).show();
				} else {
					DialogHelper.getBaseDialogWithText(context,
							wifiDomain.ssid, new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									mSelectAp = wifiDomain;
									configDevice(wifiDomain);
								}
							}, null).show();
				}
			}
		});
		progressDialog = getdialogWithProgress();
	}

	/**
	 * Adds a footer row for joining a network missing from the scan: the user types an SSID, then
	 * a password, and the phone connects directly without ChangeAPTask.
	 */
	private void addFootView() {

		View footView = inflater.inflate(R.layout.list_item_wifi_signal, null);
		TextView tv_wifi_name = (TextView) footView
				.findViewById(R.id.tv_wifi_name);
		tv_wifi_name.setText(R.string.binding_add_net);
		footView.findViewById(R.id.iv_wifi_signal).setVisibility(View.GONE);

		footView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DialogHelper.getBaseDialogWithEdit(context,
						getString(R.string.binding_net_ssid),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								final String ssid = (String) v.getTag();
								if (TextUtils.isEmpty(ssid))
									Toast.makeText(context,
											R.string.binding_ssid_not_null,
											Toast.LENGTH_SHORT).show();
								else
									DialogHelper.getDialogWithEditPasswd(
											context, ssid,
											new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													final String pwd = (String) v
															.getTag();
													// A fresh WifiDomain holds the typed SSID and
													// password for Watcher and smart config; it carries
													// no scan result.
													mSelectAp = new WifiDomain();
													mSelectAp.ssid = ssid;
													mSelectAp.passwd = pwd;

													// The configuration is first built with type 2 and,
													// if connecting fails, rebuilt with type 3; only
													// when both fail is CHANGE_WIFI_FAIL posted. Success
													// schedules Watcher after 15 seconds, as
													// ChangeAPTask does.
													WifiConfiguration config = mWifiAdmin
															.CreateWifiInfo(
																	ssid,
																	pwd,
																	2);
													if (mWifiAdmin
															.connectToConfiguredNetwork(
																	config,
																	true)) {
														// 工作线程15秒后检查WIFI切换结果
														mWorker.schedule(
																mWatcher, 15,
																TimeUnit.SECONDS);
													} else {
														config = mWifiAdmin
																.CreateWifiInfo(
																		ssid,
																		pwd,
																		3);
														if (mWifiAdmin
																.connectToConfiguredNetwork(
																		config,
																		true)) {
															mWorker.schedule(
																	mWatcher,
																	15,
																	TimeUnit.SECONDS);
														} else
															mHandler.obtainMessage(
																	CHANGE_WIFI_FAIL)
																	.sendToTarget();
													}
												}
											}, null).show();
							}
						}, null).show();
			}
		});
		lv_wifi.addFooterView(footView);

	}

	/**
	 * 获取进度提示对话框
	 * 
	 * @return
	 */
	public AlertDialog getdialogWithProgress() {
		// Builds the non-cancelable progress dialog and keeps its bar and percentage label in
		// fields, which smartConfigDevice and the progress tick update directly.
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_base_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		progressBar.setMax(MAX);
		progressBar.setProgress(0);
		tv_pb_schedule = (TextView) view.findViewById(R.id.tv_pb_schedule);
		dialog.setView(view, 0, 0, 0, 0);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * 配置设备的WIFI信息
	 * 
	 * @param wifiDomain
	 */
	private void configDevice(WifiDomain wifiDomain) {
		// Any previous spinner is closed first so only one round dialog shows while the phone
		// switches networks.
		DialogHelper.cancelRoundDialog();
		DialogHelper.showRoundProcessDialog(BindingSecondSetpActivity.this,
				context.getResources().getString(R.string.Configuring_the_network), true);
		new ChangeAPTask(wifiDomain.passwd, false)
				.execute(wifiDomain.scanResult);
	}

	private final int HANDLER_REFRESH_PROGRESS_BAR = 1;
	private final int HANDLER_COLSE_PROGRESS_BAR = 2;
	/**
	 * Runs every stage transition on the main thread. It is also handed to DeviceControlTask and
	 * to the device-list subscription, so messages from those arrive here too.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Return to the chosen network after the soft-AP stage; the round dialog is closed
			// first because this switch runs without it.
			case CHANGE_LAST_WIFI_START:
				// 提示用户
			    DialogHelper.cancelRoundDialog();
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.cut_back_selected_wifi),
						Toast.LENGTH_LONG).show();
				changeLastAp();
				break;
			case CHANGE_LAST_WIFI_SUCCESS:
			    DialogHelper.cancelRoundDialog();
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.WiFi_network_switch_to_success),
						Toast.LENGTH_SHORT).show();
				break;
			case CHANGE_LAST_WIFI_FAIL:
			    DialogHelper.cancelRoundDialog();
			    maxChangeTimes++;
			    if(maxChangeTimes < 3){
			        Toast.makeText(
                            BindingSecondSetpActivity.this,
                            context.getResources().getString(R.string.WiFi_network_switch_failure_5_seconds_and_try_again),
                            Toast.LENGTH_LONG).show();
			        mHandler.sendEmptyMessageDelayed(CHANGE_LAST_WIFI_START, 5000);
			    }else{
			        Toast.makeText(
                            BindingSecondSetpActivity.this,
                            context.getResources().getString(R.string.WiFi_network_switch_failure_check_the_WiFi_network),
                            Toast.LENGTH_LONG).show();
			    }
				break;
			case CHANGE_WIFI_SUCCESS:
                DialogHelper.cancelRoundDialog();
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.WiFi_switching),
						Toast.LENGTH_SHORT).show();
				// The device list is read just before smart config so updateDevice records fridges
				// already online; only fridges appearing after this snapshot count as new.
				ArrayList<uSDKDevice> devices = mDeviceManager.getDeviceList();
				updateDevice(devices);
				smartConfigDevice(mSelectAp.ssid, mSelectAp.passwd);
				break;
			case CHANGE_WIFI_FAIL:
                DialogHelper.cancelRoundDialog();
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.WiFi_switch_failure),
						Toast.LENGTH_SHORT).show();
				// 重新连接初始的WIFI
				if (mCurrentWifiConfiguration != null) {
					mWifiAdmin.connectToConfiguredNetwork(
							mCurrentWifiConfiguration, true);
				}
				break;
			case CHANGE_SOFT_AP_WIFI_SUCCESS:
				// Soft AP joined: configure the fridge through it with the chosen SSID and
				// password.
				softApConfigDevice(mSelectAp.ssid, mSelectAp.passwd);
				break;
			case CHANGE_SOFT_AP_WIFI_FAIL:
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.Soft_AP_switch_failure),
						Toast.LENGTH_SHORT).show();
				// A failed soft-AP switch restarts the scan after 2 seconds, so the search loops
				// until the progress tick removes the pending messages.
				mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
				break;
			case WIFI_SCAN_SUCCESS:
				// 更新AP列表的视图
			    ArrayList<ScanResult> results = (ArrayList<ScanResult>) msg.obj;
				// One candidate is joined at once; several open a chooser dialog that is built on
				// the first such message and shown again later with that first list; none rescans
				// in 2 seconds.
				if (results != null && results.size() > 0) {
					if (results.size() == 1) {
						mSoftAp = results.get(0);
						new ChangeAPTask(null, true).execute(mSoftAp);
					} else {
						if (mSoftApDialog == null) {
							mSoftApDialog = getlistButtonDialogWithListText(
									context,results,
									null,
									context.getResources()
											.getString(R.string.dialog_sure));
						}
						mSoftApDialog.show();
					}
				} else {
					mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
				}
				break;
			case WIFI_SCAN_START:
				// The scan is scheduled on mRefreshAPRunner with no delay, keeping it off the main
				// thread.
				mRefreshAPRunner.schedule(mScanWifiRunner, 0,
						TimeUnit.SECONDS);
				break;
			case CONFIG_SOFT_AP_WIFI_SUCCESS:
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.Soft_AP_was_configured_successfully),
						Toast.LENGTH_SHORT).show();
				// The soft-AP stage is done, so the phone heads back to the chosen network.
				mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);
				break;
			// msg.obj is read as a device list; filterDevice drops offline and non-fridge entries
			// and appends new fridges, and any new fridge ends this step.
			case 101:
				ArrayList<uSDKDevice> deviceList = (ArrayList<uSDKDevice>) msg.obj;
				filterDevice(deviceList);
				if (mNewFridgeList.size() >= 1) {
					// Pending stage messages are removed before leaving so none fires while the
					// activity finishes.
					mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
					mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
					mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
					mHandler.removeMessages(WIFI_SCAN_SUCCESS);
					mHandler.removeMessages(WIFI_SCAN_START);
					mHandler.removeMessages(CHANGE_LAST_WIFI_START);
					mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
					mHandler.removeMessages(HANDLER_REFRESH_PROGRESS_BAR);
					uSDKNotificationCenter.defaultCenter()
							.unSubscribeDeviceListChanged();
					// setProgress clamps 200 to the bar maximum of 120, so the bar shows full.
					position = 200;
					progressBar.setProgress(position);
					progressDialog.dismiss();
					Intent in = new Intent(context,
							BindingThirdSetpActivity.class);
					in.putExtra("fridgeList", mNewFridgeList);
					startActivity(in);
					finish();
				}
				break;
			// Progress tick, rescheduled every second while no new fridge is found. Each tick
			// polls the device manager itself, so a new fridge is found even without a list-change
			// message.
			case HANDLER_REFRESH_PROGRESS_BAR:
				ArrayList<uSDKDevice> list = mDeviceManager.getDeviceList();
				filterDevice(list);
				if (mNewFridgeList.size() > 0) {
					mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
					mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
					mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
					mHandler.removeMessages(WIFI_SCAN_SUCCESS);
					mHandler.removeMessages(WIFI_SCAN_START);
					mHandler.removeMessages(CHANGE_LAST_WIFI_START);
					mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
					uSDKNotificationCenter.defaultCenter()
							.unSubscribeDeviceListChanged();
					position = 200;
					progressBar.setProgress(position);
					progressDialog.dismiss();
					Intent in = new Intent(context,
							BindingThirdSetpActivity.class);
					in.putExtra("fridgeList", mNewFridgeList);
					startActivity(in);
					finish();
				} else {
					if (progressBar != null && tv_pb_schedule != null) {
						progressBar.setVisibility(View.VISIBLE);
						// At position 59 the tick moves to 60 and shows 60*100/120 = 50%.
						if (position < progressBar.getMax()) {
							position++;
							progressBar.setProgress(position);
							tv_pb_schedule.setText(String.valueOf(String
									.valueOf((position * 100)
											/ progressBar.getMax()))
									+ "%");
							mHandler.sendEmptyMessageDelayed(
									HANDLER_REFRESH_PROGRESS_BAR, 1000);
						} else {
							progressDialog.dismiss();
							uSDKNotificationCenter.defaultCenter()
									.unSubscribeDeviceListChanged();
							if (position == MAX) {
								mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
								mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
								mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
								mHandler.removeMessages(WIFI_SCAN_SUCCESS);
								mHandler.removeMessages(WIFI_SCAN_START);
								mHandler.removeMessages(CHANGE_LAST_WIFI_START);
								mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
								// With fridges already known from before, the flow still moves on
								// to the third step, passing the new list, which is empty at this
								// point; with none known, only a time-out toast is shown.
								if (mOldFridgeList.size() > 0) {
									Intent in = new Intent(context,
											BindingThirdSetpActivity.class);
									in.putExtra("fridgeList",
											mNewFridgeList);
									startActivity(in);
									finish();
								} else
									Toast.makeText(
											BindingSecondSetpActivity.this,
											R.string.binding_settings_timeout,
											Toast.LENGTH_SHORT).show();
								if (mSoftApDialog != null
										&& mSoftApDialog.isShowing()) {
									mSoftApDialog.dismiss();
									mSoftApDialog = null;
								}
							}
							position = 0;
							progressBar.setProgress(position);
							tv_pb_schedule.setText(String.valueOf(String
									.valueOf((position * 100)
											/ progressBar.getMax()))
									+ "%");
						}
					}
				}
				break;
			// Aborts configuration: stops the tick, resets the bar, starts the return to the
			// chosen network and rebuilds the Wi-Fi list. Posted after three failed soft-AP
			// attempts or when the soft-AP chooser is closed.
			case HANDLER_COLSE_PROGRESS_BAR:
				Toast.makeText(BindingSecondSetpActivity.this,
						R.string.binding_settings_error, Toast.LENGTH_SHORT)
						.show();
				mHandler.removeMessages(HANDLER_REFRESH_PROGRESS_BAR);
				if (progressBar != null && tv_pb_schedule != null) {
					position = 0;
					progressBar.setProgress(position);
					tv_pb_schedule.setText("0%");
					progressDialog.dismiss();
				}
				mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);
				refreshWifiList();
				if (list_wifiDomain == null) {
					Toast.makeText(BindingSecondSetpActivity.this,
							R.string.binding_wifi_not_open, Toast.LENGTH_LONG)
							.show();
				} else {
					lv_wifi.setAdapter(new MyWifiListAdapter(context,list_wifiDomain));
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * Starts the uSDK task with code 261 for the soft-AP stage, unless an earlier
	 * DeviceControlTask has not finished. On success it subscribes mHandler to fridge list changes
	 * and posts CONFIG_SOFT_AP_WIFI_SUCCESS; on failure it retries after one second while
	 * failTimes allows, then aborts.
	 */
	private void softApConfigDevice(final String ssid, final String pwd) {
		if (mDeviceControlTask == null
				|| mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
			DeviceCallBack dcb = new DeviceCallBack() {

				@Override
				public void onTaskFinish(uSDKErrorConst error,
						uSDKDeviceConfigInfo currentInfo) {
					if (error.equals(uSDKErrorConst.RET_USDK_OK)) {
						uSDKNotificationCenter.defaultCenter()
							    .subscribeDeviceListChanged(mHandler,uSDKDeviceTypeConst.FRIDGE);
						mHandler.sendEmptyMessage(CONFIG_SOFT_AP_WIFI_SUCCESS);
					} else {
						// With failTimes at 0: the first and second failures raise it to 1 and 2
						// and retry; the third sees 2 > 1 and aborts.
						if (failTimes > 1) {
							mHandler.sendEmptyMessage(HANDLER_COLSE_PROGRESS_BAR);
						} else {
							failTimes++;
							mHandler.sendEmptyMessageDelayed(
									CHANGE_SOFT_AP_WIFI_SUCCESS, 1000);
						}
					}
				}

				@Override
				public void onTaskStart() {

				}
			};
			// The SSID and password ride on the callback object given to DeviceControlTask.
			dcb.userName = ssid;
			dcb.password = pwd;
			dcb.isWait = false;
			mDeviceControlTask = new DeviceControlTask(BindingSecondSetpActivity.this, dcb, mHandler);
			mDeviceControlTask.execute(Integer.valueOf(261));
		}
	}

	/**
	 * 配置冰箱AP
	 * 
	 * @param ssid
	 * @param pwd
	 */
	private void smartConfigDevice(final String ssid, final String pwd) {
		// Starts the uSDK task with code 260 and opens the progress dialog at 0%. onTaskStart
		// begins the one-second progress tick; onTaskFinish schedules the soft-AP scan 10 seconds
		// later whatever the result, and only on success subscribes to fridge list changes and
		// resets failTimes.
		if (mDeviceControlTask == null
				|| mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
			DeviceCallBack dcb = new DeviceCallBack() {

				@Override
				public void onTaskFinish(uSDKErrorConst error,
						uSDKDeviceConfigInfo currentInfo) {
				    if(error.equals(uSDKErrorConst.RET_USDK_OK)){
				        Toast.makeText(BindingSecondSetpActivity.this, R.string.binding_wiat_settings, Toast.LENGTH_SHORT).show();
	                    uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(
	                            mHandler, uSDKDeviceTypeConst.FRIDGE);
	                    failTimes = 0;
				    }
					mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 10*1000);
				}

				@Override
				public void onTaskStart() {
					mHandler.sendEmptyMessageDelayed(
							HANDLER_REFRESH_PROGRESS_BAR, 1000);
				}
			};
			dcb.userName = ssid;
			dcb.password = pwd;
			dcb.isWait = false;
			mDeviceControlTask = new DeviceControlTask(BindingSecondSetpActivity.this, dcb, mHandler);
			mDeviceControlTask.execute(Integer.valueOf(260));
			// The bar is reset here so a run after an earlier time-out starts again from 0%.
			position = 0;
			progressBar.setProgress(position);
			tv_pb_schedule.setText("0%");
			progressDialog.show();
		}
	}

	/**
	 * 过滤出新加入的在线冰箱，并从旧列表中移除已离线的冰箱
	 * 
	 * 
	 */
	protected void filterDevice(ArrayList<uSDKDevice> devices) {
		// Changes both the passed list, removing offline or non-fridge devices, and
		// mOldFridgeList, removing MACs that went offline. Example: old [A,B], devices A and C
		// online, B offline; B leaves the old list and C joins the new list, and if B comes back
		// online later it counts as new.
		ArrayList<String> offLineList = new ArrayList<String>();
		for (Iterator<uSDKDevice> iterator = devices.iterator(); iterator
				.hasNext();) {
			uSDKDevice device = iterator.next();
			// 如果不是在线状态，不添加到列表中
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst deviceTypeConst = device.getType();
			// Kept only if it is a fridge and neither offline nor unavailable; any other device is
			// removed from the caller's list and its MAC noted as offline.
			if(!(uSDKDeviceTypeConst.FRIDGE == deviceTypeConst && 
			        status != uSDKDeviceStatusConst.STATUS_OFFLINE
	                && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE))
			{
				iterator.remove();
				offLineList.add(device.getDeviceMac());
				continue;
			}

			String deviceMac = device.getDeviceMac();
			boolean isNew = true;
			for (String mac : mOldFridgeList) {
				if (mac.equals(deviceMac)) {
					isNew = false;
					break;
				}
			}

			if (isNew) {
				mNewFridgeList.add(deviceMac);
			}
		}

		// Old entries found in offLineList are dropped, so the old list keeps only fridges still
		// online.
		for (Iterator<String> iterator = mOldFridgeList.iterator(); iterator
				.hasNext();) {
			String mac = iterator.next();
			for (String remove : offLineList) {
				if (TextUtils.equals(remove, mac)) {
					iterator.remove();
				}
			}
		}

	}

	protected void updateDevice(ArrayList<uSDKDevice> devices) {
		// Replaces the snapshot of online fridges with the current list; like filterDevice, it
		// removes non-matching devices from the caller's list.
		mOldFridgeList.clear();
		for (Iterator<uSDKDevice> iterator = devices.iterator(); iterator
				.hasNext();) {
			uSDKDevice device = iterator.next();
			// 如果不是在线状态，不添加到列表中
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst deviceTypeConst = device.getType();
			if(!(uSDKDeviceTypeConst.FRIDGE == deviceTypeConst && 
			        status != uSDKDeviceStatusConst.STATUS_OFFLINE
	                && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE))
			{
				iterator.remove();
			}else{
			    mOldFridgeList.add(device.getDeviceMac());
			}
		}
	}

	@Override
	public void onNetWorkChange() {
		// While a switch is in progress the callback only logs the new SSID and leaves the list
		// alone; otherwise, with Wi-Fi on, it reloads the list and adapter and shows a toast.
		if(isChangeWifiMode){
			if(WifiUtil.isNetworkAvailable(getApplicationContext())){
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				if(info.getSSID().contains(mSelectAp.ssid)){
					Log.d("binding", "wifi change to "+ info.getSSID());
				}
			}
		}else{
			if (wifiManager.isWifiEnabled()) {
				refreshWifiList();
				refreshUI();
				Toast.makeText(
						BindingSecondSetpActivity.this,
						context.getResources().getString(R.string.binding_wifi_open),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Builds the soft-AP chooser. Close dismisses it and aborts through
	 * HANDLER_COLSE_PROGRESS_BAR; OK joins the selected entry through ChangeAPTask in soft-AP
	 * mode. The optional listener runs first in both cases.
	 */
	public AlertDialog getlistButtonDialogWithListText(Context context,
			List<ScanResult> list, View.OnClickListener onClickListener, String ok) {
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_listl_text_info, null);
		TextView tv_confirm_deletion = (TextView) view
				.findViewById(R.id.tv_left);
		TextView tv_think_carefully = (TextView) view
				.findViewById(R.id.tv_right);
		ListView listView = (ListView) view.findViewById(R.id.ap_listView);
		final SoftAPListAdapter listAdapter = new SoftAPListAdapter(context,
				list);
		listView.setAdapter(listAdapter);
		tv_confirm_deletion.setText(context.getResources().getString(R.string.haier_cancle));
		tv_think_carefully.setText(ok);
		// 关闭
		view.findViewById(R.id.btn_close).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {

						if (onClickListener != null) {
							onClickListener.onClick(v);
						}

						dialog.dismiss();

						mHandler.sendEmptyMessage(HANDLER_COLSE_PROGRESS_BAR);
					}
				});
		// 确认
		view.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View v) {
						if (onClickListener != null) {
							onClickListener.onClick(v);
						}
						// getSelectedId starts at 0, so the first soft AP is joined if the user
						// never taps a row.
						mSoftAp = (ScanResult) listAdapter.getItem(listAdapter
								.getSelectedId());
						new ChangeAPTask(null, true).execute(mSoftAp);
						dialog.dismiss();
					}
				});
		dialog.setView(view, 0, 0, 0, 0);
		dialog.setCancelable(false);
		return dialog;
	}

	/**
	 * Row view cache for MyWifiListAdapter, stored in each row's tag.
	 */
	class ViewHolderWifi {
		TextView tv_wifi_name;
		ImageView iv_wifi_signal;

	}

	/**
	 * Row view cache for SoftAPListAdapter, stored in each row's tag.
	 */
	class ViewHolder {
		TextView tv_soft_ap;
		CheckBox rb_choise_location;
		LinearLayout ll_soft_ap;
	}

	/**
	 * Shows WifiDomain rows with a signal icon, reusing rows through ViewHolderWifi tags.
	 */
	class MyWifiListAdapter extends BaseAdapter {

		List list;
		Context MyContext;
		int type;
		ViewHolderWifi holderWifi;

		public MyWifiListAdapter(Context myContext, List<?> list) {
			super();
			this.list = list;
			MyContext = myContext;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				holderWifi = new ViewHolderWifi();
				convertView = inflater
						.inflate(R.layout.list_item_wifi_signal, null);
				holderWifi.tv_wifi_name = (TextView) convertView
						.findViewById(R.id.tv_wifi_name);
				holderWifi.iv_wifi_signal = (ImageView) convertView
						.findViewById(R.id.iv_wifi_signal);

				convertView.setTag(holderWifi);
			} else {
				holderWifi = (ViewHolderWifi) convertView.getTag();
			}
			WifiDomain wifiDomain = (WifiDomain) list.get(position);
			holderWifi.tv_wifi_name.setText(wifiDomain.ssid);
			boolean isNeedPWD = wifiDomain.needPWD;
			int signal = wifiDomain.signal;
			int defaultStrengthDrawable;
			// Levels 0 to 3 map to four icons, with lock variants for networks needing a password;
			// any other value uses the weakest icon.
			switch (signal) {
			case 0:
				defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_01
						: R.drawable.binding_ic_wifi_strength_01;
				break;
			case 1:
				defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_02
						: R.drawable.binding_ic_wifi_strength_02;
				break;
			case 2:
				defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_03
						: R.drawable.binding_ic_wifi_strength_03;
				break;
			case 3:
				defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_04
						: R.drawable.binding_ic_wifi_strength_04;
				break;
			default:
				defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_01
						: R.drawable.binding_ic_wifi_strength_01;
				break;
			}
			holderWifi.iv_wifi_signal
					.setBackgroundResource(defaultStrengthDrawable);

			return convertView;
		}
	}

	/**
	 * Lists soft-AP scan results with one checked row at a time; it copies the given results into
	 * its own list and tracks the choice in selectedId.
	 */
	class SoftAPListAdapter extends BaseAdapter {
		Context MyContext;
		ArrayList<ScanResult> list = new ArrayList<ScanResult>();
		int selectedId;
		ViewHolder holder;
		private LayoutInflater inflater;

		public SoftAPListAdapter(Context myContext, List<ScanResult> l) {
			list.clear();
			list.addAll(l);
			selectedId = 0;
			inflater = LayoutInflater.from(myContext);
		}

		public int getSelectedId() {
			return selectedId;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			// Out-of-range positions return null instead of throwing.
			Object o = null;
			try {
				o = list.get(position);
			} catch (Exception e) {

			}
			return o;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			if (convertView == null) {
				holder = new ViewHolder();
				convertView = inflater.inflate(R.layout.list_item_soft_ap, null);
				holder.tv_soft_ap = (TextView) convertView
						.findViewById(R.id.tv_soft_ap);
				holder.rb_choise_location = (CheckBox) convertView
						.findViewById(R.id.rb_choise_location);
				holder.ll_soft_ap = (LinearLayout) convertView
						.findViewById(R.id.ll_soft_ap);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.tv_soft_ap.setText(list.get(position).SSID);
			if (selectedId == position) {
				holder.rb_choise_location.setChecked(true);
			} else {
				holder.rb_choise_location.setChecked(false);
			}

			// Tapping a row moves the check mark and redraws the list; tapping the already
			// selected row does nothing.
			holder.ll_soft_ap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (selectedId != position) {
						selectedId = position;
						SoftAPListAdapter.this.notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}
	}

	/** 切回原WIFI后检查结果的线程类 */
	private ChangeLastApWatcher mChangeLastAPWatcher;

	/**
	 * Reconnects to mCurrentWifiConfiguration and checks the result 15 seconds later; with no
	 * saved configuration or a refused connect it posts CHANGE_LAST_WIFI_FAIL at once, which
	 * counts toward the three-attempt limit.
	 */
	private void changeLastAp() {
		boolean result = false;
		if (mCurrentWifiConfiguration != null) {
			result = mWifiAdmin.connectToConfiguredNetwork(
					mCurrentWifiConfiguration, true);
		}
		if (result) {
			mWorker.schedule(mChangeLastAPWatcher, 15, TimeUnit.SECONDS);
		} else {
			mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_FAIL);
		}
	}

	/**
	 * Succeeds only when a network is usable and its quoted SSID equals the saved configuration's
	 * SSID; it clears isChangeWifiMode first, like the other watchers.
	 */
	private class ChangeLastApWatcher implements Runnable {

		@Override
		public void run() {
			isChangeWifiMode = false;
			if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
				// 通知主线程切换失败
				mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
			} else {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();

				if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
						WifiAdmin.convertToQuotedString(mCurrentWifiConfiguration.SSID))) {
					mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
				} else {
					mHandler.obtainMessage(CHANGE_LAST_WIFI_SUCCESS).sendToTarget();
				}
			}
		}
	}
}
