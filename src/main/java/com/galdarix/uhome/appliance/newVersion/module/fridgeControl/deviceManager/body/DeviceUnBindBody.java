package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Body of the device unbind request: the id of the device to unbind.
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
