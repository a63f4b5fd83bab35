/*
 * Acts as the app-wide single entry point for device work: checking login and network before
 * fetching the bound device list, requesting device configuration, commands and model lists over
 * HTTP, and showing the unbind, alarm and delayed-finish UI. Most network calls build a small JSON
 * body and hand it, together with the caller's Handler, to the HttpAsynTask singleton, which
 * reports back through the Handler using the message codes declared here. The single instance
 * subscribes to the RxBus when it is created and starts the remote connection whenever an
 * INIT_USDK_DEVICE event arrives and the locally stored device list is non-empty. onDestroy ends
 * that subscription, and because the instance is built only once, nothing subscribes again
 * afterwards.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceFridgeActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.DeviceModelListDialog;
import com.galdarix.uhome.appliance.newVersion.module.device.DevicePoBiJiActivity;
import com.galdarix.uhome.appliance.newVersion.module.device.HttpAsynTask;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.RxBus;
import com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity;
import com.galdarix.uhome.appliance.newVersion.util.AppManager;
import com.galdarix.uhome.appliance.newVersion.util.ToastUtils;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.SharedPreferencesUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.wifi.WifiUtil;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

public class DeviceManagerHelper {
    /**
     * Message codes sent to the Handlers passed into these methods and into HttpAsynTask, so that
     * a receiver can tell success, failure and the device kind apart in handleMessage; the values
     * run from 101 to 121 without 113.
     */
    public static final int GET_DEVICE_FAILED = 101;
    public static final int GET_DEVICE_SUCCESS = 102;
    public static final int GET_FRIDGE_FUNCTION_SUCESS = 103;
    /**
     * Created eagerly when the class loads, so the RxBus subscription in the constructor is active
     * from the first use of getInstance.
     */
    private static final DeviceManagerHelper ourInstance = new DeviceManagerHelper();
    public static final int GET_DEVICE_POBIJI = 104;
    public static final int GET_POBIJI_MODEL_SUCCESS = 105;
    public static final int GET_POBIJI_MODEL_FAIL = 106;
    public static final int GET_FRIDGE_MODEL_FAIL = 107;
    public static final int GET_FRIDGE_MODEL_SUCCESS = 108;
    public static final int GET_DEVICE_LIKE_LIST = 109;
    public static final int GET_DEVICE_COMMAND_FAIL = 110;
    public static final int GET_DEVICE_COMMAND_SUCCESS = 111;
    public static final int GET_DEVICE_POBIJI_MODE = 112;
    public static final int GET_KETTLE_COMMAND_SUCCESS = 114;
    public static final int GET_KETTLE_DEVICE_SUCCESS = 115;
    public static final int GET_DEVICE_KETTLE = 116;
    public static final int GET_DEVICE_FREEZER = 117;
    public static final int GET_DEVICE_FRIDGE = 118;
    public static final int GET_DEVICE_ICEBAR = 119;
    public static final int GET_DEVICE_SMOKER = 120;
    public static final int GET_DEVICE_ACTIVATE = 121;
    private String TAG = DeviceManagerHelper.class.getSimpleName();
    private Context mGetServerDevcieAndInitSDKDevice;
    /**
     * Shared by every call to getDeviceListModelInfo and replaced on each one, so two overlapping
     * calls write to the same field.
     */
    private JSONObject jsonObject;
    /**
     * Kept so that onDestroy can unsubscribe; it is final, so once unsubscribed this singleton
     * stops reacting to bus events for the rest of the process.
     */
    private final Subscription rxSubscribe;

    public static DeviceManagerHelper getInstance() {
        return ourInstance;
    }

    private DeviceManagerHelper() {
        rxSubscribe = RxBus.getDefault().toObservable(BaseEvent.class).subscribe(new Action1<BaseEvent>() {
            @Override
            public void call(BaseEvent event) {
                // Only INIT_USDK_DEVICE events are handled, and the stored list is read first so
                // that a user with no devices never triggers a remote connection.
                if (event.getType() == BaseEvent.INIT_USDK_DEVICE) {
                    //判断设备列表是否存在设备，没有设备就不连接了
                    List<DeviceBean> deviceListInfo = getDeviceListInfo();
                    if (deviceListInfo != null && deviceListInfo.size() != 0) {
                        connectRemoteServer();
                    } else {
                        Log.e(TAG, "handleMessage: 无设备");
                    }
                }
            }
        });
    }

    public void onDestroy() {
        if (rxSubscribe != null && !rxSubscribe.isUnsubscribed()) {
            rxSubscribe.unsubscribe();
        }
        HttpAsynTask.getInstance().detachAsynTask();
        DeviceModelListDialog.getInstance().dismissDialog();
    }

    /**
     * 在服务器获取设备
     *
     * @param context：上下文
     * @param handler:同步数据回调接口
     */
    public synchronized void getServerDevcie(Context context, final Handler handler) {

        /*判断是否登陆 没登录直接返回*/
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            // When the user is not logged in, the caller only learns of it through
            // GET_DEVICE_FAILED; with a null handler the call does nothing at all.
            if (handler != null) {
                handler.sendEmptyMessage(GET_DEVICE_FAILED);
            }
        } else {
            /*判断有无网络 没网络直接返回*/
            if (!WifiUtil.isNetworkAvailable(context)) {
                // The "check network" toast and the failure message are both sent only when a
                // handler is given.
                if (handler != null) {
                    ToastUtils.show(context, "请检查网络", Toast.LENGTH_SHORT);
                    handler.sendEmptyMessage(GET_DEVICE_FAILED);
                }
                return;
            } else {
                if (handler != null) {
                    // The list query runs only when a handler exists, and its result arrives as
                    // GET_DEVICE_SUCCESS or GET_DEVICE_FAILED on that handler.
                    DeviceControlUtils.bindQueryList(context, handler, null, null, GET_DEVICE_SUCCESS, GET_DEVICE_FAILED);
                }
            }
        }
    }

    public void getServerDevcieAndInitSDKDevice(Context context) {
        // Only the application context is kept by this singleton.
        mGetServerDevcieAndInitSDKDevice = context == null ? null : context.getApplicationContext();
        LogUtil.d(TAG, "getServerDevcie()");
        /*判断是否登陆 没登录直接返回*/
        if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
            Log.e(TAG, " 请登录");
            return;
        }
        /*判断有无网络 没网络直接返回*/
        if (!WifiUtil.isNetworkAvailable(context)) {
            Log.e(TAG, " 请联网");
            return;
        }
        // Same query as getServerDevcie but with a null handler, so the result is not reported
        // back to any caller.
        DeviceControlUtils.bindQueryList(context, null, null, null, GET_DEVICE_SUCCESS, GET_DEVICE_FAILED);
    }

    /**
     * 获取设备列表信息
     */
    public synchronized List<DeviceBean> getDeviceListInfo() {
        // Reads the locally stored devices for the current user's real name; the bus handler in
        // the constructor calls this to decide whether to connect.
        List<DeviceBean> deviceListInfo = DeviceDaoUtils.getDeviceListInfo(UserLoginConstant.getRealName());
        return deviceListInfo;

    }

    public void getDeviceXml(Context context, DeviceBean deviceBean, Handler handler) {
        // With a null handler the request is never made.
        if (handler != null) {
            HttpAsynTask.getInstance().getDeviceXml(context, handler, deviceBean);
        }

    }

    public void connectRemoteServer() {
        LogUtil.d(TAG, "远程登录开始");
        USDKDeviceHelper.getInstance().connectRemoteServer();
    }

    public void disConnectDevice(uSDKDevice mUsdkDevice) {
        USDKDeviceHelper.getInstance().disConnectDevice(mUsdkDevice);
    }

    public void getDeviceConfigJson(Context context, DeviceBean deviceBean, Handler handler) {
        // Sends {"typeId": ...}; deviceBean must not be null. If put fails, the exception is only
        // printed and the body is sent as "{}".
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("typeId", deviceBean.getTypeId());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        if (handler != null) {
            // The device's main type is passed along so that HttpAsynTask can tell the reply
            // apart; with no handler the body is built and then dropped.
            HttpAsynTask.getInstance().getDeviceConfigJson(context, body, handler, deviceBean.getMainType());
        }

    }

    public void getDeviceCommand(Handler handler, String typeId) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The body combines the new user id with the type, for example {"user_id": ...,
            // "type": "03"} for typeId "03".
            jsonObject.put("user_id", UserLoginConstant.getNew_userid());
            jsonObject.put("type", typeId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        if (handler != null) {
            HttpAsynTask.getInstance().getDeviceCommand(handler, body, typeId);
        }
    }

    public void getDeviceListModelInfo(Context context, Handler handler, String typeId) {
        if (context != null) {
            // Without an access token the user is sent to the login screen and no request or
            // dialog is shown.
            if (TextUtils.isEmpty(UserLoginConstant.getAccessToken())) {
                context.startActivity(new Intent(context, LoginMainActivity.class));
            } else {
                MobEventHelper.onEvent(context, "Fridge_Control_33");
                ClickEffectiveUtils.onEvent(context, "1006000101");
                // The model list dialog is opened before the request is sent; typeId must not be
                // null because equals is called on it below.
                DeviceModelListDialog.getInstance().showModelListDialog(context, typeId);
                // For "0202" and "0201" the body carries main type "02" plus the device type; any
                // other value is sent as the main type alone, so "03" gives {"mainTypeId":"03"}.
                if (typeId.equals("0202")) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mainTypeId", "02");
                        jsonObject.put("deviceTypeId", " 0202");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else if (typeId.equals("0201")) {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mainTypeId", "02");
                        jsonObject.put("deviceTypeId", " 0201");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    jsonObject = new JSONObject();
                    try {
                        jsonObject.put("mainTypeId", typeId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                HttpAsynTask.getInstance().getDeviceListModelInfo(handler, body, typeId);
            }
        }

    }

    public void getMarkPoBiJiMode(final Context context, final Handler handler) {

        // Passes the call straight through to HttpAsynTask; the result arrives on the given
        // handler.
        HttpAsynTask.getInstance().getMarkPoBiJiMode(context, handler);
    }

    /**
     * 解绑弹框
     */
    public void unDeviceDialog(final Context context, String deviceType) {
        String content;
        if (context == null) {
            Log.e(TAG, "unDeviceDialog: activity is null");
            return;
        }
        final Dialog dialog = new Dialog(context, R.style.Dialog);
        content = null;
        // deviceType must not be null. "28" and "01" choose a named label for the string resource,
        // and any other value leaves content null, so the dialog shows the generic word "设备"
        // instead.
        if (deviceType.equals("28")) {
            content = String.format(context.getString(R.string.str_un_bind_device), "小厨师破壁机");
        } else if (deviceType.equals("01")) {
            content = String.format(context.getString(R.string.str_un_bind_device), "冰箱");
        }
        View view = LayoutInflater.from(context).inflate(R.layout.device_unbind_dialog,
                null);
        ((TextView) view.findViewById(R.id.dialog_content)).setText(content == null ? "设备" : content);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View arg0) {
                VdsAgent.onClick(this, arg0);
                // The dialog is dismissed first. Then the bind event is sent, the fridge and
                // blender device screens are closed if they are open, the click is recorded, and
                // finally the unbind event is sent.
                dialog.dismiss();
                Log.e(TAG, "onClick: 解绑Dialog");
                EventHelper.getInstance().sendBindSuccess();
                // The containsActivity check keeps finishActivity from running when that screen is
                // not on the stack.
                if (AppManager.getAppManager().containsActivity(DeviceFridgeActivity.class)) {
                    AppManager.getAppManager().finishActivity(DeviceFridgeActivity.class);
                }
                if (AppManager.getAppManager().containsActivity(DevicePoBiJiActivity.class)) {
                    AppManager.getAppManager().finishActivity(DevicePoBiJiActivity.class);
                }
                MobEventHelper.onEvent(context, "1006000004");
                ClickEffectiveUtils.onBindEvent(context, "1006000004", "", String.valueOf(System.currentTimeMillis()), "");
                EventHelper.getInstance().sendUnBindSuccess(null);
            }
        });
        dialog.setContentView(
                view,
                new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT));

        // The dialog is shown through VdsAgent rather than dialog.show(), so the analytics agent
        // sees it being displayed.
        VdsAgent.showDialog(dialog);

    }

    /**
     * 显示设备报警弹框
     */
    public synchronized void showDeviceAlarm(Context context, String deviceName, String errorCode) {
        // Does nothing when the user has turned off alarm reception in the stored preferences.
        if (!SharedPreferencesUtils.getInstance(context).getRecevieAlarm()) {
            return;
        }
        // The empty check also protects the substring below, which would fail on a negative end
        // index for "".
        if (TextUtils.isEmpty(deviceName)) {
            return;
        }
        // The last character of the name is cut off before display, so "Fridge1" is shown as
        // "Fridge".
        DialogHelper.getAlarmDialogWithImage(context, deviceName.substring(0,
                deviceName.length() - 1), new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
            }
        });
    }

    /**
     * 延迟关闭activity
     */
    public void postDelayFinsh(final Activity context, int delayMillis) {
        // new Handler() binds to the Looper of the calling thread, so this method must be called
        // from a thread that has one, usually the main thread.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check runs only when the delay ends; the Activity is still finished
                // even if it has been closed in the meantime.
                if (context != null) {
                    context.finish();
                }
            }
        }, delayMillis);
    }

    /**
     * 默认时间延迟关闭
     */
    public void postDelayFinsh(Activity context) {
        // Uses the default delay of 800 ms.
        postDelayFinsh(context, 800);
    }

    public void runOnUiThread(Activity context, Runnable runnable) {
        // context must not be null; the runnable runs right away if the caller is already on the
        // UI thread, and otherwise it is posted there.
        context.runOnUiThread(runnable);

    }
}
