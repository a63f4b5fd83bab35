/*
 * Connects the logged-in account's devices to the uSDK remote gateway. A background thread loads
 * the server device list for the user, keeps only entries with type info and a known main type,
 * and connects them using the user's access token. Other helpers send a status-query command to
 * one device and report success through a Handler message. A last helper maps a device's
 * connection status to a localized label.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.uhome.activity.control.IhttpActionResultCallback;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;
import java.util.List;

public class UsdkUtils {
    private static final String TAG = UsdkUtils.class.getSimpleName();

    /**
     * 远程服务器域名
     */
    public static final String REMOTE_SERVER_DOMAIN = "gw.appliance-cloud.example";
    /**
     * 远程服务器的端口
     */
    public static final int REMOTE_SERVER_PORT = 56811;

    /**
     * 查询设备属性状态成功
     */
    public static final int HANDLER_QUERY_STATUS_SUCCESS = 1001;


    /**
     * 获取账号下的设备并连接远程服务器
     */
    public static void getDevicesOfAccountAndConnect2RemoteServer(final IhttpActionResultCallback callback) {
        // Runs on a new thread so the device lookup and gateway connect do not block the caller;
        // results come back only through callback.
        new Thread() {
            @Override
            public void run() {
                super.run();
                List<Device> deviceBeanList = DeviceDaoUtils.getServerDeviceList(UserLoginConstant.getRealName());

                // With no stored devices, the thread ends here and callback is never called.
                if (null == deviceBeanList || deviceBeanList.isEmpty()) {
                    LogUtil.e(TAG, "deviceBeanList空" );
                    return;
                }
                LogUtil.e(TAG, "devicesJson:" + deviceBeanList.size());

                List<uSDKDeviceInfo> setDeviceIdLists1 = fillDeviceInfoForRemoteControl(deviceBeanList);

                // fillDeviceInfoForRemoteControl returns a new list every time, so this connects
                // only when at least one device survived filtering; an empty result ends the
                // thread without calling callback.
                if (null == setDeviceIdLists1 || 0 < setDeviceIdLists1.size() ) {

                    // connect to remote server.
                    uSDKDeviceManager.getSingleInstance().connectToGateway(UserLoginConstant.getAccessToken(),
                            REMOTE_SERVER_DOMAIN, REMOTE_SERVER_PORT, setDeviceIdLists1,
                            new IuSDKCallback() {
                                @Override
                                public void onCallback(uSDKErrorConst errorCode) {
                                    LogUtil.e(TAG, "设备远程登录回调：" + errorCode);
                                    // getDevicesOfAccountSucess is called whatever errorCode is; a
                                    // non-OK code is only logged and printed.
                                    if (errorCode != uSDKErrorConst.RET_USDK_OK) {
                                        System.err.println(errorCode);
                                    }

                                    callback.getDevicesOfAccountSucess();

                                }
                            });
                }
            }
        }.start();

    }


    /**
     * 查询设备属性状态
     */
    public static void querySmartDeviceProperties(uSDKDevice uSDKDevice, final Handler handler) {
        LogUtil.d(TAG,"querySmartDeviceProperties()--發送指令開始查詢設備屬性狀態" + "2000ZZ");
        // Sends the command with an empty value; only RET_USDK_OK posts
        // HANDLER_QUERY_STATUS_SUCCESS, and any other result leaves the handler without a message.
        uSDKDevice.writeAttribute("2000ZZ", "", new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst usdkec) {
               LogUtil.d(TAG, "查询结果：" + usdkec);
                if (usdkec == uSDKErrorConst.RET_USDK_OK) {
                    handler.sendEmptyMessage(HANDLER_QUERY_STATUS_SUCCESS);
                }
            }
        });
    }



    public static List<uSDKDeviceInfo> fillDeviceInfoForRemoteControl(List<Device> devices){
        List<uSDKDeviceInfo> setDeviceIdLists = new ArrayList<>();
        for (int i = 0; i < devices.size(); i++) {
            // Each device is handled in its own try block, so an exception from one entry is
            // printed and the loop moves on to the next.
            try {
                Device device = devices.get(i);
                String deviceId = device.getId();
                // Devices without type info are dropped, as are devices whose main type has no
                // non-empty entry in DeviceControlUtils' map; example: of three devices, one with
                // null type info and one with an unmapped type, only the third is returned.
                if (device.getTypeInfo() == null) {
                    continue;
                }
                String productid = device.getTypeInfo().getTypeId();
                String deviceType = device.getTypeInfo().getMainType();
                if (TextUtils.isEmpty(DeviceControlUtils.mHaierMap.get(deviceType))) {
                    continue;
                }
                // The device id and type id form the uSDK device info, and every entry gets the
                // true flag.
                uSDKDeviceInfo uSDKDeviceInfo = new uSDKDeviceInfo(deviceId, productid, true);
                Log.e(TAG, "fillDeviceInfoForRemoteControl: " + uSDKDeviceInfo.toString());
                setDeviceIdLists.add(uSDKDeviceInfo);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return  setDeviceIdLists;

    }



    /**
     * 获取设备状态
     */
    public static  String getuSDKDeviceStatus(Context context, uSDKDevice uSDKDevice) {
        String  uSDKDeviceStatus = "";
        uSDKDeviceStatusConst deviceStatus = uSDKDevice.getStatus();
        // Compared by reference against each status constant; any other value, including null,
        // falls through to the unconnected label.
        if (deviceStatus == uSDKDeviceStatusConst.STATUS_CONNECTED) {
            uSDKDeviceStatus = context.getString(R.string.devicestatus_connected);
        } else if (deviceStatus == uSDKDeviceStatusConst.STATUS_CONNECTING) {
            uSDKDeviceStatus = context.getString(R.string.devicestatus_connecting);
        } else if (deviceStatus == uSDKDeviceStatusConst.STATUS_READY) {
            uSDKDeviceStatus = context.getString(R.string.devicestatus_ready);
        } else if (deviceStatus == uSDKDeviceStatusConst.STATUS_OFFLINE) {
            uSDKDeviceStatus = context.getString(R.string.devicestatus_offline);
        } else {
            uSDKDeviceStatus = context.getString(R.string.devicestatus_unconnected);
        }

        return uSDKDeviceStatus;
    }

}
