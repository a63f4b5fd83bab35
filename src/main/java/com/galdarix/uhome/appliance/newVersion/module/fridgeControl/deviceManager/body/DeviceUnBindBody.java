package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * 设备解绑请求
 */
public class DeviceUnBindBody {

    private String deviceId;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
