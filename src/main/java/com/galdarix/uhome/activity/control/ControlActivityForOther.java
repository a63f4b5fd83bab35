/*
 * Hosts the control screen for one fridge whose MAC arrives in the launching intent, along with a
 * user id, token and name that are stored as the session before anything else runs. On each resume
 * a worker thread looks the MAC up in the user's server device list, and a second thread downloads
 * and parses that device's control description. The main-thread handler then turns the parsed
 * function list into slider rows and switch rows. Live attribute maps from broadcasts are written
 * into that same function list by initDeviceInfo, which then asks the handler to refresh the rows.
 * Slider and switch gestures send commands to the uSDK device, and the title bar offers unbinding
 * through the server.
 */
package com.galdarix.uhome.activity.control;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.binding.BindingWelcomActivity2;
import com.galdarix.uhome.activity.mine.BactericidalModeActivty;
import com.galdarix.uhome.activity.tool.BaseControlActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.comm.xml.FridgeDescribeParser;
import com.galdarix.uhome.comm.xml.PullFridgeDescribeParser;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.common.util.Util;
import com.galdarix.uhome.common.util.viewutils.ViewUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.control.ControlCommand;
import com.galdarix.uhome.domain.control.FridgeDescribeDomain;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.control.IconDomain;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceDomain;
import com.galdarix.uhome.domain.http.service.HttpGetXMLUrlDomain;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.domain.http.service.HttpUserGetDeviceDomain;
import com.galdarix.uhome.html.Http2Service;
import com.galdarix.uhome.html.HttpHelper;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.usdk.api.uSDKDevice;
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

/**
 * mControlData, sendCommand and clearDialog are not declared here, so they are inherited;
 * initDeviceInfo, sendMsg and updateView below override the superclass's versions.
 */
public class ControlActivityForOther extends BaseControlActivity {

	/**
	 * Message codes routed by the handler's handleMessage; worker threads only post these codes,
	 * and each must stay distinct from the others for the switch to route it correctly.
	 */
	private static final int HANDLER_XML_PRASE_ERROR = 7; // xml 解析异常
	private static final int HANDLER_XML_GET_ERROR = 8; // xml 获取异常
	private static final int HANDLER_UPDATE_FRIDGE = 9; // 更新冰箱显示
	private static final int HANDLER_INIT_FRIDGE = 10; // 初始化冰箱
	private static final int HANDLER_MSG_COMMOND_RESULT = 11;// sdk消息
	private static final int HANDLER_GET_USER_DEVICE_ERROR = 13;// 获取用户失败
	private static final int UNBIND_SUCCESS = 21; // 解绑成功
	private static final int UNBIND_FAILED = 22; // 解绑失败
	private static final int GET_SERVER_DEVICE_SUCCESS = 23; // 获取服务器设备成功
	

	public static final String TAG = ControlActivityForOther.class.getSimpleName();

	private View btn_left;
	private Button btn_right;
	private AlertDialog errorAlertDialog;
	/**
	 * Live uSDK handle for the fridge; null until isFridgeCanControl, DeviceReceiver or an
	 * offline/unready command result looks it up by deviceMac, and every sendCommand call passes
	 * it as it stands.
	 */
	private uSDKDevice mDevice;

	private CommDBDAO commDBDAO;
	/**
	 * Written on the XML worker thread in getXML and cleared by DeleteDeviceReceiver; while it is
	 * null, addDynView and initDeviceInfo do nothing, so status that arrives before the
	 * description is parsed is dropped.
	 */
	private FridgeDescribeDomain fridgeDescribeDomain;//该fridgeDescribeDomain为该冰箱所有可控制的数据
	private LayoutInflater inflater;
	/**
	 * Both lists partition fridgeDescribeDomain.function_list in addDynView and hold the same
	 * objects, so values written by initDeviceInfo are seen here; rows are paired back to their
	 * function by func_name.
	 */
	private List<FridgeFunctionDomain> select_list = new ArrayList<FridgeFunctionDomain>(); // 只有选择框
	private List<FridgeFunctionDomain> switch_list = new ArrayList<FridgeFunctionDomain>(); // 除了选择框，都丢在开关框里面

	private Map<String, IconDomain> switch_ic_map; // 开关项与图标资源的映射
	private Map<String, String> show_name_map; // 埃维拉冰箱 显示其他文字和功能组件不一样
	/**
	 * Maps each switch func_name to "ON" or "OFF"; seeded "OFF" in addDynView, overwritten by
	 * updateSwitchView, and handed to the relation helpers that decide whether a slider or switch
	 * is locked by another mode.
	 */
	private Map<String, String> switchStatusMap; // 保存所有开关的状态

	private ScrollView scrollView; // 带滑动控件的布局
	private LinearLayout control_list_layout; // 滑动控件布局里的布局,其实就是冰箱控制的所有控件的布局
	private LinearLayout control_switch_layout; // 滑动控件布局里的布局,其实就是冰箱controlSwitchView的布局
	private View switch_title_layout; // 滑动控件布局里的布局,其实就是冰箱controlSwitchView的布局

	// ViewHolder
	private List<SelectViewHolder> selectViewList = null; // 控制冰箱中所有SelctView
	/**
	 * A null selectViewList is the signal for addDynView to rebuild every row instead of
	 * refreshing the existing ones; getXML and DeleteDeviceReceiver reset it for that reason.
	 */
	private List<SwitchViewHolder> switchViewList = null; // 控制冰箱中所有SwitchView
	private Context mContext;

	/**
	 * Both flags follow attributes 201002 and 20100V/20100W in initDeviceInfo (true when the value
	 * is 301000) and are passed to relationFunction3 when a switch is tapped.
	 */
	private boolean isColdClose; // 冷藏关闭监听
	private boolean isMutativeClose; // 变温室关闭监听

	/**
	 * Set by the getDevice worker thread; getXML, changeFirdgeDomain, sendCtntrolComond,
	 * getSelectAdaoterData and initDeviceInfo read its type identifier without a null check, so
	 * they rely on rows being built only after GET_SERVER_DEVICE_SUCCESS.
	 */
	Device serverDevice = null;
	private String deviceMac = null;
	/**
	 * True between onResume and onPause; DeviceReceiver and StatusReceiver drop broadcasts while
	 * it is false, so no row refresh runs for a paused screen.
	 */
	private boolean isOnResume = true;
	private StatusReceiver mReceiver;

	/**
	 * An empty MAC, user id or token ends the screen with a toast before any receiver is created
	 * or registered, which is why onDestroy null-checks each receiver; an empty user name is
	 * accepted.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_control_manage_new);
		LogUtil.d(TAG, "-onCreate---");
		deviceMac = getIntent().getStringExtra("deviceMac");
		String userName = getIntent().getStringExtra("userName");
		String userId = getIntent().getStringExtra("userId");
		String userToken = getIntent().getStringExtra("userToken");
		LogUtil.e(TAG, "deviceMac:" + deviceMac + "--userName:" + userName + "--userId:" + userId);
		if(TextUtils.isEmpty(deviceMac)){
			ShowToast.showToast("冰箱mac不能为空！", ControlActivityForOther.this);
			finish();
		}else if(TextUtils.isEmpty(userId)){
			ShowToast.showToast("用户不能为空！", ControlActivityForOther.this);
			finish();
		}else if(TextUtils.isEmpty(userToken)){
			ShowToast.showToast("token不能为空！", ControlActivityForOther.this);
			finish();
		}else{
			// The credentials go into UserLoginConstant first because getDevice and the unbind
			// thread later read the user id from there rather than from the intent.
			UserLoginConstant.setUserId(userId);
			UserLoginConstant.setAccessToken(userToken);
			UserLoginConstant.setRealName(userName);
			// initData must run before initTitle and the register calls below, because it assigns
			// mContext, which both use.
			initData();
			initTitle();
			initUI();
			// The three receivers are kept in fields so onDestroy can unregister exactly what was
			// registered here.
			mDeleteDeviceReceiver = new DeleteDeviceReceiver();
			mDeviceReceiver = new DeviceReceiver();
			mReceiver = new StatusReceiver();
			mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));
			mContext.registerReceiver(mDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.device"));
			mContext.registerReceiver(mDeleteDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.deleteDevice"));
		}
	}

	/**
	 * Each resume restarts the whole chain of getDevice, getXML and row rebuild, so coming back
	 * from another screen, such as the sterilization page, shows freshly built rows.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		isOnResume = true;
		LogUtil.d(TAG, "--------------onResume---------------");
		getDevice();
	}
	
	/**
	 * Clearing isOnResume here is what makes the receivers ignore status until the next resume.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		isOnResume = false;
		MobclickAgent.onPageEnd("冰箱控制页面");
		MobclickAgent.onPause(this);// 用于日志统计
	}

	/**
	 * setPackage limits the intent to this application's own CoreService; the service is started
	 * only from HANDLER_INIT_FRIDGE, which is posted 500 ms after the UPDATE message that builds
	 * the rows.
	 */
	private void startCoreService () {
		LogUtil.e(TAG, "启动服务，获取SDK消息");
		Intent i = new Intent(mContext,CoreService.class);
		i.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
		i.setPackage(getPackageName());
		startService(i);
	}
	
	
	/**
	 * 初始化view
	 */
	private void initUI() {
		// The containers must be found before the handler first runs addDynView, which adds rows
		// into control_list_layout and control_switch_layout.
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		control_list_layout = (LinearLayout) findViewById(R.id.control_list_layout);
		control_switch_layout = (LinearLayout) findViewById(R.id.control_switch_layout);
		switch_title_layout = findViewById(R.id.switch_title_layout);
	}

	/**
	 * 初始化数据
	 */
	private void initData() {
		mContext = this;
		isColdClose = false;
		commDBDAO = CommDBDAO.getInstance(mContext);
		inflater = LayoutInflater.from(mContext);
		// Lookup tables built once; show_name_map supplies substitute labels that updateSwitchView
		// and the switch dialogs use when a function name has an entry.
		switch_ic_map = ControlManageActivityUtil.initSwichIconMap(mContext);
		show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
	}

	/**
	 * 初始化添加控件到列表
	 */
	private void addDynView() {
		// Runs on the main thread for every HANDLER_UPDATE_FRIDGE. When selectViewList is null it
		// clears both containers, re-splits the function list and inflates every row; otherwise it
		// only pushes the current function values into the existing rows, so repeated status
		// updates never add duplicate rows.
		LogUtil.d(TAG, "------------addDynView----------");
		if (fridgeDescribeDomain != null) {
			if(selectViewList == null){
				selectViewList = new ArrayList<SelectViewHolder>();
				switchViewList = new ArrayList<SwitchViewHolder>();
				control_list_layout.removeAllViews();
				control_switch_layout.removeAllViews();
				select_list.clear();
				switch_list.clear();
				if(fridgeDescribeDomain.function_list!=null){					
					for (FridgeFunctionDomain item : fridgeDescribeDomain.function_list) {
						LogUtil.i(TAG, "domain.func_param_value= "+item.func_param_value);
						// Switch, one-page and environment functions become switch-section rows;
						// every other type, enumeration and sequence included, becomes a slider
						// row.
						if (TextUtils.equals(item.type, FridgeFunctionDomain.TYPE_SWITCH)
								|| TextUtils.equals(item.type, FridgeFunctionDomain.TYPE_ONEPAGE)
								|| TextUtils.equals(item.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {
							switch_list.add(item);
						} else {
							select_list.add(item);
						}
					}
				}
				for (int i = 0; i < select_list.size(); i++) {
					selectViewList.add(addSelectView(select_list.get(i)));
				}
				// The switch section title is hidden when the description has no switch-type
				// functions.
				if (switch_list.isEmpty()) {
					switch_title_layout.setVisibility(View.GONE);
				} else {
					switch_title_layout.setVisibility(View.VISIBLE);
				}

				// 初始化开关状态，默认为关闭
				switchStatusMap = new HashMap<String, String>();
				// Every switch starts as "OFF" so the relation checks find an entry for each
				// switch even before its status arrives; the call to updateSwitchView inside
				// addSwitchView then overwrites entries that have a value.
				for (FridgeFunctionDomain fridgeFunctionDomain : switch_list) {
					switchStatusMap.put(fridgeFunctionDomain.func_name, "OFF");
				}
				for(int i =0; i<switch_list.size(); i++){
					if(FridgeFunctionDomain.TYPE_ONEPAGE.equals(switch_list.get(i).type)){
						switchViewList.add(addOnePageView(switch_list.get(i)));
					}else if(FridgeFunctionDomain.TYPE_ENVIRONMENT.equals(switch_list.get(i).type)){
						switchViewList.add(addEnvironmentView(switch_list.get(i)));
					}else{						
						switchViewList.add(addSwitchView(switch_list.get(i)));
					}
				}
				// Slider positions are set one second later because updateSeekBar computes label
				// margins from each bar's getWidth(), which is 0 before layout; by then a delete
				// broadcast may have reset the list, hence the null check.
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						LogUtil.e(TAG, "延迟加载，更新进度条");
						if (selectViewList == null) {
							return;
						}
						for (SelectViewHolder selectViewHolder : selectViewList) {
							for (FridgeFunctionDomain fridgeFunctionDomain : select_list) {
								if(selectViewHolder.cs_name.getText().equals(fridgeFunctionDomain.func_name)){
									updateSeekBar(fridgeFunctionDomain, getSelectAdaoterData(fridgeFunctionDomain), selectViewHolder);
									break;
								}
							}
						}
					}
				}, 1000);
			}else{
				// Refresh path: each existing row is matched to its function by the displayed name
				// and redrawn from that function's current values.
				for (SwitchViewHolder switchViewHolder : switchViewList) {
					for (FridgeFunctionDomain fridgeFunctionDomain : switch_list) {
						if(switchViewHolder.item_switch_name.getText().equals(fridgeFunctionDomain.func_name)){
							// One-page rows are skipped because addOnePageView leaves
							// item_switch_status unset, and updateSwitchView writes to that view.
							if(!TextUtils.equals(fridgeFunctionDomain.type, FridgeFunctionDomain.TYPE_ONEPAGE)){								
								updateSwitchView(switchViewHolder,fridgeFunctionDomain);
							}
							break;
						}
						
					}
				}
				for (SelectViewHolder selectViewHolder : selectViewList) {
					for (FridgeFunctionDomain fridgeFunctionDomain : select_list) {
						if(selectViewHolder.cs_name.getText().equals(fridgeFunctionDomain.func_name)){
							updateSelectView(selectViewHolder,fridgeFunctionDomain);
							break;
						}
					}
				}
				
			}
		}
	}

	/**
	 * 添加选择类型的View
	 * 
	 * @param domain
	 */
	private SelectViewHolder addSelectView(final FridgeFunctionDomain domain) {
		// size is the number of steps between the first and last option. An enumeration with 4
		// options gives 3, and a sequence with min 2 and max 8 gives 6. Bars with fewer than 10
		// steps get ten progress units per step, so 3 steps give max 30 and option k sits at
		// progress 10·k.
		final SelectViewHolder holder = new SelectViewHolder();
		List<FridgeFunctionDomain> adaointerList = null;
		View itemView = inflater.inflate(R.layout.item_fridge_control, null);
		holder.cs_name = (TextView) itemView.findViewById(R.id.cs_name);
		holder.cs_info_current = (TextView) itemView.findViewById(R.id.cs_info_current);
		holder.cs_info_set_layout = (LinearLayout) itemView.findViewById(R.id.cs_info_set_layout);
		holder.cs_info_setting = (TextView) itemView.findViewById(R.id.cs_info_setting);
		holder.cs_seekbar = (SeekBar) itemView.findViewById(R.id.cs_seekbar);
		holder.cs_seekbarview = itemView.findViewById(R.id.cs_seekbarview);
		holder.cs_value_min = (TextView) itemView.findViewById(R.id.cs_value_min);
		holder.cs_value_max = (TextView) itemView.findViewById(R.id.cs_value_max);
		int size = 0;
		// Normalizes func_param_value and func_param_time_value before they are shown below.
		changeFirdgeDomain(domain);
		if(TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {//枚举型
			adaointerList = getSelectAdaoterData(domain);
			if (adaointerList != null && !adaointerList.isEmpty()) {
				size = adaointerList.size() - 1;
				holder.cs_value_min.setText(adaointerList.get(0).func_param_value);
				holder.cs_value_max.setText(adaointerList.get(adaointerList.size() - 1).func_param_value);
			}
		}else if(TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)){//序列型
			try{
				// A non-numeric min or max leaves size at 0, which gives a bar with max 0.
				size = Integer.valueOf(domain.max).intValue() - Integer.valueOf(domain.min).intValue();
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
			holder.cs_value_min.setText(domain.min);
			holder.cs_value_max.setText(domain.max);
		}
		//如果模式小于10个，则放大一下
		int max = size;
		if (size < 10) {
			max = size * 10;
		}
		
		holder.cs_seekbar.setMax(max);
		// value_size keeps the unscaled step count; updateSeekBar divides by it and compares it
		// with 10 to decide whether progress is scaled.
		holder.value_size = size;
		LogUtil.e(TAG, "setMax(size):" + max);
		holder.cs_name.setText(domain.func_name);
		try {
			// A numeric value is shown with a degree sign, e.g. "4" becomes "4°"; any other
			// non-empty text is shown unchanged, and an empty or null value shows "-".
			holder.cs_info_current.setText(Integer.parseInt(domain.func_param_time_value) + "°");
		} catch (NumberFormatException e) {
			holder.cs_info_current.setText(TextUtils.isEmpty(domain.func_param_time_value) ? "-" : domain.func_param_time_value);
		}
		try {
			holder.cs_info_setting.setText(Integer.parseInt(domain.func_param_value) + "°");
		} catch (NumberFormatException e) {
			holder.cs_info_setting.setText(TextUtils.isEmpty(domain.func_param_value) ?	"-" : domain.func_param_value);
		}
		// The overlay is visible only while isSeekBarEnable has locked the bar. Tapping it names
		// the mode to open or close, read from currnetModel and currentModelValue, or shows a
		// generic message when no mode was recorded.
		holder.cs_seekbarview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!TextUtils.isEmpty(holder.currnetModel)) {
					if ("OFF".equals(holder.currentModelValue)) {
						ShowToast.showToast(getString(R.string.Please_open_the)+ " \"" + holder.currnetModel + "\"", mContext);
					} else {
						ShowToast.showToast(getString(R.string.Please_close) + " \"" + holder.currnetModel + "\"", mContext);
					}
				} else {
					ShowToast.showToast("当前模式下不可控制", mContext);
				}

			}
		});
		final int tem_value = size;
		final List<FridgeFunctionDomain> itemDomainList = adaointerList;
		// startProgress and last_func_param_value are captured when a drag starts, so the stop
		// handler can skip sending when nothing effectively changed.
		holder.cs_seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			int startProgress = 0;
			int currentPro =0;
			String last_func_param_value = "";
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				LogUtil.e(TAG, "onStopTrackingTouch stop:" + seekBar.getProgress());
				// Example on a 3-step bar with max 30: a drag from 20 to 24 changes progress, but
				// onProgressChanged still maps 24 to option 2. func_param_value therefore equals
				// the value saved at touch start, and nothing is sent.
				if(startProgress == seekBar.getProgress()){
					LogUtil.e(TAG, "进度没有变化，不处理");
				}else if(domain.func_param_value!=null&&domain.func_param_value.equals(last_func_param_value)){
					LogUtil.e(TAG, "档位没有变化，不处理");
				}else{
					// Snaps a scaled bar down to the step the value was taken from, e.g. 27
					// becomes 20; setProgress fires onProgressChanged again, which recomputes the
					// same value and label.
					if(tem_value <10){
						if(currentPro%10 !=0){
							seekBar.setProgress(currentPro/10*10);
						}
					}
					// domain.func_param_value already holds the new value from onProgressChanged,
					// and sendCtntrolComond reads it from there; the network and readiness checks
					// below return before any command is sent.
					holder.cs_seekbar.setEnabled(true);
					LogUtil.d(TAG, "576cs_seekbar.setEnabled(true);");
					if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){
						holder.cs_seekbarview.setVisibility(View.GONE);
					}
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
					sendCtntrolComond(domain);
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// isSeekBarEnable with firstON true may disable the bar, show the overlay and
				// toast which mode blocks the change.
				startProgress = seekBar.getProgress();
				last_func_param_value = domain.func_param_value;
				LogUtil.e(TAG, "onStartTrackingTouch startProgress："+startProgress+"--seekBar.getProgress:"+seekBar.getProgress());
				isSeekBarEnable(holder,true,domain);
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean arg2) {
				LogUtil.e(TAG, "progress:" + progress);
				// Stored so the stop handler knows where the thumb was released.
				this.currentPro =  progress;
				final LinearLayout.LayoutParams paramsStrength = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
						ViewUtils.dip2px(mContext, 30)); // 控制名字的Layout
				// The setting label follows the thumb: left-aligned in the left half,
				// right-aligned in the right half. Example with a 600-pixel bar, max 30 and
				// progress 10: leftMargin = 10·600/30 + dip(30) − labelWidth/2 = 200 + dip(30) −
				// labelWidth/2.
				if(progress < (tem_value<10 ? tem_value*10:tem_value)/2) {
					// 设置左对齐
					holder.cs_info_set_layout.setGravity(Gravity.LEFT);

					if (progress == 0) {
						paramsStrength.leftMargin = 0;
					} else {
						paramsStrength.leftMargin = progress * seekBar.getWidth() / (tem_value<10 ? tem_value*10:tem_value)
								+ ViewUtils.dip2px(ControlActivityForOther.this,30) - holder.cs_info_setting.getWidth() / 2;
					}
				} else {
					// 设置右对齐
					holder.cs_info_set_layout.setGravity(Gravity.RIGHT);
					// At the far right end the margin is 0. Otherwise rightMargin uses the
					// distance to the end: progress 25 of 30 on 600 pixels gives 5·600/30 = 100,
					// plus dip(30), minus half the label width.
					if (progress == (tem_value<10 ? tem_value*10:tem_value)) {
						paramsStrength.rightMargin = 0;
					} else {
						int size = (tem_value<10 ? tem_value*10:tem_value);
						paramsStrength.rightMargin = ((size - progress) * seekBar.getWidth())
								/ size + ViewUtils.dip2px(ControlActivityForOther.this,30)
								- holder.cs_info_setting.getWidth() / 2;
					}
				}
				holder.cs_info_setting.setLayoutParams(paramsStrength);
				holder.cs_info_setting.setPadding(ViewUtils.dip2px(mContext, 10),0,ViewUtils.dip2px(mContext, 10),ViewUtils.dip2px(mContext, 5));
				// On a scaled bar, integer division turns progress back into a step index, e.g. 27
				// becomes 2. An enumeration then takes option 2 from itemDomainList, and a
				// sequence shows min + 2.
				if(tem_value < 10){//档位
					progress = progress/10;
					if(TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {//枚举型

						FridgeFunctionDomain selectupdateDomain = itemDomainList.get(progress);
						String func_param_value = selectupdateDomain.func_param_value;
						try {
							holder.cs_info_setting.setText(Integer.parseInt(func_param_value) + "°");
						} catch (NumberFormatException e) {
							holder.cs_info_setting.setText(func_param_value);
						}
						domain.func_param_value = String.valueOf(func_param_value);
					}else if(TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)){//序列型
						int value = progress + Integer.valueOf(domain.min).intValue();
						holder.cs_info_setting.setText(String.valueOf(value) + "°");
						domain.func_param_value = String.valueOf(value);
					}
				}else{// 档位
					if(TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)){//枚举型
						FridgeFunctionDomain selectupdateDomain = itemDomainList.get(progress);
						String func_param_value = selectupdateDomain.func_param_value;
						try {
							holder.cs_info_setting.setText(Integer.parseInt(func_param_value) + "°");
						} catch (NumberFormatException e) {
							holder.cs_info_setting.setText(func_param_value);
						}
						domain.func_param_value = String.valueOf(func_param_value);
					}else if(TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)){//序列型
						int value = Integer.valueOf(domain.min).intValue() + progress;
						holder.cs_info_setting.setText(String.valueOf(value) + "°");
						domain.func_param_value = String.valueOf(value);
					}
				}

			}

		});
		control_list_layout.addView(itemView);
		return holder;
	}

	/**
	 * 根据返回值来确定进度条是否可操作
	 * 进度条是可操作，holder.cs_seekbar.setEnabled(true);
	 * firstON 手指按下seekbar时为true，刷新进度条时为false
	 */
	private void isSeekBarEnable(SelectViewHolder holder,boolean firstON,FridgeFunctionDomain domain) {
		// Decides whether a slider may be moved. relationFunction2 returns the modes that block
		// this function; when it returns a map, the bar is disabled, the overlay is shown, and the
		// holder records the blocking mode and its state. With firstON true the loop stops at the
		// first entry and toasts it; with firstON false it runs through every entry, so the holder
		// keeps the last one.
		Map<String, String> showMap = ControlManageActivityUtil.relationFunction2(domain, mContext,switchStatusMap, show_name_map);
		LogUtil.e(TAG, "holder.cs_name:"+holder.cs_name.getText().toString()+"--switchStatusMap-- " + switchStatusMap + "\n relationMap-- "+ showMap);
		if (showMap != null) {
			Iterator<Map.Entry<String, String>> iterator = showMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Map.Entry<String, String> entry = iterator.next();
				holder.currnetModel = entry.getKey();
				holder.currentModelValue = entry.getValue();
				holder.cs_seekbar.setEnabled(false);
				if(holder.cs_seekbarview.getVisibility() == View.GONE){
					holder.cs_seekbarview.setVisibility(View.VISIBLE);
				}
				if(firstON){
					if ("OFF".equals(entry.getValue())) {
						ShowToast.showToast(getString(R.string.Please_open_the)+ " \""+ entry.getKey() + "\" ", mContext);
					} else {
						ShowToast.showToast(getString(R.string.Please_close) + " \""+ entry.getKey() + "\" ", mContext);
					}
					break;
				}
			}
		} else {
			// With no blocking map, only "变温" is checked further. Value 65278, an empty or missing
			// attribute 201019, or no device or attribute map all leave the bar enabled; any other
			// value locks it with the recorded mode "智能冰鲜房".
			if("变温".equals(domain.func_name)){
				if(mDevice!=null&&mDevice.getAttributeMap()!=null){
					uSDKDeviceAttribute attribute = mDevice.getAttributeMap().get("201019");
					if(attribute!=null&&!TextUtils.isEmpty(attribute.getAttrvalue())){
						LogUtil.e(TAG, "智能冰鲜房状态："+attribute.getAttrvalue());
						if("65278".equals(attribute.getAttrvalue())){
							holder.cs_seekbar.setEnabled(true);
							holder.currnetModel = null;
							if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){
								holder.cs_seekbarview.setVisibility(View.GONE);
							}
						}else{
							holder.cs_seekbar.setEnabled(false);
							holder.currnetModel = "智能冰鲜房";
							if(holder.cs_seekbarview.getVisibility() == View.GONE){
								holder.cs_seekbarview.setVisibility(View.VISIBLE);
							}
						}
					}else{
						holder.cs_seekbar.setEnabled(true);
						holder.currnetModel = null;
						if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){
							holder.cs_seekbarview.setVisibility(View.GONE);
						}
					}
				}else{
					holder.cs_seekbar.setEnabled(true);
					holder.currnetModel = null;
					if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){
						holder.cs_seekbarview.setVisibility(View.GONE);
					}
				}
			}else{
				holder.cs_seekbar.setEnabled(true);
				holder.currnetModel = null;
				if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){
					holder.cs_seekbarview.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * 更新进度条
	 * 
	 * @param domain
	 * @param adaointerList
	 * @param holder
	 */
	private void updateSeekBar(FridgeFunctionDomain domain, List<FridgeFunctionDomain> adaointerList,SelectViewHolder holder) {
		// Moves the thumb and setting label to the function's current value, then re-evaluates the
		// lock. An enumeration searches adaointerList for func_param_value, while a sequence uses
		// the offset from min. Label margins use the same proportional formula as
		// onProgressChanged, but with value_size as the divisor.
		final LinearLayout.LayoutParams paramsStrength = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				ViewUtils.dip2px(mContext, 30));
		int pos =0;
		LogUtil.d(TAG, "更新模式："+holder.cs_name.getText().toString()+"--开始更新进度条值："+domain.func_param_value);

		if(TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)){//枚举
			paramsStrength.leftMargin =0;
			boolean isUnkown = true;
			for (int i = 0; i < adaointerList.size(); i++) {
				LogUtil.d(TAG, "domain.func_param_value:"+domain.func_param_value+"--itemDomainList.get(i).func_param_value:--"+i+"--"+adaointerList.get(i).func_param_value);
				// Example with 5 options, value_size 4 and a match at index 3. Since 3 is not
				// below 5/2 = 2, the label is right-aligned with rightMargin = width·(5−1−3)/4 +
				// dip(30) − labelWidth/2, and progress is set to 30 because value_size is below
				// 10.
				if (domain.func_param_value.equals(adaointerList.get(i).func_param_value)) {
					isUnkown = false;
					if (i < adaointerList.size() / 2) {
						// 设置左对齐
						holder.cs_info_set_layout.setGravity(Gravity.LEFT);
						LogUtil.e(TAG, "设置居左");
						if (i == 0) {
							paramsStrength.leftMargin = 0;
						} else {
							paramsStrength.leftMargin = holder.cs_seekbar.getWidth() * i 
									/ holder.value_size + ViewUtils.dip2px(ControlActivityForOther.this,30)
									- holder.cs_info_setting.getWidth() / 2;
							LogUtil.e(TAG, "i:"+i+"--holder.value_size:"+holder.value_size+"--holder.cs_info_setting.getWidth():"+holder.cs_info_setting.getWidth());
						}
						LogUtil.d(TAG, "paramsStrength.leftMargin："+ paramsStrength.leftMargin);
					} else {
						LogUtil.e(TAG, "设置居右");
						// 设置右对齐
						holder.cs_info_set_layout.setGravity(Gravity.RIGHT);
						if (i == adaointerList.size() - 1) {
							paramsStrength.rightMargin = 0;
							LogUtil.d(TAG, "按比例设置间距--最后一个:"+paramsStrength.rightMargin+"domain.func_param_value:"+domain.func_param_value);
						} else {
							paramsStrength.rightMargin = holder.cs_seekbar
									.getWidth()
									* (adaointerList.size() - 1 - i)
									/ holder.value_size
									+ ViewUtils.dip2px(ControlActivityForOther.this,30)
									- holder.cs_info_setting.getWidth() / 2;
							LogUtil.d(TAG, "按比例设置间距:"+ paramsStrength.rightMargin+"domain.func_param_value:"+domain.func_param_value);
						}
					}
					pos = i;
					holder.cs_seekbar.setProgress(holder.value_size<10 ? pos*10 : pos);
					break;
				}
			}
			// A value not found among the options leaves the thumb where it was and the label
			// margin at 0.
			if (isUnkown) {
				LogUtil.e(TAG, "未在枚举列表中找到对应的模式："+domain.func_param_value);
			}
		}else if(TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)){//序列
			int setValue =0;
			try{
				// A non-numeric value or min leaves setValue at 0, which puts the thumb at the
				// start.
				setValue = Integer.valueOf(domain.func_param_value).intValue() - Integer.valueOf(domain.min).intValue();
			}catch(NumberFormatException e){
				e.printStackTrace();
			}
			holder.cs_seekbar.setProgress(holder.value_size<10 ? setValue*10 : setValue);
			LogUtil.d(TAG, "cs_seekbar.getWidth():" + holder.cs_seekbar.getWidth()+"--setValue:"+setValue);
			// Example with min 2, max 8 and step 1: adaointerList has 7 entries and value_size is
			// 6. Value 5 gives setValue 3, which is ≤ 3, so the label is left-aligned with
			// leftMargin = 3·width/6 + dip(30) − labelWidth/2, and progress is 30.
			if(setValue <= adaointerList.size()/2){
				// 设置左对齐
				holder.cs_info_set_layout.setGravity(Gravity.LEFT);
				// The product is 0 when the value sits at min or the bar has not been laid out
				// yet; the margin is then 0 rather than a negative half-label offset.
				if (holder.cs_seekbar.getWidth() * setValue == 0) {
					paramsStrength.leftMargin = 0;
				} else {
					paramsStrength.leftMargin = (setValue * holder.cs_seekbar.getWidth())
							/ holder.value_size + ViewUtils.dip2px(ControlActivityForOther.this,30) 
							- holder.cs_info_setting.getWidth() / 2;
				}
			}else{
				// 设置右对齐
				holder.cs_info_set_layout.setGravity(Gravity.RIGHT);
				if (setValue == adaointerList.size() - 1) {
					paramsStrength.rightMargin = 0;
				} else {
					paramsStrength.rightMargin = ((holder.value_size - setValue)
							* holder.cs_seekbar.getWidth())
							/ holder.value_size
							+ ViewUtils.dip2px(ControlActivityForOther.this,30)
							- holder.cs_info_setting.getWidth() / 2;
				}
			}
			LogUtil.d(TAG, "paramsStrength.leftMargin:"+ paramsStrength.leftMargin);
		}
		holder.cs_info_setting.setLayoutParams(paramsStrength);
		//每次更新进度条都要根据模式值动态的改变 
		isSeekBarEnable(holder,false,domain);
	}

	/**
	 * 更新选择类型的View
	 * 
	 * @param domain
	 */
	private void updateSelectView(SelectViewHolder holder,FridgeFunctionDomain domain) {
		// Refresh counterpart of addSelectView: normalizes the function, rewrites the current and
		// setting texts with the same formatting, then repositions the slider. Normalizing here
		// matters because initDeviceInfo may have just written a raw attribute value.
		LogUtil.e(TAG, "updateSelectView()");
		changeFirdgeDomain(domain);
		try {
			holder.cs_info_current.setText(Integer.parseInt(domain.func_param_time_value)+"°");
		} catch (NumberFormatException e) {
			holder.cs_info_current.setText(TextUtils.isEmpty(domain.func_param_time_value)?"-":domain.func_param_time_value);
		}
		try {
			holder.cs_info_setting.setText(Integer.parseInt(domain.func_param_value)+"°");
		} catch (NumberFormatException e) {
			holder.cs_info_setting.setText(TextUtils.isEmpty(domain.func_param_value)?"-":domain.func_param_value);
		}
		updateSeekBar(domain,getSelectAdaoterData(domain), holder);
	}

	/**
	 * 更新开关类型的View
	 * 
	 * @param domain
	 */
	private void updateSwitchView(SwitchViewHolder holder,FridgeFunctionDomain domain) {
		// 更改显示的公式
		String showNameString = show_name_map.get(domain.func_name); // 针对奥维埃更改显示
		// The label comes from show_name_map when it has an entry for the function, otherwise from
		// the function name itself.
		if (!TextUtils.isEmpty(showNameString)) {
			holder.item_switch_name.setText(showNameString);
		} else {
			holder.item_switch_name.setText(domain.func_name);
		}

		boolean isOpen = false;
		// Only a non-empty value updates switchStatusMap: "ON" opens the switch and anything else
		// closes it, while an empty value keeps whatever the map already held.
		if (!TextUtils.isEmpty(domain.func_param_value)) {
			if (domain.func_param_value.equals("ON")) {
				isOpen = true;
				switchStatusMap.put(domain.func_name, "ON");
			} else {
				switchStatusMap.put(domain.func_name, "OFF");
			}
		}
		// The temperature and humidity display functions are always treated as on, so they show
		// their reading instead of a switch state; a null reading shows "--".
		if (domain.func_name.equals(getString(R.string.show_wd)) || domain.func_name.equals(getString(R.string.show_sd))) {
			isOpen = true;
			switchStatusMap.put(domain.func_name, "ON");
		}

		if (isOpen) {
			if (domain.func_name.equals(getString(R.string.show_wd))) {
				LogUtil.e(TAG, "更新显示环境温度"+domain.func_param_value);
				holder.item_switch_status.setText(domain.func_param_value==null?"--":domain.func_param_value + "°");
			} else if (domain.func_name.equals(getString(R.string.show_sd))) {
				LogUtil.e(TAG, "更新显示环境湿度"+domain.func_param_value);
				holder.item_switch_status.setText(domain.func_param_value==null?"--":domain.func_param_value + "% ");
			}else{
				// Other switches show "开" or "关" with the matching icon through showSwtich.
				showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
			}
		}else{
			showSwtich(holder.item_switch_status,holder.item_switch_btn,false);
		}
	}

	/**
	 * 改变model里的参数,枚举型传value，序列型，传key
	 * 
	 * @param domain
	 */
	private void changeFirdgeDomain(FridgeFunctionDomain domain) {
		// For an enumeration, each comma-separated option is renamed for the device type and
		// compared with the current value through nameEquals; on a match, the value is replaced by
		// that option's display text. If nothing matches and the value is not an integer, it falls
		// back to the first option. An empty value breaks out after renaming only the first
		// option, fails parseInt, and so becomes that first option.
		if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
			String[] strs = domain.item_list.split(",");
			if (strs.length > 0) {
				boolean isUnkownValue = true;
				for (int i = 0; i < strs.length; i++) {
					LogUtil.d(TAG, "domain.func_param_value = "+domain.func_param_value);
					strs[i] = ControlManageActivityUtil.changeName(serverDevice.getType().typeIdentifier, strs[i], ControlActivityForOther.this);
					if(TextUtils.isEmpty(domain.func_param_value)) break;//冰箱模式无返回值的，默认返回第一模式
					LogUtil.d(TAG, "strs[i]= "+strs[i]+" domain.func_param_value="+domain.func_param_value);
					if (FridgeControlDataAdapter.getInstance(ControlActivityForOther.this, serverDevice.getType().typeIdentifier).nameEquals(
							strs[i], domain.func_param_value)) {
						isUnkownValue = false;
						domain.func_param_value = strs[i];
						break;
					}
				}
				
				// 未匹配到的值为数字时保留，否则取第一个选项
				if (isUnkownValue) {
					try {
						LogUtil.d(TAG, "isUnkownValue");
						Integer.parseInt(domain.func_param_value);
					} catch (Exception e) {
						domain.func_param_value = strs[0];
						LogUtil.d(TAG, "isUnkownValue catch strs[0]="+strs[0]);
					}
				}

				// The current reading defaults to the setting when it is empty or not an integer,
				// e.g. setting "3" with reading "" gives reading "3"; changeShowNameToOF then
				// adjusts it for the device type.
				if (TextUtils.isEmpty(domain.func_param_time_value)) {
					domain.func_param_time_value = domain.func_param_value;
				}
				try {
					Integer.parseInt(domain.func_param_time_value);
				} catch (Exception e) {
					domain.func_param_time_value = domain.func_param_value;
				}
			}
			domain.func_param_time_value = ControlManageActivityUtil
					.changeShowNameToOF(serverDevice.getType().typeIdentifier, domain.func_param_value, domain.func_param_time_value,ControlActivityForOther.this);
			Log.i("show", "domain = " + domain.toString());
		}else if(domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)){
			// For a sequence, an empty setting becomes min, and the reading falls back to the
			// setting in the same way as for enumerations.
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
		}
	}

	private void sendCtntrolComond(FridgeFunctionDomain domain) {
		
		// Turns the slider's new value into a command. The function name maps to a command name,
		// the variable-temperature function uses 20100W for the two listed device types and 20100V
		// for all others, and getColdCommand builds the payload from name and value. A null
		// payload or name sends nothing, and only enumeration and sequence functions are sent.
		String commandFunction_name = mControlData.getColdCommandName(domain.func_name);
		if(mContext.getString(R.string.variable_temperature).equals(domain.func_name)){
			if("111c120024000810010100618002454100000000000061800246000000000000".equals(serverDevice.getType().typeIdentifier)
			|| "111c120024000810010100618002454300000000000061800246000000000000".equals(serverDevice.getType().typeIdentifier)
			){
				commandFunction_name = "20100W";
			} else {			
				commandFunction_name = "20100V";
			}
		}
		String commandHex = mControlData.getColdCommand(commandFunction_name, domain.func_param_value);
		if (commandHex == null || commandFunction_name == null) {
			return;
		}
		if(TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)){//枚举
			sendCommand(mDevice, commandFunction_name, commandHex);
		}else if(TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)){
			sendCommand(mDevice, commandFunction_name, commandHex);
		}
		// A payload of 301000 on 201002, or on 20100V/20100W, also toasts that the corresponding
		// compartment was closed.
		if("301000".equals(commandHex)){
			if("201002".equals(commandFunction_name)){
				Toast.makeText(mContext, mContext.getString(R.string.The_refrigerating_chamber_closed), Toast.LENGTH_SHORT).show();
			}else if("20100V".equals(commandFunction_name)||"20100W".equals(commandFunction_name)){
				Toast.makeText(mContext, mContext.getString(R.string.Variable_greenhouse_closed), Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * 添加单页跳转项，点击进入杀菌模式页面
	 * 
	 * @param domain
	 */
	private SwitchViewHolder addOnePageView(final FridgeFunctionDomain domain){
		// A row with no switch state: tapping it logs an analytics event and opens
		// BactericidalModeActivty with the MAC and the function object, stored under the
		// TYPE_ONEPAGE key. Its holder has no status view, which is why addDynView never refreshes
		// it.
		final SwitchViewHolder holder = new SwitchViewHolder();
		View view = inflater.inflate(R.layout.item_fridge_onepage,null);
		holder.item_switch_name = ((TextView) view.findViewById(R.id.item_onepage_name));
		holder.item_switch_btn = ((ImageView) view.findViewById(R.id.item_onepage_check));
		holder.item_switch_name.setText(domain.func_name);
		holder.item_switch_btn.setImageDrawable(null);
		view.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v){
				ClickEffectiveUtils.onEvent(ControlActivityForOther.this,"1005008000");						
				Intent intent = new Intent();
				intent.setClass(ControlActivityForOther.this, BactericidalModeActivty.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable(FridgeFunctionDomain.TYPE_ONEPAGE, domain);
				bundle.putString("mac", deviceMac);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		control_switch_layout.addView(view);
		return holder;
	}

	/**
	 * Environment rows reuse the one-page layout but show a temperature with "°" or a humidity
	 * with "%" in the status text; they have no button and no click handler.
	 */
	private SwitchViewHolder addEnvironmentView(final FridgeFunctionDomain domain){
		final SwitchViewHolder holder = new SwitchViewHolder();
		View view = inflater.inflate(R.layout.item_fridge_onepage,null);
		holder.item_switch_name = ((TextView) view.findViewById(R.id.item_onepage_name));
		holder.item_switch_status = ((TextView) view.findViewById(R.id.item_switch_status));
		holder.item_switch_status.setVisibility(View.VISIBLE);
		holder.item_switch_name.setText(domain.func_name);
		if (domain.func_name.equals(getString(R.string.show_wd))) {
			LogUtil.e(TAG, "显示环境温度"+domain.func_param_value);
			holder.item_switch_status.setText(domain.func_param_value==null?"--":domain.func_param_value + "°");
		}
		if (domain.func_name.equals(getString(R.string.show_sd))) {
			LogUtil.e(TAG, "显示环境湿度"+domain.func_param_value);
			holder.item_switch_status.setText(domain.func_param_value==null?"--":domain.func_param_value + "% ");
		}
		control_switch_layout.addView(view);
		return holder;
	}
	
	/**
	 * On tap, after the network and readiness checks, the current state is read back from the
	 * status text. Anything other than "关" counts as on, so the tap turns the switch off; "关"
	 * means the tap turns it on. If relationFunction3 returns a blocking mode, only a dialog
	 * naming that mode is shown. Otherwise the command is sent, and func_param_value and the view
	 * flip at once, without waiting for the device.
	 */
	private SwitchViewHolder addSwitchView(final FridgeFunctionDomain domain) {
		final SwitchViewHolder holder = new SwitchViewHolder();
		View view = inflater.inflate(R.layout.item_fridge_switch, null);
		holder.item_switch_name = ((TextView) view.findViewById(R.id.item_switch_name));
		holder.item_switch_status = ((TextView) view.findViewById(R.id.item_switch_status));
		holder.item_switch_btn = ((ImageView) view.findViewById(R.id.item_switch_btn));
		holder.item_switch_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!NetUtil.isNetworkOk(mContext)) {
					Toast.makeText(mContext,mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator),Toast.LENGTH_SHORT).show();
					return;
				} 
				if (!isFridgeCanControl()) {
					Toast.makeText(mContext,mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator),Toast.LENGTH_SHORT).show();
					return;
				}
				ControlCommand command = mControlData
						.getControlCommand(domain.func_name);
				// The "节能" function on one device type uses the command stored under "特殊型号节能"
				// instead of its own.
				if(domain.func_name.equalsIgnoreCase("节能")
						&&"111c120024000810010200618003650000000000000061800361410000010000".equalsIgnoreCase(serverDevice.getType().typeIdentifier)){
					command = mControlData.getControlCommand("特殊型号节能");
				}
				LogUtil.d(TAG, "domain.func_name= "+domain.func_name);
				if (command==null ) {
					ShowToast.showToast("指令异常！", mContext);
				} else {
					boolean isOpen = true;
					if("关".equals(holder.item_switch_status.getText().toString())){
						isOpen = false;
					}
					if (isOpen) {
						Map<String, String> relationMap = ControlManageActivityUtil.relationFunction3(domain, isOpen, ControlActivityForOther.this,switchStatusMap,isMutativeClose,isColdClose,serverDevice.getType().typeIdentifier);
						if (relationMap != null) {
							Iterator<Map.Entry<String, String>>	iterator = relationMap.entrySet().iterator();
							while (iterator.hasNext()) {
								Map.Entry<String, String> entry = iterator.next();
								if ("OFF".equals(entry.getValue())) {
									DialogHelper.getSingleButtonDialogWithText(
											ControlActivityForOther.this,getString(R.string.Please_open_the)+" \""+ entry.getKey() + "\" ",null, getString(R.string.dialog_sure)).show();
								} else {
									DialogHelper.getSingleButtonDialogWithText(
											ControlActivityForOther.this,getString(R.string.Please_close) +" \""+ entry.getKey() + "\" ",null, getString(R.string.dialog_sure)).show();
								}
								break;
							}
						} else {
							// Turning off the refrigerating chamber, big_ref, variable greenhouse
							// or holiday functions first asks for confirmation, using the label
							// from show_name_map when it has one; other switches turn off
							// immediately.
							if(mContext.getString(R.string.refrigerating_chamber).equals(domain.func_name)||
									mContext.getString(R.string.big_ref).equals(domain.func_name)||
									mContext.getString(R.string.variable_greenhouse).equals(domain.func_name)||mContext.getString(R.string.the_holiday).equals(domain.func_name)){
								String showNameString = show_name_map.get(domain.func_name); // 针对埃维拉冰箱更改显示功能名称
								String name;
								if (!TextUtils.isEmpty(showNameString)) {
									name = showNameString;
								}else{
									name = domain.func_name;
								}
								String promptItem = ControlActivityForOther.this.getString(R.string.OK_to_close)+" \""+name+"\" ?";
								final String command_str = command.turnOff();
								DialogHelper.getControlDialogWithText(
										ControlActivityForOther.this,promptItem,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												domain.func_param_value = "OFF";
												sendCommand(mDevice,command_str,command_str);
												showSwtich(holder.item_switch_status,holder.item_switch_btn,false);
												
											}
										}, null, mContext.getString(R.string.yes),mContext.getString(R.string.no)).show();
							}else{
								domain.func_param_value = "OFF";
								sendCommand(mDevice, command.turnOff(), command.turnOff());
								showSwtich(holder.item_switch_status,holder.item_switch_btn,false);								
							}
						}
					} else {
						Map<String, String> relationMap = ControlManageActivityUtil
								.relationFunction3(domain, isOpen, ControlActivityForOther.this,switchStatusMap,isMutativeClose,isColdClose,serverDevice.getType().typeIdentifier);
						if (relationMap != null) {
							Iterator<Map.Entry<String, String>> iterator = relationMap.entrySet().iterator();
							while (iterator.hasNext()) {
								Map.Entry<String, String> entry = iterator.next();
								if ("OFF".equals(entry.getValue())) {
									DialogHelper.getSingleButtonDialogWithText(ControlActivityForOther.this,
											getString(R.string.Please_open_the)+ " \""+ entry.getKey() + "\" ",null,getString(R.string.dialog_sure)).show();
								} else {
									DialogHelper.getSingleButtonDialogWithText(ControlActivityForOther.this,
											getString(R.string.Please_close)+ " \""+ entry.getKey() + "\" ",null,getString(R.string.dialog_sure)).show();
								}
								break;
							}
						} else if(domain.func_name.equalsIgnoreCase("速冷")){
							if(mDevice!=null&&mDevice.getAttributeMap()!=null){
								uSDKDeviceAttribute attribute = mDevice.getAttributeMap().get("201019");
								if(attribute!=null&&!TextUtils.isEmpty(attribute.getAttrvalue())){
									LogUtil.e(TAG, "智能冰鲜房状态："+attribute.getAttrvalue());
									if("65278".equals(attribute.getAttrvalue())|| "0".equals(attribute.getAttrvalue())){
										domain.func_param_value = "ON";
										sendCommand(mDevice, command.turnOn(),command.turnOn());
										showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
									}else{
										final String command_str = command.turnOn();
										DialogHelper.getControlDialogWithText(
												ControlActivityForOther.this,"智能冰鲜房开启中。是否关闭智能冰鲜房,开启速冷模式？",
												new View.OnClickListener() {
													@Override
													public void onClick(View v) {
														domain.func_param_value = "ON";
														sendCommand(mDevice, command_str, command_str);
														showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
													}
												}, null,mContext.getString(R.string.yes),mContext.getString(R.string.no)).show();
									}
								}else{
									domain.func_param_value = "ON";
									sendCommand(mDevice, command.turnOn(), command.turnOn());
									showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
								}
							}
						}else{
							// big_ref and holiday functions confirm before turning on; all other
							// switches turn on directly.
							if (mContext.getString(R.string.big_ref).equals(domain.func_name)) {
								String str = mContext.getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
								final String command_str = command.turnOn();
								DialogHelper.getControlDialogWithText(
										ControlActivityForOther.this,str,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												domain.func_param_value = "ON";
												sendCommand(mDevice,command_str,command_str);
												showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
												
										}
									}, null, mContext.getString(R.string.yes),mContext.getString(R.string.no)).show();
							}else if(mContext.getString(R.string.the_holiday).equals(domain.func_name)){
								String str;
								String showNameString = show_name_map.get(domain.func_name); // 针对埃维拉冰箱更改显示
								String str2;
								if (!TextUtils.isEmpty(showNameString)) {
									str2 = showNameString;
								}else{
									str2 = domain.func_name;
								}
								str = getString(R.string.Determination_of_open)+" \""+str2+"\" ?";
								final String command_str = command.turnOn();
								DialogHelper.getControlDialogWithText(
										ControlActivityForOther.this,str,
										new View.OnClickListener() {
											@Override
											public void onClick(View v) {
												domain.func_param_value = "ON";
												sendCommand(mDevice,command_str,command_str);
												showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
												
										}
									}, null, mContext.getString(R.string.yes),mContext.getString(R.string.no)).show();
							}else{
								domain.func_param_value = "ON";
								sendCommand(mDevice, command.turnOn(),command.turnOn());
								showSwtich(holder.item_switch_status,holder.item_switch_btn,true);
							}
						
						}
					}
				}
			}
		});
		// Renders the initial state before the row is added and records the switch in
		// switchStatusMap.
		updateSwitchView(holder, domain);
		control_switch_layout.addView(view);
		return holder;
	}

	/**
	 * The only writer of the "开"/"关" status text; the click handler later reads that text as the
	 * switch's current state, so the two must stay in step.
	 */
	private void showSwtich(TextView status,ImageView btn,boolean isOpen) {
		if (isOpen) {
			status.setText("开");
			btn.setImageResource(R.drawable.right);
		} else {
			status.setText("关");
			btn.setImageResource(R.drawable.left);
		}
	}

	/**
	 * 添加枚举选择项类型的数据如档位，温度设置等
	 * 
	 * @param domain
	 * @return
	 */
	private List<FridgeFunctionDomain> getSelectAdaoterData(
			FridgeFunctionDomain domain) {
		// Returns the ordered option list for a slider. An enumeration splits item_list on commas,
		// with one option renamed for one device type. A sequence counts from min to max by step:
		// min 2, max 8 and step 2 give num 3 and the values 2, 4, 6, 8. Other types return an
		// empty list. A non-numeric max, min or step throws NumberFormatException, and a step of 0
		// throws ArithmeticException.
		List<FridgeFunctionDomain> itemDomainList = new ArrayList<FridgeFunctionDomain>();
		if(domain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION)){
			// item_list里面的内容就是XML里面的枚举选项
			String[] strs = domain.item_list.split(",");
			for (int i = 0; i < strs.length; i++) {
				if(	"101c120024000810010200618001990000000100000000000000000000000001".equals(serverDevice.getType().typeIdentifier)
					&& mContext.getString(R.string.fruits_and_vegetables).equals(strs[i]) ){
					strs[i] = getString(R.string.treasures);
				}
				FridgeFunctionDomain item = new FridgeFunctionDomain(domain.func_name, strs[i],FridgeFunctionDomain.TYPE_ENUMERATION);
				itemDomainList.add(item);
			}
		}else if(domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)){
			int num = (Integer.parseInt(domain.max)-Integer.parseInt(domain.min))
					/Integer.parseInt(domain.step);
			for(int i = 0;i <=num;i++){
				String string = ""+(Integer.parseInt(domain.min)+Integer.parseInt(domain.step)*i);
				FridgeFunctionDomain item = new FridgeFunctionDomain(domain.func_name, string,FridgeFunctionDomain.TYPE_SEQUENCE);
				itemDomainList.add(item);
			}
		}
		return itemDomainList;
	}

	/**
	 * Holds one slider row's views plus the lock state written by isSeekBarEnable.
	 */
	class SelectViewHolder { // 选项模式的viewholder
		TextView cs_name; // 控制名称
		TextView cs_info_current; // 当前值
		LinearLayout cs_info_set_layout; // 设置值
		TextView cs_info_setting; // 设置值
		SeekBar cs_seekbar; // 进度条
		View cs_seekbarview; // 进度条锁定层
		TextView cs_value_min; // 最小的选项
		TextView cs_value_max;// 最大的选项
		int value_size; // 选项有多少对,比如第一个选项就算0,第四个选项就算3,不然不能计算坐标了。
		String currentModelValue; // 当前锁定模式的值
		String currnetModel; // 当前锁定模式
	}

	/**
	 * One-page holders set only the name and button, and environment holders only the name and
	 * status, so the remaining view stays null for those rows.
	 */
	class SwitchViewHolder { // 开关模式的viewholder
		TextView item_switch_name; // 控制名称
		TextView item_switch_status; // 开关状态
		ImageView item_switch_btn; // 开关图标
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Receivers are null when onCreate ended early, so only the registered ones are
		// unregistered.
		if(mReceiver!=null) mContext.unregisterReceiver(mReceiver);
		if(mDeviceReceiver!=null) mContext.unregisterReceiver(mDeviceReceiver);
		if(mDeleteDeviceReceiver!=null) mContext.unregisterReceiver(mDeleteDeviceReceiver);
	}
	
	private void getXML() {
		// Network work runs off the main thread. It asks the server for the description URL for
		// this MAC and type with version "1.0", downloads the response, lets DeviceDomain extract
		// the XML, and parses it into fridgeDescribeDomain. Every failure posts a handler code
		// that closes the progress dialog.
		Thread get_xml_Thread = new Thread() {
			@Override
			public void run() {
				HttpGetXMLUrlDomain xmlUrlHttpResult = Http2Service.getDeviceXml(serverDevice.getMac(), serverDevice.getType().typeIdentifier, "1.0");
				if (xmlUrlHttpResult == null || TextUtils.isEmpty(xmlUrlHttpResult.url)) {
					handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
				} else { 
					LogUtil.d(TAG, "resp httpGetXMLUrlDomain.url"+ xmlUrlHttpResult.url);
					try {
						// 获取xml
						String json = HttpHelper.jsonDataHttpGet(xmlUrlHttpResult.url, null, null);
						if(!TextUtils.isEmpty(json)){
							DeviceDomain deviceDomain = new DeviceDomain(serverDevice, json); // 如果返回值里面有xml则解析
							ByteArrayInputStream in = new ByteArrayInputStream(deviceDomain.xml.getBytes());
							FridgeDescribeParser mdp = new PullFridgeDescribeParser(mContext);
							fridgeDescribeDomain = mdp.parse(in);
							// Nulling selectViewList before posting makes the next addDynView
							// rebuild the rows for the new description; HANDLER_INIT_FRIDGE
							// follows 500 ms later.
							selectViewList = null;
							handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
							handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
						}else{
							handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
						}
					} catch (Exception e) {
						handler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
						e.printStackTrace();
					}
				}
			}
		};
		get_xml_Thread.start();
	}

	/**
	 * Created in a field initializer, so it is bound to the main looper and every code below runs
	 * on the UI thread; messages that arrive after finish() are only logged.
	 */
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if(isFinishing()){
				LogUtil.d(TAG, "Activity is finish");
			}else{				
				switch (msg.what) {
				case HANDLER_UPDATE_FRIDGE:
					LogUtil.i(TAG, "HANDLER_UPDATE_FRIDGE");
					addDynView();
					DialogHelper.cancelRoundDialog();
					break;
				case HANDLER_INIT_FRIDGE:
					// Scrolls back to the top after the rebuild, starts the service, and logs
					// whether the SDK device list contains this MAC.
					scrollView.fullScroll(ScrollView.FOCUS_UP);
					startCoreService();
					test();
					break;
				case HANDLER_XML_PRASE_ERROR:
					DialogHelper.cancelRoundDialog();
					Toast.makeText(mContext, R.string.control_xml_prase_error,Toast.LENGTH_SHORT).show();
					break;
				case HANDLER_XML_GET_ERROR:
					DialogHelper.cancelRoundDialog();
					Toast.makeText(mContext, R.string.error_n5,Toast.LENGTH_SHORT).show();
					break;
				case HANDLER_MSG_COMMOND_RESULT:
					String msgcode = (String) msg.obj;
					// Offline, missing or unready results re-resolve mDevice by MAC and toast that
					// the operation failed; any other code is only logged.
					if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(msgcode)
							|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(msgcode)
							|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(msgcode)) {
						if(!TextUtils.isEmpty(deviceMac)){							
							mDevice= uSDKDeviceManager.getSingleInstance().getDeviceByMac(deviceMac);
						}
						Toast.makeText(mContext,getString(R.string.The_operation_failed),Toast.LENGTH_SHORT).show();
	
					} else if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(msgcode)
							|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(msgcode)
							|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(msgcode)) {
						Toast.makeText(mContext,getString(R.string.The_operation_failed),Toast.LENGTH_SHORT).show();
					}
					LogUtil.d(TAG, "HANDLER_MSG_COMMOND_RESULT = " + msgcode);
					break;
					
				case HANDLER_GET_USER_DEVICE_ERROR:
					DialogHelper.cancelRoundDialog();
					// Replaces any error dialog already showing with one that offers to bind a
					// device or to retry the whole getDevice chain.
					clearDialog();
					if(errorAlertDialog!=null && errorAlertDialog.isShowing()){
						errorAlertDialog.dismiss();
					}
					errorAlertDialog = null;
					errorAlertDialog = DialogHelper.getControlDialogWithText(mContext, mContext.getString(R.string.Without_access_to_the_binding_equipment),new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(mContext,BindingWelcomActivity2.class);
							startActivity(intent);
						}
					}, new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							getDevice();
						}
					},getString(R.string.binding_title_name),getString(R.string.Try_again));
					errorAlertDialog.show();
					break;
				case UNBIND_SUCCESS:
					// Unbinding deletes the stored device record keyed by the user's real name and
					// sets the security flag to "1" before the screen closes.
					CommDBDAO.getInstance(mContext).deleteDevice(UserLoginConstant.getRealName());
					ShowToast.showToast("解绑成功", mContext);
					SharedPreferencesUtils.getInstance(mContext).setSecurityUbd("1");
					finish();
					break;
					
				case UNBIND_FAILED:
					ShowToast.showToast("解绑失败", mContext);
					break;
				case GET_SERVER_DEVICE_SUCCESS:
					// The only path into getXML, so serverDevice is always set before a
					// description is fetched.
					getXML(); // 则获取设备控制xml
					break;

				default:
					break;
				}
			}
		}
	};

	/**
	 * Copies one attribute map into the function list. Each attribute name is translated through
	 * mControlData, falling back to the raw name, and its value is translated the same way.
	 * Display-temperature attributes keep their raw value and set filtername, which routes them
	 * into the current reading, func_param_time_value, of the matching function. Other values go
	 * into func_param_value of the function whose name matches. A null or empty map or a missing
	 * description does nothing; otherwise one UPDATE message refreshes the rows.
	 */
	@Override
	public void initDeviceInfo(Map<String, uSDKDeviceAttribute> map,String mac) {
		LogUtil.d(TAG, "------------initDeviceInfo-------");
		if (map != null && map.size() > 0) {
			if (fridgeDescribeDomain == null) {
				LogUtil.d(TAG, "------fridgeDescribeDomain == null-------");
			} else {
				@SuppressWarnings("rawtypes")
				Iterator it = map.entrySet().iterator();
				while (it.hasNext()) {
					@SuppressWarnings("rawtypes")
					Map.Entry entry = (Map.Entry) it.next();
					uSDKDeviceAttribute attribute = (uSDKDeviceAttribute) entry.getValue();
					// mControlData 查询到的功能名称，数据不存在时，取attribute.getAttrname()
					String attr_str = mControlData.getDeviceAttrName(attribute.getAttrname());
					// Attributes unknown to mControlData keep their raw name, so they can still
					// match a function named the same way.
					if(attr_str == null){
						attr_str = attribute.getAttrname();
					}
					String value = mControlData.getFridgeAttrValue(attribute.getAttrname(),attribute.getAttrvalue());
					String filtername = "";
					// 监控处理的冷冻，冰箱，冷藏当前温度
					 if (mContext.getString(R.string.refrigerated_display_temperature).equals(attr_str)) {
						 filtername = getString(R.string.refrigerated_display_temperature);
						 value = attribute.getAttrvalue();
					 }
					 if (mContext.getString(R.string.freezing_temperature_display).equals(attr_str)) {
						 filtername = getString(R.string.freezing_temperature_display);
						 value = attribute.getAttrvalue();
					 }
					 
					// Left and right variable-temperature values are mapped with
					// getFridgeMutativeAttrValue; only the left one is also renamed for the device
					// type.
					if (mContext.getString(R.string.left_variable_temperature).equals(
							attr_str)) {
						String str = mControlData.getFridgeMutativeAttrValue(attribute
								.getAttrvalue());
						value = ControlManageActivityUtil.changeName(serverDevice.getType().typeIdentifier, str, mContext);
					}
					if (mContext.getString(R.string.right_variable_temperature).equals(
							attr_str)) {
						value = mControlData.getFridgeMutativeAttrValue(attribute
								.getAttrvalue());
					}
				  if(mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(attr_str)){
					  filtername = mContext.getString(R.string.left_variable_greenhouse_temperature_display);
					  value = attribute.getAttrvalue();
				  }
				  if(mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(attr_str)){
					  filtername = mContext.getString(R.string.right_variable_greenhouse_temperature_display);
					  value = attribute.getAttrvalue();
				  }
				 
				  // Sets isColdClose when the value is 301000, the same pair that
				  // sendCtntrolComond reports as the refrigerating chamber closing; value 3010U1
				  // is also renamed for the device type.
				  if ("201002".equals(attribute.getAttrname())) {
						if ("301000".equals(attribute.getAttrvalue())) {
							isColdClose = true;
						}else{
							isColdClose = false;
							if("3010U1".equals(attribute.getAttrvalue())){
								value = ControlManageActivityUtil.changeName(serverDevice.getType().typeIdentifier, value, mContext);
							}
						}
					}
				  if ("20100V".equals(attribute.getAttrname())) {
						if ("301000".equals(attribute.getAttrvalue())) {
							isMutativeClose = true;
						}else{
							isMutativeClose = false;
						}
					}
				  if ("20100W".equals(attribute.getAttrname())) {
						if ("301000".equals(attribute.getAttrvalue())) {
							isMutativeClose = true;
						}else{
							isMutativeClose = false;
						}
					}

					LogUtil.d(TAG, "MYfridge name ini:" + attr_str+ " value :" + value
							+ " attr :" + attribute.getAttrname()
									+ " attrvalue :" + attribute.getAttrvalue());
					// Attributes 601005 and 601006 bypass translation and keep their raw value.
					if("601005".equals(attribute.getAttrname())||"601006".equals(attribute.getAttrname())){
						value = attribute.getAttrvalue();
					}
					// An attribute whose value cannot be translated is skipped entirely.
					if (value == null) {
						continue;
					} else {
						if (fridgeDescribeDomain.function_list != null) {
							for (int j = 0; j < fridgeDescribeDomain.function_list
									.size(); j++) {
								FridgeFunctionDomain functionDomain = fridgeDescribeDomain.function_list
										.get(j);
								String fridge_name = functionDomain.func_name;
								// The "close" variants are matched under the chamber names, so a
								// status for the chamber also updates those functions.
								if(mContext.getString(R.string.cold_storage_close).equals(fridge_name)){
									fridge_name = getString(R.string.refrigerating_chamber);
								}
								if(mContext.getString(R.string.variable_temperature_close).equals(fridge_name)){
									fridge_name = getString(R.string.variable_greenhouse);
								}
								// 监控处理的冷冻，冰箱，冷藏当前温度 
								if(TextUtils.equals(getString(R.string.cold_storage), fridge_name)&&mContext.getString(R.string.refrigerated_display_temperature).equals(filtername)){
									functionDomain.func_param_time_value = value;
								}
								if(TextUtils.equals(getString(R.string.freezing), fridge_name)&&mContext.getString(R.string.freezing_temperature_display).equals(filtername)){
									functionDomain.func_param_time_value = value;
								}
								
								if (mControlData.nameEquals(attr_str,fridge_name)) {
									
									functionDomain.func_param_value = value;
									LogUtil.d(TAG, "domain.func_param_value--"
													+ functionDomain.func_param_value+";domain.func_param_time_value:"+functionDomain.func_param_time_value+" filtername :"+filtername);
									// For cold-storage and freezing functions whose options
									// include the weak-gear label, the value is replaced by a gear
									// name derived from the raw attribute.
									if(TextUtils.equals(getString(R.string.cold_storage), fridge_name)){
										LogUtil.d(TAG,mContext.getString(R.string.Cold_storage_domain_item_list)
												+ functionDomain.item_list);
										
										if (functionDomain.item_list != null&&functionDomain.item_list.contains(mContext.getString(R.string.weak_gear))) {
											functionDomain.func_param_value = mControlData.getColdGear(attribute.getAttrvalue());
										}
								
									}else if (TextUtils.equals(mContext.getString(R.string.freezing), fridge_name)) {
										LogUtil.d(TAG, getString(R.string.Frozen_domain_item_list)
												+ functionDomain.item_list);
										if (functionDomain.item_list != null&&functionDomain.item_list.contains(mContext.getString(R.string.weak_gear))) {
											functionDomain.func_param_value = mControlData.getFreezeGear(attribute.getAttrvalue());
										}
									}
									
								}
								// The variable-temperature function takes the right-side
								// attributes on the two listed device types and the left-side ones
								// on all others, matching the command choice in sendCtntrolComond.
								if(mContext.getString(R.string.variable_temperature).equals(fridge_name)){
									if("111c120024000810010100618002454100000000000061800246000000000000".equals(serverDevice.getType().typeIdentifier)
									||"111c120024000810010100618002454300000000000061800246000000000000".equals(serverDevice.getType().typeIdentifier)){
										if(mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(filtername)){
											functionDomain.func_param_time_value = value;
										}
										if(mContext.getString(R.string.right_variable_temperature).equals(attr_str)){						
											functionDomain.func_param_value = value;
										}
									}else{
										if(mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(filtername)){
											functionDomain.func_param_time_value = value;
										}
										if(mContext.getString(R.string.left_variable_temperature).equals(attr_str)){						
											functionDomain.func_param_value = value;
										}
									}
								}
								
							}
						}
					}
				}
				handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
			}
		}
	}

	@Override
	public void sendMsg(String msg) {
		// Hands a command result code to the handler, so HANDLER_MSG_COMMOND_RESULT is processed
		// on the main thread.
		if (handler != null) {
			handler.obtainMessage(HANDLER_MSG_COMMOND_RESULT, msg).sendToTarget();
		}
	}

	@Override
	public void updateView() {

	}
	
	
	/**
	 * A linear, case-insensitive scan of the SDK's device list that returns null when the list is
	 * null or has no match. The local mDevice shadows the field, so the field is not changed here.
	 */
	public uSDKDevice getDeviceByMac(String mac) {
		uSDKDevice mDevice = null;
		if (uSDKDeviceManager.getSingleInstance().getDeviceList() != null) {
			int len = uSDKDeviceManager.getSingleInstance().getDeviceList()
					.size();
			for (int i = 0; i < len; i++) {
				mDevice = uSDKDeviceManager.getSingleInstance().getDeviceList()
						.get(i);
				if (mac.equalsIgnoreCase(mDevice.getDeviceMac())) {
					LogUtil.d(TAG, "mac = " + mac);
					return mDevice;
				}
			}
		}
		return null;
	}


	/**
	 * Resolves mDevice lazily by MAC and treats the fridge as controllable only when its status is
	 * STATUS_READY. That check applies only when AppInfoCache.getLoginExperience returns true;
	 * when it returns false, the method returns true whatever the device state.
	 */
	private boolean isFridgeCanControl() {
		boolean ready = false;
		if(mDevice==null){
			mDevice = getDeviceByMac(deviceMac);
		}else{
			LogUtil.d(TAG, "mDevice not null");
		}
		if (mDevice==null) {
			LogUtil.d(TAG, "mDevice ==null");
		}else{
			LogUtil.d(TAG, "mDevice.getStatus()"+mDevice.getStatus());
			if(mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY){
				ready = true;
			}else{
				ready = false;
			}
		}
		if(AppInfoCache.getLoginExperience(mContext)){
			return ready;
		}else{
			return true;
		}
	}
	
	/**
	 * Only logs whether the SDK list contains deviceMac; it changes no state.
	 */
	private void test(){
		List<uSDKDevice> list = uSDKDeviceManager.getSingleInstance().getDeviceList();
		if(list!=null&&!list.isEmpty()){
			for(final uSDKDevice mDevice:list){
				if(mDevice.getDeviceMac().equalsIgnoreCase(deviceMac)){
					LogUtil.d(TAG, "找到对应的设备");
					break;
				}
			}
		}else{
			LogUtil.d(TAG, "设备为空");
		}
	}
	
	private DeviceReceiver mDeviceReceiver;
	class DeviceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "-------------DeviceReceiver----------------");
			
			// On each device broadcast while resumed, re-resolves mDevice from the SDK manager and
			// feeds its full attribute map to initDeviceInfo, passing null as the MAC.
			if(!isOnResume){
				LogUtil.e(TAG, "页面暂停，不更新");
				return;
			}
			if(!TextUtils.isEmpty(deviceMac)){
				mDevice= uSDKDeviceManager.getSingleInstance().getDeviceByMac(deviceMac);
				if(mDevice!=null){
					HashMap<String, uSDKDeviceAttribute> statusMap = mDevice.getAttributeMap();
					initDeviceInfo(statusMap,null);
				}
			}
		}
		
	}
	
	class StatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "-------------StatusReceiver----------------");
			if(!isOnResume){
				LogUtil.e(TAG, "页面暂停，不更新");
				return;
			}
			// The attribute map comes from the "status" serializable extra; a missing extra gives
			// null, which initDeviceInfo ignores.
			@SuppressWarnings("unchecked")
			Map<String, uSDKDeviceAttribute> statusMap = (HashMap<String, uSDKDeviceAttribute>) intent.getSerializableExtra("status");
			initDeviceInfo(statusMap,null);
		}
		
	}
	private DeleteDeviceReceiver mDeleteDeviceReceiver;
	class DeleteDeviceReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "-------------DeleteDeviceReceiver----------------");
			// Unlike the other receivers, this one acts while paused too. It clears the
			// description and all rows, so later status updates are ignored until getXML parses a
			// new description.
			try {
				fridgeDescribeDomain = null;
				control_list_layout.removeAllViews();
				control_switch_layout.removeAllViews();
				selectViewList = null;
				switchViewList = null;
				select_list.clear();
				switch_list.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}
	
	/**
	 * Without network it only toasts, and no progress dialog appears. Otherwise the worker thread
	 * fetches the user's devices, requires retCode "00000" and a non-empty list, and picks the
	 * device whose MAC equals deviceMac exactly, case-sensitively unlike getDeviceByMac. The match
	 * is stored in serverDevice and in the local database before GET_SERVER_DEVICE_SUCCESS is
	 * posted; every other outcome posts HANDLER_GET_USER_DEVICE_ERROR.
	 */
	private void getDevice(){
		if(!NetUtil.isNetworkOk(mContext)){
			ShowToast.showToast(getResources().getString(R.string.network_not_ready_not_operation_of_refrigerator), mContext);
		}
		else{					
			if(deviceMac!=null){
				DialogHelper.showRoundProcessDialog(mContext, getString(R.string.control_get_firdge_function), false);						
				Thread thread = new Thread(){
					public void run() {		
						String user_id = UserLoginConstant.getUserID();
						HttpUserGetDeviceDomain userDevice = Http2Service.getUserDevice(user_id);
						if(userDevice!=null&&"00000".equals(userDevice.getRetCode())&&userDevice.getDevices()!=null&&userDevice.getDevices().size()>0){
							for (Device device : userDevice.getDevices()) {
								if(deviceMac.equals(device.getMac())){
									serverDevice = device;
									LogUtil.d("ControlManageActivity", "找到对应的设备");
									DeviceDomain d = new DeviceDomain();
									d.mac = device.getMac();
									d.name = device.getName();
									// Type and version are optional in the server record; when
									// they are missing, the matching database fields are left
									// unset.
									if (device.getType() != null) {
										d.wifitype = device.getType().typeIdentifier;
									}
									if (device.getVersion() != null) {
										d.eprotocolver = device.getVersion().eProtocolVer;
										if (device.getVersion().smartlink != null) {
											d.smartLinkSoftwareVersion = device.getVersion().smartlink.smartLinkSoftwareVersion;
											d.smartLinkPlatform = device.getVersion().smartlink.smartLinkPlatform;
										}
									}
									CommDBDAO.getInstance(mContext).setDeviceInfo(d,UserLoginConstant.getRealName());
									handler.sendEmptyMessage(GET_SERVER_DEVICE_SUCCESS);
									return;
								}
							}
							if(serverDevice==null){
								handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
							}else{
								handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
							}
						}else{
							LogUtil.e(TAG, "获取设备接口失败");
							handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);	
						}
					}
				};
				thread.start();											
			}
		}
	}
	
	/**
	 * The left button closes the screen. The right button becomes a 40 dp "解绑" button that, after
	 * confirmation, calls the server's unbind on a worker thread and reports UNBIND_SUCCESS or
	 * UNBIND_FAILED; having no serverDevice yet counts as failure.
	 */
	private void initTitle(){
		TextView tv_title_info = (TextView) findViewById(R.id.tv_title_info);
		tv_title_info.setText(R.string.control_title_name);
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
		btn_right.setBackgroundDrawable(null);
		ViewGroup.LayoutParams params= btn_right.getLayoutParams();
		params.width = Util.dip2px(this, 40);
		btn_right.setLayoutParams(params);
		btn_right.setText("解绑");
		btn_right.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				DialogHelper.getBaseDialogWithText(mContext, "确定要解绑吗？", new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Thread thread = new Thread(){
							public void run() {	
									if(serverDevice==null){										
										handler.sendEmptyMessage(UNBIND_FAILED);
									}else{
										HttpResultDomain result = Http2Service.removeBindingFridge(serverDevice.getMac(),UserLoginConstant.getUserID());
										// Success requires a non-null result whose retCode is
										// "00000"; anything else, including a null result, reports
										// failure.
										if(result!=null&&"00000".equals(result.retCode)){
											LogUtil.e(TAG, "解绑成功");
											handler.sendEmptyMessage(UNBIND_SUCCESS);
										}else{
											LogUtil.e(TAG, "解绑失败");
											handler.sendEmptyMessage(UNBIND_FAILED);
										}
									}
								}
						};
						thread.start();
					}
				}, null).show();
			}
		});
	}
}
