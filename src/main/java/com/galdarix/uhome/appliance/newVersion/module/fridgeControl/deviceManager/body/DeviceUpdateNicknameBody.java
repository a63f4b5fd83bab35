package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Body of the device rename request: the device id and its new name.
 */
public class DeviceUpdateNicknameBody {
    private String deviceId;
    private String name;

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
