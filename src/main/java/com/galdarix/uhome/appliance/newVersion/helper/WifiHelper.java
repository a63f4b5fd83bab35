/*
 * Wraps the Android Wi‑Fi and connectivity services to check whether Wi‑Fi is on or connected,
 * read the current network, and turn scan results into lists a user can pick from. A single shared
 * instance keeps state between calls. updateWifi stores the current SSID, and
 * getRefreshWifiList(Context) then builds the pick list with that SSID as the selected entry, so
 * updateWifi needs to run first. Scan results are split by SSID into device access points and all
 * other networks. The other networks are deduplicated, tagged with their band and sorted by
 * signal. When Wi‑Fi is off or not connected, dialogs send the user to the system Wi‑Fi settings.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.domain.binding.WifiDomain;
import com.galdarix.uhome.wifi.WifiAdmin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WifiHelper {

    /**
     * Eagerly built singleton; the private constructor keeps every caller on this one instance, so
     * ssid, wifiSignal, isNeedPWD and mSelectAp are shared by all of them.
     */
    private static WifiHelper mInstance = new WifiHelper();

    public static WifiHelper getInstance() {
        return mInstance;
    }

    private WifiHelper() {
    }

    private static final String TAG = WifiHelper.class.getSimpleName();

    public static final String _24G = "2.4G";
    public static final String _5G = "5G";

    /**
     * Set by updateWifi from calculateSignalLevel with four buckets, which gives 0 to 3; the
     * starting value of 4 stays until a scan result matches the current SSID.
     */
    private int wifiSignal = 4;
    private String ssid;
    /**
     * Written by getWifiDomains: it holds the entry whose SSID equals displaySsid, or null when
     * none matched. Read it after that call returns.
     */
    public WifiDomain mSelectAp;

    private boolean isNeedPWD = false;

    /**
     * Both names go through the same WifiAdmin.convertToQuotedString before TextUtils.equals, so a
     * match depends only on their converted forms.
     */
    public static boolean equalsString(String src, String dst) {
        return TextUtils.equals(WifiAdmin.convertToQuotedString(src), WifiAdmin.convertToQuotedString(dst));
    }

    /**
     * Both calls go to the one WifiAdmin obtained from the application context; the list read
     * right after startScan is whatever WifiAdmin returns at that moment.
     */
    public List<ScanResult> getWifiList(Context context) {
        getWifiAdmin(context).startScan();
        return getWifiAdmin(context).getWifiList();
    }

    public WifiManager getWifiManager(Context context) {
        // The application context keeps the system service from being tied to a short‑lived
        // activity context.
        return (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    public WifiAdmin getWifiAdmin(Context context) {
        return WifiAdmin.getInstance(context.getApplicationContext());
    }

    /**
     * Builds a dialog that cannot be dismissed by back or outside touch, so the only way out is
     * the OK button, which opens Wi‑Fi settings.
     */
    public void showSettingDialog(final Context mContext) {
        final AlertDialog dialogHandlerState = new AlertDialog.Builder(mContext).create();
        View layout = LayoutInflater.from(mContext).inflate(R.layout.wifi_open_dailog, null);
        TextView tvInfo = (TextView) layout.findViewById(R.id.tv_info);
        tvInfo.setText("请切换WiFi网络");
        layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                // Above API 10 the public ACTION_WIFI_SETTINGS intent is used; at API 10 and below
                // the settings app's WirelessSettings screen is named explicitly.
                if (Build.VERSION.SDK_INT > 10) {
                    intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
                } else {
                    intent = new Intent();
                    ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                    intent.setComponent(comp);
                    intent.setAction("android.intent.action.VIEW");
                }
                mContext.startActivity(intent);
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setCanceledOnTouchOutside(false);
        dialogHandlerState.setCancelable(false);
        dialogHandlerState.setView(layout, 0, 0, 0, 0);
        // The dialog is handed to VdsAgent.showDialog, which is the only show call in this method.
        VdsAgent.showDialog(dialogHandlerState);
    }

    /**
     * Both bounds are exclusive: 2412 gives true, while 2400 and 2500 give false.
     */
    public static boolean is24GHz(int freq) {
        return freq > 2400 && freq < 2500;
    }

    /**
     * Uses the cached scan results without starting a new scan and takes the first result whose
     * SSID matches. It returns false for a null SSID, an SSID of two characters or fewer, or one
     * not found; a quoted one‑letter name such as "\"a\"" has length 3 and passes the length
     * check.
     */
    public boolean is5GHz(Context context, String ssid) {
        WifiManager wm = getWifiManager(context);
        ScanResult data = null;
        if (ssid != null && ssid.length() > 2) {
            List<ScanResult> resules = wm.getScanResults();
            for (ScanResult result : resules) {
                if (TextUtils.equals(WifiAdmin.convertToQuotedString(result.SSID), WifiAdmin.convertToQuotedString(ssid))) {
                    data = result;
                    break;
                }
            }
            if (data == null) {

                return false;
            }
        } else {
            return false;
        }
        return is5GHz(data.frequency);
    }

    /**
     * Exclusive range: 5180 gives true, while 4900 and 5900 give false.
     */
    public static boolean is5GHz(int freq) {
        return freq > 4900 && freq < 5900;
    }


    /**
     * WiFi 是否已打开，未打开时弹出提示
     *
     * @return true 已打开 false 未打开
     */
    public static boolean isWiFiActive(Context activity) {
        boolean wifiState = getWiFiState(activity);
        if (!wifiState) {
            ToastUtils.show(activity, "请检查WIFI连接状态", Toast.LENGTH_SHORT);
        }
        return wifiState;
    }


    /**
     * Only WIFI_STATE_ENABLED counts, so the enabling, disabling and unknown states all return
     * false.
     */
    public static boolean getWiFiState(Context activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        return (wifiManager.getWifiState() == WifiManager.WIFI_STATE_ENABLED);
    }

    public void openWifi(Context context) {
        if (!getWifiManager(context).isWifiEnabled()) {
            getWifiManager(context).setWifiEnabled(true);
        }
    }

    /**
     * Returns the current SSID without quotes, spelled as in the matching scan result. When a
     * result matches, it also stores the password flag and signal level. It returns null and
     * stores nothing when scan results are null or throw; when Wi‑Fi is off it also shows the
     * open‑Wi‑Fi dialog and returns null.
     */
    public String updateWifi(Context context) {
        List<ScanResult> list = null;
        WifiManager mWifiManager = getWifiManager(context);
        WifiAdmin mWifiAdmin = getWifiAdmin(context);
        // Dismisses any open‑Wi‑Fi dialog from an earlier call first, so at most one stays on
        // screen.
        if (showOpenWifiDialog != null){
            showOpenWifiDialog.dismiss();
            showOpenWifiDialog = null;
        }
        ssid = mWifiManager.getConnectionInfo().getSSID();
        // getSSID wraps UTF‑8 names in double quotes, so "\"Home\"" becomes "Home"; names without
        // surrounding quotes are kept as they are.
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        if (mWifiManager.isWifiEnabled()) {
            try {
                // Any exception leaves list null, and the method then falls through to return
                // null.
                list = mWifiManager.getScanResults();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (list != null) {
                for (ScanResult result : list) {
                    String bssid = result.SSID;
                    if (TextUtils.equals(WifiAdmin.convertToQuotedString(ssid), WifiAdmin.convertToQuotedString(bssid))) {
                        ssid = bssid;
                        //当前网络是否需要密码
                        this.isNeedPWD = !mWifiAdmin.isOpenNetwork(result);
                        // Four buckets give a level from 0 to 3, matching what getWifiDomains
                        // stores per entry.
                        this.wifiSignal = WifiManager.calculateSignalLevel(result.level, 4);
                        break;
                    }
                }
                // Reached whenever the list is non‑null, even with no match; in that case
                // isNeedPWD and wifiSignal keep their earlier values.
                return ssid;
            }
        } else {
            //当前wifi未打开的情况
            showOpenWifiDialog = showOpenWifiDialog(context);

        }
        return null;
    }

    /**
     * Passes the SSID stored by the last updateWifi call. Before any such call it is null, and
     * TextUtils.equals with a non‑empty name is then false, so no entry is selected.
     */
    public ArrayList<WifiDomain> getRefreshWifiList(Context context) {
        ArrayList<WifiDomain> arrayList = getWifiDomains(context, ssid);
        if (arrayList == null) {
            return null;
        }
        return arrayList;
    }

    /**
     * Drops device APs (checkHaierAP) and SSIDs that are empty or repeated; the first scan result
     * per name wins. The rest are sorted by signal, strongest first. The entry equal to
     * displaySsid skips the sort and is stored in mSelectAp, and index 0 holds mSelectAp when one
     * matched.
     * Returns null when Wi‑Fi is off or no non-device result exists.
     */
    @Nullable
    public ArrayList<WifiDomain> getWifiDomains(Context context, String displaySsid) {
        List<ScanResult> list;
        ArrayList<WifiDomain> arrayList = null;
        WifiManager mWifiManager = getWifiManager(context);
        WifiAdmin mWifiAdmin = getWifiAdmin(context);
        if (mWifiManager.isWifiEnabled()) {
            // getScanResults is read right after startScan, so it returns the last completed scan
            // rather than the one just requested.
            mWifiManager.startScan();
            list = splitHaierAPConfigList(mWifiManager.getScanResults());
            if (list != null && list.size() > 0) {
                Map<String, String> map = new HashMap<>();
                arrayList = new ArrayList<>();
                // Cleared on each rebuild so a selection from an earlier scan never carries over.
                mSelectAp = null;
                String cap, bssid;
                int signal, level;
                boolean isNeed;//是否需要密码
                for (ScanResult result : list) {
                    cap = result.capabilities;
                    bssid = result.SSID;
                    level = result.frequency;
                    signal = WifiManager.calculateSignalLevel(result.level, 4);
                    //跳过名称为空或重复的wifi
                    if (!TextUtils.isEmpty(bssid) && !map.containsKey(bssid)) {
                        map.put(bssid, "");
                        isNeed = !mWifiAdmin.isOpenNetwork(result);
                        String preSsid = "";
                        // Here level holds the frequency in MHz, not signal strength; a frequency
                        // outside both ranges leaves the band label empty.
                        if (is5GHz(level)) {
                            preSsid = _5G;
                        } else if (is24GHz(level)) {
                            preSsid = _24G;
                        }
                        WifiDomain wifiDomain = new WifiDomain(bssid, preSsid, signal, result, isNeed, cap);
                        if (TextUtils.equals(bssid, displaySsid)) {
                            wifiDomain.isOther = false;
                            wifiDomain.passwd = null;
                            mSelectAp = wifiDomain;
                        } else {
                            arrayList.add(wifiDomain);
                        }
                    }
                }
                // Sorting happens before the selected entry is put back, so it stays at index 0
                // whatever its signal.
                sortSignal(arrayList);
                if (mSelectAp != null) {
                    arrayList.add(0, mSelectAp);
                }
            }
        }
        return arrayList;
    }

    /**
     * Keeps only results that checkHaierAP accepts. It returns null when Wi‑Fi is off or there are
     * no results, and an empty list when results exist but none match.
     */
    public List<ScanResult> getHaierWifiList(Context context) {
        WifiManager mWifiManager = getWifiManager(context);
        WifiAdmin mWifiAdmin = getWifiAdmin(context);
        ArrayList<ScanResult> arrayList = null;
        if (mWifiManager.isWifiEnabled()) {
            mWifiAdmin.startScan();
            arrayList = getHaierAPConfigList(mWifiManager.getScanResults());
        }
        return arrayList;
    }

    public ArrayList<WifiDomain> getRefreshWifiList(Context context, String displaySsid) {
        return getWifiDomains(context, displaySsid);
    }

    /**
     * Null or empty SSIDs are rejected before DeviceHelper.startsWithAp is asked.
     */
    public boolean checkHaierAP(String ssid) {
        return TextUtils.isEmpty(ssid) ? false : DeviceHelper.startsWithAp(ssid);
    }

    /**
     * 将列表中的AP设备去除后，把剩下的所有wifi事先列表返回。
     */
    public ArrayList<ScanResult> splitHaierAPConfigList(List<ScanResult> list) {
        // A null or empty input gives null, while input made only of device APs gives an empty
        // list. getWifiDomains turns both cases into a null result.
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList<ScanResult> arrayList = new ArrayList<>();
        for (ScanResult result : list) {
            if (!checkHaierAP(result.SSID)) {
                arrayList.add(result);
            }
        }
        return arrayList;
    }

    /**
     * 从列表中取出海尔AP设备的列表
     */
    public ArrayList<ScanResult> getHaierAPConfigList(List<ScanResult> list) {
        // Same null rule as splitHaierAPConfigList with the opposite filter, so one scan split
        // both ways covers every non‑empty SSID exactly once.
        if (list == null || list.size() == 0) {
            return null;
        }
        ArrayList<ScanResult> arrayList = new ArrayList<>();
        for (ScanResult result : list) {
            if (checkHaierAP(result.SSID)) {
                arrayList.add(result);
            }
        }
        return arrayList;
    }

    /**
     * Exchange sort, descending by signal, O(n²) and not stable. For example, signals [2a, 2b, 3]
     * first swap 3 with 2a to give [3, 2b, 2a], so the two equal entries end up reversed.
     */
    private void sortSignal(List<WifiDomain> arrayList) {
        int min, max;
        for (int i = 0; i < arrayList.size(); i++) {
            for (int j = i + 1; j < arrayList.size(); j++) {
                min = arrayList.get(i).signal;
                max = arrayList.get(j).signal;
                if (max > min) { // 如果后面的数比前面的数大的话，就交换他们的位置
                    WifiDomain tempMax = arrayList.get(j);
                    WifiDomain tempMin = arrayList.get(i);
                    arrayList.set(i, tempMax);
                    arrayList.set(j, tempMin);
                }
            }
        }
    }

    /**
     * Holds the dialog from the last updateWifi call that found Wi‑Fi off; the field shares its
     * name with the method below.
     */
    private AlertDialog showOpenWifiDialog;

    /**
     * Unlike showSettingDialog, this dialog keeps the default cancel behaviour and is returned so
     * updateWifi can dismiss it later.
     */
    public AlertDialog showOpenWifiDialog(final Context context) {
        final AlertDialog dialogHandlerState = new AlertDialog.Builder(context).create();
        View layout = LayoutInflater.from(context).inflate(R.layout.wifi_open_dailog, null);
        layout.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();

                ComponentName comp = new ComponentName("com.android.settings", "com.android.settings.wifi.WifiPickerActivity");

                intent.setComponent(comp);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // If the WifiPickerActivity screen is missing on this device, the public Wi‑Fi
                    // settings action is launched instead.
                    context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(layout, 0, 0, 0, 0);
        VdsAgent.showDialog(dialogHandlerState);
        return dialogHandlerState;
    }

    /**
     * 检查设备是否连接网络：
     * 1 设备是否具有网络连接 所用连接类：ConnectivityManager
     * 2 设备网络是否可用 ConnectivityManager.getActiveNetworkInfo
     * 3 如果设备连接的是“wifi”，检查“wifi”网络是否可用
     * 4 如果没有设备可以连接，返回false
     */
    public boolean isWifiEnable(Context context) {
        // Returns true only when an active network exists and is available and the Wi‑Fi network
        // is connected or connecting. The active network may itself be mobile while Wi‑Fi is still
        // connecting.
        ConnectivityManager con = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean wifi = false;
        NetworkInfo activeNetInfo = con.getActiveNetworkInfo();
        if (activeNetInfo != null && activeNetInfo.isAvailable()) {
            //wifi
            NetworkInfo wifiInfo = con.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            wifi = wifiInfo.isConnectedOrConnecting();

        }
        return wifi;
    }

    public boolean isWifiConnected(Context context) {
        boolean flag = isWifiEnable(context);
        if (!flag) {
            // When Wi‑Fi is not connected, the non‑cancelable settings dialog is shown before
            // returning false.
            showSettingDialog(context);
        }
        return flag;
    }
}
