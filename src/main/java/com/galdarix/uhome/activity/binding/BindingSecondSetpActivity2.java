/*
 * Drives the second binding screen: it shows the phone's current Wi-Fi network with a signal icon
 * and a cached password, then tries to put an appliance on that network, first by SmartLink and,
 * when SmartLink reports an error, by the soft-AP route. The soft-AP route is a chain of
 * main-thread Handler messages: scan for a device hotspot up to 15 times, join it on a background
 * thread, check 15 seconds later that the phone is on it, push the home network name and password
 * into the device, then switch back to the saved home network and look the device up by MAC every
 * 2 seconds. State such as ssid, strpassword, mSoftAp, softConfigInfo, isChangeWifiMode and the
 * two counters is shared between UI callbacks, uSDK callbacks, worker threads and handleMessage. A
 * found device leads to NewBindingThirdSetpActivity; SDK errors or exhausted retries lead to
 * BindingConnectionShiBai.
 */
package com.galdarix.uhome.activity.binding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.domain.binding.BindingConnectionShiBai;
import com.galdarix.uhome.sdk.task.SingleExecutor;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSmartLinkCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSoftApDeviceConfigInfoCallback;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.wifi.WifiAdmin;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Binding-flow state lives in the fields below and is touched from the UI thread, the uSDK
 * callbacks, the thread started by startHaierWifi and the mWorker executor; the private int
 * constants are mHandler message codes, retry limits and the SmartLink timeout.
 */
public class BindingSecondSetpActivity2 extends BaseBindActivity {

    /**
     * Log tag for every LogUtil call here, including those in the nested classes and anonymous
     * callbacks.
     */
    protected static final String TAG = BindingSecondSetpActivity2.class.getSimpleName();
    // 设置usdk配网超时时间
    private final int USDK_CONFIG_SMARTLINK_TIMEOUT = 60;
    // 扫描AP任务
    private final int WIFI_SCAN_START = 1;
    // 扫描AP次数
    private final int WIFI_SCAN_COUNT = 15;
    // 已经扫描的次数
    private int currentScanNum = 0;
    // 扫描AP成功
    private final int WIFI_SCAN_SUCCESS = 0;
    // 切换softap失败
    private final int CHANGE_SOFT_AP_WIFI_FAIL = 5;
    // 切换softap成功
    private final int CHANGE_SOFT_AP_WIFI_SUCCESS = 6;
    // softap配置成功
    private final int CONFIG_SOFT_AP_WIFI_SUCCESS = 7;
    // 后台查询绑定的设备
    private final int QUERY_DEVICE_LIST = 8;
    // 准备切换到之前的wifi
    private final int CHANGE_LAST_WIFI_START = 9;
    // 切换AP失败
    private final int CHANGE_LAST_WIFI_FAIL = 10;
    // 切换之前ap成功
    private final int CHANGE_LAST_WIFI_SUCCESS = 11;
    // 后台查询设备的最大次数
    private final int QUERY_SOFTAP_DEVICE_COUNT = 30;
    // 当前查询次数
    private int currentQuerySortapDeviceNum = 0;

    private TextView tv_wifi_name;
    private CheckBox iv_show;
    private TextView tv_pass;
    private EditText et_password;
    private Button btn_next;
    /**
     * Holds the open-Wi-Fi prompt built by showOpenWifiDialog so that updateWifi can dismiss it on
     * the next refresh; showHeadDialog uses a local of the same name and leaves this field
     * untouched.
     */
    private AlertDialog dialogHandlerState;
    private ImageView iv_wifi_signal;

    private WifiManager wifiManager;
    /**
     * Name of the network the phone is on, without surrounding quotes, set by updateWifi; once a
     * hotspot has been chosen onPause stops refreshing it, so configDeviceBySoftAP still sends the
     * home network name rather than the hotspot's.
     */
    private String ssid;
    /**
     * Read from the password field in btnConfirm and reused unchanged for both the SmartLink and
     * the soft-AP configuration.
     */
    private String strpassword;

    /**
     * First entry of the filtered scan list; SoftApWatcher compares its SSID with the current
     * connection, and while it is null onPause keeps refreshing the displayed network.
     */
    private ScanResult mSoftAp;
    /**
     * Runs the delayed SoftApWatcher and ChangeLastApWatcher checks, 15 seconds after each network
     * switch; both post their outcome back to mHandler.
     */
    private SingleExecutor mWorker;
    private SingleExecutor mRefreshAPRunner;
    private SoftApWatcher mSoftApWatcher;
    /**
     * Set true by the join thread before connecting and cleared by both watchers, so it is written
     * from several threads; startHaierWifi and ChangeAPTask read it to decide whether to schedule
     * SoftApWatcher.
     */
    private boolean isChangeWifiMode;
    /**
     * Saved configuration for the network named by ssid when initData ran, or null; changeLastAp
     * reconnects to it, and a null value makes the return switch fail at once.
     */
    private WifiConfiguration mCurrentWifiConfiguration;
    private ChangeLastApWatcher mChangeLastAPWatcher;
    /**
     * Progress overlay, shown by btnConfirm and hidden on success, failure, a failed return switch
     * or a missing softConfigInfo.
     */
    private RelativeLayout loadDialog;
    /**
     * Device config info from the soft-AP step; cleared at the start of configDeviceBySoftAP, set
     * in its callback, and read by each QUERY_DEVICE_LIST poll for the device MAC.
     */
    private uSDKDeviceConfigInfo softConfigInfo;
    /**
     * Seconds since the epoch when btnConfirm started binding, e.g. 1700000000123 ms becomes
     * 1700000000; it is sent with the bind analytics events and passed as the time extra to the
     * next screen, and stays 0 until the first confirm.
     */
    private long currentTime = 0;

    /**
     * Order matters: wifiManager must be set before updateWifi reads the connection, and
     * updateWifi must set ssid before initData looks up its saved configuration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_network);

        initTitle();
        wifiManager = (WifiManager) getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        initUI();
        updateWifi();

        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Looks up the saved configuration for the ssid that updateWifi has just set; this is the
        // network changeLastAp reconnects to after the soft-AP step.
        mCurrentWifiConfiguration = mWifiAdmin.IsExsits(ssid);
        mWorker = new SingleExecutor();
        mSoftApWatcher = new SoftApWatcher();
        mChangeLastAPWatcher = new ChangeLastApWatcher();
        if (mRefreshAPRunner == null) {
            mRefreshAPRunner = new SingleExecutor();
        }
        // Fetches the same system service again; openWifi relies on wifiManager being non-null.
        wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        openWifi();
    }

    /**
     * 打开wifi
     */
    private void openWifi() {
        // Only requests that Wi-Fi be turned on and does not wait for the radio, so the updateWifi
        // call made earlier in onCreate may already have shown the open-Wi-Fi prompt.
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    /**
     * Records the page view under the same event code that onPause records and brackets the page
     * with MobclickAgent start and end calls.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        ClickEffectiveUtils.onEvent(this, "1006000104");
        MobEventHelper.onEvent(getApplicationContext(), "1006000104");
        MobclickAgent.onPageStart("绑定第二步2");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        ClickEffectiveUtils.onEvent(this, "1006000104");
        MobEventHelper.onEvent(getApplicationContext(), "1006000104");
        MobclickAgent.onPageEnd("绑定第二步2");
        MobclickAgent.onPause(this);
        // While no hotspot has been chosen, each pause refreshes the displayed network, ssid and
        // the prefilled password; after mSoftAp is set, ssid is left alone so the soft-AP step
        // still targets the home network.
        if (mSoftAp == null) {
            updateWifi();
        }

    }

    /**
     * 初始化标题
     */
    private void initTitle() {
        ((TextView) findViewById(R.id.tv_title_info)).setText(R.string.connect_network);
        // The title-bar back arrow returns to the first binding step explicitly and finishes this
        // screen, unlike the hardware back key, which opens the exit dialog.
        View back = findViewById(R.id.btn_left);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getApplicationContext(), BindingFirstSetpActivity2.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 通过smartlick方式配置
     */
    private void configDeviceBySmartlick() {
        // Starts SmartLink with the home network credentials and a 60-second limit. On RET_USDK_OK
        // the found device goes straight to the success screen; any other result resets the scan
        // counter and asks the user to confirm they are on the home network, after which either
        // dialog button begins the soft-AP scan loop.
        LogUtil.d(TAG, "wifi名字" + ssid);
        LogUtil.d(TAG, "开始配置。。。");
        uSDKDeviceManager.getSingleInstance().configDeviceBySmartLink(ssid, strpassword,
                USDK_CONFIG_SMARTLINK_TIMEOUT, new IuSDKSmartLinkCallback() {

                    @Override
                    public void onSmartLinkCallback(final uSDKDevice usdkDevice,
                                                    final uSDKErrorConst error) {
                        LogUtil.d(TAG, "配置结果：" + error);
                        if (error == uSDKErrorConst.RET_USDK_OK) {
                            LogUtil.e(TAG, "配置成功" + usdkDevice.toString());
                            MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000023");
                            ClickEffectiveUtils.onBindEvent(BindingSecondSetpActivity2.this,
                                    "1006000023", "", String.valueOf(currentTime), "");
                            toSuccessActivity(usdkDevice);
                        } else {
                            LogUtil.d(TAG, "没有发现smartlink的设备,开始使用softap方式");
                            MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000033");
                            ClickEffectiveUtils.onBindEvent(BindingSecondSetpActivity2.this,
                                    "1006000033", "", String.valueOf(currentTime),
                                    String.valueOf(error.getErrorId()));
                            // Resetting here gives the soft-AP scan loop its full budget of 15
                            // attempts each time SmartLink fails.
                            currentScanNum = 0;
                            Dialog baseDialogWithTextCus = DialogHelper
                                    .getBaseDialogWithTextCus(BindingSecondSetpActivity2.this,
                                            "请切换到家庭WIFI", "已连接", "切换WIFI", new View.OnClickListener() {
                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    // 连接到系统设置界面
                                                    Intent intent = new Intent(
                                                            Settings.ACTION_WIFI_SETTINGS);
                                                    // The Wi-Fi settings screen is opened and the scan
                                                    // starts immediately afterwards, without waiting for
                                                    // the user to come back.
                                                    startActivity(intent);
                                                    starSoftAp();
                                                }

                                            }, new View.OnClickListener() {

                                                @Override
                                                @Instrumented
                                                public void onClick(View v) {
                                                    VdsAgent.onClick(this, v);
                                                    starSoftAp();
                                                }
                                            });
                            // For a non-null dialog the instanceof test is true, so the dialog is
                            // shown through VdsAgent.showDialog.
                            if (!(baseDialogWithTextCus instanceof Dialog)) {
                                baseDialogWithTextCus.show();
                            } else {
                                VdsAgent.showDialog(baseDialogWithTextCus);
                            }
                        }

                    }
                });
    }


    /**
     * 获取周边wifi
     */
    private void starSoftAp() {
        // One scan attempt. The counter is bumped before posting, so WIFI_SCAN_SUCCESS sees this
        // attempt's number. With Wi-Fi inactive an empty list is posted and counts as a miss;
        // otherwise the visible networks are narrowed by splitConfigList and the result is posted,
        // so in both branches the decision is made in handleMessage.
        LogUtil.e(TAG, "启动softap，开始搜索海尔热点");
        currentScanNum++;
        if (!isWiFiActive(BindingSecondSetpActivity2.this)) {
            LogUtil.d(TAG, "wifi不可用");
            mHandler.obtainMessage(WIFI_SCAN_SUCCESS, new ArrayList<ScanResult>()).sendToTarget();
        } else {
            List<ScanResult> list = getWifiList();
            LogUtil.e(TAG, "wifi列表数量：" + list.size());
            for (ScanResult s : list) {
                LogUtil.d(TAG, s.toString());
            }
            ArrayList<ScanResult> configList = splitConfigList(list);
            mHandler.obtainMessage(WIFI_SCAN_SUCCESS, configList).sendToTarget();
        }
    }

    /**
     * 通过softap方式配置
     */
    private void configDeviceBySoftAP(final String wifiName, final String wifiPwd) {
        // Runs once the phone is on the device hotspot: it reads the device's config info, writes
        // the home network name and password into it, and sends it with configDeviceBySoftAp.
        // Success posts CONFIG_SOFT_AP_WIFI_SUCCESS carrying that same info object; an error at
        // either step goes to the failure screen.
        final uSDKDeviceManager mDeviceManager = uSDKDeviceManager.getSingleInstance();

        LogUtil.d(TAG, "开始获取softap配置信息。");
        // Cleared before the request, so a QUERY_DEVICE_LIST poll that runs while the new info is
        // being fetched sees null and stops instead of using info from an earlier attempt.
        softConfigInfo = null;
        mDeviceManager.getSoftApDeviceConfigInfo(new IuSDKSoftApDeviceConfigInfoCallback() {

            @Override
            public void onSoftApDeviceConfigInfoCallback(uSDKErrorConst error,
                                                         uSDKDeviceConfigInfo info) {
                LogUtil.d(TAG, "获取softap配置信息：" + error + "--" + "info:" + info.toString());
                if (error == uSDKErrorConst.RET_USDK_OK) {
                    // Kept in the field because the QUERY_DEVICE_LIST polls need the device MAC
                    // long after this callback has returned.
                    softConfigInfo = info;
                    info.setApSid(wifiName);
                    info.setApPassword(wifiPwd);

                    LogUtil.d(TAG, "开始使用softap方式配置。" + "wifiName:" + wifiName);
                    mDeviceManager.configDeviceBySoftAp(info, new IuSDKCallback() {

                        @Override
                        public void onCallback(uSDKErrorConst error1) {
                            LogUtil.e(TAG, "softAp方式配置结果：" + error1);
                            if (error1 == uSDKErrorConst.RET_USDK_OK) {
                                Message msg = new Message();
                                msg.what = CONFIG_SOFT_AP_WIFI_SUCCESS;
                                msg.obj = softConfigInfo;
                                mHandler.sendMessage(msg);
                            } else {
                                LogUtil.e(TAG, "softAp方式配置失败，跳转失败页面。");
                                toFailActivity();
                            }
                        }
                    });
                } else {
                    LogUtil.e(TAG, "没有发现softAp方式的设备");
                    toFailActivity();
                }

            }
        });

    }

    /**
     * Binds views and listeners; the progress overlay starts hidden and is shown only by
     * btnConfirm.
     */
    private void initUI() {


        loadDialog = (RelativeLayout) findViewById(R.id.rl_progress_dialog_cotainer);
        tv_wifi_name = (TextView) findViewById(R.id.tv_wifi_name);
        iv_wifi_signal = (ImageView) findViewById(R.id.iv_wifi_signal);
        loadDialog.setVisibility(View.GONE);
        iv_show = (CheckBox) findViewById(R.id.iv_show);
        et_password = (EditText) findViewById(R.id.et_password);
        iv_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        tv_pass = (TextView) findViewById(R.id.tv_pass);
        tv_pass.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent;
                // Above API 10 the generic wireless settings action is used; older releases get an
                // explicit component for the settings app's wireless screen.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent = new Intent();
                    intent.setComponent(new ComponentName("com.android.settings",
                            "com.android.settings.WirelessSettings"));
                    intent.setAction("android.intent.action.VIEW");
                }
                startActivity(intent);
            }
        });
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                btnConfirm();
            }
        });
    }


    /**
     * Request code matched in onRequestPermissionsResult; a grant under this code re-runs
     * btnConfirm.
     */
    private static final int LOCATION = 0x2;

    /**
     * 判断系统版本是否大于等于6.0
     *
     * @return true 是
     * false 否
     */
    public static boolean isOverMarshmallow() {
        // True on API 23 and above, where location permission is requested at run time.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 判断GPS是否打开
     *
     * @return true 已经打开
     * false 未打开
     */
    private boolean gpsIsOpen() {
        // Reports only the GPS provider; network-based location being enabled does not make this
        // return true.
        LocationManager locationManager
                = (LocationManager) getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Entry point of a binding attempt. An empty password only shows a toast; otherwise the pair
     * is cached under the current ssid so updateWifi can prefill it next time, the overlay is
     * shown, the start time is stamped in seconds, and SmartLink begins.
     */
    void btnConfirm() {
        MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000103");
        ClickEffectiveUtils.onEvent(BindingSecondSetpActivity2.this, "1006000103");
        strpassword = et_password.getText().toString();
        if (TextUtils.isEmpty(strpassword)) {
            Toast toast = Toast.makeText(BindingSecondSetpActivity2.this, R.string.passwd_not_null, Toast.LENGTH_SHORT);
            // A non-null Toast passes the instanceof test, so it is shown through
            // VdsAgent.showToast.
            if (!(toast instanceof Toast)) {
                toast.show();
            } else {
                VdsAgent.showToast(toast);
            }
        } else {
            AppInfoCache.setSSIDPWD(BindingSecondSetpActivity2.this, ssid, strpassword);
            loadDialog.setVisibility(View.VISIBLE);
            MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000013");
            currentTime = System.currentTimeMillis() / 1000;
            ClickEffectiveUtils.onBindEvent(BindingSecondSetpActivity2.this, "1006000013", "", String.valueOf(currentTime), "");
            configDeviceBySmartlick();
        }
    }

    /**
     * Only the LOCATION code is handled; a denial, or an empty result array from a cancelled
     * request, leaves the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    btnConfirm();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes ssid, the displayed name, the signal icon and the prefilled password from the
     * current connection and the latest scan results. Example: getSSID() returns "Home" wrapped in
     * double quotes, which becomes Home. With Wi-Fi off it shows the open-Wi-Fi prompt instead; if
     * the scan list cannot be read, ssid still updates but the views are left unchanged.
     */
    private void updateWifi() {
        int icon_index;
        boolean is_wps = false;
        // Dismissing first means repeated refreshes never stack open-Wi-Fi prompts created by this
        // method.
        if (dialogHandlerState != null) {
            dialogHandlerState.dismiss();
            dialogHandlerState = null;
        }
        ssid = wifiManager.getConnectionInfo().getSSID();
        if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
            ssid = ssid.substring(1, ssid.length() - 1);
        }
        if (wifiManager.isWifiEnabled()) {
            List<ScanResult> listResult = null;
            try {
                listResult = wifiManager.getScanResults();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The default of 4 falls to the default case, so when no scan result matches the
            // current network the weakest icon is shown.
            int Level = 4;
            if (listResult != null) {
                for (ScanResult result : listResult) {
                    String _ssid = result.SSID;
                    // Names are compared after convertToQuotedString on both sides; the first
                    // match supplies the exact SSID, the security type and the strength, and later
                    // entries are ignored.
                    if (TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                            WifiAdmin.convertToQuotedString(_ssid))) {
                        ssid = _ssid;
                        // is_wps only marks a network that is not open and selects the lock
                        // variant of the icon.
                        if (!mWifiAdmin.isOpenNetwork(result)) {
                            is_wps = true;
                        } else {
                            is_wps = false;
                        }
                        // Maps the RSSI onto 4 levels, 0 to 3; for example -50 dBm is above -55
                        // dBm and gives level 3, the fourth icon, while -100 dBm gives level 0.
                        Level = WifiManager.calculateSignalLevel(result.level, 4);
                        break;
                    }
                }
                switch (Level) {
                    case 0:
                        icon_index = is_wps
                                ? R.drawable.binding_ic_wifi_strength_lock_01
                                : R.drawable.binding_ic_wifi_strength_01;
                        break;
                    case 1:
                        icon_index = is_wps
                                ? R.drawable.binding_ic_wifi_strength_lock_02
                                : R.drawable.binding_ic_wifi_strength_02;
                        break;
                    case 2:
                        icon_index = is_wps
                                ? R.drawable.binding_ic_wifi_strength_lock_03
                                : R.drawable.binding_ic_wifi_strength_03;
                        break;
                    case 3:
                        icon_index = is_wps
                                ? R.drawable.binding_ic_wifi_strength_lock_04
                                : R.drawable.binding_ic_wifi_strength_04;
                        break;
                    default:
                        icon_index = is_wps
                                ? R.drawable.binding_ic_wifi_strength_lock_01
                                : R.drawable.binding_ic_wifi_strength_01;
                        break;
                }
                tv_wifi_name.setText(ssid);
                // Prefills the password btnConfirm saved for this network name, or clears the
                // field when nothing is cached.
                String sp = AppInfoCache.getSSIDPWD(BindingSecondSetpActivity2.this, ssid);
                if (!TextUtils.isEmpty(sp)) {
                    et_password.setText(sp);
                } else {
                    et_password.setText("");
                }

                iv_wifi_signal.setBackgroundResource(icon_index);
            }
        } else {
            showOpenWifiDialog();
        }

    }

    /**
     * Builds the prompt shown while Wi-Fi is off and keeps it in the field so updateWifi can
     * dismiss it; the OK button tries the Wi-Fi picker component first and falls back to the
     * standard Wi-Fi settings action when that activity does not exist.
     */
    private void showOpenWifiDialog() {
        dialogHandlerState = new AlertDialog.Builder(BindingSecondSetpActivity2.this).create();
        View dialog_message = LayoutInflater.from(BindingSecondSetpActivity2.this).inflate(
                R.layout.wifi_open_dailog, null);
        dialog_message.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.wifi.WifiPickerActivity"));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(dialog_message, 0, 0, 0, 0);

        if (!(dialogHandlerState instanceof AlertDialog)) {
            dialogHandlerState.show();
        } else {
            VdsAgent.showDialog(dialogHandlerState);
        }
    }

    /**
     * Network change notifications are ignored here; the flow relies on its own timed watchers and
     * handler messages instead.
     */
    @Override
    public void onNetWorkChange() {
    }

    /**
     * 跳转成功界面
     */
    private void toSuccessActivity(uSDKDevice usdkDevice) {
        // Hands the found device to the next screen through its static field before starting it,
        // with the bind start time as the time extra, then finishes this screen. Any exception
        // while doing so sends the user to the failure screen instead.
        loadDialog.setVisibility(View.GONE);
        try {
            Intent intent = new Intent(this, NewBindingThirdSetpActivity.class);
            intent.putExtra("time", currentTime);
            NewBindingThirdSetpActivity.usdkDevice = usdkDevice;
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
            toFailActivity();
        }

    }

    /**
     * 跳转失败界面
     */

    private void toFailActivity() {
        // Hides the overlay, records the failure events, opens BindingConnectionShiBai and
        // finishes this screen.
        loadDialog.setVisibility(View.GONE);
        MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "Fridge_Control_204");
        ClickEffectiveUtils.onEvent(this, "1006000102");
        Intent intent = new Intent();
        intent.setClass(this, BindingConnectionShiBai.class);
        startActivity(intent);
        finish();
    }

    /**
     * The back key never leaves directly: it asks through showHeadDialog, whose OK button stops
     * SmartLink before finishing.
     */
    @Override
    public void onBackPressed() {
        showHeadDialog();
    }

    /**
     * Pending handler messages are dropped before the activity is destroyed, so queued scans,
     * switches and polls do not reach a destroyed screen.
     */
    @Override
    protected void onDestroy() {
        clearMsg();
        super.onDestroy();
    }

    /**
     * 去掉所有message
     */
    private void clearMsg() {
        // Every message code used by mHandler is listed here, and a new code must be added as
        // well. mHandler stays set, so late posts from background threads do not fail.
        if (mHandler != null) {
            // The closing removeCallbacksAndMessages(null) removes every remaining message and
            // posted Runnable whatever its code.
            mHandler.removeMessages(WIFI_SCAN_START);
            mHandler.removeMessages(WIFI_SCAN_SUCCESS);
            mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
            mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
            mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);

            mHandler.removeMessages(CHANGE_LAST_WIFI_START);
            mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
            mHandler.removeMessages(CHANGE_LAST_WIFI_SUCCESS);

            mHandler.removeMessages(QUERY_DEVICE_LIST);
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * 显示异常提示框
     */
    private void showHeadDialog() {
        // Exit confirmation built on a local dialog that shadows the field. OK dismisses it, stops
        // any running SmartLink configuration and finishes only inside the stop callback after
        // logging the cancel event; close just dismisses.
        final AlertDialog dialogHandlerState = new AlertDialog.Builder(BindingSecondSetpActivity2.this).create();
        View dialog_message = LayoutInflater.from(BindingSecondSetpActivity2.this).inflate(
                R.layout.connecti_excepti_dialog, null);
        dialog_message.findViewById(R.id.btn_ok).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialogHandlerState.dismiss();
                uSDKDeviceManager.getSingleInstance().stopSmartLinkConfig(new IuSDKCallback() {

                    @Override
                    public void onCallback(uSDKErrorConst error) {
                        LogUtil.d(TAG, "取消配置结果：" + error);
                        MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000043");
                        ClickEffectiveUtils.onBindEvent(BindingSecondSetpActivity2.this, "1006000043",
                                "", String.valueOf(currentTime), "");
                        finish();
                    }
                });
            }
        });
        dialog_message.findViewById(R.id.btn_close).setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(dialog_message, 0, 0, 0, 0);
        if (!(dialogHandlerState instanceof AlertDialog)) {
            dialogHandlerState.show();
        } else {
            VdsAgent.showDialog(dialogHandlerState);
        }
    }


    /**
     * AsyncTask form of the hotspot join. It treats the hotspot as already joined only when both
     * BSSID and SSID match the current connection and then returns the result of
     * changePasswordAndConnect; otherwise it calls Wificonnect, logs that outcome, and returns
     * true whatever it was.
     */
    private class ChangeAPTask extends AsyncTask<ScanResult, Integer, Boolean> {
        public ChangeAPTask() {

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Boolean doInBackground(ScanResult... params) {
            LogUtil.d(TAG, "启动切换到wifi模块网络异步线程");
            Boolean result;

            if (params[0] == null) {
                LogUtil.d(TAG, "(params[0] == null return false");
                result = false;
            } else {
                String ssid = params[0].SSID;
                WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                // This local shadows the field of the same name and holds the saved configuration
                // for the network the phone is on now.
                WifiConfiguration mCurrentWifiConfiguration = info != null ? mWifiAdmin.IsExsits(info.getSSID()) : null;
                if (info != null && TextUtils.equals(params[0].BSSID, info.getBSSID())
                        && TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                        WifiAdmin.convertToQuotedString(info.getSSID()))) {
                    LogUtil.d(TAG, "softap配置--已经是当前的连接.则直接返回成功");
                    // 切换wifi模块
                    isChangeWifiMode = true;
                    result = mWifiAdmin.changePasswordAndConnect(mCurrentWifiConfiguration, null, mNetworksKept);
                } else {
                    // 切换wifi模块
                    isChangeWifiMode = true;
                    boolean connected = mWifiAdmin.Wificonnect(params[0], null, mNetworksKept);
                    LogUtil.d(TAG, "链接softap结果:" + connected);
                    result = true;
                }
            }
            return result;
        }

        /**
         * Runs on the main thread: a true result with isChangeWifiMode set schedules SoftApWatcher
         * after 15 seconds, a true result without it posts CHANGE_SOFT_AP_WIFI_SUCCESS, and false
         * posts CHANGE_SOFT_AP_WIFI_FAIL.
         */
        @Override
        protected void onPostExecute(final Boolean result) {
            super.onPostExecute(result);
            LogUtil.d(TAG, "切换wifi热点结果" + result);
            // 条件转移
            if (result) {
                if (isChangeWifiMode) {
                    LogUtil.d(TAG, "15秒之后验证是否连接到Wi-Fi模块热点");
                    mWorker.schedule(mSoftApWatcher, 15, TimeUnit.SECONDS);
                } else {
                    // 标识成功
                    LogUtil.d(TAG, "Wi-Fi模块热点连接成功");
                    mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
                }
            } else {
                LogUtil.d(TAG, "Wi-Fi模块热点连接失败");
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
            }
        }

    }


    /**
     * 启动线程
     */
    public void startHaierWifi(ScanResult... params) {

        // Joins the chosen hotspot on a new thread rather than on the main thread. If the phone is
        // already on a network with that SSID, result is true regardless of
        // changePasswordAndConnect; otherwise result is what Wificonnect returns. A true result
        // schedules SoftApWatcher 15 seconds later to confirm the switch; false, or a null first
        // argument, posts CHANGE_SOFT_AP_WIFI_FAIL.
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.d(TAG, "启动切换到wifi模块网络异步线程");
                boolean result = false;

                if (params[0] == null) {
                    LogUtil.d(TAG, "(params[0] == null return false");
                    result = false;
                } else {
                    String ssid = params[0].SSID;
                    WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                    // Shadows the field; it is the saved configuration for whichever network the
                    // phone is on at this moment, used only when that network already is the
                    // hotspot.
                    WifiConfiguration mCurrentWifiConfiguration = info != null ? mWifiAdmin.IsExsits(info.getSSID()) : null;
                    if (info != null) {
                        LogUtil.d(TAG, "ssid:" + ssid);
                        LogUtil.d(TAG, "info.getSSID():" + info.getSSID());
                        LogUtil.d(TAG, "WifiAdmin.convertToQuotedString(ssid):" + WifiAdmin.convertToQuotedString(ssid));
                        LogUtil.d(TAG, "WifiAdmin.convertToQuotedString(info.getSSID()):" + WifiAdmin.convertToQuotedString(info.getSSID()));
                        // Both tests compare the same two names; the second applies
                        // convertToQuotedString to each side first.
                        if (TextUtils.equals(ssid, info.getSSID())
                                && TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                                WifiAdmin.convertToQuotedString(info.getSSID()))) {
                            LogUtil.d(TAG, "softap配置--已经是当前的连接.则直接返回成功");
                            // 切换wifi模块
                            isChangeWifiMode = true;
                            result = true;
                            Boolean test = mWifiAdmin.changePasswordAndConnect(mCurrentWifiConfiguration, null, mNetworksKept);
                            LogUtil.d(TAG, "test" + test);

                        } else {
                            // 切换wifi模块
                            isChangeWifiMode = true;
                            result = mWifiAdmin.Wificonnect(params[0], null, mNetworksKept);
                            LogUtil.d(TAG, "链接softap结果:" + result);
                        }
                    } else {
                        // 切换wifi模块
                        isChangeWifiMode = true;
                        result = mWifiAdmin.Wificonnect(params[0], null, mNetworksKept);
                        LogUtil.d(TAG, "链接softap结果:" + result);
                    }
                }
                // 条件转移
                if (result) {
                    // Each branch above that sets result true also sets isChangeWifiMode, so here
                    // the watcher is scheduled unless a watcher on another thread cleared the flag
                    // in between.
                    if (isChangeWifiMode) {
                        LogUtil.d(TAG, "15秒之后验证是否连接到Wi-Fi模块热点");
                        mWorker.schedule(mSoftApWatcher, 15, TimeUnit.SECONDS);

                    } else {
                        // 标识成功
                        LogUtil.d(TAG, "Wi-Fi模块热点连接成功");
                        mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
                    }
                } else {
                    LogUtil.d(TAG, "Wi-Fi模块热点连接失败");
                    mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
                }
            }
        }).start();


    }

    /**
     * 验证是否已经切换到了Wi-Fi模块热点
     */
    private class SoftApWatcher implements Runnable {

        /**
         * Runs on mWorker 15 seconds after the join. It clears isChangeWifiMode and compares the
         * current SSID with mSoftAp's after quoting both; a match moves on to configDeviceBySoftAP
         * through CHANGE_SOFT_AP_WIFI_SUCCESS, a mismatch ends on the failure screen.
         */
        @Override
        public void run() {
            LogUtil.d(TAG, "开始验证softap是否连接成功");
            isChangeWifiMode = false;
            WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
            if (TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
                    WifiAdmin.convertToQuotedString(mSoftAp.SSID))) {
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
            } else {
                LogUtil.d(TAG, "info.getSSID() != mSoftAp.SSID--" + info.getSSID() + ":" + mSoftAp.SSID);
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
            }
        }

    }

    /**
     * 切换到之前的网络
     */
    private void changeLastAp() {
        // Reconnects to the home network saved when the screen opened. Without a saved
        // configuration, or when the connect call reports false, CHANGE_LAST_WIFI_FAIL is posted
        // at once; otherwise ChangeLastApWatcher checks the outcome 15 seconds later.
        boolean result = false;
        if (mCurrentWifiConfiguration != null) {
            result = mWifiAdmin.connectToConfiguredNetwork(mCurrentWifiConfiguration, true);
        } else {
            result = false;
        }
        if (result) {
            // 验证是否切换成功
            mWorker.schedule(mChangeLastAPWatcher, 15, TimeUnit.SECONDS);
        } else {
            mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_FAIL);
        }

    }

    /**
     * 验证是否切换到了之前的网络热点
     */
    private class ChangeLastApWatcher implements Runnable {
        /**
         * Checks the return switch: no usable network, or an SSID different from the saved
         * configuration, posts CHANGE_LAST_WIFI_FAIL, while a match posts
         * CHANGE_LAST_WIFI_SUCCESS, which restarts device polling. It is scheduled only after
         * changeLastAp found a saved configuration, so mCurrentWifiConfiguration is set when it
         * runs.
         */
        @Override
        public void run() {
            LogUtil.d(TAG, "开始切换之前连接的wifi");

            isChangeWifiMode = false;
            if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
                mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
            } else {
                WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                // Compares the network now connected against the saved home configuration.
                if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
                        WifiAdmin.convertToQuotedString(mCurrentWifiConfiguration.SSID))) {
                    mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
                } else {
                    mHandler.obtainMessage(CHANGE_LAST_WIFI_SUCCESS).sendToTarget();
                }
            }
        }

    }

    /**
     * Main-thread state machine for the soft-AP route; the scan, join, watcher and uSDK steps
     * report here by message code. The order is the WIFI_SCAN_START and WIFI_SCAN_SUCCESS loop,
     * then CHANGE_SOFT_AP_WIFI_SUCCESS or _FAIL, then CONFIG_SOFT_AP_WIFI_SUCCESS, which starts
     * both the return switch and the MAC lookups that QUERY_DEVICE_LIST continues.
     */
    private Handler mHandler = new Handler() {

        public void handleMessage(Message msg) {
            switch (msg.what) {
                /**
                 * 扫描海尔热点
                 */
                case WIFI_SCAN_START:
                    LogUtil.e(TAG, "WIFI_SCAN_START");
                    starSoftAp();
                    break;
                /**
                 * 扫描成功之后回掉
                 */
                case WIFI_SCAN_SUCCESS:
                    LogUtil.e(TAG, "WIFI_SCAN_SUCCESS");
                    // Only the first hotspot in the list is used; an empty list, including the one
                    // posted while Wi-Fi is inactive, counts as a miss.
                    ArrayList<ScanResult> res = (ArrayList<ScanResult>) msg.obj;
                    if (res != null && res.size() > 0) {
                        mSoftAp = res.get(0);
                        startHaierWifi(mSoftAp);
                    } else {
                        // Because starSoftAp increments before posting, the 15th empty result
                        // fails; with 2-second gaps that is about 28 seconds of retries after the
                        // first scan.
                        LogUtil.d(TAG, "没有haier设备热点，2秒后继续扫描");
                        // 超过15次扫描没有结果就算失败
                        if (currentScanNum >= WIFI_SCAN_COUNT) {
                            toFailActivity();
                        } else {
                            mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
                        }

                    }
                    break;

                case CHANGE_SOFT_AP_WIFI_FAIL:
                    //切换失败
                    LogUtil.d(TAG, "连接softap热点失败");
                    toFailActivity();
                    break;
                case CHANGE_SOFT_AP_WIFI_SUCCESS:
                    //切换成功之后回掉
                    LogUtil.d(TAG, "连接Wi-Fi模块热点成功");
                    // ssid and strpassword still hold the home network chosen before the switch,
                    // and these are the credentials written into the device.
                    configDeviceBySoftAP(ssid, strpassword);
                    break;

                case CONFIG_SOFT_AP_WIFI_SUCCESS:
                    LogUtil.d(TAG, "softap配置成功");
                    // Queues the return switch, then looks the device up once by the MAC from the
                    // config info; a miss hands over to the 2-second QUERY_DEVICE_LIST polling.
                    final uSDKDeviceConfigInfo info = (uSDKDeviceConfigInfo) msg.obj;
                    Toast toast = Toast.makeText(BindingSecondSetpActivity2.this, getResources().getString(R.string.Soft_AP_was_configured_successfully), Toast.LENGTH_LONG);
                    if (!(toast instanceof Toast)) {
                        toast.show();
                    } else {
                        VdsAgent.showToast(toast);
                    }
                    //切换到之前的wifi
                    mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);

                    //发送自动查询设备message
                    uSDKDevice uSDKDevice = queryDeviceByMac(info.getDeviceMac());
                    if (uSDKDevice != null) {
                        loadDialog.setVisibility(View.GONE);
                        LogUtil.d(TAG, "跳转成功页面");
                        ClickEffectiveUtils.onEvent(BindingSecondSetpActivity2.this, "1006000053");
                        MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000053");
                        toSuccessActivity(uSDKDevice);
                    } else {
                        // The counter is usually still 0 here, so this branch normally schedules
                        // the first poll.
                        if (currentQuerySortapDeviceNum <= QUERY_SOFTAP_DEVICE_COUNT) {
                            mHandler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
                        } else {
                            ClickEffectiveUtils.onEvent(BindingSecondSetpActivity2.this, "1006000063");
                            MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000063");
                            toFailActivity();
                        } // 2秒钟自动查询一次
                    }
                    break;

                /**
                 * 后台查询绑定的设备数量
                 */
                case QUERY_DEVICE_LIST:
                    // The counter rises before the check: polls numbered 1 to 30 schedule another,
                    // and the 31st miss fails, so one polling run lasts about 31 times 2 seconds,
                    // 62 seconds.
                    currentQuerySortapDeviceNum++;
                    // A null softConfigInfo hides the overlay and ends polling without scheduling
                    // another poll or leaving the screen.
                    if (softConfigInfo == null) {
                        LogUtil.e(TAG, "null == softConfigInfo异常。");
                        loadDialog.setVisibility(View.GONE);
                        break;
                    }
                    uSDKDevice uSDKDevice1 = queryDeviceByMac(softConfigInfo.getDeviceMac());
                    if (uSDKDevice1 != null) {
                        // 找到该设备即为配置成功
                        loadDialog.setVisibility(View.GONE);
                        LogUtil.d(TAG, "跳转成功页面");
                        ClickEffectiveUtils.onEvent(BindingSecondSetpActivity2.this, "1006000053");
                        MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000053");
                        toSuccessActivity(uSDKDevice1);
                        return;
                    } else {
                        if (currentQuerySortapDeviceNum <= QUERY_SOFTAP_DEVICE_COUNT) {
                            mHandler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
                        } else {
                            ClickEffectiveUtils.onEvent(BindingSecondSetpActivity2.this, "1006000063");
                            MobEventHelper.onEvent(BindingSecondSetpActivity2.this, "1006000063");
                            toFailActivity();
                        } // 2秒钟自动查询一次
                    }
                    break;

            /*
             * 切换到之前的网络
             */
                case CHANGE_LAST_WIFI_START:
                    LogUtil.e(TAG, "准备切换到之前的wifi");
                    Toast toast1 = Toast.makeText(BindingSecondSetpActivity2.this, getResources().getString(R.string.cut_back_selected_wifi), Toast.LENGTH_LONG);
                    if (!(toast1 instanceof Toast)) {
                        toast1.show();
                    } else {
                        VdsAgent.showToast(toast1);
                    }
                    // changeLastAp runs here on the main thread; only its 15-second check moves to
                    // mWorker.
                    changeLastAp();
                    break;
                case CHANGE_LAST_WIFI_FAIL:
                    //切换失败
                    LogUtil.e(TAG, "CHANGE_LAST_WIFI_FAIL");
                    // A failed return switch only hides the overlay; a QUERY_DEVICE_LIST already
                    // scheduled keeps polling and can still reach the success or failure screen.
                    loadDialog.setVisibility(View.GONE);
                    break;

                case CHANGE_LAST_WIFI_SUCCESS:
                    //切换成功
                    LogUtil.e(TAG, "CHANGE_LAST_WIFI_SUCCESS");
                    // Restarts the polling budget once the phone is back on the home network; the
                    // pending poll is removed first so only one 2-second chain runs.
                    currentQuerySortapDeviceNum = 0;
                    mHandler.removeMessages(QUERY_DEVICE_LIST);
                    mHandler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * 判断usdk 的设备
     *
     * @param mac mac
     * @return usdkDevice
     */
    private uSDKDevice queryDeviceByMac(String mac) {
        // Looks the device up by MAC in the device manager; null means it has not been found yet,
        // which both callers treat as a reason to poll again.
        return uSDKDeviceManager.getSingleInstance().getDevice(mac);
    }

}
