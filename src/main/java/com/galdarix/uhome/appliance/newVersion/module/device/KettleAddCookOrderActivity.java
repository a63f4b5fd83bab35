/*
 * Screen for adding a kettle cooking reservation. onCreate builds the rows in initViewEvent, then
 * doCookBookDetail fills them from the intent's name, image and space-separated instruction
 * string. That order matters because only initViewEvent fills the text-view maps. The save button
 * calls addOrderRequest, which reads the shown texts back, works out begin and end times in
 * milliseconds and passes everything to HttpAsynTask. A DEVICE_KETTLE_ORDERS_ADD_SUCCESS event
 * hands the screen to DeviceManagerHelper.postDelayFinsh, and boilMode, set while parsing, decides
 * both which rows show and which values are sent.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class KettleAddCookOrderActivity extends BaseTitleActivity implements View.OnClickListener {
    /**
     * Instruction fields other than the work mode are hex strings, parsed with this radix.
     */
    public static final int RADIX = 16;
    /**
     * The KEY_ values index viewsLayout, arrTitle and both text-view maps, so they must follow the
     * order rows are added in initViewEvent; KEY_WORK_TIME is the item_brew row and KEY_WORK_TEMP
     * the item_target row, whose titles doCookBookDetail replaces.
     */
    public static final int KEY_ORDER_TIME = 0;     //开始时间
    public static final int KEY_CUSTOM = 1;         //自定义名称
    public static final int KEY_WORKD_MODE = 2;     //工作模式
    public static final int KEY_WORK_TIME = 3;      //工作时间
    public static final int KEY_WORK_TEMP = 4;      //工作温度
    public static final int KEY_SAVE_TEMP = 5;       //保温温度
    public static final int KEY_SAVE_TIME = 6;       //保温时间

    @BindView(R.id.item_order_begin)
    View item_order_begin;

    @BindView(R.id.item_custom)
    View item_custom;

    @BindView(R.id.item_work)
    View item_work;

    @BindView(R.id.item_brew)
    View item_brew;

    @BindView(R.id.item_target)
    View item_target;

    @BindView(R.id.item_switch_layout)
    View item_switch_layout;

    @BindView(R.id.ll_setting_layout)
    View ll_setting_layout;


    @BindView(R.id.item_temp)
    View item_temp;

    @BindView(R.id.item_time)
    View item_time;

    @BindView(R.id.kettle_order_mode)
    View kettle_order_mode;

    /**
     * One title per row in viewsLayout order; the loop in initViewEvent indexes this array by row,
     * so it needs at least as many entries as rows.
     */
    private String[] arrTitle = {"预约开始时间", "自定义名称", "工作模式", "冲泡温度", "目标温度", "保温温度", "保温时间"};
    private String customName = "每天一壶茶";
    /**
     * Work mode read as a decimal number from field 1 of the instruction string; it stays 0 unless
     * doCookBookDetail parses one.
     */
    private int boilMode;
    private String cook_instructions;
    private String image;
    /**
     * Values chosen in the hour and minute pickers; reset to null each time the dialog opens.
     */
    private String hourText;
    private String minText;
    /**
     * Row index to value text view, and below to title text view, both filled in initViewEvent.
     */
    private Map<Integer, TextView> textViewTextMap = new HashMap<>();
    private Map<Integer, TextView> textViewNameMap = new HashMap<>();
    private List<View> viewsLayout = new ArrayList<>();
    public static final String S_TEMP = "℃";
    private String brewText;
    /**
     * Sent as keepWarmTempFlag "1" or "0"; the switch shows it but can't be toggled, since
     * initViewEvent makes it unclickable and nothing in this class changes it.
     */
    private boolean isCheckTempSetting = true;
    private String beginTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewEvent();
        doCookBookDetail();
    }

    private void doCookBookDetail() {
        String[] arrayData = IntentHelper.getIntentExtraArray(this);
        // The extra must hold exactly three entries, name, image and instructions; otherwise the
        // defaults stay and, with no instruction string, no row is filled from data.
        if (arrayData != null && arrayData.length == 3) {
            customName = arrayData[0];
            image = arrayData[1];
            cook_instructions = arrayData[2];
        }
        if (!TextUtils.isEmpty(cook_instructions)) {
            // Splitting on single spaces means at least nine fields are needed to reach index 8.
            String arryOrderParentMin[] = cook_instructions.split(" ");
            if (arryOrderParentMin.length > 8) {
                //0个数，1工作模式，2目标温度，3烧水时间，4保温温度，5保温时间，6冲泡温度，7冲泡时间，8保温开关
                String stringWorkMode = arryOrderParentMin[1];
                // Field 1 must be decimal and the others used here hex; Integer.parseInt throws
                // NumberFormatException otherwise, and nothing in this method catches it.
                String stringTargetTemp = arryOrderParentMin[2];
                String stringBoilTime = arryOrderParentMin[3];
                String stringSaveTemp = arryOrderParentMin[4];
                String stringSaveTime = arryOrderParentMin[5];
                String stringBrewTemp = arryOrderParentMin[6];
                String stringBrewTime = arryOrderParentMin[7];
                String stringTempSettingFlag = arryOrderParentMin[8];
                //自定义名称
                textViewTextMap.get(KEY_CUSTOM).setText(customName);
                //转换为十进制
                boilMode = Integer.parseInt(stringWorkMode);
                // Both the row label and the mode name come from AppHelper, looked up by the
                // decimal mode.
                String modesTime = AppHelper.getKettleBoilModes(boilMode);
                //工作模式显示
                String kettleModesName = AppHelper.getKettleModesName(boilMode);
                textViewTextMap.get(KEY_WORKD_MODE).setText(kettleModesName + "模式");
                //隐藏工作时间和水温
                viewsLayout.get(3).setVisibility(View.GONE);
                // With row 3 hidden above, both work rows (KEY_WORK_TIME and KEY_WORK_TEMP) are
                // now hidden; at most one is shown again below, depending on the mode.
                viewsLayout.get(4).setVisibility(View.GONE);
                //工作温度和工作时间，需要其中一种模式下才操作
                if (AppHelper.getTargTemp(boilMode) || AppHelper.getBrewTemp(boilMode)) {
                    //目标温度快烧水
                    int quickTargetTemp = 0;
                    // If a mode counts as both target and brew temperature, the brew value wins
                    // because it is parsed second.
                    if (AppHelper.getTargTemp(boilMode)) {
                        quickTargetTemp = Integer.parseInt(stringTargetTemp, RADIX);
                    }
                    if (AppHelper.getBrewTemp(boilMode)) {
                        quickTargetTemp = Integer.parseInt(stringBrewTemp, RADIX);
                    }
                    viewsLayout.get(KEY_WORK_TEMP).setVisibility(View.VISIBLE);
                    textViewNameMap.get(KEY_WORK_TEMP).setText(modesTime);
                    // A field of "5A" parses as hex to 90 and shows as "90℃".
                    textViewTextMap.get(KEY_WORK_TEMP).setText(quickTargetTemp + S_TEMP);
                } else if (AppHelper.getBoilTime(boilMode) || AppHelper.getBrewTime(boilMode)) {
                    //热水计时烧水    //冲泡时间
                    int quickBoilTime = 0;
                    // Brew time likewise overrides boil time; this branch only runs when neither
                    // temperature check matched.
                    if (AppHelper.getBoilTime(boilMode)) {
                        quickBoilTime = Integer.parseInt(stringBoilTime, RADIX);
                    }
                    if (AppHelper.getBrewTime(boilMode)) {
                        quickBoilTime = Integer.parseInt(stringBrewTime, RADIX);
                    }
                    // A field of "1E" parses to 30 before AppHelper.timeConvert formats it for
                    // display.
                    String timeShowType = AppHelper.timeConvert(quickBoilTime);
                    viewsLayout.get(3).setVisibility(View.VISIBLE);
                    textViewNameMap.get(KEY_WORK_TIME).setText(modesTime);
                    textViewTextMap.get(KEY_WORK_TIME).setText(timeShowType);
                }

                //保温温度
                int savingTemp = Integer.parseInt(stringSaveTemp, RADIX);
                // Keep-warm temperature and time are shown for every mode, not just the matched
                // one.
                textViewTextMap.get(KEY_SAVE_TEMP).setText(savingTemp + S_TEMP);
                //保温时间
                int saveTimeFlag = Integer.parseInt(stringSaveTime, RADIX);
                String time = AppHelper.timeConvert(saveTimeFlag);
                textViewTextMap.get(KEY_SAVE_TIME).setText(time);
            } else {
                // Fewer than nine fields leaves the rows as initViewEvent set them.
                Log.e(TAG, "clickStart: length is false");
            }
        }
    }

    private void initViewEvent() {
        // Sets the screen title and shows a save action on the right of the bar.
        mActionBar.setTitleText("新增预约");
        mActionBar.getRightTextView().setVisibility(View.VISIBLE);
        mActionBar.setRightText("保存");
        mActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Fast repeated taps are filtered so one tap sends only one add-order request.
                if (!ClickEffectiveUtils.isFastDoubleClick()) {
                    addOrderRequest();
                }
            }
        });
        //绑定数据
        viewsLayout.add(item_order_begin);
        // The add order defines the row indexes, so it must match the KEY_ constants and arrTitle.
        viewsLayout.add(item_custom);
        viewsLayout.add(item_work);
        viewsLayout.add(item_brew);
        viewsLayout.add(item_target);
        viewsLayout.add(item_temp);
        viewsLayout.add(item_time);
        for (int i = 0; i < viewsLayout.size(); i++) {
            ((TextView) viewsLayout.get(i).findViewById(R.id.tv_item_name)).setText(arrTitle[i]);
            textViewNameMap.put(i, (TextView) viewsLayout.get(i).findViewById(R.id.tv_item_name));
            textViewTextMap.put(i, (TextView) viewsLayout.get(i).findViewById(R.id.tv_item_text));
            // The tag is the row index that onClick switches on; only the value text views get
            // this tag and listener.
            viewsLayout.get(i).findViewById(R.id.tv_item_text).setTag(i);
            viewsLayout.get(i).findViewById(R.id.tv_item_text).setOnClickListener(this);
        }
        // customName is still the default here; doCookBookDetail overwrites the text later if the
        // intent carries a name.
        textViewTextMap.get(KEY_CUSTOM).setText(customName);
        // An empty start time is how addOrderRequest knows the user hasn't picked one yet.
        textViewTextMap.get(KEY_ORDER_TIME).setText("");
        CheckBox cb_switch = (CheckBox) item_switch_layout.findViewById(R.id.cb_switch);
        cb_switch.setChecked(isCheckTempSetting);
        // Turning off clicks and focus keeps the switch fixed at isCheckTempSetting.
        cb_switch.setClickable(false);
        cb_switch.setFocusable(false);
    }

    private void addOrderRequest() {
        //开始时间
        String orderTime = textViewTextMap.get(KEY_ORDER_TIME).getText().toString();
        //自定义名称
        String customTemp = textViewTextMap.get(KEY_CUSTOM).getText().toString();
        //工作模式
        String modesTime = textViewTextMap.get(KEY_WORKD_MODE).getText().toString();
        //是否开启保温温度
        String keepWarmTempFlag = String.valueOf(isCheckTempSetting ? String.valueOf(1) : String.valueOf(0));
        //保温温度
        String keepWarmTempData = textViewTextMap.get(KEY_SAVE_TEMP).getText().toString();
        //保温时间
        String keepWarmTimeData = textViewTextMap.get(KEY_SAVE_TIME).getText().toString();
        //冲泡温度
        String brewTempData = "";
        //冲泡时间
        String brewTimeData = "";
        //开始时间
        String beginDate = "";
        //结束时间
        String endDate = "";
        //是否冲泡
        String workFlag = "0";
        //目标温度
        String targetTemp = "";
        //工作时间
        String workTime = "";
        // With no start time, only a toast is shown and no request is sent.
        if (TextUtils.isEmpty(orderTime)) {
            ToastUtils.show(mContext, "请设置开始时间", Toast.LENGTH_SHORT);
        } else {
            int hour = AppHelper.getContainHour(orderTime);
            // Minutes are turned into milliseconds here, hours on the next line.
            int min = AppHelper.getContainMin(orderTime) * 60 * 1000;
            // Begin is now plus the picked offset, as a decimal millisecond string: hour 1 and min
            // 30 give 3,600,000 + 1,800,000 = 5,400,000 ms after now.
            beginDate = System.currentTimeMillis() + 60 * 60 * 1000 * hour + min + "";
            // End equals begin unless a timed mode below adds its duration.
            endDate = beginDate;
            // The first matching mode wins, in the order target temperature, boil time, brew time,
            // brew temperature; values are the displayed strings, so temperatures keep the ℃
            // suffix doCookBookDetail added.
            if (AppHelper.getTargTemp(boilMode)) {
                //目标温度
                targetTemp = textViewTextMap.get(KEY_WORK_TEMP).getText().toString();
            } else if (AppHelper.getBoilTime(boilMode)) {
                //热水计时
                workTime = textViewTextMap.get(KEY_WORK_TIME).getText().toString();
                endDate = timeAdd(workTime, endDate);
            } else if (AppHelper.getBrewTime(boilMode)) {
                //冲泡计时
                workFlag = "1";
                // Brew modes set workFlag to "1"; brew time is read from the same KEY_WORK_TIME
                // row as boil time.
                brewTimeData = textViewTextMap.get(KEY_WORK_TIME).getText().toString();
                endDate = timeAdd(brewTimeData, endDate);
            } else if (AppHelper.getBrewTemp(boilMode)) {
                //冲泡温度
                workFlag = "1";
                //获取冲泡温度值
                brewTempData = textViewTextMap.get(KEY_WORK_TEMP).getText().toString();
            } else {
                Log.e(TAG, "addOrderRequest: boilMode is 0");
            }
            // The mode sent is the displayed name with its "模式" suffix, not the numeric boilMode.
            HttpAsynTask.getInstance().addOrderKettle(this, image, customTemp, modesTime, targetTemp, workTime, keepWarmTempData, keepWarmTimeData, keepWarmTempFlag, brewTempData, brewTimeData, workFlag, beginDate, endDate, 30);
        }
    }

    /**
     * Parses endDate back to a long and adds the duration read from the text, e.g. endDate "1000"
     * with 0 hours and 10 minutes gives "601000"; endDate must be numeric or Long.parseLong
     * throws.
     */
    @NonNull
    private String timeAdd(String workTime, String endDate) {
        int hour = AppHelper.getContainHour(workTime);
        int min = AppHelper.getContainMin(workTime) * 60 * 1000;
        endDate = Long.parseLong(endDate) + 60 * 60 * 1000 * hour + min + "";
        return endDate;
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_add_order;
    }

    @Override
    public void call(BaseEvent event) {
        super.call(event);
        // Only the add-success event closes the screen; the base class handles all events first.
        if (event.getType() == BaseEvent.DEVICE_KETTLE_ORDERS_ADD_SUCCESS) {
            DeviceManagerHelper.getInstance().postDelayFinsh(this);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // The tag is the row index set in initViewEvent; this listener is attached only to those
        // tagged views.
        int tag = (int) v.getTag();
        switch (tag) {
            // Only the start-time row opens a picker; the other rows take no action.
            case KEY_ORDER_TIME:
                showKettleHourMinDialog((TextView) v, arrTitle[tag]);
                break;
            case KEY_CUSTOM:
                break;
            case KEY_WORKD_MODE:
                break;
            case KEY_WORK_TIME:
                break;
            case KEY_WORK_TEMP:
                break;
            case KEY_SAVE_TEMP:
                break;
            case KEY_SAVE_TIME:
                break;
            default:
                break;
        }
    }

    private void showKettleHourMinDialog(TextView tv, String title) {
        int hour = 0;
        int min = 0;
        // The pickers start at the hour and minute read from the current text, or at 0 and 0 when
        // it is empty.
        if (!TextUtils.isEmpty(tv.getText())) {
            hour = AppHelper.getContainHour(tv.getText().toString());
        }
        if (!TextUtils.isEmpty(tv.getText())) {
            min = AppHelper.getContainMin(tv.getText().toString());
        }
        // Final copies let the anonymous listener fall back to the preset values.
        final int finalHour = hour;
        final int finalMin = min;
        hourText = null;
        minText = null;
        Dialog dialog = DialogFactory.getSelectHourMinDialog(this, title, "", null, null, 0, hour, min, null, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // hourText and minText are cleared when the dialog opens, so only values picked here are used.
                // The text view's value is used only when nothing was picked yet.
                if (TextUtils.isEmpty(hourText)) {
                    hourText = "" + finalHour;
                }
                if (TextUtils.isEmpty(minText)) {
                    minText = "" + finalMin;
                }
                // Writes the "Hh:Mm" form, e.g. "2h:5m", which this dialog and addOrderRequest
                // later pass to getContainHour and getContainMin.
                tv.setText(hourText + "h:" + minText + "m");
            }
        }, new PickerViewVertical.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Empty picker text is ignored, so the earlier choice or the preset value stands.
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
        // Because dialog is typed Dialog, the check is true for any non-null result, so
        // VdsAgent.showDialog is what shows it.
        if (!(dialog instanceof Dialog)) {
            dialog.show();
        } else {
            VdsAgent.showDialog(dialog);
        }
    }
}
