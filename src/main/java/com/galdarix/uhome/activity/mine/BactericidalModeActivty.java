/*
 * Shows one screen of sterilization-mode switches for a single fridge and keeps them in sync with
 * the device's sterilization attribute. onCreate looks up the device by the "mac" extra and builds
 * one switch row per parameter of the passed FridgeFunctionDomain. Enumeration rows also get hour
 * choices. Taps send one attribute value through sendCommand. The result returns via the handler,
 * and refeshModel then redraws the rows from the device's current value. The two broadcast
 * receivers and onResume trigger the same refresh. Row state lives only in the views: each row's
 * SwitchViewHolder tag, and its status text of "开" or "关".
 */
package com.galdarix.uhome.activity.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForTFT451;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.sdk.task.CommandCallBack;
import com.galdarix.uhome.sdk.task.SendCommandTask;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class BactericidalModeActivty  extends TitleActivity{
	
	private static final String TAG = "杀菌模式页面";
	private FridgeFunctionDomain onePageFunction;
	private List<View> enumViewList = null;
	/**
	 * Maps a row name or hour label to the value sent for the sterilization attribute, for example
	 * "5小时" to "5"; refeshModel uses it in reverse to find which row the device value belongs to.
	 */
	private HashMap<String,String> controlMap;
	@ViewInject(id=R.id.onepage_layout)
	LinearLayout onepage_layout;
	private uSDKDevice device;
	
	private StatusReceiver mReceiver;
	private DeviceReceiver mDeviceReceiver;
	private SendCommandTask mSendCommandTask;

	/**
	 * Receives command results posted from the CommandCallBack, so the toasts and view updates run
	 * on this handler's thread. Success and failure both end in refeshModel, so the switches
	 * always snap back to what the device reports.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case USDK_RESULT:
				String result = (String) msg.obj;
				LogUtil.d(TAG, "接收到USDK信息:" + result);
				if (uSDKErrorConst.RET_USDK_OK.name().equals(result)) {
					LogUtil.d(TAG, "命令执行成功");
					LogUtil.d(TAG, "开启模式成功");
					ShowToast.showToast("处理成功", BactericidalModeActivty.this);
					refeshModel();
				} else {
					LogUtil.d(TAG, "命令执行失败" + result);
					if (uSDKErrorConst.ERR_USDK_DEVICE_NOT_CONNECT.name().equals(
							result)) {
						ShowToast.showToast("设备不在线！", BactericidalModeActivty.this);
					}
					refeshModel();
				}
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_bactericidal);
		try {
			// A bad or missing extra ends the screen before any view or receiver is set up, which
			// is why onDestroy null-checks the receivers.
			onePageFunction = (FridgeFunctionDomain) getIntent().getSerializableExtra(FridgeFunctionDomain.TYPE_ONEPAGE);
		} catch (Exception e) {
			e.printStackTrace();
			ShowToast.showToast("参数异常", BactericidalModeActivty.this);
			finish();
			return;
		}
		String mac = getIntent().getStringExtra("mac");
		List<uSDKDevice> devices = uSDKDeviceManager.getSingleInstance()
				.getDeviceList();
		if (devices == null || devices.isEmpty()) {
			ShowToast.showToast("未发现设备", BactericidalModeActivty.this);
			LogUtil.d(TAG, "设备为空");
			finish();
			return;
		}
		
		// The MAC match ignores case; refeshModel later looks the device up again by the
		// upper-cased MAC.
		for (uSDKDevice dev : devices) {
			if (dev.getDeviceMac().equalsIgnoreCase(mac)) {
				device = dev;
				break;
			}
		}
		LogUtil.d(TAG, "sdk中发现设备：" + device);
		if (null == device) {
			ShowToast.showToast("未发现设备", BactericidalModeActivty.this);
			finish();
			return;
		}
		
		title.setText(onePageFunction.func_name);
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				finish();
			}
		});	
		
		//初始化数据
		initData();
		//添加开关
		initView();
		
		mDeviceReceiver = new DeviceReceiver();
		mReceiver = new StatusReceiver();
		// Receivers are registered only after initView, so a broadcast can never reach refeshModel
		// before the rows exist.
		registerReceiver(mReceiver, new IntentFilter(
				"com.welrerio.haier.refrigerator.status"));
		registerReceiver(mDeviceReceiver, new IntentFilter(
				"com.welrerio.haier.refrigerator.device"));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobEvent.onResume(this);
		MobclickAgent.onPageStart(TAG);
		MobclickAgent.onResume(this);
		// Rereads the device state on every return to the screen, so changes made elsewhere are
		// shown.
		refeshModel();
		
        // 恢复远程连接
        Intent mintent = new Intent(this, CoreService.class);
        mintent.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
        startService(mintent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobEvent.onPause(this); // 移动分析统计 
		MobclickAgent.onPageEnd(TAG);
		MobclickAgent.onPause(this); 
	}
	
	private void initData(){
		controlMap = new HashMap<String,String>();
		controlMap.put("关闭","0");
		controlMap.put("智能杀菌","1");
		controlMap.put("强效杀菌","2");
		controlMap.put("3小时","3");
		controlMap.put("4小时","4");
		controlMap.put("5小时","5");
		controlMap.put("6小时","6");
		controlMap.put("7小时","7");
		controlMap.put("8小时","8");
		controlMap.put("9小时","9");
	}
	
	
	/**
	 * Each row added here carries a SwitchViewHolder tag, which mutexSwitch relies on when it
	 * walks every child of onepage_layout.
	 */
	private void initView(){
		for (FridgeFunctionDomain funcParamDomain : onePageFunction.onePageParameter_list) {
			onepage_layout.addView(addSwitchView(funcParamDomain));
		}
	}
	
	private View addSwitchView(final FridgeFunctionDomain funcParamDomain){
		final SwitchViewHolder holder = new SwitchViewHolder();
		View itemView = LayoutInflater.from(this).inflate(R.layout.item_fridge_switch, null);
		
		holder.item_switch_name = (TextView) itemView.findViewById(R.id.item_switch_name);
		holder.item_switch_status = (TextView) itemView.findViewById(R.id.item_switch_status);
		holder.item_switch_btn = (ImageView)itemView.findViewById(R.id.item_switch_btn);
		holder.item_switch_param_layout = (LinearLayout)itemView.findViewById(R.id.item_switch_param_layout);
		
		holder.item_switch_name.setText(funcParamDomain.func_name);
		
		// Enumeration rows split item_list on commas into hour choices. For "3,4,5", the choices
		// are labelled "3小时" to "5小时", matching keys in controlMap.
		if (TextUtils.equals(funcParamDomain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
			String[] enumerations = funcParamDomain.item_list.split(",");
			
			if (enumerations.length>0) {
				enumViewList = new ArrayList<View>();
				for (int i = 0; i < enumerations.length; i++) {
					View radioButton = addEnumeration(enumerations[i]);
					enumViewList.add(radioButton);
					holder.item_switch_param_layout.addView(radioButton);
				}
			}
		}
		
		holder.item_switch_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				if (!NetUtil.isNetworkOk(BactericidalModeActivty.this)) {
					ShowToast.showToast(getString(R.string.network_not_ready_not_operation_of_refrigerator),
							BactericidalModeActivty.this);
					return;
				}
				
				if (null != device
						&& device.getStatus() != uSDKDeviceStatusConst.STATUS_READY) {
					ShowToast
							.showToast(
									getString(R.string.refrigerator_not_ready_not_operation_of_refrigerator),
									BactericidalModeActivty.this);
					return;
				}	
				
				// isOpen is the state before the tap: any status text other than "关" counts as on.
				// The display is flipped first, and the branch below then acts on the old state.
				boolean isOpen = !("关".equals(holder.item_switch_status.getText().toString()));
				//显示开关状态
				showSwtich(holder.item_switch_status, holder.item_switch_btn, !isOpen);
				
				if (isOpen) {
					//下发数据
					if (TextUtils.equals(funcParamDomain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
						holder.item_switch_param_layout.setVisibility(View.GONE);
					}
					// Turning a row off always sends "0", whatever the row.
					sendCommand(device, FridgeControlDataForTFT451.getInstance(BactericidalModeActivty.this,"").getColdCommandName("可视化杀菌"), "0");
				}else{
					//显示参数控件
					if (TextUtils.equals(funcParamDomain.type, FridgeFunctionDomain.TYPE_ENUMERATION)) {
						holder.item_switch_param_layout.setVisibility(View.VISIBLE);
					}else{
						sendCommand(device, FridgeControlDataForTFT451.getInstance(BactericidalModeActivty.this,"").getColdCommandName("可视化杀菌"), controlMap.get(funcParamDomain.func_name));
					}
					
					// Brings the other rows in line with the row just turned on. This row already
					// shows "开" here, so mutexSwitch only turns the others off.
					mutexSwitch(funcParamDomain,false);
				}
			}
		});
		itemView.setTag(holder);
		return itemView;
	}

	/**
	 * 高效互斥
	 * @param closedAll
	 */
	private void mutexSwitch(FridgeFunctionDomain funcParamDomain,boolean closedAll){
		
		for (int i = 0; i < onepage_layout.getChildCount(); i++) {
			SwitchViewHolder tag = (SwitchViewHolder) onepage_layout.getChildAt(i).getTag();
			if (closedAll) {
				showSwtich(tag.item_switch_status, tag.item_switch_btn, false);
				if (tag.item_switch_param_layout.getVisibility()==View.VISIBLE) {
					tag.item_switch_param_layout.setVisibility(View.GONE);
				}
			}else{
				if (TextUtils.equals(funcParamDomain.type, FridgeFunctionDomain.TYPE_ENUMERATION)&&"自定义".equals(tag.item_switch_name.getText())) {
					showSwtich(tag.item_switch_status, tag.item_switch_btn, true);
					if (tag.item_switch_param_layout.getVisibility()!=View.VISIBLE) {
						tag.item_switch_param_layout.setVisibility(View.VISIBLE);
					}
                    mutexEnumeration(funcParamDomain.func_name);
				}else{
					if (tag.item_switch_name.getText().equals(funcParamDomain.func_name)&&("关".equals(tag.item_switch_status.getText()))) {
						LogUtil.d(TAG, "打开开关:"+funcParamDomain.func_name);
						showSwtich(tag.item_switch_status, tag.item_switch_btn, true);
					}
					if (!tag.item_switch_name.getText().equals(funcParamDomain.func_name)&&!("关".equals(tag.item_switch_status.getText()))) {
						showSwtich(tag.item_switch_status, tag.item_switch_btn, false);
						if (tag.item_switch_param_layout.getVisibility()==View.VISIBLE) {
							tag.item_switch_param_layout.setVisibility(View.GONE);
						}
					}
				}
				
			}
		}
	}
	
	/**
	 * 互斥枚举型参数
	 */
	private void mutexEnumeration(String name){
		// Checks only the hour item whose label equals name and unchecks the rest. With an empty
		// list or empty name, nothing changes.
		if (null!=enumViewList&&!enumViewList.isEmpty()&&!TextUtils.isEmpty(name)) {
			
			for (View view : enumViewList) {
				SwitchViewHolder holder = (SwitchViewHolder) view.getTag();
				if (holder.item_switch_name!=null&&name.equals(holder.item_switch_name.getText().toString())) {
					holder.item_switch_btn.setImageResource(R.drawable.onepage_define_checked);
				}else{
					holder.item_switch_btn.setImageResource(R.drawable.onepage_define_uncheck);
				}
			}
		}
	}

	/**
	 * The status text set here is the only on/off record; the click handler and mutexSwitch both
	 * read it back by comparing with "关".
	 */
	private void showSwtich(TextView item_switch_status,ImageView item_switch_btn,boolean isOpen){
		if (isOpen) {
			item_switch_status.setText("开");
			item_switch_btn.setImageResource(R.drawable.right);
		}else{
			item_switch_status.setText("关");
			item_switch_btn.setImageResource(R.drawable.left);
		}
	}
	
	private View addEnumeration( final String num){
		final SwitchViewHolder holder = new SwitchViewHolder();
		View itemView = LayoutInflater.from(this).inflate(R.layout.item_fridge_onepage, null);
		holder.item_switch_name = (TextView) itemView.findViewById(R.id.item_onepage_name);
		holder.item_switch_btn = (ImageView)itemView.findViewById(R.id.item_onepage_check);
		holder.item_switch_name.setText(num+"小时");
		holder.item_switch_name.setPadding(20, 0, 0, 0);
		
		itemView.setOnClickListener(new View.OnClickListener() {
			
			@Override
			@Instrumented
			public void onClick(View v) {
				VdsAgent.onClick(this, v);
				ShowToast.showToast(num+"小时",BactericidalModeActivty.this);
				// The check mark set here is at once replaced by mutexEnumeration, which sets the
				// checked image for this item because its label equals num+"小时".
				holder.item_switch_btn.setImageResource(R.drawable.bac_check);
				mutexEnumeration(num+"小时");
				sendCommand(device, FridgeControlDataForTFT451.getInstance(BactericidalModeActivty.this,"").getColdCommandName("可视化杀菌"), controlMap.get(num+"小时"));
			}
		});
		itemView.setTag(holder);
		return itemView;
	}
	
	/**
	 * 刷新模式
	 */
	private void refeshModel(){
		// Replaces the cached device with the manager's current instance, so attribute reads see
		// the latest state. If the lookup returns null, the views stay as they are.
		uSDKDevice deviceByMac = uSDKDeviceManager.getSingleInstance().getDeviceByMac(
				device.getDeviceMac().toUpperCase());
		if (null != deviceByMac) {
			device = deviceByMac;
			LogUtil.d(TAG, "刷新数据");

			uSDKDeviceAttribute uSDKDeviceAttr = device.getAttributeMap().get(
					FridgeControlDataForTFT451.getInstance(this, "").getColdCommandName("可视化杀菌"));

			if (null != uSDKDeviceAttr
					&& !TextUtils.isEmpty(uSDKDeviceAttr.getAttrvalue())) {
				String attrvalue = uSDKDeviceAttr.getAttrvalue();
				LogUtil.d(TAG, "可视化杀菌状态："+attrvalue);
				
				// Example: a value of "5" matches key "5小时". Since 5 >= 3, the domain is marked as
				// an enumeration, so mutexSwitch turns on the "自定义" row and checks "5小时". A value
				// of "1" matches "智能杀菌" with no type set, so that row alone is turned on.
				if (!"0".equals(attrvalue)) {
					LogUtil.d(TAG, "可视化杀菌开启中");
					FridgeFunctionDomain onenpageDomain = new FridgeFunctionDomain();
					for (String key : controlMap.keySet()) {
						String value = controlMap.get(key);
						if (attrvalue.equals(value)) {
							onenpageDomain.func_name = key;
							if (Integer.valueOf(attrvalue)>=3) {
								onenpageDomain.type = FridgeFunctionDomain.TYPE_ENUMERATION;
							}
							break;
						}
					}
					mutexSwitch(onenpageDomain, false);
				}else{
					LogUtil.d(TAG, "可视化杀菌关闭状态");
					mutexSwitch(null, true);
				}

			}
		}
	}

	
	@Override
	protected void onDestroy() {
		// The receivers stay null when onCreate finished early, and unregistering a receiver that
		// was never registered would throw.
		if (mReceiver != null) {
			unregisterReceiver(mReceiver);
		}
		mReceiver = null;

		if (mDeviceReceiver != null) {
			unregisterReceiver(mDeviceReceiver);
		}
		mDeviceReceiver = null;
		super.onDestroy();
	}

	/**
	 * Sends only for a non-null device and when getLoginExperience returns true, and refuses an
	 * offline device with a toast. While an earlier task has not yet finished, the new command is
	 * dropped without notice, and the handler's refresh then shows the device's real state.
	 */
	private void sendCommand(uSDKDevice de, String name, String value) {
		LogUtil.d(TAG, "name:" + name + " value:" + value);
		if (null != de) {
			if (AppInfoCache.getLoginExperience(this)) {
				LogUtil.d(TAG, "device.getStatus():" + de.getStatus());
				if (de.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE) {
					ShowToast.showToast("设备不在线，请稍后", this);
					return;
				}
				if (mSendCommandTask == null || mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED) {
					CommandCallBack back = new CommandCallBack() {
						@Override
						public void onTaskFinish(uSDKErrorConst result) {
							// The result is passed on as its enum name; the handler compares it
							// against the names of RET_USDK_OK and ERR_USDK_DEVICE_NOT_CONNECT.
							handler.obtainMessage(USDK_RESULT, result.name()).sendToTarget();
							if (!uSDKErrorConst.RET_USDK_OK.name().equals(result.name())) {
								
							}
						}
					};
					back.name = name;
					back.value = value;
					mSendCommandTask = new SendCommandTask(de, back);
					mSendCommandTask.execute();
				}
			}
		}
	}
	
	/**
	 * 设备状态变化BroadcastReceiver
	 */
	class DeviceReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "-------------设备在线状态变化通知----------------");
			refeshModel();
		}
	}

	class StatusReceiver extends BroadcastReceiver {
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "------------接收到状态更新-------");
			refeshModel();
		}
	}
	/**
	 * Holds the views of one row. Hour items created by addEnumeration fill only the name and the
	 * button, so their status and parameter layout stay null.
	 */
	class SwitchViewHolder{
		TextView item_switch_status;
		TextView item_switch_name;
		ImageView item_switch_btn;
		LinearLayout item_switch_param_layout;
	}
	private final int USDK_RESULT = 2;
}
