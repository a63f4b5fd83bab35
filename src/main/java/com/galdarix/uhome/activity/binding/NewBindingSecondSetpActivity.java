/*
 * Runs the second step of pairing an appliance with Wi-Fi: once created it starts a configuration
 * run, shows a three-stage progress display, and binds the configured device to the signed-in
 * account. The binding type from the intent chooses the path. Smart link sends the home
 * credentials directly. Soft-AP makes the phone join the appliance's hotspot, hand over those
 * credentials, switch back to the earlier network and poll the device manager by MAC. SDK
 * callbacks, worker threads and watcher runnables all report through one main-thread Handler,
 * whose message codes act as the state machine, while flags such as isDoConnect, isChangeLastAp
 * and isRefreshDeviceList change how later steps react. onDestroy clears pending messages and
 * nulls the handler, which the SDK success callbacks check before going on.
 */
package com.galdarix.uhome.activity.binding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdarix.uhome.activity.main.MainActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.EventHelper;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.binding.WifiDomain;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceAttribute;
import com.galdarix.uhome.domain.device.DeviceType;
import com.galdarix.uhome.sdk.task.SingleExecutor;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSmartLinkCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSoftApDeviceConfigInfoCallback;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.wifi.WifiAdmin;
import com.galdarix.uhome.wifi.WifiUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Uses members it does not declare, among them mWifiAdmin, mNetworksKept, isWiFiActive,
 * getWifiList, splitConfigList, splitHaierAPConfigList and the hotspot check applied to SSIDs, so
 * these come from BaseBindActivity.
 */
public class NewBindingSecondSetpActivity extends BaseBindActivity {

    /**
     * Overlay container that is hidden in initUI and again on the success, failure and lookup-stop
     * paths, so it is never left showing when the flow ends.
     */
    private RelativeLayout loadDialog;

    /**
     * Counts how often configDeviceBySmartAP has started. The retry listener in
     * configDeviceByChoose reruns it only while the count is below 3, so after the first run the
     * dialog allows two more attempts, for three in all.
     */
    private int clickNum;
    private TextView tv_wifi_name;
    private ImageView iv_wifi_signal;
    private CheckBox iv_show;
    private EditText et_password;
    private TextView tv_pass;
    /**
     * Opens the same cancel dialog as the system back key; after a successful bind its label
     * changes to the confirm text.
     */
    private Button btn_next;

    /**
     * Fetched in onCreate and again in initData; used for the enabled check, for scanning and for
     * reading scan results.
     */
    private WifiManager wifiManager;

    /**
     * Rebuilt by refreshWifiList with the entry for the home ssid first and the rest sorted
     * strongest first; doSoftAPconnect filters it for device hotspots.
     */
    private ArrayList<WifiDomain> list_wifiDomain;
    /**
     * Read from the "data" extra. Its binding type "1" selects plain smart link and "2" selects
     * soft-AP; any other value, or a missing extra, selects smart link with the device-list
     * fallback.
     */
    private DeviceModelData fridgeModelData;

    // 密码
    private String strpassword;
    private String mPwd;
    // wifi名字
    private String ssid;
    // 设备配置信息
    private uSDKDeviceConfigInfo softConfigInfo;

    //当前连接的热点
    private WifiDomain mSelectAp;

    //配网前连接的wifi配置(用于切换回原网络)
    private WifiConfiguration mCurrentWifiConfiguration;

    //配置smartLink
    private final int USDK_CONFIG_SMARTLINK_TIMEOUT = 60;
    //进度条
    private ProgressBar progressBar;
    //第一进度---wifi配置
    private ImageView progress_bar1;
    //第二进度---wifi配置
    private ImageView progress_bar2;
    //第三进度---wifi配置
    private ImageView progress_bar3;
    //第一进度显示页面
    private LinearLayout layout_start;
    //第二进度显示页面
    private LinearLayout layout_thrid_step;
    //当前连接的softAP
    private ScanResult mSoftAp;
    /**
     * Holds the open-Wi-Fi dialog so its button can dismiss it; showHeadDialog declares a local of
     * the same name that hides this field.
     */
    private AlertDialog dialogHandlerState;
    //正在配置中进度条
    private final int WIFI_PROGRESS_START = 111;
    //开始连接智能设备进度条
    private final int WIFI_PROGRESS_SECOND = 222;
    //绑定设备进度条
    private final int WIFI_PROGRESS_THRID = 333;
    //开始wifi热点扫描;
    private final int WIFI_SCAN_START = 1;
    //wifi最多扫描次数
    private final int WIFI_SCAN_COUNT = 30;
    //当前WIFI扫描次数
    private int currentScanNum = 0;
    //wifi扫描成功;
    private final int WIFI_SCAN_SUCCESS = 0;
    //连接softap热点失败
    private final int CHANGE_SOFT_AP_WIFI_FAIL = 5;
    //手动连接wifi成功
    private final int CHANGE_SOFT_AP_WIFI_SUCCESS = 6;
    //softap配置成功
    private final int CONFIG_SOFT_AP_WIFI_SUCCESS = 7;
    //查询设备列表;
    private final int QUERY_DEVICE_LIST = 8;
    //延时校验wifi切换结果
    private SingleExecutor mWorker;
    /**
     * Scheduled on mWorker 15 seconds after a hotspot join is requested, to check whether the
     * phone really ended up on mSoftAp.
     */
    private SoftApWatcher mSoftApWatcher;
    /**
     * Scheduled on mWorker 25 seconds after changeLastAp asks to reconnect, to check that the
     * phone is back on its saved network.
     */
    private ChangeLastApWatcher mChangeLastAPWatcher;
    //准备切换到之前连接的网络
    private final int CHANGE_LAST_WIFI_START = 9;

    //切换到之前连接的wifi失败
    private final int CHANGE_LAST_WIFI_FAIL = 10;

    //切换到之前连接的wifi成功
    private final int CHANGE_LAST_WIFI_SUCCESS = 11;

    //设备绑定失败
    private static final int HANDLER_BIND_FAILED = 100;
    //设备绑定成功
    private static final int HANDLER_BIND_SUCCESS = 110;
    //定位权限请求码
    private static final int LOCATION = 2;

    /**
     * Switch-Wi-Fi prompt. Its button listeners dismiss it through this field, which is assigned
     * from the helper's return value before show(), so a click always finds it set.
     */
    private Dialog dialog;
    /**
     * Set to true before each hotspot join so that a successful join is confirmed later by
     * SoftApWatcher rather than reported at once; both watchers reset it to false when they run.
     */
    private boolean isChangeWifiMode;
    /**
     * Set when the user is sent to the system Wi-Fi settings from a prompt; onResume consumes it
     * once, so the soft-AP flow resumes only on the first return.
     */
    private boolean isDoConnect;
    protected static final String TAG = NewBindingSecondSetpActivity.class.getSimpleName();
    /**
     * True while the phone is switching back to its earlier network, and also set by the cancel
     * callback. While it is true, toFailActivity clears it instead of opening the fail page, so
     * one failure report in that window is absorbed.
     */
    private boolean isChangeLastAp;
    /**
     * Retry budget for device lookups. The handler increments first and then reschedules while the
     * count is at most 30, so from zero lookups 1 to 30 reschedule every 2 seconds and the 31st
     * miss opens the fail page, about a minute of polling.
     */
    private final int QUERY_SOFTAP_DEVICE_COUNT = 30;
    //查询新添加设备次数
    private int currentQuerySortapDeviceNum = 0;
    private SingleExecutor mRefreshAPRunner;
    /**
     * Set by the confirm button of the cancel dialog, so a smart-link failure arriving after a
     * cancel skips the toast and the device-list event.
     */
    private boolean isRefreshDeviceList;
    /**
     * Seconds since the epoch, taken when configuration starts and passed as text to every bind
     * event, so all events of one run carry the same value.
     */
    private long currentTime = 0;

    /**
     * The order of steps matters here. The intent extras are read first because startDeviceConfirm
     * uses ssid, strpassword and fridgeModelData. initUI must run before it because it touches
     * loadDialog. initData must also run before it, so that mWorker exists and the earlier network
     * is recorded before any switch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_network_second);

        // The extra is cast only when present; otherwise fridgeModelData stays null and the
        // default smart-link path is taken.
        if (getIntent() != null && getIntent().getSerializableExtra("data") != null) {
            fridgeModelData = (DeviceModelData) getIntent().getSerializableExtra("data");
        }

        Intent intent = getIntent();
        // Home network credentials: smart link sends them as they are, and soft-AP writes them
        // into the device configuration info.
        strpassword = intent.getStringExtra("psw");
        ssid = intent.getStringExtra("ssid");

        initTitle();
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        initUI();
        initData();
        startDeviceConfirm();
        initProgressBar();
        // Fills list_wifiDomain and mSelectAp, which doSoftAPconnect and changeLastAp read later.
        refreshWifiList();

    }

    /*
    设备配置进度条
     */
    private void initProgressBar() {
        layout_start.setVisibility(View.VISIBLE);
        layout_thrid_step.setVisibility(View.GONE);

        progressBar.setProgress(0);
        progress_bar1.clearAnimation();
        progress_bar1.setImageResource(R.drawable.ic_second_step_loading);
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_load_binding);
        progress_bar1.startAnimation(animation);

        progress_bar2.setVisibility(View.INVISIBLE);
        progress_bar3.setVisibility(View.INVISIBLE);

        progress_bar2.clearAnimation();
        progress_bar3.clearAnimation();
        // After the 3-second delay the handler marks stage one done and starts the second spinner.
        mHandler.sendEmptyMessageDelayed(WIFI_PROGRESS_START, 3000);
    }

    private void initData() {
        // Looked up from the home ssid before the phone leaves for the hotspot; changeLastAp
        // reconnects with it, and falls back to mSelectAp when it is null.
        mCurrentWifiConfiguration = mWifiAdmin.IsExsits(ssid);
        mWorker = new SingleExecutor();
        mSoftApWatcher = new SoftApWatcher();
        mChangeLastAPWatcher = new ChangeLastApWatcher();
        // Keeps an existing runner, so calling this again does not replace it.
        if (mRefreshAPRunner == null) {
            mRefreshAPRunner = new SingleExecutor();
        }
        wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        openWifi();
    }

    /**
     * Only asks for Wi-Fi to be enabled when it is off; the request is asynchronous, so Wi-Fi may
     * still be off when this returns.
     */
    private void openWifi() {
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("连接网络");
        MobclickAgent.onResume(this);
        // Runs only after the user came back from the Wi-Fi settings opened by a prompt. The scan
        // counter is reset so the new round gets the full 30 scans.
        if (isDoConnect) {
            Log.e(TAG, "onResume: configDeviceStarSoftAp");
            currentScanNum = 0;
            isDoConnect = false;
            initProgressBar();
            // If the phone is already on a device hotspot, the scan is skipped and the success
            // code goes straight to configDeviceBySoftAP; otherwise scanning starts over.
            if (checkHaierAP(mWifiAdmin.getCurrentWifiInfo().getSSID())) {
                LogUtil.e(TAG, "Wi-Fi模块热点连接成功");
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
            } else {
                configDeviceStarSoftAp();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobEvent.onPause(this);
        // Closes the analytics page opened under the same name in onResume.
        MobclickAgent.onPageEnd("连接网络");
        MobclickAgent.onPause(this);
    }

    private void initTitle() {
        TextView tv_title = findViewById(R.id.tv_title_info);
        tv_title.setText(R.string.connect_network);
        View btn_left = findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);

        // The title back button returns to the first step and finishes this screen directly, while
        // the system back key goes through the cancel dialog.
        btn_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(),NewBindingFirstStepActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    /**
     * 配置设置(用smartlick的方式)
     *
     */
    private void configDeviceBySmartlick() {
        LogUtil.e(TAG, "wifi名字" + ssid);
        LogUtil.e(TAG, "开始配置。。。");
        uSDKDeviceManager mDeviceManager = uSDKDeviceManager.getSingleInstance();
        mDeviceManager.configDeviceBySmartLink(ssid, strpassword,
                USDK_CONFIG_SMARTLINK_TIMEOUT, new IuSDKSmartLinkCallback() {

                    @Override
                    public void onSmartLinkCallback(uSDKDevice device, uSDKErrorConst err) {
                        LogUtil.e(TAG, "配置结果：" + err.toString());
                        if (err == uSDKErrorConst.RET_USDK_OK) {
                            LogUtil.e(TAG, "配置成功" + device.toString());
                            // clearMsg has run: the screen is closed, so it neither moves on nor binds.
                            if (mHandler == null) {
                                return;
                            }
                            mHandler.sendEmptyMessageDelayed(WIFI_PROGRESS_SECOND, 1000);
                            MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000023");
                            ClickEffectiveUtils.onBindEvent(NewBindingSecondSetpActivity.this, "1006000023", "", String.valueOf(currentTime), "");
                            // Begins binding; the outcome comes back to mHandler as code 101 or
                            // 102.
                            toSuccessActivity(device);

                        } else {
                            Log.e(TAG, "onSmartLinkCallback: fail");
                            toFailActivity();
                        }
                    }
                });

    }

    /**
     * 用smartlink方式配置，失败后提示从设备列表中选择型号
     *
     */
    private void configDeviceBySmartAP() {
        clickNum++;
        LogUtil.e(TAG, "wifi名字" + ssid);
        LogUtil.e(TAG, "开始配置。。。");
        uSDKDeviceManager mDeviceManager = uSDKDeviceManager.getSingleInstance();
        mDeviceManager.configDeviceBySmartLink(ssid, strpassword,
                USDK_CONFIG_SMARTLINK_TIMEOUT, new IuSDKSmartLinkCallback() {

                    @Override
                    public void onSmartLinkCallback(uSDKDevice device, uSDKErrorConst err) {
                        LogUtil.e(TAG, "配置结果：" + err);
                        if (err == uSDKErrorConst.RET_USDK_OK) {
                            LogUtil.e(TAG, "配置成功" + device.toString());
                            // clearMsg has run: the screen is closed, so it neither moves on nor binds.
                            if (mHandler == null) {
                                return;
                            }
                            mHandler.sendEmptyMessageDelayed(WIFI_PROGRESS_SECOND, 1000);
                            MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000023");
                            ClickEffectiveUtils.onBindEvent(NewBindingSecondSetpActivity.this, "1006000023", "", String.valueOf(currentTime), "");
                            toSuccessActivity(device);

                        } else {
                            LogUtil.e(TAG, "没有发现smartlink的设备,开始使用softap方式");
                            // isRefreshDeviceList is true only after the cancel dialog's confirm,
                            // so a deliberate cancel does not trigger the toast or the event.
                            if (!isRefreshDeviceList) {
                                ToastUtils.showShort(NewBindingSecondSetpActivity.this, "连接失败,请从设备列表中选择对应型号");
                                isRefreshDeviceList = false;
                                // The event is sent on RxBus with type 3 and value true, for
                                // whatever subscriber handles DeviceListDialog events.
                                BaseEvent<Boolean> event = new BaseEvent.DeviceListDialog();
                                event.setType(3);
                                event.setObject(true);
                                RxBus.getDefault().send(event);
                                // The first step is closed as well, so finishing here does not
                                // fall back onto it.
                                if (AppManager.getAppManager().containsActivity(NewBindingFirstStepActivity.class)) {
                                    AppManager.getAppManager().finishActivity(NewBindingFirstStepActivity.class);
                                }
                            }
                            finish();
                        }
                    }
                });
    }

    /**
     * Refreshes the scan list first so the filter sees current results, records the SDK error id,
     * and then requires an active Wi-Fi connection. Soft-AP setup starts only when at least one
     * scanned network passes the hotspot check; otherwise the fail page opens.
     */
    private void doSoftAPconnect(uSDKErrorConst err) {
        refreshWifiList();
        MobEventHelper.onEvent(this, "1006000033");
        ClickEffectiveUtils.onBindEvent(this, "1006000033", "", String.valueOf(currentTime), String.valueOf(err.getErrorId()));
        if (!WifiUtil.isWifiConnected(getApplicationContext())) {
            ToastUtils.showShort(this, "请检查WiFi连接");
        } else {
            ArrayList<WifiDomain> domainList = new ArrayList<>();
            // With Wi-Fi disabled the list stays empty, which leads to the fail page below.
            if (wifiManager.isWifiEnabled()) {
                domainList = getHaierAPConfigList(list_wifiDomain);
            }
            // getHaierAPConfigList returns null for an empty input, so both null and empty are
            // treated as no hotspot found.
            if (domainList != null && domainList.size() > 0) {
                configDeviceByStartAp();
            } else {
                Log.e(TAG, "onSmartLinkCallback: 没有U开头的WiFi");
                toFailActivity();
            }
        }
    }

    /**
     * 提示切换到U-开头的设备热点后开始softap配置
     */
    private void configDeviceByStartAp() {
        currentScanNum = 0;
        if (!checkHaierAP(mWifiAdmin.getCurrentWifiInfo().getSSID())) {
            dialog = DialogHelper.getBaseDialogWithTextCus(this,
                    "请切换到以U-开头的WIFI", "已连接", "切换WIFI", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                            // The flag is read in onResume, which runs only when the user comes
                            // back from settings, so setting it after startActivity is in time.
                            isDoConnect = true;
                            initProgressBar();
                        }
                    },
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (checkHaierAP(mWifiAdmin.getCurrentWifiInfo().getSSID())) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                                configDeviceStarSoftAp();
                            } else {
                                ToastUtils.showShort(NewBindingSecondSetpActivity.this, "请确认是否连接U-开头的WIFI");
                            }
                        }
                    }, true);
            // A non-cancelable dialog cannot be closed with back or an outside touch, so the user
            // must pick one of the two actions.
            dialog.setCancelable(false);
            dialog.show();
        } else {
            configDeviceStarSoftAp();
        }
    }


    /**
     * Unlike configDeviceByStartAp, this checks the home ssid from the intent rather than the
     * current network. Its retry listener reruns the smart-link attempt only while clickNum is
     * below 3, and extra clicks after that do nothing.
     */
    private void configDeviceByChoose() {
        currentScanNum = 0;
        if (!checkHaierAP(ssid)) {
            dialog = DialogHelper.getBaseDialogWithTextCus(this,
                    "请查看是否有U-开头的WIFI,如果有'切换WIFI',如果没有点击'重试'", "重试", "切换WIFI", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                            startActivity(wifiSettingsIntent);
                            isDoConnect = true;
                            initProgressBar();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Log.e(TAG, "onClick: clickNum= " + clickNum);
                            if (clickNum < 3) {
                                configDeviceBySmartAP();
                            }
                        }
                    }, true);
            dialog.show();
        } else {
            configDeviceStarSoftAp();
        }
    }


    /**
     * One scan round. The counter is incremented before the result is posted, so the handler sees
     * the round's own number. Disabled Wi-Fi posts an empty list, which the handler treats as no
     * hotspot and retries. Example: rounds 1 to 29 each schedule the next after 2 seconds, and
     * round 30 with no hit opens the fail page, about 58 seconds in all.
     */
    private void configDeviceStarSoftAp() {
        LogUtil.e(TAG, "启动softap，开始搜索海尔热点");
        currentScanNum++;
        if (!isWiFiActive(this)) {
            LogUtil.e(TAG, "wifi不可用");
            mHandler.obtainMessage(WIFI_SCAN_SUCCESS, new ArrayList<>()).sendToTarget();
        } else {
            List<ScanResult> results = getWifiList();
            LogUtil.e(TAG, "wifi列表数量：" + results.size());
            for (ScanResult result : results) {
                LogUtil.e(TAG, result.SSID);
            }
            // Only the filtered list is posted, and the handler takes its first entry as the
            // hotspot to join.
            ArrayList<ScanResult> wifiList = splitConfigList(results);
            mHandler.obtainMessage(WIFI_SCAN_SUCCESS, wifiList).sendToTarget();
        }
    }

    /**
     * smartsoft-ap配置设备
     *
     */
    private void configDeviceBySoftAP(final String wifiName, final String wifiPwd) {
        final uSDKDeviceManager mDeviceManager = uSDKDeviceManager
                .getSingleInstance();
        LogUtil.e(TAG, "开始获取softap配置信息。");
        // Cleared so the lookup handler never uses info from an earlier attempt; if the fetch
        // fails it stays null and polling stops.
        softConfigInfo = null;
        //获取用于smartsoftAP的设备配置信息
        mDeviceManager.getSoftApDeviceConfigInfo(new IuSDKSoftApDeviceConfigInfoCallback() {

            @Override
            public void onSoftApDeviceConfigInfoCallback(
                    uSDKErrorConst err, uSDKDeviceConfigInfo info) {
                LogUtil.e(TAG, "获取softap配置信息：" + err + "--info:" + info.toString());
                if (err == uSDKErrorConst.RET_USDK_OK) {
                    // Stored before configuration, because the QUERY_DEVICE_LIST handler reads the
                    // MAC from this field rather than from the message.
                    softConfigInfo = info;
                    info.setApSid(wifiName);
                    info.setApPassword(wifiPwd);
                    LogUtil.e(TAG, "开始使用softap方式配置。wifiName:" + wifiName);
                    mDeviceManager.configDeviceBySoftAp(info, new IuSDKCallback() {

                        @Override
                        public void onCallback(uSDKErrorConst status) {
                            LogUtil.e(TAG, "softAp方式配置结果：" + status);
                            if (status == uSDKErrorConst.RET_USDK_OK) {
                                // clearMsg has run: the screen is closed, so it does not move on.
                                if (mHandler == null) {
                                    return;
                                }
                                mHandler.sendEmptyMessageDelayed(WIFI_PROGRESS_SECOND, 1000);
                                Message msg = new Message();
                                msg.what = CONFIG_SOFT_AP_WIFI_SUCCESS;
                                // doQueryDevice casts this object back to uSDKDeviceConfigInfo to
                                // get the MAC.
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

    private void initUI() {
        loadDialog = findViewById(R.id.rl_progress_dialog_cotainer);
        tv_wifi_name = findViewById(R.id.tv_wifi_name);
        iv_wifi_signal = findViewById(R.id.iv_wifi_signal);
        //设备配置第二页
        progressBar = findViewById(com.xiaoneng.xnchatui.R.id.progressBar);
        progress_bar1 = findViewById(R.id.progress_bar1);
        progress_bar2 = findViewById(R.id.progress_bar2);
        progress_bar3 = findViewById(R.id.progress_bar3);
        layout_start = findViewById(R.id.layout_start);
        layout_thrid_step = findViewById(R.id.layout_thrid_step);
        loadDialog.setVisibility(View.GONE);

        iv_show = findViewById(R.id.iv_show);
        et_password = findViewById(R.id.et_password);
        // A checked box shows the password as plain text, and an unchecked one masks it.
        iv_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });

        tv_pass = findViewById(R.id.tv_pass);

        btn_next = findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showHeadDialog();
            }
        });

    }

    /**
     * 设备确认配置
     *
     */
    void startDeviceConfirm() {
        //保存账号和密码
        AppInfoCache.setSSIDPWD(this, ssid, strpassword);
        loadDialog.setVisibility(View.GONE);

        MobEventHelper.onEvent(this, "1006000013");
        // Milliseconds divided by 1000 give whole seconds, for example 1700000000123 becomes
        // 1700000000.
        currentTime = System.currentTimeMillis() / 1000;
        ClickEffectiveUtils.onBindEvent(this, "1006000013", "", String.valueOf(currentTime), "");
        if (fridgeModelData != null && "1".equals(fridgeModelData.getBindingType())) {
            configDeviceBySmartlick();
        } else if (fridgeModelData != null && "2".equals(fridgeModelData.getBindingType())) {
            configDeviceByStartAp();
        } else {
            configDeviceBySmartAP();
        }

    }

    /*
    获取附近wifi热点
     */
    private void refreshWifiList() {

        boolean isOpenWifi = wifiManager.isWifiEnabled();
        if (isOpenWifi) {
            wifiManager.startScan();
            List<ScanResult> results = splitHaierAPConfigList(wifiManager.getScanResults());

            // A null result leaves the previous list_wifiDomain and mSelectAp untouched.
            if (results != null) {
                Map<String, String> wifiNames = new HashMap<>();
                list_wifiDomain = new ArrayList<>();
                for (ScanResult scanResult : results) {
                    String capabilities = scanResult.capabilities;
                    String temp = scanResult.SSID;
                    // Maps the raw RSSI onto the levels 0 to 3 that sortSignal compares, where 3
                    // is the strongest.
                    int signalLevel = WifiManager.calculateSignalLevel(scanResult.level, 4);
                    // Hidden networks (empty SSID) are skipped, and so are repeated names from
                    // several access points; the first result seen for a name is kept.
                    if (TextUtils.isEmpty(temp) || wifiNames.containsKey(temp)) {
                        continue;
                    }
                    wifiNames.put(temp, "");
                    boolean isLock;
                    if (mWifiAdmin.isOpenNetwork(scanResult)) {
                        isLock = false;
                    } else {
                        isLock = true;
                    }
                    WifiDomain wifiDomain = new WifiDomain(temp, signalLevel, scanResult, isLock);
                    // The home network entry becomes mSelectAp instead of joining the sorted list;
                    // changeLastAp uses its scan result and passwd when no saved configuration was
                    // found.
                    if (TextUtils.equals(temp, ssid)) {
                        wifiDomain.isOther = false;
                        wifiDomain.passwd = mPwd;
                        mSelectAp = wifiDomain;
                    } else {
                        list_wifiDomain.add(wifiDomain);
                    }
                }
                sortSignal(list_wifiDomain);
                // Inserted after sorting so the home network always leads. If no result matched
                // ssid, whatever mSelectAp held before is inserted.
                list_wifiDomain.add(0, mSelectAp);
            }
        }
    }

    /**
     * 把wifi按强度排序
     */
    private void sortSignal(List<WifiDomain> wifiDomains) {
        for (int i = 0; i < wifiDomains.size(); i++) {
            for (int j = i + 1; j < wifiDomains.size(); j++) {
                WifiDomain wifiDomain1 = wifiDomains.get(i);
                WifiDomain wifiDomain2 = wifiDomains.get(j);
                int level1 = wifiDomain1.signal;
                int level2 = wifiDomain2.signal;
                if (level2 > level1) {
                    wifiDomains.set(i, wifiDomain2);
                    wifiDomains.set(j, wifiDomain1);
                }
            }
        }
    }

    /**
     * Returns null for a null or empty input; otherwise a new list, possibly empty, holding the
     * entries whose ssid passes the hotspot check. Callers must handle both null and empty.
     */
    public ArrayList<WifiDomain> getHaierAPConfigList(ArrayList<WifiDomain> results) {
        ArrayList<WifiDomain> list = null;
        if (results != null && results.size() != 0) {
            list = new ArrayList<>();
            for (WifiDomain info : results) {
                if (checkHaierAP(info.ssid)) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    /**
     * The dialog is kept in dialogHandlerState so the button handler can dismiss it after
     * launching settings.
     */
    private void showOpenWifiDialog() {
        dialogHandlerState = new AlertDialog.Builder(this).create();
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.wifi_open_dailog, null);
        viewDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This opens a fixed Settings component by explicit name; the WIFI_SETTINGS
                // action is used only where that screen is missing.
                ComponentName component = new ComponentName("com.android.settings",
                        "com.android.settings.wifi.WifiPickerActivity");
                Intent intent = new Intent();
                intent.setComponent(component);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                dialogHandlerState.dismiss();
            }
        });
        // Zero spacing lets the inflated layout fill the dialog.
        dialogHandlerState.setView(viewDialog, 0, 0, 0, 0);
        dialogHandlerState.show();
    }

    /**
     * Left empty, so a network change reported by the base class triggers nothing on this screen.
     */
    @Override
    public void onNetWorkChange() {

    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. Posts from SDK callbacks, the join thread and mWorker therefore all run here in
     * order. clearMsg sets this field to null.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WIFI_SCAN_SUCCESS://wifi扫描成功
                    LogUtil.e(TAG, "WIFI_SCAN_SUCCESS");
                    // Only configDeviceStarSoftAp posts this code, and it always attaches an
                    // ArrayList, so the cast holds.
                    ArrayList<ScanResult> softApList = (ArrayList<ScanResult>) msg.obj;
                    if (softApList != null && softApList.size() > 0) {
                        // The first match becomes mSoftAp, which SoftApWatcher later compares
                        // against the SSID the phone is actually on.
                        mSoftAp = softApList.get(0);
                        initProgressBar();
                        startHaierWifi(mSoftAp);
                    } else {
                        LogUtil.e(TAG, "没有haier设备热点，2秒后继续扫描");
                        // Retries until the round counter reaches WIFI_SCAN_COUNT, then gives up
                        // with the fail page.
                        if (currentScanNum >= WIFI_SCAN_COUNT) {
                            Log.e(TAG, "handleMessage: WIFI_SCAN_COUNT= 20");
                            toFailActivity();
                        } else {
                            mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
                        }
                    }
                    break;
                case WIFI_SCAN_START:
                    LogUtil.e(TAG, "WIFI_SCAN_START");
                    configDeviceStarSoftAp();

                    break;
                case CHANGE_SOFT_AP_WIFI_SUCCESS:
                    LogUtil.e(TAG, "连接Wi-Fi模块热点成功");
                    // The phone is on the device hotspot, so the device configuration info is
                    // fetched and the home credentials are sent.
                    configDeviceBySoftAP(ssid, strpassword);
                    break;
                // Only logs; no retry or page change follows from this code.
                case CHANGE_SOFT_AP_WIFI_FAIL:
                    LogUtil.e(TAG, "连接softap热点失败");
                    break;
                case CONFIG_SOFT_AP_WIFI_SUCCESS:
                    LogUtil.e(TAG, "softap配置成功");
                    // The switch-back message is queued, so it runs after this case returns. That
                    // means doQueryDevice makes its immediate lookup while the phone is still on
                    // the hotspot.
                    mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);
                    doQueryDevice(msg);

                    break;
                case QUERY_DEVICE_LIST: {
                    // Incremented before the budget check, so the first lookup counts as 1.
                    currentQuerySortapDeviceNum++;
                    Log.e(TAG, "handleMessage: QUERY_DEVICE_LIST = " + currentQuerySortapDeviceNum);
                    // Without configuration info no MAC is known, so polling stops with the
                    // overlay hidden and no fail page.
                    if (softConfigInfo == null) {
                        MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "Fridge_Control_205");
                        LogUtil.e(TAG, "null == softConfigInfo异常。");
                        loadDialog.setVisibility(View.GONE);
                        return;
                    }
                    uSDKDevice device = queryDeviceByMac(softConfigInfo.getDeviceMac());
                    if (device != null) {
                        loadDialog.setVisibility(View.GONE);
                        LogUtil.e(TAG, "跳转成功页面");
                        ClickEffectiveUtils.onEvent(NewBindingSecondSetpActivity.this, "1006000053");
                        MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000053");
                        toSuccessActivity(device);
                    } else {
                        // A miss reschedules every 2 seconds while the counter is within
                        // QUERY_SOFTAP_DEVICE_COUNT, and the first lookup past it opens the fail
                        // page.
                        if (currentQuerySortapDeviceNum <= QUERY_SOFTAP_DEVICE_COUNT) {
                            Log.e(TAG, "handleMessage: currentQuerySortapDeviceNum");
                            mHandler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
                        } else {
                            ClickEffectiveUtils.onEvent(NewBindingSecondSetpActivity.this, "1006000063");
                            MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000063");
                            LogUtil.e(TAG, "QUERY_DEVICE_LIST=toFailActivity");
                            toFailActivity();
                        }
                    }
                    break;
                }
                case CHANGE_LAST_WIFI_START:
                    LogUtil.e(TAG, "准备切换到之前的wifi");
                    // While this flag is set, a failure report during the switch back is absorbed
                    // by toFailActivity instead of ending the flow.
                    isChangeLastAp = true;
                    Toast.makeText(NewBindingSecondSetpActivity.this, getResources().getString(R.string.cut_back_selected_wifi), Toast.LENGTH_LONG).show();
                    changeLastAp();
                    break;
                // Only hides the overlay; lookups already queued keep running on their own budget.
                case CHANGE_LAST_WIFI_FAIL:
                    LogUtil.e(TAG, "CHANGE_LAST_WIFI_FAIL");
                    loadDialog.setVisibility(View.GONE);
                    break;
                case CHANGE_LAST_WIFI_SUCCESS:
                    LogUtil.e(TAG, "CHANGE_LAST_WIFI_SUCCESS");
                    // The lookups still queued from the hotspot are replaced by these, so the device
                    // is looked up and bound by one chain only. The counter is reset so that lookups
                    // after reconnecting get the full retry budget, whatever earlier polling on the
                    // hotspot used up. The switch is over, so their failure opens the fail page.
                    currentQuerySortapDeviceNum = 0;
                    isChangeLastAp = false;
                    mHandler.removeMessages(QUERY_DEVICE_LIST);
                    mHandler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
                    break;
                // Stage one is done: its icon is swapped to the finished image and the second
                // spinner starts.
                case WIFI_PROGRESS_START:
                    progressBar.setProgress(1);
                    progress_bar1.clearAnimation();
                    progress_bar1.setImageResource(R.drawable.ic_second_step_loaded);

                    progress_bar1.clearAnimation();
                    progress_bar2.clearAnimation();
                    Animation animation = AnimationUtils.loadAnimation(NewBindingSecondSetpActivity.this, R.anim.anim_load_binding);
                    progress_bar2.startAnimation(animation);
                    progress_bar2.setVisibility(View.VISIBLE);

                    break;
                // Stage two is done: the third spinner starts and the layout switches to the
                // final-step view.
                case WIFI_PROGRESS_SECOND:
                    progressBar.setProgress(2);
                    progress_bar2.clearAnimation();
                    progress_bar2.setImageResource(R.drawable.ic_second_step_loaded);
                    progress_bar2.clearAnimation();
                    Animation animation1 = AnimationUtils.loadAnimation(NewBindingSecondSetpActivity.this, R.anim.anim_load_binding);
                    progress_bar3.startAnimation(animation1);
                    progress_bar3.setVisibility(View.VISIBLE);

                    layout_thrid_step.setVisibility(View.VISIBLE);
                    layout_start.setVisibility(View.GONE);
                    break;
                case WIFI_PROGRESS_THRID:
                    progressBar.setProgress(3);
                    progress_bar3.clearAnimation();
                    progress_bar3.setImageResource(R.drawable.ic_second_step_loaded);
                    progress_bar3.clearAnimation();
                    break;
                // Shows the binding error, records the event, opens the fail page and closes this
                // screen.
                case HANDLER_BIND_FAILED: {
                    String failreason = (String) msg.obj;
                    Toast.makeText(NewBindingSecondSetpActivity.this, getString(R.string.binding_error), Toast.LENGTH_SHORT).show();
                    MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000063");
                    ClickEffectiveUtils.onBindEvent(NewBindingSecondSetpActivity.this, "1006000063", "", String.valueOf(currentTime), "app_api_err");
                    Intent intent = new Intent();
                    intent.setClass(NewBindingSecondSetpActivity.this, NewBindingFailActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                // Queued 500 ms after code 101, so the success toast and the last progress stage
                // are visible before the screen closes.
                case HANDLER_BIND_SUCCESS:
                    finish();
                    break;
                // deviceBind passes 101 and 102 to bindDevice as the success and failure codes. A
                // zero delay still queues the message, so stage three is drawn after this case
                // finishes.
                case 101://绑定成功
                    mHandler.sendEmptyMessageDelayed(WIFI_PROGRESS_THRID, 0);

                   btn_next.setText("确定");

                    Toast.makeText(NewBindingSecondSetpActivity.this, "绑定成功", Toast.LENGTH_SHORT).show();
                    MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000053");
                    ClickEffectiveUtils.onBindEvent(NewBindingSecondSetpActivity.this, "1006000053", "", String.valueOf(currentTime), "");
                    // The first step is closed too, so the user does not return to it after
                    // pairing.
                    if (AppManager.getAppManager().containsActivity(NewBindingFirstStepActivity.class)) {
                        AppManager.getAppManager().finishActivity(NewBindingFirstStepActivity.class);
                    }

                    if (AppManager.getAppManager().containsActivity(MainActivity.class)) {
                        //如果MainActivity存在，则刷新。
                        EventHelper.getInstance().sendRefresh();
                    }
                    mHandler.sendEmptyMessageDelayed(HANDLER_BIND_SUCCESS, 500);
                    break;
                // Hands the failure to HANDLER_BIND_FAILED, which holds the fail-page logic.
                case 102://绑定失败
                    mHandler.sendEmptyMessage(HANDLER_BIND_FAILED);
                    break;

            }
        }
    };

    /**
     * Names the device from the fridge name resource plus "_" and the last four characters of the
     * device id. Example: id "0007A8F0C1D2" gives the suffix "C1D2". The id needs at least four
     * characters, or substring throws.
     */
    private void toSuccessActivity(uSDKDevice device) {
        loadDialog.setVisibility(View.GONE);
        Log.e(TAG, "toSuccessActivity: " + device.toString());
        final String deviceId = device.getDeviceId();
        String mSuffix = deviceId.substring(deviceId.length() - 4, deviceId.length());
        deviceBind(device, getResources().getString(R.string.haier_fridge) + "_" + mSuffix);
    }

    /**
     * Builds a Device with the SDK id, the given name, type info (main type value, middle type as
     * text, uplus id) and one attribute keyed "1" holding the id. It is marked online only when
     * the SDK reports STATUS_CONNECTED. bindDevice reports back through mHandler as 101 or 102.
     */
    private void deviceBind(uSDKDevice device, String deviceName) {
        Device deviceInfo = new Device();
        deviceInfo.setId(device.getDeviceId());
        deviceInfo.setName(deviceName);
        DeviceType typeInfo = new DeviceType();
        typeInfo.setMainType(device.getType().getValue());
        typeInfo.setDeviceType(device.getMiddleType() + "");
        typeInfo.setTypeId(device.getUplusId());
        deviceInfo.setTypeInfo(typeInfo);
        deviceInfo.setAttrs(new DeviceAttribute("1", device.getDeviceId()));
        deviceInfo.setStatus(device.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED);
        LogUtil.d(TAG, "开始绑定当个设备");
        DeviceControlUtils.bindDevice(this, mHandler,
                UserLoginConstant.getAccessToken(),
                deviceInfo,
                101,
                102);
    }

    /**
     * The event is always recorded. While isChangeLastAp is set, the flag is only cleared, so the
     * next failure opens the fail page. Example: a failure during the switch back is absorbed
     * once, and a later lookup timeout still ends on the fail page.
     */
    private void toFailActivity() {
        MobEventHelper.onEvent(this, "Fridge_Control_204");
        if (isChangeLastAp) {
            isChangeLastAp = false;
        } else {
            loadDialog.setVisibility(View.GONE);
            Intent intent = new Intent();
            intent.setClass(this, NewBindingFailActivity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back does not close the screen directly; it goes through the confirm dialog, whose confirm
     * button stops smart link and finishes.
     */
    @Override
    public void onBackPressed() {
        showHeadDialog();
    }


    @Override
    protected void onDestroy() {
        // Cleared before super.onDestroy so that no queued code runs against a finished activity.
        clearMsg();
        super.onDestroy();
    }

    /**
     * Removes every message code this handler uses, then nulls it; the SDK success callbacks check
     * for null and return. Work already scheduled on mWorker is not removed here.
     */
    private void clearMsg() {
        if (mHandler != null) {
            mHandler.removeMessages(WIFI_SCAN_START);
            mHandler.removeMessages(WIFI_SCAN_SUCCESS);
            mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
            mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
            mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
            mHandler.removeMessages(CHANGE_LAST_WIFI_START);
            mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
            mHandler.removeMessages(CHANGE_LAST_WIFI_SUCCESS);
            mHandler.removeMessages(QUERY_DEVICE_LIST);
            mHandler.removeMessages(WIFI_PROGRESS_START);
            mHandler.removeMessages(WIFI_PROGRESS_SECOND);
            mHandler.removeMessages(WIFI_PROGRESS_THRID);
            mHandler.removeMessages(102);
            mHandler.removeMessages(101);
            mHandler.removeMessages(HANDLER_BIND_SUCCESS);
            mHandler.removeMessages(HANDLER_BIND_FAILED);
            mHandler = null;
        }
    }

    private void showHeadDialog() {
        // This local hides the field of the same name, so this dialog never overwrites the
        // open-Wi-Fi dialog.
        AlertDialog dialogHandlerState = new AlertDialog.Builder(this).create();
        View viewDialog = LayoutInflater.from(this).inflate(R.layout.connecti_excepti_dialog, null);
        viewDialog.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查询设备也从新获取设备列表

                isRefreshDeviceList = true;
                dialogHandlerState.dismiss();
                uSDKDeviceManager instance = uSDKDeviceManager.getSingleInstance();
                instance.stopSmartLinkConfig(new IuSDKCallback() {
                    @Override
                    public void onCallback(uSDKErrorConst uSDKErrorConst) {
                        LogUtil.e(TAG, "取消配置结果：" + uSDKErrorConst);
                        // Setting this means a failure report arriving after the cancel is
                        // absorbed by toFailActivity instead of opening the fail page.
                        isChangeLastAp = true;
                        MobEventHelper.onEvent(NewBindingSecondSetpActivity.this, "1006000043");
                        ClickEffectiveUtils.onBindEvent(NewBindingSecondSetpActivity.this, "1006000043", "", String
                                .valueOf(currentTime), "");
                        finish();
                    }
                });
            }
        });
        viewDialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(viewDialog, 0, 0, 0, 0);
        dialogHandlerState.show();
    }

    /**
     * 切换网络弹框
     */
    private void showDialogChangeWIFI(final Message msg) {
        Dialog dialog = DialogHelper.getBaseDialogWithTextCus(this,
                "请切换到家庭WIFI", "已连接", "切换WIFI", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent wifiSettingsIntent = new Intent("android.settings.WIFI_SETTINGS");
                        startActivity(wifiSettingsIntent);
                        // The lookup runs right after settings open, not when the user comes back;
                        // a miss falls into the 2-second polling.
                        doQueryDevice(msg);
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (WifiUtil.isWifiConnected(getApplicationContext())) {
                            doQueryDevice(msg);
                        } else {
                            ToastUtils.show(NewBindingSecondSetpActivity.this, "请确认网络是否连接", Toast.LENGTH_SHORT);
                        }
                    }
                });
        dialog.show();
    }

    /**
     * One immediate lookup by the MAC in the message. A hit binds the device; a miss hands over to
     * QUERY_DEVICE_LIST polling while the counter is within budget, and this method itself never
     * increments the counter.
     */
    private void doQueryDevice(Message msg) {
        //查询设备是否在设备列表中
        uSDKDevice device = null;
        device = queryDeviceByMac(((uSDKDeviceConfigInfo) msg.obj).getDeviceMac());
        if (device != null) {
            loadDialog.setVisibility(View.GONE);
            LogUtil.e(TAG, "跳转成功页面");
            ClickEffectiveUtils.onEvent(this, "1006000053");
            MobEventHelper.onEvent(this, "Fridge_Control_203");
            toSuccessActivity(device);
        } else {
            if (currentQuerySortapDeviceNum <= QUERY_SOFTAP_DEVICE_COUNT) {
                mHandler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
            } else {
                ClickEffectiveUtils.onEvent(this, "1006000063");
                MobEventHelper.onEvent(this, "1006000063");
                LogUtil.e(TAG, "1111QUERY_DEVICE_LIST-toFailActivity");
                toFailActivity();
            }
        }
    }

    /**
     * Joins the chosen hotspot on a new thread so the Wi-Fi calls stay off the main thread; only
     * the first vararg is used. Every branch that can set result to true also sets
     * isChangeWifiMode, so a successful join is confirmed by SoftApWatcher after 15 seconds and
     * not reported at once.
     */
    public void startHaierWifi(final ScanResult... params) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                LogUtil.e(TAG, "启动切换到wifi模块网络异步线程");
                boolean result = false;
                if (params[0] == null) {
                    LogUtil.e(TAG, "(params[0] == null return false");
                    result = false;
                } else {
                    String ssid = params[0].SSID;
                    final WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                    final WifiConfiguration wifiConfiguration = mWifiAdmin.IsExsits(info.getSSID());
                    if (info != null) {
                        LogUtil.e(TAG, "ssid:" + ssid);
                        LogUtil.e(TAG, "info.getSSID():" + info.getSSID());
                        LogUtil.e(TAG, "WifiAdmin.convertToQuotedString(ssid):"
                                + WifiAdmin.convertToQuotedString(ssid));
                        LogUtil.e(TAG, "WifiAdmin.convertToQuotedString(info.getSSID()):"
                                + WifiAdmin.convertToQuotedString(info.getSSID()));
                        // The join is requested when either the raw or the quoted SSIDs differ;
                        // only when both match does the phone count as already on the hotspot.
                        if (!TextUtils.equals(ssid, info.getSSID())
                                || !TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                                WifiAdmin.convertToQuotedString(info.getSSID()))) {

                            isChangeWifiMode = true;
                            result = mWifiAdmin.Wificonnect(params[0], null, mNetworksKept);
                            LogUtil.e(TAG, "链接softap结果:" + result);
                        } else {
                            LogUtil.e(TAG, "softap配置--已经是当前的连接.则直接返回成功");
                            isChangeWifiMode = true;
                            result = true;
                            // Already on the hotspot: the saved configuration is applied again,
                            // and its return value is only logged, because result is already true.
                            Boolean test = mWifiAdmin.changePasswordAndConnect(wifiConfiguration, null, mNetworksKept);
                            LogUtil.e(TAG, "test" + test);
                        }
                    } else {
                        isChangeWifiMode = true;
                        result = mWifiAdmin.Wificonnect(params[0], null, mNetworksKept);
                        LogUtil.e(TAG, "链接softap结果:" + result);
                    }
                }
                if (result) {// 链接成功
                    if (isChangeWifiMode) {
                        LogUtil.e(TAG, "15秒之后验证是否连接到Wi-Fi模块热点");
                        // mWorker runs the watcher off the main thread, and the watcher reports
                        // back through mHandler.
                        mWorker.schedule(mSoftApWatcher, 15, TimeUnit.SECONDS);
                    } else {
                        LogUtil.e(TAG, "Wi-Fi模块热点连接成功");
                        mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
                    }
                } else {//链接失败
                    LogUtil.e(TAG, "Wi-Fi模块热点连接失败");
                    // A toast needs a looper thread, so it is shown on the main thread.
                    runOnUiThread(() -> ToastUtils.showShort(NewBindingSecondSetpActivity.this, ""));
                }
            }
        }).start();
    }

    /**
     * AsyncTask form of the join logic. Here "already connected" requires both comparisons to
     * match, and that branch returns the result of changePasswordAndConnect. The join branch
     * returns true whatever Wificonnect reports. onPostExecute runs on the main thread and posts
     * CHANGE_SOFT_AP_WIFI_FAIL when the result is false.
     */
    private class ChangeAPTask extends AsyncTask<ScanResult, Integer, Boolean> {
        public ChangeAPTask() {
            //默认构造方法
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Boolean doInBackground(ScanResult... params) {
            LogUtil.e(TAG, "启动切换到wifi模块网络异步线程");
            Boolean result;
            if (params[0] == null) {
                LogUtil.e(TAG, "(params[0] == null return false");
                result = false;
            } else {
                String ssid = params[0].SSID;

                final WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                final WifiConfiguration wifiConfiguration = mWifiAdmin.IsExsits(info.getSSID());
                if (info != null
                        && TextUtils.equals(ssid, info.getSSID())
                        && TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                        WifiAdmin.convertToQuotedString(info.getSSID()))) {
                    LogUtil.e(TAG, "softap配置--已经是当前的连接.则直接返回成功");

                    isChangeWifiMode = true;
                    result = mWifiAdmin.changePasswordAndConnect(wifiConfiguration, null, mNetworksKept);
                } else {
                    isChangeWifiMode = true;
                    boolean connected = mWifiAdmin.Wificonnect(params[0], null, mNetworksKept);
                    LogUtil.e(TAG, "链接softap结果:" + connected);
                    result = true;
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            LogUtil.e(TAG, "切换wifi热点结果" + result);
            if (result) {// 链接成功
                if (isChangeWifiMode) {
                    LogUtil.e(TAG, "15秒之后验证是否连接到Wi-Fi模块热点");
                    mWorker.schedule(mSoftApWatcher, 15, TimeUnit
                            .SECONDS);
                } else {
                    LogUtil.e(TAG, "Wi-Fi模块热点连接成功");
                    mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
                }
            } else {//链接失败
                LogUtil.e(TAG, "Wi-Fi模块热点连接失败");
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
            }
        }
    }


    /**
     * 验证是否已连接到Wi-Fi模块热点
     */
    private class SoftApWatcher implements Runnable {
        @Override
        public void run() {
            LogUtil.e(TAG, "开始验证softap是否连接成功");
            isChangeWifiMode = false;
            WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
            if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()), WifiAdmin.convertToQuotedString(mSoftAp.SSID))) {
                LogUtil.e(TAG, "info.getSSID() != mSoftAp.SSID--" + info.getSSID() + ":" + mSoftAp.SSID);
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL)
                        .sendToTarget();
            } else {
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS)
                        .sendToTarget();
            }
        }
    }

    /**
     * 验证是否已切换回之前的网络
     */
    private class ChangeLastApWatcher implements Runnable {
        @Override
        public void run() {
            LogUtil.e(TAG, "开始切换之前连接的wifi");
            isChangeWifiMode = false;
            boolean isNetworkAvailable = WifiUtil.isNetworkAvailable(NewBindingSecondSetpActivity.this.getApplicationContext());
            if (!isNetworkAvailable) {
                mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
            } else {
                WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                WifiConfiguration wifiConfiguration = mWifiAdmin.IsExsits(info.getSSID());
                if (!TextUtils.equals(WifiAdmin
                        .convertToQuotedString(info.getSSID()), WifiAdmin
                        .convertToQuotedString(wifiConfiguration.SSID))) {
                    mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
                } else {
                    mHandler.obtainMessage(CHANGE_LAST_WIFI_SUCCESS).sendToTarget();
                }
            }
        }
    }

    /**
     * Runs on the main thread from the handler. It prefers the configuration recorded in initData,
     * and otherwise connects to mSelectAp's scan result with its stored passwd. An accepted
     * request is checked 25 seconds later; a refused one posts CHANGE_LAST_WIFI_FAIL at once.
     */
    private void changeLastAp() {
        boolean result;
        if (mCurrentWifiConfiguration != null) {
            result = mWifiAdmin.connectToConfiguredNetwork(mCurrentWifiConfiguration, true);
            Log.e(TAG, "changeLastAp: mCurrentWifiConfiguration != null  " + result);
        } else {
            result = mWifiAdmin.connectToNewNetwork(mSelectAp.scanResult, mSelectAp.passwd, mNetworksKept);
            Log.e(TAG, "changeLastAp: mCurrentWifiConfiguration == null  " + result);
        }
        if (result) {// 链接成功
            Log.e(TAG, "changeLastAp: result = " + result);
            mWorker.schedule(mChangeLastAPWatcher, 25, TimeUnit.SECONDS);
        } else {
            mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_FAIL);
        }
    }


    /**
     * 根据macid获取新添加的设备
     */
    private uSDKDevice queryDeviceByMac(String macid) {
        uSDKDevice device = null;
        uSDKDeviceManager mDeviceManager = uSDKDeviceManager.getSingleInstance();
        device = mDeviceManager.getDevice(macid);
        return device;
    }

    /**
     * Only the LOCATION code is handled. A grant restarts configuration through
     * startDeviceConfirm, and a denial leaves the screen as it is.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case LOCATION:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDeviceConfirm();
                }
                break;
            default:
                break;
        }
    }
}
