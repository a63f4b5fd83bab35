package com.smart.haier.zhenwei.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetWorkUtils {

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    /**
     * @return "NET_WORK_WIFI", "NET_WORK_MOBILE", "NET_WORK_UNKNOWN" (connected, other type) or
     * "NET_WORK_INVALID" (not connected)
     */
    public static String getNetworkType(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        if (info == null || !info.isConnected()) {
            return "NET_WORK_INVALID";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return "NET_WORK_WIFI";
            case ConnectivityManager.TYPE_MOBILE:
                return "NET_WORK_MOBILE";
            default:
                return "NET_WORK_UNKNOWN";
        }
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
