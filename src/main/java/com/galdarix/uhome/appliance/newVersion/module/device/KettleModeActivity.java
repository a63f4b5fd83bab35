/*
 * Screen for one health-kettle mode: the user sets a target (temperature or duration) and optional
 * keep-warm temperature and time, then starts, pauses, resumes or stops the kettle. onCreate reads
 * the mode from the launching Intent, builds the dashboard and pickers for either a temperature
 * mode or a time mode, and applies any cached kettle status. Kettle status events arriving through
 * call() lock or unlock the controls and switch between the start button and the pause/finish
 * buttons. Start gathers the dashboard value, picker values and the two label texts, then hands a
 * start command to KettleHelper. Send-result events show one toast, forward the result, and
 * schedule the screen to close.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.api.KettleStatusBean;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.helper.KettleHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.appliance.newVersion.widget.XDashboardView;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：养生壶模式页面
 */
public class KettleModeActivity extends BaseTitleActivity {


    @BindView(R.id.tv_mode_switch_temp)
    TextView tv_mode_switch_temp;
    @BindView(R.id.tv_mode_switch_time)
    TextView tv_mode_switch_time;
    @BindView(R.id.confirm_start)
    TextView confirm_start;
    @BindView(R.id.confirm_pause)
    TextView confirm_pause;
    @BindView(R.id.confirm_finish)
    TextView confirm_finish;
    @BindView(R.id.cb_mode_switch)
    CheckBox cb_mode_switch;
    @BindView(R.id.ll_mode_temp)
    LinearLayout ll_mode_temp;
    @BindView(R.id.ll_mode_time)
    LinearLayout ll_mode_time;
    @BindView(R.id.rl_hour_min)
    RelativeLayout rl_hour_min;
    @BindView(R.id.pv_hour)
    PickerViewVertical pv_hour;
    @BindView(R.id.pv_min)
    PickerViewVertical pv_min;
    @BindView(R.id.xdb_view)
    XDashboardView xdb_view;
    /**
     * Mirrors the keep-warm checkbox. When it is false, doConfirmStart sends zero keep-warm time
     * and temperature.
     */
    private boolean isCheckTempSetting;
    /**
     * Minutes per dashboard tick in time mode.
     */
    public static final int M_COUNT = 5;
    /**
     * Dashboard ticks per hour in time mode. With 5-minute ticks, 4 hours fills the 48-tick
     * maximum.
     */
    public static final int H_COUNT = 12;
    /**
     * Number of hour choices in the hour picker, 0 through 3.
     */
    public static final int COUNT = 4;
    /**
     * getIsMinutes value that selects temperature mode in initViewDatas.
     */
    public static final String TEMP = "3";
    public static final int WORK_TYPE = 1;
    /**
     * Last value reported by the dashboard listener. Zero until the user moves it, which is why
     * doConfirmStart falls back to the dashboard's own progress.
     */
    private int mProgress;
    private boolean isShow;
    /**
     * True while the kettle is taken as running, so the pause button pauses. False while paused,
     * so it resumes. Set both by taps and by status updates.
     */
    private boolean changeTag = true;
    private DeviceKettle.FunctionModelsBean deviceKettle;
    private String tempText;
    /**
     * containTemp, containHour and containMin hold the values parsed from the labels when a dialog
     * opens, used as the dialog's starting selection and as its fallback on confirm.
     */
    private int containTemp;
    private int containHour;
    private int containMin;
    /**
     * Current picker selections in time mode. They feed both the dashboard progress and the
     * seconds sent on start.
     */
    private int xHour;
    private int xMin;
    /**
     * Picker selections made while the time dialog is open. They are reset to null on each opening
     * so an unscrolled picker falls back to the parsed label value.
     */
    private String hourText;
    private String minText;
    /**
     * Last kettle status code, -1 until a status arrives. isOnlineStatus uses it to pick which
     * offline message to show.
     */
    private int status = -1;
    public static final float MARGIN_ALPHA = 1.8f;
    public static final int MAX_TEXT_SIZE = 55;
    public static final int MIN_TEXT_SIZE = 30;
    private DeviceBean deviceBean;

    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requires a DeviceKettle.FunctionModelsBean parcelable extra. Without it the log call on
        // the next lines throws.
        super.onCreate(savedInstanceState);
        String stringExtra = getStringExtra();
        deviceKettle = getParcelableExtra(DeviceKettle.FunctionModelsBean.class);
        Log.e(TAG, "onCreate: " + deviceKettle.toString());
        mActionBar.setTitleText(stringExtra);
        // initViewDatas reads the heat temperature and date straight from deviceKettle, so it does
        // not depend on the labels set just after.
        initViewDatas();
        tv_mode_switch_temp.setText(deviceKettle.getHeatTem());
        tv_mode_switch_time.setText(deviceKettle.getHeatDate());
        deviceBean = DeviceDaoUtils.getKettleDeviceInfo(UserLoginConstant.getRealName());
        // Applying the cached status last lets a running or paused kettle override the idle button
        // layout that initViewDatas just set.
        KettleStatusBean kettleStatusBean = KettleHelper.getInstance().getKettleStatusBean();
        if (kettleStatusBean != null) {
            updateStatusOnUiThread(kettleStatusBean);
        }
    }

    private void initViewDatas() {
        confirm_start.setVisibility(View.VISIBLE);  //开始按钮
        confirm_pause.setVisibility(View.GONE);  //暂停按钮
        confirm_finish.setVisibility(View.GONE);  //结束按钮
        String modelAttributeValue = deviceKettle.getModelAttributeValue();
        String heatTem = deviceKettle.getHeatTem();
        String heatDate = deviceKettle.getHeatDate();
        // These fields come from heatDate, the keep-warm time. The else branch below parses the
        // mode's own duration into locals of the same names.
        containHour = AppHelper.getContainHour(heatDate);
        containMin = AppHelper.getContainMin(heatDate);
        containTemp = AppHelper.getContainTemp(heatTem);
        if (TEMP.equals(deviceKettle.getIsMinutes())) {
            rl_hour_min.setVisibility(View.GONE);
            // Temperature mode: the dashboard runs 0 to 100, starts at the mode's value, and can
            // be dragged. Each drag updates mProgress.
            xdb_view.setMaxProgress(100)
                    .setProgress(AppHelper.getContainTemp(modelAttributeValue))
                    .setTitleText(deviceKettle.getModelAttribute())
                    .setOnProgressListener(new XDashboardView.OnProgressListener() {
                        @Override
                        public void onProgress(int progress) {
                            mProgress = progress;
                        }
                    });

        } else {
            String[] arras = {"1", "2", "3"};
            int containHour = AppHelper.getContainHour(modelAttributeValue);
            int containMin = AppHelper.getContainMin(modelAttributeValue);
            // One tick per 5 minutes plus 12 per hour. For example, 2 hours 30 minutes gives 2*12
            // + 30/5 = 30 of 48.
            int progress = containHour * H_COUNT + containMin / M_COUNT;
            xdb_view.setArrayText(arras)  //刻度文字
                    .setMaxProgress(12 * 4)
                    .setProgress(progress)
                    .setProgressShow(false);
            rl_hour_min.setVisibility(View.VISIBLE);
            List<String> datas = new ArrayList<>();
            List<String> dataMin = new ArrayList<>();
            for (int i = 0; i < COUNT; i++) { //0,1,2,3
                datas.add((i + ""));
            }
            for (int i = 0; i <= 59; i++) { //0~59
                dataMin.add((i + ""));
            }
            // The hour picker offers 0 to 3 and the minute picker 0 to 59. Negative parsed values
            // are clamped to 0 for both the selection and xHour/xMin.
            pv_hour.setData(datas);
            pv_min.setData(dataMin);
            pv_hour.setSelected(containHour > 0 ? containHour : 0);
            pv_min.setSelected(containMin > 0 ? containMin : 0);
            xHour = containHour > 0 ? containHour : 0;
            xMin = containMin > 0 ? containMin : 0;
            pv_hour.setMarginAlpha(MARGIN_ALPHA).setMaxTextSize(MAX_TEXT_SIZE).setMinTextSize(MIN_TEXT_SIZE);
            pv_min.setMarginAlpha(MARGIN_ALPHA).setMaxTextSize(MAX_TEXT_SIZE).setMinTextSize(MIN_TEXT_SIZE);
            //滚动时选择小时
            pv_hour.setOnSelectListener(new PickerViewVertical.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    if (!TextUtils.isEmpty(text)) {
                        xHour = Integer.parseInt(text);
                        // Adding 1 before dividing rounds minute 4 up to one tick (5/5 = 1). 3
                        // hours 59 minutes gives 36 + 60/5 = 48, the dashboard maximum.
                        int pro = xHour * H_COUNT + (xMin + 1) / M_COUNT;
                        xdb_view.setProgress(pro);
                    }
                }
            });
            //滚动时选择分钟
            pv_min.setOnSelectListener(new PickerViewVertical.onSelectListener() {
                @Override
                public void onSelect(String text) {
                    if (!TextUtils.isEmpty(text)) {
                        xMin = Integer.parseInt(text);
                        int pro = xHour * H_COUNT + (xMin + 1) / M_COUNT;
                        xdb_view.setProgress(pro);
                    }
                }
            });
            // In time mode the dashboard only displays the picker choice, so touch is turned off
            // here. setLayoutChange can turn it back on later when a status update unlocks the
            // screen.
            xdb_view.setTitleText(deviceKettle.getModelAttribute())  //标题
                    .setOnTouchEnable(false) //设置滑动使能
                    .setOnProgressListener(new XDashboardView.OnProgressListener() {
                @Override
                public void onProgress(int progress) {
                    mProgress = progress;
                }
            });
        }
        // Takes the checkbox's starting state from the layout. The rows' initial visibility is
        // whatever the layout declares until the first toggle.
        isCheckTempSetting = cb_mode_switch.isChecked();
        cb_mode_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                isCheckTempSetting = isCheck;
                if (isCheck) {
                    ll_mode_temp.setVisibility(View.VISIBLE);
                    ll_mode_time.setVisibility(View.VISIBLE);
                } else {
                    ll_mode_temp.setVisibility(View.GONE);
                    ll_mode_time.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.tv_mode_switch_temp, R.id.tv_mode_switch_time, R.id.confirm_start, R.id.confirm_pause, R.id.confirm_finish})
    public void clickEvent(View view) {
        // Start, pause and finish first check isOnlineStatus, which shows its own toast when the
        // device is not ready. The two label taps open their dialogs without that check.
        switch (view.getId()) {
            case R.id.tv_mode_switch_temp: //点击加热温度
                showKettleTempDialog();
                break;
            case R.id.tv_mode_switch_time: //点击加热时间
                showKettleHourMinDialog();
                break;
            case R.id.confirm_start:  //开始
                if (isOnlineStatus()) {
                    doConfirmStart();
                }
                break;
            case R.id.confirm_pause: //暂停与继续
                if (isOnlineStatus()) {
                    // changeTag true means the kettle is running, so this tap sends pause and
                    // relabels the button for resume. The other branch does the reverse.
                    if (changeTag) {
                        changeTag = false;
                        confirm_pause.setText("继续");
                        KettleHelper.getInstance().setPauseBoil();
                    } else {
                        changeTag = true;
                        confirm_pause.setText("暂停");
                        KettleHelper.getInstance().setContinueBoil();
                    }
                }
                break;
            case R.id.confirm_finish: //结束
                if (isOnlineStatus()) {
                    // Only the stop command is sent here. The button swap to Start waits for a
                    // later status update through setLayoutChange.
                    KettleHelper.getInstance().setStopBoil();
                }
                break;
        }
    }

    /**
     * 选择时间
     */
    private void showKettleHourMinDialog() {

        hourText = null;
        minText = null;
        // The current label is parsed back into hours and minutes so the dialog opens on the value
        // last confirmed or set in onCreate.
        containHour = AppHelper.getContainHour(tv_mode_switch_time.getText().toString());
        containMin = AppHelper.getContainMin(tv_mode_switch_time.getText().toString());
        Dialog kettleHourMinDialog = DialogFactory.getSelectHourMinDialog(KettleModeActivity.this, "保温时间", "", null, null, 0, containHour, containMin, null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // If the picker was never scrolled, the value parsed from the current
                        // label is used. hourText and minText are cleared each time the dialog
                        // opens.
                        if (TextUtils.isEmpty(hourText)) {
                            hourText = containHour + "";
                        }
                        if (TextUtils.isEmpty(minText)) {
                            minText = containMin + "";
                        }
                        // The label is written as hours with an h and minutes with an m, separated
                        // by a colon. Both this dialog's next opening and doConfirmStart parse it
                        // back.
                        tv_mode_switch_time.setText(hourText + "h" + ":" + minText + "m");
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            hourText = text;
                        }
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            minText = text;
                        }
                    }
                });
        kettleHourMinDialog.show();
    }

    /**
     * 选择温度
     */
    private void showKettleTempDialog() {
        // Clearing tempText makes confirm fall back to the label's temperature when the picker is
        // never moved.
        tempText = null;
        containTemp = AppHelper.getContainTemp(tv_mode_switch_temp.getText().toString());
        Dialog kettleTempDialog = DialogFactory.getKettleTempDialog(this, "保温时间", "", null, null,
                containTemp, null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (TextUtils.isEmpty(tempText)) {
                            tempText = containTemp + "";
                        }
                        tv_mode_switch_temp.setText(tempText + "℃");
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            //判断温度值
                            if (Integer.parseInt(text) < 40) {
                                tempText = "40";
                                ToastUtils.show(mContext, "温度不可低于40℃", Toast.LENGTH_SHORT);
                            } else {
                                tempText = text;
                            }
                        }
                    }
                });
        kettleTempDialog.show();
    }

    @Override
    public void call(BaseEvent event) {
        super.call(event);
        // Status updates are handed to updateStatusOnUiThread, which posts its own work to the UI
        // thread.
        if (event.getType() == BaseEvent.DEVICE_KETTLE_BEAN) {
            KettleStatusBean object = (KettleStatusBean) event.getObject();
            updateStatusOnUiThread(object);
        }
        if (event.getType() == BaseEvent.DEVICE_KETTLE_MODE_TAG_MODE_SEND) {
            // The send-result toast touches the UI, so it is posted to the main thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showOnce(event);
                }
            });
        }
    }

    /**
     * 防止toast多次弹出
     */
    void showOnce(BaseEvent event) {
        // isShow is never cleared in this class, so only the first send result per activity
        // instance shows a toast, is forwarded, and schedules the finish.
        if (!isShow) {
            isShow = true;
            String msg = (String) event.getObject();
            ToastUtils.show(mContext, "发送" + msg, Toast.LENGTH_SHORT);
            // On a failure result, stored preferences keyed by the kettle's type id are cleared.
            // This is skipped when the device or its type id is missing.
            if ("失败".equals(msg)) {
                if (deviceBean != null) {
                    if (deviceBean.getTypeId() != null) {
                        GlobalSPUtil.clear(mContext, deviceBean.getTypeId());
                    }
                }
            }
            // The result is re-broadcast under the BACK event type for other listeners, then the
            // screen is set to close after a delay.
            EventHelper.getInstance()
                    .sendEventSuccess(BaseEvent.DEVICE_KETTLE_MODE_TAG_MODE_BACK, msg);
            DeviceManagerHelper.getInstance().postDelayFinsh(this);
        }
    }

    /**
     * 判断在线状态
     */
    boolean isOnlineStatus() {
        boolean isOnline = true;
        // A missing device, an unknown status flag, or a false flag all count as offline. The
        // toast then depends on the last kettle status code: 0, 1, or anything else, including -1
        // before any status.
        if (deviceBean == null || deviceBean.getStatus() == null || !deviceBean.getStatus()) {
            if (status == 0) {
                ToastUtils.show(mContext, "养生壶没有在底座上", Toast.LENGTH_SHORT);
            } else if (status == 1) {
                ToastUtils.show(mContext, "请确认养生壶处于开机状态", Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(mContext, "设备未就绪", Toast.LENGTH_SHORT);
            }
            isOnline = false;
        }
        return isOnline;
    }

    /**
     * 更新UI
     */
    void updateStatusOnUiThread(final KettleStatusBean mKettleStatusBean) {
        if (mKettleStatusBean != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    status = mKettleStatusBean.getKettleStatus();
                    // Status 3 or 5 locks the settings and shows pause and finish. 5 is treated as
                    // paused, so the button offers resume, and changeTag is reset to match.
                    if (status == 3 || status == 5) {   //状态为3或5时锁定设置，显示暂停与结束按钮
                        setLayoutChange(false);
                        if (status == 5) {
                            changeTag = false;
                            confirm_pause.setText("继续");
                        } else {
                            changeTag = true;
                            confirm_pause.setText("暂停");
                        }
                    } else {
                        // Status 1 sends a turn-on command before the controls are unlocked.
                        if (status == 1) {  //状态为1时发送开机指令
                            KettleHelper.getInstance().setTurnOn();
                        }
                        setLayoutChange(true);
                    }
                }
            });

        }
    }

    /**
     * 更新UI
     */
    private void setLayoutChange(boolean status) {
        // The parameter shadows the status field: true means idle and editable with Start shown,
        // false means locked with Pause and Finish shown.
        xdb_view.setOnTouchEnable(status);
        cb_mode_switch.setClickable(status);
        cb_mode_switch.setFocusable(status);
        tv_mode_switch_temp.setClickable(status);
        tv_mode_switch_temp.setFocusable(status);
        tv_mode_switch_time.setClickable(status);
        tv_mode_switch_time.setFocusable(status);
        confirm_start.setVisibility(status ? View.VISIBLE : View.GONE);
        confirm_pause.setVisibility(status ? View.GONE : View.VISIBLE);
        confirm_finish.setVisibility(status ? View.GONE : View.VISIBLE);
    }

    /**
     * 开始按钮，菜单模式下发送指令
     */
    private void doConfirmStart() {
        // mProgress stays 0 when the dashboard was never moved, for example in time mode where
        // touch is off, so the dashboard's current progress is used instead.
        if (mProgress <= 0) {
            mProgress = xdb_view.getProgress();
        }
        if (mProgress == 0) {
            ToastUtils.show(this, "请设置大于0", Toast.LENGTH_SHORT);
        } else {
            int modelValue = Integer.parseInt(deviceKettle.getModelValue());
            int workMode = 0;//保温时间(单位：分钟)
            int workTemp = 0;//保温温度
            // Keep-warm values come from the labels. For example, a label reading 1h:30m gives
            // 1*60 + 30 = 90 minutes.
            workTemp = AppHelper.getContainTemp(tv_mode_switch_temp.getText().toString());
            workMode = AppHelper.getContainHour(tv_mode_switch_time.getText().toString()) * 60 + AppHelper.getContainMin(tv_mode_switch_time.getText().toString());
            if (!isCheckTempSetting) {
                workMode = 0;
                workTemp = 0;
            }
            int targTemp = 0;//目标温度
            int targTime = 0;//目标时间(单位：秒)
            int brewTemp = 0;//工作温度值
            int brewTime = 0;//工作时间值(单位：秒)
            //modelValue的值判断属于哪种方式
            if (AppHelper.getTargTemp(modelValue)) {  //根据modelValue值判断是目标温度
                targTemp = mProgress;
                if (targTemp <= 0) {
                    ToastUtils.show(this, "请设置目标温度", Toast.LENGTH_SHORT);
                    return;
                }
            } else if (AppHelper.getBoilTime(modelValue)) {  //根据modelValue值判断是煮沸时间
                int warmHour = xHour;
                int warmMin = xMin;
                // For example, 1 hour 30 minutes gives 3600 + 1800 = 5400 seconds.
                int warmSecond = warmHour * 60 * 60 + warmMin * 60;
                targTime = warmSecond;
            } else if (AppHelper.getBrewTime(modelValue)) { //根据modelValue值判断是冲泡时间
                int workHour = xHour;
                int workMin = xMin;
                int workSecond = workHour * 60 * 60 + workMin * 60;
                brewTime = workSecond;
            } else if (AppHelper.getBrewTemp(modelValue)) { //根据modelValue值判断是冲泡温度
                brewTemp = mProgress;
            }
            //当前选择的模式名称
            String locationMode = deviceKettle.getModelName();
            //保存当前选择的模式
            AppHelper.saveMode(mContext, locationMode);
            //发送消息
            KettleHelper.getInstance()
                    .setStartBoil(WORK_TYPE, modelValue, targTemp, targTime, workTemp, workMode, brewTemp, brewTime,
                            Integer.parseInt(deviceKettle.getModelValue()), locationMode, 28);

        }
    }
}
