/*
 * Runs the control screen for one bound fridge. It gets the fridge's function description as XML,
 * either from the local database or from the server. It parses that XML into function entries and
 * shows them as a row of enumeration or sequence tiles above a grid of on/off switches. Tapping a
 * tile opens a horizontal picker whose items send commands through sendCommand. Tapping a switch
 * toggles it, sometimes only after a relation check or a confirmation dialog. Background threads
 * and broadcast receivers write the shared fields mDeviceDomain, fridgeDescribeDomain and the
 * function entries, and every view rebuild goes through the handler on the main thread.
 */
package com.welrerio.haier.refrigerator.ui.activity.control;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.html.HttpHelper;
import com.welrerio.haier.refrigerator.comm.util.ListViewTool;
import com.welrerio.haier.refrigerator.comm.util.NetUtil;
import com.welrerio.haier.refrigerator.comm.util.ResolutionTool;
import com.welrerio.haier.refrigerator.comm.util.ShowToast;
import com.welrerio.haier.refrigerator.comm.xml.FridgeDescribeParser;
import com.welrerio.haier.refrigerator.comm.xml.PullFridgeDescribeParser;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.control.ControlCommand;
import com.welrerio.haier.refrigerator.domain.control.FridgeDescribeDomain;
import com.welrerio.haier.refrigerator.domain.control.FridgeFunctionDomain;
import com.welrerio.haier.refrigerator.domain.control.IconDomain;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.device.ServiceDeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetXMLUrlDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpUserGetDeviceDomain;
import com.welrerio.haier.refrigerator.domain.login.AccountDomain;
import com.welrerio.haier.refrigerator.service.CoreService;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingWelcomActivity;
import com.welrerio.haier.refrigerator.ui.activity.binding.BindingWelcomActivity2;
import com.welrerio.haier.refrigerator.ui.activity.tool.ActivityUtil;
import com.welrerio.haier.refrigerator.ui.activity.tool.BaseControlActivity;
import com.galdarix.fridge.mine.activity.login.LoginActivity;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class ControlManageActivity extends BaseControlActivity {
	public static final String TAG = ControlManageActivity.class.getSimpleName();
	private Button btn_right;
	private AlertDialog errorAlertDialog;
	/**
	 * Holds every function entry whose type is not TYPE_SWITCH, in description order; addDynView
	 * refills it and builds one tile per entry.
	 */
	private List<FridgeFunctionDomain> select_list;
	/**
	 * Holds the TYPE_SWITCH entries. SwitchAdapter keeps a reference to this exact list, so it is
	 * cleared and refilled in place and never reassigned.
	 */
	private List<FridgeFunctionDomain> switch_list;
	private LinearLayout ll_containt_select;
	private SwitchAdapter switchAdapter;
	/**
	 * Looked up by function name for switches and by parameter value for enumeration items; a hit
	 * means an icon is drawn instead of a number.
	 */
	private Map<String, IconDomain> switch_ic_map;

	private LayoutInflater inflater;
	private GridView gv_switch;
	private View btn_left;
	private Context mContext;
	/**
	 * Parsed description, written by background threads and read on the main thread; while it is
	 * null, addDynView and initDeviceInfo return without doing anything.
	 */
	private FridgeDescribeDomain fridgeDescribeDomain;
	/**
	 * Message codes the handler switches on; the handler also acts on the literal codes 103, 104,
	 * 105 and 109.
	 */
	private static final int HANDLER_UPDATE_FRIDGE = 9;
	private static final int HANDLER_INIT_FRIDGE = 10;
	private static final int HANDLER_MSG_COMMOND_RESULT = 11;
	private static final int HANDLER_XML_GET_ERROR = 8;
	private static final int HANDLER_XML_PRASE_ERROR = 7;
	private static final int HANDLER_GET_USER_DEVICE_ERROR = 13;
	private DeviceDomain mDeviceDomain;
	private Timer timer = null;
	private TimerTask timeTask = null;
	private boolean isExit = false;
	private CommDBDAO commDBDAO;
	private AccountDomain accountDomain = null;
	/**
	 * Set by initDeviceInfo when attribute 201002 carries value 301000 and passed to
	 * relationFunction3 whenever a switch is tapped.
	 */
	private boolean isColdClose;
	/**
	 * Set by initDeviceInfo from attributes 20100V or 20100W carrying 301000; whichever of them
	 * arrives last decides the value.
	 */
	private boolean isMutativeClose;
	/**
	 * The most recent thread started by getDevice; onResume joins it when the cached device record
	 * has no XML yet.
	 */
	private Thread mgetDeviceThread;
	/**
	 * Server record whose mac equals the intent's mac, filled by getDevice; the unbind action
	 * needs it and fails while it is null.
	 */
	ServiceDeviceDomain serviceDomain = null;
	private Map<String, String> show_name_map;
	/**
	 * Function name to "ON" or "OFF". The SwitchAdapter constructor recreates it, getView updates
	 * it, and the relation checks read it.
	 */
	private Map<String, String> switchStatusMap;
	private static final int UNBIND_SUCCESS = 21;
	private static final int UNBIND_FAILED = 22;
	/**
	 * Mac from the launching intent; getDevice matches server devices against it with
	 * case-sensitive equals.
	 */
	private String mac;

	/**
	 * Created on the main thread, so every message below runs there; messages that arrive after
	 * finish() has started are dropped.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (isFinishing()) {
				Log.d(TAG, "Activity is finish");
				return;
			}

			switch (msg.what) {
			// The parse failed, so the progress dialog is closed before the toast, and the screen
			// stays as it was.
			case HANDLER_XML_PRASE_ERROR:
				DialogHelper.cancelRoundDialog();
				Toast.makeText(mContext, R.string.control_xml_prase_error, Toast.LENGTH_SHORT).show();
				break;
			// The description URL could not be obtained; this case only shows a toast.
			case HANDLER_XML_GET_ERROR:
				Toast.makeText(mContext, R.string.error_n5, Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_UPDATE_FRIDGE:
				// addDynView appends one tile per select entry, so old tiles must be removed first
				// or the row would repeat.
				ll_containt_select.removeAllViews();
				Log.i("xianshi3", "HANDLER_UPDATE_FRIDGE");
				addDynView();
				DialogHelper.cancelRoundDialog();

				break;
			case HANDLER_INIT_FRIDGE:
				// Sent 500 ms after the update so that scrolling to the top happens after the
				// rebuilt views have been laid out.
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				break;
			case HANDLER_MSG_COMMOND_RESULT:
				String result = (String) msg.obj;

				// On an offline, missing or not-ready result, mDevice is fetched again by mac so
				// the next isFridgeCanControl call checks a current handle.
				if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(result)
						|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(result) || uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(result)) {
					if (!TextUtils.isEmpty(mDeviceMac)) {

						mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);

					}
					Toast.makeText(mContext, getString(R.string.The_operation_failed), Toast.LENGTH_SHORT).show();

				} else if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(result) || uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(result)
						|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(result)) {

					Toast.makeText(mContext, getString(R.string.The_operation_failed), Toast.LENGTH_SHORT).show();
				}
				LogUtil.d(TAG, "HANDLER_MSG_COMMOND_RESULT = " + result);
				break;
			case 103:
				// The payload is keyed by mac, but the view is refreshed from mDevice's own
				// attribute map.
				if (mDevice != null) {
					HashMap<String, HashMap<String, uSDKDeviceAttribute>> maps = (HashMap<String, HashMap<String, uSDKDeviceAttribute>>) msg.obj;
					HashMap<String, uSDKDeviceAttribute> map = maps.get(mDevice.getDeviceMac());
					initDeviceInfo(mDevice.getAttributeMap(), null);
				}
				break;
			case 104:
				// Command result maps are keyed by integer, and the attributes are read from key
				// 1000; a missing key gives null, which initDeviceInfo ignores.
				HashMap<Integer, HashMap<String, uSDKDeviceAttribute>> cmd_maps = (HashMap<Integer, HashMap<String, uSDKDeviceAttribute>>) msg.obj;
				HashMap<String, uSDKDeviceAttribute> res_maps = cmd_maps.get(1000);
				initDeviceInfo(res_maps, null);
				// fall through to log the message
			case 109:
				LogUtil.d(TAG, "ControlManageActivity MESSAGE :" + msg);
				break;
			case 105:
				if (mDevice != null) {
					// Alarms for this device's mac are only logged; the map must contain that mac
					// or the loop fails on a null list.
					HashMap<String, List<uSDKDeviceAlarm>> alarmMaps = (HashMap<String, List<uSDKDeviceAlarm>>) msg.obj;
					List<uSDKDeviceAlarm> alarmList = alarmMaps.get(mDevice.getDeviceMac());
					for (uSDKDeviceAlarm alarm : alarmList) {
						LogUtil.d(TAG, "uSDKDeviceAlarm:" + alarm.getAlarmMessage() + " " + alarm.getAlarmTimestamp());
					}
				}
				break;

			case HANDLER_GET_USER_DEVICE_ERROR:
				// Any earlier error dialog is dismissed before a new one is built, so only one is
				// ever showing.
				DialogHelper.cancelRoundDialog();
				clearDialog();
				if (errorAlertDialog != null && errorAlertDialog.isShowing()) {
					errorAlertDialog.dismiss();
				}
				errorAlertDialog = null;
				errorAlertDialog = DialogHelper.getControlDialogWithText(mContext,
						mContext.getString(R.string.Without_access_to_the_binding_equipment), new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								// AppInfoCache.isNewBind chooses which binding welcome screen
								// opens; the second button retries the server fetch.
								if (AppInfoCache.isNewBind) {
									Intent intent = new Intent(mContext, BindingWelcomActivity2.class);
									startActivity(intent);
								} else {
									Intent intent = new Intent(mContext, BindingWelcomActivity.class);
									startActivity(intent);
								}
							}
						}, new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								getDevice();
							}
						}, getString(R.string.binding_title_name), getString(R.string.Try_again));

				errorAlertDialog.show();
				break;

			case UNBIND_SUCCESS:
				ShowToast.showToast("解绑成功", mContext);
				// The unbound device can no longer be controlled, so the screen closes.
				finish();
				// 解绑成功
				break;
			case UNBIND_FAILED:
				ShowToast.showToast("解绑失败", mContext);
				// 解绑失败
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initData must run first: it sets mContext and the lists, and it starts the server fetch
		// that onResume may wait on.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_control_manage_main);
		LogUtil.d(TAG, "-------------onCreate--------------");

		// Read before initData because the getDevice thread started there compares server devices
		// against this value.
		mac = getIntent().getStringExtra("mac");

		initData();// 初始化数据
		// initData has already opened the login screen and called finish here. Stopping early
		// leaves the receivers null, and onDestroy checks for that before unregistering.
		if (accountDomain == null) {
			return;
		}
		initTitle();// 初始化标题
		initUI();
		initMenu();
		timer = new Timer();
		mDeleteDeviceReceiver = new DeleteDeviceReceiver();
		mDeviceReceiver = new DeviceReceiver();
		mReceiver = new StatusReceiver();
		// Three app-internal actions feed live status, device refreshes and device deletion into
		// this screen until onDestroy.
		mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));
		mContext.registerReceiver(mDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.device"));
		mContext.registerReceiver(mDeleteDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.deleteDevice"));

	}

	@Override
	protected void onResume() {
		super.onResume();
		LogUtil.d(TAG, "--------------onResume---------------");
		Log.i("xianshi3", "--------------onResume---------------");
		// The cached device is read again on every resume; null means there is no bound device, so
		// all views and lists are emptied.
		mDeviceDomain = commDBDAO.getDeviceInfo(accountDomain.userName);
		if (mDeviceDomain == null) {
			fridgeDescribeDomain = null;
			ll_containt_select.removeAllViews();
			select_list.clear();
			switch_list.clear();
			switchAdapter.notifyDataSetChanged();
			// A picker with an empty list, the back button as parent view and a null domain clears
			// the picker; getView is never called on it.
			HSVAdapter hsvAdapter = new HSVAdapter(switch_list, btn_left, null);
			gv_emun.setAdapter(hsvAdapter);
		} else {
			mDeviceMac = mDeviceDomain.mac;
			// Any dialog already showing is cancelled first, so that showing this one does not
			// stack a second dialog.
			DialogHelper.cancelRoundDialog();
			DialogHelper.showRoundProcessDialog(mContext, getString(R.string.control_get_firdge_function), false);

			// With no cached xml, this waits for the server fetch started in initData. That fetch
			// reassigns mDeviceDomain, or clears it when the lookup fails, so the check below
			// reads the fetched object. The join
			// blocks the UI thread until the download and parse finish.
			if (mDeviceDomain.xml == null) {
				try {
					if (mgetDeviceThread != null) {
						mgetDeviceThread.join();
					}
				} catch (InterruptedException e1) {
					e1.printStackTrace();
				}
			}
			// Checked again because the joined fetch may have replaced mDeviceDomain or set it to
			// null.
			if (mDeviceDomain != null && mDeviceDomain.xml != null) {
				new Thread() {
					public void run() {
						// Parsing runs on a worker thread. UPDATE rebuilds the tiles from the new
						// description, and INIT later scrolls back to the top.
						InputStream in2 = new ByteArrayInputStream(mDeviceDomain.xml.getBytes());

						FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
						try {
							fridgeDescribeDomain = parser.parse(in2);
							Log.i("xianshi4", fridgeDescribeDomain.toString());
							handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
							handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
						} catch (Exception e) {
							handler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
							e.printStackTrace();
						}

					};
				}.start();
			}
			// CoreService receives the LOGIN action on every resume that has a cached device.
			Intent i1 = new Intent(mContext, CoreService.class);
			i1.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
			startService(i1);
		}

	}

	private TextView mMsgCountTextView;
	private HorizontalScrollView hs_item;
	private View ll_number_picker;
	private View iv_margin_bottom;
	private View iv_margin_top;
	private GridView gv_emun;
	private Map<String, View> enumFunction_map;
	private ScrollView scrollView;

	private void initMenu() {
		// Only this view is bound here; updateView checks it for null.
		mMsgCountTextView = (TextView) findViewById(R.id.iv_msg_num);

	}

	private void initUI() {
		ll_containt_select = (LinearLayout) findViewById(R.id.ll_containt_select);
		gv_switch = (GridView) findViewById(R.id.gv_switch);
		gv_emun = (GridView) findViewById(R.id.gv_emun);
		hs_item = (HorizontalScrollView) findViewById(R.id.hs_item);
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		ll_number_picker = findViewById(R.id.ll_number_picker);
		iv_margin_bottom = findViewById(R.id.iv_margin_bottom);
		iv_margin_top = findViewById(R.id.iv_margin_top);
		// The adapter wraps the shared switch_list; addDynView later refills that list and calls
		// notifyDataSetChanged.
		switchAdapter = new SwitchAdapter(switch_list);
		gv_switch.setAdapter(switchAdapter);

	}

	private void initData() {
		mContext = this;// 获取上下文的mContext
		isColdClose = false;
		// All activities that ActivityUtil tracks are finished before this one registers itself
		// under TAG.
		ActivityUtil.finishAll();
		ActivityUtil.addActivityTask(TAG, this);
		commDBDAO = CommDBDAO.getInstance(mContext);// 初始化本地数据库
		inflater = LayoutInflater.from(mContext);// 获取布局转化器
		switch_ic_map = ControlManageActivityUtil.initSwichIconMap(mContext);
		show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
		// A null account means no one is logged in. The method then leaves early, and the lists
		// stay null.
		accountDomain = commDBDAO.getAccount();

		if (accountDomain == null) {
			Intent intent = new Intent(mContext, LoginActivity.class);
			startActivity(intent);
			finish();
			return;
		}
		select_list = new ArrayList<FridgeFunctionDomain>();
		switch_list = new ArrayList<FridgeFunctionDomain>();

		// The cached record is read before the fetch starts; the fetch thread overwrites it when
		// the server returns a description.
		mDeviceDomain = commDBDAO.getDeviceInfo(accountDomain.userName);
		getDevice();
	}

	/**
	 * 显示动态view
	 */
	private void addDynView() {

		LogUtil.d(TAG, "------------addDynView----------");
		// Nothing is built until a description has been parsed.
		if (fridgeDescribeDomain == null) {
			return;
		}
		select_list.clear();
		switch_list.clear();
		if (fridgeDescribeDomain.function_list != null) {
			for (FridgeFunctionDomain domain : fridgeDescribeDomain.function_list) {
				Log.i("xianshi3", "domain.func_param_value= " + domain.func_param_value);
				// Anything that is not TYPE_SWITCH becomes a tile, including types that are
				// neither enumeration nor sequence.
				if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SWITCH)) {
					switch_list.add(domain);
				} else {
					select_list.add(domain);
				}
			}
		}
		// Recreated on each rebuild so that setAllViewAlpha and setAllViewTagFalse act only on
		// current tiles; it must exist before those two calls just below.
		enumFunction_map = new HashMap<String, View>();
		setSelectMode(false);
		setAllViewAlpha(1.0f);
		for (int i = 0; i < select_list.size(); i++) {
			boolean visibleLine = false;
			// Every tile except the last gets a divider. With three entries, tiles 0 and 1 show a
			// line and tile 2 does not.
			if (i < (select_list.size() - 1)) {
				visibleLine = true;
			}
			addSelectView(select_list.get(i), select_list.size(), visibleLine);
			Log.i("xianshi2", select_list.get(i).func_param_value);
		}
		switchAdapter.notifyDataSetChanged();
		// Posted so that the grid height is measured after the adapter change has been applied,
		// using 1 dp spacing.
		handler.post(new Runnable() {

			@Override
			public void run() {
				ListViewTool.setGridViewHeight(gv_switch, ResolutionTool.dip2px(1));
			}
		});

	}

	/**
	 * Builds one tile and normalizes the entry's func_param_value and func_param_time_value in
	 * place; the picker and later updates see those changed values.
	 */
	private void addSelectView(final FridgeFunctionDomain domain, int size, boolean visibleLine) {
		final View view = inflater.inflate(R.layout.control_include_select_layout, null);
		TextView tv_select_name = (TextView) view.findViewById(R.id.tv_select_name);
		final TextView tv_include_c_num = (TextView) view.findViewById(R.id.tv_c_num);
		final ImageView iv_c_round = (ImageView) view.findViewById(R.id.iv_c_round);
		final ImageView iv_include_select_ic = (ImageView) view.findViewById(R.id.iv_select_ic);
		final TextView tv_select_mode_info = (TextView) view.findViewById(R.id.tv_select_mode_info);
		final View rl_number = view.findViewById(R.id.rl_number);
		LogUtil.d(TAG, "domain.type= " + domain.type + "    FridgeFunctionDomain.TYPE_ENUMERATION = " + FridgeFunctionDomain.TYPE_ENUMERATION);
		if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
			// item_list is comma-separated. Each item is renamed with changeName for this wifitype
			// before it is compared with the current value.
			String[] strs = domain.item_list.split(",");
			if (strs.length > 0) {
				boolean isUnkownValue = true;
				for (int j = 0; j < strs.length; j++) {
					Log.i("xianshi", "domain.func_param_value = " + domain.func_param_value);
					strs[j] = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype, strs[j], mContext);
					// With no current value there is nothing to match, so the loop stops and
					// isUnkownValue stays true.
					if (TextUtils.isEmpty(domain.func_param_value)) {
						break;
					}
					Log.i("ceshi", "strs[i]= " + strs[j] + " domain.func_param_value=" + domain.func_param_value);
					if (strs[j].equalsIgnoreCase(domain.func_param_value)) {

						if (mControlData.nameEquals(strs[j], domain.func_param_value)) {
							Log.i("ceshi2", "yes same");
						}
					} else {
						Log.i("ceshi2", "not same");
					}

					// On a match, the current value is replaced by the item's spelling, so the
					// picker's exact-equality highlight finds it later.
					if (mControlData.nameEquals(strs[j], domain.func_param_value)) {
						domain.func_param_value = strs[j];
						isUnkownValue = false;
						break;
					}
				}
				// A value with no match is kept if it parses as an integer. Otherwise, including
				// empty or null, it becomes the first item: items "A,B" and value "" give "A".
				if (isUnkownValue) {
					try {
						Log.i("ceshi2", "isUnkownValue");
						Integer.parseInt(domain.func_param_value);
					} catch (Exception e1) {
						domain.func_param_value = strs[0];
						Log.i("ceshi", "isUnkownValue catch strs[0]=" + strs[0]);
					}

				}
				// The displayed number defaults to the current value and falls back to it whenever
				// the number is not an integer.
				if (TextUtils.isEmpty(domain.func_param_time_value)) {
					domain.func_param_time_value = domain.func_param_value;
				}
				try {
					Integer.parseInt(domain.func_param_time_value);
				} catch (Exception e1) {
					domain.func_param_time_value = domain.func_param_value;
				}
			}
			// An icon registered for the value replaces the numeric display.
			IconDomain iconDomain = switch_ic_map.get(domain.func_param_value);

			if (iconDomain != null) {

				iv_include_select_ic.setVisibility(View.VISIBLE);
				rl_number.setVisibility(View.GONE);
				iv_include_select_ic.setBackgroundResource(iconDomain.icon);

			} else {
				iv_include_select_ic.setVisibility(View.GONE);
				rl_number.setVisibility(View.VISIBLE);

				// An empty value falls back to the entry's minimum before the numeric display is
				// built.
				if (TextUtils.isEmpty(domain.func_param_value)) {
					domain.func_param_value = domain.min;
				}
				// The round marker shows only when the display value parses as an integer and is
				// not "0F" after conversion.
				boolean needHide = true;
				if (!TextUtils.isEmpty(domain.func_param_time_value)) {
					try {
						Integer.parseInt(domain.func_param_time_value);
						needHide = false;
					} catch (Exception e) {
					}

				}

				// changeShowNameToOF may rewrite the display value for this wifitype; its result
				// is the text shown and is checked for "0F".
				domain.func_param_time_value = ControlManageActivityUtil.changeShowNameToOF(mDeviceDomain.wifitype, domain.func_param_value, domain.func_param_time_value,
						mContext);
				if (domain.func_param_time_value.equals("0F")) {
					needHide = true;
				}

				// set round visibility
				if (mDeviceDomain.wifitype.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")) {
					if (domain.func_param_time_value.equalsIgnoreCase("强档") || domain.func_param_time_value.equalsIgnoreCase("中强档")
							|| domain.func_param_time_value.equalsIgnoreCase("弱档") || domain.func_param_time_value.equalsIgnoreCase("中弱档")) {
						Log.i("round", "set needHide = true");
						needHide = true;
					}
				} else {
					Log.i("round", "not equel not set needHide =true,so domain.type=" + domain.type);
				}

				if (needHide) {
					Log.i("round", "addSelectView() round GONE");
					iv_c_round.setVisibility(View.GONE);
				} else {
					Log.i("round", "addSelectView() iv_c_round.setVisibility(View.VISIBLE);");
					iv_c_round.setVisibility(View.VISIBLE);
				}
				tv_include_c_num.setText(domain.func_param_time_value);
			}
			LogUtil.d(TAG, "domain TYPE_ENUMERATION:" + domain.func_param_value);
		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {

			iv_include_select_ic.setVisibility(View.GONE);
			rl_number.setVisibility(View.VISIBLE);
			if (TextUtils.isEmpty(domain.func_param_value)) {
				domain.func_param_value = domain.min;
			}
			if (TextUtils.isEmpty(domain.func_param_time_value)) {
				domain.func_param_time_value = domain.func_param_value;
			}
			try {
				Integer.parseInt(domain.func_param_time_value);
			} catch (Exception e) {
				domain.func_param_time_value = domain.func_param_value;
			}
			tv_include_c_num.setText(domain.func_param_time_value);
			LogUtil.d(TAG, "domain TYPE_SEQUENCE:" + domain.func_param_value);
		}
		if (!visibleLine) {
			view.findViewById(R.id.iv_line).setVisibility(View.GONE);
		}

		// The display name comes from show_name_map, and the raw function name is used when there
		// is none.
		String showName = show_name_map.get(domain.func_name);

		if (!TextUtils.isEmpty(showName)) {
			tv_select_name.setText(showName);
		} else {
			tv_select_name.setText(domain.func_name);
		}

		// Every tile gets an equal share of the screen width by integer division, for example 1080
		// px / 4 tiles = 270 px.
		int with = ResolutionTool.mScreenWidth / size;
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(with, ViewGroup.LayoutParams.MATCH_PARENT);

		// The Boolean tag records whether this tile's picker is open.
		view.setTag(false);
		view.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 判断当前网络是否是可用

				if (!NetUtil.isNetworkOk(mContext)) {
					Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
					return;
				} else if (!isFridgeCanControl()) {
					Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
					return;
				}

				// A non-null result means another function's state blocks this one. Only its first
				// entry is reported: "OFF" asks the user to open that function, anything else asks
				// them to close it.
				Map<String, String> relationMap = ControlManageActivityUtil.relationFunction2(domain, mContext, switchStatusMap, show_name_map);
				if (relationMap != null) {
					for (Map.Entry<String, String> entry : relationMap.entrySet()) {
						if ("OFF".equals(entry.getValue())) {
							Toast.makeText(mContext, getString(R.string.Please_open_the) + " \"" + entry.getKey() + "\" ", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(mContext, getString(R.string.Please_close) + " \"" + entry.getKey() + "\" ", Toast.LENGTH_SHORT).show();
						}
						break;
					}
				} else {

					// The tag is read before setAllViewTagFalse resets every tag, so a second tap
					// on an open tile closes the picker.
					boolean tag = (Boolean) view.getTag();
					setAllViewTagFalse();

					if (!tag) {
						List<FridgeFunctionDomain> adapterData = getSelectAdaoterData(domain);
						HSVAdapter adapter = new HSVAdapter(adapterData, view, domain);
						tv_select_mode_info.setVisibility(View.VISIBLE);
						if (domain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION)) {
							tv_select_mode_info.setText(R.string.control_mode_select);
						} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
							tv_select_mode_info.setText(R.string.control_temperature_select);
						}
						ViewGroup.LayoutParams params = gv_emun.getLayoutParams();
						// Fewer than five choices fill the screen width. Otherwise each gets 80
						// dp, so 7 choices make the picker 560 dp wide, and hs_item scrolls it.
						if (adapterData.size() < 5) {
							params.width = ResolutionTool.mScreenWidth;
						} else {
							params.width = ResolutionTool.dip2px(adapterData.size() * 80);
						}
						gv_emun.setLayoutParams(params);
						gv_emun.setNumColumns(adapterData.size());
						gv_emun.setAdapter(adapter);
						// Finds the current value among the choices and scrolls to it after 200
						// ms, once the grid has created its children.
						for (int i = 0; i < adapterData.size(); i++) {
							FridgeFunctionDomain fridgeFunctionDomain = adapterData.get(i);
							if (TextUtils.equals(fridgeFunctionDomain.func_param_value, domain.func_param_value)) {

								final int position = i;
								handler.postDelayed(new Runnable() {

									@Override
									public void run() {
										View v = gv_emun.getChildAt(position);
										if (v != null) {
											int left = v.getLeft();
											hs_item.smoothScrollTo(left, 0);

										}

									}
								}, 200);
								break;
							}
						}
						// The other tiles dim to 0.22 and this one stays opaque, marking which
						// function the picker edits.
						setAllViewAlpha(0.22f);
						view.setAlpha(1);
						setSelectMode(true);
					} else {
						setSelectMode(false);
						setAllViewAlpha(1.0f);
					}
					// setAllViewTagFalse also cleared this tile's tag, so writing the inverse of
					// the saved tag completes the toggle.
					view.setTag(!tag);
				}

			}

		});
		ll_containt_select.addView(view, layoutParams);
		// Keyed by function name; a repeated name overwrites the earlier tile, which then escapes
		// dimming and reset.
		enumFunction_map.put(domain.func_name, view);
	}

	/**
	 * true shows the picker and hides the spacer views around it; false restores the spacers and
	 * hides the picker.
	 */
	private void setSelectMode(boolean b) {
		if (b) {
			iv_margin_top.setVisibility(View.GONE);
			iv_margin_bottom.setVisibility(View.GONE);
			ll_number_picker.setVisibility(View.VISIBLE);
		} else {
			iv_margin_top.setVisibility(View.VISIBLE);
			iv_margin_bottom.setVisibility(View.VISIBLE);
			ll_number_picker.setVisibility(View.GONE);
		}
	}

	/**
	 * Closes every tile: hides its hint, dims it and marks its picker as closed.
	 */
	private void setAllViewTagFalse() {
		for (String key : enumFunction_map.keySet()) {
			View v = enumFunction_map.get(key);
			v.findViewById(R.id.tv_select_mode_info).setVisibility(View.GONE);
			v.setAlpha(0.22f);
			v.setTag(false);
		}
	}

	private void setAllViewAlpha(float f) {
		for (String key : enumFunction_map.keySet()) {
			View v = enumFunction_map.get(key);
			v.setAlpha(f);
		}
	}

	/**
	 * Builds the picker choices. Enumerations give one entry per comma item. Other types that are
	 * not sequences give an empty list.
	 */
	private List<FridgeFunctionDomain> getSelectAdaoterData(FridgeFunctionDomain domain) {
		List<FridgeFunctionDomain> list = new ArrayList<FridgeFunctionDomain>();
		if (domain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION)) {
			String[] str = domain.item_list.split(",");
			for (String string : str) {
				// For this one wifitype, one item is shown under a different resource string.
				if ("101c120024000810010200618001990000000100000000000000000000000001".equals(mDeviceDomain.wifitype)) {
					if (mContext.getString(R.string.fruits_and_vegetables).equals(string)) {
						string = getString(R.string.treasures);
					}
				}
				FridgeFunctionDomain functionDomain = new FridgeFunctionDomain(domain.func_name, string, FridgeFunctionDomain.TYPE_ENUMERATION);

				list.add(functionDomain);
			}
		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
			// A sequence gives (max - min) / step + 1 values. For min 2, max 8 and step 2 that is
			// 2, 4, 6, 8; max 9 gives the same list. A step of 0 or a non-numeric bound throws.
			int len = (Integer.parseInt(domain.max) - Integer.parseInt(domain.min)) / Integer.parseInt(domain.step);
			for (int i = 0; i <= len; i++) {
				String value = (Integer.parseInt(domain.min) + Integer.parseInt(domain.step) * i) + "";
				FridgeFunctionDomain functionDomain = new FridgeFunctionDomain(domain.func_name, value, FridgeFunctionDomain.TYPE_SEQUENCE);
				list.add(functionDomain);
			}
		}
		return list;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityUtil.removeActivityTask(TAG);
		// Each receiver is unregistered only if onCreate got far enough to create and register it.
		if (mReceiver != null) {
			mContext.unregisterReceiver(mReceiver);
		}

		if (mDeviceReceiver != null) {
			mContext.unregisterReceiver(mDeviceReceiver);
		}

		if (mDeleteDeviceReceiver != null) {
			mContext.unregisterReceiver(mDeleteDeviceReceiver);
		}
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	/**
	 * 从服务器去获取用户的设备然后解析
	 */
	private void getDevice() {
		// Each call starts a new thread and replaces mgetDeviceThread. It downloads the user's
		// device list, finds the one matching mac, fetches its description URL for version "1.0",
		// downloads the XML, caches it, parses it and posts the update.
		mgetDeviceThread = new Thread() {
			public void run() {
				super.run();
				HttpUserGetDeviceDomain domain = Http2Service.getUserDevice(AppInfoCache.getUSERID(mContext));
				// A null response ends the thread without posting any message.
				if (domain != null) {

					// Success requires result "00000" and a non-empty device list; any other
					// response is treated as having no bound device.
					if ("00000".equals(domain.result) && domain.data != null && domain.data.size() > 0) {
						for (ServiceDeviceDomain device : domain.data) {
							if (mac.equals(device.mac)) {
								serviceDomain = device;
								LogUtil.e("ControlManageActivity", "找到对应的设备");
								break;
							}
						}
						// No server device matches the intent's mac, so the thread stops without
						// posting anything.
						if (serviceDomain == null) {
							return;
						}

						HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(serviceDomain.mac, serviceDomain.wifitype, "1.0");
						if (httpGetXMLUrlDomain != null && !TextUtils.isEmpty(httpGetXMLUrlDomain.url)) {
							LogUtil.d(TAG, "resp httpGetXMLUrlDomain.url" + httpGetXMLUrlDomain.url);
							try {
								String data = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
								if (!TextUtils.isEmpty(data)) {

									DeviceDomain deviceDomain = new DeviceDomain(serviceDomain, data);
									// Stored under the username before the fields change, so the
									// next onResume finds the XML in the cache and skips the join.
									commDBDAO.setDeviceInfo(deviceDomain, AppInfoCache.getUSERNAME(mContext));
									mDeviceDomain = deviceDomain;
									mDeviceMac = deviceDomain.mac;
									InputStream in = new ByteArrayInputStream(deviceDomain.xml.getBytes());
									FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
									fridgeDescribeDomain = parser.parse(in);
									handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
									handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
								}
							} catch (Exception e) {
								handler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
								e.printStackTrace();
							}

						} else {
							handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
						}
					} else {
						// The cached device is removed and mDeviceDomain cleared; onResume's check
						// after the join sees the null.
						commDBDAO.deleteDevice(AppInfoCache.getUSERNAME(mContext));
						mDeviceDomain = null;
						handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
					}
				}
			};
		};
		mgetDeviceThread.start();

	}

	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info)).setText(R.string.control_title_name);
		btn_left = (Button) findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		// The right button becomes a text button that unbinds the device after a confirmation
		// dialog; the network call runs off the main thread.
		btn_right.setBackgroundDrawable(null);
		btn_right.setText("解绑");
		btn_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogHelper.getBaseDialogWithText(mContext, "确定要解绑吗？", new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						new Thread() {
							@Override
							public void run() {
								// serviceDomain is set by getDevice; its mac identifies the device
								// to unbind. Until then the unbind fails.
								if (serviceDomain != null && "00000".equals(Http2Service.removeBindingFridge(serviceDomain.mac, AppInfoCache.getUSERID(mContext)).result)) {
									LogUtil.e(TAG, "解绑成功");
									SharedPreferences mySharedPreferences = getSharedPreferences(AppInfoCache.HaierSharePre, Context.MODE_PRIVATE);
									// "0" is both the default and the value written back, so a
									// stored mac of "0" means no local device.
									String localMac = mySharedPreferences.getString("mac", "0");
									// 解绑的是本地记录的设备时清除本地记录
									if (localMac.equalsIgnoreCase(serviceDomain.mac)) {
										SharedPreferences.Editor editor = mySharedPreferences.edit();
										editor.putString("mac", "0");
										// commit writes synchronously, which is acceptable here
										// because this runs on the worker thread.
										editor.commit();
									}
									handler.sendEmptyMessage(UNBIND_SUCCESS);
								} else {
									LogUtil.e(TAG, "解绑失败");
									handler.sendEmptyMessage(UNBIND_FAILED);
								}
							}
						}.start();
					}
				}, null).show();
			}
		});
	}

	/**
	 * Caches one picker item's views so recycled views skip findViewById.
	 */
	class EnumViewHolder {
		private TextView tv_c_num;
		private ImageView iv_select_ic;
		private TextView tv_select_name;
		private ImageView iv_c_round;
		private View rl_number;
	}

	/**
	 * Lists the candidate values of one function. parentView is the tile whose display is updated
	 * on a pick, and functionDomain's current value marks the selected item.
	 */
	public class HSVAdapter extends BaseAdapter {
		private List<FridgeFunctionDomain> list;
		private View parentView;
		private FridgeFunctionDomain functionDomain;

		public HSVAdapter(List<FridgeFunctionDomain> list, View parentView, FridgeFunctionDomain domain) {
			this.list = list;
			this.parentView = parentView;
			functionDomain = domain;
		}

		public void setList(List<FridgeFunctionDomain> list) {
			this.list = list;
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int location) {
			return list.get(location);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			EnumViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new EnumViewHolder();
				convertView = inflater.inflate(R.layout.control_include_select_list_item, viewGroup, false);
				viewHolder.tv_select_name = (TextView) convertView.findViewById(R.id.tv_select_name);
				viewHolder.tv_c_num = (TextView) convertView.findViewById(R.id.tv_c_num);
				viewHolder.iv_select_ic = (ImageView) convertView.findViewById(R.id.iv_select_ic);
				viewHolder.rl_number = convertView.findViewById(R.id.rl_number);
				viewHolder.iv_c_round = (ImageView) convertView.findViewById(R.id.iv_c_round);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (EnumViewHolder) convertView.getTag();
			}
			// The default selector colors, used for every item that is not the selected one.
			ColorStateList csl = mContext.getResources().getColorStateList(R.drawable.control_color_text_select_switch_xml);
			final FridgeFunctionDomain domain = (FridgeFunctionDomain) getItem(position);
			final IconDomain iconDomain = switch_ic_map.get(domain.func_param_value);

			// The item equal to the current value is drawn disabled and pressed, and it keeps that
			// state until a different item is picked.
			if (TextUtils.equals(domain.func_param_value, functionDomain.func_param_value)) {
				viewHolder.rl_number.setEnabled(false);
				viewHolder.iv_select_ic.setEnabled(false);
				ColorStateList csl_f = mContext.getResources().getColorStateList(R.color.color_control_switch_03);
				viewHolder.tv_c_num.setTextColor(csl_f);
				viewHolder.tv_select_name.setEnabled(false);
				viewHolder.iv_c_round.setPressed(true);
			} else {
				viewHolder.rl_number.setEnabled(true);
				viewHolder.iv_select_ic.setEnabled(true);
				viewHolder.tv_select_name.setEnabled(true);
				viewHolder.iv_c_round.setEnabled(true);
				viewHolder.tv_c_num.setTextColor(csl);
				viewHolder.iv_c_round.setPressed(false);
			}

			if (domain.type.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")) {
				Log.i("round", "getView() set round gone");
				viewHolder.iv_c_round.setVisibility(View.GONE);
			}

			viewHolder.tv_select_name.setTextColor(csl);

			if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {

				// With an icon, the item shows the icon and its display name. Without one, it
				// shows a number, with the round marker only when the value parses as an integer.
				if (iconDomain != null) {

					viewHolder.iv_select_ic.setVisibility(View.VISIBLE);
					viewHolder.rl_number.setVisibility(View.GONE);
					String showName = show_name_map.get(domain.func_param_value);
					if (TextUtils.isEmpty(showName)) {
						showName = domain.func_param_value;
					}
					viewHolder.tv_select_name.setText(showName);
					viewHolder.iv_select_ic.setBackgroundResource(iconDomain.icon);
				} else {
					boolean needHide = true;
					if (!TextUtils.isEmpty(domain.func_param_value)) {
						try {
							Integer.parseInt(domain.func_param_value);
							needHide = false;
						} catch (Exception e) {
						}
					}
					if (needHide) {
						viewHolder.iv_c_round.setVisibility(View.GONE);
					} else {
						viewHolder.iv_c_round.setVisibility(View.VISIBLE);
					}

					viewHolder.iv_select_ic.setVisibility(View.GONE);
					viewHolder.rl_number.setVisibility(View.VISIBLE);

					String showName = show_name_map.get(domain.func_param_value);
					if (TextUtils.isEmpty(showName)) {
						showName = domain.func_param_value;
					}
					viewHolder.tv_c_num.setText(showName);
					viewHolder.tv_select_name.setText(domain.func_name);
					viewHolder.tv_select_name.setVisibility(View.GONE);

				}
			} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
				// Sequence items show only the number; their name is set but hidden.
				viewHolder.iv_select_ic.setVisibility(View.GONE);
				viewHolder.rl_number.setVisibility(View.VISIBLE);
				viewHolder.tv_c_num.setText(domain.func_param_value);
				viewHolder.tv_select_name.setText(domain.func_name);
				viewHolder.tv_select_name.setVisibility(View.GONE);
			}

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					// 判断当前网络是否是可用
					if (!NetUtil.isNetworkOk(mContext)) {
						Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
						return;
					} else if (!isFridgeCanControl()) {
						Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
						return;
					}
					// The command name is looked up from the function name. Variable temperature
					// is overridden: the two listed wifitypes use 20100W and every other one uses
					// 20100V.
					String commandNameString = mControlData.getColdCommandName(domain.func_name);

					if (mContext.getString(R.string.variable_temperature).equals(domain.func_name)) {

						if (!"111c120024000810010100618002454100000000000061800246000000000000".equals(mDeviceDomain.wifitype)
								&& !"111c120024000810010100618002454300000000000061800246000000000000".equals(mDeviceDomain.wifitype)) {
							commandNameString = "20100V";
						} else {
							commandNameString = "20100W";
						}
					}
					// Nothing is sent or redrawn unless both the command name and the command
					// resolve.
					String command = mControlData.getColdCommand(commandNameString, domain.func_param_value);
					if (command != null && commandNameString != null) {

						// The parent tile is updated before the command goes out, so the choice
						// shows at once whatever the device returns.
						if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
							if (iconDomain != null) {
								ImageView iv_select_ic = (ImageView) parentView.findViewById(R.id.iv_select_ic);
								iv_select_ic.setBackgroundResource(iconDomain.icon);
								sendCommand(mDevice, commandNameString, command);
							} else {
								TextView tv_c_num = (TextView) parentView.findViewById(R.id.tv_c_num);
								tv_c_num.setText(domain.func_param_value);
								ImageView iv_c_round = (ImageView) parentView.findViewById(R.id.iv_c_round);
								boolean needHide = true;
								if (!TextUtils.isEmpty(domain.func_param_value)) {
									try {
										Integer.parseInt(domain.func_param_value);
										needHide = false;
									} catch (Exception e) {
										e.printStackTrace();
									}
								}
								if (needHide) {
									iv_c_round.setVisibility(View.GONE);
								} else {
									iv_c_round.setVisibility(View.VISIBLE);
								}
								sendCommand(mDevice, commandNameString, command);
							}
						} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
							TextView tv_c_num = (TextView) parentView.findViewById(R.id.tv_c_num);
							tv_c_num.setText(domain.func_param_value);
							sendCommand(mDevice, commandNameString, command);
						}
						// Command 301000 on 201002, 20100V or 20100W gets an extra toast saying
						// that compartment is now closed.
						if ("201002".equals(commandNameString) && "301000".equals(command)) {
							Toast.makeText(mContext, mContext.getString(R.string.The_refrigerating_chamber_closed), Toast.LENGTH_SHORT).show();
						} else if ("20100V".equals(commandNameString) || "20100W".equals(commandNameString)) {
							if ("301000".equals(command)) {
								Toast.makeText(mContext, mContext.getString(R.string.Variable_greenhouse_closed), Toast.LENGTH_SHORT).show();
							}
						}
						// Writing the chosen value into the tile's entry and redrawing moves the
						// selected-item highlight to the new item.
						functionDomain.func_param_value = domain.func_param_value;
						Log.i("ceshi", "commandNameString= " + commandNameString + "  command=" + command + "  functionDomain.func_param_value="
								+ functionDomain.func_param_value + "  domain.func_param_value=" + domain.func_param_value);
						notifyDataSetChanged();

					}

				}
			});
			return convertView;
		}

	}

	/**
	 * Binds switch entries to cards. The constructor resets switchStatusMap with "OFF" for each
	 * entry, and getView then records each entry's actual state.
	 */
	class SwitchAdapter extends BaseAdapter {
		List<?> list;

		public SwitchAdapter(List<FridgeFunctionDomain> list) {
			this.list = list;
			switchStatusMap = new HashMap<String, String>();
			for (FridgeFunctionDomain function : list) {
				switchStatusMap.put(function.func_name, "OFF");
			}

		}

		public void setList(List<?> list) {
			this.list = list;
		}

		@Override
		public int getCount() {

			return list.size();
		}

		@Override
		public Object getItem(int location) {
			return list.get(location);
		}

		@Override
		public long getItemId(int arg0) {
			return arg0;
		}

		@SuppressWarnings("deprecation")
		@SuppressLint({ "InflateParams", "ResourceAsColor" })
		@Override
		public View getView(int position, View convertView, ViewGroup viewGroup) {
			ViewHolder viewHolder;
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.control_include_switch_layout, viewGroup, false);
				viewHolder.tv_first_switch_name = (TextView) convertView.findViewById(R.id.tv_first_switch_name);
				viewHolder.tv_first_state = (TextView) convertView.findViewById(R.id.tv_first_state);
				viewHolder.iv_first_ic = (CheckBox) convertView.findViewById(R.id.iv_first_ic);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			final FridgeFunctionDomain domain = (FridgeFunctionDomain) getItem(position);
			IconDomain iconDomain = switch_ic_map.get(domain.func_name);

			ColorStateList csl_f = null;
			ColorStateList csl_s = null;
			if (iconDomain != null) {
				viewHolder.iv_first_ic.setBackgroundResource(iconDomain.icon);
				csl_f = mContext.getResources().getColorStateList(iconDomain.textColor_f);
				csl_s = mContext.getResources().getColorStateList(iconDomain.textColor_s);
			}

			String showName = show_name_map.get(domain.func_name);

			if (!TextUtils.isEmpty(showName)) {
				viewHolder.tv_first_switch_name.setText(showName);
			} else {
				viewHolder.tv_first_switch_name.setText(domain.func_name);
			}

			// ON only for value "ON". The show_wd function is always drawn on, with blank status
			// text. The health guard entry is drawn on without changing switchStatusMap.
			boolean state = false;

			if (!TextUtils.isEmpty(domain.func_param_value)) {
				if (domain.func_param_value.equals("ON")) {
					state = true;
					switchStatusMap.put(domain.func_name, "ON");

				} else {

					switchStatusMap.put(domain.func_name, "OFF");
				}
			}

			if (domain.func_name.equals(getString(R.string.show_wd))) {
				state = true;
				switchStatusMap.put(domain.func_name, "ON");

			}

			if (TextUtils.equals(getString(R.string.health_guard_title), domain.func_name)) {
				state = true;
			}

			if (state) {
				viewHolder.tv_first_state.setText(R.string.control_switch_open);
				if (domain.func_name.equals(getString(R.string.show_wd))) {
					viewHolder.tv_first_state.setText("");
				}
				if (csl_f != null) {
					viewHolder.tv_first_state.setTextColor(csl_f);
					viewHolder.tv_first_switch_name.setTextColor(csl_f);
				}
				viewHolder.iv_first_ic.setChecked(true);

			} else {
				viewHolder.tv_first_state.setText(R.string.control_switch_close);
				if (csl_s != null) {
					viewHolder.tv_first_state.setTextColor(csl_s);
					viewHolder.tv_first_switch_name.setTextColor(csl_s);
				}
				viewHolder.iv_first_ic.setChecked(false);
			}

			final ViewHolder holder = viewHolder;
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Any switch tap first closes an open picker and undims the tiles, even when
					// the checks below then reject the tap.
					setAllViewTagFalse();
					setSelectMode(false);
					setAllViewAlpha(1f);
					// 判断当前网络是否是可用

					if (!NetUtil.isNetworkOk(mContext)) {
						Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
						return;
					} else if (!isFridgeCanControl()) {
						Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT).show();
						return;
					}

					// For this one wifitype, the listed function uses a separate command entry.
					ControlCommand command = mControlData.getControlCommand(domain.func_name);

					if (domain.func_name.equalsIgnoreCase("节能") && "111c120024000810010200618003650000000000000061800361410000010000".equalsIgnoreCase(mDeviceDomain.wifitype)) {
						command = mControlData.getControlCommand("特殊型号节能");
					}
					Log.i("command", "domain.func_name= " + domain.func_name);

					if (command != null) {
						// The displayed check state is the current state, so checked means the tap
						// turns the switch off.
						final boolean isChecked = holder.iv_first_ic.isChecked();
						if (isChecked) {
							Map<String, String> relationMap = ControlManageActivityUtil.relationFunction3(domain, isChecked, mContext, switchStatusMap, isMutativeClose, isColdClose,
									mDeviceDomain.wifitype);
							if (relationMap != null) {
								for (Map.Entry<String, String> entry : relationMap.entrySet()) {
									if ("OFF".equals(entry.getValue())) {
										DialogHelper
												.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the) + " \"" + entry.getKey() + "\" ", null,
														getString(R.string.dialog_sure)).show();
									} else {
										DialogHelper
												.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close) + " \"" + entry.getKey() + "\" ", null,
														getString(R.string.dialog_sure)).show();
									}
									break;
								}
							} else {
								// These four functions ask for confirmation before turning off,
								// and the value and command change only when the user confirms;
								// other switches turn off immediately.
								if (mContext.getString(R.string.refrigerating_chamber).equals(domain.func_name) || mContext.getString(R.string.big_ref).equals(domain.func_name)
										|| mContext.getString(R.string.variable_greenhouse).equals(domain.func_name)
										|| mContext.getString(R.string.the_holiday).equals(domain.func_name)) {
									String showName = show_name_map.get(domain.func_name);

									if (TextUtils.isEmpty(showName)) {
										showName = domain.func_name;
									}
									String info = getString(R.string.OK_to_close) + " \"" + showName + "\" ?";
									final String offCommand = command.turnOff();
									AlertDialog alertDialog = DialogHelper.getControlDialogWithText(mContext, info, new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											domain.func_param_value = "OFF";
											// The same string is passed as both name and command.
											sendCommand(mDevice, offCommand, offCommand);
											notifyDataSetChanged();
										}
									}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
									alertDialog.show();
								} else {
									domain.func_param_value = "OFF";
									sendCommand(mDevice, command.turnOff(), command.turnOff());
								}

							}
						} else {
							Map<String, String> relationMap = ControlManageActivityUtil.relationFunction3(domain, isChecked, mContext, switchStatusMap, isMutativeClose, isColdClose,
									mDeviceDomain.wifitype);
							if (relationMap != null) {
								for (Map.Entry<String, String> entry : relationMap.entrySet()) {
									if ("OFF".equals(entry.getValue())) {
										DialogHelper
												.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the) + " \"" + entry.getKey() + "\" ", null,
														getString(R.string.dialog_sure)).show();
									} else {
										DialogHelper
												.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close) + " \"" + entry.getKey() + "\" ", null,
														getString(R.string.dialog_sure)).show();
									}
									break;
								}
							} else {

								// Turning on asks for confirmation only for big_ref and
								// the_holiday, each with its own message; other switches turn on
								// immediately.
								if (mContext.getString(R.string.big_ref).equals(domain.func_name)) {
									String info = mContext.getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
									final String onCommand = command.turnOn();
									AlertDialog alertDialog = DialogHelper.getControlDialogWithText(mContext, info, new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											domain.func_param_value = "ON";
											sendCommand(mDevice, onCommand, onCommand);
											notifyDataSetChanged();
										}
									}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
									alertDialog.show();

								} else if (mContext.getString(R.string.the_holiday).equals(domain.func_name)) {

									String showName = show_name_map.get(domain.func_name);
									if (TextUtils.isEmpty(showName)) {
										showName = domain.func_name;
									}

									String info = getString(R.string.Determination_of_open) + " \"" + showName + "\" ?";
									final String onCommand = command.turnOn();
									AlertDialog alertDialog = DialogHelper.getControlDialogWithText(mContext, info, new View.OnClickListener() {

										@Override
										public void onClick(View v) {

											domain.func_param_value = "ON";
											sendCommand(mDevice, onCommand, onCommand);
											notifyDataSetChanged();
										}
									}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no));
									alertDialog.show();

								} else {

									domain.func_param_value = "ON";
									sendCommand(mDevice, command.turnOn(), command.turnOn());
								}
							}

						}
						// The checkbox is flipped and the list redrawn in every branch. getView
						// then redraws the card from func_param_value, so a blocked or unconfirmed
						// change snaps back.
						if (isChecked) {
							holder.iv_first_ic.setChecked(false);
						} else {
							holder.iv_first_ic.setChecked(true);
						}
						notifyDataSetChanged();
					}
				}
			});
			return convertView;
		}

	}

	/**
	 * Caches one switch card's views for recycling.
	 */
	class ViewHolder {
		private TextView tv_first_switch_name;
		private TextView tv_first_state;
		private CheckBox iv_first_ic;
	}

	class StatusReceiver extends BroadcastReceiver {

		@SuppressWarnings("unchecked")
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "-------------StatusReceiver----------------");

			// Acts only when getLoginExperience is true, and passes the "status" extra map to
			// initDeviceInfo.
			if (!AppInfoCache.getLoginExperience(context)) {
				return;
			}

			HashMap<String, uSDKDeviceAttribute> res_maps = (HashMap<String, uSDKDeviceAttribute>) intent.getSerializableExtra("status");
			initDeviceInfo(res_maps, null);
		}

	}

	class DeviceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "-------------DeviceReceiver----------------");
			if (!AppInfoCache.getLoginExperience(context)) {
				return;
			}

			// Refreshes mDevice by mac from uSDKDeviceManager and applies its full attribute map;
			// nothing happens without a mac or a handle.
			if (!TextUtils.isEmpty(mDeviceMac)) {

				mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);
				if (mDevice != null) {

					HashMap<String, uSDKDeviceAttribute> res_maps = mDevice.getAttributeMap();
					initDeviceInfo(res_maps, null);
				}
			}
		}

	}

	class DeleteDeviceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "-------------DeleteDeviceReceiver----------------");

			if (AppInfoCache.getLoginExperience(context)) {
				try {
					// Empties the screen in the same way as onResume when no device is cached; any
					// exception is only printed.
					fridgeDescribeDomain = null;
					ll_containt_select.removeAllViews();
					select_list.clear();
					switch_list.clear();
					switchAdapter.notifyDataSetChanged();
					HSVAdapter hsvAdapter = new HSVAdapter(switch_list, btn_left, null);
					gv_emun.setAdapter(hsvAdapter);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}
	}

	private StatusReceiver mReceiver;

	private DeviceReceiver mDeviceReceiver;

	private DeleteDeviceReceiver mDeleteDeviceReceiver;

	/**
	 * Device handle used by sendCommand; the receivers, the handler and isFridgeCanControl each
	 * fill it by mac.
	 */
	private uSDKDevice mDevice;

	/**
	 * Copied from the cached or fetched device record and used for every lookup by mac.
	 */
	private String mDeviceMac;

	@Override
	public void initDeviceInfo(Map<String, uSDKDeviceAttribute> attrs, String sendName) {
		Log.i("ceshi", "sendName = " + sendName);
		Log.d(TAG, "------------initDeviceInfo-------");
		// Empty or null input, or a missing description, returns without posting a rebuild.
		if (attrs == null || attrs.size() <= 0) {
			return;
		}

		if (fridgeDescribeDomain == null) {
			Log.d(TAG, "------fridgeDescribeDomain == null-------");
			return;
		}

		for (Map.Entry<String, uSDKDeviceAttribute> entry : attrs.entrySet()) {
			uSDKDeviceAttribute attr = entry.getValue();

			String name = mControlData.getDeviceAttrName(attr.getAttrname());
			if (name == null) {
				name = attr.getAttrname();
			}
			// The attribute value is mapped first; the display-temperature cases below switch back
			// to the raw value.
			String value = mControlData.getFridgeAttrValue(attr.getAttrvalue());

			// 冷藏显示温度
			String filterName = "";
			if (mContext.getString(R.string.refrigerated_display_temperature).equals(name)) {
				filterName = getString(R.string.refrigerated_display_temperature);
				value = attr.getAttrvalue();
			}
			// 冷冻显示温度
			if (mContext.getString(R.string.freezing_temperature_display).equals(name)) {
				filterName = getString(R.string.freezing_temperature_display);
				value = attr.getAttrvalue();
			}

			// The left variable value is mapped and then renamed for this wifitype; the right one
			// is only mapped.
			if (mContext.getString(R.string.left_variable_temperature).equals(name)) {
				value = mControlData.getFridgeMutativeAttrValue(attr.getAttrvalue());
				value = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype, value, mContext);
			}

			if (mContext.getString(R.string.right_variable_temperature).equals(name)) {
				value = mControlData.getFridgeMutativeAttrValue(attr.getAttrvalue());
			}

			if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(name)) {
				filterName = mContext.getString(R.string.left_variable_greenhouse_temperature_display);
				value = attr.getAttrvalue();
			}
			if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(name)) {
				filterName = mContext.getString(R.string.right_variable_greenhouse_temperature_display);
				value = attr.getAttrvalue();
			}

			// Besides setting isColdClose, value 3010U1 on 201002 is renamed with changeName for
			// this wifitype.
			if ("201002".equals(attr.getAttrname())) {
				if ("301000".equals(attr.getAttrvalue())) {
					isColdClose = true;
				} else {
					isColdClose = false;
					if ("3010U1".equals(attr.getAttrvalue())) {
						value = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype, value, mContext);
					}
				}
			}
			if ("20100V".equals(attr.getAttrname())) {
				if ("301000".equals(attr.getAttrvalue())) {
					isMutativeClose = true;
				} else {
					isMutativeClose = false;
				}
			}
			if ("20100W".equals(attr.getAttrname())) {
				if ("301000".equals(attr.getAttrvalue())) {
					isMutativeClose = true;
				} else {
					isMutativeClose = false;
				}
			}

			LogUtil.d(TAG, "MYfridge name ini:" + name + " value :" + value + " attr :" + attr.getAttrname() + " attrvalue :" + attr.getAttrvalue());
			// The current-temperature toast appears only for the reply to a command sent under
			// name 601005.
			if ("601005".equals(attr.getAttrname()) && !TextUtils.isEmpty(sendName) && sendName.equals("601005")) {
				Toast.makeText(mContext, getString(R.string.toast_msg_cur_wd) + attr.getAttrvalue(), Toast.LENGTH_SHORT).show();
			}

			// A value that cannot be mapped updates no entry.
			if (value != null && fridgeDescribeDomain.function_list != null) {
				for (FridgeFunctionDomain domain : fridgeDescribeDomain.function_list) {

					String func_name = domain.func_name;
					// The entries for closing cold storage and variable temperature are matched
					// under the names of their compartments.
					if (mContext.getString(R.string.cold_storage_close).equals(func_name)) {
						func_name = getString(R.string.refrigerating_chamber);
					}

					if (mContext.getString(R.string.variable_temperature_close).equals(func_name)) {
						func_name = getString(R.string.variable_greenhouse);
					}

					if (mControlData.nameEquals(mContext.getString(R.string.left_variable_temperature), func_name)) {
						if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(filterName)) {
							domain.func_param_time_value = value;
						}
					}

					if (mControlData.nameEquals(mContext.getString(R.string.right_variable_temperature), func_name)) {
						if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(filterName)) {
							domain.func_param_time_value = value;
						}
					}

					if (TextUtils.equals(getString(R.string.cold_storage), func_name)) {
						if (mContext.getString(R.string.refrigerated_display_temperature).equals(filterName)) {
							domain.func_param_time_value = value;
						}
					}

					if (TextUtils.equals(getString(R.string.freezing), func_name)) {
						if (mContext.getString(R.string.freezing_temperature_display).equals(filterName)) {
							domain.func_param_time_value = value;
						}
					}

					if (domain.type.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")) {
						Log.i("round", " initDeviceInfo()");
					}

					// A name match copies the value. For cold storage and freezing, items that
					// contain the weak gear name are converted with getColdGear or getFreezeGear.
					if (mControlData.nameEquals(name, func_name)) {

						domain.func_param_value = value;
						LogUtil.d(TAG, "domain.func_param_time_value:" + domain.func_param_time_value + " filtername :" + filterName);
						if (TextUtils.equals(getString(R.string.cold_storage), func_name)) {
							LogUtil.d(TAG, mContext.getString(R.string.Cold_storage_domain_item_list) + domain.item_list);
							if (domain.item_list != null && domain.item_list.contains(mContext.getString(R.string.weak_gear))) {
								domain.func_param_value = mControlData.getColdGear(attr.getAttrvalue());
							}
						} else if (TextUtils.equals(mContext.getString(R.string.freezing), func_name)) {
							LogUtil.d(TAG, getString(R.string.Frozen_domain_item_list) + domain.item_list);
							if (domain.item_list != null && domain.item_list.contains(mContext.getString(R.string.weak_gear))) {
								domain.func_param_value = mControlData.getFreezeGear(attr.getAttrvalue());
							}
						}
					}

					// The two listed wifitypes read the right-side variable temperature into this
					// entry; every other wifitype reads the left side.
					if (mContext.getString(R.string.variable_temperature).equals(func_name)) {

						if ("111c120024000810010100618002454100000000000061800246000000000000".equals(mDeviceDomain.wifitype)
								|| "111c120024000810010100618002454300000000000061800246000000000000".equals(mDeviceDomain.wifitype)) {
							if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(filterName)) {
								domain.func_param_time_value = value;
							}
							if (mContext.getString(R.string.right_variable_temperature).equals(name)) {
								domain.func_param_value = value;
							}
						} else {

							if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(filterName)) {
								domain.func_param_time_value = value;
							}
							if (mContext.getString(R.string.left_variable_temperature).equals(name)) {
								domain.func_param_value = value;
							}
						}

					}

				}

			}

		}
		// Posted after every pass, even when no entry changed.
		handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);

	}

	@Override
	public void sendMsg(String result) {
		if (handler != null) {
			handler.obtainMessage(HANDLER_MSG_COMMOND_RESULT, result).sendToTarget();
		}
	}

	@Override
	public void updateView() {

		if (mMsgCountTextView == null) {

			return;
		}
	}

	/**
	 * Linear, case-insensitive scan over the manager's device list; null when nothing matches, and
	 * mac must not be null when the list is not empty.
	 */
	public uSDKDevice getDeviceByMac(String mac) {
		uSDKDevice mDevice = null;
		if (uSDKDeviceManager.getSingleInstance().getDeviceList() != null) {
			int num = uSDKDeviceManager.getSingleInstance().getDeviceList().size();
			for (int mNumber = 0; mNumber < num; mNumber++) {
				mDevice = uSDKDeviceManager.getSingleInstance().getDeviceList().get(mNumber);

				if (mac.equalsIgnoreCase(mDevice.getDeviceMac())) {
					Log.i("dingyue", "mac = " + mac);
					return mDevice;
				}

			}
		}

		return null;
	}

	/**
	 * True only for STATUS_READY; STATUS_ONLINE alone is not enough. A handle found here is cached
	 * in mDevice.
	 */
	private boolean isFridgeCanControl() {
		boolean result = false;
		if (mDevice == null) {
			mDevice = getDeviceByMac(mDeviceMac);
		} else {
			Log.i("dingyue", "mDevice not null");
		}
		if (mDevice == null) {
			Log.i("dingyue", "mDevice ==null");
			result = false;
		} else {
			if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE) {
				Log.i("dingyue", "STATUS_ONLINE");
			}
			if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
				Log.i("dingyue", "STATUS_READY");
			}

			if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
				result = true;
			} else {
				result = false;
			}

		}

		// 体验账号不需要connect
		if (!AppInfoCache.getLoginExperience(mContext)) {
			result = true;
		}

		return result;
	}

}
