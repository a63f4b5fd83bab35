/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

/** A device that the gateway connection should carry: its id, its product id and whether it is a secured device. */
public class uSDKDeviceInfo {
    final String deviceId;
    final String uplusId;
    final boolean security;

    public uSDKDeviceInfo(String deviceId, String uplusId, boolean security) {
        this.deviceId = deviceId;
        this.uplusId = uplusId;
        this.security = security;
    }
}
