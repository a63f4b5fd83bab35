/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

/** Connection state of a device, old (ONLINE/OFFLINE/UNAVAILABLE) and new (CONNECTING/CONNECTED/READY) names. */
public enum uSDKDeviceStatusConst {
    STATUS_UNAVAILABLE(0),
    STATUS_OFFLINE(1),
    STATUS_ONLINE(2),
    STATUS_CONNECTING(3),
    STATUS_CONNECTED(4),
    STATUS_READY(5);

    private final int value;

    uSDKDeviceStatusConst(int value) {
        this.value = value;
    }

    public static uSDKDeviceStatusConst getInstance(int value) {
        for (uSDKDeviceStatusConst s : values()) {
            if (s.value == value) {
                return s;
            }
        }
        return STATUS_UNAVAILABLE;
    }

    public static uSDKDeviceStatusConst getInstance(String value) {
        try {
            return getInstance(Integer.parseInt(value.trim()));
        } catch (RuntimeException e) {
            return STATUS_UNAVAILABLE;
        }
    }
}
