/*
 * Shows a titled grid of a freezer's switch controls. onFinishInflate sets the section title and
 * finds the grid. setDeviceAdapter builds an adapter from the freezer's switch list and the device
 * bean and attaches it to the grid. setDatasChanged then pushes refreshed switch lists into that
 * adapter, so it must come after setDeviceAdapter.
 */
package com.galdarix.uhome.appliance.newVersion.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezer;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFreezerAdapter;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget.HeaderGridView;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;

import java.util.List;

/**
 * Description : 控制场景
 * ClassName : com.galdarix.uhome.appliance.newVersion.widget.XControlLayout
 */
public class XControlLayout extends LinearLayout {

    private HeaderGridView gv_device_freezer;
    private DeviceFreezerAdapter deviceFreezerAdapter;
    private DeviceFreezer deviceFreezer;
    private DeviceBean deviceBean;
    private final Context mContext;

    public XControlLayout(Context context) {
        this(context, null);
    }

    public XControlLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XControlLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        XDeviceLine x_line = (XDeviceLine) findViewById(R.id.x_line);
        x_line.setLineText("控制场景");
        gv_device_freezer = (HeaderGridView) findViewById(R.id.gv_device_freezer);
    }

    /**
     * Each call builds a new adapter with the grid item layout and replaces the one on the grid,
     * so later updates go to the latest adapter.
     */
    public void setDeviceAdapter(DeviceFreezer deviceFreezer, DeviceBean deviceBean) {
        this.deviceFreezer = deviceFreezer;
        this.deviceBean = deviceBean;
        List<DeviceFreezer.SwitchesBean> switches_data = deviceFreezer.getSwitches();
        deviceFreezerAdapter = new DeviceFreezerAdapter(mContext, switches_data, R.layout.device_gridview_item, deviceBean);
        gv_device_freezer.setAdapter(deviceFreezerAdapter);
    }

    //刷新之后的数据
    public void setDatasChanged(List<DeviceFreezer.SwitchesBean> switches_data) {
        // Requires setDeviceAdapter to have run first, because the adapter is only created there.
        deviceFreezerAdapter.setDatasChanged(switches_data);
    }
}
