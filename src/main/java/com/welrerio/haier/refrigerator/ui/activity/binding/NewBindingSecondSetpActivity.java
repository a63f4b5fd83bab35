/*
 * Runs the second binding step: using the SSID and password passed in, it records the fridges
 * already online, starts SmartLink configuration and polls for a new fridge with a progress count
 * of up to 90 one-second ticks. Each step reports through mHandler messages on the main thread.
 * Background work runs in AsyncTasks and two SingleExecutors that post their results back to it.
 * When SmartLink reports back, it scans for a device soft AP, joins it, runs soft-AP
 * configuration, and then rejoins the saved home network with up to three tries. A new fridge, or
 * fridges already bound when the count ends, opens the next step; otherwise the failure screen
 * opens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.domain.binding.BindingConnectionShiBai;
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
 * 选择家里的WIFI--绑定第二步骤
 */
public class NewBindingSecondSetpActivity extends BaseBindActivity {
	public static final String TAG = NewBindingSecondSetpActivity.class
			.getSimpleName();
	/**
	 * 扫描软AP的任务
	 */
	private ScanWifiRunner mScanWifiRunner;
	/**
	 * WiFi列表
	 */
	private ListView lv_wifi;
	/**
	 * 布局加载器
	 */
	private LayoutInflater inflater;
	/**
	 * 上下文
	 */
	private Context context;
	/**
	 * 選中的WiFi
	 */
	private WifiDomain mSelectAp;
	/**
	 * WIFI服務
	 */
	private WifiManager wifiManager;
	/**
	 * 配网进度对话框
	 */
	private AlertDialog progressDialog;
	/**
	 * 背景
	 */
	private RelativeLayout mRlContainer;
	// 进度条
	private ProgressBar progressBar;
	/**
	 * Shows the progress as a whole percentage of MAX, set on each progress tick.
	 */
	private TextView tv_pb_schedule;
	// 标题栏容器
	private RelativeLayout mRlTitleContainer;
	/**
	 * wifi列表
	 */
	private List<WifiDomain> list_wifiDomain;
	// 用户选中的WiFi Name
	private String mSelectSSID;
	// 用户选中的WiFi密码
	private String mPwd;
	// 扫描到的软AP
	private ScanResult mSoftAp;
	// 原来连接的WiFi配置
	private WifiConfiguration mCurrentWifiConfiguration;
	// 检查WiFi切换结果的执行者
	private SingleExecutor mWorker;
	// 扫描WiFi的执行者
	private SingleExecutor mRefreshAPRunner;

	// 判断用戶択中的wifi是否为了用户操作所连接
	private boolean isChangeWifiMode;
	/**
	 * uSDK device manager singleton; its device list gives the fridge baseline before
	 * configuration and is polled on every progress tick.
	 */
	private uSDKDeviceManager mDeviceManager;
	// wifi fail time 
	protected int failTimes;
	// 进度条当前进度
	private int position;
	// 绑定前已有的冰箱列表
	private ArrayList<String> mOldFridgeList;
	// new fridge
	private ArrayList<String> mNewFridgeList;
	// 进度条最大值
	private static final int MAX = 90;
	/**
	 * Counts failed attempts to rejoin the original network. CHANGE_LAST_WIFI_FAIL retries while
	 * the count is below 3, so the counts 1 and 2 retry and 3 opens the failure screen.
	 */
	private int maxChangeTimes = 0;
	/**
	 * Handler消息识别
	 */
	private final int WIFI_SCAN_SUCCESS = 0;
	private final int HANDLER_REFRESH_PROGRESS_BAR = 1;
	private final int HANDLER_COLSE_PROGRESS_BAR = 2;
	private final int CHANGE_WIFI_FAIL = 3;
	private final int CHANGE_WIFI_SUCCESS = 4;
	private final int CHANGE_SOFT_AP_WIFI_FAIL = 5;
	private final int CHANGE_SOFT_AP_WIFI_SUCCESS = 6;
	private final int CONFIG_SOFT_AP_WIFI_SUCCESS = 7;
	private final int WIFI_SCAN_START = 8;
	private final int CHANGE_LAST_WIFI_START = 9;
	private final int CHANGE_LAST_WIFI_FAIL = 10;
	private final int CHANGE_LAST_WIFI_SUCCESS = 11;
	/**
	 * Created at field initialisation on the main thread, so every case below runs on the UI
	 * thread. Runnables on the executors and the AsyncTasks report their outcomes by posting
	 * messages here.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case WIFI_SCAN_SUCCESS:
				ArrayList<ScanResult> results = (ArrayList<ScanResult>) msg.obj;
				// An empty list, which is also what arrives when WiFi is off, retries the scan
				// after 2 seconds. Otherwise the first matching soft AP is the one joined.
				if (results != null && results.size() > 0) {
				    mSoftAp = results.get(0);
					new ChangeAPTask().execute(mSoftAp);
				} else {
					// 重试
					mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
				}
				break;
			// Restores the network saved before the switch when one was recorded; with none, the
			// device stays on whatever it is connected to.
			case CHANGE_WIFI_FAIL:
				DialogHelper.cancelRoundDialog();
				Toast.makeText(NewBindingSecondSetpActivity.this, 
						context.getResources().getString(R.string.WiFi_switch_failure), 0).show();
				// 切换失败，还原原来的连接
				if (mCurrentWifiConfiguration != null) {
					mWifiAdmin.connectToConfiguredNetwork(
							mCurrentWifiConfiguration, true);
				}
				break;
			case CHANGE_WIFI_SUCCESS:
				DialogHelper.cancelRoundDialog();
				// updateDevice must run before smartConfigDevice so the fridges online at this
				// moment form the baseline; any fridge that appears later counts as newly bound.
				ArrayList<uSDKDevice> listD = mDeviceManager.getDeviceList();
				updateDevice(listD);
				smartConfigDevice(mSelectSSID, mPwd);
				break;
			case CHANGE_SOFT_AP_WIFI_FAIL:
				Toast.makeText(NewBindingSecondSetpActivity.this, 
						context.getResources().getString(R.string.Soft_AP_switch_failure), 0).show();
				// 重新扫描
				mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
				break;
			case CHANGE_SOFT_AP_WIFI_SUCCESS:
				// Reached after the soft AP is joined, and again as the delayed retry after a
				// failed soft-AP configuration.
				softApConfigDevice(mSelectSSID, mPwd);
				break;
			case CONFIG_SOFT_AP_WIFI_SUCCESS:
				Toast.makeText(NewBindingSecondSetpActivity.this, 
						context.getResources().getString(R.string.Soft_AP_was_configured_successfully), 0).show();
				mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);
				break;
			case WIFI_SCAN_START:
				// Runs the scan at once on mRefreshAPRunner; the result comes back as
				// WIFI_SCAN_SUCCESS.
				mRefreshAPRunner.schedule(mScanWifiRunner, 0, TimeUnit.SECONDS);
				break;
			case HANDLER_REFRESH_PROGRESS_BAR:
				// Each tick first looks for a new fridge and advances the count only when none is
				// found, then reschedules itself one second later. With MAX at 90 the count lasts
				// about 90 ticks; at position 45 the label reads 45*100/90 = 50.
				ArrayList<uSDKDevice> list = mDeviceManager.getDeviceList();
				filterDevice(list);
				if (mNewFridgeList.size() > 0) {
					toSuccessActivity();
				} else {
					if (progressBar != null && tv_pb_schedule != null) {
						progressBar.setVisibility(View.VISIBLE);
						if (position < progressBar.getMax()) {
							position++;
							progressBar.setProgress(position);
							tv_pb_schedule
									.setText((position * 100 / progressBar
											.getMax()) + "");
							mHandler.sendEmptyMessageDelayed(
									HANDLER_REFRESH_PROGRESS_BAR, 1000);
						} else {
							// At the end of the count, fridges left in the old list count as
							// success; with none, the failure screen opens.
							if (mOldFridgeList.size() > 0) {
								toSuccessActivity();
							} else {
								toFailActivity();

								if (mSoftApDialog != null
										&& mSoftApDialog.isShowing()) {
									mSoftApDialog.dismiss();
									mSoftApDialog = null;
								}
							}
						}
					}
				}
				break;
			case HANDLER_COLSE_PROGRESS_BAR:
				// Sent after soft-AP configuration has failed three times. It stops the tick loop,
				// resets the count, re-enables the list, starts rejoining the original network and
				// rebuilds the WiFi list from the latest scan.
				Toast.makeText(NewBindingSecondSetpActivity.this,
                        R.string.binding_settings_error, Toast.LENGTH_SHORT).show();
				mHandler.removeMessages(HANDLER_REFRESH_PROGRESS_BAR);
				if (progressBar != null && tv_pb_schedule != null) {
					position = 0;
					progressBar.setProgress(position);
					tv_pb_schedule.setText("0");
					progressDialog.dismiss();
					lv_wifi.setEnabled(true);
				}
				mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);
				// 刷新wifi列表
				refreshWifiList();
				if (list_wifiDomain == null) {
					Toast.makeText(NewBindingSecondSetpActivity.this,
							R.string.binding_wifi_not_open, Toast.LENGTH_LONG)
							.show();
				} else {
					lv_wifi.setAdapter(new MyWifiListAdapter(
							context, list_wifiDomain));
				}
				break;
			case CHANGE_LAST_WIFI_START:
				// Each rejoin attempt, first or retried, enters here and hands over to
				// changeLastAp.
				DialogHelper.cancelRoundDialog();
				Toast.makeText(NewBindingSecondSetpActivity.this, 
						context.getResources().getString(R.string.cut_back_selected_wifi), Toast.LENGTH_LONG).show();
				changeLastAp();
				break;
			case CHANGE_LAST_WIFI_FAIL:
				DialogHelper.cancelRoundDialog();
				// Trace: first failure makes the count 1 and retries in 5 s, the second makes it 2
				// and retries, the third makes it 3 and gives up.
				maxChangeTimes++;
				if (maxChangeTimes < 3) {
					Toast.makeText(NewBindingSecondSetpActivity.this, 
							context.getResources().getString(R.string.WiFi_network_switch_failure_5_seconds_and_try_again), Toast.LENGTH_LONG).show();
					mHandler.sendEmptyMessageDelayed(CHANGE_LAST_WIFI_START,
							5000);
				} else {
					toFailActivity();
				}
				break;
			case CHANGE_LAST_WIFI_SUCCESS:
				// Hides the progress container once the original network is back.
				mRlContainer.setVisibility(View.GONE);
				Toast.makeText(NewBindingSecondSetpActivity.this, 
						context.getResources().getString(R.string.WiFi_network_switch_to_success), 0).show();
				break;
			// Carries a list of uSDKDevice in msg.obj. Unlike the tick, it never advances or ends
			// the count; it only jumps to success when a new fridge is found.
			case 101:{
				LogUtil.d(TAG, "---------DEVICE_LIST_CHANGED_NOTIFY------");
				ArrayList<uSDKDevice> list1 = (ArrayList<uSDKDevice>) msg.obj;
				LogUtil.d(TAG, "msg======" + ""+msg.obj);
				filterDevice(list1);
				if (mNewFridgeList.size() > 0) {
					toSuccessActivity();
				}
			}
				break;
			}
		}

	};

	private SoftApWatcher mSoftApWatcher;
	private Watcher mWatcher;
	private AlertDialog mSoftApDialog;
	private ChangeLastApWatcher mChangeLastAPWatcher;
	private DeviceControlTask mDeviceControlTask;

    /**
     * Clear handle msg
     */
	private void clearHandleMsg() {
		mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
		mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
		mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
		mHandler.removeMessages(WIFI_SCAN_SUCCESS);
		mHandler.removeMessages(WIFI_SCAN_START);
		mHandler.removeMessages(CHANGE_LAST_WIFI_START);
		mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
		mHandler.removeMessages(HANDLER_REFRESH_PROGRESS_BAR);
		uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
		position = 0;
		progressBar.setProgress(position);
		progressDialog.dismiss();
		lv_wifi.setEnabled(true);
	}

	private void toSuccessActivity() {
		clearHandleMsg();
		// Hands the newly found MACs on under "fridgeList", the same key this step reads its old
		// list from.
		Intent in = new Intent(context, NewBindingThirdSetpActivity.class);
		in.putExtra("fridgeList", mNewFridgeList);
		startActivity(in);
		finish();
	}
	private void toFailActivity() {
		clearHandleMsg();
    	Intent intent = new Intent();
        intent.setClass(context, BindingConnectionShiBai.class);
        startActivity(intent);
        finish();
	}

	/**
	 * Joins a scanned network off the main thread and routes the outcome by two flags. isSoftAp
	 * chooses between the soft-AP and home-network messages, and isChangeWifiMode chooses between
	 * waiting for a watcher and posting success at once. isSoftAp starts true and nothing in this
	 * class reassigns it.
	 */
	private class ChangeAPTask extends AsyncTask<ScanResult, Integer, Boolean> {
		private boolean isSoftAp = true;
		private String ssid;

		public ChangeAPTask() {
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Boolean doInBackground(ScanResult... params) {

			boolean b = false;
			// A null scan result returns false, so onPostExecute posts the matching failure
			// message.
			if (params[0] == null) {
				return b;
			}
			ssid = params[0].SSID;

			WifiInfo info = mWifiAdmin.getCurrentWifiInfo();

			// Records the current network only when not in soft-AP mode. A soft-AP switch
			// therefore keeps the configuration saved in onCreate for the later rejoin.
			if (!isSoftAp && info != null) {
				mCurrentWifiConfiguration = mWifiAdmin.IsExsits(info.getSSID());
			}

			LogUtil.d(TAG,"ssid = " + ssid + "====info.getSSID()" + (info != null ? info.getSSID() : null));

			WifiConfiguration config = info != null ? mWifiAdmin.IsExsits(info.getSSID()) : null;

			// The device is already on this AP when both the BSSID and the quoted SSID match; then
			// the saved configuration is reused with a null password. Otherwise the scan result is
			// joined as a new network. Both paths pass mNetworksKept, read in initData.
			if (info != null && TextUtils.equals(params[0].BSSID, info.getBSSID())
					&& TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
							WifiAdmin.convertToQuotedString(info.getSSID()))) {
				// Set in both branches, so a successful join always waits for a watcher to confirm
				// it.
				isChangeWifiMode = true;
				b = mWifiAdmin.changePasswordAndConnect(config, null,
						mNetworksKept);
			} else {
				isChangeWifiMode = true;
				b = mWifiAdmin.connectToNewNetwork(params[0], null,
						mNetworksKept);
			}
			return b;
		}

		protected void onPostExecute(Boolean result) {
			super.onPostExecute(result);
			LogUtil.d(TAG,"onPostExecute result = " + result);
			// A successful join request is not taken as proof: a watcher on mWorker checks the
			// real connection 15 seconds later and posts success or failure itself.
			if (result && isChangeWifiMode) {
				// 执行Watcher模式
				if (isSoftAp) {
					mWorker.schedule(mSoftApWatcher, 15,
							TimeUnit.SECONDS);
				} else {
					// WIFI的切换
					mWorker.schedule(mWatcher, 15,
							TimeUnit.SECONDS);
				}
			}
			// 執行配網邏輯
			if (result && !isChangeWifiMode) {
				if (isSoftAp) {
					// 软AP配網
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS)
							.sendToTarget();
				} else {
					// 一般配網
					mHandler.obtainMessage(CHANGE_WIFI_SUCCESS).sendToTarget();
				}
			}
			// 切換不成功
			if (!result) {
				if (isSoftAp) {
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL)
							.sendToTarget();
				} else {
					mHandler.obtainMessage(CHANGE_WIFI_FAIL).sendToTarget();
				}
			}
		}
	}

	/**
	 * Runs on mRefreshAPRunner. With WiFi inactive it posts an empty list so the handler's
	 * 2-second retry applies; otherwise it posts the scan as filtered by splitConfigList.
	 */
	class ScanWifiRunner implements Runnable {
		@Override
		public void run() {
			Log.d(TAG, "ScanWifiRunner is running");
			if (!isWiFiActive(context)) {
				Log.d(TAG, "isWiFiActive--------false");
				mHandler.obtainMessage(WIFI_SCAN_SUCCESS, new ArrayList<ScanResult>()).sendToTarget();
				return;
			}
			List<ScanResult> results = getWifiList();
			ArrayList<ScanResult> result = splitConfigList(results);
			Log.d(TAG, "softAp haier wifi scan results="+result.size());
			mHandler.obtainMessage(WIFI_SCAN_SUCCESS, result).sendToTarget();
		}
	}

	/**
	 * Shows list_wifiDomain as built by refreshWifiList. Row 0 is the selected network under the
	 * "connected network" heading, row 1 carries the "nearby networks" heading, and later rows
	 * hide both heading and divider. Every item must be a WifiDomain.
	 */
	class MyWifiListAdapter extends BaseAdapter {
		List list;
		Context MyContext;
		ViewHolderWifi holderWifi;
		int type;

		public MyWifiListAdapter(Context myContext, List<?> list) {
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
				convertView = inflater.inflate(
						R.layout.new_list_item_wifi_signal, null);
				holderWifi.tv_wifi_name = (TextView) convertView
						.findViewById(R.id.tv_wifi_name);
				holderWifi.iv_wifi_signal = (ImageView) convertView
						.findViewById(R.id.iv_wifi_signal);
				holderWifi.tv_wifi_tips = (TextView) convertView
						.findViewById(R.id.tv_wifi_tips);
				holderWifi.iv_wifi_diliver = (ImageView) convertView
						.findViewById(R.id.iv_wifi_diliver);
				convertView.setTag(holderWifi);
			} else {
				holderWifi = (ViewHolderWifi) convertView.getTag();
			}
			// The heading and divider are made visible again on every bind, because a recycled row
			// may come from position 2 or later, where they were hidden.
			holderWifi.tv_wifi_tips.setVisibility(View.VISIBLE);
			holderWifi.iv_wifi_diliver.setVisibility(View.VISIBLE);
			if (position == 1) {
				holderWifi.tv_wifi_tips.setText("附近的网络");
			} else if (position > 1) {
				holderWifi.tv_wifi_tips.setVisibility(View.GONE);
				holderWifi.iv_wifi_diliver.setVisibility(View.GONE);
			} else {
				holderWifi.tv_wifi_tips.setText("连接的网络");
			}
			WifiDomain wd = (WifiDomain) list.get(position);
			holderWifi.tv_wifi_name.setText(wd.ssid);
			boolean isNeedPWD = wd.needPWD;
			int signal = wd.signal;
			int drawableId;
			// signal comes from calculateSignalLevel with 4 levels, so it is 0 to 3. Each level
			// picks an icon, with a lock variant when a password is needed; any other value falls
			// back to the weakest icon.
			switch (signal) {
			case 0:
				if (isNeedPWD) {
					drawableId = R.drawable.binding_ic_wifi_strength_lock_01;
				} else {
					drawableId = R.drawable.binding_ic_wifi_strength_01;
				}
				break;
			case 1:
				if (isNeedPWD) {
					drawableId = R.drawable.binding_ic_wifi_strength_lock_02;
				} else {
					drawableId = R.drawable.binding_ic_wifi_strength_02;
				}
				break;
			case 2:
				if (isNeedPWD) {
					drawableId = R.drawable.binding_ic_wifi_strength_lock_03;
				} else {
					drawableId = R.drawable.binding_ic_wifi_strength_03;
				}
				break;
			case 3:
				if (isNeedPWD) {
					drawableId = R.drawable.binding_ic_wifi_strength_lock_04;
				} else {
					drawableId = R.drawable.binding_ic_wifi_strength_04;
				}
				break;
			default:
				if (isNeedPWD) {
					drawableId = R.drawable.binding_ic_wifi_strength_lock_01;
				} else {
					drawableId = R.drawable.binding_ic_wifi_strength_01;
				}
				break;
			}
			holderWifi.iv_wifi_signal.setBackgroundResource(drawableId);
			return convertView;
		}
	}

	class ViewHolderWifi {
		TextView tv_wifi_name;
		ImageView iv_wifi_signal;
		TextView tv_wifi_tips;
		ImageView iv_wifi_diliver;
	}

	/**
	 * Runs 15 seconds after a soft-AP join and clears isChangeWifiMode. It reports success only
	 * when a network is available and the current SSID matches mSoftAp's SSID in quoted form;
	 * otherwise the handler rescans.
	 */
	private class SoftApWatcher implements Runnable {
		public SoftApWatcher() {
		}

		public void run() {
			isChangeWifiMode = false;
			if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
				mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
			} else {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				if (!TextUtils.equals(
						WifiAdmin.convertToQuotedString(info.getSSID()),
						WifiAdmin.convertToQuotedString(mSoftAp.SSID))) {
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL)
							.sendToTarget();
				} else {
					mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS)
							.sendToTarget();
				}
			}
		}
	}

	/**
	 * Lists scanned soft APs with single selection. It keeps its own copy of the rows and starts
	 * with row 0 selected. Tapping a row moves the selection and redraws, so only that row's box
	 * is checked.
	 */
	class SoftAPListAdapter extends BaseAdapter {
		ArrayList<ScanResult> list = new ArrayList<ScanResult>();
		Context MyContext;
		ViewHolder holder;
		int selectedId;
		private LayoutInflater inflater;

		public SoftAPListAdapter(Context myContext, List<ScanResult> list) {

			this.list.clear();
			this.list.addAll(list);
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

		/**
		 * An index outside the list yields null instead of an exception.
		 */
		@Override
		public Object getItem(int position) {
			Object object = null;
			try {
				object = list.get(position);
			} catch (Exception e) {
				object = null;
			}
			return object;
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
				convertView = inflater.inflate(R.layout.list_item_soft_ap,
						null);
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
			holder.ll_soft_ap.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (SoftAPListAdapter.this.selectedId != position) {
						SoftAPListAdapter.this.selectedId = position;
						SoftAPListAdapter.this.notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}
	}

	class ViewHolder {
		TextView tv_soft_ap;
		CheckBox rb_choise_location;
		LinearLayout ll_soft_ap;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_binding_second_step);
		// initData must come first because initUI reads list_wifiDomain built during it. initUI
		// must precede the posted message, since smartConfigDevice uses progressBar and the
		// containers it binds.
		initData();
		initTitle();
		initUI();
		// Posting rather than calling lets onCreate finish first, so mCurrentWifiConfiguration
		// below is already set when CHANGE_WIFI_SUCCESS is handled. That handler snapshots the
		// online fridges and then starts SmartLink configuration with the SSID and password from
		// the intent.
		mHandler.obtainMessage(CHANGE_WIFI_SUCCESS).sendToTarget();
		mCurrentWifiConfiguration = mWifiAdmin.IsExsits(mSelectSSID);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		stopThread();
		// Passing null removes every pending message and callback, so no step of the flow runs
		// after the activity is gone. The executors were disposed just before.
		mHandler.removeCallbacksAndMessages(null);
		uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
		if (mSoftApDialog != null && mSoftApDialog.isShowing()) {
			mSoftApDialog.dismiss();
			mSoftApDialog = null;
		}
	}

	/**
	 * Disposes each executor only while it reports itself alive.
	 */
	private void stopThread() {
		if (mRefreshAPRunner.isAlive()) {
			mRefreshAPRunner.dispose();
		}
		if (mWorker.isAlive()) {
			mWorker.dispose();
		}
	}

	private void initTitle() {
		TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
		tv_title_info.setText(R.string.binding_title_name);
	}

	@SuppressWarnings("unchecked")
	private void initData() {
		Intent intent = getIntent();
		if (intent != null) {
			mOldFridgeList = (ArrayList<String>) intent
					.getSerializableExtra("fridgeList");
			mSelectSSID = intent.getStringExtra("ssid");
			mPwd = intent.getStringExtra("pwd");
			if (TextUtils.isEmpty(mSelectSSID)) {
				finish();
				return;
			}
		}
		if (mOldFridgeList == null) {
			mOldFridgeList = new ArrayList<String>();
		}
		context = this;
		inflater = LayoutInflater.from(context);
		mWifiAdmin = WifiAdmin.getInstance(getApplicationContext());

		// Read from the secure settings with a default of 10; this value is passed to every
		// WifiAdmin connect call in ChangeAPTask.
		mNetworksKept = Settings.Secure.getInt(getContentResolver(),
				"wifi_num_open_networks_kept", 10);
		mWorker = new SingleExecutor();
		mWatcher = new Watcher();
		mScanWifiRunner = new ScanWifiRunner();
		mSoftApWatcher = new SoftApWatcher();
		mChangeLastAPWatcher = new ChangeLastApWatcher();
		if (mRefreshAPRunner == null) {
			mRefreshAPRunner = new SingleExecutor();
		}
		mSelectAp = new WifiDomain();
		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		openWifi();
		refreshWifiList();
		mDeviceManager = uSDKDeviceManager.getSingleInstance();
		mNewFridgeList = new ArrayList<String>();
		// 測試用代碼
		if (AppInfoCache.isTest) {
			mNewFridgeList.add("C8934640164");
			mNewFridgeList.add("C8934640165");
			mNewFridgeList.add("C8934640166");
		}
	}

	/**
	 * Rejoins the network saved before switching. With none saved, or a connect request that
	 * fails, it posts CHANGE_LAST_WIFI_FAIL at once; otherwise ChangeLastApWatcher checks the
	 * result 15 seconds later.
	 */
	private void changeLastAp() {
		boolean result = false;
		if (mCurrentWifiConfiguration != null) {
			result = mWifiAdmin.connectToConfiguredNetwork(
					mCurrentWifiConfiguration, true);
		}
		if (result) {
			mWorker.schedule(mChangeLastAPWatcher,
					15, TimeUnit.SECONDS);
		} else {
			mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_FAIL);
		}
	}

	/**
	 * Success needs an available network and a connected SSID that matches the saved configuration
	 * of the original network.
	 */
	private class ChangeLastApWatcher implements Runnable {
		public void run() {
			isChangeWifiMode = false;
			if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
				mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
			} else {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				if (!TextUtils.equals(
						WifiAdmin.convertToQuotedString(info.getSSID()),
						WifiAdmin.convertToQuotedString(mCurrentWifiConfiguration.SSID))) {
					mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL)
							.sendToTarget();
				} else {
					mHandler.obtainMessage(CHANGE_LAST_WIFI_SUCCESS)
							.sendToTarget();
				}
			}
		}
	}

	/**
	 * Rebuilds list_wifiDomain only when WiFi is on and splitHaierAPConfigList returns a list;
	 * otherwise the previous list stays. Empty and repeated SSIDs are skipped, so the first scan
	 * result for each name wins.
	 */
	private void refreshWifiList() {
		if (wifiManager.isWifiEnabled()) {
			List<ScanResult> list_reResults = splitHaierAPConfigList(wifiManager
					.getScanResults());
			if (list_reResults != null) {
				Map<String, String> map_wifiName = new HashMap<String, String>();
				list_wifiDomain = new ArrayList<WifiDomain>();
				for (ScanResult scanResult : list_reResults) {
					String capabilities = scanResult.capabilities;
					String wifiSSID = scanResult.SSID;
					int wifiSignal = WifiManager.calculateSignalLevel(
							scanResult.level, 4);
					if (!TextUtils.isEmpty(wifiSSID)
							&& !map_wifiName.containsKey(wifiSSID)) {
						map_wifiName.put(wifiSSID, "");
						boolean isNeedPWD = mWifiAdmin.isOpenNetwork(scanResult) ? false
								: true;
						WifiDomain wifiDomain = new WifiDomain(wifiSSID,
								wifiSignal, scanResult, isNeedPWD);
						// The network chosen in step one is pulled out with its password and
						// pinned at index 0 after sorting. If it is missing from the scan, the
						// WifiDomain already held in mSelectAp takes that slot.
						if (TextUtils.equals(wifiSSID, mSelectSSID)) {
							wifiDomain.isOther = false;
							wifiDomain.passwd = mPwd;
							mSelectAp = wifiDomain;
						} else {
							list_wifiDomain.add(wifiDomain);
						}
					}
				}
				sortSignal(list_wifiDomain);
				list_wifiDomain.add(0, mSelectAp);
			}
		}
	}

	/**
	 * Sorts in place by signal, strongest first, by swapping pairs. Trace with signals [1,3,2]: at
	 * i=0, 3>1 swaps to [3,1,2]; at i=1, 2>1 swaps to [3,2,1]. Equal signals are not reordered
	 * relative to each other.
	 */
	private void sortSignal(List<WifiDomain> list) {
		for (int i = 0; i < list.size(); i++) {
			for (int j = i + 1; j < list.size(); j++) {
				WifiDomain wifiDomain1 = list.get(i);
				WifiDomain wifiDomain2 = list.get(j);
				int signal1 = wifiDomain1.signal;
				int signal2 = wifiDomain2.signal;
				if (signal2 > signal1) {
					list.set(i, wifiDomain2);
					list.set(j, wifiDomain1);
				}
			}
		}
	}

	/**
	 * Only asks the manager to enable WiFi. refreshWifiList, called right after, checks
	 * isWifiEnabled again and leaves the list null if WiFi is not yet on, which makes initUI show
	 * the not-open toast.
	 */
	private void openWifi() {
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
	}

	/**
	 * Installs a fresh adapter only when a list exists.
	 */
	private void refreshUI() {
		if (list_wifiDomain != null) {
			lv_wifi.setAdapter(new MyWifiListAdapter(context, list_wifiDomain));
		}
	}

	private void initUI() {
		mRlTitleContainer = (RelativeLayout) findViewById(R.id.rl_title_container);
		mRlContainer = (RelativeLayout) findViewById(R.id.rl_progress_dialog_cotainer);
		lv_wifi = (ListView) findViewById(R.id.lv_wifi);
		if (list_wifiDomain == null) {
			Toast.makeText(NewBindingSecondSetpActivity.this,
					R.string.binding_wifi_not_open, Toast.LENGTH_LONG)
					.show();
		} else {
			lv_wifi.setAdapter(new MyWifiListAdapter(
					context, list_wifiDomain));
		}
		lv_wifi.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
			}
		});

		// Building the dialog also disables the list until clearHandleMsg or the close-progress
		// message enables it again.
		progressDialog = getdialogWithProgress();
	}

	/**
	 * Creates a non-cancellable dialog around the progress layout and binds progressBar (max MAX)
	 * and tv_pb_schedule to its views. It returns the dialog without showing it.
	 */
	public AlertDialog getdialogWithProgress() {
		lv_wifi.setEnabled(false);
		AlertDialog dialog = new AlertDialog.Builder(context).create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.dialog_base_progress, null);
		progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
		progressBar.setMax(MAX);
		progressBar.setProgress(0);
		tv_pb_schedule = (TextView) view.findViewById(R.id.tv_pb_schedule);
		dialog.setView(view, 0, 0, 0, 0);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		return dialog;
	}

    /**
     * Starts SmartLink only when there is no DeviceControlTask yet or the last one has finished,
     * so a repeated success message cannot start a second task while one runs. onTaskStart begins
     * the one-second ticks. onTaskFinish subscribes to fridge list changes on success and, in
     * either case, schedules the soft-AP scan 10 seconds later.
     */
    private void smartConfigDevice(String ssid, String pwd) {
        if (mDeviceControlTask == null || mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
            DeviceCallBack callback = new DeviceCallBack() {
                @Override
                public void onTaskStart() {
                    mHandler.sendEmptyMessageDelayed(HANDLER_REFRESH_PROGRESS_BAR, 1000);
                }

                @Override
                public void onTaskFinish(uSDKErrorConst result, uSDKDeviceConfigInfo currentInfo) {
                    LogUtil.e(TAG, "--smartConfigDevice--" + result.name());
                    if (result.equals(uSDKErrorConst.RET_USDK_OK)) {
                        Toast.makeText(NewBindingSecondSetpActivity.this,
                                R.string.binding_wiat_settings, Toast.LENGTH_SHORT).show();
                        uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(mHandler,
                                uSDKDeviceTypeConst.FRIDGE);
                        // Resets the soft-AP retry count so that later configuration gets its full
                        // three attempts.
                        failTimes =0;
                    }
                    mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 10000);
                }
            };
            callback.userName = ssid;
            callback.password = pwd;
            callback.isWait = false;
            mDeviceControlTask = new DeviceControlTask(context, callback, mHandler);
            // 260：SmartLink配网
            mDeviceControlTask.execute(260);
            // Resets the count and label and swaps the title bar for the progress container as
            // soon as the task is started.
            position = 0;
            progressBar.setProgress(position);
            tv_pb_schedule.setText("0" + "%");
            mRlContainer.setVisibility(View.VISIBLE);
            mRlTitleContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Runs soft-AP configuration under the same one-task rule. On success it subscribes to fridge
     * list changes and moves on to rejoining the home network. On failure, failTimes 0 and 1 each
     * retry after 1 s, and failTimes 2 sends the close-progress message, so three attempts are
     * made in total.
     */
    private void softApConfigDevice(String ssid, String pwd) {
        if (mDeviceControlTask == null || mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
            DeviceCallBack callback = new DeviceCallBack() {
                @Override
                public void onTaskStart() {
                }

                @Override
                public void onTaskFinish(uSDKErrorConst result, uSDKDeviceConfigInfo currentInfo) {
                    LogUtil.e(TAG, "softApConfigDevice-----" + result.name());
                    if (result.equals(uSDKErrorConst.RET_USDK_OK)) {
                        uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(mHandler,
                                uSDKDeviceTypeConst.FRIDGE);
                        mHandler.sendEmptyMessage(CONFIG_SOFT_AP_WIFI_SUCCESS);
                    } else {
                        if (failTimes > 1) {
                            mHandler.sendEmptyMessage(HANDLER_COLSE_PROGRESS_BAR);
                        } else {
                            failTimes++;
                            mHandler.sendEmptyMessageDelayed(CHANGE_SOFT_AP_WIFI_SUCCESS, 1000);
                        }
                    }

                }
            };
            callback.userName = ssid;
            callback.password = pwd;
            callback.isWait = false;
            mDeviceControlTask = new DeviceControlTask(this, callback, mHandler);
            // 261：软AP配网
            mDeviceControlTask.execute(261);
        }
    }

	/**
	 * Checks a home-network switch 15 seconds after it was requested. The current network's
	 * configuration is saved first, then success needs an available network and a current SSID
	 * equal to mSelectAp's; a failure message reconnects to that saved configuration.
	 */
	private class Watcher implements Runnable {
		public Watcher() {
		}

		public void run() {
			isChangeWifiMode = false;
			if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
				mHandler.obtainMessage(CHANGE_WIFI_FAIL).sendToTarget();
			} else {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				mCurrentWifiConfiguration = mWifiAdmin.IsExsits(info.getSSID());
				if (!TextUtils.equals(
						WifiAdmin.convertToQuotedString(info.getSSID()),
						WifiAdmin.convertToQuotedString(mSelectAp.ssid))) {
					mHandler.obtainMessage(CHANGE_WIFI_FAIL).sendToTarget();
				} else {
					mHandler.obtainMessage(CHANGE_WIFI_SUCCESS).sendToTarget();

				}
			}
		}
	}

	/**
	 * Adds to mNewFridgeList each online fridge that is neither in the old list nor already
	 * recorded. Offline or unavailable entries are removed from the old list. Example: old [A,B]
	 * with A online, B offline and C online gives new [C] and old [A].
	 */
	protected void filterDevice(ArrayList<uSDKDevice> list) {
		if (list != null) {
			LogUtil.d(TAG,"list.size = " + list.size());
			LogUtil.d(TAG,"mOldFridgeList.size = " + mOldFridgeList.size());
			boolean isFlag = true;
			ArrayList<String> offLineFridgeList = new ArrayList<String>();
			Iterator<uSDKDevice> iterator = list.iterator();
			while (iterator.hasNext()) {
				uSDKDevice device = iterator.next();
				uSDKDeviceStatusConst status = device.getStatus();
				uSDKDeviceTypeConst type = device.getType();
				String deviceMac = device.getDeviceMac();
				LogUtil.d(TAG,"deviceMac = " + deviceMac);
				if ((uSDKDeviceTypeConst.FRIDGE == type)
						&& (status != uSDKDeviceStatusConst.STATUS_OFFLINE)
						&& (status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE)) {
					isFlag = true;
					for (String mac : mOldFridgeList) {
						LogUtil.d(TAG, "mOldFridgeList Mac = " + mac);
						if (mac.equals(deviceMac)) {
							isFlag = false;
							break;
						}
					}
					// The contains check keeps repeated polls from adding the same MAC twice.
					if (isFlag && !mNewFridgeList.contains(deviceMac)) {
						mNewFridgeList
								.add(deviceMac);
					}
				} else {
					LogUtil.d(TAG, "offLineFridgeList===========" + deviceMac);
					// Removes non-fridges and offline devices from the passed list itself, not
					// from a copy.
					iterator.remove();
					offLineFridgeList.add(device.getDeviceMac());
				}
			}
			// 从旧的设备列表中删除已离线的设备
			Iterator<String> oldIterator = mOldFridgeList.iterator();
			while (oldIterator.hasNext()) {
				String deviceMac = oldIterator.next();
				for (String mac : offLineFridgeList) {
					if (TextUtils.equals(mac, deviceMac)) {
						oldIterator.remove();
					}
				}
			}
			LogUtil.d(TAG, "mNewFridgeList SIZE = " + mNewFridgeList.size());
		}else{
			LogUtil.d(TAG, "list==null");
		}
	}

	/**
	 * Replaces the baseline with the MACs of fridges that are neither offline nor unavailable, and
	 * strips every other device from the passed list. A null list throws here.
	 */
	protected void updateDevice(ArrayList<uSDKDevice> list) {
		// 过滤出其他冰箱
		mOldFridgeList.clear();
		Iterator<uSDKDevice> iterator = list.iterator();
		while (iterator.hasNext()) {
			uSDKDevice device = iterator.next();
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst type = device.getType();
			if ((uSDKDeviceTypeConst.FRIDGE == type)
					&& (status != uSDKDeviceStatusConst.STATUS_OFFLINE)
					&& (status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE)) {
				// 记录当前在线的冰箱
				mOldFridgeList.add(device.getDeviceMac());
			} else {
				iterator.remove();
			}
		}
	}

	/**
	 * While a switch is in progress this only logs, and only when the current SSID contains the
	 * selected one; contains still matches when getSSID returns it in quotes. Otherwise it
	 * rebuilds the list and adapter whenever WiFi is on.
	 */
	@Override
	public void onNetWorkChange() {
		if (isChangeWifiMode) {
			// 判断网络
			if (WifiUtil.isNetworkAvailable(getApplicationContext())) {
				WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
				if (info.getSSID().contains(mSelectSSID)) {
					Log.d("binding", "wifi change to " + info.getSSID());
				}
			}
		} else {
			// 刷新wifi列表
			if (wifiManager.isWifiEnabled()) {
				refreshWifiList();
				refreshUI();
				Toast.makeText(this, context.getResources().getString(R.string.binding_wifi_open),
						Toast.LENGTH_LONG).show();
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Back does not leave at once; it asks for confirmation first.
		showHeadDialog();
	}

	/**
	 * Builds a new confirmation dialog on every call: btn_ok tears the flow down and finishes, and
	 * btn_close only dismisses the dialog.
	 */
	private void showHeadDialog() {
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this)
				.create();
		View view = LayoutInflater.from(context).inflate(
				R.layout.connecti_excepti_dialog, null);
		view.findViewById(R.id.btn_ok).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Every pending message is removed, the executors are disposed and the
						// configuration task is cancelled before the screen finishes.
						dialogHandlerState.dismiss();
						mHandler.removeMessages(WIFI_SCAN_SUCCESS);
						mHandler.removeMessages(HANDLER_REFRESH_PROGRESS_BAR);
						mHandler.removeMessages(HANDLER_COLSE_PROGRESS_BAR);
						mHandler.removeMessages(CHANGE_WIFI_FAIL);
						mHandler.removeMessages(CHANGE_WIFI_SUCCESS);
						mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
						mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
						mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
						mHandler.removeMessages(WIFI_SCAN_START);
						mHandler.removeMessages(CHANGE_LAST_WIFI_START);
						mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
						mHandler.removeMessages(CHANGE_LAST_WIFI_SUCCESS);
						stopThread();
						if (mDeviceControlTask != null) {
							mDeviceControlTask.cancel(true);
						}
						finish();
					}
				});
		view.findViewById(R.id.btn_close).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogHandlerState.dismiss();
					}
				});
		dialogHandlerState.setView(view, 0, 0, 0, 0);
		dialogHandlerState.show();
	}
}
