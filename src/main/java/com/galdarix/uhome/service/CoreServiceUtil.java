/*
 * Helpers for the device-alarm path. One filters out fixed pairs of device number and alarm id
 * that should not raise a notification. The other compares the alarms stored in the local database
 * for a device with the alarms the device reports now. Stored alarms that are no longer reported
 * become release messages with type 4 and a formatted body; they are removed from the database and
 * returned to the caller.
 */
package com.galdarix.uhome.service;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.controldata.hashmap.FridgeControlDataAdapter;
import com.galdarix.uhome.db.CommDBDAO;
import com.galdarix.uhome.domain.control.AlarmInfo;
import com.galdarix.uhome.domain.message.MessageDomain;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;

import java.util.ArrayList;
import java.util.List;

public class CoreServiceUtil {
    public static String TAG = "CoreServiceUtil";

    // 以下设备编号与告警组合不提示
    public static boolean isAlarmNotify(String number, String msgId) {
        // Starts as true, and only the four fixed pairs below turn it false. The number is
        // compared ignoring case and msgId is compared exactly, so a pair matches only when both
        // parts match.
        boolean shouldShow = true;
        if (number.equalsIgnoreCase("111c120024000810010100618002454700000100000000000000000000000000") && msgId.equals("50100w")) {
            shouldShow = false;
        }
        if (number.equalsIgnoreCase("111c120024000810010300618002454a00000000000000000000000000000000") &&
                (msgId.equals("50100w") || msgId.equals("50100i")))
        {
            shouldShow = false;
        }
        if (number.equalsIgnoreCase("111c120024000810010100618002454400000000000000000000000000000000") && msgId.equals("501003")) {
            shouldShow = false;
        }
        if (number.equalsIgnoreCase("111c120024000810010100618002454400000001000000000000000000000000") && msgId.equals("501003")) {
            shouldShow = false;
        }
        return shouldShow;
    }

    public static List<MessageDomain> alarmMsgHandle(String mac, String deviceName, String type,
                                                     List<uSDKDeviceAlarm> alarmList, Context context) {
        FridgeControlDataAdapter controlData = FridgeControlDataAdapter
                .getInstance(context, type);
        List<MessageDomain> alarmOfflineList = new ArrayList<MessageDomain>();
        CommDBDAO db = CommDBDAO.getInstance(context);
        LogUtil.d(TAG, "DEVICE_ALARM_NOTIFY alarmList.size():" + alarmList.size());

        // A stored alarm counts as still active when any reported alarm message equals its msgId,
        // and each stored alarm with no match is released. For example, stored ids A and B with
        // only A reported returns one message for B and deletes B's row.
        List<MessageDomain> localAlarmList = db.getAlarmList(mac);
        for (MessageDomain alarm : localAlarmList) {
            LogUtil.i("alarm", "localAlarmList = " + alarm.msgId);
            boolean show = false;
            for (uSDKDeviceAlarm mesa : alarmList) {
                String message = mesa.getAlarmMessage();
                controlData.getAlarmAttrValue(message);
                if (message.equals(alarm.msgId)) {
                    show = true;
                }
            }
            if (!show) {
                LogUtil.i("alarm", "local have net dont have alarm release");
                AlarmInfo alarmAttrValue = controlData
                        .getAlarmAttrValue(alarm.msgId);
                String bodyInfo = context
                        .getString(R.string.dialog_msg_info_clear);
                // An empty deviceName is replaced once with the default fridge name resource, and
                // the replacement is reused for the later stored alarms in this call.
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = context.getString(R.string.haier_fridge);
                }
                String advise;
                // An advise value of 0 means there is no string resource to load, so advise is
                // left empty.
                if (alarmAttrValue.advise == 0) {
                    advise = "";
                } else {
                    advise = context.getString(alarmAttrValue.advise);
                }
                // The release format string receives the device name, the alarm's error text and
                // two fixed "already released" strings, in that order.
                bodyInfo = String.format(bodyInfo, deviceName,
                        alarmAttrValue.errorInfo, "已经解除", "已经解除!");
                String msgId = alarm.msgId;
                // Reuses the stored MessageDomain object with the new type and body. Deleting its
                // row by msgId means the same alarm is released only once.
                alarm.type = 4;
                alarm.body = bodyInfo;
                alarmOfflineList.add(alarm);
                db.deleteMessage(alarm.msgId);
            }
        }

        if (alarmOfflineList != null) {
            LogUtil.i("alarm", "release alarm num=" + alarmOfflineList.size());
        }

        return alarmOfflineList;
    }
}
