/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

public enum uSDKDeviceTypeConst {
    ALL_TYPE("00"),
    FRIDGE("01");

    private final String value;

    uSDKDeviceTypeConst(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
