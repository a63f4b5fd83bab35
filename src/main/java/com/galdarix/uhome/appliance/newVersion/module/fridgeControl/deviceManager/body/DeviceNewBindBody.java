package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body;

/**
 * Body of the device bind request: the device id, its name and, when the device has them, its bind data.
 */
public class DeviceNewBindBody {
    private String deviceId;
    private String name;
    private String data;

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setData(String data) {
        this.data = data;
    }
}
