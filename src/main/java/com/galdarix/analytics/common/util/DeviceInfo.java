package com.galdarix.analytics.common.util;

import android.os.Build;

public class DeviceInfo {
    /** The device the log lines come from: its model and build id. */
    public static String getDeviceId() {
        return Build.MODEL + "-" + Build.ID;
    }
}
