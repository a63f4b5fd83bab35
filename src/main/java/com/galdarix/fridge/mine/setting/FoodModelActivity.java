/*
 * Shows four fixed food modes for the fridge's variable-temperature zone in a grid, lets the user
 * start, switch or cancel one, and tracks its progress. onCreate fills the list, binds the grid
 * and finds the device by the MAC passed in the intent. refeshFoodModel reads the device
 * attributes to decide which mode is running and restores its progress from stored preferences.
 * The button handlers call sendCommand, which runs one SendCommandTask at a time and posts the
 * result to the handler; on success the handler refreshes the state. While a mode is current, the
 * handler reschedules itself every ten seconds to advance the bar until it reaches 100.
 */
package com.galdarix.fridge.mine.setting;

import android.content.Intent;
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
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.util.ShowToast;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataForTFT251;
import com.welrerio.haier.refrigerator.sdk.task.CommandCallBack;
import com.welrerio.haier.refrigerator.sdk.task.SendCommandTask;
import com.galdarix.fridge.TitleActivity;
import com.galdarix.fridge.model.FoodDomain;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.fridge.utils.SharedPreferencesUtils;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 美食模式
 */
public class FoodModelActivity extends TitleActivity {

	private static String TAG = FoodModelActivity.class.getSimpleName();
	/**
	 * Message codes for the handler: CHANGE_PROGRESS drives the self-rescheduling progress tick,
	 * and USDK_RESULT carries a command outcome as the enum's name string.
	 */
	private final int CHANGE_PROGRESS = 1;
	private final int USDK_RESULT = 2;
	/**
	 * Seconds between progress ticks; every delay multiplies it by 1000, giving the 10000 ms the
	 * handler waits.
	 */
	private final int CHANGE_TIME = 10;// 时间改变值

	@ViewInject(id = R.id.food_model_gridview)
	GridView food_model_gridview;
	/**
	 * Order matters: attribute values "1" to "4" and the command value position + 1 both map to
	 * indexes 0 to 3 of this list.
	 */
	private List<FoodDomain> foodList = new ArrayList<FoodDomain>();
	@ViewInject(click = "onClick", id = R.id.common_open)
	ImageView common_open;
	@ViewInject(id = R.id.common_temp)
	TextView common_temp;
	@ViewInject(id = R.id.food_progress)
	SeekBar food_progress;
	/**
	 * Only toggles the temperature panel and the arrow icon; it is never sent to the device.
	 */
	boolean isTempOpen = false;// 是否温度被打开
	/**
	 * Never assigned here, so it stays 0, and initUI shows 0℃ with the seek bar at 18.
	 */
	int common_temp_value;

	/**
	 * Null when no mode runs; the progress tick, the switch prompt and the success branch all
	 * check it.
	 */
	private FoodDomain currentFoodModel;// 当前正在使用的美食模式

	/**
	 * Found in onCreate by MAC and replaced in refeshFoodModel with the SDK's current instance, so
	 * attribute reads are fresh.
	 */
	private uSDKDevice device;// 设备
	/**
	 * Kept so sendCommand can refuse a new command while the previous one is still running.
	 */
	private SendCommandTask mSendCommandTask; // 下发命令用的线程
	@ViewInject(id = R.id.food_set_temp_layout)
	View food_set_temp_layout;

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case CHANGE_PROGRESS:
				if (currentFoodModel != null) {
					// Integer division per ten-second tick: a 6-minute mode gives 1000 / 360 = 2
					// points, a 15-minute mode 1000 / 900 = 1, and a 3-minute mode 5.
					int step = 1000 / (currentFoodModel.getModelTime()*60);
					int currentForgress = currentFoodModel.getModelProgress() + step;
					LogUtil.d(TAG,"当前进度："+currentForgress);
					//进度大于等于100,代表本次操作完成
					if (currentForgress >= 100) {
						currentForgress = 100;
						currentFoodModel.setModelProgress(currentForgress);
						currentFoodModel.setStart(false);
						//弹出完成提示框
						DialogHelper.getSingleButtonDialogWithText(
								FoodModelActivity.this, currentFoodModel
										.getModelTitle() + "制作完成",
								new OnClickListener() {
									@Override
									public void onClick(View v) {
										// Runs when the user confirms: it resets the finished mode
										// to idle and nulls currentFoodModel, so startFoodModel
										// queues no further ticks.
										currentFoodModel
												.setModelProgress(0);
										currentFoodModel.setStart(false);
										currentFoodModel = null;
										mAdapter.notifyDataSetChanged();
									}
								}, "确定").show();
						// Drops any tick still queued so the bar stops at 100 until the dialog is
						// confirmed.
						handler.removeMessages(CHANGE_PROGRESS);
					} else {
						currentFoodModel.setModelProgress(currentForgress);
						// Each tick queues the next one, so the chain lasts until progress reaches
						// 100 or currentFoodModel becomes null.
						Message m = new Message();
						m.what = CHANGE_PROGRESS;
						handler.sendMessageDelayed(m, CHANGE_TIME*1000);
					}
					mAdapter.notifyDataSetChanged();
				}
				break;

			case USDK_RESULT:
				// The round dialog shown by sendCommand is closed for every outcome, success or
				// failure.
				DialogHelper.cancelRoundDialog();
				String result = (String) msg.obj;
				LogUtil.d(TAG, "接收到USDK信息:" + result);
				if (uSDKErrorConst.RET_USDK_OK.name().equals(result)) {
					LogUtil.d(TAG, "命令执行成功");
					// Re-reads the device attributes first, so currentFoodModel reflects the mode
					// the device now reports before its start time is stored.
					refeshFoodModel();
					if (currentFoodModel != null) {
						LogUtil.d(TAG, "开启模式成功");
						ShowToast.showToast("处理成功", FoodModelActivity.this);
						// 存入缓存
						SharedPreferencesUtils.getInstance(
								FoodModelActivity.this).setFoodModel(
								currentFoodModel.getModelId() + "",
								System.currentTimeMillis());
						// Progress restarts from 0 for a freshly started mode, overriding any
						// value refeshFoodModel computed from an older stored start time.
						currentFoodModel.setModelProgress(0);
						mAdapter.notifyDataSetChanged();
					}

				} else {
					LogUtil.d(TAG, "命令执行失败");
					// Failures map to a toast: offline and timeout get their own text, and any
					// other error name is appended to the generic message.
					if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(
							result)) {
						ShowToast.showToast("设备不在线！", FoodModelActivity.this);
					} else if (uSDKErrorConst.RET_USDK_TIMEOUT_ERR.name()
							.equals(result)) {
						ShowToast.showToast("连接超时！", FoodModelActivity.this);
					} else {
						ShowToast.showToast("绑定失败：" + result,
								FoodModelActivity.this);
					}
				}
				break;
			// Code 101 re-reads the device attributes; this handler is the one subscribed to
			// device-list changes in onCreate.
			case 101:// 设备状态变化通知
				LogUtil.d(TAG, "监听到设备状态变化");
				refeshFoodModel();
				break;
			default:
				break;
			}
		};
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Order matters: initData fills foodList before initUI binds the adapter to it.
		setContentViewById(R.layout.activity_food_model);
		initTitle();
		initData();
		initUI();
		// If the extra is missing, equalsIgnoreCase(null) returns false for every device, so
		// device stays null and the activity finishes below.
		String mac = getIntent().getStringExtra("mac");
		List<uSDKDevice> myDevices = uSDKDeviceManager.getSingleInstance()
				.getDeviceList();
		if (myDevices == null || myDevices.isEmpty()) {
			ShowToast.showToast("未绑定设备", this);
			LogUtil.d(TAG, "设备为空");
			finish();
			return;
		} else {
			for (uSDKDevice d : myDevices) {
				if (d.getDeviceMac().equalsIgnoreCase(mac)) {
					device = d;
					break;
				}
			}
		}
		LogUtil.d(TAG, "sdk中发现设备：" + device);
		if (device == null) {
			ShowToast.showToast("未绑定设备", this);
			finish();
			return;
		}
		// Subscribed only after a device was found; onDestroy unsubscribes.
		uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(
				handler, uSDKDeviceTypeConst.FRIDGE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Runs on every return to the screen, so the grid follows what the device reports rather
		// than local state alone.
		refeshFoodModel();
	}

	/**
	 * 刷新美食模式UI
	 */
	private void refeshFoodModel() {
		// Uppercases the MAC for the lookup; if the SDK returns no device, nothing on screen
		// changes.
		uSDKDevice mDevice = uSDKDeviceManager.getSingleInstance()
				.getDeviceByMac(device.getDeviceMac().toUpperCase());
		if (mDevice != null) {
			device = mDevice;
			LogUtil.d(TAG, "刷新数据");
			HashMap<String, uSDKDeviceAttribute> modesAttributeMap = device
					.getAttributeMap();
			// The displayed temperature is updated only when the attribute exists and has a
			// non-empty value.
			uSDKDeviceAttribute attrTemp = modesAttributeMap
					.get(FridgeControlDataForTFT251.getInstance(this, "")
							.getColdCommandName("左变温室显示温度"));
			if (attrTemp != null && attrTemp.getAttrvalue() != null
					&& !TextUtils.isEmpty(attrTemp.getAttrvalue())) {
				LogUtil.d(TAG, "变温室温度：" + attrTemp.getAttrvalue());
				common_temp.setText(attrTemp.getAttrvalue() + "℃");
			}
			// The food-mode attribute drives everything below; a missing or empty value leaves the
			// current state untouched.
			uSDKDeviceAttribute attr = modesAttributeMap.get("201019");
			if (attr != null && !TextUtils.isEmpty(attr.getAttrvalue())) {
				LogUtil.d(TAG, "美食模式状态：" + attr.getAttrvalue());
				ShowToast.showToast("美食模式状态：" + attr.getAttrvalue(), this);
				// On this value the state is cleared, and startFoodModel, finding currentFoodModel
				// null, queues no tick.
				if ("65278".equals(attr.getAttrvalue())) {
					LogUtil.d(TAG, "美食模式关闭状态");
					clearFoodModel();
					startFoodModel();
				} else {
					LogUtil.d(TAG, "美食模式开启中");
					clearFoodModel();
					if ("1".equals(attr.getAttrvalue())) {
						// Values "1" to "4" pick list indexes 0 to 3; any other value returns
						// after clearing, leaving no mode selected and the grid not redrawn.
						currentFoodModel = foodList.get(0);
					} else if ("2".equals(attr.getAttrvalue())) {
						currentFoodModel = foodList.get(1);
					} else if ("3".equals(attr.getAttrvalue())) {
						currentFoodModel = foodList.get(2);
					} else if ("4".equals(attr.getAttrvalue())) {
						currentFoodModel = foodList.get(3);
					} else {
						return;
					}
					currentFoodModel.setStart(true);
					currentFoodModel.setModelProgress(0);
					// 处理程序重启而界面没有显示进度问题
					/*
					 * 实现思路
					 * 先发命令之后，存储命令的标记，程序重启时先判断标志是否还有记录
					 * 如果有则，直接计算出进度，
					 *  设置到模型中
					 */
					String spModel = SharedPreferencesUtils.getInstance(this).getFoodModel();
					//记录美食操作开始时间
					long startTime = SharedPreferencesUtils.getInstance(this).getStartTime();
					//计算时间间差
					long elapsed = System.currentTimeMillis() - startTime;
					LogUtil.d(TAG, "缓存模式："+spModel);
					// Progress is restored only while the stored start lies within the mode's
					// duration. Example: a 15-minute mode started 450000 ms ago gives 450000 * 100
					// / 900000 = 50.
					if(!TextUtils.isEmpty(spModel) && elapsed < currentFoodModel.getModelTime()*60 *1000){
						int percent = (int) (elapsed*100 / (currentFoodModel.getModelTime()*60 *1000));
						LogUtil.d(TAG, "缓存进度："+percent);
							currentFoodModel.setModelProgress(percent);
					}
					// 启动
					startFoodModel();
				}
			}

		}
	}

	/**
	 * 启动美食模式
	 */
	public void startFoodModel(){
		// With no current mode this does nothing.
		if (currentFoodModel != null) {
			
			// 启动进度值改变
			handler.removeMessages(CHANGE_PROGRESS);
			// Removing before sending keeps at most one tick chain alive, even when refreshes call
			// this repeatedly; the first tick comes ten seconds later.
			Message m = new Message();
			m.what = CHANGE_PROGRESS;
			handler.sendMessageDelayed(m, CHANGE_TIME*1000);
			mAdapter.notifyDataSetChanged();
		}
	
	} 
	/**
	 * 清除美食模式操作
	 */
	private void clearFoodModel() {
		// Only started entries are reset, each set back to idle with progress 0.
		currentFoodModel = null;
		for (FoodDomain food : foodList) {
			if (food.isStart()) {
				food.setStart(false);
				food.setModelProgress(0);
			}
		}
	}

	private void initTitle() {
		title.setText("变温区美食模式");
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				FoodModelActivity.this.finish();
			}
		});
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.common_open:
			if (isTempOpen) {
				common_open.setImageResource(R.drawable.left);
				food_set_temp_layout.setVisibility(View.GONE);
			} else {
				common_open.setImageResource(R.drawable.right);
				food_set_temp_layout.setVisibility(View.VISIBLE);
			}
			// Flips the flag after the icon and panel were set from its old value.
			isTempOpen = !isTempOpen ? true : false;
			break;
		default:
			break;
		}
	}

	/**
	 * Times are minutes: the handler and the resume math multiply them by 60 and by 60 * 1000.
	 */
	private void initData() {
		FoodDomain food1 = new FoodDomain();
		food1.setModelId(1);
		food1.setModelTitle("冰冻水果");
		food1.setModelTime(6);
		food1.setModelDesc("颜色由黄色变成深褐色；硬度变软；口感入口润滑甘甜，冰霜，咀嚼时伴有沙沙的感觉，有嚼劲，似果冻");
		food1.setModelSrc(R.drawable.moshi01);
		food1.setFoodRes("水果");
		// One steps list instance is shared by all four modes, so changing it changes every mode's
		// steps.
		List<String> steps = new ArrayList<String>();
		steps.add("第一步 放入冰箱变温区");
		steps.add("第二步 选择模式，启动");
		steps.add("第三步 制作完成，取出");
		food1.setSteps(steps);

		FoodDomain food2 = new FoodDomain();
		food2.setModelId(2);
		food2.setModelTitle("预约解冻");
		food2.setModelDesc("肉硬度降低，易切开");
		food2.setModelTime(15);
		food2.setFoodRes("冷冻食材");
		food2.setSteps(steps);
		food2.setModelSrc(R.drawable.moshi02);

		FoodDomain food3 = new FoodDomain();
		food3.setModelId(3);
		food3.setModelTitle("剥皮助手");
		food3.setModelDesc("猕猴桃易剥皮，硬度稍微降低，但不影响的风味；西红柿易剥皮，但风味损失严重");
		food3.setModelTime(3);
		food3.setFoodRes("水果");
		food3.setSteps(steps);
		food3.setModelSrc(R.drawable.moshi03);

		FoodDomain food4 = new FoodDomain();
		food4.setModelId(4);
		food4.setModelTitle("美味冰淇淋");
		food4.setModelDesc("冰激凌硬度降低，易用勺子刮起");
		food4.setModelTime(5);
		food4.setFoodRes("鸡蛋(100g) 、牛奶(100g)");
		food4.setSteps(steps);
		food4.setModelSrc(R.drawable.moshi04);

		foodList.add(food1);
		foodList.add(food2);
		foodList.add(food3);
		foodList.add(food4);
	}

	private void initUI() {
		food_model_gridview.setAdapter(mAdapter);
		common_temp.setText(common_temp_value + "℃");
		// The bar is offset by 18: progress 18 shows 0℃ and progress 0 shows -18℃, matching
		// onProgressChanged.
		food_progress.setProgress(common_temp_value + 18);// 美食模式初始温度
		food_progress
				.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

					@Override
					public void onStopTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onStartTrackingTouch(SeekBar seekBar) {

					}

					@Override
					public void onProgressChanged(SeekBar seekBar,
							int progress, boolean fromUser) {
						// Only updates the label; no command is sent when the bar moves.
						int p = progress - 18;
						common_temp.setText(p + "℃");
					}
				});
	}

	private BaseAdapter mAdapter = new BaseAdapter() {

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
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder holder = null;
			View view = convertView;
			// Inflates and caches child views only for new rows; recycled rows reuse the holder
			// stored in the tag.
			if (convertView == null) {
				view = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_food_list, null);
				holder = new ViewHolder();
				holder.foodTitle = (TextView) view
						.findViewById(R.id.item_foot_title);
				holder.foodDesc = (TextView) view
						.findViewById(R.id.item_foot_desc);
				holder.startBtn = (Button) view
						.findViewById(R.id.item_model_start_btn);
				holder.start_progress = (ProgressBar) view
						.findViewById(R.id.item_model_start_progress);
				holder.modelSrc = (ImageView) view.findViewById(R.id.moshiSrc);
				view.setTag(holder);

			} else {
				holder = (ViewHolder) view.getTag();
			}
			holder.foodTitle.setText(foodList.get(position).getModelTitle());
			// Shows the mode's time in minutes, not its description.
			holder.foodDesc
					.setText(foodList.get(position).getModelTime() + "");
			holder.modelSrc.setImageResource(foodList.get(position)
					.getModelSrc());
			holder.start_progress.setProgress(foodList.get(position)
					.getModelProgress());
			// The button text records the row's state; the click handler below reads it back to
			// choose between start and cancel.
			if (foodList.get(position).isStart()) {
				holder.startBtn.setText("取消");
			} else {
				holder.startBtn.setText("启动");
			}
			// Tapping the row, outside the button, opens the detail screen with the model and the
			// device MAC.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					LogUtil.d(TAG, foodList.get(position).getModelTitle());
					Intent in = new Intent();
					Bundle bundle = new Bundle();
					bundle.putSerializable("model", (Serializable) foodList.get(position));
					bundle.putString("mac", device.getDeviceMac());
					in.putExtras(bundle);
					in.setClass(FoodModelActivity.this,
							FoodModelDetailActivity.class);
					startActivity(in);
				}
			});
			// Final copy so the anonymous listener can read the button.
			final ViewHolder holder1 = holder;
			holder.startBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if ("启动".equals(holder1.startBtn.getText())) {
						// If another mode is current, the user must confirm the switch, and the
						// command value comes from the control-data lookup for mode position + 1;
						// the direct start sends position + 1 as text.
						if (currentFoodModel != null) {
							DialogHelper
									.getBaseDialogWithText(
											FoodModelActivity.this,
											currentFoodModel.getModelTitle()
													+ " 已启动，是否要切换？",
											new OnClickListener() {

												@Override
												public void onClick(View v) {
													sendCommand(
															device,
															"201019",
															FridgeControlDataForTFT251
																	.getInstance(
																			FoodModelActivity.this,
																			"")
																	.getColdCommandName(
																			"美食模式"
																					+ (position + 1)));
												}
											}, null).show();
						} else {
							sendCommand(device, "201019", (position + 1) + "");
						}
					} else {
						// Cancelling also needs confirmation; the value sent comes from the
						// control-data lookup for the close command.
						DialogHelper.getBaseDialogWithText(
								FoodModelActivity.this,
								foodList.get(position).getModelTitle()
										+ " 正在制作中，确认要取消吗？",
								new OnClickListener() {

									@Override
									public void onClick(View v) {
										sendCommand(device, "201019",
												FridgeControlDataForTFT251
														.getInstance(
																FoodModelActivity.this,
																"")
														.getColdCommandName(
																"关闭美食模式"));
									}
								}, null).show();
					}
				}
			});
			return view;
		}

		class ViewHolder {
			public TextView foodTitle;
			public TextView foodDesc;
			public Button startBtn;
			public ProgressBar start_progress;
			public ImageView modelSrc;
		}
	};
	
	@Override
	protected void onDestroy() {
		// Stops the tick chain so no queued message reaches the finished activity, then drops the
		// device-list subscription.
		handler.removeMessages(CHANGE_PROGRESS);
		uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
		super.onDestroy();
	}

	/**
	 * 向设备下发命令
	 */
	private void sendCommand(uSDKDevice device, String name,
			String value) {
		LogUtil.d(TAG, "name:"+name+" value:"+value);
		// Sends only when a device is set, AppInfoCache.getLoginExperience returns true and no
		// earlier task is still running; otherwise the call does nothing and shows no toast or
		// dialog.
		if (device != null
				&& AppInfoCache.getLoginExperience(FoodModelActivity.this)
				&& (mSendCommandTask == null || mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED)) {

			// 下发命令
			CommandCallBack callBack = new CommandCallBack() {
				@Override
				public void onTaskFinish(uSDKErrorConst result) {
					// The outcome goes to the handler as the enum's name, where it is compared
					// against the success and error names.
					handler.obtainMessage(USDK_RESULT, result.name())
							.sendToTarget();
					LogUtil.d(TAG, "result.name():" + result.name());
					if (!uSDKErrorConst.RET_USDK_OK.name()
							.equals(result.name())) {
						// These four errors also broadcast an intent with this action; success and
						// other errors do not.
						if (uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name()
								.equals(result.name())
								|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR
										.name().equals(result.name())
								|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR
										.name().equals(result.name())
								|| uSDKErrorConst.RET_USDK_TIMEOUT_ERR.name()
										.equals(result.name())) {
							Intent intent = new Intent();
							intent.setAction("com.welrerio.haier.refrigerator.device");
							sendBroadcast(intent);
						}
					}
				}
			};
			// The callback holds the attribute name and value, and the task receives it together
			// with the device.
			callBack.name = name;
			callBack.value = value;
			mSendCommandTask = new SendCommandTask(device, callBack);
			// The dialog shown here is closed by the USDK_RESULT branch of the handler.
			DialogHelper.showRoundProcessDialog(FoodModelActivity.this,
					"命令处理中...", true);
			mSendCommandTask.execute();
		}
	}
}
