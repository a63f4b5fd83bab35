/*
 * Builds the kettle reservation form. Seven rows from the layout are labelled, indexed by the KEY_
 * constants and made clickable, and tapping a row opens a name, time or temperature dialog that
 * writes its result back into the row's text. The work mode is chosen in KettleModeSelectActivity,
 * and the choice comes back through call as a DEVICE_KETTLE_MODE event, which stores modelsBean
 * and shows either the work-time row or the work-temperature row. Saving reads the row texts back,
 * turns the start row into epoch milliseconds, derives an end time from the mode and passes
 * everything to HttpAsynTask. A DEVICE_KETTLE_ORDERS_ADD_SUCCESS event then closes the screen.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.ShowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 烧水壶预约
 */
public class KettleAddOrderActivity extends BaseTitleActivity implements View.OnClickListener {

    /**
     * Each key serves as the index into viewsLayout, arrTitle and both text maps, and as the tag
     * on each row's value TextView, so onClick can switch on it. If rows are reordered in
     * initViewEvent, this mapping must still hold.
     */
    public static final int KEY_ORDER_TIME = 0;
    public static final int KEY_CUSTOM = 1;
    public static final int KEY_WORKD_MODE = 2;
    public static final int KEY_WORK_TIME = 3;
    public static final int KEY_WORK_TEMP = 4;
    public static final int KEY_SAVE_TEMP = 5;
    public static final int KEY_SAVE_TIME = 6;

    /**
     * Titles by row index; entry i labels viewsLayout.get(i), so the array must have at least as
     * many entries as viewsLayout.
     */
    private String[] arrTitle = {"预约开始时间", "自定义名称", "工作模式", "冲泡温度", "目标温度", "保温温度", "保温时间"};

    /**
     * Name shown in the custom row at start; showCustomDialog replaces it with the row's current
     * text before it opens the editor.
     */
    private String customName = "每天一壶茶";
    /**
     * Value and label TextViews by row key, both filled once in initViewEvent.
     */
    private Map<Integer, TextView> textViewTextMap = new HashMap<>();
    private Map<Integer, TextView> textViewNameMap = new HashMap<>();
    /**
     * Row containers in key order; item_switch_layout, ll_setting_layout and kettle_order_mode are
     * bound but are not in this list.
     */
    private List<View> viewsLayout = new ArrayList<>();
    /**
     * Null until the first DEVICE_KETTLE_MODE event, and addOrderRequest refuses to save while it
     * is null.
     */
    private DeviceKettle.FunctionModelsBean modelsBean;

    /**
     * Assigned by KettleAddOrderActivity$$ViewBinder, so these fields must not be private.
     */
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


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initViewEvent dereferences mActionBar and the bound row views, so it must run after
        // super.onCreate.
        initViewEvent();

        // The mode detail section stays hidden until call receives a mode.
        kettle_order_mode.setVisibility(View.GONE);
    }

    private void initViewEvent() {
        mActionBar.setTitleText("新增预约");
        mActionBar.getRightTextView().setVisibility(View.VISIBLE);
        mActionBar.setRightText("保存");
        mActionBar.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that isFastDoubleClick reports as a fast repeat is ignored instead of
                // sending a second request.
                if (!ClickEffectiveUtils.isFastDoubleClick()) {
                    addOrderRequest();
                }
            }
        });

        viewsLayout.add(item_order_begin);
        viewsLayout.add(item_custom);
        viewsLayout.add(item_work);
        viewsLayout.add(item_brew);
        viewsLayout.add(item_target);
        viewsLayout.add(item_temp);
        viewsLayout.add(item_time);

        // For each row: set its title, store its label and value views under index i, and tag the
        // value view with i so that onClick knows which row was tapped.
        for (int i = 0; i < viewsLayout.size(); i++) {
            ((TextView) viewsLayout.get(i).findViewById(R.id.tv_item_name)).setText(arrTitle[i]);
            textViewNameMap.put(i, (TextView) viewsLayout.get(i).findViewById(R.id.tv_item_name));
            textViewTextMap.put(i, (TextView) viewsLayout.get(i).findViewById(R.id.tv_item_text));
            viewsLayout.get(i).findViewById(R.id.tv_item_text).setTag(i);
            viewsLayout.get(i).findViewById(R.id.tv_item_text).setOnClickListener(this);
        }
        textViewTextMap.get(KettleAddOrderActivity.KEY_CUSTOM).setText(customName);
        // The start time begins empty, which lets addOrderRequest detect that none was chosen.
        textViewTextMap.get(KettleAddOrderActivity.KEY_ORDER_TIME).setText("");

        // The switch starts from isCheckTempSetting (true) and copies every change into it.
        // Unchecking only hides ll_setting_layout; the keep-warm row texts stay as they are.
        CheckBox cb_switch = (CheckBox) item_switch_layout.findViewById(R.id.cb_switch);
        cb_switch.setChecked(isCheckTempSetting);
        cb_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                isCheckTempSetting = isChecked;
                if (isChecked) {
                    ll_setting_layout.setVisibility(View.VISIBLE);
                } else {
                    ll_setting_layout.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * 预约
     */
    private void addOrderRequest() {
        if (modelsBean == null) {
            ToastUtils.show(mContext, "请选择模式", Toast.LENGTH_SHORT);
            return;
        }
        // parseInt throws NumberFormatException if the model value is not a decimal integer.
        int modelValue = Integer.parseInt(modelsBean.getModelValue());
        String beginTimeSe = textViewTextMap.get(0).getText().toString();
        String name = textViewTextMap.get(1).getText().toString();
        String modelName = textViewTextMap.get(2).getText().toString();
        String modelImg = modelsBean.getInNormalImage();
        // "1" when the keep-warm switch is on, otherwise "0".
        String intailsetFlag = String.valueOf(isCheckTempSetting ? String.valueOf(1) : String.valueOf(0));
        String heatDate = textViewTextMap.get(5).getText().toString();
        String heatTem = textViewTextMap.get(6).getText().toString();

        // Any field the chosen mode does not fill is sent as an empty string; brewFlag becomes "1"
        // only in the two brew branches.
        String boilTime = "";
        String boilTemp = "";

        String brewTime = "";
        String brewTemp = "";

        String brewFlag = "0";

        // With no start time, only a toast is shown and nothing is sent.
        if (TextUtils.isEmpty(beginTimeSe)) {
            ToastUtils.show(mContext, "请设置开始时间", Toast.LENGTH_SHORT);
        } else {
            //预约时间
            int hour2 = AppHelper.getContainHour2(beginTimeSe);
            int min2 = AppHelper.getContainMin2(beginTimeSe);
            // The start is now plus the picked hour and minute offsets; for example, 2 and 15 add
            // 2*3600000 + 15*60000 = 8,100,000 ms.
            long startTimeLon = System.currentTimeMillis()
                    + hour2 * 60 * 60 * 1000
                    + min2 * 60 * 1000;
            String startTime = startTimeLon + "";
            String endTime = "";


            // The modes are tested in this order, and the first match decides which row feeds the
            // request. Temperature modes read row 4 and last a fixed 30 minutes, time modes read
            // row 3 and end after that duration, and any other mode ends at its start.
            if (AppHelper.getTargTemp(modelValue)) {//目标温度
                boilTemp = textViewTextMap.get(4).getText().toString();
                endTime = timeAdd("0h:30m", startTime);

            } else if (AppHelper.getBoilTime(modelValue)) {//沸腾时间
                boilTime = textViewTextMap.get(3).getText().toString();
                endTime = timeAdd(boilTime, startTime);

            } else if (AppHelper.getBrewTime(modelValue)) {//泡茶时间
                brewFlag = "1";
                brewTime = textViewTextMap.get(3).getText().toString();
                endTime = timeAdd(brewTime, startTime);

            } else if (AppHelper.getBrewTemp(modelValue)) {//泡茶温度
                brewFlag = "1";
                brewTemp = textViewTextMap.get(4).getText().toString();
                endTime = timeAdd("0h:30m", startTime);
            } else {
                endTime = startTime;
            }
            // Values are sent as the rows show them, so a temperature picked in the dialog keeps
            // its ℃ suffix.
            HttpAsynTask.getInstance().addOrderKettle(this, modelImg, name, modelName,
                    boilTemp,
                    boilTime,
                    heatDate,
                    heatTem,
                    intailsetFlag,
                    brewTemp,
                    brewTime,
                    brewFlag,
                    startTime,
                    endTime,
                    29);

        }
    }

    /**
     * Adds an "Hh:Mm" duration to a start given as an epoch-millisecond string, and returns the
     * end as a string. If AppHelper parses hour 1 and minute 30, auxLon is 30*60000 + 1*3600000 =
     * 5,400,000. The two products are computed in int and then widened to long. Long.parseLong
     * throws if startTime is not numeric.
     */
    @NonNull
    private String timeAdd(String brewTime, String startTime) {
        int brewHour = AppHelper.getContainHour(brewTime);
        int brewMin = AppHelper.getContainMin(brewTime);
        long auxLon = brewMin * 60 * 1000 + brewHour * 60 * 60 * 1000;
        long endLon = Long.parseLong(startTime) + auxLon;
        String endTime = endLon + "";
        return endTime;
    }

    /**
     * 判断字符串是否为 null 或长度为 0（空字符串）
     */
    public static boolean isEmptyAndSet(@Nullable CharSequence str) {
        return str == null || str.length() == 0;
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_kettle_add_order;
    }

    @Override
    public void call(BaseEvent baseEvent) {
        // The base class sees every event first; the two branches below react only to their own
        // types.
        super.call(baseEvent);
        if (baseEvent.getType() == BaseEvent.DEVICE_KETTLE_MODE) {//选择模式
            kettle_order_mode.setVisibility(View.VISIBLE);
            // A later mode event replaces the previous modelsBean and the row contents it filled.
            modelsBean = (DeviceKettle.FunctionModelsBean) baseEvent.getObject();
            int modelValue = Integer.parseInt(modelsBean.getModelValue());

            textViewTextMap.get(KEY_WORKD_MODE).setText(modelsBean.getModelName() + "模式");

            // Both work rows are hidden first, so that switching from a temperature mode to a time
            // mode does not leave the old row visible. A mode that matches neither test shows
            // neither row.
            viewsLayout.get(KEY_WORK_TIME).setVisibility(View.GONE);
            viewsLayout.get(KEY_WORK_TEMP).setVisibility(View.GONE);
            if (AppHelper.getTargTemp(modelValue) || AppHelper.getBrewTemp(modelValue)) {//温度类模式
                viewsLayout.get(KEY_WORK_TEMP).setVisibility(View.VISIBLE);
                textViewNameMap.get(KEY_WORK_TEMP).setText(modelsBean.getModelAttribute());
                textViewTextMap.get(KEY_WORK_TEMP).setText(modelsBean.getModelAttributeValue());
            } else if (AppHelper.getBoilTime(modelValue) || AppHelper.getBrewTime(modelValue)) {
                viewsLayout.get(KEY_WORK_TIME).setVisibility(View.VISIBLE);
                textViewNameMap.get(KEY_WORK_TIME).setText(modelsBean.getModelAttribute());
                textViewTextMap.get(KEY_WORK_TIME).setText(modelsBean.getModelAttributeValue());
            }

            // The keep-warm rows are overwritten with the mode's defaults, so earlier manual edits
            // to them are lost.
            textViewTextMap.get(KEY_SAVE_TEMP).setText(modelsBean.getHeatTem());
            textViewTextMap.get(KEY_SAVE_TIME).setText(modelsBean.getHeatDate());


        }
        if (baseEvent.getType() == BaseEvent.DEVICE_KETTLE_ORDERS_ADD_SUCCESS) {
            DeviceManagerHelper.getInstance().postDelayFinsh(KettleAddOrderActivity.this);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the value views tagged in initViewEvent are registered here. Unboxing the tag would
        // throw for a view that has no tag.
        int tag = (int) v.getTag();
        switch (tag) {
            case KettleAddOrderActivity.KEY_CUSTOM:
                showCustomDialog((TextView) v);
                break;
            // All three time rows share one hour/minute dialog, and tag tells it which output
            // format to use.
            case KettleAddOrderActivity.KEY_ORDER_TIME:
            case KettleAddOrderActivity.KEY_WORK_TIME:
            case KettleAddOrderActivity.KEY_SAVE_TIME:
                showKettleHourMinDialog((TextView) v, arrTitle[tag], tag);
                break;
            case KettleAddOrderActivity.KEY_WORKD_MODE:
                // The picked mode returns through call, not through an activity result.
                startActivity(KettleModeSelectActivity.class);
                break;
            case KettleAddOrderActivity.KEY_WORK_TEMP:
            case KettleAddOrderActivity.KEY_SAVE_TEMP:
                showKettleTempDialog((TextView) v, arrTitle[tag]);
                break;
        }

    }


    /**
     * Last values reported by the pickers of the open dialog. Each show method resets its own
     * values to null, so a choice from an earlier dialog is not reused.
     */
    private String hourText, minText, brewText;
    /**
     * Keep-warm switch state, shared by the checkbox listener and addOrderRequest.
     */
    private boolean isCheckTempSetting = true;

    /**
     * Opens the hour/minute picker at the time parsed from the row, or at 0 and 0 when the row is
     * empty. The confirm listener writes the result back into tv.
     */
    private void showKettleHourMinDialog(final TextView tv, String title, final int tag) {
        int hour = 0;
        if (!TextUtils.isEmpty(tv.getText())) {
            hour = AppHelper.getContainHour(tv.getText().toString());
        }
        int min = 0;
        if (!TextUtils.isEmpty(tv.getText())) {
            min = AppHelper.getContainMin(tv.getText().toString());
        }
        String message = "";
        // The start row gets a fixed title, plus a message showing the date formatted from
        // getHourMinToMillis(0, 0).
        if (tag == KettleAddOrderActivity.KEY_ORDER_TIME) {
            title = "预约时间";
            String dateTime = AppHelper.getFormatTime(AppHelper.getHourMinToMillis(0, 0), "yyyy-MM-dd");
            message = "预约开始时间:" + dateTime;
        }
        final int finalContainHour = hour;
        final int finalContainMin = min;
        hourText = null;
        minText = null;
        DialogFactory.getSelectHourMinDialog(
                this,
                title,
                message,
                null,
                null,
                0,
                hour,
                min,
                null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hourText and minText are cleared when each hour/minute dialog opens. The
                        // initial values fill them only while they are still empty.
                        if (TextUtils.isEmpty(hourText)) {
                            hourText = finalContainHour + "";
                        }
                        if (TextUtils.isEmpty(minText)) {
                            minText = finalContainMin + "";
                        }
                        // The start row is written as a date followed by H:M, which
                        // addOrderRequest parses with getContainHour2 and getContainMin2. Other
                        // rows get "Hh:Mm" (picks 1 and 30 give "1h:30m"), the form that timeAdd
                        // and this dialog parse.
                        if (tag == KettleAddOrderActivity.KEY_ORDER_TIME) {
                            String dateTime = AppHelper.getFormatTime(AppHelper.getHourMinToMillis(0, 0), "yyyy年MM月dd日");
                            tv.setText(dateTime + " " + hourText + ":" + minText);
                        } else {
                            tv.setText(hourText + "h:" + minText + "m");
                        }
                    }
                },
                new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        // Empty selections are ignored, so the fallback to the initial value in
                        // the confirm listener still applies.
                        if (!TextUtils.isEmpty(text)) {
                            hourText = text;
                        }
                    }
                },
                new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            minText = text;
                        }
                    }
                },
                tag)
                .show();
    }

    /**
     * The picker opens at the temperature parsed from the row, or 0 when it is empty. brewText is
     * cleared each time a temperature dialog opens.
     */
    private void showKettleTempDialog(final TextView tv, String title) {
        int temp = 0;
        if (!TextUtils.isEmpty(tv.getText())) {
            temp = AppHelper.getContainTemp(tv.getText().toString());
        }
        final int finalContainTemp = temp;
        brewText = null;
        DialogFactory.getKettleTempDialog(this, title, "", null, null
                , temp
                , null,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no pick, the row gets its initial temperature back, so confirming
                        // on an empty row writes "0℃".
                        if (TextUtils.isEmpty(brewText)) {
                            brewText = finalContainTemp + "";
                        }
                        tv.setText(brewText + "℃");

                    }
                },
                new PickerViewVertical.onSelectListener() {

                    @Override
                    public void onSelect(String text) {
                        if (!TextUtils.isEmpty(text)) {
                            brewText = text;
                        }
                    }
                })
                .show();

    }

    /**
     * Opens a text editor prefilled with the row's name, and reads the entered text from the
     * clicked view's tag. Spaces are removed, and a null or blank result only shows a toast,
     * leaving the row unchanged. customName itself is not updated here; it picks up the row text
     * the next time the dialog opens.
     */
    private void showCustomDialog(final TextView tv) {

        if (!TextUtils.isEmpty(tv.getText())) {
            customName = tv.getText().toString();
        }
        DialogHelper
                .getBaseDialogWithEdit(
                        mContext,
                        customName,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (v.getTag() == null) {
                                    ShowToast.showToast("名称不能为空", mContext);
                                } else {
                                    String custom = ((String) v.getTag()).trim().replace(" ", "");
                                    if (TextUtils.isEmpty(custom)) {
                                        ShowToast.showToast("名称不能为空", mContext);
                                    } else {
                                        tv.setText(custom);
                                    }
                                }
                            }
                        }, null
                )
                .show();
    }


}
