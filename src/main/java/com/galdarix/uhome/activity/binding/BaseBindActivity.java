/*
 * Base activity for device binding screens that reacts to connectivity changes and filters Wi-Fi
 * scan results by SSID. onCreate gets the shared WifiAdmin, reads how many open networks the
 * system keeps, registers a connectivity receiver and adds the activity to AppManager. onDestroy
 * reverses the receiver and AppManager steps. Each CONNECTIVITY_ACTION broadcast reaches the
 * subclass through onNetWorkChange. The two split methods divide a scan list with the same SSID
 * prefix check: one keeps matching access points and the other keeps the rest.
 */
package com.galdarix.uhome.activity.binding;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.galdarix.uhome.activity.BaseActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceHelper;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.wifi.WifiAdmin;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindActivity extends BaseActivity {
    /**
     * Static, so every instance shares it, and it holds the simple name of whichever subclass was
     * created most recently.
     */
    public static String TAG = BaseBindActivity.class.getSimpleName();

    protected View mLayout_no_content;
    protected View mLayout_loading;
    protected View mLayout_root;
    private NetWorkReceiver mReceiver;

    protected WifiAdmin mWifiAdmin;
    protected int mNetworksKept;

    public Context mContext;

    protected List<ScanResult> getWifiList() {
        // Requests a scan, then returns whatever list WifiAdmin holds at that moment.
        mWifiAdmin.startScan();
        List<ScanResult> wifiList = mWifiAdmin.getWifiList();
        return wifiList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TAG = this.getClass().getSimpleName();

        mWifiAdmin = WifiAdmin.getInstance(getApplicationContext());

        // Falls back to 10 when the secure setting is absent.
        mNetworksKept = Settings.Secure.getInt(getContentResolver(),
                Settings.Secure.WIFI_NUM_OPEN_NETWORKS_KEPT, 10);

        // A new receiver is created on each call; it must be balanced by the unregister in
        // onDestroy.
        registerReceiver();
        mContext = this;

        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Unregistered first so that no further broadcast reaches onNetWorkChange while the
        // activity is being torn down.
        unregisterReceiver();
        super.onDestroy();

        AppManager.getAppManager().finishActivity(this);
    }

    public abstract void onNetWorkChange();

    public void unregisterReceiver() {
        unregisterReceiver(mReceiver);
    }

    public void registerReceiver() {
        mReceiver = new NetWorkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    public static ArrayList<ScanResult> splitConfigList(List<ScanResult> wifilist) {
        // A null or empty input gives null rather than an empty list, so callers must check for
        // null. A non-empty list with no matches gives an empty list.
        if (null == wifilist || wifilist.size() == 0) {
            return null;
        }
        ArrayList<ScanResult> result = new ArrayList<>();
        for (ScanResult scanResult : wifilist) {
            if (!checkHaierAP(scanResult.SSID)) {
                continue;
            }
            result.add(scanResult);
        }
        return result;
    }

    /**
     * Inverse of splitConfigList: it keeps the entries whose SSID fails the prefix check, so
     * entries with an empty SSID end up here.
     */
    public ArrayList<ScanResult> splitHaierAPConfigList(List<ScanResult> wifilist) {
        if (null == wifilist || wifilist.size() == 0) {
            return null;
        }
        ArrayList<ScanResult> result = new ArrayList<>();
        for (ScanResult scanResult : wifilist) {
            if (checkHaierAP(scanResult.SSID)) {
                continue;
            }
            result.add(scanResult);
        }
        return result;
    }

    public static boolean isWiFiActive(Context inContext) {
        WifiManager wifimanager = (WifiManager) inContext.getApplicationContext().getSystemService(WIFI_SERVICE);
        int i = wifimanager.getWifiState();
        // Returns true only when getWifiState reports 3; every other state gives false.
        if (3 == i) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean checkHaierAP(String key) {
        // An empty or null SSID never matches, and this also keeps null away from
        // DeviceHelper.startsWithAp.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        return DeviceHelper.startsWithAp(key);
    }

    private class NetWorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(action)) {
                onNetWorkChange();
            }
        }
    }
}
