/*
 * Base screen for the binding flow that holds a shared WifiAdmin, reacts to connectivity
 * broadcasts and splits Wi-Fi scan results by SSID prefix. onCreate fetches the WifiAdmin, reads
 * the system's count of kept open networks and registers a receiver. On each connectivity change
 * that receiver calls the subclass's onNetWorkChange, and onDestroy unregisters it. Subclasses
 * scan with getWifiList and separate access points matched by checkHaierAP from the rest with the
 * two split methods.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.Activity;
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
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.wifi.WifiAdmin;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBindActivity extends Activity {


	private Context mContext;
	/**
	 * Count of open networks the system keeps, read from the secure setting; 10 when the setting
	 * is absent.
	 */
	protected int mNetworksKept;
	protected WifiAdmin mWifiAdmin;
	protected View mLayout_root;
	protected View mLayout_loading;
	protected View mLayout_no_content;


	/**
	 * Requests a scan, then reads the list held by WifiAdmin, so onCreate must already have set
	 * mWifiAdmin.
	 */
	protected List<ScanResult> getWifiList() {
		mWifiAdmin.startScan();
		List<ScanResult> result = mWifiAdmin.getWifiList();
		return result;
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWifiAdmin = WifiAdmin.getInstance(getApplicationContext());
		mNetworksKept = Settings.Secure.getInt(getContentResolver(),
				Settings.Secure.WIFI_NUM_OPEN_NETWORKS_KEPT, 10);
		mContext  = getApplicationContext();
		// Paired with the unregister in onDestroy; the receiver exists only between these two
		// calls.
		registerReceiver();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking runs only when the UMENG flag is set; onPause mirrors it.
		if(AppInfoCache.UMENG){
			MobclickAgent.onResume(getApplicationContext());
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(AppInfoCache.UMENG){
			MobclickAgent.onPause(getApplicationContext());
		}
	}

	@Override
	protected void onDestroy() {
		unregisterReceiver();
		super.onDestroy();

	}

    /**
     * A no-argument overload that removes the receiver created by registerReceiver.
     */
    public void unregisterReceiver() {
        unregisterReceiver(mReceiver);
    }

    public void registerReceiver() {
        // Each call replaces the field with a new receiver, so only the latest one can be
        // unregistered through it.
        mReceiver = new NetWorkReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mReceiver, filter);
    }

    /**
     * Runs on the main thread for every connectivity broadcast received between onCreate and
     * onDestroy.
     */
    public abstract void onNetWorkChange();

    private NetWorkReceiver mReceiver;
	protected void showMsg(String content) {
		Toast.makeText(this, content, Toast.LENGTH_LONG).show();
	}

	protected void showMsg(int resId) {
		Toast.makeText(this, resId, Toast.LENGTH_LONG).show();
	}


    /**
     * Keeps only access points that checkHaierAP accepts, and returns null, not an empty list, for
     * null or empty input; SSIDs U-RFR01, home and u-rfr2 give U-RFR01 and u-rfr2.
     */
    public ArrayList<ScanResult> splitConfigList(List<ScanResult> results) {
        ArrayList<ScanResult> haierLists = null;
        if (results == null || results.size() == 0) {
            haierLists = null;
        } else {
            haierLists = new ArrayList<ScanResult>();
            for (ScanResult r : results) {
               if (checkHaierAP(r.SSID)) {
                    haierLists.add(r);
                }
            }
        }
        return haierLists;
    }

    /**
     * Inverse of splitConfigList, keeping the access points that checkHaierAP rejects, with the
     * same null result for null or empty input; the same example returns only home.
     */
    public ArrayList<ScanResult> splitHaierAPConfigList(List<ScanResult> results) {
        ArrayList<ScanResult> haierLists = null;
        if (results == null || results.size() == 0) {
            haierLists = null;
        } else {
            haierLists = new ArrayList<ScanResult>();
            for (ScanResult r : results) {
                if (!checkHaierAP(r.SSID)) {
                    haierLists.add(r);
                }
            }
        }
        return haierLists;
    }




    /**
     * True only for WIFI_STATE_ENABLED; enabling, disabling, disabled and unknown all give false.
     */
    public static boolean isWiFiActive(Context inContext) {
        WifiManager wifiManager = (WifiManager) inContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        int wifiState = wifiManager.getWifiState();
        boolean ret = ((WifiManager.WIFI_STATE_ENABLED == wifiState));
        return ret ? true : false;
    }

    private class NetWorkReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter admits only this action, so this check passes for every broadcast
            // delivered here.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) ) {//网络改变后
                onNetWorkChange();
            }
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            cm.getActiveNetworkInfo();

        }
    }

    /**
     * The prefix matches only in exact upper or exact lower case: U-RFR and u-rfr pass, mixed case
     * such as U-rfr fails, and null or empty gives false.
     */
    public boolean checkHaierAP(String apName) {
        if (!TextUtils.isEmpty(apName)) {

            if (apName.startsWith("U-RFR")||apName.startsWith("u-rfr")) {
                return true;
            }
        }
        return false;
    }


}
