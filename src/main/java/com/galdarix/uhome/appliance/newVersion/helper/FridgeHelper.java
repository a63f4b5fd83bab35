/*
 * Holds per-model fridge lookup data and turns a user's choice index into the device commands that
 * model expects, sending them through the USDKDeviceHelper singleton. The private constructor of
 * the eager singleton fills two key arrays and two value maps, exposed as public fields.
 * get553AttrValue and get551AttrValue scan a device's current attribute map with those arrays and
 * translate the active value through the matching map into a selection index. sendSpecialCommand
 * goes the other way, picking a command family by the device's type id and the choice index.
 */
package com.galdarix.uhome.appliance.newVersion.helper;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.galdarix.uhome.controldata.hashmap.FridgeControlDataForBCD553WTFT;
import com.galdarix.uhome.dbDevice.greenBean.DeviceBean;
import com.galdarix.uhome.domain.control.FridgeFunctionDomain;
import com.galdarix.uhome.usdk.api.uSDKDevice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FridgeHelper {
    private static final FridgeHelper ourInstance = new FridgeHelper();
    /**
     * Maps a raw attribute value to a selection index; the 551 map is the identity for "1" to "7".
     */
    public Map<String, String> map551Key = null;
    public Map<String, String> map553Key = null;
    /**
     * Attribute keys are read in array order by the get...AttrValue methods, and order matters
     * because a later matching key overrides an earlier one.
     */
    public String[] mArr551;
    public String[] mArr553;
    private static final String TAG = FridgeHelper.class.getSimpleName();

    public static FridgeHelper getInstance() {
        return ourInstance;
    }

    private FridgeHelper() {
        map553Key = new HashMap<>();
        add553Datas();
        map551Key = new HashMap<>();
        add551Datas();
    }

    /**
     * For the 553 model, raw values "1", "2", "9", "12", "15", "18" and "23" become indices "1" to
     * "7", and the three attribute keys to scan are fixed here.
     */
    private void add553Datas() {
        map553Key.put("1", "1");
        map553Key.put("2", "2");
        map553Key.put("9", "3");
        map553Key.put("12", "4");
        map553Key.put("15", "5");
        map553Key.put("18", "6");
        map553Key.put("23", "7");
        mArr553 = new String[]{"201009", "20101e", "20101F"};
    }

    private void add551Datas() {
        map551Key.put("1", "1");
        map551Key.put("2", "2");
        map551Key.put("3", "3");
        map551Key.put("4", "4");
        map551Key.put("5", "5");
        map551Key.put("6", "6");
        map551Key.put("7", "7");
        mArr551 = new String[]{"cleaningStatus", "strongCleaningStatus", "customClear"};
    }


    /**
     * mUSDKDevice must not be null, because the first log line calls methods on it before any
     * check. A null deviceBean skips every type id comparison and falls to the last branch. Every
     * command is sent with operate string "01".
     */
    public void sendSpecialCommand(Context mContext, DeviceBean deviceBean, int chioceType, uSDKDevice mUSDKDevice) {
        Log.e(TAG, "sendSpecialCommand==," + mUSDKDevice.getSpecialId() + "," + mUSDKDevice.getAttributeMap());
        if (deviceBean != null && deviceBean.getTypeId().equalsIgnoreCase("111c120024000810010100618005970000000000000000000000000000000000")) {
            String commandName = "20100a";

            // Choice 0 sends three commands in sequence: "20100a" and "20101f", each with its own
            // name as the value, then "20101F" with value "0".
            if (chioceType == 0) {
                commandName = "20100a";
                String commandStr = "20100a";
                String operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr, operateStr);
                commandName = "20101f";
                commandStr = "20101f";
                operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr, operateStr);
                commandName = "20101F";
                commandStr = "0";
                operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr, operateStr);
            } else {
                // For other choices the value comes from FridgeControlDataForBCD553WTFT for the
                // choice number. Choices 3 and above are sent under the fixed name "20101F", while
                // 1 and 2 use that value as the command name too.
                String commandStr = FridgeControlDataForBCD553WTFT.getInstance(mContext, "").getColdCommandName(chioceType + "");
                if (chioceType >= 3) {
                    commandName = "20101F";
                } else {
                    commandName = commandStr;
                }
                String operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr, operateStr);
            }
        } else if (deviceBean != null && deviceBean.getTypeId().equalsIgnoreCase("2010f0c2107387200121006180059741000000000000618004674600000000c0")
                || deviceBean != null && deviceBean.getTypeId().equalsIgnoreCase("2010f0c21073872001210061800597430000000f0000618006140000000f00c0")) {
            String commandStr = "";
            // Choice 0 clears both status flags and sets customClear to "1"; choices 1 and 2 each
            // set one flag to true.
            if (chioceType == 0) {
                String commandName = "cleaningStatus";
                String commandStr2 = "false";//是否手动
                String operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr2, operateStr);

                commandName = "strongCleaningStatus";
                String commandStr1 = "false";//是否智能
                operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr1, operateStr);

                commandName = "customClear";
                commandStr = "1";
                operateStr = "01";
                USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr, operateStr);
            } else {
                if (chioceType == 1) {
                    String commandName = "cleaningStatus";
                    String commandStr3 = "true";//是否手动
                    String operateStr = "01";
                    USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr3, operateStr);
                } else if (chioceType == 2) {
                    String commandName = "strongCleaningStatus";
                    String commandStr4 = "true";//是否智能
                    String operateStr = "01";
                    USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr4, operateStr);
                } else {
                    String commandName = "customClear";
                    // Choices from 3 up are shifted down by one, e.g. choice 4 sends customClear
                    // "3".
                    commandStr = (chioceType - 1) + "";
                    String operateStr = "01";
                    USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandStr, operateStr);
                }
            }
        } else if (deviceBean != null && deviceBean.getTypeId().equalsIgnoreCase("2010f0c21073872001210061800347460000000f0000000000000000000f00c0")) {
            // For this type id the choice is passed unchanged as the uvSterilization value.
            Log.e(TAG, "uvSterilization======commandName==uvSterilization,chioceType=" + chioceType);
            String commandName = "uvSterilization";
            String commandError = "" + chioceType;
            String operateStr = "01";
            USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandError, operateStr);
        } else {
            // Any other type id, or a null deviceBean, sends the choice number as the value of
            // "20101j".
            String commandName;
            String commandError = "" + chioceType;
            String operateStr = "01";
            commandName = "20101j";
            Log.e(TAG, "commandName==20101j,chioceType=" + chioceType);
            USDKDeviceHelper.getInstance().sendCommand(mContext, mUSDKDevice, commandName, commandError, operateStr);
        }
    }


    @NonNull
    public String get553AttrValue(FridgeFunctionDomain domain) {
        // Starts at "0", so a null map or no active key returns "0". Each key whose value is
        // neither empty nor "0" replaces str with its mapped index, so the last active key wins;
        // e.g. values {"201009":"0","20101e":"12","20101F":""} give "4".
        String str = "0";
        if (domain.mMap != null) {
            for (int i = 0; i < mArr553.length; i++) {
                String key = mArr553[i];
                String value = domain.mMap.get(key);
                if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
                    str = map553Key.get(value);
                }
            }
        }
        Log.e(TAG, "get553AttrValue: " + str);
        return str;
    }

    /**
     * Same scan as get553AttrValue but over the cleaning keys and the identity map, e.g.
     * strongCleaningStatus "2" with the others "0" returns "2".
     */
    public String get551AttrValue(FridgeFunctionDomain domain) {
        String str = "0";
        if (domain.mMap != null) {
            for (int i = 0; i < mArr551.length; i++) {
                String key = mArr551[i];
                String value = domain.mMap.get(key);
                if (!TextUtils.isEmpty(value) && !"0".equals(value)) {
                    str = map551Key.get(value);
                }
            }
        }
        return str;
    }

    /**
     * Returns a new list on each call: a cycle-period label followed by 9, 12, 15, 18 and 23 hour
     * entries, the same hour values that appear as keys in the 553 map.
     */
    public List<String> get553List() {
        List<String> mList = new ArrayList<>();
        mList.add("循环周期");
        mList.add("9小时");
        mList.add("12小时");
        mList.add("15小时");
        mList.add("18小时");
        mList.add("23小时");
        return mList;
    }

}
