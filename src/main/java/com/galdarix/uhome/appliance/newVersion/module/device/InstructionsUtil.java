/*
 * Splits a flat array of instruction strings into Instructions records and turns them into
 * uSDKArgument key/value pairs whose keys come from the device menu. The number of entries per
 * record comes from the static mInstructionLength table, keyed by the lowercased order string.
 * getuSDKArguments runs getInstructions first. It then checks which of two fixed pairs of order
 * strings matches and fills the arguments with getXcookArgument or getCasarteArgument.
 * getOrderuSDKArguments works separately, pairing the menu's order keys with values by position,
 * and an order string outside the four table keys gives empty lists.
 */
package com.galdarix.uhome.appliance.newVersion.module.device;

import android.support.annotation.NonNull;

import com.galdarix.uhome.usdk.api.uSDKArgument;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class InstructionsUtil {
    /**
     * Number of array entries consumed per Instructions record, keyed by lowercase order string;
     * the map is public and static, so all callers share one table.
     */
    public static Map<String, Integer> mInstructionLength = new HashMap<>();

    static {
        mInstructionLength.put("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0", 4);
        mInstructionLength.put("2010338b2020c03428091d6141e340000000a21340c5c4ede74092e19bf3b1c0", 4);
        mInstructionLength.put("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0", 2);
        mInstructionLength.put("202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0", 2);
    }

    public static List<Instructions> getInstructions(String[] arrayData, String orderData) {
        List<Instructions> mList = new ArrayList<>();
        // Lowercasing with Locale.ROOT keeps lookups matching the lowercase table keys whatever
        // the device locale; a null orderData looks up null and gets null, but then neither branch
        // below runs, so the null length is never unboxed.
        Integer length = mInstructionLength.get(orderData == null ? null : orderData.toLowerCase(Locale.ROOT));
        if ("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0".equalsIgnoreCase(orderData) || "2010338b2020c03428091d6141e340000000a21340c5c4ede74092e19bf3b1c0".equalsIgnoreCase(orderData)) {
            // Integer division drops a trailing partial group: 10 entries with length 4 give 2
            // records from entries 0 to 7, and entries 8 and 9 are ignored.
            for (int i = 0; i < arrayData.length / length; i++) {
                // Reads offsets 0 to 3 of group i, which fits the table's length of 4 for these
                // two keys; the offsets are fixed here rather than derived from length.
                Instructions mInstructions = new Instructions(arrayData[length * i], arrayData[length * i + 1], arrayData[length * i + 2], arrayData[length * i + 3]);
                mList.add(mInstructions);
            }
        } else if ("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0".equalsIgnoreCase(orderData) || "202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0".equalsIgnoreCase(orderData)) {
            for (int i = 0; i < arrayData.length / length; i++) {
                // Two-field records, matching length 2 for this pair: group i is entries 2i and
                // 2i+1.
                Instructions mInstructions = new Instructions(arrayData[length * i], arrayData[length * i + 1]);
                mList.add(mInstructions);
            }
        }

        return mList;
    }

    @NonNull
    public static List<uSDKArgument> getuSDKArguments(DevicePoBiJi mDevice, String[] arrayData, String orderData) {
        List<Instructions> mList = getInstructions(arrayData, orderData);
        List<uSDKArgument> mUSDKArgumentList = new ArrayList<>();
        // Repeats the key match from getInstructions, so an unknown order string returns an empty,
        // non-null list without touching the device menu.
        if ("2010338b2020c0342809744bdb436a000000e260f4651650cc2fbd1f7b625cc0".equalsIgnoreCase(orderData) || "2010338b2020c03428091d6141e340000000a21340c5c4ede74092e19bf3b1c0".equalsIgnoreCase(orderData)) {
            getXcookArgument(mList, mUSDKArgumentList, mDevice.getMenu().getProcedureXCook());
        } else if ("202042c63c50c5382805d03c857d59144359c1a1171b098dfa9023ebc6fe9dc0".equalsIgnoreCase(orderData) || "202042c63c50c53828090f6a346942000000d1636597022cb2d56767324830c0".equalsIgnoreCase(orderData)) {
            getCasarteArgument(mList, mUSDKArgumentList, mDevice.getMenu().getProcedure());
        }
        return mUSDKArgumentList;
    }

    /**
     * Adds four arguments per record in the order step, speed, time, second; every record uses the
     * instruction keys of procedureDatas entry 0, so only the values differ between records, and a
     * non-empty mList needs at least one procedure entry.
     */
    private static void getXcookArgument(List<Instructions> mList, List<uSDKArgument> mUSDKArgumentList, List<DevicePoBiJi.MenuBean.ProcedureXCookBean> procedureDatas) {
        for (int i = 0; i < mList.size(); i++) {
            String stepValues = mList.get(i).getStep();
            String speedValues = mList.get(i).getSpeed();
            String timeValues = mList.get(i).getTime();
            String timeSecondValues = mList.get(i).getTimeSecond();
            DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean stepBean = procedureDatas.get(0).getStep();
            DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean speedBean = procedureDatas.get(0).getSpeedOrTep();
            DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean timeMinBean = procedureDatas.get(0).getTimeMin();
            DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean timeSecondBean = procedureDatas.get(0).getTimeSecond();
            uSDKArgument usdkArgument = new uSDKArgument(stepBean.getInstructionKey(), stepValues);
            uSDKArgument usdkSpeedModeArgument = new uSDKArgument(speedBean.getInstructionKey(), speedValues);
            uSDKArgument usdkHourArgument = new uSDKArgument(timeMinBean.getInstructionKey(), timeValues);
            uSDKArgument usdkMinArgument = new uSDKArgument(timeSecondBean.getInstructionKey(), timeSecondValues);
            mUSDKArgumentList.add(usdkArgument);
            mUSDKArgumentList.add(usdkSpeedModeArgument);
            mUSDKArgumentList.add(usdkHourArgument);
            mUSDKArgumentList.add(usdkMinArgument);
        }
    }

    /**
     * Loops over the procedures, not the records, adding a speed and a time argument for each:
     * with 3 procedures and 2 records the third procedure gets "0" for both, giving 6 arguments,
     * and records beyond the procedure count are dropped.
     */
    private static void getCasarteArgument(List<Instructions> mList, List<uSDKArgument> mUSDKArgumentList, List<DevicePoBiJi.MenuBean.ProcedureBean> procedureDatas) {
        String speedValues;
        String timeValues;
        for (int i = 0; i < procedureDatas.size(); i++) {
            if (mList.size() >= i + 1) {
                speedValues = mList.get(i).getSpeed();
                timeValues = mList.get(i).getTime();
            } else {
                speedValues = "0";
                timeValues = "0";
            }
            DevicePoBiJi.MenuBean.ProcedureBean.SpeedBean speedBean = procedureDatas.get(i).getSpeed();
            uSDKArgument usdkArgument = new uSDKArgument(speedBean.getInstructionKey(), speedValues);
            mUSDKArgumentList.add(usdkArgument);
            DevicePoBiJi.MenuBean.ProcedureBean.SpeedBean timeBean = procedureDatas.get(i).getTime();
            uSDKArgument usdkMinArgument = new uSDKArgument(timeBean.getInstructionKey(), timeValues);
            mUSDKArgumentList.add(usdkMinArgument);
        }
    }

    /**
     * Pairs each key of the menu's procedure order with the value at the same index; a missing
     * menu order, a missing procedure list or a length mismatch such as 3 keys against 2 values
     * returns an empty list rather than a partial one.
     */
    public static List<uSDKArgument> getOrderuSDKArguments(DevicePoBiJi mDevice, String[] arryOrderParentMin) {
        List<uSDKArgument> mUSDKArgumentList = new ArrayList<>();
        DevicePoBiJi.MenuOrderBean menuOrder = mDevice.getMenuOrder();
        if (menuOrder == null || menuOrder.getProcedureOrder() == null) {
            return mUSDKArgumentList;
        }
        List<DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean> procedureOrder = menuOrder.getProcedureOrder();
        if (procedureOrder.size() == arryOrderParentMin.length) {
            for (int k = 0; k < procedureOrder.size(); k++) {
                DevicePoBiJi.MenuBean.ProcedureXCookBean.StepBean procedureOrderBean = procedureOrder.get(k);
                uSDKArgument usdkHourArgument = new uSDKArgument(procedureOrderBean.getInstructionKey(), arryOrderParentMin[k]);
                mUSDKArgumentList.add(usdkHourArgument);
            }
            return mUSDKArgumentList;
        }
        return mUSDKArgumentList;
    }
}
