/*
 * Shows the phone's current Wi-Fi network with a signal icon and any saved password, and on Next
 * saves the password and starts NewBindingSecondSetpActivity with the SSID, password and known
 * fridge MACs. It also holds a message-driven soft-AP and smart configuration flow run through
 * mHandler. In that flow, background jobs on two SingleExecutors and AsyncTasks scan, switch
 * networks or configure the device, then post a message code back to mHandler, which picks the
 * next step. Fridge MACs seen before configuration are kept in mOldFridgeList and newly appearing
 * online ones in mNewFridgeList. TimeCount and the binding message codes end the flow on a success
 * or failure screen.
 */
package com.welrerio.haier.refrigerator.ui.activity.binding;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.domain.binding.BindingConnectionShiBai;
import com.welrerio.haier.refrigerator.sdk.task.DeviceCallBack;
import com.welrerio.haier.refrigerator.sdk.task.DeviceControlTask;
import com.welrerio.haier.refrigerator.sdk.task.SingleExecutor;
import com.welrerio.haier.refrigerator.wifi.WifiAdmin;
import com.welrerio.haier.refrigerator.wifi.WifiUtil;
import com.galdarix.fridge.ui.dialog.DialogHelper;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends BaseBindActivity, which supplies mWifiAdmin, mNetworksKept and the onNetWorkChange hook
 * overridden below.
 */
public class BindingSecondSetpActivity2 extends BaseBindActivity {
    private TextView tv_wifi_name;
    /**
     * Reset to zero when smart configuration returns RET_USDK_OK.
     */
    protected int failTimes;
    /**
     * Outcome codes sent by TimeCount.onFinish; mHandler turns them into the failure or success
     * screen.
     */
    private static final int MSG_BINDING_ERROR = 10000;
    private static final int MSG_BINDING_SUCCESS = 10001;
    protected static final String TAG = BindingSecondSetpActivity2.class.getSimpleName();
    private EditText et_password;
    private Button btn_next;
    private Context context;
    private AlertDialog dialogHandlerState;
    private ImageView iv_wifi_signal;
    private WifiManager wifiManager;
    private TextView tv_pass;
    private TextView tv_count;
    private DeviceControlTask mDeviceControlTask;

    /**
     * SSID of the current network, set by updateWifi and used as the home network sent to the
     * device; ChangeAPTask has its own field of the same name that shadows this one.
     */
    private String ssid;
    private String strpassword;
    /**
     * mRefreshAPRunner runs the Wi-Fi scan jobs and mWorker runs the delayed 15-second connection
     * checks; stopThread disposes both.
     */
    private SingleExecutor mRefreshAPRunner;
    private SingleExecutor mWorker;

    /**
     * Configuration of the network the phone was on before joining the device AP; ChangeAPTask
     * sets it only while it is null, and changeLastAp reconnects to it.
     */
    private WifiConfiguration mCurrentWifiConfiguration;

    /**
     * MACs of fridges already known, taken from the "fridgeList" extra; never null after initData,
     * rebuilt by updateDevice and pruned by filterDevice.
     */
    private ArrayList<String> mOldFridgeList;

    private TimeCount timerCountDown;

    /**
     * 120 * 1000 ms is two minutes; together with the 1000 ms step these are millisecond values.
     */
    private final int CODE_TIME = 120 * 1000;
    private final int CODE_DELAY = 1000;

    private CheckBox iv_show;

    private uSDKDeviceManager mDeviceManager;

    private Dialog mProgressDialog;

    /**
     * MACs of online fridges absent from mOldFridgeList, without duplicates; sent to
     * NewBindingThirdSetpActivity on success.
     */
    private ArrayList<String> mNewFridgeList = new ArrayList<String>();

    /**
     * Created on the main thread, so every step it dispatches, including the toasts, runs there
     * even when a background job posted the message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                //扫描WiFi成功
                case WIFI_SCAN_SUCCESS:
                    // The first scan result is taken as the access point to join; an empty or null
                    // list schedules a new scan after 2000 ms, so scanning repeats until something
                    // is found.
                    ArrayList<ScanResult> results = (ArrayList<ScanResult>) msg.obj;
                    if (results != null && results.size() > 0) {
                        new ChangeAPTask().execute(results.get(0));
                    } else {
                        mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
                    }
                    break;
                //切换WiFi失败
                case CHANGE_SOFT_AP_WIFI_FAIL:
                    Toast.makeText(context, context.getResources().getString(R.string.Soft_AP_switch_failure), Toast.LENGTH_SHORT).show();
                    // After a failed switch to the device AP, the flow starts over with a scan 2
                    // seconds later.
                    mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 2000);
                    break;
                //重新扫描WiFi
                case WIFI_SCAN_START:
                    // A delay of 0 runs the scan at once on the executor thread, keeping it off
                    // the main thread; the result comes back as WIFI_SCAN_SUCCESS.
                    mRefreshAPRunner.schedule(new Runnable() {
                        @Override
                        public void run() {
                            Log.d(TAG, "ScanWifiRunner is running");
                            if (!isWiFiActive(context)) {
                                Log.d(TAG, "isWiFiActive--------false");
                                // An empty list here makes the WIFI_SCAN_SUCCESS branch schedule
                                // another scan, so a disabled Wi-Fi is polled every 2 seconds.
                                mHandler.obtainMessage(WIFI_SCAN_SUCCESS, new ArrayList<ScanResult>()).sendToTarget();
                                return;
                            }
                            ArrayList<ScanResult> result = splitConfigList(getWifiList());
                            Log.d(TAG, "softAp haier wifi scan results=" + result.size());
                            mHandler.obtainMessage(WIFI_SCAN_SUCCESS, result).sendToTarget();
                        }
                    }, 0, TimeUnit.SECONDS);
                    break;
                //切换WiFi成功
                case CHANGE_SOFT_AP_WIFI_SUCCESS:
                    // The phone is now on the device's access point, so the home network's ssid
                    // and strpassword are pushed to the device.
                    softApConfigDevice(ssid, strpassword);
                    break;
                //配置信息成功更换回原WiFi
                case CONFIG_SOFT_AP_WIFI_SUCCESS:
                    Toast.makeText(context, context.getResources().getString(R.string.Soft_AP_was_configured_successfully), Toast.LENGTH_SHORT).show();
                    mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_START);
                    break;
                //改变WiFi
                case CHANGE_LAST_WIFI_START:
                    Toast.makeText(context, context.getResources().getString(R.string.cut_back_selected_wifi), Toast.LENGTH_LONG).show();
                    changeLastAp();
                    break;
                //切换WiFi失败
                case CHANGE_LAST_WIFI_FAIL:
                    // Counts failed attempts to return to the saved network: the first and second
                    // failures retry after 5 seconds, and the third reaches 3 and ends on the
                    // failure screen.
                    maxChangeTimes++;
                    if (maxChangeTimes < 3) {
                        Toast.makeText(context, context.getResources().getString(R.string.WiFi_network_switch_failure_5_seconds_and_try_again), Toast.LENGTH_LONG).show();
                        mHandler.sendEmptyMessageDelayed(CHANGE_LAST_WIFI_START, 5000);
                    } else {
                        toFailActivity();
                    }
                    break;
                //切换WiFi成功
                case CHANGE_LAST_WIFI_SUCCESS:
                    Toast.makeText(context, context.getResources().getString(R.string.WiFi_network_switch_to_success), Toast.LENGTH_SHORT).show();
                    break;
                case CHANGE_WIFI_SUCCESS:
                    // Takes a snapshot of the online fridges into mOldFridgeList before smart
                    // configuration starts, so later list changes can reveal fridges that are new.
                    DialogHelper.cancelRoundDialog();
                    ArrayList<uSDKDevice> listD = mDeviceManager.getDeviceList();
                    updateDevice(listD);
                    smartConfigDevice(ssid, strpassword);
                // device list changed notification
                case 101:
                    LogUtil.d(TAG, "----DEVICE_LIST_CHANGED_NOTIFY----");
                    ArrayList<uSDKDevice> devices = (ArrayList<uSDKDevice>) msg.obj;
                    LogUtil.d(TAG, "msg======" + msg.obj);
                    filterDevice(devices);
                    LogUtil.d(TAG, "mNewFridgeList.size()=====" + mNewFridgeList.size());
                    break;
                case MSG_BINDING_SUCCESS:
                    toSuccessActivity();
                    break;
                case MSG_BINDING_ERROR:
                    toFailActivity();
                    break;
            }
        }
    };

    /**
     * Attempt counter for returning to the saved network; compared against 3 in the
     * CHANGE_LAST_WIFI_FAIL branch.
     */
    private int maxChangeTimes = 0;

    /**
     * Message codes for the Wi-Fi flow; one handler dispatches on all of them, so they must stay
     * distinct from each other and from 101, 10000 and 10001.
     */
    private final int WIFI_SCAN_START = 8;
    private final int WIFI_SCAN_SUCCESS = 0;
    private final int CHANGE_WIFI_FAIL = 3;
    private final int CHANGE_WIFI_SUCCESS = 4;
    private final int CHANGE_SOFT_AP_WIFI_FAIL = 5;
    private final int CHANGE_SOFT_AP_WIFI_SUCCESS = 6;
    private final int CONFIG_SOFT_AP_WIFI_SUCCESS = 7;
    private final int CHANGE_LAST_WIFI_START = 9;
    private final int CHANGE_LAST_WIFI_FAIL = 10;
    private final int CHANGE_LAST_WIFI_SUCCESS = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect_network);
        // updateWifi runs last because it needs wifiManager from initData and the views found in
        // initUI.
        initTitle();
        initData();
        initUI();
        updateWifi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the name, icon and password on return, for example after the user changed
        // network in the system Wi-Fi settings.
        updateWifi();
    }

    private void initTitle() {
        ((TextView) this.findViewById(R.id.tv_title_info)).setText(R.string.connect_network);
        // Back returns to BindingFirstSetpActivity2 and finishes this screen instead of relying on
        // the back stack.
        View btn_left = this.findViewById(R.id.btn_left);
        btn_left.setVisibility(View.VISIBLE);
        btn_left.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent in = new Intent(getApplicationContext(), BindingFirstSetpActivity2.class);
                startActivity(in);
                finish();
            }
        });

    }

    private void initData() {
        context = this;
        wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        Intent intent = getIntent();
        if (intent != null) {
            // Unchecked cast of the MAC list passed by the previous step; when the extra is absent
            // the list is null and is replaced by an empty one below.
            mOldFridgeList = (ArrayList<String>) intent.getSerializableExtra("fridgeList");
        }
        if (mOldFridgeList == null) {
            mOldFridgeList = new ArrayList<String>();
        }
        // The null checks keep existing executors and the manager if initData runs again.
        if (mRefreshAPRunner == null) {
            mRefreshAPRunner = new SingleExecutor();
        }
        if (mWorker == null) {
            mWorker = new SingleExecutor();
        }
        if (mDeviceManager == null) {
            mDeviceManager = uSDKDeviceManager.getSingleInstance();
        }
    }

    private void initUI() {
        tv_wifi_name = (TextView) findViewById(R.id.tv_wifi_name);
        iv_wifi_signal = (ImageView) findViewById(R.id.iv_wifi_signal);
        iv_show = (CheckBox) findViewById(R.id.iv_show);
        et_password = (EditText) findViewById(R.id.et_password);
        iv_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text; unchecked masks it again.
                if (isChecked) {
                    et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
            }
        });
        tv_pass = (TextView) findViewById(R.id.tv_pass);
        tv_pass.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent localIntent = new Intent();
                // Tries the settings app's Wi-Fi picker by explicit component; where the device
                // has no such activity, the generic ACTION_WIFI_SETTINGS screen opens instead.
                localIntent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.wifi.WifiPickerActivity"));
                try {
                    startActivity(localIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            }
        });
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                btnConfirm();
            }
        });
    }

    /**
     * 提交
     */
    void btnConfirm() {
        // An empty field is rejected with a toast whatever the network's security, so nothing is
        // stored or started.
        strpassword = et_password.getText().toString();
        if (TextUtils.isEmpty(strpassword)) {
            Toast.makeText(context, R.string.passwd_not_null, Toast.LENGTH_SHORT).show();
        } else {
            // Saved under the SSID so that updateWifi can fill the field in the next time this
            // network is current.
            AppInfoCache.setSSIDPWD(context, ssid, strpassword);
            try {
                Intent in = new Intent(context, NewBindingSecondSetpActivity.class);
                in.putExtra("ssid", ssid);
                in.putExtra("pwd", strpassword);
                in.putExtra("fridgeList", mOldFridgeList);
                startActivity(in);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismissDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    // 当前WiFi信号强度监听
    private void updateWifi() {
        // Dismisses the earlier "open Wi-Fi" dialog so repeated calls from onResume and network
        // changes do not stack dialogs.
        if (dialogHandlerState != null) {
            dialogHandlerState.dismiss();
            dialogHandlerState = null;
        }
        WifiInfo info = wifiManager.getConnectionInfo();
        ssid = info.getSSID();
        // Default level 4 is used when no scan result matches the SSID; it falls to the default
        // branch and shows the lowest icon, unlocked because isNeedPWD stays false.
        int wifiSignal = 4;
        boolean isNeedPWD = false;
        if (wifiManager.isWifiEnabled()) {
            List<ScanResult> mWifiList = wifiManager.getScanResults();
            // compare both SSIDs in quoted form, since connection info and scan results may quote them differently
            for (ScanResult scanResult : mWifiList) {
                String wifiSSID = scanResult.SSID;
                if (TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                        WifiAdmin.convertToQuotedString(wifiSSID))) {
                    ssid = wifiSSID;
                    isNeedPWD = !(mWifiAdmin.isOpenNetwork(scanResult));
                    // calculateSignalLevel with 4 levels gives 0 to 3; for example a strong signal
                    // giving 3 selects the _04 icon, or its lock variant for a secured network.
                    wifiSignal = WifiManager.calculateSignalLevel(scanResult.level, 4);
                    break;
                }
            }
            int defaultStrengthDrawable;
            switch (wifiSignal) {
                case 0:
                    defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_01
                            : R.drawable.binding_ic_wifi_strength_01;
                    break;
                case 1:
                    defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_02
                            : R.drawable.binding_ic_wifi_strength_02;
                    break;
                case 2:
                    defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_03
                            : R.drawable.binding_ic_wifi_strength_03;
                    break;
                case 3:
                    defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_04
                            : R.drawable.binding_ic_wifi_strength_04;
                    break;
                default:
                    defaultStrengthDrawable = isNeedPWD ? R.drawable.binding_ic_wifi_strength_lock_01
                            : R.drawable.binding_ic_wifi_strength_01;
                    break;

            }
            tv_wifi_name.setText(ssid);
            // Fills in the password saved for this SSID, or clears the field so a password for
            // another network does not remain.
            String pwd = AppInfoCache.getSSIDPWD(context, ssid);
            if (!TextUtils.isEmpty(pwd)) {
                et_password.setText(pwd);
            } else {
                et_password.setText("");
            }
            iv_wifi_signal.setBackgroundResource(defaultStrengthDrawable);
        }
        else {
            // With Wi-Fi disabled, the name, icon and password are left as they were and a dialog
            // offers the Wi-Fi settings.
            showDialog();
        }
    }

    private void showDialog() {
        // Kept in dialogHandlerState so updateWifi can dismiss it later.
        dialogHandlerState = new AlertDialog.Builder(this).create();
        View view = LayoutInflater.from(context).inflate(R.layout.wifi_open_dailog, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent localIntent = new Intent();
                localIntent.setComponent(new ComponentName("com.android.settings",
                        "com.android.settings.wifi.WifiPickerActivity"));
                try {
                    startActivity(localIntent);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
                dialogHandlerState.dismiss();
            }
        });
        dialogHandlerState.setView(view, 0, 0, 0, 0);
        dialogHandlerState.show();
    }



    /**
     * Rebuilds mOldFridgeList from online fridges and also trims the caller's list in place.
     * Example: online fridge A, offline fridge B and a non-fridge C leave both the old list and
     * the passed list holding only A.
     */
    protected void updateDevice(ArrayList<uSDKDevice> list) {
        mOldFridgeList.clear();
        for (Iterator<uSDKDevice> iterator = list.iterator(); iterator.hasNext(); ) {
            uSDKDevice device = iterator.next();
            uSDKDeviceStatusConst status = device.getStatus();
            uSDKDeviceTypeConst type = device.getType();
            if (uSDKDeviceTypeConst.FRIDGE == type) {
                // not offline
                if (status != uSDKDeviceStatusConst.STATUS_OFFLINE
                        && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
                    mOldFridgeList.add(device.getDeviceMac());
                } else {
                    iterator.remove();
                }
            } else {
                iterator.remove();
            }
        }
    }


    /**
     * Drops pending Wi-Fi flow messages, including the delayed retries, so none fires after the
     * screen has moved on.
     */
    private void clearHandleMsg() {
        mHandler.removeMessages(CHANGE_WIFI_SUCCESS);
        mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_FAIL);
        mHandler.removeMessages(CHANGE_SOFT_AP_WIFI_SUCCESS);
        mHandler.removeMessages(CONFIG_SOFT_AP_WIFI_SUCCESS);
        mHandler.removeMessages(WIFI_SCAN_SUCCESS);
        mHandler.removeMessages(WIFI_SCAN_START);
        mHandler.removeMessages(CHANGE_LAST_WIFI_START);
        mHandler.removeMessages(CHANGE_LAST_WIFI_FAIL);
        mHandler.removeMessages(CHANGE_LAST_WIFI_SUCCESS);
    }

    /**
     * Clears pending messages, closes the progress dialog, stops the executors and unsubscribes
     * from list changes before opening the third step with mNewFridgeList.
     */
    private void toSuccessActivity() {
        clearHandleMsg();
        dismissDialog();
        stopThread();
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
        Intent in = new Intent(context, NewBindingThirdSetpActivity.class);
        in.putExtra("fridgeList", mNewFridgeList);
        startActivity(in);
        finish();
    }

    /**
     * Same teardown as toSuccessActivity, then opens the failure screen without extras.
     */
    private void toFailActivity() {
        clearHandleMsg();
        dismissDialog();
        stopThread();
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
        Intent intent = new Intent();
        intent.setClass(context, BindingConnectionShiBai.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts a new DeviceControlTask only when none exists or the last one has finished, so two
     * configuration tasks never run at once from here. On RET_USDK_OK it subscribes mHandler to
     * fridge list changes; the task is run with the argument 260.
     */
    private void smartConfigDevice(String ssid, final String pwd) {
        final String username = ssid;
        final String password = pwd;
        final boolean isWait = false;
        if (mDeviceControlTask == null || mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
            DeviceCallBack callback = new DeviceCallBack() {
                @Override
                public void onTaskFinish(uSDKErrorConst result, uSDKDeviceConfigInfo currentInfo) {
                    LogUtil.e(TAG, "--smartConfigDevice--" + result.name());
                    if (result.equals(uSDKErrorConst.RET_USDK_OK)) {
                        uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(mHandler, uSDKDeviceTypeConst.FRIDGE);
                        Toast.makeText(context, R.string.binding_wiat_settings, Toast.LENGTH_SHORT).show();
                        failTimes = 0;
                    }
                    // Runs whatever the result, so another scan follows 10 seconds after each
                    // smart configuration attempt.
                    mHandler.sendEmptyMessageDelayed(WIFI_SCAN_START, 10 * 1000);

                }

                @Override
                public void onTaskStart() {
                }
            };
            callback.userName = username;
            callback.password = password;
            callback.isWait = isWait;
            mDeviceControlTask = new DeviceControlTask(context, callback, mHandler);
            mDeviceControlTask.execute(260);
        }

    }

    /**
     * Records new online fridges and removes offline or unavailable ones from both the passed list
     * and mOldFridgeList. Example: old [A, B], list [A online, B offline, C online fridge] gives
     * new [C] and old [A]; if B later comes back online it now counts as new.
     */
    private void filterDevice(ArrayList<uSDKDevice> list) {
        // check fridge is new
        if (list != null) {
            LogUtil.d(TAG, "list.size = " + list.size());
            LogUtil.d(TAG, "mOldFridgeList.size = " + mOldFridgeList.size());
            ArrayList<String> offLineFridgeList = new ArrayList<String>();
            for (Iterator<uSDKDevice> iterator = list.iterator(); iterator.hasNext(); ) {
                uSDKDevice device = iterator.next();
                uSDKDeviceStatusConst status = device.getStatus();
                uSDKDeviceTypeConst type = device.getType();
                String deviceMac = device.getDeviceMac();
                LogUtil.d(TAG, "deviceMac = " + deviceMac);
                // online fridge
                if (uSDKDeviceTypeConst.FRIDGE == type
                        && status != uSDKDeviceStatusConst.STATUS_OFFLINE
                        && status != uSDKDeviceStatusConst.STATUS_UNAVAILABLE) {
                    boolean isNew = true;
                    for (String mac : mOldFridgeList) {
                        LogUtil.d(TAG, "mOldFridgeList Mac = " + mac);
                        if (mac.equals(deviceMac)) {
                            isNew = false;
                            break;
                        }
                    }
                    // The contains check avoids duplicates, since this runs on every list
                    // notification and every TimeCount tick.
                    if (isNew && !mNewFridgeList.contains(deviceMac)) {
                        mNewFridgeList.add(deviceMac);
                    }
                } else {
                    LogUtil.d(TAG, "offLineFridgeList===========" + deviceMac);
                    iterator.remove();
                    offLineFridgeList.add(device.getDeviceMac());
                }
            }
            // Removes from the known list every fridge found offline in this pass.
            for (Iterator<String> iterator = mOldFridgeList.iterator(); iterator.hasNext(); ) {
                String deviceMac = iterator.next();
                for (String mac : offLineFridgeList) {
                    if (TextUtils.equals(mac, deviceMac)) {
                        iterator.remove();
                    }
                }
            }
            LogUtil.d(TAG, "mNewFridgeList SIZE = " + mNewFridgeList.size());
        } else {
            LogUtil.d(TAG, "list==null");
        }
    }

    /**
     * Each executor is disposed only while isAlive reports true.
     */
    private void stopThread() {
        if (mRefreshAPRunner.isAlive()) {
            mRefreshAPRunner.dispose();
        }
        if (mWorker.isAlive()) {
            mWorker.dispose();
        }
    }

    /**
     * Same single-task guard as smartConfigDevice, run with the argument 261. On RET_USDK_OK it
     * subscribes to fridge list changes and starts the return to the saved network. Any other
     * result posts CHANGE_SOFT_AP_WIFI_SUCCESS after 1 second, which calls this method again; the
     * retry starts only if the earlier task has finished by then.
     */
    private void softApConfigDevice(final String ssid, final String pwd) {
        LogUtil.e(TAG, "softApConfigDevice----" + ssid);
        if (mDeviceControlTask == null || mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
            DeviceCallBack callback = new DeviceCallBack() {
                @Override
                public void onTaskFinish(uSDKErrorConst result, uSDKDeviceConfigInfo currentInfo) {
                    LogUtil.e(TAG, "------softApConfigDevice==" + result.name());
                    if (result.equals(uSDKErrorConst.RET_USDK_OK)) {
                        uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(mHandler, uSDKDeviceTypeConst.FRIDGE);
                        mHandler.sendEmptyMessage(CONFIG_SOFT_AP_WIFI_SUCCESS);
                    }else {
                        mHandler.sendEmptyMessageDelayed(CHANGE_SOFT_AP_WIFI_SUCCESS, 1000);
                    }
                }

                @Override
                public void onTaskStart() {
                }
            };
            callback.userName = ssid;
            callback.password = pwd;
            callback.isWait = false;
            mDeviceControlTask = new DeviceControlTask(context, callback, mHandler);
            mDeviceControlTask.execute(261);
        }
    }

    @Override
    public void onNetWorkChange() {
        updateWifi();
    }

    /**
     * Joins the access point from a scan result in the background; its own ssid field holds that
     * access point's SSID, not the home network's.
     */
    private class ChangeAPTask extends AsyncTask<ScanResult, Integer, Boolean> {
        private String ssid;
        public ChangeAPTask() {
        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }
        @Override
        protected Boolean doInBackground(ScanResult... params) {
            // A null result gives false, which onPostExecute reports as CHANGE_SOFT_AP_WIFI_FAIL.
            if (params[0] == null) {
                return false;
            }
            ssid = params[0].SSID;
            WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
            if (info != null) {
                WifiConfiguration config = mWifiAdmin.IsExsits(info.getSSID());
                LogUtil.d(TAG, "ssid=" + ssid + "----info.getBSSID()=" + info.getBSSID());
                // Already connected to the same BSSID and SSID: the saved configuration is
                // reconnected through changePasswordAndConnect. Otherwise the current network is
                // remembered as the one to return to, and only the first such value is kept.
                if (TextUtils.equals(params[0].BSSID, info.getBSSID()) &&
                        TextUtils.equals(WifiAdmin.convertToQuotedString(ssid),
                                WifiAdmin.convertToQuotedString(info.getSSID()))) {
                    return mWifiAdmin.changePasswordAndConnect(config, null, mNetworksKept);
                }else {
                    if (mCurrentWifiConfiguration == null) {
                        mCurrentWifiConfiguration = config;
                    }
                }
            }
            // Connects to the scanned access point as a new network, passing null for the password
            // argument.
            return mWifiAdmin.connectToNewNetwork(params[0], null, mNetworksKept);
        }
        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            LogUtil.d(TAG, "ChangeAPTask--------" + result);
            // A true result only means the connect call succeeded; after 15 seconds the network
            // must be available and its SSID must equal the access point's, or the fail message is
            // sent.
            if (result) {
                mWorker.schedule(new Runnable() {
                    @Override
                    public void run() {
                        if (!WifiUtil.isNetworkAvailable(getApplicationContext())) {
                            mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
                        }else {
                            WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                            if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
                                    WifiAdmin.convertToQuotedString(ssid))) {
                                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
                            }else {
                                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_SUCCESS).sendToTarget();
                            }
                        }
                    }
                }, 15, TimeUnit.SECONDS);
            } else {
                mHandler.obtainMessage(CHANGE_SOFT_AP_WIFI_FAIL).sendToTarget();
            }
        }
    }

    /**
     * Reconnects to the saved configuration; when none was saved the result stays false and the
     * fail message is sent at once, which counts toward the three attempts.
     */
    private void changeLastAp() {
        boolean result = false;
        if (mCurrentWifiConfiguration != null) {
            result = mWifiAdmin.connectToConfiguredNetwork(mCurrentWifiConfiguration, true);
        }
        if (result) {
            mWorker.schedule(new Runnable() {
                @Override
                public void run() {
                    if (!WifiUtil.isNetworkAvailable(context)) {
                        mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
                    }else {
                        // After waiting 15 seconds, a connection counts only if the network is
                        // available and the SSID matches.
                        WifiInfo info = mWifiAdmin.getCurrentWifiInfo();
                        // Compares the network now connected against the saved home configuration.
                        if (!TextUtils.equals(WifiAdmin.convertToQuotedString(info.getSSID()),
                                WifiAdmin.convertToQuotedString(mCurrentWifiConfiguration.SSID))) {
                            mHandler.obtainMessage(CHANGE_LAST_WIFI_FAIL).sendToTarget();
                        }else {
                            mHandler.obtainMessage(CHANGE_LAST_WIFI_SUCCESS).sendToTarget();
                        }
                    }
                }
            }, 15, TimeUnit.SECONDS);
        }else {
            mHandler.sendEmptyMessage(CHANGE_LAST_WIFI_FAIL);
        }
    }

    //  倒计时器
    class TimeCount extends CountDownTimer {
        /**
         * Set to false in onFinish.
         */
        public boolean isTimeCountRun = false;

        public TimeCount(final long millisInFuture, final long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            isTimeCountRun = false;
            // Failure only when both lists are empty. Example: no new fridge but one known fridge
            // still online leaves mOldFridgeList with one entry, so success is sent.
            if (mNewFridgeList.size() == 0 && mOldFridgeList.size() == 0) {
                mHandler.sendEmptyMessage(MSG_BINDING_ERROR);
            } else {
                mHandler.sendEmptyMessage(MSG_BINDING_SUCCESS);
            }
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            if (tv_count != null) {
                // Whole seconds left, rounded down: 119500 ms shows "119".
                tv_count.setText(millisUntilFinished / 1000 + "");
                ArrayList<uSDKDevice> list = mDeviceManager.getDeviceList();
                filterDevice(list);
            }
        }

    }

}
