/* Stand-in for the device SDK (uSDK): a plain replacement that runs the app's device code without devices. */
package com.galdarix.uhome.usdk.api;

public class uSDKDeviceAlarm {
    private final String name;
    private final String message;
    private final String timestamp;

    public uSDKDeviceAlarm(String name, String message, String timestamp) {
        this.name = name;
        this.message = message;
        this.timestamp = timestamp;
    }

    public String getName() {
        return name;
    }

    public String getAlarmName() {
        return name;
    }

    public String getAlarmMessage() {
        return message;
    }

    public String getAlarmTimestamp() {
        return timestamp;
    }
}
