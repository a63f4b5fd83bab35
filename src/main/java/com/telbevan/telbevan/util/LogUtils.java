package com.telbevan.telbevan.util;

import android.util.Log;

import com.telbevan.telbevan.common.AppConfig;

/**
 * Logcat output of the kettle SDK; LogcatUtils.showDebugLogcat switches it on and off.
 */
public final class LogUtils {

    private LogUtils() {
    }

    public static void debug(String tag, String msg) {
        if (AppConfig.encryptionEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (AppConfig.encryptionEnabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (AppConfig.encryptionEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (AppConfig.encryptionEnabled) {
            Log.e(tag, msg);
        }
    }
}
