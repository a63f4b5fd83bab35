/*
 * Device management screen for the device type labelled 破壁机: onCreate reads the device bean, the
 * mode model and the device name from the launching intent, then initView fills the header and
 * builds a grid of modes from the model. Device attributes are read from the USDK device object
 * when the screen opens, on pull-to-refresh and on bus events, through initDeviceInfo, which
 * updates the model and redraws the grid. The inner adapter records which mode is on in
 * GlobalSPUtil as "true"/"false" strings under the device type id, and its click handler sends on
 * or off commands through USDKDeviceHelper. The buttons handle unbinding, renaming and opening the
 * order and DIY screens.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FunctionClickUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.GlobalSPUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Subscription;

/**
 * 类描述：破壁机
 */
public class DevicePoBiJiActivity extends BaseTitleActivity {

    /**
     * These fields are filled by the generated ViewBinder and set back to null when it unbinds.
     */
    @BindView(R.id.gv_device_pobiji)
    HeaderGridView gv_device_pobiji;
    @BindView(R.id.pobiji_control_device_name)
    TextView pobiji_control_device_name;
    @BindView(R.id.pobiji_control_device_status)
    TextView pobiji_control_device_status;
    @BindView(R.id.iv_fc_devices_info_logo)
    ImageView iv_fc_devices_info_logo;
    @BindView(R.id.pull_to_refresh_pobiji)
    PullToRefreshView pull_to_refresh_pobiji;
    @BindView(R.id.ll_foot)
    LinearLayout ll_foot;
    /**
     * Must be non-null: onCreate and initView dereference it without a check.
     */
    private DeviceBean deviceBean;
    /**
     * May be null; then no adapter is created and the grid stays empty.
     */
    private DevicePoBiJi poBiJi;
    private DevicePoBiJiAdapter devicePoBiJiAdapter;
    private String poBiJiName;
    private Context mContext;
    private BindingHelper bindingHelper;
    Subscription rxSubscription;

    @Override public int getContentViewId() {
        return R.layout.activity_device_pobiji;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The bound views are used below with no bind call here, so they must already be bound
        // when super.onCreate returns.
        super.onCreate(savedInstanceState);
        mContext = this;
        mActionBar.setTitleText("设备管理");
        poBiJi = IntentHelper.getPoBiJi(this);
        deviceBean = IntentHelper.getDeviceBean(this);
        poBiJiName = IntentHelper.getDeviceName(this);
        bindingHelper = new BindingHelper(this);

        // The footer holding the order and DIY buttons is only kept for type ids in Common's
        // self-control map.
        if (!Common.isSelfControlMap(deviceBean.getTypeId())) {
            ll_foot.setVisibility(View.GONE);
        }
        initView();
    }

    private void initView() {
        // Concatenating with "" avoids a crash on a null name but shows the text "null" in that
        // case.
        pobiji_control_device_name.setText("" + poBiJiName);
        // A missing map entry or a 0 id leaves the layout's default logo.
        Integer id = DeviceHelper.mDeviceIconBgMap.get(deviceBean.getTypeId());
        if (id != null && id != 0) {
            iv_fc_devices_info_logo.setImageResource(id);
        }
        // A null status in the bean is shown as false.
        FridgeUtils.initDeviceStatus(this, pobiji_control_device_status,
                deviceBean.getStatus() == null ? false : deviceBean.getStatus());

        if (poBiJi != null) {
            List<DevicePoBiJi.ModelsBean> models = poBiJi.getModels();
            devicePoBiJiAdapter =
                    new DevicePoBiJiAdapter(this, models, R.layout.device_gridview_item,
                            deviceBean.getTypeId());
            gv_device_pobiji.setAdapter(devicePoBiJiAdapter);
        }

        // The refresh rereads attributes synchronously and then ends the refresh animation at
        // once.
        pull_to_refresh_pobiji.setOnHeaderRefreshListener(
                new PullToRefreshView.OnHeaderRefreshListener() {
                    @Override
                    public void onHeaderRefresh(PullToRefreshView view) {
                        uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice
                                (deviceBean.getDeviceId());
                        initDeviceInfo(uDevice);
                        pull_to_refresh_pobiji.onHeaderRefreshComplete();
                    }
                });
        // Initial read so the grid reflects the device state as soon as the screen opens.
        uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice
                (deviceBean.getDeviceId());
        initDeviceInfo(uDevice);
    }

    @OnClick({
            R.id.nav_head_right_tv, R.id.pobiji_control_device_edit, R.id.btn_self_order,
            R.id.btn_self_diy
    })
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.nav_head_right_tv:
                // Bound to the title bar's right text view.
                bindingHelper.unbindHandleData(deviceBean);
                break;
            case R.id.pobiji_control_device_edit:
                bindingHelper.updateNickName(mContext, deviceBean);
                break;
            case R.id.btn_self_order:
                // Passes the mode model and then the device id as extras to the next screen.
                startBuilder(PoBiJiOrderActivity.class).buildExtra(poBiJi)
                        .buildExtra(deviceBean.getDeviceId()).build();
                break;
            case R.id.btn_self_diy:
                startBuilder(PoBiJiDIYActivity.class).buildExtra(poBiJi)
                        .buildExtra(deviceBean.getDeviceId()).build();
                break;
            default:
                break;
        }
    }

    @Override public void call(BaseEvent event) {
        super.call(event);

        // Only events whose payload string is "28", the same tag sent with every command below,
        // are handled; the cast assumes the payload is a String.
        if ((event.getType() == BaseEvent.STRING_DEVICE_QUERY ||
                event.getType() == BaseEvent.STRING_DEVICE_ATTR) &&
                ((String) event.getObject()).equals("28")) {
            uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean
                    .getDeviceId());
            if (uDevice != null) {
                FridgeUtils.initDeviceStatus(this, pobiji_control_device_status,
                        uDevice.getStatus());
                initDeviceInfo(uDevice);
            }
        }

        // Status-only refresh: the label is updated but attributes and grid are left as they are.
        if (event.getType() == BaseEvent.REFRESH_DEVICE_STATUS &&
                ((String) event.getObject()).equals("28")) {
            uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean
                    .getDeviceId());
            if (uDevice != null) {
                FridgeUtils.initDeviceStatus(this, pobiji_control_device_status,
                        uDevice.getStatus());
            }
        }

        // The new nickname updates the label, the in-memory bean and the stored device record.
        if (event.getType() == BaseEvent.UPDATE_DEVICE_NAME) {
            String nickName = (String) event.getObject();
            pobiji_control_device_name.setText(nickName);
            deviceBean.setName(nickName);
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        }

        if (event.getType() == BaseEvent.REFRESH_BIND) {
            DeviceManagerHelper.getInstance().postDelayFinsh(this);
        }
    }

    /**
     * Does nothing for a null device or an empty attribute map; otherwise the model is updated
     * from the attributes before the grid is redrawn, so the adapter sees the new values.
     */
    public void initDeviceInfo(uSDKDevice uDevice) {
        if (uDevice != null) {
            HashMap<String, uSDKDeviceAttribute> usdkDeviceAttributeHashMap =
                    uDevice.getAttributeMap();
            if (usdkDeviceAttributeHashMap == null || usdkDeviceAttributeHashMap.isEmpty()) {
                return;
            }
            if (poBiJi != null && deviceBean != null) {
                DeviceUtil.getInstance()
                        .updatePoBiJiDeviceAttrs(mContext, poBiJi, usdkDeviceAttributeHashMap,
                                deviceBean);
            }
            if (devicePoBiJiAdapter != null) {
                devicePoBiJiAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Grid adapter over the model's modes; each mode's on/off state lives in GlobalSPUtil keyed by
     * typeId and the mode name.
     */
    private class DevicePoBiJiAdapter extends XBaseAdapter<DevicePoBiJi.ModelsBean> {
        /**
         * Used as the GlobalSPUtil namespace, so devices of the same type id share the stored mode
         * states.
         */
        private final String typeId;

        public DevicePoBiJiAdapter(Context mContext, List<DevicePoBiJi.ModelsBean> mDatas,
                int layoutId, String typeId) {
            super(mContext, mDatas, layoutId);
            this.typeId = typeId;
        }

        @Override
        public void convert(XViewHolder holder, final DevicePoBiJi.ModelsBean
                modelsBean) {
            holder.setText(R.id.gridview_item_tv, modelsBean.getModeName());

            final TextView reserve = (TextView) holder.getView(R.id.gridview_item_tv_state);
            final ImageView status = (ImageView) holder.getView(R.id.gridview_item_iv);
            // Reset first because grid cells are reused for different modes.
            status.setEnabled(false);
            final String sp_key = modelsBean.getModeName();
            // A missing value reads as "", which falls into the off branch and is stored back as
            // "false".
            final String sp_value = (String) GlobalSPUtil.get(mContext, typeId, sp_key, "");
            if (sp_value != null && sp_value.equals("true")) {
                GlobalSPUtil.put(mContext, typeId, sp_key, "true");
                reserve.setVisibility(View.VISIBLE);
                reserve.setText("开启");
                status.setSelected(true);
                status.setEnabled(true);
                holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getInSelectImage());
                // Keeps this mode as the only stored "true" entry for the type id and redraws the
                // grid.
                doNotifyDataSetChanged(sp_key);
            } else {
                // Any value other than "true" is normalised to "false", so after drawing each mode
                // holds exactly one of the two strings.
                GlobalSPUtil.put(mContext, typeId, sp_key, "false");
                reserve.setVisibility(View.INVISIBLE);
                status.setSelected(false);
                status.setEnabled(false);
                holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getInNormalImage());
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The map stays null unless the type is a stop device; the off branch and the
                    // special-command path depend on it.
                    Map<String, String> map = null;
                    // Stop devices get their stop instruction map; other types abort the click
                    // while DeviceUtil reports the special-mode lock.
                    if (Common.isStopDevice(typeId)) {
                        map = DeviceUtil.getInstance().getInstructionStop(poBiJi);
                    } else if (DeviceUtil.getInstance().isLockSpecialMode(mContext)) {
                        return;
                    }
                    final uSDKDevice uDevice = USDKDeviceHelper.getInstance().getUsdkDevice
                            (deviceBean.getDeviceId());
                    // Taps on an offline device only do nothing beyond the checks above.
                    if (DeviceUtil.isOnline(uDevice, mContext)) {
                        //友盟代码
                        FunctionClickUtil.umengPoBiJiFunctionAgent(mContext, sp_key);
                        //mob代码
                        MobEventHelper.onEvent(activity, MobEventStringUtils.FRIDGEPBJSELECTMODEL,
                                new String[]{ sp_key });
                        // Re-reads the stored value at tap time, since other taps may have changed
                        // it after this cell was drawn.
                        String sp_value_item =
                                (String) GlobalSPUtil.get(mContext, typeId, sp_key, "");
                        // Only an exact "false" means turn on; any other value takes the turn-off
                        // branch.
                        if (sp_value_item != null && sp_value_item.equals("false")) {//发开启的命令
                            // For this type every stop entry is sent together with this mode's
                            // instruction, e.g. a map with two entries gives two
                            // sendSpecialCommand calls; if the map is null nothing is sent but the
                            // mode is still marked on.
                            if (Common.isStopLeHuoDevice(typeId)) {
                                //要发指令关闭其他所有模式
                                if (map != null) {
                                    Iterator<Map.Entry<String, String>> iterator =
                                            map.entrySet().iterator();
                                    while (iterator.hasNext()) {
                                        Map.Entry<String, String> entry = iterator.next();
                                        DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstructionBean =
                                                modelsBean.getControlInstruction();
                                        USDKDeviceHelper.getInstance()
                                                .sendSpecialCommand(mContext, uDevice, entry
                                                                .getKey(),
                                                        entry.getValue(), controlInstructionBean
                                                                .getInstructionKey(),
                                                        controlInstructionBean.getInstructionValue()
                                                        , "28");
                                    }
                                }
                                //记录开启的模式
                                GlobalSPUtil.put(mContext, typeId, sp_key, "true");
                                // The mode is recorded as on, every other mode is cleared, and the
                                // return skips the shared redraw below.
                                HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);
                                doNotifyDataSetChanged(sp_key);
                                return;
                            } else if (Common.isStopDevice(typeId) &&
                                    DeviceUtil.isPoBiJiProgress(mContext) &&
                                    DeviceUtil.isPoBiJiDIYStatus(mContext)) {
                                // A stop device in progress and in DIY state ignores the tap, with
                                // no state change.
                                return;
                            } else {
                                //其他发命令直接开启
                                DevicePoBiJi.ModelsBean.ControlInstructionBean controlInstructionBean =
                                        modelsBean.getControlInstruction();
                                // Sends this mode's instruction directly, then marks it on; the
                                // call to doNotifyDataSetChanged below clears every other mode.
                                USDKDeviceHelper.getInstance()
                                        .sendCommand(mContext, uDevice, controlInstructionBean
                                                        .getInstructionKey(),
                                                controlInstructionBean.getInstructionValue(), "28");
                                GlobalSPUtil.put(mContext, typeId, sp_key, "true");
                                HttpAsynTask.getInstance().setMarkPoBiJiMode(sp_key);
                            }
                        } else {
                            //发关闭的命令
                            if (map != null) {
                                // Turning off only acts when a stop map exists; for other types
                                // nothing is sent, the stored value stays, and the grid is just
                                // redrawn.
                                GlobalSPUtil.put(mContext, typeId, sp_key, "false");
                                Iterator<Map.Entry<String, String>> iterator =
                                        map.entrySet().iterator();
                                while (iterator.hasNext()) {
                                    Map.Entry<String, String> entry = iterator.next();
                                    USDKDeviceHelper.getInstance()
                                            .sendCommand(mContext, uDevice, entry.getKey(), entry
                                                    .getValue(), "28");
                                }
                            }
                        }
                        // Reached after either branch unless it returned early, so the tapped mode
                        // keeps its value and all others become "false".
                        doNotifyDataSetChanged(sp_key);
                    }
                }
            });
        }

        /**
         * Writes "false" for every mode except sp_key, leaving sp_key's own value as it is, then
         * redraws; with modes A, B and C and key B, A and C are set to "false".
         */
        private void doNotifyDataSetChanged(String sp_key) {
            for (DevicePoBiJi.ModelsBean bean : mDatas) {
                // Matching is by mode name, so two modes with the same name share one stored
                // value.
                if (!bean.getModeName().equals(sp_key)) {
                    GlobalSPUtil.put(mContext, typeId, bean.getModeName(), "false");
                }
            }
            notifyDataSetChanged();
        }
    }
}
