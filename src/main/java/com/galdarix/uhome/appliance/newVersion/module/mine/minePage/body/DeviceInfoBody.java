/*
 * Carries a device type code and an xxcuid, set through its constructor; it has no getters or
 * setters.
 */
package com.galdarix.uhome.appliance.newVersion.module.mine.minePage.body;

public class DeviceInfoBody {
    int dev_type;
    String xxcuid;

    public DeviceInfoBody(int dev_type, String xxcuid) {
        this.dev_type = dev_type;
        this.xxcuid = xxcuid;
    }
}
