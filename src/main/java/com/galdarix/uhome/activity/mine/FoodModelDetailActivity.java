/*
 * Shows the detail page for one food model on a fridge. It reads a FoodDomain and a device MAC
 * from the launching intent, finds the matching bound device, and fills an image, a description, a
 * step list and a fixed-range line chart from the model. A handler runs a one-second progress tick
 * while this model equals FoodModelActivity.currentFoodModel, and a status broadcast starts that
 * check again. The start button's text also serves as state: "启动" sends the model's start command
 * and any other text asks to cancel. Commands go through one SendCommandTask at a time, and a
 * successful result closes the page.
 */
package com.galdarix.uhome.activity.mine;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.activity.TitleActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForTFT251;
import com.galdarix.uhome.domain.mine.FoodDomain;
import com.galdarix.uhome.sdk.task.CommandCallBack;
import com.galdarix.uhome.sdk.task.SendCommandTask;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.umeng.analytics.MobclickAgent;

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

public class FoodModelDetailActivity extends TitleActivity {
    private final String TAG = FoodModelDetailActivity.class.getSimpleName();
    private FoodDomain foodDomain;
    /**
     * Chart data built once in generateData from the model's points.
     */
    private LineChartData data;
    /**
     * Number of chart lines to build; each index i picks ChartUtils.COLORS[i], so this must stay
     * within that array's length.
     */
    private int numberOfLines = 1;
    private int numberOfSteps = 10;

    @ViewInject(id = R.id.food_model_detail_listview)
    ListView food_model_detail_listview;
    @ViewInject(id = R.id.item_food_step_num)
    TextView item_food_step_num;
    @ViewInject(id = R.id.food_model_detail_desc)
    TextView food_model_detail_desc;
    @ViewInject(id = R.id.food_model_detail_img)
    ImageView food_model_detail_img;
    @ViewInject(id = R.id.foodres)
    TextView foodres;
    @ViewInject(id = R.id.food_model_detail_set)
    LineChartView chart;
    @ViewInject(id = R.id.ifood_model_detail_start_progress)
    ProgressBar start_progress;
    @ViewInject(id = R.id.food_model_detail_start_btn, click = "onClick")
    Button food_model_detail_start_btn;
    @ViewInject(id = R.id.food_model_scrollview)
    ScrollView food_model_scrollview;
    private StatusReceiver mReceiver;
    /**
     * Handler message codes: INIT_FINISH scrolls to the top, USDK_RESULT carries a command result,
     * and the literal 1 is the progress tick, so the three values must stay distinct.
     */
    private final int INIT_FINISH = 11;
    private final int USDK_RESULT = 2;
    /**
     * Holds the last command task; sendCommand starts a new one only when this is null or
     * FINISHED, so a second click during a running command is dropped.
     */
    private SendCommandTask mSendCommandTask;
    /**
     * The bound device whose MAC matches the intent's "mac" extra; if none matches, onCreate
     * closes the page.
     */
    private uSDKDevice device;
    private String deviceMac = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewById(R.layout.activity_food_model_detail);
        Bundle bundle = getIntent().getExtras();
        foodDomain = (FoodDomain) bundle.get("model");
        deviceMac = bundle.getString("mac");
        // A missing model ends the page before any view is filled, so the methods called below and
        // the adapter can read foodDomain without null checks.
        if (foodDomain == null) {
            ShowToast.showToast("参数错误", this);
            finish();
            return;
        } else {
            List<uSDKDevice> devices = uSDKDeviceManager.getSingleInstance().getDeviceList();
            if (devices == null || devices.isEmpty()) {
                ShowToast.showToast("未绑定设备", this);
                LogUtil.d(TAG, "设备为空");
                finish();
                return;
            }
            // The MAC match ignores case; a null "mac" extra matches nothing, because
            // equalsIgnoreCase(null) returns false, and the page then closes.
            for (uSDKDevice device : devices) {
                if (device.getDeviceMac().equalsIgnoreCase(deviceMac)) {
                    this.device = device;
                    break;
                }
            }
            if (this.device != null) {
                // The views are filled and the adapter set before startFoodModel paints the button
                // and progress, and the scroll to the top is posted with a 500 ms delay instead of
                // running at once.
                initTitle();
                initData();
                initUI();
                startFoodModel();
                handler.sendEmptyMessageDelayed(INIT_FINISH, 500);
                // The receiver is registered only on this path, which is why onDestroy checks
                // mReceiver for null before unregistering.
                mReceiver = new StatusReceiver();
                registerReceiver(mReceiver, new IntentFilter("com.welrerio.haier.refrigerator.status"));
            } else {
                ShowToast.showToast("未发现设备", this);
                LogUtil.d(TAG, "设备为空");
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("智能冷鲜坊详情页面"); //统计页面
        MobclickAgent.onResume(this);          //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("智能冷鲜坊详情页面");
        MobclickAgent.onPause(this);
    }


    /**
     * If the current model is this one, any pending tick is removed before a new one is queued 1 s
     * out, so repeated status broadcasts never stack parallel tick chains; otherwise the button
     * goes back to "启动" with zero progress.
     */
    public void startFoodModel() {
        if (FoodModelActivity.currentFoodModel != null && foodDomain.getModelId() == FoodModelActivity.currentFoodModel.getModelId()) {
            handler.removeMessages(1);
            Message message = new Message();
            message.what = 1;
            handler.sendMessageDelayed(message, 1 * 1000);
            LogUtil.d(TAG, "启动美食模式");
        } else {
            food_model_detail_start_btn.setText("启动");
            start_progress.setProgress(0);
        }
    }


    @Override
    protected void onDestroy() {
        // Removing pending ticks ends the self-rescheduling chain, so it cannot touch this page's
        // views after destruction.
        handler.removeMessages(1);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
            mReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Sets the title from the model and makes the left button close the page.
     */
    private void initTitle() {
        title.setText(foodDomain.getModelTitle());
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.food_model_detail_start_btn:
                // The label written by startFoodModel and the tick decides the branch: "启动" starts
                // the model, and any other text (the tick sets "取消") cancels it.
                if ("启动".equals(food_model_detail_start_btn.getText())) {
                    if (device != null && device.getAttributeMap() != null) {
                        // When attribute 201008 reports the value 201008, a confirmation dialog
                        // with control_tips_1 is shown and the break below leaves the switch, so
                        // the start command goes out only if the user confirms. A missing
                        // attribute, an empty value or any other value falls through to sending
                        // the command directly.
                        uSDKDeviceAttribute attr = device.getAttributeMap().get("201008");
                        if (attr != null && !TextUtils.isEmpty(attr.getAttrvalue())) {
                            LogUtil.e(TAG, "速冷模式状态：" + attr.getAttrvalue());
                            if ("201008".equals(attr.getAttrvalue())) {
                                Dialog dialog = DialogHelper.getBaseDialogWithText(this, getString(R.string.control_tips_1), new View.OnClickListener() {
                                    @Override
                                    @Instrumented
                                    public void onClick(View v) {
                                        VdsAgent.onClick(this, v);
                                        sendCommand(device, "201019", "" + FridgeControlDataForTFT251.getInstance(FoodModelDetailActivity.this, "").getColdCommandName("智能冷鲜坊" + foodDomain.getModelId()));
                                    }
                                }, null);
                                if (dialog instanceof Dialog) {
                                    VdsAgent.showDialog(dialog);
                                } else {
                                    dialog.show();
                                }
                                break;
                            }
                        }
                    }
                    LogUtil.d(TAG, "启动智能冷鲜坊");
                    // Command 201019 carries the value looked up for the key "智能冷鲜坊" plus the
                    // model id; for example, id 3 gives the key "智能冷鲜坊3".
                    sendCommand(device, "201019", "" + FridgeControlDataForTFT251.getInstance(this, "").getColdCommandName("智能冷鲜坊" + foodDomain.getModelId()));
                } else {
                    LogUtil.d(TAG, "关闭智能冷鲜坊");
                    // Cancelling always asks first, and the confirmed command uses the fixed
                    // "关闭智能冷鲜坊" key instead of a model-specific one.
                    Dialog dialog = DialogHelper.getBaseDialogWithText(this, foodDomain.getModelTitle() + " 正在制作中，确认要取消吗？", new View.OnClickListener() {
                        @Override
                        @Instrumented
                        public void onClick(View v) {
                            VdsAgent.onClick(this, v);
                            sendCommand(device, "201019", "" + FridgeControlDataForTFT251.getInstance(FoodModelDetailActivity.this, "").getColdCommandName("关闭智能冷鲜坊"));
                        }
                    }, null);
                    if (dialog instanceof Dialog) {
                        VdsAgent.showDialog(dialog);
                    } else {
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Copies the model's image resource, description and food text into the header views.
     */
    private void initData() {
        food_model_detail_img.setImageResource(foodDomain.getModelSrc());
        food_model_detail_desc.setText(foodDomain.getModelDesc());
        foodres.setText(foodDomain.getFoodRes());
    }

    /**
     * resetViewport runs after generateData, because setting new chart data can recompute the
     * chart's viewport and would replace the fixed one.
     */
    private void initUI() {
        food_model_detail_listview.setAdapter(mAdapter);
        chart.setOnTouchListener(null);
        chart.setValueSelectionEnabled(true);
        generateData();
        resetViewport();
    }

    private void resetViewport() {
        // Fixed chart range for both the maximum and the current viewport
        final Viewport v = new Viewport(chart.getMaximumViewport());
        // X runs from 0 to 25 and Y from -25 to 30; because the maximum and current viewports are
        // equal, the chart has no room to scroll, and points outside these bounds are not in view.
        v.bottom = -25;
        v.top = 30;
        v.left = 0;
        v.right = 25;
        chart.setMaximumViewport(v);
        chart.setCurrentViewport(v);
    }

    /**
     * 生成图表
     */
    private void generateData() {
        // Builds numberOfLines lines (one by default), each from every [x, y] row of the model's
        // points; for example, rows {0, 4} and {12, -18} give two labelled circle points joined by
        // a straight segment.
        List<Line> lines = new ArrayList<Line>();
        for (int i = 0; i < numberOfLines; ++i) {
            List<PointValue> values = new ArrayList<PointValue>();
            for (int j = 0; j < foodDomain.getPoints().length; ++j) {
                values.add(new PointValue(foodDomain.getPoints()[j][0], foodDomain.getPoints()[j][1]));
            }

            Line line = new Line(values);
            line.setColor(ChartUtils.COLORS[i]);
            line.setShape(ValueShape.CIRCLE);
            line.setCubic(false);
            line.setFilled(false);
            line.setHasLabels(true);
            line.setHasLabelsOnlyForSelected(false);
            line.setHasLines(true);
            line.setHasPoints(true);
            lines.add(line);
        }
        data = new LineChartData(lines);

        new Axis();
        // With both axes set to null, only the line and its value labels are drawn.
        data.setAxisXBottom(null);
        data.setAxisYLeft(null);

        data.setValueLabelTypeface(Typeface.SERIF);
        data.setBaseValue(Float.NEGATIVE_INFINITY);
        // Zoom is off, so gestures cannot change the viewport fixed by resetViewport.
        chart.setZoomEnabled(false);
        chart.setLineChartData(data);
    }

    /**
     * Handler shared by onCreate, startFoodModel, the tick itself and the command callback, so
     * that all view updates run on this handler's thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case INIT_FINISH:
                    LogUtil.d(TAG, "scrollview.fullScroll(ScrollView.FOCUS_UP);");
                    food_model_scrollview.fullScroll(ScrollView.FOCUS_UP);
                    break;
                // Progress tick. It reschedules itself every second while this page's model is the
                // current one, and stops when it is not or onDestroy removes pending ticks.
                case 1:
                    if (FoodModelActivity.currentFoodModel != null && foodDomain.getModelId() == FoodModelActivity.currentFoodModel.getModelId()) {
                        FoodModelActivity.currentFoodModel.setModelProgress(FoodModelActivity.currentFoodModel.getModelProgress());
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessageDelayed(message, 1 * 1000);
                        LogUtil.e(TAG, "当前进度：" + FoodModelActivity.currentFoodModel.getModelProgress());
                        start_progress.setProgress(FoodModelActivity.currentFoodModel.getModelProgress());
                        // A transparent background and the "取消" label switch the next onClick into
                        // the cancel branch.
                        food_model_detail_start_btn.setBackgroundColor(getResources().getColor(com.hs.personal.R.color.transparent));
                        food_model_detail_start_btn.setText("取消");
                    } else {
                        // Once another model or no model is current, the tick stops re-posting and
                        // the button reverts to start.
                        food_model_detail_start_btn.setText("启动");
                        start_progress.setProgress(0);
                    }
                    break;
                case USDK_RESULT:
                    // Closes the round dialog opened in sendCommand before the result is read.
                    DialogHelper.cancelRoundDialog();
                    LogUtil.d(TAG, "接收到USDK信息");
                    String result = (String) msg.obj;
                    LogUtil.d(TAG, result);
                    // Success is matched by the enum name and closes the page after both start and
                    // cancel commands; a failure only logs, so the page stays open.
                    if (uSDKErrorConst.RET_USDK_OK.name().equals(result)) {
                        LogUtil.d(TAG, "命令执行成功");
                        LogUtil.d(TAG, "开启模式成功");
                        ShowToast.showToast("处理成功", FoodModelDetailActivity.this);
                        finish();
                    } else {
                        LogUtil.d(TAG, "命令执行失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Lists the model's steps; recycled rows reuse the ViewHolder stored in the view tag instead
     * of looking up their child views again.
     */
    private BaseAdapter mAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return foodDomain.getSteps().size();
        }

        @Override
        public String getItem(int i) {
            return foodDomain.getSteps().get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder = null;
            if (null == view) {
                view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_food_steps, null);
                holder = new ViewHolder();
                holder.desc = (TextView) view.findViewById(R.id.item_food_step_desc);
                holder.num = (TextView) view.findViewById(R.id.item_food_step_num);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.desc.setText(foodDomain.getSteps().get(i));
            // Position 0 shows "1" and position 4 shows "5"; concatenating with "" passes text,
            // because setText with an int would be read as a resource id.
            holder.num.setText(i + 1 + "");
            return view;
        }

        class ViewHolder {
            public TextView desc;
            public TextView num;
        }
    };

    /**
     * 向设备发送命令
     */
    private void sendCommand(uSDKDevice device, String name, String value) {
        LogUtil.d(TAG, "name:" + name + " value:" + value);
        if (device != null && AppInfoCache.getLoginExperience(this)) {
            if (mSendCommandTask == null || (mSendCommandTask.getStatus() == AsyncTask.Status.FINISHED)) {
                CommandCallBack callBack = new CommandCallBack() {
                    @Override
                    public void onTaskFinish(uSDKErrorConst result) {
                        // The result travels as its enum name through the handler, so the
                        // USDK_RESULT case handles the dialog and toast on the handler's thread.
                        handler.obtainMessage(USDK_RESULT, result.name()).sendToTarget();
                        LogUtil.d(TAG, "result.name():" + result.name());
                        if (!uSDKErrorConst.RET_USDK_OK.name().equals(result.name())) {
                        }
                    }
                };
                callBack.name = name;
                callBack.value = value;
                mSendCommandTask = new SendCommandTask(device, callBack);
                // This dialog stays up until the USDK_RESULT message cancels it.
                DialogHelper.showRoundProcessDialog(this, "命令处理中...", true);
                mSendCommandTask.execute();
            }
        }
    }

    /**
     * Re-runs startFoodModel on each status broadcast, so the button and progress follow changes
     * made elsewhere.
     */
    class StatusReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtil.d(TAG, "------------接收到状态更新-------");
            startFoodModel();
        }
    }
}
