/*
 * Builds a freezer device screen from three intent values: a DeviceFreezer record, a DeviceBean
 * and a display name. onCreate reads them first, because initView immediately uses them to set the
 * action bar and feed the control and cabin widgets. Live attributes come from the uSDK device
 * found by the bean's device id. initDeviceInfo, for main type 3A, maps level indexes to display
 * values, merges the attribute map into deviceFreezer and refreshes the widgets. Afterwards
 * call(BaseEvent) keeps the screen current by rerunning those steps on device query, attribute,
 * status, rename and unbind events.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceDaoUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceManagerHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.IntentHelper;
import com.galdarix.uhome.appliance.newVersion.helper.SystemBarHelper;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.DeviceManagerFragment2;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.util.ItemPopWindow;
import com.galdarix.uhome.appliance.newVersion.widget.XCabinLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XCaseFunctionLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XControlLayout;
import com.galdarix.uhome.appliance.newVersion.widget.XSaleService;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewDeviceFreezerActivity extends BaseTitleActivity {

    @BindView(R.id.x_control_layout)
    XControlLayout x_control_layout;
    @BindView(R.id.x_cabin_layout)
    XCabinLayout x_cabin_layout;
    @BindView(R.id.x_case_function)
    XCaseFunctionLayout x_case_function;
    @BindView(R.id.x_sale_service)
    XSaleService x_sale_service;

    private DeviceFreezer deviceFreezer;
    private DeviceBean deviceBean;
    /**
     * Title text for the action bar. initView prefixes it with an empty string, so a null name is
     * shown as the text null.
     */
    private String poBiJiName = null;
    /**
     * Holds this activity and is passed to the helpers and the popup that need a Context.
     */
    private Context mContext;

    private BindingHelper bindingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tints the status bar with device_new_bg, the same color initView gives the action bar,
        // so the two read as one band.
        SystemBarHelper.applyKitKatTranslucency(this, getResources().getColor(R.color.device_new_bg));
        mContext = this;
        deviceFreezer = IntentHelper.getDeviceFreezer(this);
        deviceBean = IntentHelper.getDeviceBean(this);
        poBiJiName = IntentHelper.getDeviceName(this);
        // Created before initView, whose rename and unbind click handlers call into it.
        bindingHelper = new BindingHelper(this);
        initView();
        // Every section of the function widget is hidden first; then only the menu, and for two
        // specific type ids the manager entry, are made visible.
        x_case_function.setAllLayoutGone();
        x_case_function.setCurrentDeviceBean(deviceBean);
        x_case_function.getLayout_menu().setVisibility(View.VISIBLE);

        // The manager entry appears only when the freezer's type id equals one of these two
        // values, compared ignoring case; without a freezer record it stays hidden.
        if (deviceFreezer != null
                && ("200861051c4085043a014fd2fa2e650000002ca5fd14d6308874f30286d10440".equalsIgnoreCase(deviceFreezer.getTypeId())
                || "200861051c4085043a010576d956dc000000857d2d8bcc64f8f469763f7ec840".equalsIgnoreCase(deviceFreezer.getTypeId()))) {
            x_case_function.getLayout_manager().setVisibility(View.VISIBLE);
        }
        x_sale_service.setQuestionTypeId(7);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so the message count and expired-food data
        // are re-queried each time the screen returns.
        x_case_function.setLayoutMessageNum();
        x_case_function.getOutTimeFood();
    }

    private void initView() {
        mActionBar.setTitleText("" + poBiJiName)
                .setTitleTextColor(getResources().getColor(R.color.white))
                .setRightImage(R.drawable.new_device_more)
                .setLeftImage(R.drawable.new_device_arrow)
                .setTitleRightIcon(R.drawable.ic_edit)
                .setActionBarBackgroundColor(getResources().getColor(R.color.device_new_bg));
        mActionBar.getBarDivide().setVisibility(View.GONE);

        // Rename is delegated to bindingHelper. call handles UPDATE_DEVICE_NAME by updating the
        // title, the bean and the stored record.
        mActionBar.getTitleRightIcon().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to the GrowingIO agent before the real handling runs.
                VdsAgent.onClick(this, v);
                bindingHelper.updateNickName(NewDeviceFreezerActivity.this, deviceBean);
            }
        });
        mActionBar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Two-item popup. Position 0 starts the unbind through bindingHelper, and position
                // 1, cancel, matches no case and does nothing.
                ItemPopWindow.getInstance().init(mContext).setItemString(new String[]{"解绑", "取消"})
                        .setItemClickCallBack(new ItemPopWindow.OnItemClickCallBack() {
                            @Override
                            public void onClick(int position) {
                                switch (position) {
                                    case 0:
                                        bindingHelper.unbindHandleData(deviceBean);
                                        break;
                                }
                            }
                        })
                        .showAsLocation(mActionBar);
            }
        });

        // Without a freezer record, the control and cabin widgets get no data here, and
        // initDeviceInfo skips them as well.
        if (deviceFreezer != null) {
            x_control_layout.setDeviceAdapter(deviceFreezer, deviceBean);

            x_cabin_layout.setFreezerDatas(deviceFreezer, deviceBean);

        }
        // deviceBean is dereferenced without a check, so this screen needs a device bean in its
        // intent.
        uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
        // When no uSDK device is known for the id, a null status is passed to the status icon, and
        // initDeviceInfo then returns without changes.
        FridgeUtils.initDeviceStatus(mContext, mActionBar.getTitleLeftIcon(), usdkDevice == null ? null : usdkDevice.getStatus());
        initDeviceInfo(usdkDevice);
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_device_freezer_new;

    }

    @Override
    public void call(BaseEvent event) {
        super.call(event);
        // Query and attribute events reapply the full attribute set; they run only when a uSDK
        // device exists for this bean.
        if (event.getType() == BaseEvent.STRING_DEVICE_QUERY||event.getType()==BaseEvent.STRING_DEVICE_ATTR) {
            String mainType = (String) event.getObject();
            if (mainType.equals("16")||mainType.equals("3A")) {
                uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                if (usdkDevice != null) {
                    initDeviceInfo(usdkDevice);
                }
            }
        }
        // A status refresh updates only the status icon next to the title, not the widgets.
        if (event.getType() == BaseEvent.REFRESH_DEVICE_STATUS) {
            String mainType = (String) event.getObject();
            if (mainType.equals("16")||mainType.equals("3A")) {
                uSDKDevice usdkDevice = USDKDeviceHelper.getInstance().getUsdkDevice(deviceBean.getDeviceId());
                if (usdkDevice != null) {
                    FridgeUtils.initDeviceStatus(mContext, mActionBar.getTitleLeftIcon(), usdkDevice.getStatus());
                }
            }

        }
        // A rename updates the title and the in-memory bean, then persists the bean through
        // DeviceDaoUtils.
        if (event.getType() == BaseEvent.UPDATE_DEVICE_NAME) {
            String nickName = (String) event.getObject();
            mActionBar.setTitleText(nickName + "");
            deviceBean.setName(nickName);
            DeviceDaoUtils.updateDeviceInfo(deviceBean);
        }if (event.getType() == BaseEvent.REFRESH_UNBIND) {
            // After an unbind, closing this activity is handed to
            // DeviceManagerHelper.postDelayFinsh.
            DeviceManagerHelper.getInstance().postDelayFinsh(NewDeviceFreezerActivity.this);

        }
    }

    /****
     * @method 初始化设备状态
     ***/
    public void initDeviceInfo(uSDKDevice currentDevice) {
        // A null device, a null attribute map or an empty map leaves every widget unchanged.
        if (currentDevice != null) {
            HashMap<String, uSDKDeviceAttribute> deviceAttributes = currentDevice.getAttributeMap();
            if (deviceAttributes != null && !deviceAttributes.isEmpty()) {
                // For main type 3A the two target level attributes hold a numeric index that is
                // mapped through the DeviceManagerFragment2 tables. For example, a freezer value
                // of "2" passes iceBarDong[2] to setAttrValue.
                if (deviceBean.getMainType().equals("3A")) {
                    // Mapped values are written back into the attribute objects from the device's
                    // map itself, so updateDeviceCabins below receives the display values. A
                    // non-numeric level value makes Integer.valueOf throw.
                    for (Map.Entry<String, uSDKDeviceAttribute> entry : deviceAttributes.entrySet()) {
                        uSDKDeviceAttribute attribute = entry.getValue();
                        Log.d(TAG, "initDeviceInfo: " + attribute.getAttrName() + " ," + attribute.getAttrValue());
                        if (attribute.getAttrName().equals("freezerTargetTempLevel")) {
                            for (int i = 0; i < DeviceManagerFragment2.iceBarDong.length; i++) {
                                if (Integer.valueOf(attribute.getAttrValue()) == i) {
                                    attribute.setAttrValue("" + DeviceManagerFragment2.iceBarDong[i]);
                                }
                            }
                        }
                        // Stops at the first matching index. A value of the table's length or
                        // larger matches nothing and is left unchanged, for example "5" with a
                        // five-entry table.
                        if (attribute.getAttrName().equals("refrigeratorTargetTempLevel")) {
                            for (int i = 0; i < DeviceManagerFragment2.iceBarLengs.length; i++) {
                                if (Integer.valueOf(attribute.getAttrValue()) == i) {
                                    attribute.setAttrValue("" + DeviceManagerFragment2.iceBarLengs[i]);
                                    break;
                                }
                            }
                        }
                    }
                }

                // Order matters: deviceFreezer is updated from the attribute map first, so the
                // switches list and the cabin data read afterwards reflect the new values.
                if (deviceFreezer != null) {
                    /***---初始化开关数据---***/
                    DeviceUtil.getInstance().updateDeviceCabins(deviceFreezer, deviceAttributes);
                    List<DeviceFreezer.SwitchesBean> mSwitchesBeans = deviceFreezer.getSwitches();
                    x_cabin_layout.setFreezerDatas(deviceFreezer, deviceBean);
                    x_control_layout.setDatasChanged(mSwitchesBeans);
                }
            }
        }


    }
}
