/*
 * Shows and controls one appliance: its name, its online status, a grid of switch functions and a
 * function summary panel, with actions to rename or unbind it. onCreate reads the device model,
 * the stored device record and the display name from the launching intent, and then initView fills
 * the views. Live data flows through initDeviceInfo, which passes the device's attribute map into
 * the deviceFreezer model and pushes the result to xfl_func and to the grid adapter. That happens
 * on first show, on pull-to-refresh and on matching events in call. Taps on the grid send commands
 * to the device.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.base.XBaseAdapter;
import com.galdarix.uhome.appliance.newVersion.base.XViewHolder;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.XFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.util.HashMap;
import java.util.List;

/**
 * 单冰箱控制界面
 */

public class DeviceFreezerActivity extends BaseTitleActivity {

    @BindView(R.id.gv_device_freezer)
    HeaderGridView gv_device_freezer;
    @BindView(R.id.freezer_control_device_name)
    TextView freezer_control_device_name;
    @BindView(R.id.freezer_control_device_status)
    TextView freezer_control_device_status;
    @BindView(R.id.nav_head_right_tv)
    TextView nav_head_right_tv;//解绑按钮
    @BindView(R.id.pull_to_refresh_freezer)
    PullToRefreshView pull_to_refresh_freezer;//下拉刷新
    @BindView(R.id.xfl_func)
    XFunctionLayout xfl_func;
    /**
     * This is the activity itself; the nested adapter casts it to Activity to show its dialog.
     */
    private Context mContext;
    private BindingHelper bindingHelper;
    /**
     * The grid adapter's list and the data given to xfl_func both come from this one object.
     */
    private DeviceFreezer deviceFreezer;
    private DeviceBean deviceBean;
    private String poBiJiName;
    private DeviceFreezerAdapter deviceFreezerAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActionBar.setTitleText("设备管理");
        // deviceBean must be set before initView runs, because initView reads its status, id and
        // type id without a null check.
        deviceFreezer = IntentHelper.getDeviceFreezer(this);
        deviceBean = IntentHelper.getDeviceBean(this);
        poBiJiName = IntentHelper.getDeviceName(this);

        // Created before initView, so it exists before any click can reach clickEvent, which
        // depends on it.
        bindingHelper = new BindingHelper(this);//解绑，更新昵称的帮助类
        initView();

    }

    private void initView() {

        // Concatenating with "" hands setText a String even when poBiJiName is null.
        freezer_control_device_name.setText(poBiJiName + "");
        // A null status on the stored record is passed on as false.
        FridgeUtils.initDeviceStatus(this, freezer_control_device_status, deviceBean.getStatus() == null ? false : deviceBean.getStatus());

        // Without a model no adapter is created; initDeviceInfo also skips its updates when the
        // model is null.
        if (deviceFreezer != null) {
            List<DeviceFreezer.SwitchesBean> modelsBeens = deviceFreezer.getSwitches();//通用功能
            // Inside this activity, the name DeviceFreezerAdapter refers to the private nested
            // class below, not to the top-level class of the same name in this package.
            deviceFreezerAdapter = new DeviceFreezerAdapter(
                    this, modelsBeens, R.layout.device_gridview_item, deviceBean.getTypeId());
            gv_device_freezer.setAdapter(deviceFreezerAdapter);
        }

        // 刷新状态

        pull_to_refresh_freezer.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(PullToRefreshView view) {
                // Each refresh looks up the device by id again, and the header is closed right
                // after the update returns.
                uSDKDevice tempDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                initDeviceInfo(tempDevice);
                pull_to_refresh_freezer.onHeaderRefreshComplete();
            }
        });

        // The same lookup runs once at startup, so the grid reflects live attributes before any
        // refresh or event.
        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        initDeviceInfo(usdkDevice);
    }


    @Override
    public int getContentViewId() {
        return R.layout.activity_device_freezer;
    }

    @OnClick({R.id.freezer_control_device_edit, R.id.nav_head_right_tv})
    public void clickEvent(View view) {
        // Both buttons share this handler, and the view id decides the action.
        switch (view.getId()) {
            case R.id.freezer_control_device_edit://修改昵称
                bindingHelper.updateNickName(mContext, deviceBean);
                break;
            case R.id.nav_head_right_tv://解绑
                bindingHelper.unbindHandleData(deviceBean);
                break;
        }
    }

    @Override
    public void call(BaseEvent event) {
        super.call(event);
        // For query and attribute events, only the tag "16" triggers a refresh of the status and
        // the full info; it is the same value this screen passes as the last argument of
        // sendCommand.
        if (event.getType() == BaseEvent.STRING_DEVICE_QUERY || event.getType() == BaseEvent.STRING_DEVICE_ATTR) {
            if (((String) event.getObject()).equals("16")) {
                //初始化状态
                uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                if(usdkDevice!=null) {
                 FridgeUtils.initDeviceStatus(this, freezer_control_device_status, usdkDevice.getStatus());
                 initDeviceInfo(usdkDevice);
                }
            }
        }

        // Status-only events update the status text but leave the grid and the function panel
        // unchanged.
        if (event.getType() == BaseEvent.REFRESH_DEVICE_STATUS) {
            if (((String) event.getObject()).equals("16")) {
                uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                if(usdkDevice!=null) {
                    FridgeUtils.initDeviceStatus(this, freezer_control_device_status, usdkDevice.getStatus());
                }
            }
        }

        // A rename updates the label, the in-memory record and the stored record, so later reads
        // of deviceBean see the new name.
        if (event.getType() == BaseEvent.UPDATE_DEVICE_NAME) {//修改了昵称
            String nickName = (String) event.getObject();
            freezer_control_device_name.setText(nickName);
            deviceBean.setName(nickName);
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        }

        // After a bind change, the screen asks DeviceManagerHelper to finish it after a delay.
        if (event.getType() == BaseEvent.REFRESH_BIND) {
            DeviceManagerHelper.getInstance().postDelayFinsh(this);
        }

    }

    /**
     * 初始化设备信息
     */
    public void initDeviceInfo(uSDKDevice tempDevice) {
        // Returns without changes when the device is null, when its attribute map is null or
        // empty, or when no model was passed in.
        if (tempDevice != null) {
            HashMap<String, uSDKDeviceAttribute> attributeMapHashMap = tempDevice.getAttributeMap();
            if (attributeMapHashMap != null && !attributeMapHashMap.isEmpty()) {
                if (deviceFreezer != null) {
                    //更新各个仓盒状态
                    DeviceUtil.getInstance().updateDeviceCabins(deviceFreezer, attributeMapHashMap);
                    List<DeviceFreezer.SwitchesBean> modelsBeens = deviceFreezer.getSwitches();//通用功能
                    //根据设备状态显示统计信息、快捷操作按钮变化
                    xfl_func.setFreezerDatas(deviceFreezer, deviceBean);
                    //设置设备具体命令数据变化
                    deviceFreezerAdapter.setDatasChanged(modelsBeens);
                }

            }
        }
    }

    /**
     * Grid adapter that draws each switch as a name, state text and icon, and turns taps into
     * device commands.
     */
    private class DeviceFreezerAdapter extends XBaseAdapter<DeviceFreezer.SwitchesBean> {

        private final String typeId;

        public DeviceFreezerAdapter(Context context, List<DeviceFreezer.SwitchesBean> datas, int itemLayoutId, String typeId) {
            super(context, datas, itemLayoutId);
            this.typeId = typeId;
        }

        @Override
        public void convert(XViewHolder holder, final DeviceFreezer.SwitchesBean modelsBean) {
            holder.setText(R.id.gridview_item_tv, modelsBean.getName());
            final TextView gridview_item_tv_state = holder.getView(R.id.gridview_item_tv_state);
            final ImageView gridview_item_iv = holder.getView(R.id.gridview_item_iv);

            // The icon starts out disabled; only the boolean true branch enables it.
            gridview_item_iv.setEnabled(false);
            final String instructionValue = modelsBean.getInstructionValue();//获取选中指令数据，true或者高,中,低
            // There are two display modes: boolean values show on or off, and any other value is
            // read as the index of the chosen level.
            if (DeviceUtil.isBoolean(instructionValue)) {//true或者false
                if (Boolean.parseBoolean(instructionValue)) {
                    gridview_item_tv_state.setVisibility(View.VISIBLE);
                    gridview_item_tv_state.setText("开启");
                    gridview_item_iv.setSelected(true);
                    gridview_item_iv.setEnabled(true);
                    holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOnIcon());//开启图标
                } else {
                    gridview_item_tv_state.setVisibility(View.INVISIBLE);
                    gridview_item_iv.setSelected(false);
                    gridview_item_iv.setEnabled(false);
                    holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOffIcon());//关闭图标
                }
            } else {//无级调速
                final List<String> functionList = modelsBean.getFunctionList();//获取功能列表，String[]{"高","中","低"}
                int choicePosition = 0;
                // An unparseable value leaves choicePosition at 0, so it is drawn as off, the same
                // as an explicit 0.
                try {
                    choicePosition = Integer.parseInt(instructionValue);//选中项的位置
                } catch (Exception e) {

                }
                if (choicePosition == 0) {
                    gridview_item_tv_state.setVisibility(View.INVISIBLE);
                    holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOffIcon());//关闭图标
                } else {
                    holder.setImageUrl(R.id.gridview_item_iv, modelsBean.getOnIcon());//开启图标
                    // The parsed value indexes functionList directly and must be below its size; a
                    // value of "2" shows the third entry, and entry 0 is never shown as text.
                    String choiceText = functionList.get(choicePosition);
                    gridview_item_tv_state.setVisibility(View.VISIBLE);
                    gridview_item_tv_state.setText(choiceText);
                }
            }
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The device is looked up again at tap time, and isOnline gates every send.
                    final uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                    if (DeviceUtil.isOnline(usdkDevice, mContext)) {//设备在线详情
                        if (DeviceUtil.isBoolean(instructionValue)) {
                            // The toggle uses instructionValue as captured when this item was last
                            // drawn: "false" sends "true", and any other value sends "false".
                            String sendValue = "false".equals(instructionValue) ? "true" : "false";
                            USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, modelsBean.getSetCommID(), sendValue, "16");
                        } else {
                            List<String> instructionList = modelsBean.getInstructionList();//获取指令列表
                            List<String> functionList = modelsBean.getFunctionList();//获取功能列表
                            // The dialog receives the level names, their instruction values and
                            // the current value; the tag of the tapped option is sent as the new
                            // value.
                            DialogFactory.getSelectItemDialog((Activity) mContext, functionList, instructionList, instructionValue, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //发送指令，提交Dialog
                                    String sendValue = (String) v.getTag();
                                    USDKDeviceHelper.getInstance().sendCommand(mContext, usdkDevice, modelsBean.getSetCommID(), sendValue, "16");
                                }
                            }).show();
                        }
                    }
                }
            });
        }
    }
}
