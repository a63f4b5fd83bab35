/*
 * Static helpers that show short, long or custom-length toasts from either text or a string
 * resource. All of them are gated by the public isShow switch, so setting it false silences every
 * toast. showOnce also checks a private isOnce flag and clears it after its first toast. Nothing
 * in this class sets it back, so showOnce shows at most one toast per process.
 */
package com.galdarix.uhome.appliance.newVersion.util;

import android.content.Context;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

/**
 * 显示Toast工具类，可关闭消息
 */
public class ToastUtils {
    /**
     * Throws even when called through reflection, so the class is used only through its static
     * methods.
     */
    private ToastUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * Cleared by the first showOnce call that passes the isShow check. showOnce calls made while
     * isShow is false do not use it up.
     */
    private static boolean isOnce = true;
    /**
     * Public and read on every call, so changing it affects the next toast.
     */
    public static boolean isShow = true;

    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            // makeText returns a Toast, so this test is true for any non-null result and the toast
            // goes to VdsAgent.showToast. The same holds in each method below.
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
        }
    }

    /**
     * This int overload takes a string resource id, not a number to display.
     */
    public static void showShort(Context context, int message) {
        if (isShow) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
        }
    }

    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
        }
    }

    public static void showLong(Context context, int message) {
        if (isShow) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
        }
    }

    /**
     * duration is passed to makeText as given, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    public static void show(Context context, CharSequence message, int duration) {
        if (isShow) {
            Toast toast = Toast.makeText(context, message, duration);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
        }
    }
    public static void showOnce(Context context, CharSequence message, int duration) {
        if (isShow&&isOnce) {
            Toast toast = Toast.makeText(context, message, duration);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
            // Cleared only after a toast is shown, so later showOnce calls do nothing.
            isOnce = false;
        }
    }

    public static void show(Context context, int message, int duration) {
        if (isShow) {
            Toast toast = Toast.makeText(context, message, duration);
            if (toast instanceof Toast) {
                VdsAgent.showToast(toast);
            }else{
                toast.show();
            }
        }
    }
}
