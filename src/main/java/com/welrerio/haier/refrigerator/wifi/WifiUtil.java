package com.welrerio.haier.refrigerator.wifi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galdarix.uhome.common.util.NetUtil;

public class WifiUtil {

    /**
     * Check if there is any connectivity
     */
    public static boolean isNetworkAvailable(Context context) {
        return NetUtil.isNetworkOk(context);
    }

    /**
     * Check if there is any connectivity to a Wifi network
     */
    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Without an active, available network this returns false even if Wi-Fi itself reports
        // connecting.
        if (networkInfo == null || !networkInfo.isAvailable()) {
            return false;
        }
        // Only reached once some network is active, so the Wi-Fi state is checked second.
        NetworkInfo networkWiFi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        return networkWiFi.isConnectedOrConnecting();
    }
}
