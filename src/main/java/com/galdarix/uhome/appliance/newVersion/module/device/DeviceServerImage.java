/*
 * Eagerly created singleton with no state or behaviour, reachable only in this package.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

public class DeviceServerImage {

    private static final DeviceServerImage ourInstance = new DeviceServerImage();

    static DeviceServerImage getInstance() {
        return ourInstance;
    }

    private DeviceServerImage() {
    }
}
