/*
 * Shows the third binding step, a chooser for nearby fridges, and binds the chosen one to the
 * current user's account. onCreate takes the device list from the uSDK manager and filters it into
 * FridgeDomain entries, which MyRefrigeratorListAdapter shows as a single-choice list. The next
 * button starts BindDeviceTask, which calls the binding service, fetches the device XML and saves
 * the device to the local database in the background. onPostExecute posts a success or failure
 * message to the handler, which opens the control screen or the failure screen and finishes this
 * activity.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.domain.binding.BindingConnectionShiBai;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.html.HttpHelper;
import com.welrerio.haier.refrigerator.comm.util.FileHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetXMLUrlDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.ui.activity.control.ControlManageActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class NewBindingThirdSetpActivity extends Activity {

	public static final String TAG = NewBindingThirdSetpActivity.class.getSimpleName();
	/**
	 * Progress overlay: shown when binding starts and never hidden again here, since both handler
	 * outcomes finish the activity.
	 */
	private RelativeLayout mRlContainer;
	private RelativeLayout mRlTitleContainer;
	private Context context;
	
	public static final int REQUESTCODE_LOCATION_CITY = 10;
	/** 初始化 */
	public static final int HANDLER_UPDATE_CITY_LIST = 10;
	/** 绑定失败 */
	private static final int HANDLER_BIND_FAILED = 100;
	/** 绑定成功 */
	private static final int HANDLER_BIND_SUCCESS = 110;
	/** 列表 展示冰箱 */
	private ListView lv_refrigerator;
	/** 所有设备 */
	private ArrayList<uSDKDevice> list_refrigerator;
	/** 所有冰箱 list */
	private ArrayList<FridgeDomain> list_fridge;

	/** 列表适配 */
	private MyRefrigeratorListAdapter adapter;

	/** 加载布局 */
	private LayoutInflater inflater;

	/** 新安装冰箱列表 */
	private ArrayList<String> mNewFridgeList;
	
	/** 数据库 */
	private CommDBDAO commDBDAO;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_activity_binding_thrid_step);
		context = this;
		// Order matters: initData sets mNewFridgeList and the inflater before filterDevice and
		// getView use them, and initUI creates the adapter before updateList is called on it.
		initTitle();
		initData();
		initUI();
		list_refrigerator = uSDKDeviceManager.getSingleInstance().getDeviceList();
		// filterDevice removes unusable devices from list_refrigerator itself, not only from the
		// returned list.
		list_fridge = filterDevice(list_refrigerator);
		adapter.updateList(list_fridge);
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (AppInfoCache.UMENG) {
			MobclickAgent.onResume(getApplicationContext()); // 统计时长
		}
		// Redraws rows on return so the labels and selection match the adapter's current list.
		adapter.notifyDataSetChanged();
	}
	@Override
	protected void onPause() {
		super.onPause();
		if (AppInfoCache.UMENG) {
			MobclickAgent.onPause(getApplicationContext());
		}
	}

	/** 查找所有可联网冰箱 并命名 */
	protected ArrayList<FridgeDomain> filterDevice(ArrayList<uSDKDevice> list) {

		// Entries whose MAC is absent from mNewFridgeList go into newFridgeList and are shown
		// first; entries whose MAC is listed go into fridgeList and follow them.
		ArrayList<FridgeDomain> fridgeList = new ArrayList<NewBindingThirdSetpActivity.FridgeDomain>();
		ArrayList<FridgeDomain> newFridgeList = new ArrayList<NewBindingThirdSetpActivity.FridgeDomain>();
		Iterator<uSDKDevice> iterator = list.iterator();
		while (iterator.hasNext()) {
			uSDKDevice device = iterator.next();
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst type = device.getType();
			// In test mode every device counts as a fridge, so only its status decides whether it
			// is kept.
			if (AppInfoCache.isTest) {
				type = uSDKDeviceTypeConst.FRIDGE;
			}
			if ((uSDKDeviceTypeConst.FRIDGE == type && status != uSDKDeviceStatusConst.STATUS_OFFLINE && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE)) {
				String deviceMac = device.getDeviceMac();
				// Stays true unless the device MAC matches an entry in mNewFridgeList; a true
				// value gives the new_refrigerator label.
				boolean disabled = true;
				for (String mac : mNewFridgeList) {
					if (mac.equals(deviceMac)) {
						disabled = false;
						break;
					}
				}
				// Keeps the last four MAC characters as the name suffix, e.g. "0007A8B1C2D3" gives
				// "C2D3"; a MAC shorter than four characters makes substring throw.
				String append = deviceMac.substring(deviceMac.length() - 4, deviceMac.length());
				if (disabled) {
					newFridgeList.add(new FridgeDomain(context.getResources().getString(R.string.new_refrigerator) + "_" + append, device));
				} else {
					fridgeList.add(new FridgeDomain(context.getResources().getString(R.string.haier_fridge) + "_" + append, device));
				}
			} else {
				// Removes non-fridges and offline or unavailable fridges from the caller's list
				// through the iterator, which avoids a ConcurrentModificationException.
				iterator.remove();
			}
		}
		// Appends the listed MACs after the unlisted ones, so with an empty mNewFridgeList every
		// entry gets the new_refrigerator label.
		newFridgeList.addAll(fridgeList);
		return newFridgeList;
	}
	private void initTitle() {
		mRlTitleContainer = (RelativeLayout) findViewById(R.id.rl_title_container);
		TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
		tv_title_info.setText(R.string.binding_title_name);
		
	}
	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
		inflater = LayoutInflater.from(context);
		// 获取Intent
		Intent intent = getIntent();
		if (intent != null) {
			// The "fridgeList" extra is read as a list of MAC strings; filterDevice compares
			// device MACs against it.
			mNewFridgeList = (ArrayList<String>) intent.getSerializableExtra("fridgeList");
		}
		// A missing extra falls back to an empty list, so the loop in filterDevice never meets
		// null.
		if (mNewFridgeList == null) mNewFridgeList = new ArrayList<String>();
		
		
	}
	private void initUI() {
		mRlContainer = ((RelativeLayout) findViewById(R.id.rl_progress_dialog_cotainer));
		lv_refrigerator = (ListView) findViewById(R.id.lv_refrigerator);
		list_refrigerator = new ArrayList<uSDKDevice>();
		list_fridge = new ArrayList<FridgeDomain>();
		// The adapter copies list_fridge, so later lists must be passed through updateList, not
		// assigned to the field.
		adapter = new MyRefrigeratorListAdapter(context, list_fridge);
		lv_refrigerator.setAdapter(adapter);
		findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// getItem returns null for a position out of range, such as 0 on an empty list, so
				// pressing next then does nothing.
				FridgeDomain fridge = (FridgeDomain) adapter.getItem(adapter.getSelectedId());
				if (fridge != null) {
					// Status is checked again because the device may have gone offline after the
					// list was built.
					if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE) {
						Toast.makeText(context, context.getResources().getString(R.string.refrigerator_offline_not_binding), Toast.LENGTH_SHORT).show();
					} else if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
						Toast.makeText(context, context.getResources().getString(R.string.refrigerator_offline_not_binding), Toast.LENGTH_SHORT).show();
					} else {
						new BindDeviceTask(fridge.device, fridge.name).execute();
						// Shows the progress overlay and hides the title bar while the background
						// task runs.
						mRlContainer.setVisibility(View.VISIBLE);
						mRlTitleContainer.setVisibility(View.GONE);
					}
				}
			}
		});
		
	}
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Drops messages that arrive after the activity began finishing, so no toast or screen
			// is opened for a closed screen.
			if (NewBindingThirdSetpActivity.this.isFinishing()) {
				return;
			}
			switch (msg.what) {
				case HANDLER_BIND_FAILED:
					// msg.obj holds the error text built in onPostExecute; binding_error is
					// appended after a comma.
					String errorMsg = (String) msg.obj;
					Toast.makeText(context, errorMsg+","+getString(R.string.binding_error), Toast.LENGTH_SHORT).show();
					DialogHelper.cancelRoundDialog();
					Intent in1 = new Intent();
					in1.setClass(context, BindingConnectionShiBai.class);
					startActivity(in1);
					finish();
					break;
				case HANDLER_BIND_SUCCESS:
					Toast.makeText(context, R.string.binding_add_success, Toast.LENGTH_SHORT).show();
					/* 绑定成功后 关闭进度 跳转 取消旋转的车 */
					DialogHelper.cancelRoundDialog();
					// Success leads to the control screen and finishes this one, so Back does not
					// return to the chooser.
					Intent in = new Intent(context, ControlManageActivity.class);
					startActivity(in);
					finish();
					break;
				// Message 101 carries a fresh uSDK device list, which is filtered again and
				// replaces the adapter contents, also resetting the selection to the first row.
				case 101:
					ArrayList<uSDKDevice> deviceList = (ArrayList<uSDKDevice>) msg.obj;
					list_fridge = filterDevice(deviceList);
					adapter.updateList(list_fridge);
					adapter.notifyDataSetChanged();
			}
		}
	};

	/**
	 * Back does not close the screen directly; it opens a confirmation dialog first.
	 */
	@Override
	public void onBackPressed() {
		showHeadDialog();
	}
	
	private void showHeadDialog() {
		final AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
		LayoutInflater localLayoutInflater = LayoutInflater.from(context);
		final View dialogMainView = localLayoutInflater.inflate(R.layout.connecti_excepti_dialog, null);
		
		View btnOk = dialogMainView.findViewById(R.id.btn_ok);
		btnOk.setOnClickListener( new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// OK dismisses the dialog before finishing, so the dialog is not left attached to
				// a finishing activity.
				dialogHandlerState.dismiss();
				finish();
			}
		});
		dialogMainView.findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Close only dismisses the dialog and stays on this step.
				dialogHandlerState.dismiss();
			}
		});
		dialogHandlerState.setView(dialogMainView,0,0,0,0);
		dialogHandlerState.show();
	}
	/** 绑定任务 */
	class BindDeviceTask extends AsyncTask<Integer, Void, HttpResultDomain> {

		/**
		 * Display name given to the device on the server and in the local database.
		 */
		String nameString;
		uSDKDevice toBindDevice;
		public BindDeviceTask(uSDKDevice device, String name) {
			toBindDevice = device;
			nameString = name;
		}
		@Override
		protected HttpResultDomain doInBackground(Integer... Res) {
			// Runs off the UI thread; every device property is read once here and reused for the
			// request, the log file and the database row.
			String mac = toBindDevice.getDeviceMac();
			String wifiType = toBindDevice.getTypeIdentifier();
			String eprotocolver = toBindDevice.getEProtocolVer();
			String platformver = toBindDevice.getSmartLinkPlatform();
			String versiondevfile = toBindDevice.getSmartLinkDevfileVersion();
			String hardwarever = toBindDevice.getSmartLinkHardwareVersion();
			// An empty hardware version is sent as a single space instead of an empty string.
			if (TextUtils.isEmpty(hardwarever)) {
				hardwarever = " ";
			}
			String versionmyself = toBindDevice.getSmartLinkSoftwareVersion();
			// Only STATUS_ONLINE counts as online; it is sent as "1" or "0".
			boolean isonline = toBindDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE;
			
			// Writing the log file is best effort: any exception is swallowed so binding still
			// goes ahead.
			try {
				FileHelper.writeFileData("----BindingThird Log Start----");
				FileHelper.writeFileData("mac:" + mac);
				FileHelper.writeFileData("wifitype:" + wifiType);
				FileHelper.writeFileData("EProtocolVer:" + eprotocolver);
				FileHelper.writeFileData("DevfileVersion:" + versiondevfile);
				FileHelper.writeFileData("HardwareVersion:" + hardwarever);
				FileHelper.writeFileData("Platform:" + platformver);
				FileHelper.writeFileData("SoftwareVersion:" + versionmyself);
				FileHelper.writeFileData("isOnline:" + isonline);
				FileHelper.writeFileData("----BindingThird Log End----");
			} catch (Exception e) {
			}
			
			String ip = toBindDevice.getIp();
			HttpResultDomain domain = Http2Service.bindingFridge(mac, AppInfoCache.getUSERID(context), wifiType, nameString, versionmyself, eprotocolver, versiondevfile,
					hardwarever, platformver, isonline ? "1" : "0");
			// Starts from code "-1", which is returned when the binding call gives null.
			HttpResultDomain resultDomain = new HttpResultDomain();
			resultDomain.result = "-1";
			
			if (domain != null) {
				resultDomain = domain;
				// "00000" is the success code; only then is the device description fetched and
				// stored.
				if ("00000".equals(domain.result)) {
					// Asks for the device XML URL for this MAC and type with version "1.0"; a null
					// domain makes the next line throw, which the catch turns into "-5".
					HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(mac, wifiType, "1.0");
					try {
						String data = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);// GET方式
						LogUtil.d(TAG, "httpGetXMLUrlDomain.url:" + httpGetXMLUrlDomain.url);
						// Empty XML data counts as failure even though the server binding
						// succeeded.
						if (!TextUtils.isEmpty(data)) {
							DeviceDomain deviceDomain = new DeviceDomain();
							deviceDomain.mac = mac;
							deviceDomain.name = nameString;
							deviceDomain.xml = data;
							deviceDomain.wifitype = wifiType;
							deviceDomain.ip = ip;
							deviceDomain.smartLinkSoftwareVersion = versionmyself;
							deviceDomain.versiondevfile = versiondevfile;
							deviceDomain.hardwarever = hardwarever;
							deviceDomain.eprotocolver = eprotocolver;
							deviceDomain.isonline = isonline ? "1" : "0";
							deviceDomain.smartLinkPlatform = platformver;
							// Saves the device row under the current user name, so the local
							// record and the server binding match.
							commDBDAO.setDeviceInfo(deviceDomain, AppInfoCache.getUSERNAME(context));
						} else {
							resultDomain.result = "-5";
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Any failure while fetching or storing the XML sets "-5"; onPostExecute
						// then reports an error.
						resultDomain.result = "-5";
					}
				}
			}
			return resultDomain;
		}
		@Override
		protected void onPostExecute(HttpResultDomain result) {
			// Runs on the UI thread and only posts to the handler, which does the screen changes.
			if ("00000".equals(result.result)) {
				handler.sendEmptyMessage(HANDLER_BIND_SUCCESS);
			} else {
				Message msg = new Message();
				msg.what = HANDLER_BIND_FAILED;
				// The error text comes from the result code plus the server message, or retInfo
				// when the message is empty.
				msg.obj = HttpResultCodeConst.getErrorInfo(result.result, TextUtils.isEmpty(result.message) ? result.retInfo : result.message);
				handler.sendMessage(msg);
			}
		}
	}

	/** 冰箱列表适配器 */
	class MyRefrigeratorListAdapter extends BaseAdapter {

		Context MyContext;
		/**
		 * Position of the checked row; 0 by default and reset by every updateList.
		 */
		int selectedId;

		/**
		 * The adapter's own list; the constructor and updateList copy into it, so later changes to
		 * the caller's list are not seen.
		 */
		ArrayList<FridgeDomain> list = new ArrayList<FridgeDomain>();

		public MyRefrigeratorListAdapter(Context myContext, ArrayList<FridgeDomain> list) {
			this.list.clear();
			this.list.addAll(list);
			this.MyContext = myContext;
			selectedId = 0;
		}
		/**
		 * Replaces the contents and checks the first row again; callers must still call
		 * notifyDataSetChanged.
		 */
		public void updateList(ArrayList<FridgeDomain> list) {
			this.list.clear();
			this.list.addAll(list);
			selectedId = 0;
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
			Object o = null;
			// An out-of-range position makes get throw; the exception is swallowed and null
			// returned.
			try {
				o = list.get(position);
			} catch (Exception ex) {
			}
			return o;
		}
		@Override
		public long getItemId(int position) {
			return position;
		}
		/**
		 * Holder of the row currently being bound; only meaningful within one getView call.
		 */
		ViewHolderRefrigerator holderRefrigerator;
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			// Inflates a row and caches its views in a holder the first time, then reuses the
			// holder from the recycled view's tag.
			if (convertView == null) {
				holderRefrigerator = new ViewHolderRefrigerator();
				convertView = inflater.inflate(R.layout.new_list_item_binding_refrigerator, parent, false);
				holderRefrigerator.tv_refrigerator_name = (TextView) convertView.findViewById(R.id.et_refrigerator_name);
				holderRefrigerator.ll_refrigerator = (LinearLayout) convertView.findViewById(R.id.ll_refrigerator);
				holderRefrigerator.rb_choise_location = (CheckBox) convertView.findViewById(R.id.rb_choise_location);

				convertView.setTag(holderRefrigerator);
			} else {
				holderRefrigerator = (ViewHolderRefrigerator) convertView.getTag();
			}
			
			FridgeDomain fridge = list.get(position);
			holderRefrigerator.tv_refrigerator_name.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					
				}
			});
			// The checkbox is only visible when there is more than one fridge to choose from; the
			// name is shown either way.
			if (list.size() > 1) {
				holderRefrigerator.rb_choise_location.setVisibility(View.VISIBLE);
				holderRefrigerator.tv_refrigerator_name.setText(fridge.name);
			}else{
				holderRefrigerator.rb_choise_location.setVisibility(View.INVISIBLE);
				holderRefrigerator.tv_refrigerator_name.setText(fridge.name);
			}
			// Only the selected row is checked and highlighted; every other row is reset because
			// recycled views keep their old state.
			if (selectedId == position) {
				holderRefrigerator.rb_choise_location.setChecked(true);
				holderRefrigerator.ll_refrigerator.setBackgroundResource(R.drawable.change_textbox_device_check);
			} else {
				holderRefrigerator.rb_choise_location.setChecked(false);
				holderRefrigerator.ll_refrigerator.setBackgroundColor(Color.TRANSPARENT);
			}
			holderRefrigerator.ll_refrigerator.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					// Tapping another row moves the selection and redraws all rows so exactly one
					// stays checked.
					if (selectedId != position) {
						selectedId = position;
						MyRefrigeratorListAdapter.this.notifyDataSetChanged();
					}
				}
			});

			return convertView;
		}

	}

	/*
	 * 冰箱列表 title 控件
	 */
	class ViewHolderRefrigerator {
		
		TextView wifiType;
		TextView mac;
		TextView softVersion;
		TextView tv_refrigerator_name;// 冰箱名称 Mac
		
		LinearLayout ll_refrigerator;// 冰箱名称 Mac
		CheckBox rb_choise_location;// 冰箱选择状态
	}
	/**
	 * Pairs a display name built in filterDevice with its uSDK device; the name is sent to the
	 * server as the device name.
	 */
	public class FridgeDomain {
		public String name;
		public uSDKDevice device;
		public FridgeDomain(String name, uSDKDevice device) {
			this.name = name;
			this.device = device;
		}
	}

}
