/*
 * Runs the "connect to home network" step of binding a device. It reads the model, type, SSID and
 * password from the intent. For non-smartAp3 models it starts a smart-link configuration with a
 * 60-second countdown; for smartAp3 models it checks that the phone is on the device's own access
 * point. Config results arrive as Message codes on the inherited handler, which receiveMessage
 * handles. These drive the three-step progress UI, poll for the device by MAC, ask the user to
 * switch Wi-Fi in system settings, or end in toSuccessActivity or toFailActivity. onResume uses
 * the static isDoConnect and the field isDoBinding to resume the flow after the user comes back
 * from settings.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;

import com.growingio.android.sdk.collection.GrowingIO;
import com.galdarix.uhome.activity.binding.BaseBindActivity;
import com.galdarix.uhome.activity.setting.model.DeviceModelData;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseTitleActivity;
import com.galdarix.uhome.appliance.newVersion.helper.BindingHelper;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceControlUtils;
import com.galdarix.uhome.appliance.newVersion.helper.DeviceUtil;
import com.galdarix.uhome.appliance.newVersion.helper.DialogFactory;
import com.galdarix.uhome.appliance.newVersion.helper.USDKDeviceHelper;
import com.galdarix.uhome.appliance.newVersion.helper.WifiHelper;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.cache.AppInfoCache;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.binding.WifiDomain;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description :连接家庭网络
 */

public class BindingTwoStepActivity extends BaseTitleActivity {
    private static final long DELAYED_TIME = 2000;
    /**
     * Static and public, so the flag lives outside any single instance of this screen.
     * dealSettingBack acts on it and resets it to false on the first resume where it is true.
     */
    public static boolean isDoConnect = false;//U开头扫描，绑定
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tv_timer)
    TextView tv_timer;
    @BindViews({R.id.layout_start, R.id.layout_second})
    List<LinearLayout> layouts;
    @BindViews({R.id.tv_one_step, R.id.tv_two_step, R.id.tv_three_step})
    List<TextView> tvSteps;
    @BindViews({R.id.iv_device_1, R.id.iv_device_2})
    List<ImageView> ivSteps;
    @BindViews({R.id.progress_bar1, R.id.progress_bar2, R.id.progress_bar3})
    List<ImageView> pbSteps;
    private Activity mActivity;

    /**
     * Each countdown tick is a little over one second, so startTimer(60) runs for about 60 × 1010
     * = 60600 ms before the timer hides.
     */
    public static final int TIME_COUNT_DELAY_MILLIS = 1010;

    /**
     * Holds the SSID of the device access point, taken the first time the user returns from
     * settings while connected to it. It is only filled while empty, and it is shown in the dialog
     * asking the user to switch back.
     */
    private String uWIFI;
    private int mNetworksKept;
    private String ssid;
    private String strpassword;
    private DeviceModelData fridgeModelData;
    private String mainType = "";
    /**
     * Start time of this screen; every analytics event reports the milliseconds elapsed since
     * onCreate.
     */
    private long mCurrentTimeMillis;

    private ArrayList<WifiDomain> wifiDomains;
    private Dialog confirmOneDialog;
    private Dialog fullScreenDialog;

    private BindingHelper bindingHelper;

    private WifiHelper wifiHelper = WifiHelper.getInstance();

    /**
     * Counts GET_HAIER_WIFI rescans. With a 2000 ms delay and a cap of 120, the search gives up
     * after about 240 s.
     */
    private int scanWifiNum;
    private int MAX_SCAN_WIFI_NUM = 120;
    private final int WIFI_SCAN_COUNT = 30;

    private final int WIFI_PROGRESS_START = 111;
    private final int WIFI_PROGRESS_SECOND = 222;
    private final int WIFI_PROGRESS_THRID = 333;
    private final int GET_HAIER_WIFI = 444;
    private final int TIME_COUNT_DOWN = 555;
    /**
     * Despite its name, this holds the seconds remaining; startTimer resets it and each
     * TIME_COUNT_DOWN tick decrements it.
     */
    private int MAX_TIME_COUNT_DOWN = 60;

    private final int WIFI_SCAN_START = 1;
    private final int CHANGE_LAST_WIFI_START = 9;
    /**
     * Timeout passed to configDeviceBySmartAP, the same 60 that the on-screen countdown starts
     * from.
     */
    private final int USDK_CONFIG_SMARTLINK_TIMEOUT = 60;
    /**
     * Cap on MAC polls for soft-AP devices; doDeviceToActivity keeps polling while
     * currentQuerySortapDeviceNum is at most this value.
     */
    private final int QUERY_SOFTAP_DEVICE_COUNT = 10;
    private int currentQuerySortapDeviceNum = 0;
    private final int QUERY_DEVICE_LIST = 8;
    private uSDKDeviceConfigInfo softConfigInfo;
    private String deviceMac;
    /**
     * Set when the user taps the switch-Wi-Fi dialog and goes to system settings.
     * dealFamilyWifiBack consumes it on the next resume.
     */
    private boolean isDoBinding;
    /**
     * When true, a soft-AP success (code 201) also starts reconnecting to the home network through
     * wifiHelper.
     */
    private boolean autoChangeWifi = false;
    /**
     * Set when the user confirms cancel; toFailActivity then finishes without opening the failure
     * screen.
     */
    private boolean isCanalBinding = false;

    @Override
    public int getContentViewId() {
        return R.layout.binding_two_activity_;
    }


    @Override
    public void intIntentData(Intent intent) {
        super.intIntentData(intent);
        fridgeModelData = (DeviceModelData) intent.getSerializableExtra("data");
        mainType = intent.getStringExtra("type");
        strpassword = intent.getStringExtra("psw");
        ssid = intent.getStringExtra("ssid");
        AppInfoCache.setSSIDPWD(this, ssid, strpassword);
        // Cleared first so that fields from an earlier binding attempt do not carry over into this
        // attempt's error record.
        ErrorBean.getInstance().clear();
        ErrorBean.getInstance().setDevice_model(fridgeModelData.getDeviceModel());
        ErrorBean.getInstance().setDevice_typeid(fridgeModelData.getTypeId());
        ErrorBean.getInstance().setDevice_phone(UserLoginConstant.getRealName());
        ErrorBean.getInstance().setDevice_bind_type(fridgeModelData.getBindTypeString());
        ErrorBean.getInstance().setDevice_step("绑定");
        ErrorBean.getInstance().setError_time(String.valueOf(System.currentTimeMillis()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCurrentTimeMillis = System.currentTimeMillis();
        mActivity = BindingTwoStepActivity.this;
        mActionBar.setTitleText(R.string.connect_network);
        mActionBar.onFinishClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showHeadDialog();

            }
        });
        mNetworksKept = Settings.Secure.getInt(getContentResolver(), "wifi_num_open_networks_kept", 3);
        wifiDomains = wifiHelper.getRefreshWifiList(mContext, ssid);

        bindingHelper = new BindingHelper(this);
        // Smart-link path: WIFI_PROGRESS_SECOND and 401 are the codes handed to the helper.
        // receiveMessage handles 401 by hiding the timer and falling back to
        // startConfigDeviceSoftAp.
        if (!fridgeModelData.smartAp3()) {
            scanWifiNum = 0;
            USDKDeviceHelper.getInstance().configDeviceBySmartAP(mContext, ssid, strpassword, USDK_CONFIG_SMARTLINK_TIMEOUT, handler, WIFI_PROGRESS_SECOND, 401);
            startTimeCountDown();
        } else {
            startConfigDeviceSoftAp();
        }
        initProgressBar();

    }

    private void startTimeCountDown() {
        startTimer(60);
    }


    /**
     * 开启计时器
     */
    private void startTimer(int timer) {
        // Removes any pending tick first, so that two tick chains never run together and count
        // down at double speed.
        handler.removeMessages(TIME_COUNT_DOWN);
        tv_timer.setVisibility(View.VISIBLE);
        // The starting value is shown without the "s" suffix; later ticks add it.
        tv_timer.setText(timer + "");
        MAX_TIME_COUNT_DOWN = timer;
        handler.sendEmptyMessageDelayed(TIME_COUNT_DOWN, TIME_COUNT_DELAY_MILLIS);
    }

    /**
     * Takes the first scanned device access point, or null. prepareConfigDeviceSoftAP decides from
     * the currently connected network, not from this SSID.
     */
    private void startConfigDeviceSoftAp() {
        final List<ScanResult> haierAPList = wifiHelper.getHaierWifiList(mContext);
        String haierApSsid = null;
        if (haierAPList != null && haierAPList.size() > 0) {
            haierApSsid = haierAPList.get(0).SSID;
        }
        prepareConfigDeviceSoftAP(haierApSsid);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobEvent.onResume(this);
        MobclickAgent.onPageStart("连接网络");
        MobclickAgent.onResume(this);
        WifiHelper.isWiFiActive(mContext);
        // The two return checks run in this order on every resume; each acts only when its own
        // flag is set.
        dealSettingBack();

        dealFamilyWifiBack();

    }

    private void dealFamilyWifiBack() {
        // Resets the flag before doing any work, so a later resume does not repeat this check.
        if (isDoBinding) {
            isDoBinding = false;
            wifiProgressSecond();
            startTimer(60);
            WifiInfo info = wifiHelper.getWifiAdmin(mContext).getCurrentWifiInfo();
            Log.e(TAG, "dealFamilyWifiBack: " + info.getSSID());
            // A true result means the phone is still on the device access point or on a network
            // other than this.ssid; in that case the user is asked again to switch.
            boolean wrongFamlity = checkFamilyWifi(info.getSSID());
            if (wrongFamlity) {

                showDialogChangeWIFI(DialogFactory.Type.CONNECT_WIFI_FAMILY_FAIL);
            } else {
                // deviceMac is only set by code 201. With currentQuerySortapDeviceNum still at 0,
                // a null device here starts the 3-second polling in doDeviceToActivity.
                if (deviceMac != null) {
                    doDeviceToActivity(queryDeviceByMac(deviceMac));
                } else {
                    ToastUtils.show(this, "获取Mac失败", Toast.LENGTH_SHORT);
                }
            }
        }
    }

    private boolean checkFamilyWifi(String ssid) {
        boolean isWrong = false;
        // Both SSIDs are compared through WifiHelper.equalsString, not with String.equals.
        if (BaseBindActivity.checkHaierAP(ssid) || !WifiHelper.equalsString(this.ssid, ssid)) {
            ToastUtils.show(mContext.getApplicationContext(), "请切回家庭WIFI网络" + this.ssid, Toast.LENGTH_SHORT);
            isWrong = true;
        }
        return isWrong;
    }

    @SuppressLint("NewApi")
    private void dealSettingBack() {
        if (isDoConnect) {
            // Resets the flag and puts the progress UI back to step 0 with a fresh 60-second timer
            // before config restarts.
            isDoConnect = false;
            progressBar.setProgress(WIFI_SCAN_START);
            startProgressAnimation(0);
            startTimer(60);
            //从设置的界面，切回了
            WifiInfo wifiInfo = wifiHelper.getWifiAdmin(mActivity).getCurrentWifiInfo();
            boolean activeWifi = BaseBindActivity.checkHaierAP(wifiInfo.getSSID());
            // Only while connected to the device access point is soft-AP config started. softAp
            // models use configDeviceBySoftAP and the others use the WithError variant. Otherwise
            // code 400 is posted after 200 ms, and its String payload ends the flow in
            // toFailActivity.
            if (activeWifi) {
                if (TextUtils.isEmpty(uWIFI)) {
                    uWIFI = wifiInfo.getSSID();
                }
                if (fridgeModelData.softAp()) {
                    USDKDeviceHelper.getInstance().configDeviceBySoftAP(ssid, strpassword, handler, WIFI_PROGRESS_SECOND);
                } else {
                    USDKDeviceHelper.getInstance().configDeviceBySoftAPWithError(ssid, strpassword, handler, WIFI_PROGRESS_SECOND);
                }

            } else {
                Message msg = handler.obtainMessage(400, "找不到U-开头WIFI");
                handler.sendMessageDelayed(msg, 200);
            }
            // Seven values are sent: home SSID, page label, frequency, full WifiInfo text, the
            // result, elapsed milliseconds and an empty string.
            String paramValue[] = new String[]{ssid, "输切换U—WIFI提示页", wifiInfo.getFrequency() + "", wifiInfo.toString(), activeWifi ? "成功" : "失败", String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis), ""};
            MobEventHelper.onEvent(this, MobEventStringUtils.CONNECTION_NETWORK, paramValue);
            MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGPAGEBROWSE, new String[]{"切换U—Wi-Fi提示页", mContext.getClass().getSimpleName(), DeviceControlUtils.mDeviceMap.get(mainType), fridgeModelData.getDeviceModel(), String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)});
        }
    }


    @Override
    public synchronized void receiveMessage(Message msg) {
        super.receiveMessage(msg);
        switch (msg.what) {
            case 0:
                showDialogChangeWIFI(DialogFactory.Type.CONNECT_WIFI_FAMILY_FAIL);
                break;
            case WIFI_PROGRESS_START:
                // Marks step 0 as done and starts the spinner on step 1.
                progressBar.setProgress(WIFI_SCAN_START);
                clearProgressAnimation(0);
                startProgressAnimation(1);
                break;
            case WIFI_PROGRESS_SECOND:
                wifiProgressSecond();
                break;
            case 200:
                LogUtil.e(TAG, "smartLink配置成功");
                // Code 200 must carry a uSDKDevice; it goes straight to the success path.
                toSuccessActivity((uSDKDevice) msg.obj);
                break;
            case 201:
                LogUtil.e(TAG, "softap配置成功");
                // Code 201 must carry a uSDKDeviceConfigInfo. Its MAC is saved for polling, and
                // the switch-back dialog is shown whether or not the automatic reconnect was
                // started.
                softConfigInfo = (uSDKDeviceConfigInfo) msg.obj;
                deviceMac = softConfigInfo.getDeviceMac();
                if (autoChangeWifi) {
                    Toast.makeText(mContext, getResources().getString(R.string.cut_back_selected_wifi), Toast.LENGTH_LONG).show();
                    wifiHelper.getWifiAdmin(mActivity).startWificonnect(mContext, ssid, strpassword, handler);
                }

                showDialogChangeWIFI(DialogFactory.Type.CONNECT_WIFI_FAMILY_FAIL);
                break;
            case QUERY_DEVICE_LIST:
                // The counter rises before each query, so the first poll sees 1 and a poll that
                // sees 11 is the one that fails.
                currentQuerySortapDeviceNum++;
                Log.e(TAG, "handleMessage: QUERY_DEVICE_LIST = " + currentQuerySortapDeviceNum);
                // The fallback reads softConfigInfo, so this relies on code 201 having been
                // handled earlier.
                uSDKDevice device = deviceMac != null ? queryDeviceByMac(deviceMac) : queryDeviceByMac(softConfigInfo.getDeviceMac());

                doDeviceToActivity(device);
                break;
            case WIFI_SCAN_START:
                Toast.makeText(mContext, "成功", Toast.LENGTH_SHORT).show();
                // Waits 2 s before the first MAC poll.
                handler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 2000);
                break;
            case 400:
                Log.e(TAG, "receiveMessage: USK_FAIL");
                // A 400 message whose payload is not a String is ignored, and the flow continues.
                if (msg.obj instanceof String) {
                    toFailActivity((String) msg.obj);
                }
                break;
            case GET_HAIER_WIFI:
                List<ScanResult> haierAPList = wifiHelper.getHaierWifiList(mContext);
                // Once a device access point shows up in the scan, smart-link is stopped, and the
                // soft-AP check runs from the stop callback. Otherwise the scan is repeated every
                // 2 s until scanWifiNum reaches MAX_SCAN_WIFI_NUM.
                if (haierAPList != null && haierAPList.size() > 0) {
                    tv_timer.setVisibility(View.INVISIBLE);
                    // Copied into a final local so that the callback handler can use it.
                    final String ssid = haierAPList.get(0).SSID;
                    Handler timerHandler = new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            prepareConfigDeviceSoftAP(ssid);
                        }
                    };
                    USDKDeviceHelper.getInstance().stopSmartLinkConfig(timerHandler);
                } else {
                    if (scanWifiNum >= MAX_SCAN_WIFI_NUM) {
                        toFailActivity("连接超时,未搜索到设备");
                    } else {
                        scanWifiNum++;
                        handler.sendEmptyMessageDelayed(GET_HAIER_WIFI, 2000);
                    }
                }
                break;
            case TIME_COUNT_DOWN:
                // Example: after startTimer(60) the first tick shows "59s", and the sixtieth tick
                // reaches 0 and hides the timer. Reaching zero only stops the display and does not
                // fail the binding.
                MAX_TIME_COUNT_DOWN--;
                if (MAX_TIME_COUNT_DOWN <= 0) {
                    tv_timer.setVisibility(View.INVISIBLE);
                    handler.removeMessages(TIME_COUNT_DOWN);
                } else {
                    tv_timer.setVisibility(View.VISIBLE);
                    tv_timer.setText(MAX_TIME_COUNT_DOWN + "s");
                    handler.sendEmptyMessageDelayed(TIME_COUNT_DOWN, TIME_COUNT_DELAY_MILLIS);
                }
                break;
            case 401:
                tv_timer.setVisibility(View.INVISIBLE);
                startConfigDeviceSoftAp();
                break;
            case 402:
                // Only three exact error texts are handled. A wrong router password opens a
                // password dialog; "SSID not found" or "signal too weak" opens a retry dialog. Any
                // other text does nothing.
                if (msg.obj instanceof String) {
                    String errorResult = (String) msg.obj;
                    if ("与目标路由器的认证密码错误".equals(errorResult)) {
                        Dialog dialog = DialogFactory.getFullScreenPasswordDialog(mActivity, strpassword, ssid, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                startTimer(60);
                                // The password typed in the dialog comes back as the clicked
                                // view's tag.
                                String pwd = (String) view.getTag();
                                // The new password is cached and kept in strpassword for
                                // this and later retries.
                                strpassword = pwd;
                                AppInfoCache.setSSIDPWD(mContext, ssid, pwd);
                                USDKDeviceHelper.getInstance().configDeviceBySoftAP(ssid, pwd, handler, WIFI_PROGRESS_SECOND);
                            }
                        });
                        dialog.show();
                    } else if ("模块没有搜索到指定的路由器SSID".equals(errorResult) || ("目标路由器的信号太弱".equals(errorResult))) {
                        Dialog dialog = DialogFactory.getFullScreenSinalDialog(mActivity, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                USDKDeviceHelper.getInstance().configDeviceBySoftAP(ssid, strpassword, handler, WIFI_PROGRESS_SECOND);

                            }
                        });
                        dialog.show();
                    }
                }
                break;
        }
    }

    /**
     * Marks steps 0 and 1 as done, animates step 2, and swaps the first layout for the second one.
     */
    private void wifiProgressSecond() {
        progressBar.setProgress(2);
        clearProgressAnimation(0);
        clearProgressAnimation(1);
        startProgressAnimation(2);
        layouts.get(0).setVisibility(View.GONE);
        layouts.get(1).setVisibility(View.VISIBLE);
    }

    /**
     * Codes 0, WIFI_SCAN_START (1) and 402 are not in this list, so messages with those codes can
     * still arrive after this call.
     */
    private void clearMsg() {
        if (handler != null) {
            handler.removeMessages(WIFI_PROGRESS_START);
            handler.removeMessages(WIFI_PROGRESS_SECOND);
            handler.removeMessages(200);
            handler.removeMessages(201);
            handler.removeMessages(400);
            handler.removeMessages(401);
            handler.removeMessages(CHANGE_LAST_WIFI_START);
            handler.removeMessages(GET_HAIER_WIFI);
            handler.removeMessages(QUERY_DEVICE_LIST);
            handler.removeMessages(TIME_COUNT_DOWN);
        }
    }

    @Override
    public void onBackPressed() {
        showHeadDialog();
        if (confirmOneDialog != null && confirmOneDialog.isShowing()) {
            dismissDialog();
        }
    }

    /**
     * Confirming cancel stops further steps, sets isCanalBinding, and asks the helper to stop
     * smart-link. The activity finishes only when the helper calls the given handler back, after
     * the cancel events are logged.
     */
    private void showHeadDialog() {

        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.connecti_excepti_dialog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
                clearMsg();
                isCanalBinding = true;
                USDKDeviceHelper.getInstance().stopSmartLinkConfig(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);

                        MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGRESLUT, new String[]{
                                MobEventStringUtils.BINDINGRESLUT_WIFI[1],
                                fridgeModelData.getDeviceModel(),
                                DeviceUtil.getBindWay(fridgeModelData.getBindingType()),
                                "配置过程中，被取消配置了",
                                String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis),
                        });
                        MobEventHelper.onEvent(mContext, "1006000043");
                        ClickEffectiveUtils.onBindEvent(mContext, "1006000043", "", String.valueOf(System.currentTimeMillis()), "");
                        finish();
                    }
                });
            }
        });

        view.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });

        dialog.setView(view, 0, 0, 0, 0);
        dialog.show();
    }

    private void prepareConfigDeviceSoftAP(String haierApSsid) {
        // The argument is not read; the decision rests on the network the phone is on now.
        WifiInfo currentWifiInfo = wifiHelper.getWifiAdmin(mActivity).getCurrentWifiInfo();
        boolean isHaierWifi = BaseBindActivity.checkHaierAP(currentWifiInfo.getSSID());
        // If the phone is not on the device access point, smart-link is stopped and
        // BindChangeNetActivity is opened so the user can switch. The countdown and the scan
        // retries are cancelled so they do not run behind the new screen.
        if (!isHaierWifi) {
            USDKDeviceHelper.getInstance().stopSmartLinkConfig();
            Intent intent = new Intent(mActivity, BindChangeNetActivity.class);
            startActivity(intent);
            handler.removeMessages(TIME_COUNT_DOWN);
            handler.removeMessages(GET_HAIER_WIFI);
        } else {
            dismissDialog();
            handler.removeMessages(GET_HAIER_WIFI);

        }
    }

    /**
     * On a null device, another poll is queued after 3 s while the counter is at most 10. Traced
     * from code 201, that gives up to 11 queries, and the one that sees 11 ends in toFailActivity.
     */
    private void doDeviceToActivity(uSDKDevice device) {
        if (device != null) {
            LogUtil.e(TAG, "跳转成功页面");
            ClickEffectiveUtils.onEvent(mContext, "1006000053");
            MobEventHelper.onEvent(mContext, "Fridge_Control_203");
            toSuccessActivity(device);
        } else {
            if (currentQuerySortapDeviceNum <= QUERY_SOFTAP_DEVICE_COUNT) {
                handler.sendEmptyMessageDelayed(QUERY_DEVICE_LIST, 3000);
            } else {
                ClickEffectiveUtils.onEvent(mContext, "1006000063");
                MobEventHelper.onEvent(mContext, "1006000063");
                toFailActivity("通过Mac获取uSDKDevice为null");
            }
        }
    }


    private uSDKDevice queryDeviceByMac(String mac) {
        uSDKDevice device = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        return (device != null ? device : null);
    }

    /**
     * 显示切回家庭WIFI对话框
     */
    private void showDialogChangeWIFI(DialogFactory.Type type) {
        // Guard against stacking a second switch-back dialog while one is still showing.
        if (fullScreenDialog == null || !fullScreenDialog.isShowing()) {
            fullScreenDialog = DialogFactory.getFullScreenDialog(mActivity, "连接家庭WIFI", ssid, uWIFI, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isDoBinding = true;
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                    // The countdown is stopped while the user is in settings; dealFamilyWifiBack
                    // restarts it at 60 on return.
                    handler.removeMessages(TIME_COUNT_DOWN);
                }
            }, type);
            fullScreenDialog.show();
        }
    }

    /**
     * 清除动画
     */
    private void clearProgressAnimation(int start) {
        // Marks the step at this index as done: it is made visible, its spinner is replaced by the
        // finished icon, and its label is recoloured.
        pbSteps.get(start).setVisibility(View.VISIBLE);
        pbSteps.get(start).clearAnimation();
        pbSteps.get(start).setImageResource(R.drawable.ic_second_step_loaded);
        pbSteps.get(start).clearAnimation();
        tvSteps.get(start).setTextColor(ContextCompat.getColor(mContext, R.color.color_num_17));

    }

    /**
     * 动画加载
     */
    private void startProgressAnimation(int progress) {
        // Shows every step up to the given index and hides those after it, then highlights and
        // animates the current one. For example, progress 1 shows steps 0 and 1 and hides step 2.
        // The index must be 0 to 2, the size of tvSteps and pbSteps.
        for (int i = 0; i < tvSteps.size(); i++) {
            if (i <= progress) {
                tvSteps.get(i).setVisibility(View.VISIBLE);
                pbSteps.get(i).setVisibility(View.VISIBLE);
            } else {
                tvSteps.get(i).setVisibility(View.INVISIBLE);
                pbSteps.get(i).setVisibility(View.INVISIBLE);
            }
        }

        tvSteps.get(progress).setTextColor(ContextCompat.getColor(mContext, R.color.color_orange));
        pbSteps.get(progress).clearAnimation();
        pbSteps.get(progress).setImageResource(R.drawable.ic_second_step_loading);
        Animation addProgressbarAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_load_binding);
        pbSteps.get(progress).startAnimation(addProgressbarAnimation);
    }

    /**
     * 初始化进度条
     */
    private void initProgressBar() {
        // Step labels and device images are filled in for mainType and the model before the
        // progress state is set.
        DeviceHelper.initLayoutWithType(this, tvSteps, ivSteps, mainType, fridgeModelData);
        layouts.get(0).setVisibility(View.VISIBLE);
        layouts.get(1).setVisibility(View.GONE);
        progressBar.setProgress(WIFI_SCAN_START);
        startProgressAnimation(0);

        pbSteps.get(1).setVisibility(View.INVISIBLE);
        pbSteps.get(1).clearAnimation();
        pbSteps.get(2).setVisibility(View.INVISIBLE);
        pbSteps.get(2).clearAnimation();
    }

    /**
     * 连接成功
     */
    private synchronized void toSuccessActivity(uSDKDevice usdkDev) {
        // Sends analytics only and passes the device to bindingHelper.bindHandleWifiDevice; this
        // method does not finish the activity itself.
        MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGPAGEBROWSE, new String[]{"切换U—Wi-Fi提示页", mContext.getClass().getSimpleName(), DeviceControlUtils.mDeviceMap.get(mainType), fridgeModelData.getDeviceModel(), String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)});
        JSONObject properties = new JSONObject();
        try {
            properties.put("deviceClass", "" + DeviceControlUtils.mDeviceMap.get(mainType));
            properties.put("deviceModel", "" + fridgeModelData.getDeviceModel());
        } catch (JSONException e) {

        }
        GrowingIO.getInstance().track("bindSuccess", properties);

        Log.e(TAG, "toSuccessActivity: " + usdkDev.toString());
        MobEventHelper.onEvent(this, MobEventStringUtils.BINDINGRESLUT, new String[]{
                MobEventStringUtils.BINDINGRESLUT_WIFI[0],
                fridgeModelData.getDeviceModel(),
                DeviceUtil.getBindWay(fridgeModelData.getBindingType()),
                MobEventStringUtils.BINDINGRESLUT_WIFI[0],
                String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)
        });
        bindingHelper.bindHandleWifiDevice(usdkDev, mainType, fridgeModelData.getDeviceModel());
    }

    /*
     * 连接失败
     */
    private synchronized void toFailActivity(String failResult) {
        // Always finishes the activity, even after a user cancel. It opens BindingFailActivity
        // with the failure text only if the user did not cancel.
        JSONObject properties;
        properties = new JSONObject();
        try {
            properties.put("deviceClass", "" + DeviceControlUtils.mDeviceMap.get(mainType));
            properties.put("deviceModel", "" + fridgeModelData.getDeviceModel());
            properties.put("failReason", "" + failResult);
        } catch (JSONException e) {
        }
        GrowingIO.getInstance().track("bindFail", properties);

        MobEventHelper.onEvent(mContext, "Fridge_Control_204");
        ClickEffectiveUtils.onEvent(mContext, "1006000063");
        dismissDialog();
        MobEventHelper.onEvent(this, MobEventStringUtils.BINDINGRESLUT, new String[]{
                MobEventStringUtils.BINDINGRESLUT_WIFI[1],
                fridgeModelData.getDeviceModel(),
                DeviceUtil.getBindWay(fridgeModelData.getBindingType()),
                failResult,
                String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)
        });
        if (!isCanalBinding) {
            startIntent(BindingFailActivity.class, failResult);
        }

        finish();
    }

    /**
     * The second argument is added as an extra only when it is non-empty; toFailActivity passes
     * its failure text here. The current password is written into the first cached WifiDomain
     * before that object is passed on.
     */
    private void startIntent(Class<?> cls, String deviceMac) {
        BaseTitleActivity builder = startBuilder(cls);
        if (wifiDomains != null && wifiDomains.size() > 0) {
            WifiDomain domain = wifiDomains.get(0);
            domain.passwd = strpassword;
            builder.buildExtra(domain);
        }
        if (!TextUtils.isEmpty(deviceMac)) {
            builder.buildExtra(deviceMac);
        }
        builder.build();
    }

    private void dismissDialog() {
        if (confirmOneDialog != null && confirmOneDialog.isShowing()) {
            confirmOneDialog.dismiss();
        }
        if (fullScreenDialog != null && fullScreenDialog.isShowing()) {
            fullScreenDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending messages are cleared and dialogs closed before super.onDestroy, so queued ticks
        // or polls do not touch the closing screen.
        clearMsg();
        dismissDialog();
        MobEventHelper.onEvent(mContext, MobEventStringUtils.BINDINGPAGEBROWSE, new String[]{"配置页", mContext.getClass().getSimpleName(), DeviceControlUtils.mDeviceMap.get(mainType), fridgeModelData.getDeviceModel(), String.valueOf(System.currentTimeMillis() - mCurrentTimeMillis)});
        super.onDestroy();
    }
}
