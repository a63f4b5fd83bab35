/*
 * Writes the caller's flag into the shared AppConfig.encryptionEnabled setting.
 */
package com.telbevan.telbevan.helper;

import com.telbevan.telbevan.common.AppConfig;

/**
 * 日志显示开关
 *
 */
public enum LogcatUtils {
    mInstance;

    public final void showDebugLogcat(boolean isEnabled) {

        AppConfig.encryptionEnabled = (isEnabled);
    }
}
