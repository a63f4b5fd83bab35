/*
 * Shows the functions of the account's bound fridge and sends control commands to it. onResume
 * loads the stored DeviceDomain, getDevice looks its MAC up in the server device list on a worker
 * thread, and the handler then runs getXML, which parses the cached or downloaded description into
 * fridgeDescribeDomain. HANDLER_UPDATE_FRIDGE rebuilds the views from that description:
 * enumeration and sequence functions become tappable views in ll_containt_select that open a
 * picker row in gv_emun driven by HSVAdapter, while switches fill gv_switch through SwitchAdapter.
 * Status broadcasts feed initDeviceInfo, which writes device attribute values into the shared
 * FridgeFunctionDomain objects and triggers the same rebuild.
 */
package com.galdarix.uhome.activity.control;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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

import com.galdarix.uhome.activity.binding.BindingWelcomActivity2;
import com.galdarix.uhome.activity.login.LoginActivity;
import com.galdarix.uhome.activity.tool.BaseControlActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.comm.xml.FridgeDescribeParser;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ListViewTool;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ResolutionTool;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.control.ControlCommand;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.domain.http.service.HttpUserGetDeviceDomain;
import com.galdarix.uhome.domain.login.AccountDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Members used here but declared neither in this class nor in its inner classes, such as
 * mControlData and sendCommand, are inherited through BaseControlActivity; initDeviceInfo, sendMsg
 * and updateView override methods from that hierarchy.
 */
public class ControlManageActivity extends BaseControlActivity {
    public static final String TAG = ControlManageActivity.class.getSimpleName();
    private TextView mMsgCountTextView;
    private GridView gv_emun;
    private LinearLayout ll_containt_select;
    private LayoutInflater inflater;
    /**
     * show_name_map turns function names and enumeration values into display labels, and
     * switch_ic_map gives icons for both switch function names and enumeration values; both are
     * filled once in initData and are only read after that.
     */
    private Map<String, String> show_name_map;
    private Map<String, IconDomain> switch_ic_map;
    /**
     * select_list and switch_list are refilled by addDynView from the parsed description and hold
     * the same FridgeFunctionDomain objects as fridgeDescribeDomain.function_list, so values
     * written by initDeviceInfo show up on the next render. switch_list is also the list
     * switchAdapter holds, which is why it is cleared and filled in place and never reassigned.
     */
    private List<FridgeFunctionDomain> select_list = new ArrayList<FridgeFunctionDomain>();
    private List<FridgeFunctionDomain> switch_list = new ArrayList<FridgeFunctionDomain>();

    private SwitchAdapter switchAdapter;
    private Context mContext;
    private ScrollView scrollView;
    /**
     * Handler message codes; the handler also switches on the literal codes 103, 104, 105 and 109,
     * so new codes must not reuse those values.
     */
    private static final int HANDLER_XML_PRASE_ERROR = 7;
    private static final int HANDLER_XML_GET_ERROR = 8;
    private static final int HANDLER_UPDATE_FRIDGE = 9;
    private static final int HANDLER_INIT_FRIDGE = 10;
    private static final int HANDLER_MSG_COMMOND_RESULT = 11;
    private static final int HANDLER_GET_USER_DEVICE_ERROR = 13;
    private static final int UNBIND_SUCCESS = 21;
    private static final int UNBIND_FAILED = 22;
    private static final int GET_SERVER_DEVICE_SUCCESS = 23;
    private CommDBDAO commDBDAO;
    private GridView gv_switch;
	private View btn_left;
	private Button btn_right;
	private DeleteDeviceReceiver mDeleteDeviceReceiver ;
	private DeviceReceiver mDeviceReceiver;
	private StatusReceiver mReceiver;
	private HorizontalScrollView hs_item;
	private View ll_number_picker;
	private AlertDialog errorAlertDialog; // 连接失败弹出框
	/**
	 * Close flags for the variable zone and the cold chamber, derived in initDeviceInfo from
	 * attributes 20100V/20100W and 201002 carrying the value 301000, and passed to
	 * relationFunction3 when a switch is toggled.
	 */
	private boolean isMutativeClose;
	private boolean isColdClose;
	/**
	 * Maps each switch function name to "ON" or "OFF"; SwitchAdapter creates it and rewrites
	 * entries on every getView, and relationFunction2 and relationFunction3 read it to find
	 * functions that block one another.
	 */
	private Map<String, String> switchStatusMap;
	/**
	 * Function name to its select view, recreated by each addDynView; the tag and alpha helpers
	 * walk this map, so if two functions shared a name only the later view would be reachable
	 * through it.
	 */
	private Map<String, View> enumFunction_map;
	private View iv_margin_bottom;
	private View iv_margin_top;
	/**
	 * Parsed device description; while it is null, initDeviceInfo does nothing and addDynView
	 * builds no views.
	 */
	private FridgeDescribeDomain fridgeDescribeDomain;
	private uSDKDevice mDevice;
	/**
	 * Written by the getDevice and getXML worker threads and read on the UI thread, hence
	 * volatile; null means there is no usable bound device.
	 */
	private volatile DeviceDomain mDeviceDomain;
	private String mDeviceMac;
	private AccountDomain accountDomain = null;
	/**
	 * The server's record for the stored MAC, set by getDevice's worker thread; once it is
	 * non-null getDevice returns at once, so later resumes skip the lookup, and getXML and
	 * unbinding take the MAC from it.
	 */
	volatile Device serverDevice = null;
	@Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // initData runs first because it sets mContext, the inflater and the lookup maps that
        // everything after it uses; when no account is stored it starts LoginActivity and calls
        // finish, but the rest of onCreate still runs.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_control_manage_main);
        LogUtil.d(TAG, "-onCreate---");
        initData();
        initTitle();
        initUI();
        LogUtil.d(TAG, "-initUI()---");
        initMenu();
        LogUtil.d(TAG, "-initMenu()---");
        mDeleteDeviceReceiver = new DeleteDeviceReceiver();
        mDeviceReceiver = new DeviceReceiver();
        mReceiver = new StatusReceiver();
        // The three receivers are registered on the activity itself in onCreate and unregistered
        // in onDestroy, so status, device and delete broadcasts are handled for the lifetime of
        // this screen.
        mContext.registerReceiver(mReceiver, new IntentFilter(
                "com.welrerio.haier.refrigerator.status"));
        mContext.registerReceiver(mDeviceReceiver, new IntentFilter(
                "com.welrerio.haier.refrigerator.device"));
        mContext.registerReceiver(mDeleteDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.deleteDevice"));
    }
	/**
	 * Starts CoreService with the LOGIN action; it is reached from HANDLER_INIT_FRIDGE after the
	 * description has been shown, or from onResume when serverDevice is already known.
	 */
	private void startCoreService() {
		Intent intent = new Intent(mContext, CoreService.class);
		intent.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
		startService(intent);
	}
    @Override
    protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("冰箱控制页面"); // 统计页面
		MobclickAgent.onResume(this);
		LogUtil.d(TAG, "--------------onResume---------------");
		// The bound device is reread from the database on every resume, so when no device is
		// stored for the account any more the screen closes here.
		mDeviceDomain = commDBDAO.getDeviceInfo(accountDomain.userName);
		if (mDeviceDomain== null) {
			LogUtil.d(TAG, "DB设备为空");
			finish();
		} else {
			mDeviceMac = mDeviceDomain.mac;
			// getDevice shows a progress dialog and starts the server lookup only while
			// serverDevice is null; on later resumes it returns at once and the branch below
			// starts CoreService directly.
			getDevice();
			// mDeviceDomain can also be cleared by getDevice's worker thread when the server
			// lookup fails. In that case all function views are emptied instead of starting
			// CoreService. While the lookup is still running, CoreService is started later
			// from HANDLER_INIT_FRIDGE.
			if (mDeviceDomain == null) {
				fridgeDescribeDomain = null;
				ll_containt_select.removeAllViews();
				select_list.clear();
				switch_list.clear();
				switchAdapter.notifyDataSetChanged();
				HSVAdapter hsvAdapter = new HSVAdapter(switch_list, btn_left,
						null);
				gv_emun.setAdapter(hsvAdapter);
			} else if (serverDevice != null) {
				startCoreService();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("冰箱控制页面");
		MobclickAgent.onPause(this);
	}

    /**
     * Only the message count view is looked up here; updateView checks it for null.
     */
    private void initMenu()
    {
        mMsgCountTextView = (TextView) findViewById(R.id.iv_msg_num);
    }
    private void initUI()
    {
        ll_containt_select = (LinearLayout) findViewById(R.id.ll_containt_select);
        gv_switch = (GridView) findViewById(R.id.gv_switch);
        gv_emun = (GridView) findViewById(R.id.gv_emun);
        hs_item = (HorizontalScrollView) findViewById(R.id.hs_item);
        // The scroll view id comes from android.support.design.R rather than the app's R class, so
        // the layout has to use that library's scrollView id for this lookup to find the view.
        scrollView = (ScrollView) findViewById(android.support.design.R.id.scrollView);
        ll_number_picker = findViewById(R.id.ll_number_picker);
        iv_margin_bottom = findViewById(R.id.iv_margin_bottom);
        iv_margin_top = findViewById(R.id.iv_margin_top);
        // switch_list is still empty at this point, so SwitchAdapter starts with an empty
        // switchStatusMap; entries appear as getView renders switches after addDynView fills the
        // list.
        switchAdapter = new SwitchAdapter(switch_list);
        gv_switch.setAdapter(switchAdapter);
        
    }
    private void initData()
    {
        mContext = ControlManageActivity.this;
        isColdClose = false;
        commDBDAO = CommDBDAO.getInstance(mContext);
        inflater = LayoutInflater.from(mContext);
        // The icon and label maps are built once from resources through ControlManageActivityUtil
        // and reused by every rebuild.
        switch_ic_map = ControlManageActivityUtil.initSwichIconMap(mContext);
        show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
		accountDomain = commDBDAO.getAccount();
		if (accountDomain == null) {
			startActivity(new Intent(mContext, LoginActivity.class));
			finish();
			return;
		}
    }
    private void addDynView() {
    	/**
    	 * 枚举和序列放在一起显示，开关放在另一个区域显示
    	 */
		LogUtil.d(TAG, "------------addDynView----------");
		// Does nothing until a description has been parsed. Callers must empty ll_containt_select
		// first, as HANDLER_UPDATE_FRIDGE does, because every call adds a fresh view for each
		// enumeration or sequence function.
		if (fridgeDescribeDomain != null) {
			select_list.clear();
			switch_list.clear();
			if (fridgeDescribeDomain.function_list != null) {
				for (FridgeFunctionDomain domain : fridgeDescribeDomain.function_list) {
					LogUtil.i(TAG, "domain.func_param_value= "
							+ domain.func_param_value);
					// Any function that is not TYPE_SWITCH, whatever its type, goes to the select
					// row; switches are drawn by switchAdapter instead.
					if (TextUtils.equals(domain.type,
							FridgeFunctionDomain.TYPE_SWITCH)) {
						switch_list.add(domain);
					} else {
						select_list.add(domain);
					}
				}
			}
			// A new map on each rebuild, so the tag and alpha helpers reach only the views added
			// below and not ones already removed.
			enumFunction_map = new HashMap<String, View>();

			// Each rebuild closes an open picker: the picker row is hidden and every select view
			// is shown at full alpha. Because initDeviceInfo ends by requesting a rebuild, a
			// status update that arrives while the picker is open closes it too.
			setSelectMode(false);
			setAllViewAlpha(1.0f);
			for (int i = 0; i < select_list.size(); i++) {
				// Every view but the last gets a divider line; with three functions, indexes 0 and
				// 1 keep iv_line and index 2 hides it.
				boolean isNeedDivideLine = true;
				if (i < select_list.size() - 1) {
					isNeedDivideLine = true;
				} else {
					isNeedDivideLine = false;
				}
				addSelectView(select_list.get(i), select_list.size(),
						isNeedDivideLine);
				LogUtil.i("xianshi2", select_list.get(i).func_param_value);
			}
			switchAdapter.notifyDataSetChanged();
			// The grid height is set from a posted runnable so it runs after the current message,
			// once the adapter change above has been taken in.
			handler.post(new Runnable() {
				public void run() {
					ListViewTool.setGridViewHeight(gv_switch,
							ResolutionTool.dip2px(1));
				}
			});
		}
	}
    /**
     * Builds one select view for an enumeration or sequence function, normalising func_param_value
     * (the current setting) and func_param_time_value (the text drawn in tv_c_num) on the shared
     * domain object, then wires a click that opens or closes the picker row for this function.
     */
    private void addSelectView(final FridgeFunctionDomain domain, int size, boolean isNeedDivideLine)
    {
    	// 枚举，区间选择view
		View select_view = inflater.inflate(
				R.layout.control_include_select_layout, null);
		final TextView tv_select_name = (TextView) select_view
				.findViewById(R.id.tv_select_name);
		final TextView tv_c_num = (TextView) select_view
				.findViewById(R.id.tv_c_num);
		final ImageView iv_c_round = (ImageView) select_view
				.findViewById(R.id.iv_c_round);
		final ImageView iv_select_ic = (ImageView) select_view
				.findViewById(R.id.iv_select_ic);
		final TextView tv_select_mode_info = (TextView) select_view
				.findViewById(R.id.tv_select_mode_info);
		final View rl_number = select_view.findViewById(R.id.rl_number);
		boolean needHide = false;
		LogUtil.d(TAG, "domain.type= " + domain.type
				+ "    FridgeFunctionDomain.TYPE_ENUMERATION = "
				+ FridgeFunctionDomain.TYPE_ENUMERATION);
		if (TextUtils.equals(domain.type,
				FridgeFunctionDomain.TYPE_ENUMERATION)) {// 设置枚举
			// item_list is a comma-separated list of allowed values; each is passed through
			// changeName for this wifitype before comparing, so matching uses the converted names.
			String[] strs = domain.item_list.split(",");
			boolean isUnkownValue = false;
			if (strs.length > 0) {
				for (int i = 0; i < strs.length; i++) {
					LogUtil.d(TAG, "domain.func_param_value = "
							+ domain.func_param_value);
					// 转换以前设置过的模式名称
					strs[i] = ControlManageActivityUtil.changeName(
							mDeviceDomain.wifitype, strs[i], mContext);
					// With no current value the loop stops at the first item with the value marked
					// unknown; parseInt("") then throws below, so the value becomes strs[0].
					if(TextUtils.isEmpty(domain.func_param_value)){
						isUnkownValue = true;
						break;
					}
					LogUtil.d(TAG, "strs[i]= " + strs[i]
							+ " domain.func_param_value="
							+ domain.func_param_value);
					if (strs[i].equalsIgnoreCase(domain.func_param_value)) {
						if (mControlData.nameEquals(strs[i], domain.func_param_value)) {
							LogUtil.d(TAG, "yes same");
						}
					} else {
						LogUtil.d(TAG, "not same");
					}

					// 显示未知指令
					boolean isKeyEquel = mControlData.nameEquals(strs[i],
							domain.func_param_value);
					// On a nameEquals match the value is replaced by the item's own spelling, so
					// the icon lookup below uses the same string as the item.
					if (isKeyEquel) {
						isUnkownValue = false;
						domain.func_param_value = strs[i];
						break;
					} else {
						isUnkownValue = true;
					}
				}
				// An unmatched value survives only if it parses as an integer: "5" stays "5",
				// while an unmatched label is replaced by the first item.
				if (isUnkownValue) {
					try {
						LogUtil.d(TAG, "isUnkownValue");
						Integer.parseInt(domain.func_param_value);
					} catch (Exception e) {
						domain.func_param_value = strs[0];
						LogUtil.d(TAG, "isUnkownValue catch strs[0]=" + strs[0]);
					}
				}
				// func_param_time_value falls back to the current value when it is empty or not an
				// integer; for example a time value "" with value "4" becomes "4".
				if (TextUtils.isEmpty(domain.func_param_time_value)) {// 如果为空，就设置成当前值
					domain.func_param_time_value = domain.func_param_value;
				}
				try {
					Integer.parseInt(domain.func_param_time_value);
				} catch (Exception e) {// 显示未知指令
					domain.func_param_time_value = domain.func_param_value;
				}
			}
			// An icon registered for the value puts the view in icon mode; otherwise the number
			// area shows func_param_time_value.
			IconDomain icon_domain = switch_ic_map
					.get(domain.func_param_value);// 查找该值对应的图标
			if (icon_domain != null) {// 如果有图标则显示图标
				iv_select_ic.setVisibility(View.VISIBLE);
				rl_number.setVisibility(View.GONE);
				iv_select_ic.setBackgroundResource(icon_domain.icon);
			} else {// 如果没有图标显示数字
				iv_select_ic.setVisibility(View.GONE);
				rl_number.setVisibility(View.VISIBLE);
				// An empty value falls back to the function's minimum.
				if (TextUtils.isEmpty(domain.func_param_value)) {
					domain.func_param_value = domain.min;
				}
				// The circle next to the number is hidden whenever the shown text is empty or not
				// an integer.
				if (TextUtils.isEmpty(domain.func_param_time_value)) {
					needHide = true;
				} else {
					try {
						Integer.parseInt(domain.func_param_time_value);
						needHide = false;
					} catch (Exception e) {
						needHide = true;
					}
				}
				// changeShowNameToOF may replace the shown text depending on wifitype and value; a
				// result of "0F" also hides the circle.
				domain.func_param_time_value = ControlManageActivityUtil
						.changeShowNameToOF(mDeviceDomain.wifitype,
								domain.func_param_value,
								domain.func_param_time_value, mContext);
				if (domain.func_param_time_value.equals("0F")) {
					needHide = true;
				}

				if(mDeviceDomain.wifitype.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")){// 档位值不显示圆圈
					if(domain.func_param_time_value.equalsIgnoreCase("强档")||domain.func_param_time_value.equalsIgnoreCase("中强档")||domain.func_param_time_value.equalsIgnoreCase("弱档")||domain.func_param_time_value.equalsIgnoreCase("中弱档")){
						LogUtil.d(TAG, "set needHide = true");
						needHide= true;
					}
				}else{
					LogUtil.d(TAG, "not equel not set needHide =true,so domain.type="+domain.type);
				}
				if (needHide) {
					LogUtil.d(TAG, "addSelectView() round GONE");
					iv_c_round.setVisibility(View.GONE);
				} else {
					LogUtil.d(TAG,
							"addSelectView() iv_c_round.setVisibility(View.VISIBLE);");
					iv_c_round.setVisibility(View.VISIBLE);
				}
				tv_c_num.setText(domain.func_param_time_value);
			}
			LogUtil.d(TAG, "domain TYPE_ENUMERATION:"
					+ domain.func_param_value);
		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {// 序列设置
			iv_select_ic.setVisibility(View.GONE);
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
			tv_c_num.setText(domain.func_param_time_value);
			LogUtil.d(TAG, "domain TYPE_SEQUENCE:" + domain.func_param_value);
		}
		if (!isNeedDivideLine) {
			select_view.findViewById(R.id.iv_line).setVisibility(View.GONE);
		}
    	// The label uses the show_name_map entry for the function name, or the raw name when there
    	// is none.
    	String show_name = show_name_map.get(domain.func_name);
		if (!TextUtils.isEmpty(show_name)) {
			tv_select_name.setText(show_name);
		} else {
			tv_select_name.setText(domain.func_name);
		}

		ViewGroup.LayoutParams l_params;
		// Each select view gets an equal share of the screen width; with a 1080 px screen and 3
		// functions each is 360 px, and integer division drops any remainder.
		int width = ResolutionTool.mScreenWidth / size;
		l_params = new ViewGroup.LayoutParams(width,
				ViewGroup.LayoutParams.MATCH_PARENT);
		// The Boolean tag records whether this view's picker is open; the click handler toggles it
		// and setAllViewTagFalse clears it on every view.
		select_view.setTag(false);
		select_view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View v) {// 此处为第一级的点击按钮
				// Taps are refused with a toast when the network is down or when
				// isFridgeCanControl reports the fridge as not controllable.
				if (!NetUtil.isNetworkOk(mContext)) {
					ShowToast.showToast(
							R.string.network_not_ready_not_operation_of_refrigerator,
							mContext);
					return;
				}
				if (!isFridgeCanControl()) {
					ShowToast.showToast(
							R.string.refrigerator_not_ready_not_operation_of_refrigerator,
							mContext);
					return;
				}
				// 处理反向逻辑
				Map<String, String> relalitionMap = ControlManageActivityUtil
						.relationFunction2(domain, mContext,
								switchStatusMap, show_name_map);
				// relationFunction2 returns a non-null map when another function's state blocks
				// this one; only the first entry is shown, its key being the function name and a
				// value of "OFF" meaning that function must be opened, any other value that it
				// must be closed. The picker is not opened in that case.
				if (relalitionMap != null) {
					Iterator<Entry<String, String>> iterator = relalitionMap
							.entrySet().iterator();
					if (iterator.hasNext()) {
						Entry<String, String> next = iterator.next();
						if ("OFF".equals(next.getValue())) {
							ShowToast.showToast(getString(R.string.Please_open_the)+" \"" + next.getKey() + "\" ", mContext);	//请打开"
						} else {
							ShowToast.showToast(getString(R.string.Please_close)+" \"" + next.getKey() + "\" ", mContext);	//请关闭"
						}
					}
					return;
				}
				// The tag must be read before setAllViewTagFalse, which clears it on this view
				// too; the saved value decides whether to open or close, and its inverse is
				// written back at the end.
				boolean isShow = (Boolean) v.getTag();
				setAllViewTagFalse();
				if (!isShow) {
					// The picker gets this select view as its parent view, so a pick can update
					// this view's icon or number directly, and it gets the live domain so the
					// current value is highlighted.
					final List<FridgeFunctionDomain> data = getSelectAdaoterData(domain);
					final HSVAdapter hsvAdapter = new HSVAdapter(data, v, domain);
					tv_select_mode_info.setVisibility(View.VISIBLE);
					if (domain.type
						.equals(FridgeFunctionDomain.TYPE_ENUMERATION)) {
						tv_select_mode_info.setText(R.string.control_mode_select);
					} else if (domain.type
						.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
						tv_select_mode_info.setText(R.string.control_temperature_select);
					}
					ViewGroup.LayoutParams layoutParams = gv_emun.getLayoutParams();
					// Fewer than five items fill the screen width; from five on each column gets
					// 80 dp, so eight items make a 640 dp wide grid inside hs_item. One column per
					// item keeps the picker on a single horizontally scrolling row.
					if (data.size() < 5) {
						layoutParams.width = ResolutionTool.mScreenWidth;
					} else {
						layoutParams.width = ResolutionTool.dip2px(data.size() * 80);
					}
					gv_emun.setLayoutParams(layoutParams);
					gv_emun.setNumColumns(data.size());
					gv_emun.setAdapter(hsvAdapter);
					
					// The current value's cell is scrolled into view after 200 ms, giving the grid
					// time to lay out its children; if the child does not exist yet, getChildAt
					// returns null and no scroll happens. Only the first matching item is used.
					for (int i = 0; i < data.size(); i++) {
						if (TextUtils.equals(data.get(i).func_param_value,
							domain.func_param_value)) {
							final int position = i;
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									View childView = gv_emun.getChildAt(position);
									if (childView != null) {
										int scrollX = childView.getLeft();
										hs_item.smoothScrollTo(scrollX, 0);
									}
								}
							}, 200);
							break;
						}
					}
					// The other select views are dimmed to 0.22 so the one with the open picker
					// stands out.
					setAllViewAlpha(0.22f);
					v.setAlpha(1.0f);
					setSelectMode(true);
				}else{
					setSelectMode(false);
					setAllViewAlpha(1.0f);
				}
				v.setTag(!isShow);
			}
		});
    	ll_containt_select.addView(select_view, l_params);
    	enumFunction_map.put(domain.func_name, select_view);
	}
    /**
     * 
     * @param isSelectMode 是不是在选择枚举模式
     */
    private void setSelectMode(boolean isSelectMode) {
		// The picker row takes the place of the top and bottom margin views while open, and they
		// come back when it closes.
		if (isSelectMode) {
			iv_margin_top.setVisibility(View.GONE);
			iv_margin_bottom.setVisibility(View.GONE);
			ll_number_picker.setVisibility(View.VISIBLE);
		}else{
			iv_margin_top.setVisibility(View.VISIBLE);
			iv_margin_bottom.setVisibility(View.VISIBLE);
			ll_number_picker.setVisibility(View.GONE);
		}
	}
    /**
     * Resets every select view: hides each mode hint, clears each open flag and dims each view to
     * 0.22; callers that leave select mode restore full alpha afterwards, as the switch click
     * does.
     */
    private void setAllViewTagFalse() {
		for (String key : enumFunction_map.keySet()) {
			View tmpView = enumFunction_map.get(key);
			TextView tv_select_mode_info = (TextView) tmpView
					.findViewById(R.id.tv_select_mode_info);
			tv_select_mode_info.setVisibility(View.GONE);
			tmpView.setAlpha(0.22f);
			tmpView.setTag(false);
		}
	}
    private void setAllViewAlpha(float alpha){
    	for (String key : enumFunction_map.keySet()) {
			View tmpView = enumFunction_map.get(key);
			tmpView.setAlpha(alpha);
		}
    }
	/**
	 * Builds the picker entries as new FridgeFunctionDomain objects holding only the function
	 * name, one value and the type; a pick in HSVAdapter copies the entry's value back to the live
	 * domain.
	 */
	private List<FridgeFunctionDomain> getSelectAdaoterData(
        FridgeFunctionDomain domain)
    {
        List<FridgeFunctionDomain> result_list = new ArrayList<FridgeFunctionDomain>();
        if (domain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION))
        {
        	String[] strs = domain.item_list.split(",");
            for (String str : strs){
            	// For the single wifitype tested here, the fruits_and_vegetables item is offered
            	// under the treasures label instead.
            	if ("101c120024000810010200618001990000000100000000000000000000000001".equals(mDeviceDomain.wifitype)) {
            		if (mContext.getString(R.string.fruits_and_vegetables).equals(str)) {
            			str = getString(R.string.treasures);
            		}
				}
            	result_list.add(new FridgeFunctionDomain(domain.func_name, str,
                        FridgeFunctionDomain.TYPE_ENUMERATION));
            }
                
        }
        else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE))
        {
            int max = Integer.parseInt(domain.max);
            int min = Integer.parseInt(domain.min);
            int step = Integer.parseInt(domain.step);
            // Entries run from min in steps of step, giving (max - min) / step + 1 values: min 2,
            // max 8, step 1 gives 2 to 8; min 2, max 7, step 2 gives 2, 4, 6 because integer
            // division drops the rest. Non-integer bounds throw NumberFormatException and a step
            // of 0 throws ArithmeticException.
            int count = (max - min) / step;
            for (int i = 0; i <= count; i++)
            {
                String value = min + (step * i) + "";
                result_list.add(new FridgeFunctionDomain(domain.func_name, value,
                    FridgeFunctionDomain.TYPE_SEQUENCE));
            }
        }
        return result_list;
    }
    
    @Override
    protected void onDestroy() {
    	// The receivers registered in onCreate on the activity context are unregistered here; one
    	// left registered would keep the destroyed activity referenced.
    	super.onDestroy();
    	if(mReceiver!=null){
    		mContext.unregisterReceiver(mReceiver);
    	}
    	if(mDeviceReceiver!=null){
			mContext.unregisterReceiver(mDeviceReceiver);
		}
		if (mDeleteDeviceReceiver!=null) {
			mContext.unregisterReceiver(mDeleteDeviceReceiver);
		}
    }
    
    /**
     * Loads the description: a stored XML string in mDeviceDomain is parsed on the UI thread, and
     * if it is missing or fails to parse, a worker thread asks the server for the XML URL,
     * downloads the XML, saves it and parses it. Each path that succeeds posts
     * HANDLER_UPDATE_FRIDGE to rebuild the views and HANDLER_INIT_FRIDGE half a second later;
     * failures post an error message instead.
     */
    private void getXML()
    {
        if (mDeviceDomain.xml != null && !TextUtils.isEmpty(mDeviceDomain.xml))
        {
            try
            {
                ByteArrayInputStream inputStream = new ByteArrayInputStream(mDeviceDomain.xml.getBytes());
                fridgeDescribeDomain = (new PullFridgeDescribeParser(mContext)).parse(inputStream);
                handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
                // HANDLER_INIT_FRIDGE scrolls to the top and starts CoreService; it is delayed 500
                // ms so it follows the rebuild requested just before.
                handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
                LogUtil.d(TAG, "xml已存在，不再获取");
                return;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        
        Thread xmlThread = new Thread()
        {
            public void run()
            {
                // getXML is reached only from GET_SERVER_DEVICE_SUCCESS, so serverDevice is set by
                // now; its type identifier and "1.0" are sent along with the MAC.
                HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(serverDevice.getMac(), serverDevice.getType().typeIdentifier, "1.0");
                // A null reply or empty URL, like an empty download below, is reported as
                // HANDLER_XML_GET_ERROR; exceptions during download or parsing become
                // HANDLER_XML_PRASE_ERROR.
                if (httpGetXMLUrlDomain == null || TextUtils.isEmpty(httpGetXMLUrlDomain.url))
                {
                    handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
                }
                else
                {
                    LogUtil.d(TAG, "resp httpGetXMLUrlDomain.url" + httpGetXMLUrlDomain.url);
                    try
                    {
                        String xmlString = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
                        if (!TextUtils.isEmpty(xmlString))
                        {
                        	DeviceDomain deviceDomain = new DeviceDomain(serverDevice,xmlString);
                        	// The downloaded XML is saved with the device so the next getXML call
                        	// takes the stored-XML path and skips the network.
                        	commDBDAO.setDeviceInfo(deviceDomain,UserLoginConstant.getRealName());
							// mDeviceDomain and mDeviceMac are replaced from the server record
							// before parsing, on this worker thread.
							mDeviceDomain = deviceDomain;
                        	mDeviceMac = deviceDomain.mac;
                            ByteArrayInputStream inputStream = new ByteArrayInputStream(deviceDomain.xml.getBytes());
                            FridgeDescribeParser fridgeDescribeParser = new PullFridgeDescribeParser(mContext);
                            fridgeDescribeDomain = fridgeDescribeParser.parse(inputStream);
                            handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
                            handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
                        }
                        else
                        {
                            handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
                        }
                    }
                    catch (Exception e)
                    {
                        handler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
                        e.printStackTrace();
                    }
                }
            }
        };
        xmlThread.start();
    }
	
	/**
	 * Finds the server record for mDeviceMac on a worker thread while a progress dialog stays up
	 * until the handler reacts. A match sets serverDevice and posts GET_SERVER_DEVICE_SUCCESS; a
	 * failed call or a list without the MAC clears mDeviceDomain and posts
	 * HANDLER_GET_USER_DEVICE_ERROR.
	 */
	private void getDevice() {
		if (serverDevice != null) {
			return;
		}
		DialogHelper.showRoundProcessDialog(mContext,
				getString(R.string.control_get_firdge_function), false);
		Thread deviceThread = new Thread() {
			public void run() {
				HttpUserGetDeviceDomain httpUserGetDeviceDomain = Http2Service
						.getUserDevice(UserLoginConstant.getUserID());
				// The reply counts as usable only when it is non-null, its return code is "00000"
				// and its device list is non-empty.
				if (httpUserGetDeviceDomain != null
						&& ("00000").equals(httpUserGetDeviceDomain.getRetCode())
						&& httpUserGetDeviceDomain.getDevices() != null
						&& httpUserGetDeviceDomain.getDevices().size() > 0) {
					List<Device> devices = httpUserGetDeviceDomain.getDevices();
					for (Device device : devices) {
						// The MAC is compared with case-sensitive equals here, unlike the
						// case-insensitive search in getDeviceByMac.
						if (mDeviceMac.equals(device.getMac())) {
							serverDevice = device;
							LogUtil.d("ControlManageActivity", "找到对应的设备");
							handler.sendEmptyMessage(GET_SERVER_DEVICE_SUCCESS);
							break;
						}
					}
					if (serverDevice == null) {// 设备和服务器上的不一致
						mDeviceDomain = null;
						handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
					}
				} else {
					LogUtil.e(TAG, "获取设备接口失败");
					mDeviceDomain = null;
					handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
				}
			}
		};
		deviceThread.start();
	}

	/**
	 * Created as a field while the activity is constructed on the UI thread, so handleMessage runs
	 * there; the worker threads in this class post their results to it. Messages that arrive once
	 * finish has been called are dropped.
	 */
	Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg)
        {
        	if (isFinishing()) {
        		LogUtil.d(TAG, "Activity is finish");
				return;
			}
            switch (msg.what)
            {
            // Second loading step: the server record is known, so the description can be fetched.
            case GET_SERVER_DEVICE_SUCCESS:
            	getXML();
            	break;
            // Refreshes from mDevice's full attribute map when a device has been resolved.
            case 103:
            	if (mDevice!=null) {
					HashMap<String, HashMap<String, uSDKDeviceAttribute>> attributes = (HashMap<String, HashMap<String, uSDKDeviceAttribute>>)msg.obj;
					HashMap<String, uSDKDeviceAttribute> attrs = 
                			attributes.get(mDevice.getDeviceMac());
					initDeviceInfo(mDevice.getAttributeMap(), null);
				}
            	
            	break;
            case 104: {
					HashMap<String, uSDKDeviceAttribute> attrs = ((HashMap<String, HashMap<String, uSDKDeviceAttribute>>)msg.obj).get(1000);
					initDeviceInfo(attrs, null);
					LogUtil.d(TAG, "ControlManageActivity MESSAGE :" + msg);
            	break;
            }
            // Alarms for this device's MAC are only logged.
            case 105:// 设备报警
            	if (mDevice!=null) {
					HashMap<String, List<uSDKDeviceAlarm>> alarms = (HashMap<String, List<uSDKDeviceAlarm>>)msg.obj;
					List<uSDKDeviceAlarm> alarmList = alarms.get(mDevice.getDeviceMac());
					for (uSDKDeviceAlarm alarm : alarmList) {
						LogUtil.d(TAG, "uSDKDeviceAlarm:"+alarm.getAlarmMessage()+" "+alarm.getAlarmTimestamp());
					}
				}
            	break;
            	
            // Command results arrive as a string through sendMsg; offline, missing or unready
            // results re-resolve mDevice by MAC so the next command uses a fresh device object,
            // and a failure toast is shown.
            case HANDLER_MSG_COMMOND_RESULT:
            	 String command_result_msg = (String) msg.obj;
                 if(uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(command_result_msg)||uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(command_result_msg)||uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(command_result_msg) )	//设备返回结果为不在线或者不存在时
                 { 
                     if (!TextUtils.isEmpty(mDeviceMac))
                     {
                         mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);
                     }
                     Toast.makeText(mContext, getString(R.string.The_operation_failed), Toast.LENGTH_SHORT).show();
                 }
                 else if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(command_result_msg)||uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(command_result_msg)||uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(command_result_msg))
                 {
                	 Toast.makeText(mContext, getString(R.string.The_operation_failed), Toast.LENGTH_SHORT).show();	//本次操作失败
                 }
                 LogUtil.d(TAG, "HANDLER_MSG_COMMOND_RESULT = " + command_result_msg);
                 break;

			// Dismisses the progress dialogs and any earlier error dialog so only one dialog stays
			// on screen; its buttons open the binding screen or call getDevice again, which runs
			// because serverDevice is still null.
			case HANDLER_GET_USER_DEVICE_ERROR:// 获取用户的设备信息失败
				DialogHelper.cancelRoundDialog();
				clearDialog();
				if (errorAlertDialog != null && errorAlertDialog.isShowing()) {
					errorAlertDialog.dismiss();
				}
				errorAlertDialog = null;
				errorAlertDialog = DialogHelper.getControlDialogWithText(
						mContext,
						mContext.getString(R.string.Without_access_to_the_binding_equipment),//没有可访问到的绑定设备
						new View.OnClickListener() {// 去绑定
							public void onClick(View v) {
								Intent intent = new Intent(mContext,
										BindingWelcomActivity2.class);
								startActivity(intent);
							}
						}, new View.OnClickListener() {// 重试
							public void onClick(View v) {
								getDevice();
							}
						}, getString(R.string.binding_title_name),
						 getString(R.string.Try_again));
				errorAlertDialog.show();
				break;
			// Both XML errors close the progress dialog and leave the current views as they are.
			case HANDLER_XML_PRASE_ERROR:// 获取或解析XML出现错误
				DialogHelper.cancelRoundDialog();
				Toast.makeText(mContext, R.string.control_xml_prase_error,
						Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_XML_GET_ERROR:
				DialogHelper.cancelRoundDialog();
				Toast.makeText(mContext, R.string.error_n5, Toast.LENGTH_SHORT)
						.show();
				break;
			// Views are removed first because addDynView adds a new set each time; closing the
			// progress dialog here ends the loading started by getDevice.
			case HANDLER_UPDATE_FRIDGE:// 更新XML配置到UI界面上
				ll_containt_select.removeAllViews();
				LogUtil.i(TAG, "HANDLER_UPDATE_FRIDGE");
				addDynView();
				DialogHelper.cancelRoundDialog();
				break;
			case HANDLER_INIT_FRIDGE:
				scrollView.fullScroll(ScrollView.FOCUS_UP); // 直接定位到顶部
				startCoreService();
				break;
			// Removes the locally stored device and closes the screen.
			case UNBIND_SUCCESS:
				CommDBDAO.getInstance(mContext).deleteDevice(UserLoginConstant.getRealName());
				ShowToast.showToast("解绑成功", mContext);
				finish();
				break;
			case UNBIND_FAILED:
				ShowToast.showToast("解绑失败", mContext);
				break;
			case 109:
				LogUtil.d(TAG, "ControlManageActivity MESSAGE :" + msg);
				break;
			default:
				 break;
            }
        }
    };
    /**
     * Sets up the title bar: the left button closes the screen and the right one unbinds the
     * fridge after a confirmation dialog.
     */
    private void initTitle()
    {
        TextView tv_title = (TextView) findViewById(R.id.tv_title_info);
        tv_title.setText(R.string.control_title_name);
        btn_left = (Button) findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        btn_right = (Button) findViewById(R.id.btn_right);
        btn_right.setVisibility(View.VISIBLE);
        btn_right.setBackgroundDrawable(null);
        btn_right.setText("解绑");
        btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogHelper.getBaseDialogWithText(mContext, "确定要解绑吗？", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Unbinding runs on a worker thread; a result of "00000" posts
						// UNBIND_SUCCESS and anything else UNBIND_FAILED. A null serverDevice or a
						// null reply raises NullPointerException, which is also reported as a
						// failure.
						Thread unBindThread = new Thread(){
							public void run() {
								try {
								if ("00000".equals(Http2Service.removeBindingFridge(serverDevice.getMac(),UserLoginConstant.getUserID()).result)) {
									LogUtil.e(TAG,"解绑成功");
									handler.sendEmptyMessage(UNBIND_SUCCESS);
									return;
								}else {
									LogUtil.e(TAG,"解绑失败");
									handler.sendEmptyMessage(UNBIND_FAILED);
									return;
								}
								} catch (NullPointerException e) {
									LogUtil.e(TAG,"解绑失败");
									handler.sendEmptyMessage(UNBIND_FAILED);
								}
							}
						};
						unBindThread.start();
					}
				}, null).show();
			}
		});
    }
    /**
     * Writes device attributes into the description's functions. Each attribute name is translated
     * by mControlData.getDeviceAttrName, falling back to the raw name, and its value by
     * getFridgeAttrValue; display-temperature attributes keep the raw value and set filtername.
     * The inner loop then gives filtered values to func_param_time_value and name-matched values
     * to func_param_value of each matching function, and the method ends by requesting a rebuild.
     */
    @Override
    public void initDeviceInfo(Map<String, uSDKDeviceAttribute> map, String filter)
    {
        LogUtil.d(TAG, "------------initDeviceInfo-------");
        // An empty map or a missing description returns without a rebuild.
        if (map == null || map.size() <= 0){
        	return;
        }
        if (fridgeDescribeDomain==null) {
        	LogUtil.d(TAG, "------fridgeDescribeDomain == null-------");
        	return;
		}
        Set<Entry<String, uSDKDeviceAttribute>> entrySet = map.entrySet();
        for (Entry<String, uSDKDeviceAttribute> entry : entrySet)
        {
            uSDKDeviceAttribute uSDKAttr = entry.getValue();
            String deviceAttrName = mControlData.getDeviceAttrName(uSDKAttr.getAttrname());
            String deviceAttrValue;
            if (deviceAttrName == null)
            {
                deviceAttrName = uSDKAttr.getAttrname();
            }
            deviceAttrValue = mControlData.getFridgeAttrValue(uSDKAttr.getAttrname(),
                uSDKAttr.getAttrvalue());
            // filtername stays empty unless the attribute is one of the four display temperatures;
            // a non-empty filtername routes the value to func_param_time_value rather than
            // func_param_value.
            String filtername = "";
            if (mContext.getString(R.string.refrigerated_display_temperature).equals(deviceAttrName)) {// 冷藏显示温度
            	filtername = getString(R.string.refrigerated_display_temperature);
            	deviceAttrValue = uSDKAttr.getAttrvalue();
            }
            if (mContext.getString(R.string.freezing_temperature_display).equals(deviceAttrName)) {// 冷冻显示温度
            	filtername =getString(R.string.freezing_temperature_display);
            	deviceAttrValue = uSDKAttr.getAttrvalue();
			}
            // The left variable zone's value also goes through the changeName conversion that
            // addSelectView applies to enumeration items.
            if(mContext.getString(R.string.left_variable_temperature).equals(deviceAttrName)){// 左变温
            	deviceAttrValue = mControlData.getFridgeMutativeAttrValue(uSDKAttr.getAttrvalue());
            	// 转换以前设置过的模式名称
            	deviceAttrValue = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype, deviceAttrValue, mContext);
            }
            
            if(mContext.getString(R.string.right_variable_temperature).equals(deviceAttrName)){// 右变温
            	deviceAttrValue = mControlData.getFridgeMutativeAttrValue(uSDKAttr.getAttrvalue());
            }
            if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(deviceAttrName)) {// 左温区实际温度显示
            	filtername = mContext.getString(R.string.left_variable_greenhouse_temperature_display);
            	deviceAttrValue = uSDKAttr.getAttrvalue();
            }
            if(mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(deviceAttrName)){// 右温区实际温度显示
            	filtername = mContext.getString(R.string.right_variable_greenhouse_temperature_display);
            	deviceAttrValue = uSDKAttr.getAttrvalue();
            }
            // Attribute 201002 with value 301000 marks the cold chamber closed; 301000 is also the
            // command value the picker treats as closing. Attributes 20100V and 20100W share
            // isMutativeClose, so when both arrive in one map, the one iterated last decides it.
            if("201002".equals(uSDKAttr.getAttrname())){
            	if ("301000".equals(uSDKAttr.getAttrvalue())) {
            		isColdClose = true;
				}else {
					isColdClose = false;
					// 转换以前设置过的模式名称
					if ("3010U1".equals(uSDKAttr.getAttrvalue())) {
						deviceAttrValue = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype, 
								deviceAttrValue, mContext);
					}
				}
            }
            if("20100V".equals(uSDKAttr.getAttrname())){
            	if ("301000".equals(uSDKAttr.getAttrvalue())) {
            		isMutativeClose = true;
				}else {
					isMutativeClose = false;
				}
            }
            if("20100W".equals(uSDKAttr.getAttrname())){
            	if ("301000".equals(uSDKAttr.getAttrvalue())) {
            		isMutativeClose = true;
				}else {
					isMutativeClose = false;
				}
            }
            LogUtil.d(TAG, "MYfridge name ini:" + deviceAttrName + " value :"
                    + deviceAttrValue + " attr :" + uSDKAttr.getAttrname() + " attrvalue :"
                    + uSDKAttr.getAttrvalue());
            // The current-temperature toast appears only when the caller passes the filter
            // "601005" and that attribute is present.
            if ("601005".equals(uSDKAttr.getAttrname()) && !TextUtils.isEmpty(filter)
                    && filter.equals("601005"))
            {
                Toast.makeText(mContext, getString(R.string.toast_msg_cur_wd) + uSDKAttr.getAttrvalue(),
                    Toast.LENGTH_SHORT).show();
            }
            // Attributes without a translated value, or a description without functions, update
            // nothing.
            if(deviceAttrValue==null){
                continue;
            }
            if(fridgeDescribeDomain.function_list == null){
                continue;
            }
            for (FridgeFunctionDomain domain : fridgeDescribeDomain.function_list){
                String curName = domain.func_name;
                // Functions named by the two close strings are matched under their chamber names,
                // so chamber attributes also reach them.
                if (mContext.getString(R.string.cold_storage_close).equals(curName)) {
                	curName = getString(R.string.refrigerating_chamber);
				} 
                if (mContext.getString(R.string.variable_temperature_close).equals(curName)) {
                	curName = getString(R.string.variable_greenhouse);
				}
                // Display temperatures go to the shown number of the matching zone: the left and
                // right variable zones, cold storage and freezing each take only their own display
                // attribute.
                if(mControlData.nameEquals(mContext.getString(R.string.left_variable_temperature), curName)){// 左边实际温度显示
                	if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(filtername)) {
                		domain.func_param_time_value = deviceAttrValue;
					}
                }
                if(mControlData.nameEquals(mContext.getString(R.string.right_variable_temperature), curName)){// 右边实际温度显示
                	if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(filtername)) {
                		domain.func_param_time_value = deviceAttrValue;
					}
                }
                
                if (TextUtils.equals(getString(R.string.cold_storage), curName)) {//冷藏显示温度
					if (mContext.getString(R.string.refrigerated_display_temperature).equals(filtername)) {
						domain.func_param_time_value = deviceAttrValue;
					}
				}
                if(TextUtils.equals(getString(R.string.freezing), curName)){// 冷冻显示温度
                	if (mContext.getString(R.string.freezing_temperature_display).equals(filtername)) {
                		domain.func_param_time_value = deviceAttrValue;
					}
                }
                if (domain.type.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")) {
					LogUtil.d(TAG, " initDeviceInfo()");
				}
                // A name match sets the function's value; for cold storage and freezing functions
                // whose item list contains the weak_gear label, the raw value is turned into a
                // gear name by getColdGear or getFreezeGear instead.
                if(mControlData.nameEquals(deviceAttrName,curName)){
                    domain.func_param_value = deviceAttrValue;
                    LogUtil.d(TAG, "domain.func_param_time_value:"+domain.func_param_time_value+" filtername :"+filtername);
                    if (TextUtils.equals(getString(R.string.cold_storage), curName)) {
                    	LogUtil.d(TAG, mContext.getString(R.string.Cold_storage_domain_item_list)+domain.item_list);// 冷藏 domain.item_list
                    	if (domain.item_list != null&&domain.item_list.contains(mContext.getString(R.string.weak_gear))) {
							domain.func_param_value = mControlData.getColdGear(uSDKAttr.getAttrvalue());
						}
					}else if (TextUtils.equals(mContext.getString(R.string.freezing), curName)) {
						LogUtil.d(TAG, getString(R.string.Frozen_domain_item_list)+domain.item_list); // 冷冻 domain.item_list
						if (domain.item_list != null&&domain.item_list.contains(mContext.getString(R.string.weak_gear))) {
							domain.func_param_value = mControlData.getFreezeGear(uSDKAttr.getAttrvalue());
						}
					}
                }
                
                // For the two wifitypes listed, the variable zone follows the right-side
                // attributes and for others the left-side ones, matching the 20100W or 20100V
                // command the picker sends for that zone.
                if(mContext.getString(R.string.variable_temperature).equals(curName)){
                	if ("111c120024000810010100618002454100000000000061800246000000000000".equals(mDeviceDomain.wifitype)
                			||"111c120024000810010100618002454300000000000061800246000000000000".equals(mDeviceDomain.wifitype)) {
						if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(filtername)) {
	                		domain.func_param_time_value = deviceAttrValue;
						}
						if (mContext.getString(R.string.right_variable_temperature).equals(deviceAttrName)) {
	                		domain.func_param_value = deviceAttrValue;
	                	}
					}else{
						if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(filtername)) {
	                		domain.func_param_time_value = deviceAttrValue;
						}
						if (mContext.getString(R.string.left_variable_temperature).equals(deviceAttrName)) {
	                		domain.func_param_value = deviceAttrValue;
						}
					}
                }
            }
        }
        // Every processed map ends in a full rebuild of the select row and a refresh of the switch
        // grid.
        handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
    }
    @Override
    public void sendMsg(String msg)
    {
        // Results are handed to the handler so the toast and device refresh run on the UI thread.
        if(handler!=null){
            handler.obtainMessage(HANDLER_MSG_COMMOND_RESULT, msg).sendToTarget();
        }
    }
    @Override
    public void updateView()
    {
        if (mMsgCountTextView == null)
        {
            return;
        }
    }
    /**
     * Walks the manager's device list and returns the first device whose MAC matches ignoring
     * case, so "aa:bb" finds "AA:BB"; a null list or no match gives null.
     */
    public uSDKDevice getDeviceByMac(String mac)
    {
        if(uSDKDeviceManager.getSingleInstance().getDeviceList()==null){
            return null;
        }
        int size = uSDKDeviceManager.getSingleInstance().getDeviceList().size();
        uSDKDevice device = null;
        for (int i = 0; i < size; i++)
        {
            device = uSDKDeviceManager.getSingleInstance().getDeviceList().get(i);
            if (mac.equalsIgnoreCase(device.getDeviceMac())){
            	LogUtil.d(TAG, "mac = " + mac);
            	return device;
            }
        }
        return null;
    }
    
    /**
     * Resolves mDevice lazily by MAC and treats only STATUS_READY as controllable, so an online
     * device that is not ready is refused. The status result counts only when
     * AppInfoCache.getLoginExperience is true; otherwise the method returns true.
     */
    private boolean isFridgeCanControl()
    {
    	boolean defaultIsCtrl = true;
    	boolean isCtrlOrNot = false;
    	if (mDevice==null) {
    		mDevice = getDeviceByMac(mDeviceMac);
		}else{
			LogUtil.d(TAG, "mDevice not null");
		}
        if (mDevice==null) {
        	LogUtil.d(TAG, "mDevice ==null");
		}else{
			if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_ONLINE) {
				LogUtil.d(TAG, "STATUS_ONLINE");
			}

			if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
				LogUtil.d(TAG, "STATUS_READY");
			}

			if (mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
				isCtrlOrNot = true;
			}
		}
        return AppInfoCache.getLoginExperience(mContext)?isCtrlOrNot:defaultIsCtrl;
    }
    /**
     * Status broadcasts carry the attribute map as the serializable extra "status"; it is applied
     * only while the login-experience flag is set.
     */
    class StatusReceiver extends BroadcastReceiver
    {
        @Override
        public void onReceive(Context context, Intent intent)
        {
            LogUtil.d(TAG, "-------------StatusReceiver----------------");
            if (AppInfoCache.getLoginExperience(context)) {
            	HashMap<String, uSDKDeviceAttribute> status_map = (HashMap<String, uSDKDeviceAttribute>)intent
					.getSerializableExtra("status");
                initDeviceInfo(status_map, null);
			}
        }
    }
    
    /**
     * Device broadcasts re-resolve mDevice from uSDKDeviceManager and reapply its whole attribute
     * map.
     */
    class DeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "-------------DeviceReceiver----------------");
            if (AppInfoCache.getLoginExperience(context)) {
                if (!TextUtils.isEmpty(mDeviceMac)) {
                    mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);
                    if (mDevice != null) {
                        HashMap<String, uSDKDeviceAttribute> status_map = mDevice.getAttributeMap();
                        initDeviceInfo(status_map, null);
                    }
                }
            }
        }
    }
    
    /**
     * Empties the description and all function views; the new HSVAdapter gets the emptied
     * switch_list, so it has no items and its getView never reads the null functionDomain.
     * Exceptions during the reset are printed and otherwise ignored.
     */
    class DeleteDeviceReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "-------------DeleteDeviceReceiver----------------");
            if (AppInfoCache.getLoginExperience(context)) {
                try {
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
    
    /**
     * Picker adapter: list holds the candidate values, parentView is the select view to update on
     * a pick, and functionDomain is the live function whose value marks the current item. A pick
     * sends the command, copies the value into functionDomain and redraws so the highlight moves.
     */
    public class HSVAdapter extends BaseAdapter {
		private List<FridgeFunctionDomain> list;
		private View parentView;
		private FridgeFunctionDomain functionDomain;

		public HSVAdapter(List<FridgeFunctionDomain> list, View v,
				FridgeFunctionDomain functionDomain) {
			this.list = list;
			this.parentView = v;
			this.functionDomain = functionDomain;
		}

		public void setList(List<FridgeFunctionDomain> list) {
			this.list = list;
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
		public View getView(int position, View convertView, ViewGroup parent) {
			EnumViewHolder holder;
			// Cells are reused through EnumViewHolder, so each branch below has to set visibility
			// and enabled state itself or a recycled cell keeps its old look.
			if (convertView == null) {
				holder = new EnumViewHolder();
				convertView = inflater.inflate(
						R.layout.control_include_select_list_item, parent,
						false);
				holder.tv_select_name = (TextView) convertView
						.findViewById(R.id.tv_select_name);
				holder.tv_c_num = (TextView) convertView
						.findViewById(R.id.tv_c_num);
				holder.iv_select_ic = (ImageView) convertView
						.findViewById(R.id.iv_select_ic);
				holder.rl_number = convertView.findViewById(R.id.rl_number);
				holder.iv_c_round = (ImageView) convertView
						.findViewById(R.id.iv_c_round);
				convertView.setTag(holder);
			} else {
				holder = (EnumViewHolder) convertView.getTag();
			}
			ColorStateList tv_msg_xml = mContext.getResources()
					.getColorStateList(R.color.control_color_text_select_switch_xml);
			final FridgeFunctionDomain domain = (FridgeFunctionDomain) getItem(position);
			final IconDomain icon_domain = switch_ic_map.get(domain.func_param_value);
			// The current value is drawn disabled with color_control_switch_03 and a pressed
			// circle; other values are enabled and use the selector colours.
			if (TextUtils.equals(domain.func_param_value, functionDomain.func_param_value)) {
				holder.rl_number.setEnabled(false);
				holder.iv_select_ic.setEnabled(false);
				ColorStateList color_01 = mContext.getResources().getColorStateList(R.color.color_control_switch_03);
				holder.tv_c_num.setTextColor(color_01);
				holder.tv_select_name.setEnabled(false);
				holder.iv_c_round.setPressed(true);
			} else {
				holder.rl_number.setEnabled(true);
				holder.iv_select_ic.setEnabled(true);
				holder.tv_select_name.setEnabled(true);
				holder.iv_c_round.setEnabled(true);
				holder.tv_c_num.setTextColor(tv_msg_xml);
				holder.iv_c_round.setPressed(false);
			}
			if (domain.type.equalsIgnoreCase("111c120024000810010300618003474800000000000061800350000000000000")) {
				LogUtil.d(TAG,"getView() set round gone");
				holder.iv_c_round.setVisibility(View.GONE);
			}
			holder.tv_select_name.setTextColor(tv_msg_xml);
			if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION,
					domain.type)) {
				if (icon_domain != null) {
					holder.iv_select_ic.setVisibility(View.VISIBLE);
					holder.rl_number.setVisibility(View.GONE);
					String show_name = show_name_map
							.get(domain.func_param_value);
					String show1_name = domain.func_param_value;
					if (!TextUtils.isEmpty(show_name)) {
						show1_name = show_name;
					}
					holder.tv_select_name.setText(show1_name);
					holder.iv_select_ic.setBackgroundResource(icon_domain.icon);
				} else {
					// Without an icon the value is drawn as a number, with the circle only when it
					// parses as an integer: "3" shows it, a text label hides it.
					boolean needHide;
					if (TextUtils.isEmpty(domain.func_param_value)) {
						needHide = true;
					} else {
						try {
							Integer.parseInt(domain.func_param_value);
							needHide = false;
						} catch (Exception e) {
							needHide = true;
						}
					}
					if (needHide) {
						holder.iv_c_round.setVisibility(View.GONE);
					}else {
						holder.iv_c_round.setVisibility(View.VISIBLE);
					}
					holder.iv_select_ic.setVisibility(View.GONE);
					holder.rl_number.setVisibility(View.VISIBLE);

					String show_name = show_name_map
							.get(domain.func_param_value);
					String show1_name = domain.func_param_value;
					if (!TextUtils.isEmpty(show_name)) {
						show1_name = show_name;
					}
					holder.tv_c_num.setText(show1_name);
					holder.tv_select_name.setText(domain.func_name);
					holder.tv_select_name.setVisibility(View.GONE);
				}
			}else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
				// Sequence entries show only the number, with the name hidden.
				holder.iv_select_ic.setVisibility(View.GONE);
				holder.rl_number.setVisibility(View.VISIBLE);
				holder.tv_c_num.setText(domain.func_param_value);
				holder.tv_select_name.setText(domain.func_name);
				holder.tv_select_name.setVisibility(View.GONE);
			}
			convertView.setOnClickListener(new View.OnClickListener() {// 枚举数值的点击按钮
				@Override
				public void onClick(View v) {
					if (!NetUtil.isNetworkOk(mContext)) {
						Toast.makeText(mContext,
								mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator),
								Toast.LENGTH_SHORT).show();
						return;
					}
					if (!isFridgeCanControl()) {
						Toast.makeText(mContext,
								mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator),
								Toast.LENGTH_SHORT).show();
						return;
					}
					// The command name comes from the function name, except for the variable zone,
					// whose name depends on wifitype as in initDeviceInfo. Nothing is sent when
					// either the command or its name is null.
					String commandName = mControlData.getColdCommandName(domain.func_name);
					// 变温区的指令名按机型选择
					if (mContext.getString(R.string.variable_temperature).equals(domain.func_name)) {
						if ("111c120024000810010100618002454100000000000061800246000000000000".equals(mDeviceDomain.wifitype)
								||"111c120024000810010100618002454300000000000061800246000000000000".equals(mDeviceDomain.wifitype)) {
							commandName = "20100W";
						}else {
							commandName = "20100V";
						}
					}
					String command = mControlData.getColdCommand(commandName,     //选择枚举指令
							domain.func_param_value);
					if (command == null) {
						return;
					}
					if (commandName == null) {
						return;
					}
					// The parent select view is updated at once with the picked icon or number,
					// before the next status rebuild redraws it.
					if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
						if (icon_domain != null) {
							final ImageView iv = (ImageView) parentView.findViewById(R.id.iv_select_ic);
							iv.setBackgroundResource(icon_domain.icon);
							sendCommand(mDevice, commandName, command);
						}else {
							final TextView tv = (TextView) parentView.findViewById(R.id.tv_c_num);
							tv.setText(domain.func_param_value);
							ImageView iv_c_round = (ImageView) parentView.findViewById(R.id.iv_c_round);

							boolean needHide;
							if (TextUtils.isEmpty(domain.func_param_value)) {
								needHide = true;
							} else {
								try {
									Integer.parseInt(domain.func_param_value);
									needHide = false;
								} catch (Exception e) {
									needHide = true;
									e.printStackTrace();
								}
							}
							if (needHide) {
								iv_c_round.setVisibility(View.GONE);
							}else {
								iv_c_round.setVisibility(View.VISIBLE);
							}
							sendCommand(mDevice, commandName,//发送枚举指令
								command);
						}
					}else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {// 选择序列
						TextView tv = (TextView) parentView.findViewById(R.id.tv_c_num);
						tv.setText(domain.func_param_value);
						sendCommand(mDevice, commandName,//发送序列数据
							command);
					}
					
					// A command value of 301000 closes the zone: with 201002 the toast reports the
					// refrigerating chamber closed, with 20100V or 20100W the variable zone.
					if ("301000".equals(command)) {// if命令值 == 关闭值 那么就提示
						if ("201002".equals(commandName)) {
							Toast.makeText(mContext,
									mContext.getString(R.string.The_refrigerating_chamber_closed),
									Toast.LENGTH_SHORT).show();
						}else if ("20100V".equals(commandName)||"20100W".equals(commandName)) {
							Toast.makeText(mContext,
									mContext.getString(R.string.Variable_greenhouse_closed),
									Toast.LENGTH_SHORT).show();
						}
					}
					
					// The pick is written into the live domain before redrawing, so the new value
					// is highlighted and the next addDynView shows it.
					functionDomain.func_param_value = domain.func_param_value;
					LogUtil.d(TAG, "commandNameString= " + commandName + "  command="
									+ command + "  functionDomain.func_param_value="  
									+ functionDomain.func_param_value
									+ "  domain.func_param_value="
									+ domain.func_param_value);
					notifyDataSetChanged();
				}
			});
			return convertView;
		}

	}
    
    /**
     * Holds the views of one switch cell.
     */
    class ViewHolder {
        private TextView tv_first_switch_name;
        private TextView tv_first_state;
        private CheckBox iv_first_ic;
    }
    
    /**
     * Holds the views of one picker cell; its ids are the same ones the select view uses.
     */
    class EnumViewHolder{
        private TextView tv_select_name;
        private TextView tv_c_num;
        private ImageView iv_c_round;
        private ImageView iv_select_ic;
        private View rl_number;
    }
    
    /**
     * Adapter for the switch grid over switch_list. getView derives each cell's on/off look from
     * func_param_value and records it in switchStatusMap; a tap checks conflicts with
     * relationFunction3, may ask for confirmation, then sends the turn-on or turn-off command.
     */
    class SwitchAdapter extends BaseAdapter
    {
        List<?> list;

        public SwitchAdapter(List<FridgeFunctionDomain> list)
        {
        	// The activity-wide switchStatusMap is created here, so it exists from initUI onward.
        	switchStatusMap = new HashMap<String, String>();
            this.list = list;
            for(FridgeFunctionDomain domain : list){
            	switchStatusMap.put(domain.func_name, "OFF");
            }
        }

        public void setList(List<?> list)
        {
            this.list = list;
        }

        @Override
        public int getCount()
        {
            return list.size();
        }
        @Override
        public Object getItem(int position)
        {
            return list.get(position);
        }
        @Override
        public long getItemId(int position)
        {
            return position;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            ViewHolder holder;
            if (convertView == null)
            {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.control_include_switch_layout, parent, false);
                holder.tv_first_switch_name = (TextView) convertView.findViewById(R.id.tv_first_switch_name);//显示开关名称
                holder.tv_first_state = (TextView) convertView.findViewById(R.id.tv_first_state);//显示开关状态
                holder.iv_first_ic = (CheckBox) convertView.findViewById(R.id.iv_first_ic);//开关状态的setChecked
                convertView.setTag(holder);
            }
            else
            {
                holder = (ViewHolder) convertView.getTag();
            }
            final FridgeFunctionDomain domain = (FridgeFunctionDomain) getItem(position);
            // The icon and its two text colours are keyed by function name; without an icon the
            // text colours are left as they were.
            final IconDomain icon_domain = switch_ic_map.get(domain.func_name);
            ColorStateList colorStateList_02 = null;
            ColorStateList colorStateList_03 = null;
            if(icon_domain != null){
                holder.iv_first_ic.setBackgroundResource(icon_domain.icon);
                colorStateList_02 =mContext.getResources().getColorStateList(icon_domain.textColor_f);
                colorStateList_03 =mContext.getResources().getColorStateList(icon_domain.textColor_s);
            }
            String show_name = show_name_map.get(domain.func_name);
            if(!TextUtils.isEmpty(show_name)){
            	holder.tv_first_switch_name.setText(show_name);
            }else{
            	holder.tv_first_switch_name.setText(domain.func_name);
            }
            
            // "ON" shows the switch on and any other non-empty value shows it off; an empty value
            // leaves the map entry unchanged and shows it off. The show_wd function always shows
            // on with an empty state text, and the health guard function always shows on while its
            // map entry still follows its value.
            boolean isShowValue = false;
            if (!TextUtils.isEmpty(domain.func_param_value))
            {
                if (domain.func_param_value.equals("ON"))
                {
                	switchStatusMap.put(domain.func_name, "ON");
                	isShowValue = true;
                }else{
                	switchStatusMap.put(domain.func_name, "OFF");
                	isShowValue = false;
                }
            }
            if(domain.func_name.equals(getString(R.string.show_wd))){// 显示WD
            	switchStatusMap.put(domain.func_name, "ON");
            	isShowValue = true;
            }
            if(TextUtils.equals(getString(R.string.health_guard_title), domain.func_name)){// 健康守护
            	isShowValue = true;
            }
            if (isShowValue)
            {
                holder.tv_first_state.setText(R.string.control_switch_open);
                if (domain.func_name.equals(getString(R.string.show_wd))) {
                	holder.tv_first_state.setText("");
				}
                if(colorStateList_02 != null){
                    holder.tv_first_state.setTextColor(colorStateList_02);
                    holder.tv_first_switch_name.setTextColor(colorStateList_02);
                }
                holder.iv_first_ic.setChecked(true);
            }
            else
            {
                holder.tv_first_state.setText(R.string.control_switch_close);
                if (colorStateList_03 != null){
                    holder.tv_first_state.setTextColor(colorStateList_03);
                    holder.tv_first_switch_name.setTextColor(colorStateList_03);
                }
                holder.iv_first_ic.setChecked(false);
            }
            final ViewHolder viewHolder = holder;
            convertView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                	// Any open picker closes first, and all select views return to full alpha.
                	setAllViewTagFalse();
                	setSelectMode(false);
                	setAllViewAlpha(1.0f);
                	if (!NetUtil.isNetworkOk(mContext))
                    {
                        Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator),
                            Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!isFridgeCanControl())
                    {
                        Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator),
                            Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The command is looked up by function name; one function name on one wifitype
                    // uses a separate command key.
                    ControlCommand command = mControlData.getControlCommand(domain.func_name);
                    if(domain.func_name.equalsIgnoreCase("节能") && "111c120024000810010200618003650000000000000061800361410000010000".equalsIgnoreCase(mDeviceDomain.wifitype)){
                    	command = mControlData.getControlCommand("特殊型号节能");
                    }
                    LogUtil.d(TAG, "domain.func_name= " + domain.func_name);
                    if (command != null)
                    {
                        // The checkbox holds the state last rendered, so checked means this tap
                        // turns the switch off.
                        boolean isShow = viewHolder.iv_first_ic.isChecked();
                        if (isShow) //开关状态处于开
                        {
                        	// relationFunction3 gets the switch states and both close flags; a
                        	// non-null map blocks the tap, and a dialog names the function to open
                        	// ("OFF") or to close.
                        	Map<String, String> relalitionMap = ControlManageActivityUtil.relationFunction3(domain, isShow, mContext, switchStatusMap, isMutativeClose, isColdClose, mDeviceDomain.wifitype);
                        	if (relalitionMap != null) {
                        		Iterator<Entry<String, String>> iterator = relalitionMap.entrySet().iterator();
                            	if (iterator.hasNext()) {
									Entry<String, String> next = iterator.next();
									if ("OFF".equals(next.getValue())) {
										DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();
									} else {
										DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();
									}
								}
							}else {
								// Turning off any of these four functions asks for confirmation;
								// the value and command change only when the user agrees.
								if (mContext.getString(R.string.refrigerating_chamber).equals(domain.func_name)||mContext.getString(R.string.big_ref).equals(domain.func_name)
										||mContext.getString(R.string.variable_greenhouse).equals(domain.func_name)||mContext.getString(R.string.the_holiday).equals(domain.func_name)) {
                            	
                            	String show_name_ = show_name_map.get(domain.func_name);
        						if (TextUtils.isEmpty(show_name_)) {
        							show_name_ = domain.func_name;
								}
        						String message_ = getString(R.string.OK_to_close)+" \"" + show_name_+ "\" ?";
								final ControlCommand tcommand = command;
                            	DialogHelper.getControlDialogWithText(mContext, message_, new View.OnClickListener() {
									public void onClick(View v) {
										// The value is set before sending so the redraw shows the
										// switch off.
										domain.func_param_value = "OFF";
		                            	sendCommand(mDevice, tcommand.turnOff(),
		                            			tcommand.turnOff());
		                            	notifyDataSetChanged();
									}
								}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
                                
								}else {
									domain.func_param_value = "OFF";
                                    sendCommand(mDevice, command.turnOff(),
                                        command.turnOff());
								}
							}
                        } else //开关关闭的状态下点击开关的动作 
                        {
                        	Map<String, String> relalitionMap = ControlManageActivityUtil.relationFunction3(domain, isShow, mContext, switchStatusMap, isMutativeClose, isColdClose,
                        			mDeviceDomain.wifitype);
                        	if (relalitionMap != null) {
                        		Iterator<Entry<String, String>> iterator = relalitionMap.entrySet().iterator();
                            	if (iterator.hasNext()) {
                            		Entry<String, String> next = iterator.next();
                            		if ("OFF".equals(next.getValue())) {
                            			DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();
									}else {
										DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();
									}	
								}
							}else {
								// Turning on big_ref or the holiday function asks for confirmation
								// first; other switches turn on at once.
								if (mContext.getString(R.string.big_ref).equals(domain.func_name)) {
									String message = mContext.getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);//开启对开门前的确认提示
									final ControlCommand control_command2 = command;
									DialogHelper.getControlDialogWithText(mContext, message, new View.OnClickListener() {
										public void onClick(View v) {
											domain.func_param_value = "ON";
											sendCommand(mDevice, control_command2.turnOn(), control_command2.turnOn());
											notifyDataSetChanged();
										}
									}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
								}else if (mContext.getString(R.string.the_holiday).equals(domain.func_name)) {// 【假日】时提示确定要打开假日吗
									String show_name_ = show_name_map.get(domain.func_name);
        							if (TextUtils.isEmpty(show_name_)) {
        								show_name_ = domain.func_name;
									}
        							String message_ = getString(R.string.Determination_of_open)+" \"" + show_name_+ "\" ?";
        							final ControlCommand tcommand = command;
									DialogHelper.getControlDialogWithText(mContext, message_, new View.OnClickListener() {
										public void onClick(View v) {
											domain.func_param_value = "ON";
											sendCommand(mDevice, tcommand.turnOn(), tcommand.turnOn());
											notifyDataSetChanged();
										}
									}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
								}else {
									domain.func_param_value = "ON";
                                    sendCommand(mDevice, command.turnOn(),
                                    		command.turnOn());
								}
							}
                        	
                        }
                        // The checkbox is flipped at once, but the redraw requested next rebuilds
                        // it from func_param_value, so after a blocked or not yet confirmed tap it
                        // returns to the unchanged value.
                        viewHolder.iv_first_ic.setChecked(!isShow);
                        
                        notifyDataSetChanged();
                    }
                }
            });
            return convertView;
        }

    }
}
