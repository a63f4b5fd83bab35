package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Body of the device rename request: the device id and its new name.
 */
public class DeviceUpdateNicknameBody {
    private String deviceId;
    private String name;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
