/*
 * Runs as a background Android service that keeps one stored refrigerator linked to the device SDK
 * and turns SDK notifications into stored messages, reminders and broadcasts, but only while
 * AppInfoCache.getLoginExperience is true. onCreate picks the control-data adapter and subscribes
 * mHandler to SDK messages. A start with REMOTE_LOGIN loads the device from the database,
 * subscribes to business and device-list messages and, unless the static isLogin flag is set,
 * looks up a gateway address on a worker thread. That thread posts the address back to mHandler,
 * which runs remoteLogin through a DeviceControlTask whose callback sets isLogin. Alarm, status,
 * acknowledgement and business messages all land on the same handler, which writes through
 * CommDBDAO and then either posts a reminder or sends a broadcast.
 */
package com.welrerio.haier.refrigerator.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.cache.AppInfoCache;
import com.welrerio.haier.refrigerator.cache.USDKCache;
import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.comm.html.Http2Service;
import com.welrerio.haier.refrigerator.comm.util.ReminderHelper;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataAdapter;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.control.AlarmInfo;
import com.welrerio.haier.refrigerator.domain.device.DeviceDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetSDKIpResultDomain;
import com.welrerio.haier.refrigerator.domain.http.service.HttpGetSDKIpResultDomainForSSL;
import com.welrerio.haier.refrigerator.domain.message.MessageDetailDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.welrerio.haier.refrigerator.domain.message.MessageIdDomain;
import com.welrerio.haier.refrigerator.sdk.task.CommandCallBack;
import com.welrerio.haier.refrigerator.sdk.task.DeviceCallBack;
import com.welrerio.haier.refrigerator.sdk.task.DeviceControlTask;
import com.welrerio.haier.refrigerator.sdk.task.SendCommandTask;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKBusinessMessage;
import com.galdarix.uhome.usdk.api.uSDKDevice;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.galdarix.uhome.usdk.api.uSDKDeviceAttribute;
import com.galdarix.uhome.usdk.api.uSDKDeviceConfigInfo;
import com.galdarix.uhome.usdk.api.uSDKDeviceManager;
import com.galdarix.uhome.usdk.api.uSDKDeviceStatusConst;
import com.galdarix.uhome.usdk.api.uSDKDeviceTypeConst;
import com.galdarix.uhome.usdk.api.uSDKErrorConst;
import com.galdarix.uhome.usdk.api.uSDKManager;
import com.galdarix.uhome.usdk.api.uSDKNotificationCenter;
import com.galdarix.uhome.usdk.msg.SDKMessage;
import com.litesuits.android.log.Log;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

/**
 * Every path of onStartCommand returns START_STICKY, so the system may restart the service with a
 * null intent, which is then ignored.
 */
public class CoreService extends Service {

    /**
     * Intent actions handled by onStartCommand; any other action, or none, only reloads
     * deviceDomain from the database.
     */
    public static final String REMOTE_LOGIN = "com.welrerio.haier.refrigerator.service.LOGIN";
    public static final String REMOTE_LOGOUT = "com.welrerio.haier.refrigerator.service.LOGOUT";
    /**
     * Codes for the result of the gateway-address lookup; they share mHandler with the SDK
     * notification codes 101 to 113, so they must not collide with them.
     */
    private static final int HANDLER_GET_IP_SUCCESS = 3;
    private static final int HANDLER_GET_IP_FAILED = 4;
    private static final String TAG = CoreService.class.getSimpleName();
    /**
     * Set to the wall-clock time when a newly inserted alarm is announced; static, so it is shared
     * by every instance in the process.
     */
    private static long lastNoticeTime = 0;
    /**
     * Static flag, set true only when remote login finishes with the OK result and cleared by a
     * failed lookup, a failed login or logout; onStartCommand skips the address lookup while it is
     * true.
     */
    private static boolean isLogin = false;
    private uSDKDeviceManager mUsdkDeviceManager;
    private Context mContext;
    // 设备信息
    private uSDKDevice mDevice;

    /**
     * Replaced by the result of CoreServiceUtil.alarmMsgHandle on each alarm notification and used
     * only to build the alarm-name broadcast.
     */
    private List<MessageDomain> MessageDomainList = new ArrayList<MessageDomain>();

    /**
     * MACs unsubscribed on logout and in onDestroy; cleared and refilled with the single stored
     * MAC on each login start.
     */
    private List<String> deviceMacList = new ArrayList<String>();
    /**
     * Kept so sendCommand can tell whether the previous command is still running.
     */
    private SendCommandTask mSendCommandTask;
    /**
     * Kept so remoteLogin starts a new task only when none exists or the last one has finished.
     */
    private DeviceControlTask mDeviceControlTask;
    /**
     * Stays null when onCreate returned early, and onStartCommand then ignores every start.
     */
    private CommDBDAO commonDB;
    /**
     * Loaded from the database on every onStartCommand; while it is null the handler drops every
     * message.
     */
    private DeviceDomain deviceDomain;
    /**
     * Looks up AlarmInfo by alarm key and control commands by name for the fridge's wifi type.
     */
    private FridgeControlDataAdapter mControlData;
    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the service; the lookup threads post their results here to get back onto that thread.
     */
    private Handler mHandler = new Handler() {// 接收SDK返回的信息

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // This gate also applies to the address-lookup results, so a login start that has no
            // device never reaches remoteLogin.
            if (!AppInfoCache.getLoginExperience(mContext)) {
                return;
            }
            if (deviceDomain == null) {
                return;
            }

            switch (msg.what) {
                case 105: {// 设备告警通知
                    LogUtil.d(TAG, "CoreSerive DEVICE_ALARM_NOTIFY msg = " + msg);
                    MessageDomain msgDomain = null;
                    @SuppressWarnings("unchecked")
                    HashMap<String, List<uSDKDeviceAlarm>> alarmMaps = (HashMap<String, List<uSDKDeviceAlarm>>) msg.obj;
                    List<uSDKDeviceAlarm> alarmList = alarmMaps.get(deviceDomain.mac);
                    if (alarmList != null && mDevice != null) {
                        LogUtil.d("alarm", "DEVICE_ALARM_NOTIFY alarmList.size():" + alarmList.size());
                        // First pass: alarmMsgHandle builds messages for the whole list, and their
                        // alarm texts go out together in one broadcast before each alarm is
                        // handled on its own below.
                        MessageDomainList = CoreServiceUtil.alarmMsgHandle(deviceDomain.mac, deviceDomain.name,
                                mDevice.getTypeIdentifier(), alarmList, mContext);
                        if (MessageDomainList != null && MessageDomainList.size() > 0) {
                            List<String> AlarmNameList = new ArrayList<String>();
                            for (MessageDomain mess : MessageDomainList) {
                                // Each message id is used as an alarm key to fetch its display
                                // text from the control data.
                                AlarmInfo mAlarmmInfo = mControlData.getAlarmAttrValue(mess.msgId);
                                AlarmNameList.add(mAlarmmInfo.errorInfo);
                            }

                            Intent intent = new Intent();
                            intent.setAction("com.welrerio.haier.refrigerator.alarm");
                            intent.putStringArrayListExtra("alarmNum",
                                    (ArrayList<String>) AlarmNameList);
                            sendBroadcast(intent);
                        }
                        // Second pass over the raw alarms: keys rejected by
                        // CoreServiceUtil.isAlarmNotify for this type are skipped, the rest are
                        // looked up and stored as messages.
                        for (uSDKDeviceAlarm alarm : alarmList) {
                            String key = alarm.getAlarmMessage();
                            Log.i("alarm", "net alarm key= " + key);
                            if (!CoreServiceUtil.isAlarmNotify(
                                    mDevice.getTypeIdentifier(), key)) {
                                continue;
                            }
                            AlarmInfo alarmInfo = mControlData.getAlarmAttrValue(key);
                            /**
                             * 以下型号冰箱的门告警需要转换提示文字
                             */
                            String typeId = mDevice.getTypeIdentifier();
                            // For the four listed type identifiers, keys 50100v, 50100w and 50100y
                            // get replacement door texts, written into the errorInfo of the
                            // AlarmInfo returned by the adapter.
                            if (typeId
                                    .equalsIgnoreCase("111c120024000810010200618002590000000000000061800378000000000000")
                                    || typeId
                                    .equalsIgnoreCase("111C120024000810010200618002594100000000000061800361000000010000")
                                    || typeId
                                    .equalsIgnoreCase("111C120024000810010200618002590000000000000061800361000000020000")
                                    || typeId
                                    .equalsIgnoreCase("111C120024000810010200618002590000000000000061800376000000000000")) {
                                if (key.equals("50100v")) {
                                    alarmInfo.errorInfo = mContext
                                            .getString(R.string.refrigeration_door_warm_1_change);
                                } else if (key.equals("50100w")) {
                                    alarmInfo.errorInfo = mContext
                                            .getString(R.string.refrigeration_door_warm_2_change);
                                }
                                if (key.equals("50100y")) {
                                    alarmInfo.errorInfo = mContext
                                            .getString(R.string.freez_door_warm_1_change);
                                }
                            }
                            // Three outcomes: a key with no AlarmInfo is skipped, key 501000 is
                            // skipped when the database holds no alarms for this MAC, and every
                            // other key is stored.
                            if (alarmInfo == null) {
                                // 没有对应的告警信息，忽略
                            } else if (key.equals("501000")
                                    && commonDB.getAlarmList(deviceDomain.mac).size() == 0) {
                                // 本地没有告警直接忽略推送的正常上电消息
                            } else {
                                String str_msg_info = mContext
                                        .getString(R.string.dialog_msg_info);
                                int msg_type = alarmInfo.errorType;
                                // Keys 50100v, 50100w, 50100y, 50100z and 50100A use the gate
                                // template; key 501000 then switches to the clear template.
                                if (key.equals("50100v")
                                        || key.equals("50100y")
                                        || key.equals("50100z")
                                        || key.equals("50100A")
                                        || key.equals("50100w")) {
                                    str_msg_info = mContext
                                            .getString(R.string.dialog_msg_info_gate);
                                }
                                if (key.equals("501000")) {
                                    str_msg_info = mContext
                                            .getString(R.string.dialog_msg_info_clear);
                                    // 清除告警消息的type类型设置为4
                                    msg_type = 4;
                                    // 收到清除全部消息后，删除该冰箱的所有故障消息
                                    commonDB.deleteAlarmMessage(deviceDomain.mac);

                                }
                                // The localized fridge name is used when the stored device has no
                                // name.
                                String nameString = TextUtils
                                        .isEmpty(deviceDomain.name) ? getString(R.string.haier_fridge)
                                        : deviceDomain.name;

                                String advise = "";
                                // advise holds a string resource id, with 0 meaning no advice
                                // text.
                                if (alarmInfo.advise == 0) {
                                    advise = "";
                                } else {
                                    advise = mContext
                                            .getString(alarmInfo.advise);
                                }
                                // The template is filled with four arguments in this order: device
                                // name, error text, error code and advice text.
                                String body = String.format(str_msg_info,
                                        nameString, alarmInfo.errorInfo,
                                        alarmInfo.errorCode, advise);
                                MessageDomain messageDomain = new MessageDomain(
                                        key, alarmInfo.errorInfo, body,
                                        alarm.getAlarmTimestamp(),
                                        alarmInfo.errorCode, advise, msg_type,
                                        1,
                                        deviceDomain.mac,
                                        1);
                                // A result of 0 or less is treated as an existing row and updated
                                // instead; only a new insert becomes msgDomain, so repeated alarms
                                // refresh the row without a new notice.
                                if (commonDB.insertMessage(messageDomain) <= 0) {
                                    Log.i("alarm", messageDomain.msgId
                                            + " has been here");
                                    commonDB.updateMessage(messageDomain);
                                } else {
                                    msgDomain = messageDomain;
                                }

                            }
                        }
                        // Only the last newly inserted alarm of this batch is announced, and only
                        // once, whatever the number of alarms in the list.
                        if (msgDomain != null) {
                            lastNoticeTime = System.currentTimeMillis();

                            // In the background a system reminder is posted; in the foreground the
                            // message goes out as a broadcast with the alarm action.
                            if (isApplicationBroughtToBackground(mContext)) {// reminder notification
                                LogUtil.d(TAG,
                                        "---------ApplicationBroughtToBackground-------------");
                                ReminderHelper.reminderNewMessage(mContext,
                                        msgDomain.msgId, deviceDomain.name + ":"
                                        + msgDomain.title, msgDomain.body,
                                        1);
                            } else {
                                LogUtil.d(TAG,
                                        "---------sendBroadcast-------------");
                                Intent intent = new Intent();
                                intent.setAction("com.welrerio.haier.refrigerator.alarm");
                                intent.putExtra("alarm", msgDomain);
                                sendBroadcast(intent);
                            }
                        }
                        // After every alarm batch for this device the stop-alarm command is sent
                        // with an empty value; sendCommand drops it if an earlier command is still
                        // running.
                        sendCommand(mDevice, mControlData.getControlCommand(mContext.getResources()
                                .getString(R.string.stop_alarm)).control_on, "");
                    }
                    break;
                }
                case 103: // 设备状态改变通知
                    LogUtil.d(TAG, "CoreSerive DEVICE_STATUS_CHANGED_NOTIFY :" + msg);
                    // The map only tells whether this device changed; the broadcast carries the
                    // full attribute map read again from the device manager.
                    HashMap<String, HashMap<String, uSDKDeviceAttribute>> maps = (HashMap<String, HashMap<String, uSDKDeviceAttribute>>) msg.obj;
                    HashMap<String, uSDKDeviceAttribute> attrs = maps.get(deviceDomain.mac);
                    if (attrs == null) {
                        LogUtil.d(TAG, "attrs == null");
                        break;
                    }
                    mDevice = mUsdkDeviceManager.getDeviceByMac(deviceDomain.mac);
                    attrs = mDevice.getAttributeMap();
                    Intent intent = new Intent();
                    intent.setAction("com.welrerio.haier.refrigerator.status");
                    intent.putExtra("status", attrs);
                    sendBroadcast(intent);
                    break;
                // 设备控制应答
                case 104: // 设备应答通知
                    LogUtil.d(TAG, "CoreSerive DEVICE_OPERATION_ACK_NOTIFY msg = " + msg);
                    @SuppressWarnings("unchecked")
                    HashMap<Integer, HashMap<String, uSDKDeviceAttribute>> cmd_maps = (HashMap<Integer, HashMap<String, uSDKDeviceAttribute>>) msg.obj;
                    // The acknowledgement map is keyed by integer; only entry 1000 is forwarded,
                    // under the same status action as a status change.
                    HashMap<String, uSDKDeviceAttribute> res_maps = cmd_maps.get(1000);
                    if (res_maps == null) {
                        LogUtil.d(TAG, "res_maps == null");
                        break;
                    }

                    Intent intent2 = new Intent();
                    intent2.setAction("com.welrerio.haier.refrigerator.status");
                    intent2.putExtra("status", res_maps);
                    sendBroadcast(intent2);
                    break;
                case 101: {// 设备列表改变通知
                    LogUtil.d(TAG, "CoreSerive DEVICE_LIST_CHANGED_NOTIFY msg = " + msg);
                    // mDevice is refreshed and, if the manager knows the MAC, a device broadcast
                    // is sent; the MAC's device messages are then subscribed again on every list
                    // change, found or not.
                    mDevice = mUsdkDeviceManager.getDeviceByMac(deviceDomain.mac);
                    if (mDevice != null) {
                        LogUtil.d(TAG, "CoreSerive mDevice:" + mDevice);
                        Intent intent3 = new Intent();
                        intent3.setAction("com.welrerio.haier.refrigerator.device");
                        sendBroadcast(intent3);
                    }

                    List<String> macs = new ArrayList<String>();
                    macs.add(deviceDomain.mac);
                    uSDKNotificationCenter.defaultCenter().subscribeDevice(
                            this, macs);
                    break;
                }
                case 102: {// 设备在线状态改变通知
                    LogUtil.d(TAG, "CoreSerive DEVICE_ONLINE_CHANGED_NOTIFY msg = "
                            + msg);
                    // Same refresh and broadcast as a list change, but without subscribing again.
                    mDevice = mUsdkDeviceManager.getDeviceByMac(deviceDomain.mac);
                    if (mDevice != null) {
                        LogUtil.d(TAG, "DEVICE_ONLINE_CHANGED_NOTIFY mDevice:"
                                + mDevice);
                        Intent intent3 = new Intent();
                        intent3.setAction("com.welrerio.haier.refrigerator.device");
                        sendBroadcast(intent3);
                    }
                    break;
                }

                case 109: { // 业务消息通知
                    LogUtil.d(TAG, "CoreSerive BUSINESS_MESSAGE_NOFIFY msg = " + msg);
                    uSDKBusinessMessage businessMsg = (uSDKBusinessMessage) msg.obj;
                    // The payload bytes are decoded with the platform default charset and parsed
                    // for messageId; a parse error or any other exception is printed and the
                    // message is dropped.
                    String strMsg = new String(businessMsg.getMessageContent());
                    try {
                        Gson gson = new Gson();
                        MessageIdDomain messageIdDomain = gson.fromJson(
                                strMsg, MessageIdDomain.class);
                        // The full message is fetched on a new thread, so this case returns at
                        // once.
                        getMessage(messageIdDomain.messageId);
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case 113: {// SDK消息通知
                    SDKMessage sdkMsg = (SDKMessage) msg.obj;
                    if (null != sdkMsg) {
                        int sdkMsgErrorNum = sdkMsg.getErrorNum();

                        LogUtil.d(TAG, "++++++++++++++++++sdkMsgErrorNum:" +
                                sdkMsgErrorNum);
                        // Only the four listed error numbers are passed to
                        // MobEvent.onDeviceOnlineChangeEvent; others are only logged.
                        switch (sdkMsgErrorNum) {
                            case 90105101:
                            case 90105102:
                            case 90105103:
                            case 90105107:
                                MobEvent.onDeviceOnlineChangeEvent(mContext,
                                        sdkMsgErrorNum, sdkMsg.getMessageData());
                                break;
                            default:
                                break;
                        }
                    }
                    break;
                }
                case HANDLER_GET_IP_SUCCESS:
                    // arg1 carries the port and obj the host; if USDKCache reports the SDK as not
                    // started, login is skipped and isLogin stays false, so the next login start
                    // looks the address up again.
                    int port = msg.arg1;
                    String ip = (String) msg.obj;
                    if (USDKCache.START_USDK_SUCCESS) {
                        CoreService.this.remoteLogin(ip, port);
                    }
                    break;
                case HANDLER_GET_IP_FAILED:
                    // Arrives two seconds after a failed lookup; clearing isLogin lets the next
                    // login start try again.
                    isLogin = false;
                    break;
                default:
                    LogUtil.d(TAG, "CoreSerive DEFAULT MESSAGE msg = " + msg.obj);
                    break;
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        // Without login experience nothing is set up: commonDB stays null, so later starts return
        // early and the handler is never subscribed.
        if (!AppInfoCache.getLoginExperience(mContext)) {
            return;
        }

        mUsdkDeviceManager = uSDKDeviceManager.getSingleInstance();
        commonDB = CommDBDAO.getInstance(mContext);
        // This local only chooses the adapter's wifi type; the deviceDomain field is loaded later
        // in onStartCommand.
        DeviceDomain deviceDomain = commonDB.getDeviceInfo(AppInfoCache.getUSERNAME(mContext));
        if (deviceDomain != null) {
            LogUtil.d("CoreService adapt", " deviceDomain!=null");
            mControlData = FridgeControlDataAdapter.getInstance(mContext, deviceDomain.wifitype);
        } else {
            LogUtil.d("CoreService adapt", " deviceDomain=null");
            // With no stored device, a single space is passed as the wifi type.
            mControlData = FridgeControlDataAdapter.getInstance(mContext, " ");
        }

        // SDK messages are subscribed once here, while business and list messages follow login and
        // logout.
        uSDKNotificationCenter.defaultCenter().subscribeSDKMessage(mHandler);
        LogUtil.d("CoreService adapt", "onCreate --> Exit");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    // 这里多次调用start会多次执行注册
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent comes from a sticky restart and is ignored.
        if (intent == null) {
            return START_STICKY;
        }

        if (!AppInfoCache.getLoginExperience(mContext)) {
            return START_STICKY;
        }

        if (commonDB == null) {
            return START_STICKY;
        }
        String userName = AppInfoCache.getUSERNAME(mContext);
        LogUtil.d(TAG, "onStart enter >>>" + userName);
        // deviceDomain is reloaded on every start, whatever the action, so the handler always
        // works on the latest stored device.
        deviceDomain = commonDB.getDeviceInfo(userName);
        String action = intent.getAction();
        if (action != null && REMOTE_LOGIN.equals(action)) {
            // Login needs a stored device with a MAC; otherwise nothing is subscribed.
            if (deviceDomain == null || TextUtils.isEmpty(deviceDomain.mac)) {
                return START_STICKY;
            }
            // Only the current MAC is tracked, so logout and onDestroy unsubscribe exactly that
            // device.
            deviceMacList.clear();
            deviceMacList.add(deviceDomain.mac);
            mDevice = mUsdkDeviceManager.getDeviceByMac(deviceDomain.mac);

            if (mDevice == null) {
                LogUtil.d(TAG, "onStartCommand mDevice is null");
            }

            uSDKNotificationCenter.defaultCenter().subscribeBusissnessMessage(mHandler);
            uSDKNotificationCenter.defaultCenter().subscribeDeviceListChanged(mHandler,
                    uSDKDeviceTypeConst.FRIDGE);
            // The lookup runs only while not logged in; AppInfoCache.isSDKMoreThan23 picks the SSL
            // endpoint, which sends SDK and phone details, or the plain one, which sends the local
            // IP.
            if (!isLogin) {
                if (AppInfoCache.isSDKMoreThan23) {
                    getRemoteIpForSSL();
                } else {
                    getRemoteIp();
                }
            }
        } else if (action != null && REMOTE_LOGOUT.equals(action)) {
            // Logout undoes the login subscriptions, clears isLogin and asks the SDK to log out;
            // the SDK message subscription from onCreate stays in place.
            uSDKNotificationCenter.defaultCenter().unSubscribeBusissnessMessage();
            uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
            uSDKNotificationCenter.defaultCenter().unSubscribeDeviceMessage(deviceMacList);
            isLogin = false;
            uSDKDeviceManager.getSingleInstance().remoteUserLogout();
        }
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "onDestroy enter");
        super.onDestroy();
        // sdk 移除该监听
        uSDKNotificationCenter.defaultCenter().unSubscribeBusissnessMessage();
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceListChanged();
        uSDKNotificationCenter.defaultCenter().unSubscribeDeviceMessage(deviceMacList);
        // After unsubscribing, the service schedules its own restart ten seconds later through a
        // one-shot alarm.
        startProtectAlarm();
        LogUtil.d(TAG, "onDestroy exit");
    }

    private void startProtectAlarm() {
        Intent i = new Intent(this, CoreService.class);
        // Request code 0 and flags 0 give back the same PendingIntent on repeated calls, so a new
        // alarm replaces any pending one instead of adding another.
        PendingIntent pi = PendingIntent.getService(this, 0, i, 0);
        startAlarm(this, pi, false, 10 * 1000);
    }

    private void startAlarm(Context ctx, PendingIntent pi, boolean repeat,
            long timeIntval) {
        // Type 0 is AlarmManager.RTC_WAKEUP, so the trigger is wall-clock time and wakes the
        // device; for example, an interval of 10000 fires ten seconds from now.
        AlarmManager alarmMgr = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        if (repeat) {
            alarmMgr.setRepeating(0, System.currentTimeMillis() + timeIntval, timeIntval, pi);
        } else {
            alarmMgr.set(0, System.currentTimeMillis() + timeIntval, pi);
        }
    }

    @Override
    public void onRebind(Intent intent) {
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true asks the system to call onRebind when clients bind again.
        return true;
    }

    /**
     * Checks only the top task from getRunningTasks(1): true when its top activity belongs to
     * another package, false when it is this app or the list is empty.
     */
    public static boolean isApplicationBroughtToBackground(Context context) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取消息
     */
    private void getMessage(final String msgID) {
        // The network call runs on a plain thread, and storing, reminding and broadcasting all
        // happen on that thread, not on the handler.
        Thread thread = new Thread() {
            @Override
            public void run() {
                MessageDetailDomain resultDomain = Http2Service.getMessage(msgID,
                        AppInfoCache.getUSERID(mContext));
                // A null result or any result code other than 00000 drops the message without a
                // notice.
                if (resultDomain == null) {
                    return;
                } else if (!("00000").equals(resultDomain.result)) {
                    return;
                } else {

                    // Only the first message of the list is used; it is stored with type 4, the
                    // user name where alarms pass the MAC, and a last argument of 1 when
                    // diaLog.isForce is the string true, else 0.
                    MessageDetailDomain.SysMessage sysMsg = resultDomain.msglist.message.get(0);
                    String titleString = sysMsg.body.messageContent.title.text;

                    String body = sysMsg.toString();
                    String date = sysMsg.head.messageDate;

                    MessageDomain messageDomain = new MessageDomain(
                            sysMsg.head.messageId, titleString, body, date, "", "",
                            4, 1,
                            AppInfoCache.getUSERNAME(mContext), "true"
                            .equals(sysMsg.body.style.diaLog.isForce) ? 1
                            : 0);

                    // Announced only when insertMessage returns a positive value, the same test
                    // the alarm path uses to tell a new row from an existing one.
                    if (commonDB.insertMessage(messageDomain) > 0) {
                        // reminder
                        if (isApplicationBroughtToBackground(mContext)) {
                            ReminderHelper.reminderNewMessage(mContext,
                                    sysMsg.head.messageId, mContext.getResources()
                                    .getString(R.string.haier_fridge) + ":"
                                    + titleString, body,
                                    0);
                        } else {
                            Intent intent = new Intent();
                            intent.setAction("com.welrerio.haier.refrigerator.msg");
                            intent.putExtra("msg", messageDomain);
                            sendBroadcast(intent);
                        }
                    }

                }

            }
        };
        thread.start();
    }

    private void getRemoteIpForSSL() {
        // Worker thread that reports back only through mHandler messages.
        new Thread() {
            @Override
            public void run() {
                super.run();
                uSDKManager myuSDKManager = uSDKManager.getSingleInstance();
                HttpGetSDKIpResultDomainForSSL resultDomain =
                        Http2Service.getSDKIp2ServiceForSSL(AppInfoCache.getUSERID(mContext),
                        AppInfoCache.APPID, myuSDKManager.getuSDKVersion(),
                        myuSDKManager.getAndroidVersion(), myuSDKManager.getDeviceModel());

                Log.i("getip", "myuSDKManager.getDeviceModel() = " +
                        myuSDKManager.getDeviceModel() + "  myuSDKManager.getDeviceModel() = "
                        + myuSDKManager.getDeviceModel());

                if (resultDomain == null) {
                    // Both a null result and a code other than 00000 post HANDLER_GET_IP_FAILED
                    // with a two-second delay.
                    mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2 * 1000);
                    return;
                } else if (!("00000").equals(resultDomain.retCode)) {
                    mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2 * 1000);
                    return;
                }

                String url = resultDomain.agAddr;
                Log.i("getIP", "murl = " + url);
                String[] urls = url.replaceAll("http://", "").split(":");
                if (urls == null || urls.length != 2) {
                    return;
                }

                String ip = urls[0];
                String port = urls[1];
                Message msg = new Message();
                // A port that is not a number throws here, ending the thread before anything is
                // posted.
                msg.arg1 = Integer.valueOf(port);
                msg.obj = ip;
                msg.what = HANDLER_GET_IP_SUCCESS;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    private void getRemoteIp() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                // The plain lookup sends the user name and the first non-loopback local address
                // instead of the SDK and phone details.
                HttpGetSDKIpResultDomain resultDomain = Http2Service.getSDKIp2Service(AppInfoCache.getUSERNAME(mContext),
                        AppInfoCache.APPID, getLocalIpAddress());

                if (resultDomain == null) {
                    mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2 * 1000);
                    return;
                } else if (!("00000").equals(resultDomain.retCode)) {
                    mHandler.sendEmptyMessageDelayed(HANDLER_GET_IP_FAILED, 2 * 1000);
                    return;
                }
                // Parsed the same way as the SSL path: exactly host and port, or the result is
                // dropped.
                String[] urls = resultDomain.appAdapter.uri.replaceAll("http://", "").split(":");
                if (urls == null || urls.length != 2) {
                    return;
                }
                String ip = urls[0];
                String port = urls[1];
                Message msg = new Message();
                msg.arg1 = Integer.valueOf(port);
                msg.obj = ip;
                msg.what = HANDLER_GET_IP_SUCCESS;
                mHandler.sendMessage(msg);
            }
        }.start();
    }

    private void remoteLogin(String ip, int port) {
        // Does nothing while a previous login task is pending or running, so repeated lookups
        // cannot start two logins.
        if (mDeviceControlTask == null
                || mDeviceControlTask.getStatus() == AsyncTask.Status.FINISHED) {
            DeviceCallBack callback = new DeviceCallBack() {

                @Override
                public void onTaskStart() {

                }

                @Override
                public void onTaskFinish(uSDKErrorConst result,
                        uSDKDeviceConfigInfo currentInfo) {
                    // A null result leaves isLogin unchanged.
                    if (result != null) {
                        LogUtil.d(TAG,
                                "remoteLogin:"
                                        + mContext.getResources().getString(R.string.remote_task)
                                        + result.getValue());
                        // Results are compared by enum name; only OK sets isLogin, and a
                        // not-started error also restarts the SDK before isLogin is cleared.
                        if (uSDKErrorConst.RET_USDK_OK.name().equals(result.name())) {
                            isLogin = true;
                        } else {
                            // uSDK未启动时重新启动
                            if (uSDKErrorConst.RET_USDK_NOT_START_ERR.name().equals(result.name())) {
                                USDKCache.getInstance(mContext).startUSDK();
                            }

                            isLogin = false;
                        }
                    }
                }
            };
            callback.ip = ip;
            callback.port = port;
            // The login session is the cached access token.
            callback.session = AppInfoCache.getACCESSTOKEN();
            ArrayList<uSDKDevice> devices = new ArrayList<uSDKDevice>();
            // Uses the device the manager already knows or, if it has none, builds a remote
            // instance from the stored MAC, wifi type, online state and module details.
            uSDKDevice device = uSDKDeviceManager
                    .getSingleInstance().getDeviceByMac(deviceDomain.mac);
            if (device == null) {
                LogUtil.d(TAG, "uSDKDeviceManager getDeviceByMac device == null");
                device = uSDKDevice.newRemoteDeviceInstance(
                        deviceDomain.mac,
                        deviceDomain.wifitype,
                        uSDKDeviceStatusConst
                            .getInstance(deviceDomain.isonline),
                        deviceDomain.smartLinkSoftwareVersion,
                        deviceDomain.smartLinkPlatform);
            }
            LogUtil.d(TAG, "remote login device is : " + device);
            devices.add(device);
            callback.list = devices;
            // The task also gets mHandler, the same handler that receives the SDK notifications.
            mDeviceControlTask = new DeviceControlTask(this, callback,
                    mHandler);
            // 259: 远程登录任务
            mDeviceControlTask.execute(new Integer[]{Integer.valueOf(259)});

        }
    }

    /**
     * Returns the first non-loopback address of the first interface that has one, which can be an
     * IPv6 or link-local address; null when none is found or enumeration throws SocketException.
     */
    public String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface
                    .getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr
                        .hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            ex.printStackTrace();
        }
        return null;
    }

    protected void sendCommand(uSDKDevice device, String name, String value) {
        if (device == null) {
            return;
        }
        // Only one command runs at a time: a call made while the previous task has not FINISHED is
        // dropped, not queued.
        if (mSendCommandTask != null
                && mSendCommandTask.getStatus() != AsyncTask.Status.FINISHED) {
            return;
        }
        // The callback ignores the result, so a failed command is not reported.
        CommandCallBack callBack = new CommandCallBack() {

            @Override
            public void onTaskFinish(uSDKErrorConst result) {

            }
        };
        callBack.name = name;
        callBack.value = value;
        mSendCommandTask = new SendCommandTask(device, callBack);
        mSendCommandTask.execute();
    }

}
