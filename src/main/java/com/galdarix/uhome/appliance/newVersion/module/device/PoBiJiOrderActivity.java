/*
 * Sets up a delayed-start order for the blender identified by the MAC string extra. The mode row
 * opens PoBiJiModeSelectActivity and the time row opens an hour/minute picker. The send button
 * either sends an order group command or sends the device's stop instructions. Results arrive as
 * BaseEvents in call: the picked mode, command success, stop notices, and hour, minute and mode
 * reports. The last saved mode and time texts live in SPUtils under "x_sp_tag", keyed by type id
 * plus suffix, and leaving the screen compares against them. A selected send button marks an
 * active order and blocks editing.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.AppHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.utils.PoBiJiHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.PickerViewVertical;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.tx.util.SPUtils;
import com.galdarix.uhome.usdk.api.uSDKArgument;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.List;
import java.util.Map;

public class PoBiJiOrderActivity extends BaseTitleActivity {
    @BindView(R.id.item_order_mode)
    View item_order_mode;
    @BindView(R.id.item_order_time)
    View item_order_time;
    @BindView(R.id.btn_send_order)
    Button btn_send_order;

    private TextView tv_order_mode;
    private TextView tv_order_time;
    private String mac;
    private DevicePoBiJi poBiJi;//破壁机
    /**
     * These suffixes are appended to poBiJi.getTypeId(), so each device type keeps its own saved
     * mode and time.
     */
    private String MODE = "_mode";
    private String TIME = "_time";
    /**
     * Texts loaded by initTextDatas. showCloseDialog compares the current texts with these to spot
     * unsaved edits.
     */
    private String sp_mode;
    private String sp_time;

    /**
     * Set only by a DEVICE_POBIJI_MODE event. While it is null, the send path looks the
     * instruction value up from the mode text instead.
     */
    private DevicePoBiJi.ModelsBean selectModebean;

    /**
     * Hour and minute parsed from the time text when the picker opens or when the device reports
     * one half of the time.
     */
    private int containHour;
    private int containMin;
    /**
     * Picker results. Null means nothing was picked yet, and both send and the picker's confirm
     * then fall back to the time being shown.
     */
    private String hourText;
    private String minText;
    private int maxHour = 24;
    /**
     * Whether this screen's last button action was a send (true) or a stop (false). A stop event
     * clears the button only when this is false.
     */
    private Boolean isOpen = true;

    @Override
    public int getContentViewId() {
        return R.layout.layout_pobiji_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActionBar.setTitleText("预约");
        poBiJi = getParcelableExtra(DevicePoBiJi.class);
        // The MAC selects the uSDK device used for every command and online check on this screen.
        mac = getStringExtra();
        ((TextView) item_order_mode.findViewById(R.id.tv_item_name)).setText("模式");
        ((TextView) item_order_time.findViewById(R.id.tv_item_name)).setText("开始时间");
        tv_order_mode = (TextView) item_order_mode.findViewById(R.id.tv_item_text);
        tv_order_time = (TextView) item_order_time.findViewById(R.id.tv_item_text);
        // Must run after tv_order_mode and tv_order_time are found, since it writes into them.
        initTextDatas();
        uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(mac);
        // The device's replies to this query come back later as BaseEvents handled in call.
        USDKDeviceHelper.getInstance().sendQueryCommand(uSDKDevice, "28");
        // The finish button and the back key both go through showCloseDialog, so leaving always
        // checks for unsaved changes.
        mActionBar.onFinishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCloseDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initTextDatas() {
        // Missing entries read as empty strings. This is reloaded whenever a stop event arrives.
        sp_time = (String) SPUtils.get(this, "x_sp_tag", poBiJi.getTypeId() + TIME, "");
        sp_mode = (String) SPUtils.get(this, "x_sp_tag", poBiJi.getTypeId() + MODE, "");
        tv_order_time.setText(sp_time);
        tv_order_mode.setText(sp_mode);
        // The button's selected state comes from DeviceUtil, not from this screen's own actions.
        btn_send_order.setSelected(DeviceUtil.isPoBiJiOrderStatus2(mContext));
    }


    @Override
    public void onBackPressed() {
        showCloseDialog();
    }

    @OnClick({R.id.item_order_mode, R.id.item_order_time, R.id.btn_send_order})
    public void clickEvent(View v) {
        // A click within 800 ms of the previous one is dropped, in addition to the binder's
        // debouncing.
        if (!ClickEffectiveUtils.isFastDoubleClick(800)) {
            switch (v.getId()) {
                case R.id.item_order_mode:
                    // While an order is active, mode and time are locked; isOrderStatus shows a
                    // toast instead.
                    if (!isOrderStatus()) {
                        startBuilder(PoBiJiModeSelectActivity.class).buildExtra(poBiJi).build();
                    }
                    break;
                case R.id.item_order_time:
                    if (!isOrderStatus()) {
                        showSelectHourMinDialog();
                    }
                    break;
                case R.id.btn_send_order:
                    uSDKDevice uSDKDevice = USDKDeviceHelper.getInstance().getUsdkDevice(mac);
                    if (!DeviceUtil.isOnline(uSDKDevice, mContext)) {
                        return;
                    }
                    // A selected button means an order is running, so this click stops it.
                    if (v.isSelected()) {//取消
                        // Each entry is sent as its own command. If the map is null nothing is
                        // sent and the button stays selected.
                        Map<String, String> map = DeviceUtil.getInstance().getInstructionStop(poBiJi);
                        if (map != null) {
                            for (Map.Entry<String, String> entry : map.entrySet()) {
                                USDKDeviceHelper.getInstance().sendCommand(mContext, uSDKDevice
                                        , entry.getKey(), entry.getValue(), "28");
                                isOpen = false;
                            }
                            // The button is flipped once after all entries are sent, not once per
                            // entry.
                            v.setSelected(!v.isSelected());
                        }
                    } else {//发送
                        // If the picker was not used, both values are parsed back from the
                        // displayed text. AppHelper returns ints, so after this branch hourText
                        // and minText are non-empty, e.g. "0".
                        if (TextUtils.isEmpty(hourText) || TextUtils.isEmpty(minText)) {
                            hourText = AppHelper.getContainHour(tv_order_time.getText().toString()) + "";
                            minText = AppHelper.getContainMin(tv_order_time.getText().toString()) + "";
                        }
                        String model;
                        // A mode picked on this visit wins. Otherwise the value is looked up by
                        // the shown name, which may have come from preferences or from a device
                        // report.
                        if (selectModebean != null) {
                            model = selectModebean.getControlInstruction().getInstructionValue();
                        } else {
                            model = PoBiJiHelper.getValueWithModeName(poBiJi, tv_order_mode.getText().toString());
                        }
                        if (uSDKDevice == null) {
                            return;
                        }
                        if (!DeviceUtil.isOnline(uSDKDevice, mContext)) {
                            return;
                        }
                        // Without a menu order there is no group key to send under, so the order
                        // is refused with a toast.
                        if (poBiJi.getMenuOrder() == null
                                || TextUtils.isEmpty(hourText)
                                || TextUtils.isEmpty(minText)
                                || TextUtils.isEmpty(model)) {
                            ToastUtils.show(mContext, "请检查预约内容", Toast.LENGTH_SHORT);
                            return;
                        }
                        // Success is handled in call under DEVICE_GROUP_CAMMAND_SUCCESS, which
                        // saves the texts and closes the screen.
                        DialogHelper.showRoundProcessDialog(mContext, "处理中", false);
                        String groupId = poBiJi.getMenuOrder().getInstructionKey();
                        // The arguments are built from the mode value, hour and minute, in that
                        // order.
                        List<uSDKArgument> arguments = InstructionsUtil.getOrderuSDKArguments(poBiJi, new String[]{model, hourText, minText});
                        USDKDeviceHelper.getInstance().sendGroupCommand(mContext, groupId, uSDKDevice, arguments, 10, "28");
                        isOpen = true;
                        // The button flips to the order state right after sending, before any
                        // reply arrives.
                        v.setSelected(!v.isSelected());
                    }
                    break;
                default:
                    break;
            }
        }
    }


    private boolean isOrderStatus() {
        boolean b = false;
        if (btn_send_order.isSelected()) {
            ToastUtils.show(mContext, "当前为预约状态", Toast.LENGTH_SHORT);
            b = true;
        }
        return b;
    }

    /**
     * If either saved text is empty, the dialog always appears. Otherwise it appears only when the
     * current mode or time differs from the saved one, e.g. saved "1h:0m" against shown "2h:0m",
     * and if nothing differs the screen just closes.
     */
    private void showCloseDialog() {
        if (!TextUtils.isEmpty(sp_mode)
                && !TextUtils.isEmpty(sp_time)) {
            CharSequence mode = tv_order_mode.getText();
            String time = tv_order_time.getText().toString();
            if (!sp_mode.equals(mode.toString()) || !sp_time.equals(time)) {
                showDialog();
            } else {
                finish();
            }
        } else {
            showDialog();
        }
    }

    private void showDialog() {
        // Both choices close the screen, but only the second one saves first.
        Dialog dialog = DialogFactory.getConfirmTwoDialog(PoBiJiOrderActivity.this, null,
                "是否保存该条预约", "取消", "保存", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        saveOrderData();
                        finish();
                    }
                });
        dialog.show();
    }

    private void saveOrderData() {
        // The time is rebuilt as "<hour>h:<min>m" from AppHelper's parse and is always written.
        String time = AppHelper.getContainHour(tv_order_time.getText().toString()) + "h:" + AppHelper.getContainMin(tv_order_time.getText().toString()) + "m";
        SPUtils.put(this, "x_sp_tag", poBiJi.getTypeId() + TIME, time);
        CharSequence mode = tv_order_mode.getText();
        // An empty mode text is not written, so the previously stored mode survives.
        if (!TextUtils.isEmpty(mode)) {
            SPUtils.put(this, "x_sp_tag", poBiJi.getTypeId() + MODE, mode.toString());
        }
    }


    private void showSelectHourMinDialog() {
        // Values from an earlier dialog are cleared, so a confirm without picking uses the time
        // shown when this dialog opened.
        hourText = null;
        minText = null;
        // The shown time seeds the picker's starting hour and minute, passed together with
        // maxHour.
        containHour = AppHelper.getContainHour(tv_order_time.getText().toString());
        containMin = AppHelper.getContainMin(tv_order_time.getText().toString());
        if (containHour == 0 && containMin == 0) {

        }
        Dialog dialog = DialogFactory.getSelectHourMinDialog(PoBiJiOrderActivity.this,
                "预约倒计时", "", null,
                null, maxHour,
                containHour, containMin,
                null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // hourText and minText are cleared when the dialog opens, so the opening
                        // values are used when nothing was picked in this dialog.
                        if (TextUtils.isEmpty(hourText)) {
                            hourText = containHour + "";
                        }
                        if (TextUtils.isEmpty(minText)) {
                            minText = containMin + "";
                        }
                        tv_order_time.setText(hourText + "h:" + minText + "m");
                    }
                }, new PickerViewVertical.onSelectListener() {
                    @Override
                    public void onSelect(String text) {
                        // An empty pick keeps the previous value.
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
        dialog.show();
    }

    @Override
    public synchronized void call(BaseEvent t) {
        // The superclass handles each event first, and then this screen reacts according to the
        // event type.
        super.call(t);
        Log.e(TAG, "eventbus第二个 ");
        if (t.getType() == BaseEvent.DEVICE_POBIJI_MODE) {
            // The object is cast to ModelsBean, so this event type must carry one. The early
            // return skips the checks below.
            selectModebean = (DevicePoBiJi.ModelsBean) t.getObject();
            tv_order_mode.setText(selectModebean.getModeName());
            return;
        }
        if (t.getType() == BaseEvent.DEVICE_GROUP_CAMMAND_SUCCESS) {
            saveOrderData();
            // The texts are saved at once, and the screen closes 800 ms later on a new Handler.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 800);
        } else if (t.getType() == BaseEvent.DEVICE_POBIJI_STOP
                || t.getType() == BaseEvent.DEVICE_POBIJI_ORDER_STOP) {
            // The texts and button state are reloaded. The button is then forced off only if this
            // screen's last action was a stop.
            initTextDatas();
            if (!isOpen) {
                btn_send_order.setSelected(false);
            }
        } else if (t.getType() == BaseEvent.DEVICE_POBIJI_ORDER_MIN) {
            String hour = (String) t.getObject();
            // The hour is read from the current text and the event string replaces the minute.
            // With a read hour of 3 and the value "25", the text becomes "3h:25m".
            containHour = AppHelper.getContainHour(tv_order_time.getText().toString());
            tv_order_time.setText(containHour + "h:" + hour + "m");
            if (hour != null) {
                if (Integer.parseInt(hour) > 0) {
                    if (isOpen) {

                    }
                }
            }
        } else if (t.getType() == BaseEvent.DEVICE_POBIJI_ORDER_HOUR) {
            String min = (String) t.getObject();
            containMin = AppHelper.getContainMin(tv_order_time.getText().toString());
            // This mirrors the minute case: the event string becomes the hour and the read minute
            // is kept.
            tv_order_time.setText(min + "h:" + containMin + "m");
        } else if (t.getType() == BaseEvent.DEVICE_POBIJI_ORDER_MODE) {
            String mode = (String) t.getObject();
            // The device reports the mode as an instruction value, which is mapped back to a name.
            // A match also marks the order active, and no match leaves the text unchanged.
            for (DevicePoBiJi.ModelsBean modelsBean : poBiJi.getModels()) {
                if (modelsBean.getControlInstruction().getInstructionValue().equals(mode)) {
                    tv_order_mode.setText(modelsBean.getModeName());
                    if (!btn_send_order.isSelected()) {
                        btn_send_order.setSelected(true);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
