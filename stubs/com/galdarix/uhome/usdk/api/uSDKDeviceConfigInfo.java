/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

/** The Wi-Fi a device is told to join (SoftAP configuration), and the MAC of the device that asks for it. */
public class uSDKDeviceConfigInfo {
    private String apSid;
    private String apPassword;
    private String deviceMac;

    public uSDKDeviceConfigInfo() {
    }

    uSDKDeviceConfigInfo(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public void setApSid(String apSid) {
        this.apSid = apSid;
    }

    public void setApPassword(String apPassword) {
        this.apPassword = apPassword;
    }

    public String getApSid() {
        return apSid;
    }

    public String getApPassword() {
        return apPassword;
    }

    public String getDeviceMac() {
        return deviceMac;
    }
}
