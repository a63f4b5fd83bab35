/*
 * Builds and drives a refrigerator control screen from a device description XML held in the local
 * database or downloaded for the device passed in the intent. The parsed function list is split
 * into slider rows (select_list) and switch-like rows (switch_list), and addDynView inflates a
 * view holder for each row. Device attribute maps arrive through broadcasts and are folded into
 * the same FridgeFunctionDomain objects by initDeviceInfo, which then asks the handler to refresh
 * the rows. User actions on sliders and switches become commands sent through sendCommand.
 * Background threads never touch views; they post message codes to the handler, which does all UI
 * work on the main thread.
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
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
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
import java.util.Map.Entry;

/**
 * Network results and parsed XML flow back to the UI only through the handler's message codes
 * declared below, so a new background result needs a new code and a matching case in
 * handleMessage.
 */
public class NewControlActivity extends BaseControlActivity{

	public static final String TAG = NewControlActivity.class.getSimpleName();
	private static final int HANDLER_UPDATE_FRIDGE = 9;
	private static final int HANDLER_INIT_FRIDGE = 10;
	private static final int HANDLER_MSG_COMMOND_RESULT = 11;
	private static final int HANDLER_XML_PRASE_ERROR = 7;
	private static final int HANDLER_XML_GET_ERROR = 8;
	private static final int HANDLER_GET_USER_DEVICE_ERROR = 13;
	private static final int UNBIND_SUCCESS = 21;
	private static final int UNBIND_FAILED = 22;
	private static final int GET_SERVER_DEVICE_SUCCESS = 23;
	private ScrollView scrollView;
	private Context mContext;
	private LayoutInflater inflater;
	private LinearLayout control_list_layout, control_switch_layout;
	private View switch_title_layout, btn_left;
	private Button btn_right;
	private FridgeDescribeDomain fridgeDescribeDomain;
	/**
	 * Both lists are rebuilt from fridgeDescribeDomain only on the first addDynView pass;
	 * afterwards they hold the same domain objects that initDeviceInfo mutates, which is how
	 * status updates reach the existing rows.
	 */
	private List<FridgeFunctionDomain> select_list = new ArrayList<FridgeFunctionDomain>();// 所有温度控制
																							// 功能列表
	private List<FridgeFunctionDomain> switch_list = new ArrayList<FridgeFunctionDomain>();// 所有开关
																							// 功能列表
	private String mDeviceMac;
	/**
	 * Set lazily by DeviceReceiver, by isFridgeCanControl and after certain command errors; it may
	 * stay null, and command sends and the attribute "201019" checks read whatever it holds at
	 * that moment.
	 */
	private uSDKDevice mDevice;
	private DeviceDomain mDeviceDomain;
	private CommDBDAO commDBDAO;
	/**
	 * Maps a function name to its display label; switch rows are matched by either the raw name or
	 * this label because updateSwitchView may replace the text with the label.
	 */
	private Map<String, IconDomain> switch_ic_map;
	private Map<String, String> show_name_map;//正在显示的名字
	/**
	 * Function name to "ON" or "OFF" for every switch row, created in addDynView before any switch
	 * view is added, because addSwitchView calls updateSwitchView, which writes into it; the
	 * relation helpers read it to decide whether a control is blocked.
	 */
	private Map<String, String> switchStatusMap;
	private StatusReceiver mReceiver;
	private DeviceReceiver mDeviceReceiver;
	private DeleteDeviceReceiver mDeleteDeviceReceiver;
	/**
	 * Both flags are updated from device attributes in initDeviceInfo and passed to
	 * relationFunction3 when a switch is toggled.
	 */
	private boolean isMutativeClose;// 变温是否关闭
	private boolean isColdClose;// 冷藏是否关闭
	private AlertDialog errorAlertDialog;
	/**
	 * Must arrive in the intent as the serializable extra "device"; getDevice can later replace it
	 * with the server's copy that has the same mac.
	 */
	Device serverDevice = null;
	/**
	 * Broadcast receivers skip updates while this is false, so attribute changes arriving during
	 * onPause are dropped until the next status broadcast after onResume.
	 */
	private boolean isOnResume = true;
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_control_manage_new);
		
		LogUtil.d(TAG, "-onCreate---");
		// Without a device object the screen cannot build requests, so it finishes before any
		// receiver is registered; onDestroy's null checks then skip unregistering.
		serverDevice = (Device) this.getIntent().getSerializableExtra("device");
		if (serverDevice == null) {
			ShowToast.showToast("数据异常", NewControlActivity.this);
			finish();
			return;
		}
		// initData must run before initUI and the receivers because it sets mContext, which the
		// registerReceiver calls below and every later view builder use.
		initData();
		initTitle();
		initUI();
		mDeleteDeviceReceiver = new DeleteDeviceReceiver();
		mDeviceReceiver = new DeviceReceiver();
		mReceiver = new StatusReceiver();// 注册广播
		mContext.registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));
		mContext.registerReceiver(mDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.device"));
		mContext.registerReceiver(mDeleteDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.deleteDevice"));
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onPageStart("冰箱控制页面"); //统计页面
		MobclickAgent.onResume(this);
		
		isOnResume = true;
		LogUtil.d(TAG, "--------------onResume---------------");
		// Device info is looked up by the logged-in real name, so the screen shows whichever
		// device is stored for that account rather than the intent's device if the two differ.
		mDeviceDomain = commDBDAO.getDeviceInfo(UserLoginConstant.getRealName());
		if (mDeviceDomain != null) {
			LogUtil.d(TAG, "数据库中存储的设备mac:" + mDeviceDomain.mac);
			mDeviceMac = mDeviceDomain.mac;
			// getXML may parse on this thread or spawn a download; either way the views are built
			// later from a handler message, not here.
			getXML();
			startCoreService();
		} else {
			// No stored device means it was unbound or deleted; state is cleared before finishing
			// so a late handler message finds nothing to render.
			fridgeDescribeDomain = null;
			control_list_layout.removeAllViews();
			select_list.clear();
			switch_list.clear();
			finish();
		}

	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("冰箱控制页面"); //统计页面
		MobclickAgent.onPause(this);
		// Cleared here and set again in onResume; the receivers check it so no row refresh runs
		// while the screen is not in the foreground.
		isOnResume = false;
	}

	
	/** 启动服务 */
	private void startCoreService() {
		LogUtil.e(TAG, "启动服务，获取SDK消息");	
		
		// 启动CoreService;
		Intent intent = new Intent(mContext, CoreService.class);
		// The explicit package keeps the action-based intent bound to this app's own CoreService.
		intent.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
		intent.setPackage(getPackageName());
		startService(intent);
	}

	
	private void initUI(){
		scrollView = (ScrollView) findViewById(R.id.scrollView);
		control_list_layout = (LinearLayout) findViewById(R.id.control_list_layout);
		control_switch_layout = (LinearLayout) findViewById(R.id.control_switch_layout);
		switch_title_layout = findViewById(R.id.switch_title_layout);
	}
	
	/**
	 * Sets up the context, database access, inflater and the two name maps that every row builder
	 * relies on.
	 */
	private void initData() {
		mContext = this;
		isColdClose = false;// 刚加入默认为未关闭
		commDBDAO = CommDBDAO.getInstance(mContext);
		inflater = LayoutInflater.from(mContext);
		switch_ic_map = ControlManageActivityUtil.initSwichIconMap(mContext);
		show_name_map = ControlManageActivityUtil.initShowNameMap(mContext);
	}
	

	/** 动态添加view */
	private void addDynView() {
		LogUtil.d(TAG, "------------addDynView----------");
		// Nothing can be built until getXML has produced a description; initDeviceInfo posts
		// refreshes that may arrive earlier and are ignored here.
		if (fridgeDescribeDomain == null) {
			return;
		}
		
		// 控制 view 已经存在
		if (selectViewList != null) {
			// 仅更新一下数据
			for (SwitchViewHolder swtichHolder : switchViewList) {
				// Refresh-only path: once holders exist, each holder is matched to its domain by
				// the text on screen, and no views are inflated again. selectViewList is never
				// reset to null in the shown code, so every later call takes this path.
				for (FridgeFunctionDomain domain : switch_list) {
					if (swtichHolder.item_switch_name.getText().equals(domain.func_name)
							|| swtichHolder.item_switch_name.getText().equals(show_name_map.get(domain.func_name))) {
						// One-page holders have no status view or switch image, so
						// updateSwitchView is not run for them; the break still stops the search
						// at the first name match.
						if (!TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE)) {
							updateSwitchView(swtichHolder, domain);
						}
						break;
					}
				}
			}
			
			// 仅更新一下数据
			for (SelectViewHolder selectViewHolder : selectViewList) {
				// Slider rows are matched by the raw function name only, because addSelectView
				// labels them with func_name and never with a show name.
				for (FridgeFunctionDomain domain : select_list) {
					if (selectViewHolder.cs_name.getText().equals(domain.func_name)) {
						updateSelectView(selectViewHolder, domain);
						break;
					}
				}
			}

			return;
		}
		
		
		// First-build path: holders are created once, then both containers and lists are emptied
		// so a rebuild never doubles rows.
		selectViewList = new ArrayList<SelectViewHolder>();
		switchViewList = new ArrayList<SwitchViewHolder>();
		
		control_list_layout.removeAllViews();
		control_switch_layout.removeAllViews();
		select_list.clear();
		switch_list.clear();

		if (fridgeDescribeDomain.function_list != null) {
			for (FridgeFunctionDomain domain : fridgeDescribeDomain.function_list) {
				LogUtil.i(TAG, "domain.func_param_value= " + domain.func_param_value);
				// Switch, one-page and environment types go to the switch area; every other type,
				// including enumeration and sequence, is treated as a slider row.
				if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_SWITCH)
						|| TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ONEPAGE) || TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENVIRONMENT)) {// 开关类型
					switch_list.add(domain);
				} else {// 选择类型
					select_list.add(domain);
				}
			}
		}
		
		for (int i = 0; i < select_list.size(); i++) {
			selectViewList.add(addSelectView(select_list.get(i)));
		}

		// The switch section title is shown only when at least one switch-like row exists.
		if (switch_list.isEmpty()) {
			switch_title_layout.setVisibility(View.GONE);
		} else {
			switch_title_layout.setVisibility(View.VISIBLE);
		}

		
		// Every switch starts as "OFF" so relation checks have a value for functions whose status
		// has not yet been reported.
		switchStatusMap = new HashMap<String, String>();
		for (FridgeFunctionDomain functionDomain : switch_list) {
			switchStatusMap.put(functionDomain.func_name, "OFF");
		}
		// Row kind decides the builder: one-page rows open another screen, environment rows only
		// display a reading, and plain switches get the toggle handler.
		for (int i = 0; i < switch_list.size(); i++) {
			if(FridgeFunctionDomain.TYPE_ONEPAGE.equals(switch_list.get(i).type)){
				switchViewList.add(addOnePageView(switch_list.get(i)));
			}else if (FridgeFunctionDomain.TYPE_ENVIRONMENT.equals(switch_list.get(i).type)) {//环境控制
				switchViewList.add(addEnvironmentView(switch_list.get(i)));
			}else {
				switchViewList.add(addSwitchView(switch_list.get(i)));
			}
		}
		
		// Slider positions depend on getWidth of the seek bar and label, which are zero until the
		// new rows are laid out, so the thumb and label placement is deferred by one second.
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				LogUtil.e(TAG, "延迟加载，更新进度条");
				for (SelectViewHolder selectViewHolder : selectViewList) {
					for (FridgeFunctionDomain domain : select_list) {
						if (selectViewHolder.cs_name.getText().equals(domain.func_name)) {
							updateSeekBar(domain, getSelectAdaoterData(domain), selectViewHolder);
							break;
						}
					}
				}
			}
		}, 1000);
		
	}

	/**
	 * Null until the first full build; addDynView uses that null to choose between building and
	 * refreshing.
	 */
	private List<SelectViewHolder>selectViewList = null;// 所有控制组件
	private List<SwitchViewHolder> switchViewList = null;// 所有开关组件

	/**
	 * Inflates one slider row and wires its listeners. The seek bar works on an index range:
	 * items-1 for enumeration, max-min for sequence. When that range is below 10 the bar is scaled
	 * by 10 so dragging feels smoother, and progress/10 maps back to the index; for example 5
	 * enumeration items give size 4, bar max 40, and progress 27 gives index 2.
	 */
	private SelectViewHolder addSelectView(final FridgeFunctionDomain domain) {
		final SelectViewHolder holder = new SelectViewHolder();

		View view = inflater.inflate(R.layout.item_fridge_control, null);
		holder.cs_name = (TextView) view.findViewById(R.id.cs_name);
		holder.cs_info_current = (TextView) view.findViewById(R.id.cs_info_current);
		holder.cs_info_set_layout = (LinearLayout) view.findViewById(R.id.cs_info_set_layout);
		holder.cs_info_setting = (TextView) view.findViewById(R.id.cs_info_setting);
		holder.cs_seekbar = (SeekBar) view.findViewById(R.id.cs_seekbar);
		holder.cs_seekbarview = view.findViewById(R.id.cs_seekbarview);
		holder.cs_value_min = (TextView) view.findViewById(R.id.cs_value_min);
		holder.cs_value_max = (TextView) view.findViewById(R.id.cs_value_max);
		List<FridgeFunctionDomain> itemDomainList = null;
		int size = 0;
		// Normalizes func_param_value and func_param_time_value first, so the texts below and the
		// later updateSeekBar lookup see display names rather than raw device values.
		changeFirdgeDomain(domain);// 转换中文
		if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
			itemDomainList = getSelectAdaoterData(domain);
			if (!itemDomainList.isEmpty()) {
				size = itemDomainList.size() - 1;
				holder.cs_value_min.setText(itemDomainList.get(0).func_param_value);
				holder.cs_value_max.setText(itemDomainList.get(itemDomainList.size() - 1).func_param_value);
			}
		} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
			// A non-numeric min or max leaves size at 0, giving a bar with one position.
			try {
				size = Integer.valueOf(domain.max) - Integer.valueOf(domain.min);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			holder.cs_value_min.setText(domain.min);
			holder.cs_value_max.setText(domain.max);
		}
		// Captured as a final copy because the anonymous listeners below need the range after this
		// method returns.
		final int rangeCopy = size;
		int max = size;
		// Example: a sequence with min 2 and max 8 gives size 6, so the bar max becomes 60 and
		// each step of 10 is one degree.
		if(size < 10){
			max = size * 10;
		}
		holder.cs_seekbar.setMax(max);// 设置子项数目
		holder.value_size = size;
		LogUtil.e(TAG, "setMax(size):"+max);
		holder.cs_name.setText(domain.func_name);
		try {
			holder.cs_info_current.setText(Integer.parseInt(domain.func_param_time_value) + "°");// 当前
		} catch (NumberFormatException e) {
			holder.cs_info_current.setText(TextUtils.isEmpty(domain.func_param_time_value)?"-" :domain.func_param_time_value);
		}
		try {
			holder.cs_info_setting.setText(Integer.parseInt(domain.func_param_value) + "°");// 设置
		} catch (NumberFormatException e) {
			holder.cs_info_setting.setText(TextUtils.isEmpty(domain.func_param_value)?"-" :domain.func_param_value);
		}
		
		final List<FridgeFunctionDomain> itemDomainList2 = itemDomainList;
	
		
		
		// The overlay sits over the bar while it is disabled; tapping it explains which mode
		// blocks control, using the mode name and value isSeekBarEnable stored in the holder.
		holder.cs_seekbarview.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(!TextUtils.isEmpty(holder.currnetModel)){
					if("OFF".equals(holder.currentModelValue)){
						ShowToast.showToast(getString(R.string.Please_open_the)+" \"" + holder.currnetModel + "\"", mContext);	
					}else{
						ShowToast.showToast(getString(R.string.Please_close) +" \"" +holder.currnetModel+"\"", mContext);
					}	
				}else{
					ShowToast.showToast("当前模式下不可控制", mContext);
				}
				
			}
		});
		
		// Drag flow: start records the starting progress and value and checks relations, each
		// change rewrites the label and domain.func_param_value live, and stop decides whether a
		// command is sent.
		holder.cs_seekbar.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
			
			// Per-row drag state, kept inside the listener instance so rows do not share it.
			int startProgress = 0;
			int currentPro = 0;
			String last_func_param_value = "";
			
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				LogUtil.e(TAG, "onStopTrackingTouch stop:"+seekBar.getProgress());
				// A tap without movement leaves progress equal to the start value and sends
				// nothing.
				if(startProgress == seekBar.getProgress()){//进度没有变化，不处理
					LogUtil.e(TAG, "进度没有变化，不处理");
					return;
				}
				// With a scaled bar, progress can move inside one step of 10 without changing the
				// index, so the value comparison is what actually prevents sending a command for
				// the same setting.
				if(domain.func_param_value != null && domain.func_param_value.equals(last_func_param_value)){//进度变化，但是值没有变化，不处理
					LogUtil.e(TAG, "档位没有变化，不处理");
					return;
				}
				//调整到精确值
				if(rangeCopy < 10){//如果进度条小于10，则需要调整到对应进度
					// Snaps the thumb to the index boundary, e.g. a stop at 27 becomes 20;
					// setProgress calls onProgressChanged again, so the label and value are
					// recomputed from index 2.
					if(currentPro%10!=0){
						seekBar.setProgress((currentPro/10)*10);
					}
				}
				
				
				// The bar is re-enabled and the overlay hidden before the network and device
				// checks, so a failed check still leaves the row usable for another try.
				holder.cs_seekbar.setEnabled(true);
				LogUtil.d(TAG, "576cs_seekbar.setEnabled(true);");
				if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){				
					holder.cs_seekbarview.setVisibility(View.GONE);
				}			
				// The value already changed in the domain during the drag, so after these early
				// returns the screen shows the new setting even though no command went out.
				if (!NetUtil.isNetworkOk(mContext)) {// 是否连网
					ShowToast.showToast(R.string.network_not_ready_not_operation_of_refrigerator, mContext);
					return;
				}
				if (!isFridgeCanControl()) {// 冰箱是否在线
					ShowToast.showToast(R.string.refrigerator_not_ready_not_operation_of_refrigerator, mContext);
					return;
				}
				
				// Sends the value written into domain.func_param_value by onProgressChanged.
				sendCtntrolComond(domain);
			}
			
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Recorded here for onStopTrackingTouch to compare against; the relation check
				// then may disable the bar and toast the blocking mode.
				startProgress = seekBar.getProgress();
				last_func_param_value = domain.func_param_value;
				LogUtil.e(TAG, "onStartTrackingTouch startProgress："+startProgress+"--seekBar.getProgress:"+seekBar.getProgress());
				//判断条件 设置信息
				isSeekBarEnable(holder, true, domain);
			}
			
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				LogUtil.e(TAG, "progress:"+progress);
				// Remembered for the snapping step in onStopTrackingTouch.
				currentPro = progress;
				
				LinearLayout.LayoutParams paramsStrength = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, ViewUtils.dip2px(mContext, 30));
				// pro is the bar's real maximum, matching the setMax value chosen in
				// addSelectView.
				int pro = rangeCopy;
				if (rangeCopy < 10) {
					pro = rangeCopy * 10;
				}
				// The label is anchored to the nearer edge so it follows the thumb without running
				// off the row: left half uses a left margin, right half a right margin.
				if (progress < pro / 2) {
					holder.cs_info_set_layout.setGravity(Gravity.LEFT);
					if (progress == 0) {
						paramsStrength.leftMargin = 0;
					} else {
						// Example: bar width 600 px, pro 40, progress 10 gives 150 px plus the 30
						// dp offset minus half the label width, which centres the label over the
						// thumb.
						paramsStrength.leftMargin = seekBar.getWidth() * progress / pro + ViewUtils.dip2px(NewControlActivity.this, 30)
								- holder.cs_info_setting.getWidth() / 2;
					}
				} else {
					holder.cs_info_set_layout.setGravity(Gravity.RIGHT);
					// When pro is 0 (a single item or min equal to max), progress 0 lands here
					// with progress equal to pro, so the division below is never reached.
					if (progress == pro) {
						paramsStrength.rightMargin = 0;
					} else {
						paramsStrength.rightMargin = seekBar.getWidth() * (pro - progress) / pro
								+ ViewUtils.dip2px(NewControlActivity.this, 30) - holder.cs_info_setting.getWidth() / 2;
					}
				}
				holder.cs_info_setting.setLayoutParams(paramsStrength);
				holder.cs_info_setting.setPadding(ViewUtils.dip2px(mContext, 10), 0, ViewUtils.dip2px(mContext, 10),
						ViewUtils.dip2px(mContext, 5));

				// For a scaled bar the index is progress/10; enumeration looks the item up in the
				// list built by getSelectAdaoterData, and sequence adds the index to min.
				if (rangeCopy < 10) {
					int value = progress/10;
					if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {//变温等
						String func_param_value = itemDomainList2.get(value).func_param_value;
						try{
							holder.cs_info_setting.setText(Integer.parseInt(func_param_value) + "°");// 设置
						}catch(NumberFormatException e){
							holder.cs_info_setting.setText(func_param_value);
						}
						// Written straight into the shared domain, so later refreshes and the
						// command send use this value.
						domain.func_param_value = String.valueOf(func_param_value);
					} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {//冷藏等
						value = value + Integer.valueOf(domain.min);
						holder.cs_info_setting.setText(String.valueOf(value) + "°");
						domain.func_param_value = String.valueOf(value);
					}
					
				} else {
					if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {//变温等
						String func_param_value = itemDomainList2.get(progress).func_param_value;
						try{
							holder.cs_info_setting.setText(Integer.parseInt(func_param_value) + "°");// 设置
						}catch(NumberFormatException e){
							holder.cs_info_setting.setText(func_param_value);
						}
						domain.func_param_value = String.valueOf(func_param_value);
					} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {//冷藏等
						// For an unscaled bar the progress is the index itself; the index is added
						// to min directly.
						int value = progress + Integer.valueOf(domain.min);

						holder.cs_info_setting.setText(String.valueOf(value) + "°");
						domain.func_param_value = String.valueOf(value);
					}
				}
			
			}
		});

		control_list_layout.addView(view);
		return holder;

	}

	/**
	 * Decides whether a slider may be used. If relationFunction2 returns blocking modes, the bar
	 * is disabled, the overlay shown and the mode stored in the holder for the overlay's message;
	 * otherwise it is enabled, except that the row named "变温" stays locked while attribute
	 * "201019" holds a value other than "65278". isClickShowSeekBar adds a toast on the first
	 * blocking entry.
	 */
	private void isSeekBarEnable(SelectViewHolder holder, boolean isClickShowSeekBar, FridgeFunctionDomain domain) {
		Map<String, String> relationMap = ControlManageActivityUtil.relationFunction2(domain, mContext, switchStatusMap, show_name_map);
		LogUtil.e(TAG, "holder.cs_name:"+holder.cs_name.getText().toString()+"--switchStatusMap-- "+switchStatusMap+"\n relationMap-- "+relationMap);
		
		//如果关联模式中有关闭，则控制
		if (relationMap != null) {
			// Without a toast the loop runs over every entry, so the holder keeps the last
			// blocking mode; with a toast it stops after the first. An empty map changes nothing.
			Iterator<Entry<String, String>> iterator = relationMap.entrySet().iterator();
			while (iterator.hasNext()) {
				Entry<String, String> next = iterator.next();

				holder.currnetModel = next.getKey();
				holder.currentModelValue = next.getValue();
				holder.cs_seekbar.setEnabled(false);
				if(holder.cs_seekbarview.getVisibility() == View.GONE){				
					holder.cs_seekbarview.setVisibility(View.VISIBLE);
				}
				if (isClickShowSeekBar) {
					if ("OFF".equals(next.getValue())) {
						ShowToast.showToast(getString(R.string.Please_open_the) + " \"" + next.getKey() + "\" ", mContext);
					} else {
						ShowToast.showToast(getString(R.string.Please_close) + " \"" + next.getKey() + "\" ", mContext);
					}
					return;
				}
			}
		} else {
			
			// Only the "变温" row is gated by the device attribute; when the device or its attribute
			// map is missing the bar stays usable.
			if("变温".equals(domain.func_name) ){//变温单独处理
				if (mDevice == null || mDevice.getAttributeMap() == null) {
					holder.cs_seekbar.setEnabled(true);
					holder.currnetModel = null;
					if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){				
						holder.cs_seekbarview.setVisibility(View.GONE);
					}
				}else{
				
					// An absent or empty "201019" value is treated as not blocking.
					final uSDKDeviceAttribute attribute = mDevice.getAttributeMap().get("201019");
					if(attribute == null ||TextUtils.isEmpty(attribute.getAttrvalue()) ){
						holder.cs_seekbar.setEnabled(true);
						holder.currnetModel = null;
						if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){				
							holder.cs_seekbarview.setVisibility(View.GONE);
						}
					}else{
						LogUtil.e(TAG, "智能冷鲜坊状态："+attribute.getAttrvalue());
						// Any value other than "65278" locks the row and names "智能冷鲜坊" as the
						// blocking mode shown by the overlay.
						if("65278".equals(attribute.getAttrvalue())){
							holder.cs_seekbar.setEnabled(true);
							holder.currnetModel = null;
							if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){				
								holder.cs_seekbarview.setVisibility(View.GONE);
							}
						}else {
							holder.cs_seekbar.setEnabled(false);
							holder.currnetModel = "智能冷鲜坊";
							if(holder.cs_seekbarview.getVisibility() == View.GONE){				
								holder.cs_seekbarview.setVisibility(View.VISIBLE);
							}
			
						}
						}
				}
			}else{
				
				// Rows other than "变温" with no relation block are always enabled.
				holder.cs_seekbar.setEnabled(true);
				holder.currnetModel = null;
				if(holder.cs_seekbarview.getVisibility() == View.VISIBLE){				
					holder.cs_seekbarview.setVisibility(View.GONE);
				}
			}
			
		}
	}

	/**
	 * Moves the thumb and setting label to match domain.func_param_value, then rechecks whether
	 * the bar may be used. Requires func_param_value to be non-null for enumeration rows, which
	 * changeFirdgeDomain ensures before each call.
	 */
	private void updateSeekBar(FridgeFunctionDomain domain, List<FridgeFunctionDomain> itemDomainList,
			SelectViewHolder holder) {
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				ViewUtils.dip2px(mContext, 30));
		LogUtil.d(TAG, "更新模式：" + holder.cs_name.getText().toString() + "--开始更新进度条值：" + domain.func_param_value);
		// Enumeration: the thumb goes to the index of the item equal to the current value;
		// leftMargin is reset so an earlier placement does not linger.
		if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
			boolean isExsit = false;
			params.leftMargin = 0;
			for (int i = 0; i < itemDomainList.size(); i++) {
				LogUtil.d(TAG,"domain.func_param_value:" +domain.func_param_value+"--itemDomainList.get(i).func_param_value:--"+i+"--"+itemDomainList.get(i).func_param_value);
				if (!domain.func_param_value.equals(itemDomainList.get(i).func_param_value)) {
					continue;
				} else {
					isExsit = true;
				}
				// Example: 5 items with the value at index 3 is past the midpoint 2, so the label
				// is right-anchored with margin width*(5-1-3)/4 plus the offset.
				if (i < itemDomainList.size() / 2) {
					holder.cs_info_set_layout.setGravity(Gravity.LEFT);
					LogUtil.e(TAG, "设置居左");
					if (i == 0) {
						params.leftMargin = 0;
					} else {
						params.leftMargin = holder.cs_seekbar.getWidth() * i / (holder.value_size)
								+ ViewUtils.dip2px(this, 30) - holder.cs_info_setting.getWidth() / 2;
					}

				} else {
					LogUtil.e(TAG, "设置居右");
					holder.cs_info_set_layout.setGravity(Gravity.RIGHT);
					if (i == itemDomainList.size() - 1) {
						params.rightMargin = 0;
					} else {
						params.rightMargin = holder.cs_seekbar.getWidth() * (itemDomainList.size() - 1 - i)
								/ (holder.value_size) + ViewUtils.dip2px(this, 30)
								- holder.cs_info_setting.getWidth() / 2;
					}

				}
				// Scaled bars need the index multiplied by 10 to match setMax in addSelectView.
				int progress = i;
				if(holder.value_size < 10){
					progress =  i*10;
				}
				holder.cs_seekbar.setProgress(progress);
				break;
			}

			// When no item matches, the thumb and label keep their previous position and only a
			// log line is written.
			if (!isExsit) {
				LogUtil.e(TAG, "未在枚举列表中找到对应的模式：" + domain.func_param_value);
			}

		} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
			// Sequence: the index is current minus min; a non-numeric value leaves it at 0,
			// placing the thumb at the start.
			int value = 0;
			try {
				value = Integer.valueOf(domain.func_param_value) - Integer.valueOf(domain.min);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// Example: min 2, value 5 and value_size 6 give index 3 and progress 30.
			int progress = value;
			if(holder.value_size < 10){
				progress =  progress*10;
			}
			holder.cs_seekbar.setProgress(progress);
			LogUtil.d(TAG, "cs_seekbar.getWidth():" + holder.cs_seekbar.getWidth() + "--setValue:" + value);

			// The side is chosen against half the list size from getSelectAdaoterData, which
			// counts steps, while the margins divide by value_size.
			if (value <= itemDomainList.size() / 2) {
				holder.cs_info_set_layout.setGravity(Gravity.LEFT);
				if (holder.cs_seekbar.getWidth() * value == 0) {
					params.leftMargin = 0;
				} else {
					params.leftMargin = value * holder.cs_seekbar.getWidth() / (holder.value_size)
							+ ViewUtils.dip2px(this, 30) - holder.cs_info_setting.getWidth() / 2;
				}

			} else {
				holder.cs_info_set_layout.setGravity(Gravity.RIGHT);
				if (value == itemDomainList.size() - 1) {
					params.rightMargin = 0;
				} else {
					params.rightMargin = (holder.value_size - value) * holder.cs_seekbar.getWidth()
							/ (holder.value_size) + ViewUtils.dip2px(this, 30)
							- holder.cs_info_setting.getWidth() / 2;
				}

			}
			LogUtil.d(TAG, "paramsStrength.leftMargin:" + params.leftMargin);

		}

		holder.cs_info_setting.setLayoutParams(params);
		// Re-evaluated after every placement because status broadcasts can change which modes
		// block the slider; no toast is shown here.
		isSeekBarEnable(holder, false, domain);
	}

	/**
	 * Refreshes the current and set texts of an existing slider row; a value that parses as an
	 * integer gets a degree sign, anything else is shown as is, and empty becomes "-".
	 */
	private void updateSelectView(SelectViewHolder holder, FridgeFunctionDomain domain) {

		changeFirdgeDomain(domain);
		try {
			holder.cs_info_current.setText(Integer.parseInt(domain.func_param_time_value) + "°");// 当前
		} catch (NumberFormatException e) {
			holder.cs_info_current.setText(TextUtils.isEmpty(domain.func_param_time_value)?"-" :domain.func_param_time_value);
		}
		try {
			holder.cs_info_setting.setText(Integer.parseInt(domain.func_param_value) + "°");// 设置
		} catch (NumberFormatException e) {
			holder.cs_info_setting.setText(TextUtils.isEmpty(domain.func_param_value)?"-" :domain.func_param_value);
		}

		updateSeekBar(domain, getSelectAdaoterData(domain), holder);

	}

	/**
	 * Applies a switch domain to its holder: label, switchStatusMap entry and on/off display.
	 * Environment rows named show_wd or show_sd always count as "ON" and show their reading with a
	 * degree or percent sign, or "--" when null.
	 */
	private void updateSwitchView(SwitchViewHolder holder, FridgeFunctionDomain domain) {
		
		String showName = show_name_map.get(domain.func_name);
		if(!TextUtils.isEmpty(showName)){
			holder.item_switch_name.setText(showName);
		}else{
			holder.item_switch_name.setText(domain.func_name);
		}
		
		boolean turnNaviStatus = false;
		// An empty value leaves the map entry as it was, which is "OFF" from addDynView unless an
		// earlier update set it.
		if (!TextUtils.isEmpty(domain.func_param_value)) {
			if (domain.func_param_value.equals("ON")) {
				turnNaviStatus = true;
				switchStatusMap.put(domain.func_name, "ON");
			}else{
				switchStatusMap.put(domain.func_name, "OFF");							
			}
		}
		
		// 环境温度和湿度始终显示
		if(domain.func_name.equals(this.getString(R.string.show_wd) ) || domain.func_name.equals(this.getString(R.string.show_sd) )  ){
			turnNaviStatus = true;
			switchStatusMap.put(domain.func_name, "ON");							
		}
		
		// For ordinary switches showSwtich writes "开" or "关"; the toggle handler later reads that
		// text to decide which command to send.
		if (turnNaviStatus) {
			//如果是环境温度单独处理
			if(domain.func_name.equals(this.getString(R.string.show_wd) ) ){
				LogUtil.e(TAG, "更新显示环境温度"+domain.func_param_value);
				holder.item_switch_status.setText(domain.func_param_value == null?"--":domain.func_param_value+"°");
			}else if(domain.func_name.equals(this.getString(R.string.show_sd) ) ){//如果是环境湿度单独处理
				LogUtil.e(TAG, "更新显示环境湿度"+domain.func_param_value);
				holder.item_switch_status.setText(domain.func_param_value == null?"--":domain.func_param_value+"% ");
			}else{
				showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
			}
		} else {
			showSwtich(holder.item_switch_status, holder.item_switch_btn, false);
		}
	}

	/**
	 * Converts enumeration values from device form to display form in place. Each item of
	 * item_list goes through changeName; the first item nameEquals accepts becomes the value. If
	 * none matches and the value is not an integer, the first item is used, so items "A,B,C" with
	 * an unknown value "X" give "A", while "5" stays "5". The time value falls back to the set
	 * value when empty or non-numeric.
	 */
	private void changeFirdgeDomain(FridgeFunctionDomain domain) {
		if (TextUtils.equals(domain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
			String itemStr = domain.item_list;

			// Split on commas with no trimming, so item names must match exactly as written in the
			// XML.
			String[] strs = itemStr.split(",");
			if (strs.length > 0) {
				boolean isUnkownValue = true;
				for (int i = 0; i < strs.length; i++) {
					LogUtil.d(TAG, "domain.func_param_value = " + domain.func_param_value);
					strs[i] = ControlManageActivityUtil.changeName(serverDevice.getType().typeIdentifier, strs[i], this);
					// An empty current value ends the scan at once and is then replaced by the
					// first item in the unknown-value step below.
					if (TextUtils.isEmpty(domain.func_param_value)) {
						isUnkownValue = true;
						break;
					}
					LogUtil.d(TAG, "strs[i]= " + strs[i] + " domain.func_param_value=" + domain.func_param_value);
					// The type identifier of serverDevice selects which mapping table the adapter
					// compares with.
					if (FridgeControlDataAdapter.getInstance(this, serverDevice.getType().typeIdentifier).nameEquals(strs[i],
							domain.func_param_value)) {
						domain.func_param_value = strs[i];
						isUnkownValue = false;
						break;
					} else {
						isUnkownValue = true;
					}
				}
				// Integer values are kept as they are, so numeric enumerations such as
				// temperatures survive without a matching item name.
				if (isUnkownValue) {
					try {
						LogUtil.d(TAG, "isUnkownValue");
						Integer.parseInt(domain.func_param_value);
					} catch (Exception e) {
						domain.func_param_value = strs[0];
						LogUtil.d(TAG, "isUnkownValue catch strs[0]=" + strs[0]);
					}
				}
				// With no reported current reading, the set value is shown as the current one.
				if (TextUtils.isEmpty(domain.func_param_time_value)) {
					domain.func_param_time_value = domain.func_param_value;
				}

				// A non-numeric current reading is also replaced by the set value, so the current
				// text never shows an unmatched device string.
				try {
					Integer.parseInt(domain.func_param_time_value);
				} catch (Exception e) {
					domain.func_param_time_value = domain.func_param_value;
				}
			}
			
			//变温的顯示名字ofF改为关OFF
			domain.func_param_time_value = ControlManageActivityUtil.changeShowNameToOF(serverDevice.getType().typeIdentifier, domain.func_param_value, domain.func_param_time_value, this);
			Log.i("show", "domain = "+domain.toString());
		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
			// Sequence rows default to min when no value has been reported, which also keeps the
			// index computation in updateSeekBar at 0.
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

	/**
	 * Resolves the attribute name for a slider's function and sends the encoded value through
	 * sendCommand. Enumeration and sequence rows send the same way; other types send nothing but
	 * may still trigger the closed toasts.
	 */
	private void sendCtntrolComond(final FridgeFunctionDomain domain) {

		String func_name = mControlData.getColdCommandName(domain.func_name);
		// The variable temperature function uses a different attribute name depending on the
		// device's wifitype value, chosen from the fixed lists below.
		if (this.getString(R.string.variable_temperature).equals(domain.func_name)) {// 变温类型

			if (!"111c120024000810010100618002454100000000000061800246000000000000".equals(mDeviceDomain.wifitype)
					&& !"111c120024000810010100618002454300000000000061800246000000000000".equals(mDeviceDomain.wifitype)) {
				if ("111c120024000810010400618004580000000000000061800245500000000000".equals(mDeviceDomain.wifitype)
						|| "111c1200240008100103006180045800000000000000618002454e0000000000".equals(mDeviceDomain.wifitype)
						|| "111c1200240008100103006180048600000000000000618002454e0000000000".equals(mDeviceDomain.wifitype)
						|| "111c120024000810010100618004360000000000000061800464410000000000".equals(mDeviceDomain.wifitype)
						|| "111c120024000810010300618004770000000000000000000000000000000000".equals(mDeviceDomain.wifitype)
						|| "111c120024000810010100618004370000000000000061800464000000000000".equals(mDeviceDomain.wifitype)
						|| "111c120024000810010300618004930000000000000061800458420000000000".equals(mDeviceDomain.wifitype)) {
					func_name = "20101o";
				} else {
					func_name = "20100V";
				}
			} else {
				func_name = "20100W";
			}

		}

		// Both a command value and an attribute name must be resolved, otherwise nothing is sent
		// and no toast appears.
		String cmd = mControlData.getColdCommand(func_name, domain.func_param_value);

		if (cmd != null && func_name != null) {
			if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) {
				sendCommand(mDevice, func_name, cmd);
			}
			else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE, domain.type)) {
				sendCommand(mDevice, func_name, cmd);
			}

			// "301000" is the value initDeviceInfo also treats as closed for "201002", "20100V"
			// and "20100W", so the matching closed toast is shown after sending.
			if ("301000".equals(cmd)) {
				if ("201002".equals(func_name)) {
					Toast.makeText(mContext, mContext.getString(R.string.The_refrigerating_chamber_closed),
							Toast.LENGTH_SHORT).show();

				} else if ("20100V".equals(func_name) || "20100W".equals(func_name)) {
					Toast.makeText(mContext, mContext.getString(R.string.Variable_greenhouse_closed), Toast.LENGTH_SHORT)
							.show();
				}
			}
		}
	}

	/**
	 * One-page rows have no switch state; tapping opens BactericidalModeActivty with the domain
	 * stored under the TYPE_ONEPAGE key and the current mac.
	 */
	private SwitchViewHolder addOnePageView(final FridgeFunctionDomain domain) {
		final SwitchViewHolder holder = new SwitchViewHolder();
		View view = inflater.inflate(R.layout.item_fridge_onepage, null);
		holder.item_switch_name = (TextView) view.findViewById(R.id.item_onepage_name);
		holder.item_switch_btn = (ImageView) view.findViewById(R.id.item_onepage_check);
		holder.item_switch_name.setText(domain.func_name);
		// The image is cleared so the shared layout shows no switch graphic for this row.
		holder.item_switch_btn.setImageDrawable(null);
	
		view.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ClickEffectiveUtils.onEvent(NewControlActivity.this, "1005008000");
				Intent intent = new Intent();
				intent.setClass(NewControlActivity.this, BactericidalModeActivty.class);
				Bundle bundle = new Bundle();
				bundle.putSerializable(FridgeFunctionDomain.TYPE_ONEPAGE, domain);
				
				bundle.putString("mac", mDeviceMac);
				
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});
		control_switch_layout.addView(view);
		return holder;
	}
	
	
	
	/**
	 * Environment rows reuse the one-page layout but only display a reading; they set no click
	 * listener and no switch image.
	 */
	private SwitchViewHolder addEnvironmentView(final FridgeFunctionDomain domain) {
		final SwitchViewHolder holder = new SwitchViewHolder();
		View view = inflater.inflate(R.layout.item_fridge_onepage, null);
		holder.item_switch_name = (TextView) view.findViewById(R.id.item_onepage_name);
		// Set here because addDynView's refresh path later calls updateSwitchView on these
		// holders, which writes the reading into this view.
		holder.item_switch_status = (TextView) view.findViewById(R.id.item_switch_status);
		holder.item_switch_status.setVisibility(View.VISIBLE);
		holder.item_switch_name.setText(domain.func_name);
		if(domain.func_name.equals(this.getString(R.string.show_wd) ) ){
			LogUtil.e(TAG, "显示环境温度"+domain.func_param_value);
			holder.item_switch_status.setText(domain.func_param_value == null?"--":domain.func_param_value+"°");
		}
		if(domain.func_name.equals(this.getString(R.string.show_sd) ) ){
			LogUtil.e(TAG, "显示环境湿度"+domain.func_param_value);
			holder.item_switch_status.setText(domain.func_param_value == null?"--":domain.func_param_value+"% ");
		}
		
		control_switch_layout.addView(view);
		return holder;
	}

	/**
	 * Builds a toggle row. A tap checks network and device readiness, resolves the ControlCommand,
	 * and reads the current state from the status text. Turning on or off first asks
	 * relationFunction3 for blocking modes; if there are any, a dialog names the first and nothing
	 * is sent. Some functions need a confirm dialog first. On send, the domain value and display
	 * change at once, before the device reports back.
	 */
	private SwitchViewHolder addSwitchView(final FridgeFunctionDomain domain) {
		final SwitchViewHolder holder = new SwitchViewHolder();
		View view = inflater.inflate(R.layout.item_fridge_switch, null);
		holder.item_switch_name = (TextView) view.findViewById(R.id.item_switch_name);
		holder.item_switch_status = (TextView) view.findViewById(R.id.item_switch_status);
		holder.item_switch_btn = (ImageView) view.findViewById(R.id.item_switch_btn);
		// 控制开关
		holder.item_switch_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Network and device checks come first so no dialog or state change happens when a
				// command could not be sent.
				if (!NetUtil.isNetworkOk(mContext)) {
					Toast.makeText(mContext, mContext.getString(R.string.network_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT)
					.show();
					return;
				}
				if (!isFridgeCanControl()) {
					Toast.makeText(mContext, mContext.getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator), Toast.LENGTH_SHORT)
							.show();
					return;
				}
				// A function name with no known command stops here with a toast; the "节能" name on
				// one wifitype uses an alternate command entry.
				ControlCommand command = mControlData.getControlCommand(domain.func_name);
				if(domain.func_name.equalsIgnoreCase("节能")&&
						"111c120024000810010200618003650000000000000061800361410000010000".equalsIgnoreCase(mDeviceDomain.wifitype)){
					command = mControlData.getControlCommand("特殊型号节能");
				}
				LogUtil.d(TAG, "domain.func_name= " + domain.func_name);
				if (command == null) {
					ShowToast.showToast("指令异常！", mContext);
					return;
				}
				// Any status text other than "关" counts as on, so a row whose status was never set
				// is treated as on and gets the off command.
				boolean turnNaviStatus = "关".equals(holder.item_switch_status.getText().toString()) ? false : true;

				// 当前为开，发送关闭指令
				if (turnNaviStatus) {
					// Final so the confirm dialog's listener below can send the same command
					// later.
					final String cmd = command.turnOff();
					// Relation rules depend on the current switch states, the cold and variable
					// closed flags and the device wifitype; a non-null result means some mode must
					// be changed first.
					Map<String, String> relationMap = ControlManageActivityUtil.relationFunction3(domain, turnNaviStatus, mContext, switchStatusMap,
							isMutativeClose, isColdClose, mDeviceDomain.wifitype);
					// 如果关联模式中有关闭，则控制
					if (relationMap != null) {
						// Only the first entry is reported because the loop returns after one
						// dialog.
						Iterator<Entry<String, String>> iterator = relationMap.entrySet().iterator();
						while (iterator.hasNext()) {
							Entry<String, String> next = iterator.next();
							if ("OFF".equals(next.getValue())) {

								DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();

							} else {

								DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();
							}

							return;
						}
					} else {
					
						// 如果没有关联模式，则正常控制
						if (mContext.getString(R.string.refrigerating_chamber).equals(domain.func_name)
								|| mContext.getString(R.string.big_ref).equals(domain.func_name)
								|| mContext.getString(R.string.variable_greenhouse).equals(domain.func_name)
								|| mContext.getString(R.string.the_holiday).equals(domain.func_name)) {
							// Closing the chamber, big_ref, variable greenhouse or holiday
							// functions asks for confirmation, using the show name when one
							// exists.
							String showName = show_name_map.get(domain.func_name);
							if(TextUtils.isEmpty(showName)){
								showName = domain.func_name;
							}
							DialogHelper.getControlDialogWithText(mContext, getString(R.string.OK_to_close)+" \"" + showName + "\" ?", new OnClickListener() {

								@Override
								public void onClick(View v) {
									// The command string is passed as both arguments of
									// sendCommand; the value in the domain is changed so refreshes
									// agree with the new display.
									domain.func_param_value = "OFF";
									sendCommand(mDevice, cmd, cmd);
									showSwtich(holder.item_switch_status, holder.item_switch_btn, false);
								}
							}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
						} else {
							// Other functions close immediately without a dialog.
							domain.func_param_value = "OFF";
							sendCommand(mDevice, cmd, cmd);
							showSwtich(holder.item_switch_status, holder.item_switch_btn, false);
						}
					}
				} else {
					// Opening follows the same relation check as closing, then some functions need
					// extra confirmation before the on command is sent.
					final String cmd = command.turnOn();
					
					// 如果发送的是ON指令，则需要关闭对应的模式
					Map<String, String> relationMap = ControlManageActivityUtil.relationFunction3(domain, turnNaviStatus, mContext, switchStatusMap,
							isMutativeClose, isColdClose, mDeviceDomain.wifitype);
					// 如果关联模式中有关闭，则控制
					if (relationMap != null) {
						Iterator<Entry<String, String>> iterator = relationMap.entrySet().iterator();
						while (iterator.hasNext()) {
							Entry<String, String> next = iterator.next();
							if ("OFF".equals(next.getValue())) {

								DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_open_the)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();

							} else {

								DialogHelper.getSingleButtonDialogWithText(mContext, getString(R.string.Please_close)+" \"" + next.getKey() + "\" ", null, getString(R.string.dialog_sure)).show();
							}

							return;
						}
					} else {
						//如果关联模式中没有关闭，则判断智能冷鲜坊；  如果是速冷模式，则需要控制智能冷鲜坊；
						if(domain.func_name.equalsIgnoreCase("速冷") ) {
							// For "速冷" an unknown device state silently aborts the tap, since the
							// attribute below cannot be read.
							if (mDevice == null || mDevice.getAttributeMap() == null) {
								return;
							}
							// An absent or empty "201019" value lets the command go out directly.
							final uSDKDeviceAttribute attribute = mDevice.getAttributeMap().get("201019");
							if(attribute == null ||TextUtils.isEmpty(attribute.getAttrvalue()) ){
								domain.func_param_value = "ON";
								sendCommand(mDevice, cmd, cmd);
								showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
							}else{
								LogUtil.e(TAG, "智能冷鲜坊状态："+attribute.getAttrvalue());
								// Values "65278" and "0" also send directly; any other value first
								// asks whether "智能冷鲜坊" should be closed, and confirming sends only
								// the "速冷" command.
								if("65278".equals(attribute.getAttrvalue()) || "0".equals(attribute.getAttrvalue())){
									domain.func_param_value = "ON";
									sendCommand(mDevice, cmd, cmd);
									showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
								}else {
									String smartDialogContent = "智能冷鲜坊开启中。是否关闭智能冷鲜坊,开启速冷模式？";
									DialogHelper.getControlDialogWithText(mContext, smartDialogContent, new OnClickListener() {
										
										@Override
										public void onClick(View v) {
											domain.func_param_value = "ON";
											sendCommand(mDevice, cmd, cmd);
											showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
										}
									}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
								}
							}
							
						}else if(mContext.getString(R.string.big_ref).equals(domain.func_name)){//大制冷单独处理
							// The big_ref function always asks for confirmation with a fixed
							// warning text before opening.
							String  content = mContext.getString(R.string.Open_the_refrigerator_freezer_will_become_cold_room_determined_to_open);
							DialogHelper.getControlDialogWithText(mContext, content, new OnClickListener() {

								@Override
								public void onClick(View v) {
									domain.func_param_value = "ON";
									sendCommand(mDevice, cmd, cmd);
									showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
								}
							}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
						}else if(mContext.getString(R.string.the_holiday).equals(domain.func_name)
								){
							// The holiday function confirms with its show name, falling back to
							// the raw name.
							String showName = show_name_map.get(domain.func_name);
							if(TextUtils.isEmpty(showName)){
								showName = domain.func_name;
							}
							String  content = getString(R.string.Determination_of_open)+" \"" + showName  + "\" ?";
							DialogHelper.getControlDialogWithText(mContext, content, new OnClickListener() {
								
								@Override
								public void onClick(View v) {
									domain.func_param_value = "ON";
									sendCommand(mDevice, cmd, cmd);
									showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
								}
							}, null, mContext.getString(R.string.yes), mContext.getString(R.string.no)).show();
						}else {
							// Every other switch opens immediately.
							domain.func_param_value = "ON";
							sendCommand(mDevice, cmd, cmd);
							showSwtich(holder.item_switch_status, holder.item_switch_btn, true);
						}
					}
				}
			}
		});

		// Applies the current value and fills switchStatusMap before the row is shown, which is
		// why addDynView creates that map first.
		updateSwitchView(holder, domain);

		control_switch_layout.addView(view);
		return holder;
	}

	/*
	 * 显示"关"和"开"
	 */
	private void showSwtich(TextView textView, ImageView imageView, boolean flag) {
		// The status text written here is the state the toggle handler reads back, so both must
		// use the same "开" and "关" strings.
		if (flag) {
			textView.setText("开");
			imageView.setImageResource(R.drawable.right);
		} else {
			textView.setText("关");
			imageView.setImageResource(R.drawable.left);
		}
	}



	/**
	 * 得到下拉的列表数据
	 */
	private List<FridgeFunctionDomain> getSelectAdaoterData(FridgeFunctionDomain domain) {
		// Expands a row into its list of possible values. Enumeration gives one entry per
		// comma-separated item, with one display rename for a single wifitype. Sequence gives
		// (max-min)/step+1 entries, e.g. min 2, max 8, step 2 give 2, 4, 6, 8. Other types give an
		// empty list; non-numeric sequence bounds throw NumberFormatException to the caller.
		List<FridgeFunctionDomain> itemDomainList = new ArrayList<FridgeFunctionDomain>();
		if (domain.type.equals(FridgeFunctionDomain.TYPE_ENUMERATION)) {
			String[] strs = domain.item_list.split(",");
			for (String strNew : strs) {
				String showStr = strNew;
				// Reads mDeviceDomain.wifitype, so it must only be called after a device record is
				// loaded.
				if("101c120024000810010200618001990000000100000000000000000000000001".equals(mDeviceDomain.wifitype)){// 该型号替换显示名称
					if(mContext.getString(R.string.fruits_and_vegetables).equals(showStr)){
						showStr = this.getString(R.string.treasures);
					}
				}
				FridgeFunctionDomain needDomain = new FridgeFunctionDomain(domain.func_name, showStr, FridgeFunctionDomain.TYPE_ENUMERATION);
				itemDomainList.add(needDomain);
			}

		} else if (domain.type.equals(FridgeFunctionDomain.TYPE_SEQUENCE)) {
			int size = (Integer.parseInt(domain.max) - Integer.parseInt(domain.min)) / Integer.parseInt(domain.step) + 1;
			for (int i = 0; i < size; i++) {
				String item_name = "" + (Integer.parseInt(domain.min) + i * Integer.parseInt(domain.step));
				FridgeFunctionDomain needDomain = new FridgeFunctionDomain(domain.func_name, item_name, FridgeFunctionDomain.TYPE_SEQUENCE);
				itemDomainList.add(needDomain);
			}
		}
		return itemDomainList;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each receiver is unregistered only if it was created, which covers onCreate finishing
		// early for a missing device.
		if (mReceiver != null)
			mContext.unregisterReceiver(mReceiver);
		if (mDeviceReceiver != null)
			mContext.unregisterReceiver(mDeviceReceiver);
		if (mDeleteDeviceReceiver != null)
			mContext.unregisterReceiver(mDeleteDeviceReceiver);
	}

	/**
	 * Views and state for one slider row; value_size is the index range from addSelectView before
	 * scaling by 10.
	 */
	class SelectViewHolder {
		TextView cs_name, cs_info_current, cs_info_setting, cs_value_min, cs_value_max;
		SeekBar cs_seekbar;
		LinearLayout cs_info_set_layout;
		int value_size;
		/**
		 * Name and switch value of the mode currently blocking the slider, or null when it is
		 * usable; the overlay click uses them for its message.
		 */
		String currnetModel;
		String currentModelValue;
		
		/**
		 * Overlay shown over a disabled bar so taps still reach a handler that can explain the
		 * block.
		 */
		View cs_seekbarview;
	}

	/**
	 * Shared by all switch-like rows; one-page rows leave the status view and button null and
	 * environment rows leave the button null.
	 */
	class SwitchViewHolder {
		TextView item_switch_name, item_switch_status;
		ImageView item_switch_btn;
	}

	/**
	 * Produces fridgeDescribeDomain. A cached XML in mDeviceDomain is parsed right away on the
	 * calling thread; if it is missing or fails to parse, a background thread asks the server for
	 * the XML URL, downloads it, stores it in the database and parses it. Success posts
	 * HANDLER_UPDATE_FRIDGE at once and HANDLER_INIT_FRIDGE after 500 ms; failures post error
	 * codes.
	 */
	private void getXML() {
		if (mDeviceDomain != null && !TextUtils.isEmpty(mDeviceDomain.xml)) {
			try {

				ByteArrayInputStream aInputStream = new ByteArrayInputStream(mDeviceDomain.xml.getBytes());
				FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
				fridgeDescribeDomain = parser.parse(aInputStream);
				// The update message builds the rows first; the delayed init message then scrolls
				// to the top and restarts the service once the rows exist.
				handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
				handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
				LogUtil.d(TAG, "xml已存在，不再获取");
				return;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Reached when there is no cached XML or parsing it threw; the exception is only printed
		// and the download is tried instead.
		new Thread() {

			public void run() {

				// The request uses the intent device's mac and type identifier with a fixed "1.0"
				// argument.
				HttpGetXMLUrlDomain httpGetXMLUrlDomain = Http2Service.getDeviceXml(serverDevice.getMac(), serverDevice.getType().typeIdentifier,
						"1.0");

				// 测试功能
				if (PullFridgeDescribeParser.isTest) {
					// The parser's test flag replaces the download with parse(null), and the
					// screen proceeds as if the XML arrived even when the URL request failed.
					LogUtil.e(TAG, "执行xml测试功能");
					FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
					try {
						fridgeDescribeDomain = parser.parse(null);
					} catch (Exception e) {
						e.printStackTrace();
					}

					handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
					handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
					return;
				} else if (httpGetXMLUrlDomain == null || TextUtils.isEmpty(httpGetXMLUrlDomain.url)) {
					// A missing response or empty URL counts as a fetch error, not a parse error.
					handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
					return;
				}
				LogUtil.d(TAG, "resp httpGetXMLUrlDomain.url" + httpGetXMLUrlDomain.url);

				try {
					// An empty body is reported as a fetch error, and any exception from download,
					// database write or parse as a parse error.
					String result = HttpHelper.jsonDataHttpGet(httpGetXMLUrlDomain.url, null, null);
					if (!TextUtils.isEmpty(result)) {
						// The downloaded XML is saved under the current real name so the next
						// onResume can use the cached path.
						DeviceDomain deviceDomain = new DeviceDomain(serverDevice, result);
						commDBDAO.setDeviceInfo(deviceDomain, UserLoginConstant.getRealName());
						// These fields are replaced from the background thread and read on the
						// main thread once the handler message arrives.
						mDeviceDomain = deviceDomain;
						mDeviceMac = deviceDomain.mac;
						ByteArrayInputStream aInputStream = new ByteArrayInputStream(mDeviceDomain.xml.getBytes());
						FridgeDescribeParser parser = new PullFridgeDescribeParser(mContext);
						fridgeDescribeDomain = parser.parse(aInputStream);
						handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);
						// 延迟0.5秒
						handler.sendEmptyMessageDelayed(HANDLER_INIT_FRIDGE, 500);
					} else {
						handler.sendEmptyMessage(HANDLER_XML_GET_ERROR);
					}
				} catch (Exception e) {
					handler.sendEmptyMessage(HANDLER_XML_PRASE_ERROR);
					e.printStackTrace();
				}
			};
		}.start();
	}

	/**
	 * 获取设备
	 */
	private void getDevice() {
		// Fetches the user's device list again and looks for the current mac; called from the
		// retry button of the device error dialog. A match replaces serverDevice and leads to
		// getXML; no match or a failed request clears mDeviceDomain and shows the error dialog
		// again.
		if (!NetUtil.isNetworkOk(mContext)) {
			ShowToast.showToast(getResources().getString(R.string.network_not_ready_not_operation_of_refrigerator), mContext);
			return;
		}
		// Without a stored device there is no mac to look for.
		if (mDeviceDomain == null) {
			return;
		}
		// 等待对话框
		DialogHelper.showRoundProcessDialog(mContext, getString(R.string.control_get_firdge_function), false);
		// The round progress dialog opened above is closed by the handler when the update or error
		// message arrives.
		new Thread() {
			public void run() {

				HttpUserGetDeviceDomain httpUserGetDeviceDomain = Http2Service.getUserDevice(UserLoginConstant.getUserID());
				// Success needs retCode "00000" and a non-empty device list.
				if (httpUserGetDeviceDomain != null && "00000".equals(httpUserGetDeviceDomain.getRetCode())
						&& httpUserGetDeviceDomain.getDevices() != null && httpUserGetDeviceDomain.getDevices().size() > 0) {
					for (Device device : httpUserGetDeviceDomain.getDevices()) {
						// Comparison is case-sensitive here, unlike getDeviceByMac.
						if (mDeviceMac.equals(device.getMac())) {
							serverDevice = device;
							LogUtil.d("ControlManageActivity", "找到对应的设备");
							handler.sendEmptyMessage(GET_SERVER_DEVICE_SUCCESS);
							return;
						}
					}
					// 网络获取设备接口为空

					if (serverDevice == null) {
						// Any lookup failure clears mDeviceDomain.
						mDeviceDomain = null;
						handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
					} else {
						mDeviceDomain = null;
						handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);

					}

				} else {
					// 网络获取设备接口为空
					LogUtil.e(TAG, "获取设备接口失败");
					mDeviceDomain = null;
					handler.sendEmptyMessage(HANDLER_GET_USER_DEVICE_ERROR);
				}

			}
		}.start();
	}

	/**
	 * Sets up the title bar: left finishes the screen and right asks for confirmation before
	 * unbinding.
	 */
	private void initTitle() {
		((TextView) findViewById(R.id.tv_title_info)).setText(R.string.control_title_name);
		btn_left = findViewById(R.id.btn_left);
		btn_left.setVisibility(View.VISIBLE);
		btn_left.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		btn_right = (Button) findViewById(R.id.btn_right);
		btn_right.setVisibility(View.VISIBLE);
		btn_right.setBackgroundDrawable(null);
		ViewGroup.LayoutParams layoutParams = btn_right.getLayoutParams();
		layoutParams.width = Util.dip2px(this, 40);

		btn_right.setLayoutParams(layoutParams);
		btn_right.setText("解绑");
		btn_right.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				DialogHelper.getBaseDialogWithText(mContext, "确定要解绑吗？", new OnClickListener() {

					@Override
					public void onClick(View v) {
						// The unbind request runs on a background thread and reports through
						// UNBIND_SUCCESS or UNBIND_FAILED.
						new Thread() {

							@Override
							public void run() {
								if (serverDevice == null) {
									handler.sendEmptyMessage(UNBIND_FAILED);
									return;
								}

								HttpResultDomain httpResultDomain = Http2Service.removeBindingFridge(serverDevice.getMac(), UserLoginConstant.getUserID());
								// Only retCode "00000" counts as success; a null response is a
								// failure.
								if (httpResultDomain != null && "00000".equals(httpResultDomain.retCode)) {
									LogUtil.e(TAG, "解绑成功");
									handler.sendEmptyMessage(UNBIND_SUCCESS);
								} else {
									LogUtil.e(TAG, "解绑失败");
									handler.sendEmptyMessage(UNBIND_FAILED);
								}
							};
						}.start();

					}
				}, null).show();
			}
		});
	}

	/**
	 * Refreshes mDevice from the device manager by mac and feeds its whole attribute map into
	 * initDeviceInfo.
	 */
	class DeviceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "-------------DeviceReceiver----------------");
			// Updates are dropped while paused; the next broadcast after onResume brings the rows
			// up to date.
			if(!isOnResume){
				LogUtil.e(TAG, "页面暂停，不更新");
				return;
			}
			if (!TextUtils.isEmpty(mDeviceMac)) {
				mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);
				if (mDevice != null) {
					HashMap<String, uSDKDeviceAttribute> statusMap = mDevice.getAttributeMap();
					initDeviceInfo(statusMap, null);
				}
			}
		}
	};

	/**
	 * Receives an attribute map in the "status" extra and applies it through initDeviceInfo.
	 */
	class StatusReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.e(TAG, "-------------StatusReceiver----------------");
			if(!isOnResume){
				LogUtil.e(TAG, "页面暂停，不更新");
				return;
			}
			// The extra is cast to a HashMap; a null extra is handled by the empty check at the
			// start of initDeviceInfo.
			HashMap<String, uSDKDeviceAttribute> statusMap = (HashMap<String, uSDKDeviceAttribute>) intent
					.getSerializableExtra("status");
			initDeviceInfo(statusMap, null);
		};
	}

	/**
	 * Writes each reported attribute into the matching FridgeFunctionDomain. The attribute name is
	 * mapped to a function name (key) and its value to display form (value); display temperatures
	 * take the raw value and are flagged in getvalue so they become current readings
	 * (func_param_time_value) rather than settings. It also tracks the cold and variable closed
	 * flags, then posts a row refresh.
	 */
	@Override
	public void initDeviceInfo(Map<String, uSDKDeviceAttribute> statusMap, String statusMessage) {
		LogUtil.d(TAG, "------------initDeviceInfo-------");
		// An empty map or a missing description means there is nothing to apply, and no refresh is
		// posted.
		if (statusMap == null || statusMap.size() <= 0) {
			return;
		}
		if (fridgeDescribeDomain == null) {
			LogUtil.d(TAG, "------fridgeDescribeDomain == null-------");
			return;
		}

		String key = "";
		String value = "";
		for (Entry<String, uSDKDeviceAttribute> entry : statusMap.entrySet()) {
			uSDKDeviceAttribute device = entry.getValue();
			// Attributes without a mapped name keep their raw attribute name as the key.
			key = mControlData.getDeviceAttrName(device.getAttrname());
			if (key == null) {
				key = device.getAttrname();
			}
			value = mControlData.getFridgeAttrValue(device.getAttrname(), device.getAttrvalue());
			String getvalue = "";
			// For display temperatures getvalue marks the attribute as a reading; for all other
			// attributes it stays empty.
			if (getString(R.string.refrigerated_display_temperature).equals(key)) {// 1.冷藏实显
				getvalue = this.getString(R.string.refrigerated_display_temperature);
				value = device.getAttrvalue();
			}
			if (mContext.getString(R.string.freezing_temperature_display).equals(key)) {// 2.冷冻实显
				getvalue = this.getString(R.string.freezing_temperature_display);
				value = device.getAttrvalue();
			}
			// Left variable temperature values go through the mutative mapping and then the
			// wifitype-specific rename; right ones only through the mapping.
			if (getString(R.string.left_variable_temperature).equals(key)) {// 左温度
				value = mControlData.getFridgeMutativeAttrValue(device.getAttrvalue());

				value = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype,value, mContext);

			}
			if (mContext.getString(R.string.right_variable_temperature).equals(key)) {// 右温度
				value = mControlData.getFridgeMutativeAttrValue(device.getAttrvalue());
			}
			if (mContext.getString(R.string.left_variable_greenhouse_temperature_display).equals(key)) {// 左变温实显

				getvalue = mContext.getString(R.string.left_variable_greenhouse_temperature_display);
				value = device.getAttrvalue();
			}
			if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(key)) {// 右变温实显

				getvalue = mContext.getString(R.string.right_variable_greenhouse_temperature_display);

				value = device.getAttrvalue();
			}

			// "301000" marks the chamber as closed; "3010U1" additionally gets the
			// wifitype-specific rename.
			if ("201002".equals(device.getAttrname())) {// 冷藏状态
				if ("301000".equals(device.getAttrvalue())) {
					isColdClose = true;
				} else {
					isColdClose = false;
					if ("3010U1".equals(device.getAttrvalue())) {
						value = ControlManageActivityUtil.changeName(mDeviceDomain.wifitype, value, mContext);
					}
				}

			}

			// 变温关闭
			if ("20100V".equals(device.getAttrname()) || "20100W".equals(device.getAttrname())) {
				// Either variable attribute with "301000" sets the closed flag; any other value
				// clears it.
				if ("301000".equals(device.getAttrvalue())) {
					isMutativeClose = true;
				} else {
					isMutativeClose = false;
				}
			}
			LogUtil.d(TAG, "receive fridge info:" + key + " --value :" + value + "--attr :" + device.getAttrname() + "--attrvalue :"
					+ device.getAttrvalue());
			// These two attributes always use their raw value, replacing whatever mapping
			// produced.
			if ("601005".equals(device.getAttrname()) || "601006".equals(device.getAttrname())) {// 左变温状态获取不到value，直接取device.getAttrvalue()
				value = device.getAttrvalue();
			}
			// Attributes whose value could not be mapped are skipped, so unknown codes never
			// overwrite a domain value.
			if (value == null) {// 未找到对应的值，过滤掉
				LogUtil.e(TAG, "未找到对应的值，过滤掉：" + device.getAttrname());
				continue;
			}

			// A description with no functions still ends with the refresh message.
			if (fridgeDescribeDomain.function_list == null) {
				continue;
			}
			// Every function is checked against every attribute, so one attribute can update
			// several functions.
			for (FridgeFunctionDomain domain : fridgeDescribeDomain.function_list) {

				String functionName = domain.func_name;
				// Closed variants of the chamber and variable functions are renamed so they match
				// the same attributes as their main functions.
				if (mContext.getString(R.string.cold_storage_close).equals(functionName)) {
					functionName = this.getString(R.string.refrigerating_chamber);

				}
				if (mContext.getString(R.string.variable_temperature_close).equals(functionName)) {
					functionName = this.getString(R.string.variable_greenhouse);
				}

				// Display temperature readings become the current value of the cold storage and
				// freezing functions.
				if (TextUtils.equals(this.getString(R.string.cold_storage), functionName)
						&& mContext.getString(R.string.refrigerated_display_temperature).equals(getvalue)) {

					domain.func_param_time_value = value;
				}
				if (TextUtils.equals(this.getString(R.string.freezing), functionName)
						&& mContext.getString(R.string.freezing_temperature_display).equals(getvalue)) {

					domain.func_param_time_value = value;
				}

				// A name match sets the setting; for cold storage and freezing whose item list
				// mentions weak_gear, the raw value is converted to a gear name instead.
				if (mControlData.nameEquals(key, functionName)) {
					domain.func_param_value = value;
					if (TextUtils.equals(this.getString(R.string.cold_storage), functionName)) {

						LogUtil.d(TAG,mContext.getString(R.string.Cold_storage_domain_item_list) + domain.item_list);
						if (domain.item_list != null && domain.item_list.contains(mContext.getString(R.string.weak_gear))) {
							domain.func_param_value = mControlData.getColdGear(device.getAttrvalue());
						}
					} else if (TextUtils.equals(mContext.getString(R.string.freezing), functionName)) {

						LogUtil.d(TAG, this.getString(R.string.Frozen_domain_item_list)+ domain.item_list);
						if (domain.item_list != null && domain.item_list.contains(mContext.getString(R.string.weak_gear))) {
							domain.func_param_value = mControlData.getFreezeGear(device.getAttrvalue());
						}

					}
				}
				// Variable temperature takes its reading and setting from the left attributes,
				// except on the two wifitype values listed, which use the right attributes.
				if (mContext.getString(R.string.variable_temperature).equals(functionName)) {
					if (!"111c120024000810010100618002454100000000000061800246000000000000".equals(mDeviceDomain.wifitype)
							&& !"111c120024000810010100618002454300000000000061800246000000000000".equals(mDeviceDomain.wifitype)) {
						if (getString(R.string.left_variable_greenhouse_temperature_display).equals(getvalue)) {
							domain.func_param_time_value = value;
						} else if (getString(R.string.left_variable_temperature).equals(key)) {
							domain.func_param_value = value;
						}
					} else {
						if (mContext.getString(R.string.right_variable_greenhouse_temperature_display).equals(getvalue)) {
							domain.func_param_time_value = value;
						}
						if (mContext.getString(R.string.right_variable_temperature).equals(key)) {
							domain.func_param_value = value;
						}
					}
				}
			}
		}
		// Posting instead of calling addDynView keeps view work on the main thread when this runs
		// from a receiver or elsewhere.
		handler.sendEmptyMessage(HANDLER_UPDATE_FRIDGE);

	}

	/**
	 * Command results can arrive off the main thread, so they are passed through the handler.
	 */
	@Override
	public void sendMsg(String successMsg) {
		if (handler != null) {
			handler.obtainMessage(HANDLER_MSG_COMMOND_RESULT, successMsg).sendToTarget();
		}
	}
	
	/**
	 * Main-thread dispatcher for every message code; a finishing activity ignores all of them, so
	 * late thread results cannot touch dead views.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if(isFinishing()){
				LogUtil.d(TAG, "Activity is finish");
				return;
			}
			switch (msg.what) {

			// Builds or refreshes the rows and closes any round progress dialog left open by
			// getDevice.
			case HANDLER_UPDATE_FRIDGE:
				LogUtil.i(TAG, "HANDLER_UPDATE_FRIDGE");
				addDynView();

				DialogHelper.cancelRoundDialog();

				break;
			// Runs 500 ms after a successful parse so the scroll happens after the new rows are
			// laid out.
			case HANDLER_INIT_FRIDGE:
				scrollView.fullScroll(ScrollView.FOCUS_UP);
				startCoreService();
				break;
			case HANDLER_MSG_COMMOND_RESULT:
				String resultMsg = (String) msg.obj;
				// Offline, not-exist and unready errors refresh mDevice from the manager so the
				// next readiness check uses current state, then report failure.
				if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(resultMsg)
						|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(resultMsg)
						|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(resultMsg)) {

					if (!TextUtils.isEmpty(mDeviceMac)) {
						mDevice = uSDKDeviceManager.getSingleInstance().getDeviceByMac(mDeviceMac);
					}
					Toast.makeText(mContext, getString(R.string.The_operation_failed), Toast.LENGTH_SHORT).show();

				} else if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(resultMsg)
						|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(resultMsg)
						|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(resultMsg)) {

					Toast.makeText(mContext, getString(R.string.The_operation_failed), Toast.LENGTH_SHORT).show();
				}
				LogUtil.d(TAG, "HANDLER_MSG_COMMOND_RESULT = " + resultMsg);
				break;
			case HANDLER_XML_PRASE_ERROR:
				DialogHelper.cancelRoundDialog();
				Toast.makeText(mContext, R.string.control_xml_prase_error, Toast.LENGTH_SHORT).show();
				break;

			case HANDLER_XML_GET_ERROR:
				DialogHelper.cancelRoundDialog();
				Toast.makeText(mContext, R.string.error_n5, Toast.LENGTH_SHORT).show();
				break;
			case HANDLER_GET_USER_DEVICE_ERROR:

				DialogHelper.cancelRoundDialog();

				clearDialog();

				// Any earlier error dialog is dismissed first so repeated failures show only one
				// dialog.
				if (errorAlertDialog != null && errorAlertDialog.isShowing()) {
					errorAlertDialog.dismiss();
				}
				errorAlertDialog = null;

				// The first button opens the binding screen and the second retries with getDevice.
				errorAlertDialog = DialogHelper.getControlDialogWithText(mContext,
						mContext.getString(R.string.Without_access_to_the_binding_equipment), new OnClickListener() {

							@Override
							public void onClick(View arg0) {
								Intent intent = new Intent(mContext, BindingWelcomActivity2.class);
								startActivity(intent);
							}
						}, new OnClickListener() {
							public void onClick(View v) {
								getDevice();
							}
						}, getString(R.string.binding_title_name), getString(R.string.Try_again));

				errorAlertDialog.show();

				break;

			case UNBIND_FAILED:
				ShowToast.showToast("解绑失败", NewControlActivity.this);
				break;
			// After unbinding, the stored device record is removed and a flag is saved as "1"
			// before the screen closes.
			case UNBIND_SUCCESS:
				CommDBDAO.getInstance(mContext).deleteDevice(UserLoginConstant.getRealName());

				ShowToast.showToast("解绑成功", NewControlActivity.this);
				SharedPreferencesUtils.getInstance(mContext).setSecurityUbd("1");
				finish();
				break;
			case GET_SERVER_DEVICE_SUCCESS:
				getXML();
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Clears the description, the slider container and both lists; it runs even while paused since
	 * it does not check isOnResume.
	 */
	class DeleteDeviceReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			LogUtil.e(TAG, "-------------DeleteDeviceReceiver----------------");
			try {
				// With fridgeDescribeDomain null, addDynView and initDeviceInfo return early until
				// getXML runs again.
				fridgeDescribeDomain = null;
				
				control_list_layout.removeAllViews();
				select_list.clear();
				switch_list.clear();
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Required by BaseControlActivity; this screen refreshes through the handler instead.
	 */
	@Override
	public void updateView() {
		
	}

	/** 通过mac地址，获取设备 */
	public uSDKDevice getDeviceByMac(String mac) {
		// Linear, case-insensitive search of the manager's device list; returns null when the list
		// is null or no device matches, and mac must be non-null.
		uSDKDevice device = null;
		if (uSDKDeviceManager.getSingleInstance().getDeviceList() != null) {
			int size = uSDKDeviceManager.getSingleInstance().getDeviceList().size();
			for (int i = 0; i < size; i++) {
				uSDKDevice candidate = uSDKDeviceManager.getSingleInstance().getDeviceList().get(i);
				if (mac.equalsIgnoreCase(candidate.getDeviceMac())) {
					device = candidate;
					LogUtil.d(TAG, "mac = " + mac);
					break;
				}
			}
		}
		return device;
	}

	
	/** 冰箱是否可控，是 返回true,否 false */
	private boolean isFridgeCanControl() {
		// mDevice is looked up only when not yet known; a device counts as controllable only in
		// STATUS_READY.
		boolean flag = true;
		if (mDevice == null) {
			mDevice = getDeviceByMac(mDeviceMac);
		} else {
			LogUtil.d(TAG, "mDevice not null");
		}
		if (mDevice == null) {
			LogUtil.d(TAG, "mDevice ==null");
			flag = false;
		} else {
			LogUtil.d(TAG, "mDevice.getStatus()" + mDevice.getStatus());
			if (!(mDevice.getStatus() == uSDKDeviceStatusConst.STATUS_READY)) {
				flag = false;
			}
		}
		// The readiness result is returned only when getLoginExperience is true; in every other
		// case the method returns true whatever the device state.
		if(AppInfoCache.getLoginExperience(mContext)){
			//如果是体验用户登录，则策略变化
			return flag;
		}else{
			return true;
		}
	}

}
