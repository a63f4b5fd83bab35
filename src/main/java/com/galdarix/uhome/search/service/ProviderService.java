package com.galdarix.uhome.search.service;

import android.content.Context;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.galdarix.library.common.logger.Logger;
import com.galdarix.uhome.base.api.ErrorConst;
import com.galdarix.uhome.base.api.ServiceCallback;
import com.galdarix.uhome.search.scan.SearchListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The search of devices waiting to be configured: a local search reads the Wi-Fi networks around
 * and reports their names to the SearchListener, as found and sorted.
 */
public class ProviderService {

    private static final ProviderService INSTANCE = new ProviderService();

    private boolean running;

    private boolean localSearching;

    private SearchListener searchListener;

    public static ProviderService getInstance() {
        return INSTANCE;
    }

    public synchronized void startService() {
        running = true;
    }

    public synchronized void stopService() {
        running = false;
    }

    public void setSearchListener(SearchListener listener) {
        this.searchListener = listener;
    }

    public void startLocalSearch(Context context, ServiceCallback listener) {
        if (context == null) {
            Logger.debug("ProviderService startLocalSearch context is null");
            if (listener != null) {
                listener.onResult(ErrorConst.ERR_INTERNAL);
            }
            return;
        }
        localSearching = true;
        if (listener != null) {
            listener.onResult(ErrorConst.RET_USDK_OK);
        }
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        List<ScanResult> results = wifiManager == null ? null : wifiManager.getScanResults();
        ArrayList<String> ssids = new ArrayList<String>();
        if (results != null) {
            for (ScanResult result : results) {
                if (!TextUtils.isEmpty(result.SSID) && !ssids.contains(result.SSID)) {
                    ssids.add(result.SSID);
                }
            }
        }
        String[] ssidArray = ssids.toArray(new String[ssids.size()]);
        String[] ssidSortArray = ssidArray.clone();
        Arrays.sort(ssidSortArray);
        if (localSearching && searchListener != null) {
            searchListener.onSearchResult(ssidArray, ssidSortArray);
        }
    }

    public void stopLocalSearch(ServiceCallback listener) {
        localSearching = false;
        if (listener != null) {
            listener.onResult(ErrorConst.RET_USDK_OK);
        }
    }
}
