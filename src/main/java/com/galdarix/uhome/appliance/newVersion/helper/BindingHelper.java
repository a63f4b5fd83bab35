/*
 * Binds and unbinds appliances for one screen, either from a scanned code or from a device the SDK
 * has already found over Wi-Fi. Each bind first asks the device SDK for bind info, retrying on a
 * timer, and then passes a built Device to DeviceControlUtils along with this helper's Handler and
 * a pair of result codes. Unbinds go to HttpAsynTask the same way. Every result and every delayed
 * retry comes back through that one Handler, whose switch shows toasts, logs events, closes
 * screens through AppManager and broadcasts through EventHelper. The retry counter mDeviceNum and
 * the last scanned code are instance state shared by these flows, so a helper should run one bind
 * at a time, and the owner should call destoryBindingHelper when it goes away.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.mine.CaptureActivity;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.device.AddDeviceActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.BindingFailActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.BindingOneStepActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.BindingTwoStepActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceBindingActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFuncActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceHelper;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJiActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.ErrorBean;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.body.DeviceUnBindBody;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.home.activity.CodeLogin475Activity;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.appliance.newVersion.util.CodeUtils;
import com.galdarix.uhome.appliance.newVersion.util.HttpUtils;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.MobEventStringUtils;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.domain.device.DeviceAttribute;
import com.galdarix.uhome.domain.device.DeviceType;
import com.galdarix.uhome.domain.http.service.HttpResultDomain;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKGetDeviceBindInfoCallback;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.Map;

/**
 * Each instance is tied to the Activity given to its constructor, which every dialog, toast,
 * started screen and network call here uses.
 */
public class BindingHelper {

    private static final String TAG = BindingHelper.class.getSimpleName();
    /**
     * Static, so the main type from the latest bindHandleData call is shared by all instances and
     * outlives this helper.
     */
    public static String bindMainType = "";
    private Activity activity;
    private CodeUtils mCodeUtils;
    /**
     * Counts failed bind-info queries for the current bind flow; both retry loops read and reset
     * it.
     */
    private int mDeviceNum;
    /**
     * With DELAY_MILLIS at 3000, a failing scanned-code bind makes five queries (counts 0 to 4),
     * waits five times, and reports BIND_FAILED after about 15 seconds.
     */
    public static final int BIND_QUERY_SUM = 5;
    public static final int DELAY_MILLIS = 3000;
    /**
     * All these codes are dispatched by the same Handler switch, so each value must stay distinct
     * from the others.
     */
    public static final int BIND_SUCCESS = 101;
    public static final int BIND_WIFI_SUCCESS = 3101;
    public static final int BIND_FAILED = 102;
    public static final int BJ_BIND_FAILED = 104;
    public static final int UN_BIND_SUCCESS = 1101;
    public static final int UN_BIND_FAILED = 1102;
    public static final int UN_BIND_SUCCESS_TO_BIND = 2101;
    public static final int UN_BIND_FAILED_TO_BIND = 2102;
    /**
     * Private, but its value leaves this class as the failure code handed to
     * DeviceControlUtils.bindDevice in bindWifiDevice.
     */
    private static final int BIND_WIFI_FAILED = 3102;
    /**
     * Set only on the non-"100" unbind path; the UN_BIND_SUCCESS branch reads it to tell listeners
     * which type was removed.
     */
    private String unBindDeviceMainType;
    /**
     * Set by setBindDevice and read later in bindCodeDevice to pick the bind call, so it must be
     * set before the bind-info query starts.
     */
    private boolean isBindingBJFridge;

    /**
     * The no-argument Handler uses the Looper of the thread that builds the helper, so results,
     * toasts and retries run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BIND_SUCCESS:
                    MobEventHelper.onEvent(activity, "1006000032");
                    ClickEffectiveUtils.onBindEvent(activity, "1006000032", "", String.valueOf(System.currentTimeMillis()), "");
                    doBindingSuccess();
                    break;
                case BIND_WIFI_SUCCESS:
                    MobEventHelper.onEvent(activity, "1006000053");
                    ClickEffectiveUtils.onBindEvent(activity, "1006000053", "", String.valueOf(System.currentTimeMillis()), "");
                    // A Wi-Fi bind closes the step screens before the success work, while a
                    // scanned-code bind (BIND_SUCCESS) leaves them open.
                    finish(BindingTwoStepActivity.class);
                    finish(BindingOneStepActivity.class);
                    finish(DeviceBindingActivity.class);
                    // When the bind call puts the SDK device in obj, it is forwarded so listeners
                    // receive the device as well as the plain success event.
                    if (msg.obj != null) {
                        uSDKDevice msgDevice = (uSDKDevice) msg.obj;
                        doBindingSuccess(msgDevice);
                        return;
                    } else {
                        doBindingSuccess();
                    }
                    break;
                case BIND_WIFI_FAILED:
                    MobEventHelper.onEvent(activity, "1006000063");
                    ClickEffectiveUtils.onBindEvent(activity, "1006000063", "", String.valueOf(System.currentTimeMillis()), "app_api_err");
                    finish(BindingTwoStepActivity.class);
                    Intent intent = new Intent(activity, BindingFailActivity.class);
                    intent.putExtra("extra_data_string", "没有绑定key");
                    activity.startActivity(intent);
                    break;
                case BIND_FAILED:
                    DialogHelper.cancelRoundDialog();
                    MobEventHelper.onEvent(activity, "1006000042");
                    ClickEffectiveUtils.onBindEvent(activity, "1006000042", "", String.valueOf(System.currentTimeMillis()), "app_api_err");
                    // obj can be null, for example when startDeviceBindInfo gives up with
                    // sendEmptyMessage, so only the plain failure toast is shown then.
                    HttpResultDomain obj = (HttpResultDomain) msg.obj;
                    if (obj != null) {
                        ShowToast.showToast("绑定失败：" + (obj.retInfo == null ? "" : obj.retInfo), activity);
                    } else {
                        ShowToast.showToast("绑定失败", activity);
                    }
                    break;
                case BJ_BIND_FAILED:
                    LogUtil.d(TAG, "BJ_BIND_FAILED:北京接口绑定失败");
                    ShowToast.showToast("绑定失败", activity);
                    MobEventHelper.onEvent(activity, "1006000042");
                    ClickEffectiveUtils.onBindEvent(activity, "1006000042", "", String.valueOf(System.currentTimeMillis()), "app_api_err");
                    DialogHelper.cancelRoundDialog();
                    break;
                case UN_BIND_SUCCESS:
                    Log.e(TAG, "handleMessage: UN_BIND_SUCCESS");
                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("解绑成功", activity);
                    // Closes the device detail screens before broadcasting the unbound main type.
                    finish(DeviceFridgeActivity.class);
                    finish(DevicePoBiJiActivity.class);
                    MobEventHelper.onEvent(activity, "1006000004");
                    ClickEffectiveUtils.onBindEvent(activity, "1006000004", "", String.valueOf(System.currentTimeMillis()), "");
                    // 解绑成功
                    EventHelper.getInstance().sendUnBindSuccess(unBindDeviceMainType);
                    break;
                case UN_BIND_FAILED:
                // A failed unbind-before-bind ends the same way as a plain failed unbind, and the
                // new bind does not start.
                case UN_BIND_FAILED_TO_BIND:
                    Log.e(TAG, "handleMessage: UN_BIND_FAILED");
                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("解绑失败", activity);
                    break;
                // After the old fridge is unbound, binding restarts from the stored mCodeUtils,
                // and the progress dialog stays up until the bind result cancels it.
                case UN_BIND_SUCCESS_TO_BIND:
                    Log.e(TAG, "handleMessage: UN_BIND_SUCCESS_TO_BIND");
                    // mCodeUtils is set only by setBindDevice, so without a prior scanned-code
                    // bind this message does nothing.
                    if (mCodeUtils != null) {
                        startBindDevice(mCodeUtils);
                    }
                    break;
            }
        }
    };

    public BindingHelper(Activity activity) {
        this.activity = activity;
        mDeviceNum = 0;
        Log.e(TAG, "BindingHelper: " + activity.getLocalClassName());
    }

    /**
     * Finishes a screen only if AppManager tracks it, so closing a screen that is not open does
     * nothing.
     */
    public static void finish(Class<?> c) {
        if (AppManager.getAppManager().containsActivity(c)) {
            AppManager.getAppManager().finishActivity(c);
        }
    }

    /**
     * Detaches the async task and clears every queued message and delayed retry, so nothing
     * reaches a finished Activity.
     */
    public void destoryBindingHelper() {
        HttpAsynTask.getInstance().detachAsynTask();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Varargs let both success paths share this method; only the first device, if any, is sent to
     * listeners.
     */
    private void doBindingSuccess(uSDKDevice... args) {
        DialogHelper.cancelRoundDialog();
        ShowToast.showToast("绑定成功", activity);
        finish(CaptureActivity.class);
        finish(AddDeviceActivity.class);
        finish(DeviceFuncActivity.class);
        EventHelper.getInstance().sendBindSuccess();
        if (args.length > 0) {
            EventHelper.getInstance().sendBindSuccessBean(args[0]);
        }
    }

    /**
     * 处理绑定业务数据
     *
     * @param result
     */
    public void bindHandleData(String result, String mainType) {
        Log.e(TAG, "bindHandleData: result=" + result);
        bindMainType = mainType;
        // This local shadows the field of the same name; the field is filled only when
        // setBindDevice is called.
        final CodeUtils mCodeUtils = new CodeUtils(result);
        DeviceBean ddb = DeviceDaoUtils.getFridgeDeviceInfo(UserLoginConstant.getRealName());
        if (mCodeUtils.isRightCode()) {
            // These markers can appear anywhere in the scanned text. A match opens the login
            // screen with request code 475, and the result comes back to the Activity's
            // onActivityResult, not to this helper.
            if (result.indexOf(URL_ONEKEY) != -1 || result.indexOf(URL_binding) != -1) {
                Intent intent = new Intent();
                intent.setClass(activity, CodeLogin475Activity.class);
                activity.startActivityForResult(intent, 475);
            } else {
                // isBJLength picks between the two bind paths; both show the same dialog and
                // differ only in isBindingBJFridge.
                if (mCodeUtils.isBJLength()) {
                    // 绑定北京冰箱
                    LogUtil.e(TAG, "开始绑定北京冰箱");
                    setBindDevice(mCodeUtils, ddb, true);
                } else {
                    // 绑定优悦冰箱
                    LogUtil.e(TAG, "开始绑定优悦冰箱");
                    setBindDevice(mCodeUtils, ddb, false);
                }
            }
        } else {
            ShowToast.showToast("请扫描正确的二维码！", activity);
            MobEventHelper.onEvent(activity, "1006000022");
            ClickEffectiveUtils.onBindEvent(activity, "1006000022", "", String.valueOf(System.currentTimeMillis()), "app_er_error");
        }
    }

    private void setBindDevice(CodeUtils mCodeUtils, DeviceBean ddb, boolean boo) {
        // The code is stored so UN_BIND_SUCCESS_TO_BIND can restart the bind without scanning
        // again.
        isBindingBJFridge = boo;
        this.mCodeUtils = mCodeUtils;
        DialogHelper.showRoundProcessDialog(activity, "正在绑定，请稍候...", false);
        startBindDevice(mCodeUtils);
    }

    private void startBindDevice(CodeUtils mCodeUtil) {
        String codem1 = mCodeUtil.getQrCodeString();
        // The QR payload must hold at least 76 characters: characters 0–63 are the type id and
        // 64–75 the MAC, so "ab12cd34ef56" becomes "AB12CD34EF56".
        String typeId = codem1.substring(0, 64);
        String mac = codem1.substring(64, 76).toUpperCase();
        // Resets the retry count so each new bind, including the restart after an unbind, gets the
        // full number of queries.
        mDeviceNum = 0;
        startDeviceBindInfo(mac, typeId);
    }

    private void startDeviceBindInfo(String mac, String typeId) {

        uSDKDevice usdkDevice = null;
        if (typeId.equalsIgnoreCase("200861051c4085043a010576d956dc000000857d2d8bcc64f8f469763f7ec840") ||
                typeId.equalsIgnoreCase("200861051c4085040121ad3d3057de000000643c84967e5cda6771250b3e8240")) {
            // Only these two type ids reuse the device the SDK manager already knows for this MAC.
            usdkDevice = uSDKDeviceManager.getSingleInstance().getDevice(mac);
        }
        if (usdkDevice == null) {
            // Any other type id, or a MAC the manager does not know, gets a new uSDKDevice built
            // from the MAC with a fixed local address and port.
            usdkDevice = new uSDKDevice(mac, "192.168.1.1", 56800);
        }
        Log.e(TAG, "startDeviceBindInfo: " + typeId + " ," + mac);
        // The limit is checked on every entry, including retries, before the query; the count
        // itself rises in postStartDeviceBindinfo.
        if (mDeviceNum >= BIND_QUERY_SUM) {
            mDeviceNum = 0;
            handler.sendEmptyMessage(BIND_FAILED);
            return;
        }
        if (usdkDevice != null) {
            final uSDKDevice finalUsdkDevice = usdkDevice;
            usdkDevice.getDeviceBindInfo(UserLoginConstant.getAccessToken(), new IuSDKGetDeviceBindInfoCallback() {
                @Override
                public void onDeviceBindInfoGet(uSDKErrorConst usdkErrorConst, String bindInfo) {
                    Log.e(TAG, "onDeviceBindInfoGet: " + bindInfo);
                    // Success clears the counter before binding, so a later flow starts from zero.
                    if (uSDKErrorConst.RET_USDK_OK == usdkErrorConst) {
                        mDeviceNum = 0;
                        bindCodeDevice(bindInfo, mac, typeId, finalUsdkDevice);
                    } else {
                        // Any SDK error other than RET_USDK_OK schedules another query through
                        // postStartDeviceBindinfo.
                        postStartDeviceBindinfo(mac, typeId);
                    }
                }
            });
        } else {
            postStartDeviceBindinfo(mac, typeId);
        }
    }

    private void postStartDeviceBindinfo(final String mac, final String typeId) {
        // The increment comes before the delay, so the retry checks the new count as soon as it
        // runs.
        mDeviceNum++;
        // The retry is posted to the helper's handler, so the owning screen can cancel it by
        // calling destoryBindingHelper.
        Handler postHandler = handler;
        postHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                startDeviceBindInfo(mac, typeId);
            }
        }, DELAY_MILLIS);
    }

    private void bindCodeDevice(String bindInfo, String mac, String typeId, uSDKDevice device) {
        Device fridgeDevice = DeviceControlUtils.createDevcieByMac(mac, typeId, null, false, bindInfo);
        // The BJ path uses the user's name and id rather than the access token. All three calls
        // report BIND_SUCCESS or BIND_FAILED through this handler.
        if (isBindingBJFridge) {
            DeviceControlUtils.bindDeviceBJ(activity, handler, fridgeDevice, UserLoginConstant.getRealName(), UserLoginConstant.getNew_userid(), BIND_SUCCESS, BIND_FAILED);
        } else if (typeId.equalsIgnoreCase("200861051c4085043a010576d956dc000000857d2d8bcc64f8f469763f7ec840") ||
                typeId.equalsIgnoreCase("200861051c4085040121ad3d3057de000000643c84967e5cda6771250b3e8240")) {
            // Only this path also receives the SDK device object, matching the two type ids that
            // startDeviceBindInfo looks up in the manager.
            DeviceControlUtils.bindDeviceUgw(activity, handler, UserLoginConstant.getAccessToken(), fridgeDevice, BIND_SUCCESS, BIND_FAILED, device);
        } else {
            DeviceControlUtils.bindDevice(activity, handler, UserLoginConstant.getAccessToken(), fridgeDevice, BIND_SUCCESS, BIND_FAILED);
        }
    }

    /**
     * Returns true whenever both MACs are present, whether or not they match, and false when
     * either side or its id is null.
     */
    private boolean isBindingFridge(CodeUtils mCodeUtils, DeviceBean ddb) {
        boolean notBing = true;
        if (mCodeUtils != null && ddb != null && mCodeUtils.getMac() != null && ddb.getDeviceId() != null) {
            // The scanned MAC is uppercased before comparing, and the stored device id is compared
            // as it is.
            if (mCodeUtils.getMac().toUpperCase().equals(ddb.getDeviceId())) {
                ToastUtils.showShort(activity, "已经绑定此冰箱");
            } else {
                //绑定新冰箱
                Log.e(TAG, "onActivityResult: 未绑定");
                DialogHelper.showRoundProcessDialog(activity, "正在绑定，请稍候...", false);
                // The _TO_BIND codes make the handler restart the bind after the old fridge is
                // unbound, instead of showing the unbind toast.
                doUnbindRequest(ddb, UN_BIND_SUCCESS_TO_BIND, UN_BIND_FAILED_TO_BIND);
                RxBus.getDefault().send("解绑");
            }
        } else {
            notBing = false;
        }
        return notBing;
    }

    /**
     * 解绑
     */
    public void unbindHandleData(DeviceBean bean) {
        // A null bean is only logged, and no event or dialog follows.
        if (bean == null) {
            Log.e(TAG, "unbindHandleData: DeviceBean is null");
            return;
        }
        MobEventHelper.onEvent(activity, "1006000102");
        ClickEffectiveUtils.onEvent(activity, "1006000102");
        MobEventHelper.onEvent(activity, MobEventStringUtils.CLICKUNBINDING,
                new String[]{bean.getDeviceType(), bean.getTypeId()});
        LogUtil.e(TAG, "解绑设备开始:" + DeviceUtil.getDeviceBeanModel(activity, bean));
        unBindDevice(bean);
    }

    /**
     * 点击解绑按钮
     */
    public void unBindDevice(final DeviceBean currentDevice) {
        LogUtil.d(TAG, "点击解绑设备");
        DialogHelper.getBaseDialogWithText(activity,
                "确定要解绑吗？", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // currentDevice is checked when the user confirms, not when the dialog
                        // opens, so a null bean still shows the dialog and then the failure toast.
                        if (currentDevice == null) {
                            unBindFaile();
                        } else {
                            MobEventHelper.onEvent(activity, "Fridge_Control_301");
                            ClickEffectiveUtils.onEvent(activity, "1006000004");
                            DialogHelper.showRoundProcessDialog(activity, "解绑中", false);
                            // Devices with main type "100" are unbound by ZhenWeiHelper, so the
                            // UN_BIND_* messages from this class do not fire for them.
                            if ("100".equals(currentDevice.getMainType())) {
                                ZhenWeiHelper.getInstance().unBindDevice(activity, currentDevice);
                            } else {
                                unBindDeviceMainType = currentDevice.getMainType();
                                doUnbindRequest(currentDevice, UN_BIND_SUCCESS, UN_BIND_FAILED);
                                // The "解绑" event is sent right after the request is issued, before
                                // any result comes back.
                                RxBus.getDefault().send("解绑");
                            }
                        }
                    }
                }, null).show();
    }

    public void unBindFaile() {
        ShowToast.showToast("解绑失败", activity);
        DialogHelper.cancelRoundDialog();
    }

    /**
     * 解绑网络请求
     */
    public void doUnbindRequest(DeviceBean ddb, int successUnbind, int failUnbind) {
        // A null record sends nothing, so no UN_BIND message follows and the caller's progress
        // dialog stays open.
        if (ddb != null) {
            DeviceUnBindBody body = new DeviceUnBindBody();
            // The uppercased id goes into both the JSON body and the URL path, and the headers are
            // built from that same body and URL.
            body.setDeviceId(ddb.getDeviceId().toUpperCase());
            Map<String, String> barrderHeaders = HttpUtils.getOpeanAPIHeader(
                    new Gson().toJson(body), HttpConstant.UHOME_UWS_HOST
                            + "uds/v1/protected/"
                            + ddb.getDeviceId().toUpperCase()
                            + "/unbindDevice");
            HttpAsynTask.getInstance().deviceUnBind(activity, handler, barrderHeaders, body, ddb, successUnbind, failUnbind);
        }
    }

    public void bindHandleWifiDevice(final uSDKDevice usdkDevice, final String mainType, final String deviceModel) {
        // A null device is ignored, so no result message is sent and no dialog is closed here.
        if (usdkDevice != null) {
            usdkDevice.getDeviceBindInfo(UserLoginConstant.getAccessToken(), new IuSDKGetDeviceBindInfoCallback() {
                @Override
                public void onDeviceBindInfoGet(uSDKErrorConst usdkErrorConst, String bindInfo) {
                    Log.e(TAG, "onDeviceBindInfoGet: " + usdkErrorConst.toString());
                    if (uSDKErrorConst.RET_USDK_OK == usdkErrorConst) {
                        mDeviceNum = 0;
                        bindWifiDevice(usdkDevice, mainType, deviceModel, bindInfo);
                    } else {
                        // The SDK error id is kept in ErrorBean before the retry decision, so the
                        // last error stays available after a failure.
                        ErrorBean.getInstance().setError_code(String.valueOf(usdkErrorConst.getErrorId()));
                        // The check runs before scheduling, and the increment happens inside the
                        // delayed runnable. The counter is not reset on entry. Each bind flow
                        // resets it to 0 when it gets the bind info or gives up.
                        if (mDeviceNum >= BIND_QUERY_SUM) {
                            mDeviceNum = 0;
                            handler.sendEmptyMessage(BIND_WIFI_FAILED);
                        } else {
                            // These delayed retries and the ones in postStartDeviceBindinfo are
                            // posted to the helper's handler, so destoryBindingHelper removes them.
                            Handler postHandler = handler;
                            postHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mDeviceNum++;
                                    bindHandleWifiDevice(usdkDevice, mainType, deviceModel);
                                }
                            }, DELAY_MILLIS);
                        }
                    }
                }
            });

        }
    }

    private void bindWifiDevice(uSDKDevice usdkDevice, String mainType, String deviceModel, String bindInfo) {
        //搜索到设备
        String deviceId = usdkDevice.getDeviceId();
        // With an empty id the fallback "000000000000" gives the name suffix "0000"; an id such as
        // "ABCDEF123456" gives "3456".
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = "000000000000";
        }
        String deviceName = deviceId.substring(deviceId.length() - 4, deviceId.length());
        // DeviceHelper builds the display name from the main type and that four-character suffix.
        deviceName = DeviceHelper.getDeviceBindString(mainType, deviceName);
        Device device = new Device();
        // The id is read from the SDK device again, so the fallback above changes only the display
        // name.
        device.setId(usdkDevice.getDeviceId());
        device.setName(deviceName);
        device.setData(bindInfo);
        DeviceType typeInfo = new DeviceType();
        typeInfo.setMainType(mainType + "");
        typeInfo.setDeviceType(usdkDevice.getMiddleType() + "");
        typeInfo.setTypeId(usdkDevice.getUplusId() + "");
        device.setTypeInfo(typeInfo);
        // When deviceModel is a key in mTypeIdMap, the attribute uses "2" with the model;
        // otherwise it uses the main type with the device id.
        if (DeviceControlUtils.mTypeIdMap.containsKey(deviceModel)) {
            device.setAttrs(new DeviceAttribute("2", deviceModel));
        } else {
            device.setAttrs(new DeviceAttribute(mainType, usdkDevice.getDeviceId()));
        }
        // A null SDK status counts as not connected.
        boolean connected = usdkDevice.getStatus() != null ? usdkDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED : false;
        device.setStatus(connected);
        LogUtil.e(TAG, "开始绑定当个设备" + deviceName);
        if (activity != null && handler != null) {
            // Uses the Wi-Fi result codes, so the outcome arrives at the BIND_WIFI_SUCCESS or
            // BIND_WIFI_FAILED branch.
            DeviceControlUtils.bindDevice(activity, handler, UserLoginConstant.getAccessToken(), device, BIND_WIFI_SUCCESS, BIND_WIFI_FAILED);
        } else {
            ToastUtils.showShort(HaierApp.getContext(), "绑定失败");
            Log.e(TAG, "bindHandleWifiDevice: handler or  activity is null  ");
        }
    }

    /**
     * 修改昵称dialog
     */
    public void updateNickName(final Context mContext, final DeviceBean deviceBean) {
        // A null bean returns before any dialog is shown.
        if (null == deviceBean) {
            LogUtil.e(TAG, "null == currentDevice");
            return;
        }
        DialogHelper.getBaseDialogWithEdit(mContext,
                deviceBean.getName(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit dialog passes the typed text through the view's tag; a null tag
                        // means no text was given.
                        if (v.getTag() == null) {
                            ShowToast.showToast("名称不能为空", mContext);
                        } else {
                            // Trims the edges and then removes every ASCII space, so " My Fridge "
                            // becomes "MyFridge"; text made only of spaces is rejected below.
                            String nickName = ((String) v.getTag()).trim().replace(" ", "");
                            if (TextUtils.isEmpty(nickName)) {
                                ShowToast.showToast("名称不能为空", mContext);
                            } else {
                                // Main type "100" is renamed through ZhenWeiHelper and the bean is
                                // left unchanged.
                                if ("100".equals(deviceBean.getMainType())) {
                                    ZhenWeiHelper.getInstance().deviceUpdateNickName(mContext, nickName);
                                } else {
                                    // The bean is changed in place before the request, so callers
                                    // that hold it see the new name even if the request fails.
                                    deviceBean.setName(nickName);
                                    HttpAsynTask.getInstance().deviceUpdateNickName(mContext, deviceBean);
                                }
                            }
                        }
                    }
                }, null).show();
    }

    /**
     * bindHandleData treats a scan that contains either of these strings as a login code rather
     * than a device code.
     */
    public static final String URL_ONEKEY = "http://appdownload.example/download.html?biz_code=1003";
    public static final String URL_binding = "biz_code=1004";
}
