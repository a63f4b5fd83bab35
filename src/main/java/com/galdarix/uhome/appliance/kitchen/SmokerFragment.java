/*
 * Drives the control screen for a range hood ("smoker") device: it reads a DeviceSmoker model and
 * a DeviceBean from the host activity's intent, binds the main buttons and a wind-speed dialog,
 * and sends power, light and fan-speed commands through USDKDeviceHelper. Device state comes back
 * as BaseEvent messages on RxBus, which call() filters by the "09" tag before copying attribute
 * values into the model. The open and light buttons are then redrawn from SmokerUtil. The selected
 * fan speed is persisted in SPUtil under three boolean keys so initView can restore it; setup must
 * run handleIntent, then initView, then initDate, because each step uses fields set by the one
 * before.
 */
package com.galdarix.uhome.appliance.kitchen;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.kitchen.Utils.SmokerUtil;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceSmoker;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.hs.base.BaseFragment;
import com.smart.haier.zhenwei.new_.utils.ToastUtil;

import java.util.Map;

import rx.Subscription;
import rx.functions.Action1;

public class SmokerFragment extends BaseFragment implements View.OnClickListener, Action1<BaseEvent> {

    /**
     * Host activity captured in setup; used as the Context for preferences, dialogs, toasts and
     * commands, and as the source of the launching intent.
     */
    private Activity mContext;
    /**
     * Device description taken from the intent extra "yanJi". It supplies read and write command
     * IDs and the ordered write values, and updateDate stores the latest reported statuses in it.
     */
    private DeviceSmoker deviceSmoker;
    /**
     * Live SDK device handle looked up by the DeviceBean's id; it is re-fetched on each matching
     * status event rather than kept from the first lookup.
     */
    private uSDKDevice usdkSmokerDevice;
    private Subscription subscription;
    private ImageView iv_back_, iv_open, iv_lighting;
    private TextView text_machine_name;
    private TextView tv_open, tv_light, tv_hight_speed, tv_low_speed, tv_gentle_speed, tv_win_speed, tv_speed_switch;
    private ImageView iv_win_speed, iv_speed_switch, iv_gentle_speed, iv_low_speed, iv_hight_speed;
    private AlertDialog.Builder builder;
    private AlertDialog alertDialog;
    /**
     * In-memory copies of the three persisted speed flags; the click handlers keep at most one of
     * them true at a time.
     */
    private boolean isGentle, isLow, isHight;
    private Subscription rxSubscription;
    private static final String FILE_NAME = "is_choose";
    private DeviceBean deviceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_smoker;
    }

    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        handleIntent();
        initView(v);
        initDate();
    }

    /**
     * Inflates the speed dialog first, because the preference-restore block below writes to the
     * dialog's views (iv_speed_switch, iv_gentle_speed and so on); reversing the order would leave
     * those fields null.
     */
    private void initView(View view) {
        showSmokeSpeedDialog();
        iv_back_ = (ImageView) view.findViewById(R.id.iv_back_);
        iv_open = (ImageView) view.findViewById(R.id.iv_open);
        tv_open = (TextView) view.findViewById(R.id.tv_open);
        iv_lighting = (ImageView) view.findViewById(R.id.iv_lighting);
        tv_light = (TextView) view.findViewById(R.id.tv_light);
        iv_win_speed = (ImageView) view.findViewById(R.id.iv_win_speed);
        tv_win_speed = (TextView) view.findViewById(R.id.tv_win_speed);
        text_machine_name = (TextView) view.findViewById(R.id.text_machine_name);

        iv_lighting.setOnClickListener(this);
        iv_open.setOnClickListener(this);
        iv_win_speed.setOnClickListener(this);
        iv_back_.setOnClickListener(this);

        // Each flag restores the highlight saved by the last speed click. Since the click handlers
        // write all three keys at once with only one true, at most one block normally applies; if
        // several were true, later blocks would leave their highlight set as well.
        if (((Boolean) SPUtil.get(mContext, "isGentle", false))) {
            iv_win_speed.setImageResource(R.drawable.wind_speed_select);
            tv_win_speed.setSelected(true);
            iv_speed_switch.setImageResource(R.drawable.win_speed_on);
            tv_speed_switch.setSelected(true);
            iv_gentle_speed.setImageResource(R.drawable.wind_speed_select);
            tv_gentle_speed.setSelected(true);
        }
        if (((Boolean) SPUtil.get(mContext, "isLow", false))) {
            iv_win_speed.setImageResource(R.drawable.wind_speed_select);
            tv_win_speed.setSelected(true);
            iv_speed_switch.setImageResource(R.drawable.win_speed_on);
            tv_speed_switch.setSelected(true);
            iv_low_speed.setImageResource(R.drawable.low_speed_select);
            tv_low_speed.setSelected(true);
        }
        if (((Boolean) SPUtil.get(mContext, "isHight", false))) {
            iv_win_speed.setImageResource(R.drawable.wind_speed_select);
            tv_win_speed.setSelected(true);
            iv_speed_switch.setImageResource(R.drawable.win_speed_on);
            tv_speed_switch.setSelected(true);
            iv_hight_speed.setImageResource(R.drawable.high_speed_select);
            tv_hight_speed.setSelected(true);
        }
    }

    /**
     * Registers this fragment as the RxBus consumer before resolving the device, so events posted
     * from then on reach call(); the subscription is released in onDestroyView.
     */
    private void initDate() {
        subscription = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(this);
        usdkSmokerDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        text_machine_name.setText(deviceSmoker.getDeviceType());
    }

    private void handleIntent() {
        // Both extras are required: a missing "yanJi" or "deviceBean" makes later dereferences in
        // initDate and onResume fail. The model is handed to the SmokerUtil singleton before any
        // click or event queries it.
        deviceSmoker = (DeviceSmoker) mContext.getIntent().getSerializableExtra("yanJi");
        deviceBean = mContext.getIntent().getParcelableExtra("deviceBean");
        SmokerUtil.getInstance().setSmoker(deviceSmoker);
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void call(BaseEvent baseEvent) {
        if ((baseEvent.getType() == BaseEvent.STRING_DEVICE_QUERY || baseEvent.getType() == BaseEvent.STRING_DEVICE_ATTR) && ((String) baseEvent.getObject()).equals("09")) {
            usdkSmokerDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            updateDate(usdkSmokerDevice);
        }
        if (baseEvent.getType() == BaseEvent.REFRESH_DEVICE_STATUS && ((String) baseEvent.getObject()).equals("09")) {
            usdkSmokerDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
            updateDate(usdkSmokerDevice);
        }
        if (baseEvent.getType() == BaseEvent.REFRESH_BIND) {
            DeviceManagerHelper.getInstance().postDelayFinsh(getActivity());
        }
    }

    /**
     * Copies matching SDK attribute values into the model, then redraws the power and light
     * buttons. A null device is ignored without touching the UI. Each attribute's name is compared
     * against every read command ID, so one attribute may update several fields if IDs coincide.
     */
    public void updateDate(uSDKDevice uSDKDevice) {
        if (uSDKDevice != null) {
            for (Map.Entry<String, uSDKDeviceAttribute> integerBeanEntry : uSDKDevice.getAttributeMap().entrySet()) {
                uSDKDeviceAttribute integerBeanEntryValue = integerBeanEntry.getValue();
                if (deviceSmoker.getMode().getOpen().getReadcommandID().equals(integerBeanEntryValue.getAttrName())) {
                    deviceSmoker.getMode().getOpen().setCurrentStatus(integerBeanEntryValue.getAttrValue());
                }
                if (deviceSmoker.getMode().getLight().getReadcommandID().equals(integerBeanEntryValue.getAttrName())) {
                    deviceSmoker.getMode().getLight().setCurrentStatus(integerBeanEntryValue.getAttrValue());
                }
                // All four read IDs for wind speed write into the same windSpeedLevel status. If
                // the map holds two of them, the one iterated last wins, and HashMap-style maps
                // give no fixed order for that.
                if (deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getPrimary().getReadcommandID().equals(integerBeanEntryValue.getAttrName())) {
                    deviceSmoker.getMode().getWindSpeedLevel().setCurrentStatus(integerBeanEntryValue.getAttrValue());
                }
                if (deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getSecondary().getReadcommandID().equals(integerBeanEntryValue.getAttrName())) {
                    deviceSmoker.getMode().getWindSpeedLevel().setCurrentStatus(integerBeanEntryValue.getAttrValue());
                }
                if (deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getTertiary().getReadcommandID().equals(integerBeanEntryValue.getAttrName())) {
                    deviceSmoker.getMode().getWindSpeedLevel().setCurrentStatus(integerBeanEntryValue.getAttrValue());
                }
                if (deviceSmoker.getMode().getWindSpeedLevel().getReadStatus().getQuaternary().getReadcommandID().equals(integerBeanEntryValue.getAttrName())) {
                    deviceSmoker.getMode().getWindSpeedLevel().setCurrentStatus(integerBeanEntryValue.getAttrValue());
                }
            }
            // The selected state drives both the icon and the label, so they are always set
            // together; the else branches clear them when the hood reports off.
            if (SmokerUtil.getInstance().isOpen()) {
                iv_open.setSelected(true);
                tv_open.setSelected(true);
            } else {
                tv_open.setSelected(false);
                iv_open.setSelected(false);
            }
            if (SmokerUtil.getInstance().isLighting()) {
                iv_lighting.setSelected(true);
                tv_light.setSelected(true);
            } else {
                tv_light.setSelected(false);
                iv_lighting.setSelected(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests a fresh property read every time the fragment becomes visible. The answer
        // arrives asynchronously as a BaseEvent tagged "09" and is applied by call().
        USDKDeviceHelper.getInstance().querySmartDeviceProperties(usdkSmokerDevice, "09", deviceBean.getTypeId());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both subscriptions are null-checked because setup may not have run. Unsubscribing keeps
        // bus events from reaching views after they are destroyed.
        if (rxSubscription != null) {
            if (!rxSubscription.isUnsubscribed()) {
                rxSubscription.unsubscribe();
            }
        }
        if (subscription != null) {
            if (!subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the analytics agent before dispatching. Every handler below uses
        // that same agent, so both main-screen and dialog buttons are counted.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.iv_back_:
                getActivity().finish();
                break;
            case R.id.iv_open:
                // Toggle uses the opposite of the current state: writeValue index 0 is sent when
                // the hood is on, and index 1 when it is off. Turning it off also resets the speed
                // UI and saved flags through allClose, without waiting for the device to confirm.
                if (SmokerUtil.getInstance().isOpen()) {
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getOpen().getWritecommandID(), deviceSmoker.getMode().getOpen().getWriteValue().get(0), "09");
                    allClose();
                } else {
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getOpen().getWritecommandID(), deviceSmoker.getMode().getOpen().getWriteValue().get(1), "09");
                }
                break;
            case R.id.iv_lighting:
                // Same toggle scheme as power: index 0 of the light's write values is sent when
                // lit, and index 1 when dark. The button itself is only redrawn when the device
                // reports back through updateDate.
                if (SmokerUtil.getInstance().isLighting()) {
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getLight().getWritecommandID(), deviceSmoker.getMode().getLight().getWriteValue().get(0), "09");
                } else {
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getLight().getWritecommandID(), deviceSmoker.getMode().getLight().getWriteValue().get(1), "09");
                }
                break;
            case R.id.iv_win_speed:
                // The show call is routed through the analytics agent when the dialog is a Dialog
                // instance; the dialog was created in showSmokeSpeedDialog during initView.
                if (alertDialog instanceof Dialog) {
                    VdsAgent.showDialog((Dialog) alertDialog);
                } else {
                    alertDialog.show();
                }
                break;
            case R.id.iv_speed_switch:
                // The stop command (write value index 0) is sent only if the fan is running, but
                // the UI and saved flags are cleared in both cases.
                if (SmokerUtil.getInstance().isSpeedOpen()) {
                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getWindSpeedLevel().getWritecommandID(), deviceSmoker.getMode().getWindSpeedLevel().getWriteValue().get(0), "09");
                }
                allClose();
                break;
            case R.id.iv_gentle_speed:
                // Speed changes are refused with a toast while the hood is off. The return skips
                // both the command and the UI update.
                if (!SmokerUtil.getInstance().isOpen()) {
                    ToastUtil.show(mContext, "请先开启烟机");
                    return;
                }
                // Speeds map to write value indexes 1, 2 and 3 (gentle, low, high), so the model's
                // list must have at least four entries. For example, tapping low sends get(2) and
                // saves isLow=true, isGentle=false, isHight=false.
                USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getWindSpeedLevel().getWritecommandID(), deviceSmoker.getMode().getWindSpeedLevel().getWriteValue().get(1), "09");
                isGentle = true;
                SPUtil.put(mContext, "isGentle", isGentle);

                isLow = false;
                SPUtil.put(mContext, "isLow", isLow);
                isHight = false;
                SPUtil.put(mContext, "isHight", isHight);
                // The highlight is applied optimistically as soon as the command is sent. Nothing
                // here waits for or checks the device's reply.
                iv_win_speed.setImageResource(R.drawable.wind_speed_select);
                tv_win_speed.setSelected(true);
                iv_speed_switch.setImageResource(R.drawable.win_speed_on);
                tv_speed_switch.setSelected(true);
                iv_gentle_speed.setImageResource(R.drawable.wind_speed_select);
                tv_gentle_speed.setSelected(true);

                // The other two speeds are reset so only one remains highlighted, matching the
                // flags just saved.
                iv_low_speed.setImageResource(R.drawable.low_speed_normal);
                tv_low_speed.setSelected(false);
                iv_hight_speed.setImageResource(R.drawable.high_speed_normal);
                tv_hight_speed.setSelected(false);
                break;
            case R.id.iv_low_speed:
                if (!SmokerUtil.getInstance().isOpen()) {
                    ToastUtil.show(mContext, "请先开启烟机");
                    return;
                }
                USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getWindSpeedLevel().getWritecommandID(), deviceSmoker.getMode().getWindSpeedLevel().getWriteValue().get(2), "09");

                isLow = true;
                SPUtil.put(mContext, "isLow", isLow);
                isGentle = false;
                SPUtil.put(mContext, "isGentle", isGentle);
                isHight = false;
                SPUtil.put(mContext, "isHight", isHight);
                iv_win_speed.setImageResource(R.drawable.wind_speed_select);
                tv_win_speed.setSelected(true);
                iv_speed_switch.setImageResource(R.drawable.win_speed_on);
                tv_speed_switch.setSelected(true);
                iv_low_speed.setImageResource(R.drawable.low_speed_select);
                tv_low_speed.setSelected(true);
                iv_gentle_speed.setImageResource(R.drawable.medium_speed_normal);
                tv_gentle_speed.setSelected(false);
                iv_hight_speed.setImageResource(R.drawable.high_speed_normal);
                tv_hight_speed.setSelected(false);
                break;
            case R.id.iv_hight_speed:
                if (!SmokerUtil.getInstance().isOpen()) {
                    ToastUtil.show(mContext, "请先开启烟机");
                    return;
                }
                // High speed uses write value index 3; the flag handling mirrors the gentle and
                // low cases so the three saved keys stay mutually exclusive.
                USDKDeviceHelper.getInstance().sendCommand(mContext, usdkSmokerDevice, deviceSmoker.getMode().getWindSpeedLevel().getWritecommandID(), deviceSmoker.getMode().getWindSpeedLevel().getWriteValue().get(3), "09");
                isHight = true;
                SPUtil.put(mContext, "isHight", isHight);
                isLow = false;
                SPUtil.put(mContext, "isLow", isLow);
                isGentle = false;
                SPUtil.put(mContext, "isGentle", isGentle);
                iv_win_speed.setImageResource(R.drawable.wind_speed_select);
                tv_win_speed.setSelected(true);
                iv_speed_switch.setImageResource(R.drawable.win_speed_on);
                tv_speed_switch.setSelected(true);
                iv_hight_speed.setImageResource(R.drawable.high_speed_select);
                tv_hight_speed.setSelected(true);

                iv_low_speed.setImageResource(R.drawable.low_speed_normal);
                tv_low_speed.setSelected(false);
                iv_gentle_speed.setImageResource(R.drawable.medium_speed_normal);
                tv_gentle_speed.setSelected(false);
                break;

        }
    }

    /**
     * Returns every speed control to its off image and clears all three saved flags, so a later
     * initView restores no speed highlight. It sends no command itself; callers decide whether to
     * notify the device.
     */
    private void allClose() {
        isGentle = false;
        SPUtil.put(mContext, "isGentle", isGentle);
        isLow = false;
        SPUtil.put(mContext, "isLow", isLow);
        isHight = false;
        SPUtil.put(mContext, "isHight", isHight);
        iv_win_speed.setImageResource(R.drawable.wind_speed_normal);
        tv_win_speed.setSelected(false);
        iv_speed_switch.setImageResource(R.drawable.win_speed_off);
        tv_speed_switch.setSelected(false);

        iv_gentle_speed.setImageResource(R.drawable.medium_speed_normal);
        tv_gentle_speed.setSelected(false);
        iv_low_speed.setImageResource(R.drawable.low_speed_normal);
        tv_low_speed.setSelected(false);
        iv_hight_speed.setImageResource(R.drawable.high_speed_normal);
        tv_hight_speed.setSelected(false);
    }


    /**
     * Builds the wind-speed dialog from its own layout and binds its four buttons to this
     * fragment. Their clicks then go through onClick alongside the main screen's. It must run
     * before anything touches the dialog's view fields.
     */
    public void showSmokeSpeedDialog() {
        builder = new AlertDialog.Builder(mContext);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.smoker_dialog_layout, null);
        alertDialog = builder.create();
        iv_speed_switch = (ImageView) layout.findViewById(R.id.iv_speed_switch);
        tv_speed_switch = (TextView) layout.findViewById(R.id.tv_speed_switch);
        iv_gentle_speed = (ImageView) layout.findViewById(R.id.iv_gentle_speed);
        tv_gentle_speed = (TextView) layout.findViewById(R.id.tv_gentle_speed);
        iv_low_speed = (ImageView) layout.findViewById(R.id.iv_low_speed);
        tv_low_speed = (TextView) layout.findViewById(R.id.tv_low_speed);
        iv_hight_speed = (ImageView) layout.findViewById(R.id.iv_hight_speed);
        tv_hight_speed = (TextView) layout.findViewById(R.id.tv_hight_speed);

        iv_speed_switch.setOnClickListener(this);
        iv_gentle_speed.setOnClickListener(this);
        iv_low_speed.setOnClickListener(this);
        iv_hight_speed.setOnClickListener(this);


        // The view is attached after create(), which AlertDialog accepts as long as it happens
        // before the dialog is first shown.
        alertDialog.setView(layout);
    }
}
