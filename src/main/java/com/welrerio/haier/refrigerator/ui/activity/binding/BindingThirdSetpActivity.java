/*
 * Lists the fridges that the device SDK reports (or a generated set in test mode), lets the user
 * rename one, pick its city and select it, then registers the selected one with the server.
 * onCreate fills the list through filterDevice. MyRefrigeratorListAdapter keeps its own copy of
 * the FridgeDomain rows plus the selected index. The next button hands the selected row to
 * BindDeviceTask, which binds the device, fetches its XML and stores it in the local database off
 * the UI thread. Both the task's outcome and the city picker's result reach the Handler as
 * messages, and the Handler updates or leaves the screen.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.html.HttpHelper;
import com.welrerio.haier.refrigerator.comm.util.FileHelper;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.binding.CityDomain;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetXMLUrlDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultCodeConst;
import com.welrerio.haier.refrigerator.domain.http.service.HttpResultDomain;
import com.welrerio.haier.refrigerator.ui.activity.control.ControlManageActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.fridge.ui.dialog.OnclickResultListener;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;

public class BindingThirdSetpActivity extends Activity {
	public static final String TAG = BindingThirdSetpActivity.class
			.getSimpleName();
	CommDBDAO commDBDAO;
	Context context;
	ArrayList<uSDKDevice> list_refrigerator;// 设备列表
	ArrayList<FridgeDomain> list_fridge;// 设备列表
	ListView lv_refrigerator;
	private MyRefrigeratorListAdapter adapter;
	LayoutInflater inflater;

	private static final int HANDLER_BIND_FAILED = 100;
	private static final int HANDLER_BIND_SUCCESS = 110;
	private AlertDialog alertDialog;

	/**
	 * Shares the value 10 with HANDLER_UPDATE_CITY_LIST, but one is an activity request code and
	 * the other a Handler message code, so they never meet.
	 */
	public static final int REQUESTCODE_LOCATION_CITY = 10;
	public static final int HANDLER_UPDATE_CITY_LIST = 10;
	private ProgressDialog progressDialog;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_binding_thrid_step);

		context = this;

		// The order matters: initData sets mNewFridgeList, which filterDevice reads, and initUI
		// creates the adapter that the lines below fill.
		this.initTitle();
		this.initData();
		this.initUI();

		if (AppInfoCache.isTest) {
			list_refrigerator = testDeviceList();
		} else {
			list_refrigerator = uSDKDeviceManager.getSingleInstance()
					.getDeviceList();
		}

		// filterDevice also removes rejected devices from list_refrigerator itself, so afterwards
		// that list holds only the reachable fridges.
		list_fridge = filterDevice(list_refrigerator);
		adapter.updateList(list_fridge);
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (AppInfoCache.UMENG)
			MobclickAgent.onResume(this.getApplicationContext());
		// Redraws rows on every return to the screen, for example after the city picker or the
		// rename dialog.
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (AppInfoCache.UMENG)
			MobclickAgent.onPause(this.getApplicationContext());
	}

	/**
	 * Keeps only fridges whose status is neither offline nor unavailable. Each one is wrapped in a
	 * FridgeDomain with a label of a string resource plus "_" plus the last four MAC characters,
	 * and the default city resource. Devices whose MAC is absent from mNewFridgeList get the
	 * new_refrigerator label and come first in the result. Devices on that list get the
	 * haier_fridge label and follow.
	 */
	protected ArrayList<BindingThirdSetpActivity.FridgeDomain> filterDevice(
			ArrayList<uSDKDevice> list) {
		ArrayList<FridgeDomain> fridgeList = new ArrayList<FridgeDomain>();
		// 新设备绑定列表
		ArrayList<FridgeDomain> newFridgeList = new ArrayList<FridgeDomain>();

		int index = 1;
		int newIndex = 1;
		String deviceMac;
		boolean isNew;

		for (Iterator<uSDKDevice> iterator = list.iterator(); iterator
				.hasNext();) {
			uSDKDevice device = iterator.next();
			uSDKDeviceStatusConst status = device.getStatus();
			uSDKDeviceTypeConst type = device.getType();
			// Test devices are forced to the fridge type so that they pass the type check below.
			if (AppInfoCache.isTest)
				type = uSDKDeviceTypeConst.FRIDGE;
			// 判断状态和类型，过滤不符合的内容
			if ((uSDKDeviceTypeConst.FRIDGE == type)
					&& status != uSDKDeviceStatusConst.STATUS_OFFLINE
					&& status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
				// 如果mac为新mac则为新设备，放置在新设备最前面的列表。
				deviceMac = device.getDeviceMac();
				isNew = true;
				// Plain string comparison against the MAC list from the launching intent; one
				// match is enough.
				for (String mac : mNewFridgeList) {
					if (mac.equals(deviceMac)) {
						isNew = false;
						break;
					}
				}

				// For the MAC "AABBCCDDEEFF" the suffix is "EEFF", so the label becomes
				// "<label>_EEFF". A MAC shorter than four characters would throw
				// StringIndexOutOfBoundsException here.
				String append = deviceMac.substring(deviceMac.length() - 4,
						deviceMac.length());

				if (isNew) {
					newFridgeList
							.add(new FridgeDomain(
									context.getResources().getString(
											R.string.new_refrigerator)
											+ "_" + append, context
											.getResources().getString(
													R.string.qing_dao), device));
					newIndex++;
				} else {
					fridgeList
							.add(new FridgeDomain(
									context.getResources().getString(
											R.string.haier_fridge)
											+ "_" + append, context
											.getResources().getString(
													R.string.qing_dao), device));
					index++;
				}
			} else {
				// Removal goes through the iterator, which changes the caller's list without a
				// ConcurrentModificationException.
				iterator.remove();
			}
		}

		// Places the first group ahead of the second while keeping the SDK order inside each
		// group.
		newFridgeList.addAll(fridgeList);

		return newFridgeList;
	}

	/**
	 * 用于测试，模拟设备
	 */
	protected ArrayList<uSDKDevice> testDeviceList() {
		ArrayList<uSDKDevice> fridgeList = new ArrayList<uSDKDevice>();
		// Builds six remote devices for index 4 to 9, all online. Only index 5 gets a different
		// MAC and type string, so five entries share one MAC.
		for (int index = 4; index < 10; index++) {
			String wifiType = "111c120024000810010100618001800000000000000061800178410000000000";
			String versionmyself = "e_0.0.08";
			String hardwarever = "Q_2.0.00";
			int isonline = 1;
			String deviceMac = "C8934611384C";
			if (index == 5) {
				deviceMac = "0007A889FB75";
				wifiType = "111c120024000810010100618002454400000000000000000000000000000000";
			}
			fridgeList.add(uSDKDevice.newRemoteDeviceInstance(deviceMac,
					wifiType, uSDKDeviceStatusConst.getInstance(isonline),
					versionmyself, hardwarever));
		}
		return fridgeList;
	}

	/**
	 * MAC strings taken from the "fridgeList" intent extra. initData guarantees the list is never
	 * null, so filterDevice can loop over it directly.
	 */
	private ArrayList<String> mNewFridgeList;

	/**
	 * 初始化标题
	 */
	private void initTitle() {
		// 设置标题
		TextView titleTextView = (TextView) findViewById(R.id.tv_title_info);
		titleTextView.setText(R.string.binding_title_name);
	}

	private void initData() {
		commDBDAO = CommDBDAO.getInstance(context);
		inflater = LayoutInflater.from(context);

		// 获得新设备绑定的MAC列表
		Intent intent = getIntent();
		if (intent != null) {
			// Unchecked cast: the extra is assumed to be an ArrayList of String.
			mNewFridgeList = (ArrayList<String>) intent
					.getSerializableExtra("fridgeList");
		}
		if (mNewFridgeList == null) {
			mNewFridgeList = new ArrayList<String>();
		}
	}

	private void initUI() {

		lv_refrigerator = (ListView) findViewById(R.id.lv_refrigerator);
		list_refrigerator = new ArrayList<uSDKDevice>();
		list_fridge = new ArrayList<FridgeDomain>();
		adapter = new MyRefrigeratorListAdapter(context, list_fridge);
		lv_refrigerator.setAdapter(adapter);

		findViewById(R.id.btn_next).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						// getItem returns null when the list is empty, so pressing next then does
						// nothing.
						FridgeDomain fridge = (BindingThirdSetpActivity.FridgeDomain) adapter
								.getItem(adapter.getSelectedId());

						if (fridge != null) {
							// The status is checked again at click time because it may have
							// changed since the list was filtered.
							if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE) {
								Toast.makeText(
										context,
										context.getResources()
												.getString(
														R.string.refrigerator_offline_not_binding),
										Toast.LENGTH_SHORT).show();
							} else if (fridge.device.getStatus() == uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
								Toast.makeText(
										context,
										context.getResources()
												.getString(
														R.string.refrigerator_offline_not_binding),
										Toast.LENGTH_SHORT).show();
							} else {
								int i = adapter.getSelectedId() + 1;

								// The task runs in the background. The round progress dialog shown
								// next stays up until the Handler cancels it on success or
								// failure.
								new BindDeviceTask(fridge.device, fridge.name,
										fridge.city).execute();

								DialogHelper
										.showRoundProcessDialog(
												BindingThirdSetpActivity.this,
												getString(R.string.binding_binding_frige_now),
												false);

							}
						}

					}
				});
	}

	/**
	 * One selectable row. name and city are changed in place by the rename dialog and the city
	 * picker, and all three fields are handed to BindDeviceTask.
	 */
	public class FridgeDomain {
		public String name;
		public String city;
		public uSDKDevice device;

		public FridgeDomain(String name, String city, uSDKDevice device) {
			super();
			this.name = name;
			this.city = city;
			this.device = device;
		}

	}

	/**
	 * Holds its own ArrayList of rows and the selected index, which starts at 0 so the first row
	 * is selected by default.
	 */
	class MyRefrigeratorListAdapter extends BaseAdapter {
		Context MyContext;
		ViewHolderRefrigerator holderRefrigerator;

		ArrayList<FridgeDomain> list = new ArrayList<FridgeDomain>();
		int selectedId;

		/**
		 * Copies the row references into the adapter's own list, so later structural changes to
		 * the passed list show up only through updateList.
		 */
		public MyRefrigeratorListAdapter(Context myContext,
				ArrayList<FridgeDomain> list) {
			super();
			this.list.clear();
			this.list.addAll(list);
			this.MyContext = myContext;
			this.selectedId = 0;
		}

		/**
		 * Replaces all rows and resets the selection to the first row, so an old index never
		 * points past a shorter list.
		 */
		public void updateList(ArrayList<FridgeDomain> list) {
			this.list.clear();
			this.list.addAll(list);
			this.selectedId = 0;
		}

		public int getSelectedId() {
			return this.selectedId;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		public void setFridgeName(int position, String name) {
			list.get(position).name = name;
		}

		/**
		 * Returns null instead of throwing for an out-of-range position; the next button and the
		 * Handler both check for null.
		 */
		@Override
		public Object getItem(int position) {
			Object obj = null;
			try {
				obj = list.get(position);
			} catch (Exception e) {
			}
			return obj;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			// View holder pattern: child views are looked up once per inflated row and reused
			// through the tag when Android recycles the row.
			if (convertView == null) {
				holderRefrigerator = new ViewHolderRefrigerator();
				convertView = inflater.inflate(
						R.layout.list_item_binding_refrigerator, null);

				// 名称
				holderRefrigerator.tv_refrigerator_name = (TextView) convertView
						.findViewById(R.id.et_refrigerator_name);
				// 当前城市
				holderRefrigerator.tv_city_name = (TextView) convertView
						.findViewById(R.id.tv_city_name);
				// 地区选择区域
				holderRefrigerator.ll_location = (LinearLayout) convertView
						.findViewById(R.id.ll_location);
				// 冰箱信息区域
				holderRefrigerator.ll_refrigerator = (LinearLayout) convertView
						.findViewById(R.id.ll_refrigerator);
				// 选择冰箱control
				holderRefrigerator.rb_choise_location = (CheckBox) convertView
						.findViewById(R.id.rb_choise_location);

				convertView.setTag(holderRefrigerator);
			} else {
				holderRefrigerator = (ViewHolderRefrigerator) convertView
						.getTag();
			}

			// position is final so that the click listeners below still act on this row when they
			// fire later.
			final FridgeDomain fridge = list.get(position);
			final uSDKDevice device = fridge.device;

			// 改变冰箱名称
			holderRefrigerator.tv_refrigerator_name
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// On confirm, empty text only shows a toast and leaves the dialog
							// open. Any other text renames this row, redraws the list and closes
							// the dialog. The alertDialog field always refers to the most recently
							// opened dialog.
							alertDialog = DialogHelper.getRegistDialogWithEdit(
									MyContext, new OnclickResultListener() {
										@Override
										public void comfireclick(String content) {
											if (TextUtils.isEmpty(content)) {
												Toast.makeText(
														MyContext,
														context.getResources()
																.getString(
																		R.string.enter_the_name_of_the_refrigerator),
														Toast.LENGTH_LONG)
														.show();
											} else {

												setFridgeName(position, content);
												adapter.notifyDataSetChanged();
												alertDialog.dismiss();
											}
										}

										@Override
										public void cancleClick(String content) {
										}

									}, fridge.name, null, null, 10);
							alertDialog.show();

						}
					});

			holderRefrigerator.tv_city_name.setText(fridge.city);
			holderRefrigerator.tv_refrigerator_name.setText(fridge.name);

			// 当只有一台冰箱时，选择框不可用。
			if (list.size() > 1) {
				holderRefrigerator.rb_choise_location.setVisibility(View.VISIBLE);
				holderRefrigerator.tv_refrigerator_name.setText(fridge.name);
			} else {
				holderRefrigerator.rb_choise_location.setVisibility(View.INVISIBLE);
			}

			if (selectedId == position) {
				holderRefrigerator.rb_choise_location.setChecked(true);
			} else {
				holderRefrigerator.rb_choise_location.setChecked(false);
			}

			// 点击地点选择区域
			holderRefrigerator.ll_location.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row position travels to the city picker and must come back in the result
					// so onActivityResult knows which row to update.
					Intent in = new Intent(context, CityLocationActivity.class);
					in.putExtra("position", position);
					startActivityForResult(in, REQUESTCODE_LOCATION_CITY);
				}
			});

			holderRefrigerator.ll_refrigerator
					.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Selecting a row only changes selectedId; the redraw then moves the
							// checkmark because each row compares its position with selectedId.
							if (selectedId != position) {
								selectedId = position;
								notifyDataSetChanged();
							}

						}
					});

			return convertView;
		}

	}

	class ViewHolderRefrigerator {
		// 选择城市按钮
		LinearLayout ll_location;
		// 显示冰箱信息区域
		LinearLayout ll_refrigerator;
		// 选择冰箱区域
		CheckBox rb_choise_location;
		// 冰箱名称
		TextView tv_refrigerator_name;
		// 地点名称
		TextView tv_city_name;

		TextView mac;
		TextView wifiType;
		TextView softVersion;
	}

	/**
	 * Runs on the main thread and gathers the bind result, the city picker result and device-list
	 * updates, so all row and screen changes happen there.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {

			// Messages that arrive after the activity has begun finishing are dropped, so no toast
			// or navigation happens for a closed screen.
			if (BindingThirdSetpActivity.this.isFinishing()) {
				return;
			}

			switch (msg.what) {
			case HANDLER_BIND_FAILED:

				String errorMsg = (String) msg.obj;
				Toast.makeText(
						context,
						errorMsg + ","
								+ getString(R.string.binding_error),
						Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();
				break;
			case HANDLER_BIND_SUCCESS:

				Toast.makeText(context, R.string.binding_add_success,
						Toast.LENGTH_SHORT).show();
				DialogHelper.cancelRoundDialog();

				Intent in = new Intent();
				in.setClass(context, ControlManageActivity.class);
				startActivity(in);
				finish();

				break;
			case HANDLER_UPDATE_CITY_LIST:

				CityDomain domain = (CityDomain) msg.obj;
				int position = msg.arg1;
				// null when the position no longer exists, for example after the list was
				// replaced.
				FridgeDomain fridge = (FridgeDomain) adapter.getItem(position);
				if (fridge != null) {
					fridge.city = domain.nameCN;
					adapter.notifyDataSetChanged();
				}

				break;

			// Refilters a device list carried in msg.obj and replaces the rows, which also resets
			// the selection to the first row.
			case 101:
				ArrayList<uSDKDevice> deviceList = (ArrayList<uSDKDevice>) msg.obj;

				list_fridge = filterDevice(deviceList);

				adapter.updateList(list_fridge);
				adapter.notifyDataSetChanged();
				break;
			default:
				break;
			}

		}
	};
	

	/**
	 * Runs the binding request and stores the device data in doInBackground, then reports the
	 * result code to the Handler from onPostExecute.
	 */
	class BindDeviceTask extends AsyncTask<Integer, Void, HttpResultDomain> {
		uSDKDevice toBindDevice;
		String nameString;
		String cityString;

		public BindDeviceTask(final uSDKDevice device, String name,
				String city) {
			toBindDevice = device;
			nameString = name;
			cityString = city;
		}

		@Override
		protected HttpResultDomain doInBackground(Integer... Res) {

			// 进行网络请求 绑定到服务器端
			String mac = null;
			String wifitype = null;
			// EProtocolVer 两位版本号
			String EProtocolVer = "2.00";
			// 平台信息
			String Platform = "UDISCOVERY_UWT";
			// 取设备XML文件的版本号
			String DevfileVersion = "0.0.0";
			// 取出硬件信息
			String HardwareVersion = "Q_2.0.00";

			// 取出当版本号
			String SoftwareVersion = "e_0.0.08";

			String isOnline = "1";

			// In test mode only the MAC and type come from the device; the version, platform and
			// online values keep the defaults above.
			if (!AppInfoCache.isTest) {
				mac = toBindDevice.getDeviceMac();
				wifitype = toBindDevice.getTypeIdentifier();
				EProtocolVer = toBindDevice.getEProtocolVer();
				Platform = toBindDevice.getSmartLinkPlatform();
				DevfileVersion = toBindDevice.getSmartLinkDevfileVersion();
				HardwareVersion = toBindDevice.getSmartLinkHardwareVersion();
				// 判断实体对象，否则有可能报空指针
				if (TextUtils.isEmpty(HardwareVersion)) {
					HardwareVersion = " ";
				}
				SoftwareVersion = toBindDevice.getSmartLinkSoftwareVersion();
				if (toBindDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE)
					isOnline = "1";
				else
					isOnline = "0";
			} else {
				mac = toBindDevice.getDeviceMac();
				wifitype = toBindDevice.getTypeIdentifier();
			}

			// Writes the bind parameters to the log file; any failure while writing is ignored so
			// that binding continues.
			try {
				FileHelper.writeFileData("----BindingThird Log Start----");
				FileHelper.writeFileData("mac:" + mac);
				FileHelper.writeFileData("wifitype:" + wifitype);
				FileHelper.writeFileData("EProtocolVer:" + EProtocolVer);
				FileHelper.writeFileData("DevfileVersion:" + DevfileVersion);
				FileHelper.writeFileData("HardwareVersion:" + HardwareVersion);
				FileHelper.writeFileData("Platform:" + Platform);
				FileHelper.writeFileData("SoftwareVersion:"
						+ SoftwareVersion);
				FileHelper.writeFileData("isOnline:" + isOnline);
				FileHelper.writeFileData("----BindingThird Log End----");
			} catch (Exception e) {
			}
			// 当前冰箱对应IP
			String ip = "192.168.1.123";

			HttpResultDomain domain = Http2Service.bindingFridge(mac,
					AppInfoCache.getUSERID(context), wifitype, nameString,
					SoftwareVersion, EProtocolVer, DevfileVersion,
					HardwareVersion, Platform, isOnline);

			HttpResultDomain resultDomain = new HttpResultDomain();
			// "-1" is the result when the bind call returns null.
			resultDomain.result = "-1";
			if (domain != null) {
				resultDomain = domain;
				// Only the "00000" result leads to fetching the device XML; the version requested
				// is "1.0".
				if ("00000".equals(resultDomain.result)) {

					HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service
							.getDeviceXml(mac, wifitype, "1.0");

					try {
						// On a non-empty body the device is saved in the local database under the
						// current user name, including the fetched XML.
						String data = HttpHelper.jsonDataHttpGet(
								httpGetXMLUrlDomain.url, null, null);
						System.out.println("" + httpGetXMLUrlDomain.url);
						if (!TextUtils.isEmpty(data)) {

							DeviceDomain deviceDomain = new DeviceDomain();
							deviceDomain.mac = mac;
							deviceDomain.name = nameString;

							deviceDomain.xml = data;
							deviceDomain.wifitype = wifitype;
							deviceDomain.ip = ip;

							deviceDomain.smartLinkSoftwareVersion = SoftwareVersion;
							deviceDomain.versiondevfile = DevfileVersion;
							deviceDomain.hardwarever = HardwareVersion;
							deviceDomain.eprotocolver = EProtocolVer;
							deviceDomain.isonline = isOnline;
							deviceDomain.smartLinkPlatform = Platform;
							commDBDAO.setDeviceInfo(deviceDomain, AppInfoCache
									.getUSERNAME(context));

						} else {
							// "-5" marks an empty XML body; the catch below uses it for any
							// exception in the fetch or save, so binding counts as failed even
							// though the server accepted it.
							resultDomain.result = "-5";
						}
					} catch (Exception e) {
						e.printStackTrace();
						resultDomain.result = "-5";
					}
				}
			}
			
			return resultDomain;
		}

		@Override
		protected void onPostExecute(HttpResultDomain result) {
			// 绑定成功，进行下一步，否则给出提示
			if ("00000".equals(result.result)) {
				handler.sendEmptyMessage(HANDLER_BIND_SUCCESS);
			} else {
				Message msg = new Message();
				msg.what = HANDLER_BIND_FAILED;
				msg.obj = HttpResultCodeConst.getErrorInfo(result.result,
						result.message);
				handler.sendMessage(msg);
			}
		}

	}

	/**
	 * Passes the chosen city and row position to the Handler rather than editing the row here.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUESTCODE_LOCATION_CITY
				&& resultCode == RESULT_OK) {
			CityDomain domain = (CityDomain) data
					.getSerializableExtra("cityDomain");
			// A missing position falls back to 0, the first row.
			int position = data.getIntExtra("position", 0);

			Message msg = new Message();
			msg.what = HANDLER_UPDATE_CITY_LIST;
			msg.obj = domain;
			msg.arg1 = position;
			handler.sendMessage(msg);
		}
	}

}
