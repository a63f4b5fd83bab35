/*
 * Shows one food mode in detail (an image, a description, a result text, a numbered step list and
 * a fixed curve chart) and lets the user send that mode's start command to one bound fridge.
 * onCreate reads the model and a MAC address from the intent extras and finds the matching device
 * in the SDK device list; if either is missing, it closes the screen before any view is filled.
 * The start button calls sendCommand, which runs one SendCommandTask at a time behind a progress
 * dialog. The task's callback posts the result name to handler, which closes the dialog, shows a
 * toast, and on success stores the mode id with the current time and finishes.
 */
package com.galdarix.fridge.mine.setting;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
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
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.model.Axis;
import lecho.lib.hellocharts.model.Line;
import lecho.lib.hellocharts.model.LineChartData;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.model.ValueShape;
import lecho.lib.hellocharts.model.Viewport;
import lecho.lib.hellocharts.util.ChartUtils;
import lecho.lib.hellocharts.view.LineChartView;

import net.tsz.afinal.annotation.view.ViewInject;

public class FoodModelDetailActivity extends TitleActivity{
	private final String TAG = FoodModelDetailActivity.class.getSimpleName();
	@ViewInject(id = R.id.food_model_detail_img)
	ImageView food_model_detail_img;
	@ViewInject(id = R.id.food_model_detail_desc)
	TextView food_model_detail_desc;
	@ViewInject(id = R.id.food_model_detail_listview)
	ListView food_model_detail_listview;
	@ViewInject(id = R.id.food_model_scrollview)
	ScrollView food_model_scrollview;
	@ViewInject(click = "onClick", id = R.id.food_model_detail_start_btn)
	Button food_model_detail_start_btn;
	
	@ViewInject(id = R.id.foodres)
	TextView foodres;
	@ViewInject(id = R.id.food_model_detail_set)
	LineChartView chart;
	@ViewInject(id=R.id.item_food_step_num)
	TextView item_food_step_num;
	
	private LineChartData data;
	private FoodDomain foodDomain;
	private String deviceMac="";
	private uSDKDevice device;
	private SendCommandTask mSendCommandTask;
	/**
	 * Takes two message codes: 1 scrolls the page to the top, and USDK_RESULT carries the command
	 * result as an enum name String in obj.
	 */
	private Handler handler = new Handler(){
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch(msg.what){
			case 1: //上移
				LogUtil.d(TAG, "scrollview.fullScroll(ScrollView.FOCUS_UP);");
				// Message 1 is posted 500 ms after the title, texts, list and chart are set up, so
				// the scroll runs after they have been filled.
				food_model_scrollview.fullScroll(ScrollView.FOCUS_UP);
				break;
			case USDK_RESULT: //USDK接收到
				DialogHelper.cancelRoundDialog();
				LogUtil.d(TAG, "接收到USDK信息");
				final String result = (String)msg.obj;
				LogUtil.d(TAG, result);
				// The result is compared by enum name because the callback sends result.name(),
				// not the enum itself.
				if (uSDKErrorConst.RET_USDK_OK.name().equals(result)){
					LogUtil.d(TAG, "命令执行成功");
					LogUtil.d(TAG, "开启模式成功");
					ShowToast.showToast("处理成功", FoodModelDetailActivity.this);
					// The mode id is stored with the current time in milliseconds, and the screen
					// then closes; failure paths leave the screen open.
					SharedPreferencesUtils.getInstance(FoodModelDetailActivity.this).setFoodModel(foodDomain.getModelId()+"",System.currentTimeMillis());
					finish();
					return;
				} 
				if(uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(result)){
					ShowToast.showToast("设备不在线！", FoodModelDetailActivity.this);
				}else if(uSDKErrorConst.RET_USDK_TIMEOUT_ERR.name().equals(result)){
					ShowToast.showToast("连接超时！", FoodModelDetailActivity.this);
				}else{
					// Any other result, including the not-exist and unready errors, gets this
					// generic text with the raw enum name appended.
					ShowToast.showToast("绑定失败："+result, FoodModelDetailActivity.this);
				}
				LogUtil.d(TAG, "命令执行失败");
				break;
			}
		};
	};
	/**
	 * Must differ from 1, the scroll message code, so the two cases in handler stay apart.
	 */
	private final int USDK_RESULT = 2;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentViewById(R.layout.activity_food_model_detail);
		
		Bundle bundle = getIntent().getExtras();
		foodDomain = (FoodDomain)bundle.get("model");
		deviceMac = bundle.getString("mac");
		// Without a model, the title, texts, list and chart are never set up.
		if(foodDomain == null){
			ShowToast.showToast("参数错误", FoodModelDetailActivity.this);
			finish();
		}else{
			List<uSDKDevice> myDevices = uSDKDeviceManager.getSingleInstance().getDeviceList();
			if (myDevices == null || myDevices.isEmpty()) {// 没有绑定设备
				ShowToast.showToast("未绑定设备",
						FoodModelDetailActivity.this);
				LogUtil.d(TAG, "设备为空");
				finish();
				return;
			}
			
			// MACs are compared case-insensitively and the first match wins; if none matches,
			// device stays null and the check below closes the screen.
			for (uSDKDevice myDevice : myDevices) {
				if (myDevice.getDeviceMac()
						.equalsIgnoreCase(deviceMac)) {
					device = myDevice;
					break;
				}
			}
			if (device == null) {
				ShowToast.showToast("未发现设备",
						FoodModelDetailActivity.this);
				LogUtil.d(TAG, "设备为空");
				finish();
				return;
			}
			initTitle();
			initData();
			initUI();
			handler.sendEmptyMessageDelayed(1, 500);
		}
	}
	private void initTitle() {
		title.setText(foodDomain.getModelTitle());
		leftBtn.setVisibility(View.VISIBLE);
		leftBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.food_model_detail_start_btn:
			// The property name is "201019", and the value is looked up by the mode id, e.g. id 3
			// looks up "美食模式3".
			sendCommand(device, "201019", "" + FridgeControlDataForTFT251.getInstance(FoodModelDetailActivity.this, "").getColdCommandName("美食模式"+foodDomain.getModelId()));
		default:
			break;
			
		}
	}

	private void initData() {
		food_model_detail_img.setImageResource(foodDomain.getModelSrc());
		food_model_detail_desc.setText(foodDomain.getModelDesc());
		foodres.setText(foodDomain.getFoodRes());
	}
	
	private void initUI() {
		food_model_detail_listview.setAdapter(mAdapter);
		
		// Passing null removes any touch listener set on the chart view.
		chart.setOnTouchListener(null);

		chart.setValueSelectionEnabled(true);
		
		// Generate some random values.
		generateValues();

		generateData();

		// Set the viewport
		resetViewport();
	}
	/**
	 * Viewport 观察周期的范围，能显示范围内的点。
	 * MaximumViewport 最大可观察的视角范围。
	 * CurrentViewport 当前可观察的视角范围。
	 */	
	private void resetViewport() {
		// Viewport height range is (-18,5)
		final Viewport v = new Viewport(chart.getMaximumViewport());
		// The y range -18 to 5 encloses every point y value (-8 to 0), and x runs from 0 to
		// numberOfSteps-1 = 9, the last x in points.
		v.bottom = -18;
		v.top = 5;
		v.left = 0;
		v.right = numberOfSteps-1;
		// Setting the maximum and the current viewport to the same box shows the whole range at
		// once.
		chart.setMaximumViewport(v);
		chart.setCurrentViewport(v);
	}
	
	private void generateValues() {
		for (int i = 0; i < maxNumberOfLines; ++i) {
			for (int j = 0; j < numberOfPoints; ++j) {
				// Math.random() returns [0, 1), so each entry falls in [0, 4).
				randomNumbersTab[i][j] = (float) Math.random() * 4f;
			}
		}
	}
	private int numberOfLines = 1;
	private int maxNumberOfLines = 1;
	/**
	 * Must not exceed the four rows of points, or generateData indexes past the array.
	 */
	private int numberOfPoints = 4;

	private int numberOfSteps = 10;
	float[][] randomNumbersTab ;
	/**
	 * Four fixed (x, y) pairs drawn as the chart curve: (0,-6), (3,0), (6,-8), (9,0).
	 */
	float[][] points = { { 0.0f, -6.0f }, { 3.0f, 0.0f }, { 6.0f,-8.0f }, { 9.0f, 0.0f}};
	public FoodModelDetailActivity() {
		super();
		// Field initialisers run before this body, so the table is sized from maxNumberOfLines and
		// numberOfPoints as 1 by 4.
		randomNumbersTab = new float[maxNumberOfLines][numberOfPoints];
	}

	private void generateData() {
	  
		List<Line> lines = new ArrayList<Line>();
		for (int i = 0; i < numberOfLines; ++i) {

			List<PointValue> values = new ArrayList<PointValue>();
			for (int j = 0; j < numberOfPoints; ++j) {
				values.add(new PointValue(points[j][0], points[j][1]));
			}

			Line line = new Line(values);
			// The colour is picked by line index, so numberOfLines must stay within the size of
			// the ChartUtils.COLORS palette.
			line.setColor(ChartUtils.COLORS[i]);
			line.setShape(ValueShape.CIRCLE);
			// Draws a smooth curve through the points instead of straight segments.
			line.setCubic(true);
			line.setFilled(false);
			line.setHasLabels(true);
			line.setHasLabelsOnlyForSelected(false);
			line.setHasLines(true);
			line.setHasPoints(true);
			lines.add(line);
		}

		data = new LineChartData(lines);

		 Axis axisX = new Axis();
		 data.setAxisXBottom(axisX);
		// A null left axis means no Y axis is drawn; only the bottom X axis is shown.
		data.setAxisYLeft(null);
		data.setValueLabelTypeface(Typeface.SERIF);
		data.setBaseValue(Float.NEGATIVE_INFINITY);
		chart.setZoomEnabled(false);
		chart.setLineChartData(data);

	}

	/**
	 * Every call reads foodDomain.getSteps() directly, so the list shows whatever the model holds
	 * when it is drawn.
	 */
	private BaseAdapter mAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return foodDomain.getSteps().size();
		}

		@Override
		public String getItem(int position) {
			return foodDomain.getSteps().get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(parent.getContext()).inflate(
						R.layout.item_food_steps, null);
				holder = new ViewHolder();
				holder.desc = (TextView) convertView.findViewById(R.id.item_food_step_desc);
				holder.num = (TextView) convertView.findViewById(R.id.item_food_step_num);
				convertView.setTag(holder);
			} else {
				// A recycled row already holds its two TextViews in its tag, so findViewById runs
				// only when a row is first inflated.
				holder = (ViewHolder) convertView.getTag();
			}
			holder.desc.setText(foodDomain.getSteps().get(position));
			// Steps are numbered from one: position 0 shows "1".
			holder.num.setText((position+1)+"");
			return convertView;
		}
		class ViewHolder {
			public TextView desc;
			public TextView num;
		}
	};
	
	private void sendCommand(final uSDKDevice device, String name,String value) {
		LogUtil.d(TAG, "name:" + name+" value:"+value);
		
		if (device == null) {
			return;
		}
		// Continues only when getLoginExperience returns true; otherwise nothing is sent and no
		// dialog is shown.
		if(!AppInfoCache.getLoginExperience(this)){
			return;
		}
		// A new task starts only when none exists or the last one has FINISHED, so taps while a
		// command is pending or running are ignored.
		if(mSendCommandTask == null || (mSendCommandTask!= null && mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED)){
				CommandCallBack callBack = new CommandCallBack() {

					@Override
					public void onTaskFinish(uSDKErrorConst result) {
						// The result goes through handler, which closes the dialog and shows the
						// toast.
						handler.obtainMessage(USDK_RESULT,result.name()).sendToTarget();
						LogUtil.d(TAG, "result.name():"+result.name());
						if(uSDKErrorConst.RET_USDK_OK.name().equals(result.name())){
							// success is handled by the handler
						}else if(uSDKErrorConst.RET_USDK_DEV_OFFLINE_ERR.name().equals(result.name())
								|| uSDKErrorConst.RET_USDK_DEV_NOT_EXIST_ERR.name().equals(result.name())
								|| uSDKErrorConst.RET_USDK_DEV_UNREADY_ERR.name().equals(result.name())
								|| uSDKErrorConst.RET_USDK_TIMEOUT_ERR.name().equals(result.name())
								){
							// For offline, not-exist, unready and timeout results, this broadcast
							// is sent as well as the toast shown by handler.
							Intent intent = new Intent();
							intent.setAction("com.welrerio.haier.refrigerator.device");
							sendBroadcast(intent);
						}
					}
				};
				// The task reads the property name and value from the callback it is given.
				callBack.name = name;
				callBack.value = value;
				mSendCommandTask = new SendCommandTask(device, callBack);
				// The dialog is opened before execute and closed in handler when USDK_RESULT
				// arrives.
				DialogHelper.showRoundProcessDialog(FoodModelDetailActivity.this, "命令处理中...",true);
				mSendCommandTask.execute();
		}
	};
}
