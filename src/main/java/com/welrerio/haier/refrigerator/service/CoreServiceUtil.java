/*
 * Decides whether a device alarm should be shown, and turns stored alarms that the device no
 * longer reports into cleared-alarm messages. isAlarmNotify is a fixed lookup over pairs of type
 * ID and alarm code. alarmMsgHandle reads the stored alarms for a MAC and compares each one with
 * the current alarm list by message string. Each stored alarm that is missing from that list is
 * rewritten as a cleared message, returned, and deleted from the database.
 */
package com.welrerio.haier.refrigerator.service;

import android.content.Context;
import android.text.TextUtils;

import com.welrerio.haier.refrigerator.cache.utils.LogUtil;
import com.welrerio.haier.refrigerator.controldata.hashmap.FridgeControlDataAdapter;
import com.welrerio.haier.refrigerator.dao.CommDBDAO;
import com.welrerio.haier.refrigerator.domain.control.AlarmInfo;
import com.welrerio.haier.refrigerator.domain.message.MessageDomain;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.usdk.api.uSDKDeviceAlarm;
import com.litesuits.android.log.Log;

import java.util.ArrayList;
import java.util.List;

public class CoreServiceUtil {
	
	public static String TAG = "CoreServiceUtil";
	//判断是否显示
	
	public static boolean isAlarmNotify(String typeId,String alarmCode) {
		// Starts as shown, and each of the four type ID and alarm code pairs below switches it
		// off, so every other combination returns true; typeId is compared ignoring case,
		// alarmCode exactly, and a null typeId throws.
		boolean type = true;
		if (typeId.equalsIgnoreCase("111c120024000810010100618002454700000100000000000000000000000000")
				&& alarmCode.equals("50100w")) {
			type = false;
		}
		// This type ID suppresses two codes, where the other three checks suppress one each.
		if (typeId.equalsIgnoreCase("111c120024000810010300618002454a00000000000000000000000000000000")
				&& (alarmCode.equals("50100w") || alarmCode.equals("50100i"))) {
			type = false;
		}
		if (typeId.equalsIgnoreCase("111c120024000810010100618002454400000000000000000000000000000000")
				&& alarmCode.equals("501003")) {
			type = false;
		}
		if (typeId.equalsIgnoreCase("111c120024000810010100618002454400000001000000000000000000000000")
				&& alarmCode.equals("501003")) {
			type = false;
		}
		return type;
	}
	
	/**
	 * @return 返回需要显示的meassagedomain集合
	 * **/
	public static List<MessageDomain> alarmMsgHandle(String mac,String DeviceName,String typeId,List<uSDKDeviceAlarm> alarmList,Context mContext) {
		// The adapter is looked up for this typeId and turns an alarm message string into its
		// AlarmInfo for the messages built below.
		FridgeControlDataAdapter mControlData = FridgeControlDataAdapter.getInstance(mContext, typeId);//代理类
		List<MessageDomain> MessageDomainList = new ArrayList<MessageDomain>();//只包含提醒的alarminfo集合
		CommDBDAO commonDB = CommDBDAO.getInstance(mContext);
		LogUtil.d(TAG, "DEVICE_ALARM_NOTIFY alarmList.size():"+alarmList.size());
		//查询本地alarm
		List<MessageDomain> localAlarmList = commonDB.getAlarmList(mac);
		// For each stored alarm, flag records whether any current alarm's message equals its
		// msgId; the inner loop keeps scanning after a match.
		for (MessageDomain localDomain : localAlarmList) {
			Log.i("alarm", "localAlarmList = " + localDomain.msgId);
			boolean flag = false;
			for (uSDKDeviceAlarm netalarm : alarmList) {
				String key = netalarm.getAlarmMessage();
				mControlData.getAlarmAttrValue(key);
				if (key.equals(localDomain.msgId)) {
					flag = true;
				}
			}
			// Stored but no longer reported means the alarm was released, so the stored domain
			// object itself is rewritten and returned.
			if (!flag) {
				Log.i("alarm", "local have net dont have alarm release");
				AlarmInfo alarmInfo = mControlData.getAlarmAttrValue(localDomain.msgId);
				
				String str_msg_info = mContext.getString(R.string.dialog_msg_info_clear);
				
				// Every released alarm is returned with message type 4.
				int msg_type = 4;
				String nameString;
				// When DeviceName is null or empty, the generic fridge name string is used
				// instead.
				if (TextUtils.isEmpty(DeviceName)) {
					nameString = mContext.getString(R.string.haier_fridge);
				} else {
					nameString = DeviceName;
				}
				if (alarmInfo.advise != 0) {
					mContext.getString(alarmInfo.advise);
				}
				// The clear template is filled with four arguments in order: device name, the
				// alarm's error text and two fixed released texts.
				String body = String.format(str_msg_info, nameString,
						alarmInfo.errorInfo, 
						"已经解除", "已经解除!");
				
				String msgId = localDomain.msgId;
				localDomain.type = msg_type;
				localDomain.body = body;
				
				MessageDomain msgDomain = localDomain;
				MessageDomainList.add(msgDomain);
				
				// The row is deleted after the message is added, so a later call no longer finds
				// this alarm stored and won't report its release twice.
				commonDB.deleteMessage(localDomain.msgId);
			}
		}

		if (MessageDomainList != null) {
			Log.i("alarm", "release alarm num=" + MessageDomainList.size());
		}
		
		// Empty when no alarms are stored or every stored alarm is still reported.
		return MessageDomainList;
	}
	
}
