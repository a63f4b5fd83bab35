/*
 * Holds the command and value tables for a fridge model whose settings are split into four zones:
 * cold, freeze, variable-temperature and moisture. initCommandMap ties each zone's attribute code
 * to that zone's command table. getFridgeAttrValue sends a reported value through the matching
 * reverse table for its zone. For example, a freeze setting of -18 goes out as "8", and a reported
 * "8" under 20101n reads back as -18. Each init override adds to what the parent already placed in
 * the same table, and getInstance returns one cached instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD557WDGSU1 extends FridgeCommonControlData {



    /**
     * Tag for the log line written on every lookup in getFridgeAttrValue.
     */
    private String TAG = FridgeControlDataForBCD557WDGSU1.class.getSimpleName();

    private static FridgeControlDataForBCD557WDGSU1 mInstance;

    protected FridgeControlDataForBCD557WDGSU1(Context context) {
        super(context);
    }

    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static FridgeControlDataForBCD557WDGSU1 getInstance(Context context, String deviceName) {

        if (mInstance == null) {

            mInstance = new FridgeControlDataForBCD557WDGSU1(context);
        }

        return mInstance;
    }


    @Override
    protected void initCommandMap() {
        super.initCommandMap();

        // These four zone codes must match the codes used in fridge_cold_command_name,
        // device_attrNames and getFridgeAttrValue. If one of them changes, all four places must
        // change with it.
        fridge_command_map.put("20101m", fridge_cold_command);
        fridge_command_map.put("20101n", fridge_freeze_command);
        fridge_command_map.put("20101o", fridge_mutative_command);
        fridge_command_map.put("20101w", fridge_moisture_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20101m", "冷藏");
        device_attrNames.put("20101n", "冷冻");
        device_attrNames.put("20101w", "保湿");
        device_attrNames.put("20101o", "变温");
        // 果蔬 is entered with a null value rather than a set, so any reader of fridge_funcName_map
        // has to allow for null.
        fridge_funcName_map.put("果蔬", null);
        device_attrNames.put("20101e", "强效净化");
        device_attrNames.put("20101f", "强效净化");

    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();

        // Lets a caller find a zone's attribute code from its display name, for example 冷冻 gives
        // 20101n.
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
        fridge_cold_command_name.put("变温", "20101o");
        fridge_cold_command_name.put("保湿", "20101w");

    }

    @Override
    protected void initMutativeattrArgs() {
        // Adds nothing here; the variable-zone values are filled in initFridgeattrArgs instead.
        super.initMutativeattrArgs();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // Raw freeze values 3 to 11 stand for -23 to -15, so the temperature equals the raw value
        // minus 26. For example, 8 becomes -18.
        fridge_freeze_attrArgs.put("3", "-23");
        fridge_freeze_attrArgs.put("4", "-22");
        fridge_freeze_attrArgs.put("5", "-21");
        fridge_freeze_attrArgs.put("6", "-20");
        fridge_freeze_attrArgs.put("7", "-19");
        fridge_freeze_attrArgs.put("8", "-18");
        fridge_freeze_attrArgs.put("9", "-17");
        fridge_freeze_attrArgs.put("10", "-16");
        fridge_freeze_attrArgs.put("11", "-15");

        // Cold-zone values are reported and shown unchanged, from 1 to 9.
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");

        // The variable zone reports mode numbers, not temperatures. These three numbers are the
        // reverse of the entries in initMutativeCommand.
        fridge_mutative_attrArgs.put("21", "0°保鲜");
        fridge_mutative_attrArgs.put("25", "珍品");
        fridge_mutative_attrArgs.put("24", "果蔬");

        fridge_moisture_attrArgs.put("301001", "低湿");
        fridge_moisture_attrArgs.put("301002", "中湿");
        fridge_moisture_attrArgs.put("301003", "高湿");

        // The on and off codes of the 强效净化 pair registered in initControl.
        fridge_attrArgs.put("20101e", "ON");
        fridge_attrArgs.put("20101f", "OFF");


    }

    @Override
    public String getFridgeAttrValue(String attNmae, String key) {

        LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);


        // Chooses the reverse table by zone code; any other attribute goes to the parent. If a key
        // is missing from a zone table, the lookup does not fall back to the parent.
        if ("20101m".equals(attNmae)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("20101n".equals(attNmae)) {
            return fridge_freeze_attrArgs.get(key);

        } else if ("20101o".equals(attNmae)) {
            return fridge_mutative_attrArgs.get(key);

        } else if ("20101w".equals(attNmae)) {
            return fridge_moisture_attrArgs.get(key);

        } else {
            return super.getFridgeAttrValue(attNmae, key);
        }


    }

    @Override
    protected void initControl() {
        super.initControl();
        // The first code turns 强效净化 on and the second turns it off, matching the ON and OFF
        // entries in fridge_attrArgs.
        fridge_control_command.put("强效净化", new ControlCommand("20101e", "20101f"));
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();

        // Cold-zone settings 1 to 9 are sent as they are.
        fridge_cold_command.put("1", "1");
        fridge_cold_command.put("2", "2");
        fridge_cold_command.put("3", "3");
        fridge_cold_command.put("4", "4");
        fridge_cold_command.put("5", "5");
        fridge_cold_command.put("6", "6");
        fridge_cold_command.put("7", "7");
        fridge_cold_command.put("8", "8");
        fridge_cold_command.put("9", "9");
    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();

        // The inverse of the freeze value table: the raw value equals the temperature plus 26, so
        // -18 is sent as "8".
        fridge_freeze_command.put("-23", "3");
        fridge_freeze_command.put("-22", "4");
        fridge_freeze_command.put("-21", "5");
        fridge_freeze_command.put("-20", "6");
        fridge_freeze_command.put("-19", "7");
        fridge_freeze_command.put("-18", "8");
        fridge_freeze_command.put("-17", "9");
        fridge_freeze_command.put("-16", "10");
        fridge_freeze_command.put("-15", "11");
    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();

        // Mode labels go into the variable-zone table, while humidity labels go into the moisture
        // table that initCommandMap files under 20101w.
        fridge_mutative_command.put("0°保鲜", "21");
        fridge_mutative_command.put("果蔬", "24");
        fridge_mutative_command.put("珍品", "25");
        fridge_moisture_command.put("低湿", "301001");
        fridge_moisture_command.put("中湿", "301002");
        fridge_moisture_command.put("高湿", "301003");


    }

}
