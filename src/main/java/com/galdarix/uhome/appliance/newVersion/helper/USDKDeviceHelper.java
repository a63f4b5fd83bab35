/*
 * Keeps one shared helper that connects the account's stored appliances, listens to them and
 * drives their control and Wi-Fi setup. The remote login flow runs connectRemoteServer, then
 * selecteduSDKDeviceToConnect, then selectConnectuSDKDevice, then connectDevices; that last step
 * installs a listener that turns alarms, attribute changes and online-status changes into
 * EventHelper events tagged with the device's main type. Control writes come in several forms:
 * single, chained pairs, operation groups, and chunked groups sent one after another. After a
 * failed write, the helper re-queries the device so the UI shows its real state. SmartLink and
 * SoftAP provisioning report back only through the caller's Handler, and several steps post to a
 * new Handler, so those calls need a thread with a Looper.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.uhome.activity.control.IhttpActionResultCallback;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.galdarix.uhome.appliance.newVersion.base.BaseEvent;
import com.galdarix.uhome.appliance.newVersion.module.device.ErrorBean;
import com.galdarix.uhome.appliance.newVersion.module.device.InstructionsUtil;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.FridgeUtils;
import com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils.UsdkErrorDescMap;
import com.galdarix.uhome.common.dialog.DialogHelper;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.common.util.Common;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.common.util.ShowToast;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.domain.device.Device;
import com.galdarix.uhome.tx.util.SPUtil;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKDeviceListener;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSmartLinkCallback;
import com.galdarix.uhome.usdk.api.interfaces.IuSDKSoftApDeviceConfigInfoCallback;
import com.galdarix.uhome.usdk.api.uSDKArgument;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class USDKDeviceHelper {

    private static final String TAG = USDKDeviceHelper.class.getSimpleName();

    /**
     * Built eagerly. Because index, allAttr and softApNum are instance fields of this single
     * object, every caller shares those counters.
     */
    private static final USDKDeviceHelper ourInstance = new USDKDeviceHelper();

    public static USDKDeviceHelper getInstance() {
        return ourInstance;
    }

    private USDKDeviceHelper() {
    }


    /**
     * Returns whatever the device manager holds for the id. Before the manager has found the
     * device, this can be null, which is why selectConnectuSDKDevice keeps retrying.
     */
    public uSDKDevice getUsdkDevice(String deviceId) {
        return uSDKDeviceManager.getSingleInstance().getDevice(deviceId);
    }

    /**
     * 远程登录设备
     */
   public void connectRemoteServer() {
        LogUtil.d(TAG, "远程登录开始");
        // UsdkUtils fetches the account's devices and logs in to the remote server. Only the
        // success callback goes on to connect devices; a failure is logged and nothing retries.
        UsdkUtils.getDevicesOfAccountAndConnect2RemoteServer(new IhttpActionResultCallback() {
            public void getDevicesOfAccountSucess() {
                LogUtil.d(TAG, "远程登录成功");
                selecteduSDKDeviceToConnect();
            }

            public void failed(String message) {
                LogUtil.d(TAG, "远程登录失败");
            }
        });
    }

    /**
     * 获取远程登录设备
     */
    private void selecteduSDKDeviceToConnect() {
        LogUtil.d(TAG, "获取远程设备");
        // The server device list is stored per login name, so the current user's real name selects
        // which devices are connected.
        List<Device> deviceBeanList = DeviceDaoUtils.getServerDeviceList(UserLoginConstant.getRealName());
        if (deviceBeanList == null || deviceBeanList.isEmpty()) {
            LogUtil.d(TAG, "deviceBeanList空");
            return;
        }
        // The list is reversed in place, so devices are connected in the opposite order to how
        // they are stored.
        Collections.reverse(deviceBeanList);
        for (Device deviceBean : deviceBeanList) {
            // Entries without type info are skipped, because the main type is needed to tag every
            // event for that device.
            if (deviceBean.getTypeInfo() == null) {
                continue;
            }
            selectConnectuSDKDevice(deviceBean);
        }
    }

    private void selectConnectuSDKDevice(final Device deviceBean) {
        // A null main type or a null id drops the device silently, with no retry.
        final String mainType = deviceBean.getTypeInfo().getMainType();

        if (mainType == null || deviceBean.getId() == null) {
            return;
        }
        uSDKDeviceManager manager = uSDKDeviceManager.getSingleInstance();
        final uSDKDevice usdkDevice = manager.getDevice(deviceBean.getId());//通过设备的id获取设备
        // While the manager does not know the id, the same bean is retried after DELAY_MILLIS
        // (2000 ms) with no upper bound, so it polls until the device appears. new Handler() binds
        // to the calling thread's Looper, so this must run on a thread that has one.
        if (usdkDevice == null) {
            LogUtil.e(TAG, " 设备类 usdk未找到该设备:");
            //未找到设备时延时2秒后重试
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    selectConnectuSDKDevice(deviceBean);
                }
            }, USDKDeviceHelper.DELAY_MILLIS);
            return;
        }
        connectDevices(usdkDevice, mainType);
        LogUtil.d(TAG, "设备类 发现远程设备:" + usdkDevice);
    }

    /**
     * 链接设备
     *
     * @param usdkDevice 远程登录设备
     * @param mainType   设备类型
     */
    private void connectDevices(final uSDKDevice usdkDevice, final String mainType) {
        // The listener is installed before the connection check, so a status change that arrives
        // during connect already triggers a query. For a device that is already connected, the
        // status event and the query are sent here directly instead.
        LogUtil.d(TAG, "开始链接设备");

        if (null == usdkDevice) {
            LogUtil.d(TAG, "null == usdkDevice，不处理");
            return;
        }

        //添加属性状态监听器
        receiveSmartDevciesProperties(usdkDevice, mainType);

        //链接前，先判断设备是否已经连接，如果已经连接，则不再链接
        if (usdkDevice.getStatus() == uSDKDeviceStatusConst.STATUS_CONNECTED) { //已经连接过则不在连接
            LogUtil.d(TAG, "设备已链接，不需要重新链接 , " + mainType);

            //发送消息
            EventHelper.getInstance().sendDeviceStatusChange(usdkDevice, mainType);

            //查询设备属性
            querySmartDeviceProperties(usdkDevice, mainType);
        } else { //未链接
            LogUtil.d(TAG, "设备未链接，准备链接设备 , " + mainType);
            // On failure only a log entry is written. On success a property query starts, and the
            // listener also queries whenever it sees STATUS_CONNECTED.
            usdkDevice.connect(new IuSDKCallback() {
                public void onCallback(uSDKErrorConst uSDKErrorConst) {
                    if (uSDKErrorConst != uSDKErrorConst.RET_USDK_OK) {
                        LogUtil.e(TAG, "连接设备失败!" + uSDKErrorConst.toString());
                    } else {
                        LogUtil.e(TAG, "链接设备成功");
                        //查询设备属性
                        querySmartDeviceProperties(usdkDevice, mainType);
                    }
                }
            });
        }
    }

    /**
     * A null device is only logged. The disconnect result is logged too, and no event reports it
     * to anyone.
     */
    public void disConnectDevice(uSDKDevice usdkDevice) {
        if (null != usdkDevice){
            usdkDevice.disconnect(new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst uSDKErrorConst) {
                    if (uSDKErrorConst.RET_USDK_OK != uSDKErrorConst){
                        Log.e(TAG, "断开设备异常");
                    }else{
                        Log.e(TAG, "断开设备成功");
                    }
                }
            });
        }else{
            LogUtil.d(TAG, "null == usdkDevice");
        }
    }

    public String getAlarmDialogInfo(String alarmName) {
        // The fridge description is passed to the blender lookup as its starting text, so the
        // result is fridge text followed by any blender text. For example, "501002" gives
        // "冷藏室传感器故障,", "3" gives "干烧,", an unknown name gives "" and null gives "".
        return alarmName != null ? getPoBiJiAlarmString(alarmName, getFridgeString(alarmName, "")) : "";
    }

    /**
     * 冰箱报警
     */
    private String getFridgeString(String alarmName, String result) {
        // Most branches accept either a code or a named alarm. The chain is if/else, so the first
        // match wins and at most one description, ending in a comma, is added to result.
        if (alarmName.equals("501001") || "envTempSensorErr".equals(alarmName)) {
            result = result + "环境温度传感器故障,";
        } else if (alarmName.equals("501002") || "refrigeratorSensorErr".equals(alarmName)) {
            result = result + "冷藏室传感器故障,";
        } else if (alarmName.equals("501003")) {
            result = result + "冷藏化霜传感器故障,";
        } else if (alarmName.equals("501004") || "freezerSensorErr".equals(alarmName)) {
            result = result + "冷冻室传感器故障,";
        } else if (alarmName.equals("501005") || "vtRoomSensorErr".equals(alarmName)) {
            result = result + "变温室传感器故障,";
        } else if (alarmName.equals("501009") || "freezerDefrostingSensorErr".equals(alarmName)) {
            result = "冷冻化霜传感器故障,";
        } else if (alarmName.equals("50100b") || "ctrBoardCommErr".equals(alarmName)) {
            result = result + "显示板与主板通讯故障,";
        } else if (alarmName.equals("50100d")) {
            result = result + "冷冻室风机故障,";
        } else if (alarmName.equals("50100e") || "coolingFanErr".equals(alarmName)) {
            result = result + "冷却风机故障,";
        } else if (alarmName.equals("50100f") || "freezerDefrostingErr".equals(alarmName)) {
            result = result + "冷冻化霜故障,";
        } else if (alarmName.equals("50100g") || "humiditySensorErr".equals(alarmName)) {
            result = result + "湿度传感器故障,";
        } else if (alarmName.equals("50100j")) {
            result = result + "冷藏化霜故障,";
        } else if (alarmName.equals("50100n")) {
            result = result + "变温传感器2故障,";
        } else if (alarmName.equals("50100o") || "refrigeratorFanErr".equals(alarmName)) {
            result = result + "冷藏室风机故障,";
        } else if (alarmName.equals("50100v") || "refrigeratorDoorAlarm".equals(alarmName)) {
            result = result + "冷藏室门开关报警,";
        } else if (alarmName.equals("50100w")) {
            result = result + "冷藏室2门开关报警,";
        } else if (alarmName.equals("50100y")) {
            result = result + "冷冻室1门开关报警,";
        } else if (alarmName.equals("50100z") || "freezer2DoorAlarm".equals(alarmName)) {
            result = result + "冷冻室2门开关报警,";
        } else if (alarmName.equals("50100B")) {
            result = result + "变温室门开关1报警,";
        } else if (alarmName.equals("50100G") || "fineSensor1Err".equals(alarmName)) {
            result = result + "精控传感器1故障,";
        } else if (alarmName.equals("50100H") || "fineSensor2Err".equals(alarmName)) {
            result = result + "精控传感器2故障,";
        } else if (alarmName.equals("50100I") || "fineSensor3Err".equals(alarmName)) {
            result = result + "精控传感器3故障,";
        } else if (alarmName.equals("freezerTempSensorErr")) {
            result = result + "冷冻传感器故障,";
        } else if (alarmName.equals("defrostingSensorErr")) {
            result = result + "化霜传感器故障,";
        } else if (alarmName.equals("doorOpen1MinAlarm")) {
            result = result + "开门超过1分钟告警,";
        } else if (alarmName.equals("doorOpen60MinAlarm")) {
            result = result + "开门超过60分钟告警,";
        } else if (alarmName.equals("freezerLowTempAlarm")) {
            result = result + "温度过低报警,";
        } else if (alarmName.equals("freezerHighTempAlarm")) {
            result = result + "温度过高报警,";
        } else if (alarmName.equals("freezerFanErr")) {
            result = result + "风扇故障报警,";
        } else if (alarmName.equals("displayBoardCommEr")) {
            result = result + "与显示板通信故障报警,";
        } else if (alarmName.equals("envTempSensorErr")) {
            result = result + "环境温传感器故障报警,";
        } else if (alarmName.equals("innerLightSensorErr")) {
            result = result + "箱内光感故障,";
        } else if (alarmName.equals("freezerDoorAlarm")) {
            result = result + "冷冻室门开关报警,";
        } else if (alarmName.equals("lightSensorErr")) {
            result = result + "光感传感器故障,";
        } else if (alarmName.equals("refrigeratorDefrostingErr")) {
            result = result + "冷藏化霜故障,";
        } else if (alarmName.equals("refrigeratorDefrostingSensorErr")) {
            result = result + "冷藏化霜传感器故障,";
        } else if (alarmName.equals("dryAreaSensorErr")) {
            result = result + "干区传感器故障,";
        } else if (alarmName.equals("vtRoomDefrostingSensorErr")) {
            result = result + "变温室化霜传感器故障,";
        } else if (alarmName.equals("vtRoomFanErr")) {
            result = result + "变温风机故障,";
        } else if (alarmName.equals("vtRoomDoorAlarm")) {
            result = result + "变温室门开关报警,";
        } else if (alarmName.equals("wetAreaSensorErr")) {
            result = result + "湿区传感器故障,";
        } else if (alarmName.equals("vtRoomDefrostingErr")) {
            result = result + "变温室化霜故障,";
        } else if (alarmName.equals("ctrBoardCommErr")) {
            result = result + "显示板与主板通讯故障,";
        }
        return result;
    }

    /**
     * 破壁机报警
     *
     */
    private String getPoBiJiAlarmString(String alarmName, String result) {
        // Two separate chains: one for the numeric states "2" and "3", one for the named
        // protection alarms. The names in the two sets differ, so at most one text is appended.
        if (alarmName.equals("2")) {
            result += "脱杯或温度探头开路,";
        } else if (alarmName.equals("3")) {
            result += "干烧,";
        }
        if (alarmName.equals("ACprotect")) {
            result = result + "AC电源线掉电保护,";
        } else if (alarmName.equals("cupprotect")) {
            result = result + "脱杯保护,";
        } else if (alarmName.equals("motorheatprotect")) {
            result = result + "马达过热保护,";
        } else if (alarmName.equals("blockedprotect")) {
            result = result + "堵转保护,";
        } else if (alarmName.equals("overloadprotect")) {
            result = result + "过载保护,";
        } else if (alarmName.equals("speedabnormalprotect")) {
            result = result + "转速检测异常保护,";
        }
        return result;
    }

    /**
     * @return 当前的报警是否为取消报警或门开关类报警
     */
    public static boolean removeFridgeAlarmTip(String alarmName) {
        // alarmName.equals runs first, so the name must not be null. Returns true for the cancel
        // codes "501000" and "alarmCancel" and for the door alarms; for example "50100v" gives
        // true and "501002" gives false.
        return alarmName.equals("501000") || alarmName.equals("alarmCancel")
                || alarmName.equals("50100v") || "refrigeratorDoorAlarm".equals(alarmName)
                || alarmName.equals("50100w") || alarmName.equals("50100y")
                || alarmName.equals("50100z") || ("freezer2DoorAlarm".equals(alarmName))
                || alarmName.equals("50100B") || alarmName.equals("doorOpen1MinAlarm")
                || alarmName.equals("doorOpen60MinAlarm");
    }

    /**
     * 监听设备的属性状态，回调
     *
     * @param usdkDevice
     * @param mainType
     */
    private void receiveSmartDevciesProperties(final uSDKDevice usdkDevice, final String mainType) {
        // Each callback forwards its information as an EventHelper event tagged with the mainType
        // captured when this listener was registered.
        usdkDevice.setDeviceListener(new IuSDKDeviceListener() {
            public void onDeviceAlarm(uSDKDevice device, List<uSDKDeviceAlarm> arrayList) {
                Log.e(TAG, "onDeviceAlarm: " + device.toString());
                String alarmInfo = "";
                // An alarm is skipped when Common.removeAlarmWithTypeId returns true for this
                // device's uplus id and alarm name. The rest are concatenated; two sensor faults
                // give "A,B,".
                for (uSDKDeviceAlarm alarm : arrayList) {
                    LogUtil.e(TAG, "报警信息" + alarm.toString());
                    if (!Common.removeAlarmWithTypeId(device.getUplusId(), alarm.getAlarmName())) {
                        alarmInfo += getAlarmDialogInfo(alarm.getAlarmName());
                    }
                }
                // The alarm event is sent even when alarmInfo is empty. It is suppressed entirely
                // while the "auto_check_dialog_show" preference is true.
                if (!SPUtil.get(HaierApp.getContext(), "auto_check_dialog_show", false)) {
                    EventHelper.getInstance().sendDeviceAlarm(mainType, alarmInfo);
                }
            }

            public void onDeviceAttributeChange(uSDKDevice device, List<uSDKDeviceAttribute> arrayList) {
                Log.e(TAG, mainType + " , onDeviceAttributeChange: 属性" + device.getStatus());
                // FridgeUtils.isChange is set only if at least one attribute arrived, but the
                // attribute-change event is sent even for an empty list.
                for (uSDKDeviceAttribute attribute : arrayList) {
                    Log.e(TAG, "onDeviceAttributeChange: " + attribute.toString());
                    FridgeUtils.isChange = true;
                }
                // Listeners receive the device itself and read the new attribute values from it;
                // the list passed to this callback is not forwarded.
                EventHelper.getInstance().sendDeviceAttributeChange(device, mainType);
            }

            public void onDeviceOnlineStatusChange(uSDKDevice device, uSDKDeviceStatusConst status, int reason) {

                // Every status change is forwarded first, whether the device went online or
                // offline.
                Log.e(TAG, "onDeviceOnlineStatusChange: 状态" + device.toString());
                //发送状态变化消息，刷新UI
                EventHelper.getInstance().sendDeviceStatusChange(device, mainType);

                // 監聽設備狀態是否連接上線
                if (uSDKDeviceStatusConst.STATUS_CONNECTED == status) {
                    LogUtil.e(TAG, "uSDKDeviceStatusConst.STATUS_CONNECTED 時我們成功連接智能設備!，然后發送一個查詢指令");
                    // A query runs on every transition to connected, so a reconnect after a drop
                    // also refreshes the properties.
                    querySmartDeviceProperties(device, mainType);
                }
            }

            public void onDeviceBaseInfoChange(uSDKDevice device) {
                Log.e(TAG, "onDeviceBaseInfoChange: " + device.toString());
            }

            public void onSubDeviceListChange(uSDKDevice device, ArrayList<uSDKDevice> arrayList) {
                Log.e(TAG, "onSubDeviceListChange: arrayList=" + arrayList.toArray());
            }
        });
    }

    /**
     * 查询智能设备属性
     *
     * @param usdkDevice usdk设备
     * @param mainType   设备类型
     */
    public synchronized void querySmartDeviceProperties(final uSDKDevice usdkDevice, final String mainType, final String... allProperty) {
        // synchronized covers only the scheduling. The query itself runs later on the Handler's
        // thread and does not hold this lock.
        LogUtil.e(TAG, "querySmartDeviceProperties()--發送指令開始查詢設備屬性狀態:");

        //延迟2秒  并使用异步方式
        if (usdkDevice == null) {
            Log.e(TAG, "querySmartDeviceProperties:device is null");
            return;
        }
        // The query waits DELAY_MILLIS (2000 ms) on a Handler bound to the caller's Looper. A null
        // device returns before anything is scheduled.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                LogUtil.e(TAG, "querySmartDeviceProperties()--等1秒:");

                // The uplus id picks one of three paths. Ids accepted by the Common check use the
                // "getAllProperty" operation. The one literal id below starts the repeating write
                // loop, which is the only path that receives allProperty. Every other id writes
                // "2000ZZ" with an empty value once.
                if(Common.isNewHaierCommand(usdkDevice.getUplusId())){
                    sendQueryCommand(usdkDevice,mainType);
                }else if("111c120024000810010400618001214500000100000000000000000000000000".equalsIgnoreCase(usdkDevice.getUplusId())){

                    queryCommandPostDelay(usdkDevice,mainType,allProperty);

                }else{
                    usdkDevice.writeAttribute("2000ZZ", "", new IuSDKCallback() {
                        public void onCallback(uSDKErrorConst result) {
                            LogUtil.d(TAG, "查询结果：" + result);
                            // Success sends a properties event and failure sends only a
                            // status-change event, so receivers can tell a fresh read from a
                            // failed one.
                            if (result == uSDKErrorConst.RET_USDK_OK) {
                                //可以在此处发送消息，然后在接收到消息的地方更新UI
                                EventHelper.getInstance().sendDeviceProperties(usdkDevice, mainType);
                            } else {
                                EventHelper.getInstance().sendDeviceStatusChange(usdkDevice, mainType);
                            }
                        }
                    });
                }
            }
        }, DELAY_MILLIS);
    }

    private void queryCommandPostDelay(final uSDKDevice  device, final String mainType,String[] allProperty){
        // Whatever the result, each callback starts a new thread that sleeps 2000 ms and writes
        // "2000ZZ" again. Once started, the write repeats about every 2 seconds, and an interrupt
        // only shortens one wait.
        device.writeAttribute("2000ZZ", "", new IuSDKCallback() {
            public void onCallback(uSDKErrorConst result) {
                LogUtil.d(TAG, "查询结果：" + result);
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                        }
                        queryCommandPostDelay(device,mainType,allProperty);
                    }
                }.start();
            }
        });
    }

    /**
     * 发送控制命令
     *  @param usdkDevice 设备
     * @param name       key
     * @param value      value
     * @param type       类型
     * */
    public void sendCommand(final Context context, final uSDKDevice usdkDevice, String name, String value, final String type) {

        LogUtil.e(TAG, "name:" + name + " value:" + value);

        // A null device or an empty name or value returns silently: no dialog, no write, no event.
        if (usdkDevice == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        // The progress dialog is skipped for "uvSterilization" and when context is null. The
        // callback closes the dialog in every case anyway.
        if (context != null && !name.equals("uvSterilization")){
            DialogHelper.showRoundProcessDialog(context, "处理中", false);
        }

        Log.e(TAG, "name=" + name + ",value=" + value);

        // Name and value are trimmed before the write; 10 is passed to writeAttribute unchanged.
        usdkDevice.writeAttribute(name.trim(), value.trim(), 10, new IuSDKCallback() {
            public void onCallback(uSDKErrorConst result) {

                LogUtil.e(TAG, "控制结果：" + result + "--id:" + result.getErrorId());

                // The description is looked up by error id and can be null for ids missing from
                // the map. It is shown only for ERR_INTERNAL with a non-null context.
                String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(result.getErrorId());

                LogUtil.d(TAG, "resultStr:" + resultStr);

                if (uSDKErrorConst.ERR_INTERNAL == result && context != null) {
                    ShowToast.showToast(resultStr, context);
                }

                //发送失败时,查询一下最新状态,让UI界面刷新指定命令的状态
                if (result.getErrorId() != 0) {
                    // Any nonzero error id triggers a re-query, which is itself delayed 2000 ms.
                    // The UI is then redrawn from the device's actual state rather than the value
                    // the user tried to set.
                    querySmartDeviceProperties(usdkDevice, type);
                }

                //关闭
                DialogHelper.cancelRoundDialog();
            }
        });

    }
    /**
     * 发送控制命令,成功后再发送下一条命令
     *  @param usdkDevice 设备
     * @param name       key
     * @param value      value
     * @param type       类型
     * */
    public void sendSpecialCommand(final Context context, final uSDKDevice usdkDevice, String name, String value, final String nextName, final String nextValue, final String type) {

        // Writes name and value first, and only on RET_USDK_OK sends nextName and nextValue
        // through sendCommand, which applies its own checks and dialog.
        LogUtil.e(TAG, "name:" + name + " value:" + value);

        if (usdkDevice == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(value)) {
            return;
        }
        if (context != null){
            DialogHelper.showRoundProcessDialog(context, "处理中", false);
        }


        usdkDevice.writeAttribute(name.trim(), value.trim(), 10, new IuSDKCallback() {
            public void onCallback(uSDKErrorConst result) {

                LogUtil.e(TAG, "控制结果：" + result + "--id:" + result.getErrorId());

                String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(result.getErrorId());

                LogUtil.d(TAG, "resultStr:" + resultStr);

                // On success the callback thread sleeps 1000 ms and closes this dialog before
                // sendCommand opens its own. On any other result the follow-up is never sent, and
                // the dialog is closed at the end instead.
                if (uSDKErrorConst.RET_USDK_OK == result) {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    DialogHelper.cancelRoundDialog();
                    sendCommand(context, usdkDevice, nextName, nextValue, type);
                }

                if (uSDKErrorConst.ERR_INTERNAL == result && context != null) {
                    ShowToast.showToast(resultStr, context);
                }

                //发送失败时,查询一下最新状态,让UI界面刷新指定命令的状态
                if (result.getErrorId() != 0) {
                    querySmartDeviceProperties(usdkDevice, type);
                }

                //关闭
                if (uSDKErrorConst.RET_USDK_OK != result) {
                    DialogHelper.cancelRoundDialog();
                }
            }
        });

    }

    /**
     * 发送控制命令,一组一组的控制
     *
     * @param context
     * @param key
     * @param usdkDevice
     * @param mAttrs
     */
    public void sendGroupCommand(final Context context, String key, final uSDKDevice usdkDevice, List<uSDKArgument> mAttrs,int operationCode, final String type) {
        Log.e(TAG, "sendGroupCommand: key=" + key + ", mAttrs= " + (mAttrs == null ? null : mAttrs.toArray()));
        // isNULL rejects a null list or any argument with an empty name or value. An empty list
        // passes and is still executed.
        if (usdkDevice == null || isNULL(mAttrs)) {
            return;
        }

        usdkDevice.execOperation(key, mAttrs, operationCode, new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst uSDKErrorConst) {

                // Any open round dialog closes as soon as a result arrives, whether it succeeded
                // or not.
                DialogHelper.cancelRoundDialog();

                // On failure: a toast only for ERR_INTERNAL, a re-query for nonzero error ids,
                // then DEVICE_GROUP_CAMMAND_FAIL. On success: a "发送成功" toast and
                // DEVICE_GROUP_CAMMAND_SUCCESS.
                if (uSDKErrorConst != uSDKErrorConst.RET_USDK_OK) {
                    LogUtil.e(TAG, "控制结果：" + uSDKErrorConst + "--msgId:" + uSDKErrorConst.getErrorId());

                    String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(uSDKErrorConst.getErrorId());

                    LogUtil.d(TAG, "resultStr:" + resultStr);

                    if (uSDKErrorConst == uSDKErrorConst.ERR_INTERNAL) {

                        ShowToast.showToast(resultStr, context);
                    }

                    //发送失败时,请求一下最新状态
                    if (uSDKErrorConst.getErrorId() != 0) {
                        querySmartDeviceProperties(usdkDevice, type);
                    }

                    EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_GROUP_CAMMAND_FAIL);
                } else {
                    ShowToast.showToast("发送成功", context);
                    EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_GROUP_CAMMAND_SUCCESS);
                }
            }
        });
    }

    /**
     * 发送控制命令,一组一组的控制
     *
     * @param context
     * @param key
     * @param usdkDevice
     * @param mAttrs
     */
    public void sendGroupSpecialCommand(final Context context, String key, final uSDKDevice usdkDevice, List<uSDKArgument> mAttrs,final String nextName,final String nextValue, int operationCode, final String type) {
        Log.e(TAG, "sendGroupCommand: key=" + key + ", mAttrs= " + mAttrs.toArray());
        if (usdkDevice == null || isNULL(mAttrs)) {
            return;
        }

        // Same flow as sendGroupCommand, except that success first sleeps 1000 ms on the callback
        // thread and chains one single write of nextName and nextValue, before the toast and
        // success event.
        usdkDevice.execOperation(key, mAttrs, operationCode, new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst uSDKErrorConst) {

                DialogHelper.cancelRoundDialog();

                if (uSDKErrorConst != uSDKErrorConst.RET_USDK_OK) {
                    LogUtil.e(TAG, "控制结果：" + uSDKErrorConst + "--msgId:" + uSDKErrorConst.getErrorId());

                    String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(uSDKErrorConst.getErrorId());

                    LogUtil.d(TAG, "resultStr:" + resultStr);

                    if (uSDKErrorConst == uSDKErrorConst.ERR_INTERNAL) {

                        ShowToast.showToast(resultStr, context);
                    }

                    //发送失败时,请求一下最新状态
                    if (uSDKErrorConst.getErrorId() != 0) {
                        querySmartDeviceProperties(usdkDevice, type);
                    }

                    EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_GROUP_CAMMAND_FAIL);
                } else {
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    sendCommand(context, usdkDevice, nextName, nextValue, type);
                    ShowToast.showToast("发送成功", context);
                    EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_GROUP_CAMMAND_SUCCESS);
                }
            }
        });
    }

    /**
     * 判断数据是否为空,包括数据名称和数据取值
     *
     * @param mAttrs
     * @return
     */
    private boolean isNULL(List<uSDKArgument> mAttrs) {
        // A null list returns true, an empty list returns false, and a single argument with an
        // empty name or value anywhere returns true.
        if (mAttrs != null) {
            for (uSDKArgument attr : mAttrs) {
                if (TextUtils.isEmpty(attr.getName()) || TextUtils.isEmpty(attr.getValue())) {
                    return true;
                }
            }
            return false;
        } else {
            return true;
        }
    }


    /**
     * 发送控制命令,一组一组的控制
     *
     * @param context
     * @param name
     * @param usdkPoBiJiDevice
     * @param allAttrs
     */
    public void sendEachGroupCommand(final Context context, String name, final uSDKDevice usdkPoBiJiDevice, List<uSDKArgument> allAttrs, Handler handler) {

        LogUtil.e(TAG, "name:" + name + " value:" + allAttrs.toString());

        if (usdkPoBiJiDevice == null || isNULL(allAttrs)) {

            return;
        }

        List<uSDKArgument> singleAttrs;
        // The group length comes from InstructionsUtil.mInstructionLength, keyed by the lowercased
        // uplus id, so the device must have an entry there.
        Integer integer = InstructionsUtil.mInstructionLength.get(usdkPoBiJiDevice.getUplusId().toLowerCase(Locale.ROOT));
        // Integer division drops a trailing partial group. For example, 10 arguments with length 4
        // give 2 groups (arguments 0–3 and 4–7), and arguments 8–9 are not sent.
        int coutn = allAttrs.size() / integer;
        // allAttr and index belong to the singleton, so starting a new chunked send clears the
        // groups and resets the position of any send still in progress.
        allAttr.clear();

        for (int i = 0; i < coutn; i++) {//按指令长度分组
            singleAttrs = new ArrayList<>();
            for (int j = integer * i; j < integer * (i + 1); j++) {
                singleAttrs.add(allAttrs.get(j));
            }
            allAttr.add(singleAttrs);
        }
        // With fewer arguments than one group length, no group is built and nothing is sent, with
        // no message to the handler.
        if (allAttr.isEmpty()) {
            return;
        }
        index = 0;
        // Only the first group is sent here; each later group is started from the previous group's
        // success callback.
        setGroupCommand(context, usdkPoBiJiDevice, name, allAttr.get(index), handler);


    }

    /**
     * Position in allAttr of the group currently being sent.
     */
    private int index;

    /**
     * Groups built by sendEachGroupCommand and consumed in order by setGroupCommand.
     */
    private List<List<uSDKArgument>> allAttr = new ArrayList<>();

    private synchronized void setGroupCommand(final Context mContext, final uSDKDevice usdkPoBiJiDevice, final String
            name, List<uSDKArgument> allAttrs, final Handler handler) {

        // 30 is passed to execOperation unchanged. Each group waits for the previous group's
        // result, so groups never overlap.
        usdkPoBiJiDevice.execOperation(name, allAttrs, 30, new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst uSDKErrorConst) {
                LogUtil.e(TAG, "控制结果：" + uSDKErrorConst + "--msgId:" + uSDKErrorConst.getErrorId());

                // The first failure stops the chain: the remaining groups are not sent, the dialog
                // closes, a "发送失败" toast shows, the handler gets what 34 and a fail event follows.
                if (uSDKErrorConst != uSDKErrorConst.RET_USDK_OK) {

                    String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(uSDKErrorConst.getErrorId());

                    LogUtil.d(TAG, "resultStr:" + resultStr);

                    DialogHelper.cancelRoundDialog();
                    ShowToast.showToast("发送失败", mContext);
                    handler.sendEmptyMessage(34);
                    EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_GROUP_CAMMAND_FAIL);
                } else {
                    index++;
                    if (index < allAttr.size()) {
                        setGroupCommand(mContext, usdkPoBiJiDevice, name, allAttr.get(index), handler);
                    }

                    //所有分组都发送成功
                    if (allAttr.size() == index) {

                        DialogHelper.cancelRoundDialog();
                        ShowToast.showToast("发送成功", mContext);
                        handler.sendEmptyMessage(33);
                        EventHelper.getInstance().sendEvent(BaseEvent.DEVICE_GROUP_CAMMAND_SUCCESS);
                    }
                }

            }
        });
    }

    public void sendQueryCommand(final uSDKDevice  device,final String type){
        //查询指令
        if (device !=null) {
            List<uSDKArgument> mAttrs = new ArrayList<>();
            Log.e(TAG, "sendGroupCommand: key=getAllProperty, mAttrs= " + mAttrs.toArray());
            // Runs "getAllProperty" with an empty argument list. Success sends an attribute-change
            // event for type, failure is only logged, and any round dialog closes either way.
            device.execOperation("getAllProperty", mAttrs, 10, new IuSDKCallback() {
                @Override
                public void onCallback(uSDKErrorConst uSDKErrorConst) {

                    DialogHelper.cancelRoundDialog();

                    if (uSDKErrorConst != uSDKErrorConst.RET_USDK_OK) {
                        LogUtil.e(TAG, "控制结果：" + uSDKErrorConst + "--msgId:" + uSDKErrorConst.getErrorId());

                        String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(uSDKErrorConst.getErrorId());

                        LogUtil.d(TAG, "resultStr:" + resultStr);

                    } else {
                        Log.e(TAG, "onCallback: 发送成功");
                        EventHelper.getInstance().sendDeviceAttributeChange(device, type);
                    }
                }
            });
        }
    }

    /**
     * 配网协议-配置智能设备为自己的wifi
     *
     * @param wifiName      wifi名
     * @param wifiPwd       wifi密码
     * @param timeout       超时时间
     * @param mHandler
     * @param mWifiProgress
     */
    public void configDeviceBySmartlink(final Context mContext, String wifiName, String wifiPwd, int timeout, final Handler mHandler, final int mWifiProgress, final int failTag) {
        Log.e(TAG, "configDeviceBySmartlick: ");
        // SmartLink runs with the given credentials and timeout, and its outcome reaches the
        // caller only through mHandler.
        uSDKDeviceManager.getSingleInstance().configDeviceBySmartLink(wifiName, wifiPwd, timeout, new IuSDKSmartLinkCallback() {
            @Override
            public void onSmartLinkCallback(uSDKDevice mDevice, uSDKErrorConst mUsdkErrorConst) {

                LogUtil.e(TAG, "配置结果：" + mUsdkErrorConst.toString());

                // Success needs both RET_USDK_OK and a non-null device. The progress message is
                // delayed 1000 ms, while USK_SUCCESS_SMARTLINK with the device as obj is sent at
                // once, so the success message is handled first.
                if (mUsdkErrorConst == uSDKErrorConst.RET_USDK_OK && mDevice != null) {
                    LogUtil.e(TAG, "配置成功" + mDevice.toString());
                    mHandler.sendEmptyMessageDelayed(mWifiProgress, 1000);
                    // Both analytics calls use the same event id; the bind event also carries the
                    // current time in milliseconds.
                    MobEventHelper.onEvent(mContext, "1006000023");
                    ClickEffectiveUtils.onBindEvent(mContext, "1006000023", "", String.valueOf(System.currentTimeMillis()), "");
                    //配置成功后，通知处理该设备
                    Message message = mHandler.obtainMessage(USK_SUCCESS_SMARTLINK, mDevice);
                    mHandler.sendMessage(message);
                } else {
                    // Any other outcome, including an OK result without a device, is reported with
                    // failTag.
                    toSendFailMessage(mUsdkErrorConst, mHandler, failTag);
                }
            }
        });
    }

    /**
     * Uses USK_FAIL as the message code.
     */
    private void toSendFailMessage(uSDKErrorConst mUsdkErrorConst, Handler mHandler) {
        toSendFailMessage(mUsdkErrorConst, mHandler, USK_FAIL);
    }

    private void toSendFailMessage(uSDKErrorConst mUsdkErrorConst, Handler mHandler, int failTag) {

        // With a null result or null handler, nothing is recorded or sent, so the caller gets no
        // failure message.
        if (mUsdkErrorConst != null && mHandler != null) {

            // The error id is stored in the shared ErrorBean as a string. The mapped description,
            // which is null for unknown ids, becomes the message obj.
            ErrorBean.getInstance().setError_code(String.valueOf(mUsdkErrorConst.getErrorId()));
            mHandler.sendMessage(mHandler.obtainMessage(failTag,
                    UsdkErrorDescMap.ERROR_DESC_MAP.get(Integer.valueOf(mUsdkErrorConst.getErrorId()))));
            Log.e(TAG, "onSmartLinkCallback: fail " + " what=" + failTag + ", ErrorId=" + mUsdkErrorConst.getErrorId());
        }
    }

    /**
     * 停止smartlink配置
     */
    public void stopSmartLinkConfig(final Handler... mHandler) {
        uSDKDeviceManager manager = uSDKDeviceManager.getSingleInstance();

        manager.stopSmartLinkConfig(new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst uSDKErrorConst) {
                Log.e(TAG, "onCallback: stopSmartLinkConfig=" + uSDKErrorConst);
                // Only the first of the varargs handlers is used, and USK_STOP is sent only when
                // stopping returns RET_USDK_OK.
                if (uSDKErrorConst == uSDKErrorConst.RET_USDK_OK && mHandler != null && mHandler.length > 0) {
                    mHandler[0].sendEmptyMessage(USK_STOP);
                }
            }
        });
    }

    /**
     * Number of retries allowed after the first failed fetch of SoftAP info.
     */
    private static final int SOFTAP_CONFIG_COUNT = 3;//重试的次数
    /**
     * Retry counter shared across calls; it is reset to 0 on success and after giving up.
     */
    private int softApNum;

    /**
     * 配置失败后，获取一下smartlink的错误信息
     *
     * @param wifiName
     * @param wifiPwd
     * @param mHandler
     * @param mWifiProgressTag
     */
    public synchronized void configDeviceBySoftAPWithError(final String wifiName, final String wifiPwd, final Handler mHandler, final int mWifiProgressTag) {
        LogUtil.e(TAG, "开始获取softap配置信息。");
        // The SmartLink error info is fetched before any fallback, and its second error id is
        // mapped to a description.
        uSDKDeviceManager.getSingleInstance().getSmartLinkConfigErrorInfo(new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst usdkc) {
                Log.e(TAG, "获取错误代码  onClback: =" + usdkc.toString());

                String resultStr = UsdkErrorDescMap.ERROR_DESC_MAP.get(usdkc.getSecondErrorId());

                // If the description exactly equals one of the three texts in UsdkErrorDescMap
                // (wrong router password, SSID not found, signal too weak),
                // USK_FAIL_SMARTLINK_ERROR with that text is sent and SoftAP is not tried. Any
                // other result falls through to configDeviceBySoftAP, so changing those map texts
                // changes which branch runs.
                if ("与目标路由器的认证密码错误".equals(resultStr) || "模块没有搜索到指定的路由器SSID".equals(resultStr) ||
                                "目标路由器的信号太弱".equals(resultStr)
                        ) {
                    //密码错误或者wifi出错，提示用户配置失败
                    Message message = mHandler.obtainMessage(USK_FAIL_SMARTLINK_ERROR, resultStr);
                    mHandler.sendMessage(message);
                } else {
                    //配置SoftAp方式的配置
                    configDeviceBySoftAP(wifiName, wifiPwd, mHandler, mWifiProgressTag);
                }
            }
        });
    }

    /**
     * softAP方式配置
     *
     * @param wifiName
     * @param wifiPwd
     * @param mHandler
     * @param mWifiProgressTag
     */
    public synchronized void configDeviceBySoftAP(final String wifiName, final String wifiPwd, final Handler mHandler, final int mWifiProgressTag) {

        //获取softap配置信息
        uSDKDeviceManager.getSingleInstance().getSoftApDeviceConfigInfo(new IuSDKSoftApDeviceConfigInfoCallback() {
            @Override
            public void onSoftApDeviceConfigInfoCallback(uSDKErrorConst result, final uSDKDeviceConfigInfo info) {

                //打印一波获取softap配置信息情况
                if (info != null) {
                    LogUtil.e(TAG, "获取softap配置信息：" + result + "--info:" + info.toString());
                }

                // On success the device's own config info is reused with the target SSID and
                // password written into it. The same info object becomes the obj of
                // USK_SUCCESS_SOFTAP.
                if (result == uSDKErrorConst.RET_USDK_OK && info != null) {
                    softApNum = 0;

                    //修改配置信息的参数，对应要连接的wifi名字和密码
                    info.setApSid(wifiName);
                    info.setApPassword(wifiPwd);

                    LogUtil.e(TAG, "开始使用softap方式配置。wifiName:" + wifiName);
                    //开始配置
                    uSDKDeviceManager.getSingleInstance().configDeviceBySoftAp(info, new IuSDKCallback() {
                        @Override
                        public void onCallback(uSDKErrorConst result) {
                            LogUtil.e(TAG, "softAp方式配置结果：" + result);
                            if (result == uSDKErrorConst.RET_USDK_OK) {
                                // As with SmartLink, the progress message comes 1000 ms later and
                                // the success message goes out at once; failures are sent as
                                // USK_FAIL.
                                mHandler.sendEmptyMessageDelayed(mWifiProgressTag, 1000);
                                Message message = mHandler.obtainMessage(USK_SUCCESS_SOFTAP, info);
                                mHandler.sendMessage(message);
                            } else {
                                toSendFailMessage(result, mHandler);
                            }
                        }
                    });

                } else {
                    // For example, the first failed fetch sets softApNum to 1 and retries, and the
                    // third sets it to 3 and still retries. The fourth sets it to 4, which exceeds
                    // SOFTAP_CONFIG_COUNT and reports USK_FAIL, so there are at most four fetches,
                    // 2000 ms apart.
                    softApNum++;
                    // The retry Handler is created on the callback's thread, so that thread needs
                    // a Looper.
                    if (softApNum <= SOFTAP_CONFIG_COUNT) {
                        //未获取到配置信息，延时重试
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                Log.e(TAG, "run: softApNum=" + softApNum);
                                //延时重试
                                configDeviceBySoftAP(wifiName, wifiPwd, mHandler, mWifiProgressTag);
                            }
                        }, DELAY_MILLIS);
                    } else { //超过重试次数，发送失败消息
                        softApNum = 0;
                        LogUtil.e(TAG, "没有发现softAp方式的设备");
                        toSendFailMessage(result, mHandler);
                    }
                }
            }
        });
    }

    /**
     * 获取SmartLink配置的错误信息
     *
     * @param mHandler
     */
    public void getSmartLinkConfigErrorInfo(final Handler... mHandler) {
        // The result is only logged; USK_STOP goes to the first handler whatever the outcome.
        uSDKDeviceManager.getSingleInstance().getSmartLinkConfigErrorInfo(new IuSDKCallback() {
            @Override
            public void onCallback(uSDKErrorConst usdkc) {
                Log.e(TAG, "onCallback: " + usdkc.toString());

                if (mHandler != null && mHandler.length > 0) {
                    mHandler[0].sendEmptyMessage(USK_STOP);
                }
            }
        });
    }

    /**
     * Delegates with identical arguments, so results arrive as USK_SUCCESS_SMARTLINK or failTag,
     * just as for SmartLink.
     */
    public void configDeviceBySmartAP(Context context, String ssid, String password, int timeoutInSeconds, final Handler mHandler, int mWifiProgress, int
            failTag) {
        //流程跟通过smartlink配置一样，所以直接使用此类中的smartlink方式进行配置。
        configDeviceBySmartlink(context, ssid, password, timeoutInSeconds, mHandler, mWifiProgress, failTag);
    }


    /**
     * Wait used for device lookup retries, property queries and SoftAP retries.
     */
    public static final int DELAY_MILLIS = 2000;
    public static final int USK_FAIL_SMARTLINK_ERROR = 402;//SmartLink出错tag
    public static final int USK_FAIL_SMARTAP = 401;//softap配置出错的tag
    /**
     * Sent by the two-argument toSendFailMessage, which the SoftAP steps use.
     */
    public static final int USK_FAIL = 400;//软或者硬连接失败的tag
    public static final int USK_SUCCESS_SOFTAP = 201;//SOFTAP连接成功
    public static final int USK_SUCCESS_SMARTLINK = 200;//smartlink连接成功
    /**
     * Sent by stopSmartLinkConfig and getSmartLinkConfigErrorInfo.
     */
    public static final int USK_STOP = -1;//停止SmartAP或SmartLink配置

    /**
     * The same codes that getFridgeString maps to precision-control sensor 1, 2 and 3 faults.
     */
    public final static String ALARM_CODE_JINGKONG1 = "50100G";
    public final static String ALARM_CODE_JINGKONG2 = "50100H";
    public final static String ALARM_CODE_JINGKONG3 = "50100I";


}
