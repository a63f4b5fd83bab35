/*
 * Shows four built-in food modes in a grid for one fridge device and lets the user start or cancel
 * a mode by sending a value on attribute 201019, while a seek bar sets the variable-temperature
 * compartment. onCreate builds the list, binds views, finds the device whose id matches the "mac"
 * extra, registers two broadcast receivers and connects. Each broadcast, onResume and some failed
 * commands call refeshFoodModel, which rereads device attributes. The running mode is held in the
 * static currentFoodModel, shared by adapter, handler and sendCommand, and a self-rescheduling
 * CHANGE_PROGRESS message animates its progress bar.
 */
package com.galdarix.uhome.activity.mine;

import android.app.Dialog;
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
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.helper.UsdkUtils;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.NetUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForTFT251;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.domain.mine.FoodDomain;
import com.galdarix.uhome.sdk.task.CommandCallBack;
import com.galdarix.uhome.sdk.task.SendCommandTask;
import com.galdarix.uhome.service.CoreService;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceListener;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class FoodModelActivity extends TitleActivity {
	private static String TAG = FoodModelActivity.class.getSimpleName();
	/**
	 * Message code for the one-second progress tick handled in handler and scheduled by
	 * startFoodModel.
	 */
	public static final int CHANGE_PROGRESS = 0x00000001;
	/**
	 * The mode now running, or null when none. It is static, so it outlives this activity and is
	 * seen by every instance. refeshFoodModel and sendCommand set it; clearFoodModel resets it to
	 * null.
	 */
	public static FoodDomain currentFoodModel;
	public static final int CHANGE_TIME = 0X00000001 ;
	private DeviceReceiver mDeviceReceiver;
	/**
	 * Only one command is in flight at a time: sendCommand starts a new task only when this is
	 * null or finished, and drops the request otherwise.
	 */
	private SendCommandTask mSendCommandTask;
	private StatusReceiver mReceiver;
	/**
	 * USDK_RESULT carries a command's error-constant name in msg.obj; REFRESH_STATUS asks the
	 * handler for a refresh.
	 */
	private final int USDK_RESULT = 2;
	private final int REFRESH_STATUS = 3;
	@ViewInject(id = R.id.food_model_gridview)
	GridView food_model_gridview;
	@ViewInject(id = R.id.common_temp)
	TextView common_temp;
	@ViewInject(id = R.id.common_open, click = "onClick")
	ImageView common_open;
	@ViewInject(id = R.id.food_progress)
	SeekBar food_progress;
	@ViewInject(id = R.id.food_set_temp_layout)
	View food_set_temp_layout;
	private List<FoodDomain> foodList = new ArrayList<FoodDomain>();
	/**
	 * Last compartment temperature read from the device, in degrees; it stays 0 until the first
	 * successful read.
	 */
	int common_temp_value;
	boolean isTempOpen = false;
	/**
	 * Carries the function name and the seek-bar parameter from the slider to sendCtntrolComond;
	 * func_name is set in onCreate.
	 */
	private FridgeFunctionDomain domain = new FridgeFunctionDomain();
	/**
	 * Device picked in onCreate; refeshFoodModel swaps in the manager's latest copy for the same
	 * id.
	 */
	private uSDKDevice device;
	
	private Handler handler = new Handler() {
		
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Adds 33 per tick and wraps to 0 once the sum would reach 100, so from 0 the bar
				// shows 33, 66, 99, then 0 (99+33=132). The message reschedules itself, so the
				// loop ends only when currentFoodModel is null at a tick or the message is
				// removed.
				case CHANGE_PROGRESS:
					// 每秒进度加33，满100后归零
					if(currentFoodModel!=null){
						int temp = currentFoodModel.getModelProgress();
						LogUtil.d(TAG, "当前进度："+(temp+33));
						if(temp+33>=100){
							temp=0;
						}else{
							temp+=33;
						}
						currentFoodModel.setModelProgress(temp);
						
						Message modeMsg = new Message();
						modeMsg.what = CHANGE_PROGRESS;
						handler.sendMessageDelayed(modeMsg, 1000);
						mAdapter.notifyDataSetChanged();
					
					}
					break;
				// Success only toasts when a mode is set. A not-connected error toasts offline.
				// Any other error drops a pending REFRESH_STATUS and rereads the device, so the
				// grid returns to what the device reports after sendCommand's early UI change.
				case USDK_RESULT:
					String strUSDKErrorConst = (String) msg.obj;
					LogUtil.d(TAG, "接收到USDK信息:"+ strUSDKErrorConst);
					if (uSDKErrorConst.RET_USDK_OK.name().equals(strUSDKErrorConst)) {
						LogUtil.d(TAG, "命令执行成功");
						if(currentFoodModel!=null){
							LogUtil.d(TAG, "开启模式成功");
							ShowToast.showToast("处理成功", FoodModelActivity.this);
						}
					} else {
						LogUtil.d(TAG, "命令执行失败" + strUSDKErrorConst);
						if(uSDKErrorConst.ERR_USDK_DEVICE_NOT_CONNECTED.name().equals(strUSDKErrorConst))
						ShowToast.showToast("设备不在线！", FoodModelActivity.this);
						else {
							LogUtil.d(TAG, "刷新数据");
							handler.removeMessages(REFRESH_STATUS);
							refeshFoodModel();
						}
					}
					break;
				case REFRESH_STATUS:
					refeshFoodModel();
					break;
				default:
					break;
			}
		}
		
	};
	/**
	 * Grid adapter over foodList; recycled row views keep their ViewHolder in the view tag, so
	 * findViewById runs only when a row is first inflated.
	 */
	private BaseAdapter mAdapter = new BaseAdapter() {
		class ViewHolder {
			public TextView foodTitle;
			public TextView foodDesc;
			public Button startBtn;
			public ProgressBar start_progress;
			public View item_food_list_btn_layout;
			public ImageView modelSrc;

		}

		@Override
		public int getCount() {
			return foodList.size();
		}

		@Override
		public FoodDomain getItem(int position) {
			return foodList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
		
		@Override
		public View getView(final int index, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food_list, null);
				holder = new ViewHolder();
				holder.foodTitle = (TextView) convertView.findViewById(R.id.item_foot_title);
				holder.foodDesc = (TextView) convertView.findViewById(R.id.item_foot_desc);
				holder.item_food_list_btn_layout = convertView.findViewById(R.id.item_food_list_btn_layout);
				holder.startBtn = (Button) convertView.findViewById(R.id.item_model_start_btn);
				holder.start_progress = (ProgressBar) convertView.findViewById(R.id.item_model_start_progress);
				holder.modelSrc = (ImageView) convertView.findViewById(R.id.moshiSrc);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			holder.foodTitle.setText(foodList.get(index).getModelTitle());
			// Mode time is in seconds and is shown as zero-padded mm:ss; 2090 gives 34 min 50 s,
			// shown 34:50, and 190 gives 03:10.
			int ms = foodList.get(index).getModelTime();
			int min = ms / 60;
			int sec = ms-(min*60);
			holder.foodDesc.setText((min > 9 ? min : "0" + min) + ":"+ (sec > 9 ? sec : "0" + sec));
			holder.modelSrc.setImageResource(foodList.get(index).getModelSrc());
			holder.start_progress.setProgress(foodList.get(index).getModelProgress());
			// The button label also acts as the row state that the click listener below tests, so
			// idle rows must show 启动.
			if (foodList.get(index).isStart()) {
				holder.startBtn.setText("取消");
			} else {
				holder.startBtn.setText("启动");
			}

			// Listeners are recreated on every bind so they capture this row's index. A row tap
			// opens FoodModelDetailActivity with the serialized mode and the device mac.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					LogUtil.d(TAG, foodList.get(index).getModelTitle());
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", (Serializable) foodList.get(index));
					bundle.putString("mac", device.getDeviceMac());
					intent.putExtras(bundle);
					intent.setClass(FoodModelActivity.this,	FoodModelDetailActivity.class);
					startActivity(intent);
				}
			});

			holder.item_food_list_btn_layout.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if("启动".equals(holder.startBtn.getText())) {
						// 如果是快速冷冻，
						if (device != null && device.getAttributeMap() != null) {
							uSDKDeviceAttribute bean = device.getAttributeMap().get("201008");
							if (null != bean && !TextUtils.isEmpty(bean.getAttrvalue())) {
								LogUtil.e(TAG, "速冷模式状态：" + bean.getAttrvalue());
								if (("201008").equals(bean.getAttrvalue())) {
									Dialog dialog = DialogHelper.getBaseDialogWithText(FoodModelActivity.this, getString(R.string.control_tips_1),
																			new View.OnClickListener() {
												
												@Override
												public void onClick(View v) {
													sendCommand(device, "201019", (index+1) + "", index);
							
												}
												
									}, null);
									dialog.show();
									return;
								}
							}
						}
						
						// With another mode already running, the dialog only offers to cancel it
						// by sending the close command; the tapped mode is not started in that
						// case.
						if (currentFoodModel != null) {
							Dialog dialog = DialogHelper.getBaseDialogWithText(
									FoodModelActivity.this,	currentFoodModel.getModelTitle() + " 已启动，是否要取消？",
									new View.OnClickListener() {
			
										@Override
										public void onClick(View v) {
											sendCommand(device, "201019", FridgeControlDataForTFT251.getInstance(FoodModelActivity.this, "").getColdCommandName("关闭智能冷鲜坊") ,index);
					
										}
			
									}, null);
							dialog.show();
						}else{
							// Mode values sent are 1 to 4, one above the list index;
							// refeshFoodModel maps the same values back to list entries.
							sendCommand(device, "201019", (index+1) + "", index);
						}
					}else{
						// Row already running: confirming sends the close command, which
						// sendCommand recognises and clears every mode.
						Dialog dialog = DialogHelper.getBaseDialogWithText(
								FoodModelActivity.this,	foodList.get(index).getModelTitle() +" 正在制作中，确认要取消吗？",
								new View.OnClickListener() {
		
									@Override
									public void onClick(View v) {
										sendCommand(device, "201019", FridgeControlDataForTFT251.getInstance(FoodModelActivity.this, "").getColdCommandName("关闭智能冷鲜坊") ,index);
									}
		
								}, null);
						dialog.show();
					}
				}
			});
			return convertView;
		}
	};
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// initData must fill foodList before initUI binds the adapter; the device lookup needs
		// neither.
		setContentViewById(R.layout.activity_food_model);
		initTitle();
		initData();
		initUI();
		// The extra is compared case-insensitively with each device's id, not with its mac.
		String  macAddress = getIntent().getStringExtra("mac");;
		List<uSDKDevice> usdkList = uSDKDeviceManager.getSingleInstance().getDeviceList();
		// With no devices at all the activity finishes without registering receivers; onDestroy's
		// null checks allow for that.
		if (usdkList == null || usdkList.isEmpty()) {
			ShowToast.showToast("设备不在线，请稍后...", FoodModelActivity.this);
			LogUtil.d(TAG, "设备为空");
			this.finish();
		}else{
			for(uSDKDevice u : usdkList){
				if(u.getDeviceId().equalsIgnoreCase(macAddress)){
					device = u;
					break;
				}
			}
			LogUtil.d(TAG, "sdk中发现设备：" + device);
			// No id matched: finish and return before receivers are registered.
			if(device ==null){
				ShowToast.showToast("设备不在线，请稍后", FoodModelActivity.this);
				this.finish();
				return;
			}
			domain.func_name = "变温";
			
			mDeviceReceiver = new DeviceReceiver();
			mReceiver = new StatusReceiver();	
			// Both broadcasts only trigger refeshFoodModel; they stay registered until onDestroy.
			registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));	
			registerReceiver(mDeviceReceiver, new IntentFilter("com.welrerio.haier.refrigerator.device"));
			
			// Must run before connectDevices, which returns early while usdkDevice is null.
			this.getSelecteduSDKDevice();//初始化当前设备
			this.connectDevices();//链接设备  
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("智能冷鲜坊页面"); // 统计页面
        MobclickAgent.onResume(this);
        // Rereads the device each time the activity comes to the front, then starts CoreService
        // with its LOGIN action.
        refeshFoodModel();
        Intent intent = new Intent(this,CoreService.class);
        intent.setAction("com.welrerio.haier.refrigerator.service.LOGIN");
    	startService(intent);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("智能冷鲜坊页面"); // 统计页面
		MobclickAgent.onPause(this);
	}

	/**
	 * Rebuilds the temperature label and the running mode from the manager's current copy of the
	 * device; does nothing if the manager no longer has that id.
	 */
	private void refeshFoodModel(){
		/*********刷新UI*********/
		uSDKDevice latestDevice = uSDKDeviceManager.getSingleInstance().getDevice(device.getDeviceId());
		if(latestDevice!=null){
			device = latestDevice;
			LogUtil.d(TAG, "刷新数据");
			HashMap<String, uSDKDeviceAttribute> hashmap = device.getAttributeMap();
			//#左变温室显示温度
			uSDKDeviceAttribute bean = hashmap.get(FridgeControlDataForTFT251.getInstance(this,"").getColdCommandName("左变温室显示温度"));
			if (bean != null && bean.getAttrvalue() != null&& !TextUtils.isEmpty(bean.getAttrvalue())) {
				common_temp_value = (Integer.parseInt(bean.getAttrvalue()));
				common_temp.setText(common_temp_value + "°");
				food_progress.setProgress(common_temp_value + 18);
			}
			//201019 智能冷鲜坊
			bean = hashmap.get("201019");
			if (bean != null && !TextUtils.isEmpty(bean.getAttrvalue())) {
				LogUtil.d(TAG, "智能冷鲜坊状态："+bean.getAttrvalue());
				// 65278 clears every mode. Any other value clears first and maps 1 to 4 onto
				// entries 0 to 3; any unmatched value leaves nothing running.
				if (("65278").equals(bean.getAttrvalue())) {
					LogUtil.d(TAG, "智能冷鲜坊关闭状态");
					clearFoodModel();
					mAdapter.notifyDataSetChanged();
				} else {
					LogUtil.d(TAG, "智能冷鲜坊开启中");
					clearFoodModel();
					if(("1").equals(bean.getAttrvalue())){
						currentFoodModel=foodList.get(0);
					}else if(("2").equals(bean.getAttrvalue())){
						currentFoodModel=foodList.get(1);
					}else if(("3").equals(bean.getAttrvalue())){
						currentFoodModel=foodList.get(2);
					}else if(("4").equals(bean.getAttrvalue())){
						currentFoodModel=foodList.get(3);
					}
					
					// Each refresh restarts the running mode's progress at 0 and reschedules the
					// tick.
					if(currentFoodModel!=null){
						currentFoodModel.setStart(true);
						currentFoodModel.setModelProgress(0);
						startFoodModel();
					}
						
				}
			}
		}
		
	}
	
	/**
	 * Pending ticks are removed first so only one CHANGE_PROGRESS message is queued; repeated
	 * starts don't speed up the animation.
	 */
	public void startFoodModel(){
		if(currentFoodModel!=null){
			handler.removeMessages(CHANGE_PROGRESS);
			Message msg = new Message();
			msg.what=CHANGE_PROGRESS;
			handler.sendMessageDelayed(msg, 1000);
			LogUtil.d(TAG, "启动智能冷鲜坊");
			mAdapter.notifyDataSetChanged();
		}
	}
	/**
	 * Resets every entry and the shared current mode; callers must notify the adapter themselves.
	 */
	private void clearFoodModel(){
		currentFoodModel = null;
		Iterator<FoodDomain> it = foodList.iterator();
        while(it.hasNext()){
        	FoodDomain domain = it.next();
        	domain.setStart(false);
        	domain.setModelProgress(0);
        }
	}
	
	private  void initTitle(){
			title.setText("智能冷鲜坊");
			leftBtn.setVisibility(View.VISIBLE);
			leftBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					finish();
				}
			});
	}

	/**
	 * Bound through the click attribute of common_open; flips the temperature panel's visibility
	 * and the arrow icon, then the flag.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_open:
			if(isTempOpen){
				common_open.setImageResource(R.drawable.left);
				food_set_temp_layout.setVisibility(View.GONE);
			}else{
				common_open.setImageResource(R.drawable.right);
				food_set_temp_layout.setVisibility(View.VISIBLE);
			}
			isTempOpen=!isTempOpen;
			break;

		default:
			break;
		}
	}

	/**
	 * Four fixed modes with ids 1 to 4 in list order; that order is what the 201019 values index.
	 * All four share the same steps list instance, so changing it through one mode changes all.
	 */
	private void initData() {
		FoodDomain domain1 = new FoodDomain();
		domain1.setModelId(1);
		domain1.setModelTitle("冰冻水果");
		domain1.setModelTime(2090);
		domain1.setModelDesc("颜色由黄色变成深褐色；硬度变软；口感入口润滑甘甜，冰霜，咀嚼时伴有沙沙的感觉，有嚼劲，似果冻");
		domain1.setModelSrc(R.drawable.moshi01);
		domain1.setFoodRes("水果");
		domain1.setPoints(new float[][] { { 0, 25 }, { 6, -18 }, { 16, -18 }, { 24, 0 } });
		List<String> lists = new ArrayList<String>();
		lists.add("第一步 放入冰箱变温区");
		lists.add("第二步 选择模式，启动");
		lists.add("第三步 制作完成，取出");
		domain1.setSteps(lists);
		FoodDomain domain2 = new FoodDomain();
		domain2.setModelId(2);
		domain2.setModelTitle("预约解冻");
		domain2.setModelDesc("肉硬度降低，易切开");
		domain2.setModelTime(300);
		domain2.setFoodRes("冷冻食材");
		domain2.setSteps(lists);
		domain2.setModelSrc(R.drawable.moshi02);
		domain2.setPoints(new float[][] { { 0, -18 }, { 18, -5 }, { 24, -5 } });
		FoodDomain domain3 = new FoodDomain();
		domain3.setModelId(3);
		domain3.setModelTitle("剥皮助手");
		domain3.setModelDesc("猕猴桃易剥皮，硬度稍微降低，但不影响的风味；西红柿易剥皮，但风味损失严重");
		domain3.setModelTime(770);
		domain3.setFoodRes("水果");
		domain3.setSteps(lists);
		domain3.setModelSrc(R.drawable.moshi03);
		domain3.setPoints(new float[][] { { 0, 25 }, { 8, -18 }, { 16, -18 }, { 24, 0 } });
		FoodDomain domain4 = new FoodDomain();
		domain4.setModelId(4);
		domain4.setModelTitle("美味冰淇淋");
		domain4.setModelDesc("冰激凌硬度降低，易用勺子刮起");
		domain4.setModelTime(190);
		domain4.setFoodRes("鸡蛋(100g) 、牛奶(100g)");
		domain4.setSteps(lists);
		domain4.setModelSrc(R.drawable.moshi04);
		domain4.setPoints(new float[][] { { 0, -18 }, { 18, -10 }, { 24, -10 } });
		foodList.add(domain1);
		foodList.add(domain2);
		foodList.add(domain3);
		foodList.add(domain4);
	}

	private void initUI() {
		// The label and bar start from common_temp_value, which is still 0 here, so the bar sits
		// at 18 until a refresh reads the device.
		food_model_gridview.setAdapter(mAdapter);
		common_temp.setText(common_temp_value + "°");
		food_progress.setProgress(common_temp_value + 18);
		food_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				// The command is sent only on release, so dragging doesn't send one per step.
				sendCtntrolComond();
			}
			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				// Without network the bar is disabled and no code in this class enables it again;
				// a fridge that can't be controlled only gets a toast and the drag goes on.
				if (!NetUtil.isNetworkOk(FoodModelActivity.this)) {
					ShowToast.showToast(R.string.network_not_ready_not_operation_of_refrigerator ,FoodModelActivity.this);
					food_progress.setEnabled(false);
					return;
				}else if(!isFridgeCanControl()){
					ShowToast.showToast(R.string.refrigerator_not_ready_not_operation_of_refrigerator ,FoodModelActivity.this);
				}
			}
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
				// 进度条0对应-18度
				progress = progress - 18;
				common_temp.setText(progress + "°");
				domain.func_param_value = String.valueOf(progress);
			}
		});
	}
	
	
	@Override
	protected void onDestroy() {
		// Removing the tick ends the progress loop, which otherwise keeps rescheduling while
		// currentFoodModel is set; receivers are nulled so they aren't unregistered twice.
		handler.removeMessages(CHANGE_PROGRESS);
		if(mReceiver != null)
			unregisterReceiver(mReceiver);
		mReceiver = null;
		if(mDeviceReceiver != null)
			unregisterReceiver(mDeviceReceiver);
		mDeviceReceiver = null;
		super.onDestroy();
	}
	



	/**
	 * 发送命令
	 * @param device
	 * @param name
	 * @param value
	 * @param index
	 */
	private void sendCommand(uSDKDevice device,String name, String value,final int index) {
		// Returns silently without a device or when getLoginExperience is false, and an offline
		// device only gets a toast. Otherwise the UI changes before the device answers; a failure
		// is corrected later by the USDK_RESULT refresh.
		LogUtil.d(TAG,"name:" + name + " value:" + value);
		if ((device == null) || (!AppInfoCache.getLoginExperience(this))) {
			return ;
		}
		LogUtil.d(TAG, "device.getStatus():" + device.getStatus());
		if (device.getStatus() == uSDKDeviceStatusConst.STATUS_OFFLINE) {
			ShowToast.showToast("设备不在线，请稍后", FoodModelActivity.this);
		} else {
			//执行界面切换
			if(index!=-1){
				if(value.equals(FridgeControlDataForTFT251.getInstance(this, "").getColdCommandName("关闭智能冷鲜坊"))){
					clearFoodModel();
					mAdapter.notifyDataSetChanged();
				}else{
					currentFoodModel = foodList.get(index);
					foodList.get(index).setStart(true);
					startFoodModel();

				}
	        }
		    	// If an earlier task is still running the command is dropped, even though the UI
		    	// above has already changed.
		    	if ((mSendCommandTask == null) || (mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED)) {
					CommandCallBack callBackTask = new CommandCallBack() {

				@Override
				public void onTaskFinish(uSDKErrorConst iuSDKErrorConst) {
					if(uSDKErrorConst.RET_USDK_OK.name().equals(iuSDKErrorConst.name())){
					}
					// Posting through handler moves result handling onto the thread that created
					// it, the main thread, where toasts and view updates are allowed.
					handler.obtainMessage(USDK_RESULT, iuSDKErrorConst.name()).sendToTarget();
				}
			};
			callBackTask.name = name;
			callBackTask.value = value;
			mSendCommandTask = new SendCommandTask(device, callBackTask);
			mSendCommandTask.execute();
		} 
		}
	}
	
	
	/**
	 * Looks up a command name for domain's function, replaces it with 20100W or 20100V for the
	 * variable-temperature name, and builds the value from the seek-bar parameter. Nothing is sent
	 * if either is null or if domain.type is neither enumeration nor sequence.
	 */
	private void sendCtntrolComond(){
		FridgeControlDataAdapter fcdi = FridgeControlDataAdapter.getInstance(getApplicationContext(), "111c120024000810010300618001184200000000000000000000000000000000");
		String name = fcdi.getColdCommandName(domain.func_name);
		if (getString(R.string.variable_temperature).equals(domain.func_name)) {
			if ("111c120024000810010100618002454100000000000061800246000000000000".equals("111c120024000810010300618001184200000000000000000000000000000000") 
			|| "111c120024000810010100618002454300000000000061800246000000000000".equals("111c120024000810010300618001184200000000000000000000000000000000")) {
				name = "20100W";
			}else{
				name = "20100V";
			}
		}
		String value = fcdi.getColdCommand(name, domain.func_param_value);
		if(null == value || null == name) return;
		if (TextUtils.equals(FridgeFunctionDomain.TYPE_ENUMERATION, domain.type)) { 
			sendCommand(this.device,name, value,-1);
		} else if (TextUtils.equals(FridgeFunctionDomain.TYPE_SEQUENCE,	domain.type)) {
			sendCommand(this.device,name, value,-1);
		}
	}
	
	/**
	 * Reports controllable only when status is READY, but returns true whatever the status when
	 * getLoginExperience is false; CONNECTED is only logged.
	 */
	private boolean isFridgeCanControl() {
        boolean flag = false;
        if (this.device == null) {
            LogUtil.d(TAG, "mDevice ==null");
        } else {
            if (device.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED){
            	LogUtil.d(TAG, "STATUS_ONLINE");
            }
                
            if (this.device.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
            	LogUtil.d(TAG, "STATUS_READY");
            }
                
            if (this.device.getStatus() == uSDKDeviceStatusConst.STATUS_READY) {
                flag = true;
            }
        }
        return AppInfoCache.getLoginExperience(this) ? flag : true;
    }
	
	
	/**
	 * A second handle on the same device id, filled by getSelecteduSDKDevice; connecting and
	 * listening use it, while commands and refreshes use device.
	 */
	public uSDKDevice usdkDevice;
    /**
     * Handed to querySmartDeviceProperties; it handles no message codes.
     */
    Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            super.handleMessage(message);
            switch (message.what) {
            default:
                break;
            }
        }
    };
    
    /**
     * Leaves usdkDevice null when device is null or the manager has no entry, which makes
     * connectDevices do nothing.
     */
    private void getSelecteduSDKDevice() {
    	LogUtil.d(TAG, "获取远程设备");
        if (this.device == null) {
            LogUtil.d(TAG, "null == currentDevice");
            return;
        }
        if (null != this.device.getDeviceId()) {
            this.usdkDevice = uSDKDeviceManager.getSingleInstance().getDevice(this.device.getDeviceId());
            if (this.usdkDevice == null) {
                LogUtil.e(TAG, "usdk未找到该设备:");
            } else {
                LogUtil.d(TAG, "发现远程设备:" + this.usdkDevice);
            }
        }
    }
    
    /**
     * The listener is installed before the status check so a later connection is seen. An already
     * connected device is queried at once; otherwise connect is called and the listener's
     * STATUS_CONNECTED event sends the query.
     */
    private void connectDevices() {
    	LogUtil.d(TAG, "开始链接设备");
        if (this.usdkDevice == null) {
            LogUtil.d(TAG, "null == usdkDevice，不处理");
            return;
        }
        receiveSmartDevciesProperties();
        if (this.usdkDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED) {
        	LogUtil.d(TAG, "设备已链接，不需要重新链接");
        	UsdkUtils.querySmartDeviceProperties(this.usdkDevice, this.uiHandler);
            return;
        }
        LogUtil.d(TAG, "设备未链接，准备链接设备");
        this.usdkDevice.connect(new IuSDKCallback() {
            public void onCallback(uSDKErrorConst error) {
                // The connect result is only logged; success or failure changes no state here.
                if (error != uSDKErrorConst.RET_USDK_OK) {
                    LogUtil.e(TAG, "连接设备失败!" + error.toString());
                } else {                	
                    LogUtil.e(TAG, "链接设备成功");
                }
            }
        });
    }
    
    private void receiveSmartDevciesProperties() {
        // Events only log, except a change to STATUS_CONNECTED, which queries properties;
        // attribute changes don't refresh the grid here, that comes through the broadcasts.
        this.usdkDevice.setDeviceListener(new IuSDKDeviceListener() {
            public void onDeviceOnlineStatusChange(uSDKDevice device, uSDKDeviceStatusConst status,
                    int errorCode) {
                LogUtil.e(TAG, "智能設備的連接狀態發生改變時!");
                if (usdkDevice == null) {
                    LogUtil.e(TAG, "null == usdkDevice,不处理");
                    return;
                }
                if (uSDKDeviceStatusConst.STATUS_CONNECTED == status) {
                    LogUtil.e(TAG, "uSDKDeviceStatusConst.STATUS_CONNECTED時我們成功連接智能設備!，然后發送一個查詢指令");
                    UsdkUtils.querySmartDeviceProperties(device, uiHandler);
                }
            }

            public void onDeviceAttributeChange(uSDKDevice device, List<uSDKDeviceAttribute> attrs) {
                LogUtil.e(TAG, "设备状态发生改变" + device.toString());
            }

            public void onDeviceAlarm(uSDKDevice device, List<uSDKDeviceAlarm> alarms) {
                LogUtil.e(TAG, "设备发生报警信息" + device.toString());
                Iterator<uSDKDeviceAlarm> iterator = alarms.iterator();
                while (iterator.hasNext()) {
                    uSDKDeviceAlarm alarm = iterator.next();
                    LogUtil.e(TAG, "报警信息" + alarm.toString());
                }
            }

            public void onDeviceBaseInfoChange(uSDKDevice device) {
                LogUtil.e(TAG, "智能設備IP及網絡類型發生改變時onDeviceBaseInfoChange" + device.toString());
            }

			@Override
			public void onSubDeviceListChange(uSDKDevice device,
					ArrayList<uSDKDevice> subDevLst) {
				
			}
            
        });
    }
	
	/**
	 * Both receivers do the same work and differ only in the action they are registered for in
	 * onCreate.
	 */
	class DeviceReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "-------------设备在线状态变化通知----------------");
			refeshFoodModel();
		}
	}
	
	class StatusReceiver extends BroadcastReceiver{
		@Override
		public void onReceive(Context context, Intent intent) {
			LogUtil.d(TAG, "------------接收到状态更新-------");
			refeshFoodModel();
		}
	}
}
