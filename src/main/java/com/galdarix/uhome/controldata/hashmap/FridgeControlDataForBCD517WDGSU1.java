/*
 * Gives the same kind of translation tables for another fridge model, whose attributes are
 * identified by short codes. The cold, freezer, variable-temperature and moisture attributes each
 * get a command table (display value to code sent) and a reverse table (code reported to display
 * value). These are wired to their codes in initCommandMap and initColdCommandName. Two on/off
 * features are instead described by a pair of codes, one per state, which the label, attribute and
 * control tables all list together. Each init hook calls its parent first, and getInstance hands
 * out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD517WDGSU1 extends FridgeCommonControlData {

    private static FridgeControlDataForBCD517WDGSU1 mInstance;
    /**
     * Log tag for the lookups traced in getFridgeAttrValue.
     */
    private String TAG=FridgeControlDataForBCD517WDGSU1.class.getSimpleName();
    protected FridgeControlDataForBCD517WDGSU1(Context context) {
        super(context);
    }

    /**
     * Returns one shared instance built with the first caller's Context; later arguments do not
     * change it.
     */
    public static FridgeControlDataForBCD517WDGSU1 getInstance(Context activity,
                                                                String subDeviceId) {

        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD517WDGSU1(activity);

        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        fridge_command_map.put("20101m", fridge_cold_command);
        fridge_command_map.put("20101n", fridge_freeze_command);
        fridge_command_map.put("20101o", fridge_mutative_command);
        // The moisture attribute points at fridge_moisture_command, whose entries are added in
        // initMutativeCommand rather than in a hook of their own. Because this map holds the table
        // object itself, those entries are visible through it.
        fridge_command_map.put("20101w", fridge_moisture_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20101m", "冷藏");
        device_attrNames.put("20101n", "冷冻");
        device_attrNames.put("20101o", "变温");
        device_attrNames.put("20101w", "保湿");

        // Both codes of a feature's on/off pair resolve to one label, so the state code the device
        // reports names the feature whichever state it is in.
        device_attrNames.put("20100t", "急冷");
        device_attrNames.put("20100u", "急冷");
        device_attrNames.put("20101c", "珍品");
        device_attrNames.put("20101d", "珍品");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        // Only the four temperature and moisture labels map back to an attribute code; the on/off
        // feature labels have no entry here.
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
        fridge_cold_command_name.put("变温", "20101o");
        fridge_cold_command_name.put("保湿", "20101w");
    }

    @Override
    protected void initMutativeattrArgs() {
        super.initMutativeattrArgs();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // Reverse of initFreezeCommand: temperature = code − 26, e.g. "8" → "-18".
        fridge_freeze_attrArgs.put("3", "-23");
        fridge_freeze_attrArgs.put("4", "-22");
        fridge_freeze_attrArgs.put("5", "-21");
        fridge_freeze_attrArgs.put("6", "-20");
        fridge_freeze_attrArgs.put("7", "-19");
        fridge_freeze_attrArgs.put("8", "-18");
        fridge_freeze_attrArgs.put("9", "-17");
        fridge_freeze_attrArgs.put("10", "-16");
        fridge_freeze_attrArgs.put("11", "-15");


        // Cold codes 1..9 are shown unchanged, and there is no OFF entry for this model.
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");


        // Reverse of initMutativeCommand: temperature = code − 21, e.g. "1" → "-20" and "21" →
        // "0".
        fridge_mutative_attrArgs.put("1", "-20");
        fridge_mutative_attrArgs.put("2", "-19");
        fridge_mutative_attrArgs.put("3", "-18");
        fridge_mutative_attrArgs.put("4", "-17");
        fridge_mutative_attrArgs.put("5", "-16");
        fridge_mutative_attrArgs.put("6", "-15");
        fridge_mutative_attrArgs.put("7", "-14");
        fridge_mutative_attrArgs.put("8", "-13");
        fridge_mutative_attrArgs.put("9", "-12");
        fridge_mutative_attrArgs.put("10", "-11");
        fridge_mutative_attrArgs.put("11", "-10");
        fridge_mutative_attrArgs.put("12", "-9");
        fridge_mutative_attrArgs.put("13", "-8");
        fridge_mutative_attrArgs.put("14", "-7");
        fridge_mutative_attrArgs.put("15", "-6");
        fridge_mutative_attrArgs.put("16", "-5");
        fridge_mutative_attrArgs.put("17", "-4");
        fridge_mutative_attrArgs.put("18", "-3");
        fridge_mutative_attrArgs.put("19", "-2");
        fridge_mutative_attrArgs.put("20", "-1");
        fridge_mutative_attrArgs.put("21", "0");
        fridge_mutative_attrArgs.put("22", "1");
        fridge_mutative_attrArgs.put("23", "2");
        fridge_mutative_attrArgs.put("24", "3");
        fridge_mutative_attrArgs.put("25", "4");
        fridge_mutative_attrArgs.put("26", "5");

        // Reported moisture codes become one of three Chinese labels; fridge_moisture_command in
        // initMutativeCommand holds the inverse.
        fridge_moisture_attrArgs.put("301001", "低湿");
        fridge_moisture_attrArgs.put("301002", "中湿");
        fridge_moisture_attrArgs.put("301003", "高湿");


        // Keyed by the state codes themselves: in each pair the first code reads as ON and the
        // second as OFF. This matches the order in which initControl passes the pairs to
        // ControlCommand.
        fridge_attrArgs.put("20100t", "ON");
        fridge_attrArgs.put("20100u", "OFF");
        fridge_attrArgs.put("20101c", "ON");
        fridge_attrArgs.put("20101d", "OFF");
    }
    /**
     * Picks the reverse table by attribute code, e.g. "20101n" with key "8" gives "-18", and
     * "20101w" with "301002" gives the middle moisture label. Any other code, including the on/off
     * state codes, goes to the parent's lookup.
     */
    @Override
    public String getFridgeAttrValue(String attNmae, String key) {
        LogUtil.d(TAG,"attNmae:"+attNmae+"--key:"+key);
        if ("20101m".equals(attNmae)) {

            return fridge_cold__attrArgs.get(key);
        } else if ("20101n".equals(attNmae)) {

            return fridge_freeze_attrArgs.get(key);
        } else if ("20101o".equals(attNmae)) {
            return fridge_mutative_attrArgs.get(key);
        } else if("20101w".equals(attNmae)){
            return fridge_moisture_attrArgs.get(key);
        }else {
            return super.getFridgeAttrValue(attNmae, key);

        }
    }
    @Override
    protected void initControl() {
        super.initControl();
        fridge_control_command.put("珍品", new ControlCommand("20101c", "20101d"));
        fridge_control_command.put("急冷", new ControlCommand("20100t", "20100u"));

    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Cold levels are sent as the same number, so level 5 goes out as "5".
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
        // Freezer code = temperature + 26, so -18 is sent as "8", and the range -23..-15 uses
        // codes 3..11.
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
        // Variable-temperature code = temperature + 21, running from -20 → "1" to 5 → "26".
        fridge_mutative_command.put("-20", "1");
        fridge_mutative_command.put("-19", "2");
        fridge_mutative_command.put("-18", "3");
        fridge_mutative_command.put("-17", "4");
        fridge_mutative_command.put("-16", "5");
        fridge_mutative_command.put("-15", "6");
        fridge_mutative_command.put("-14", "7");
        fridge_mutative_command.put("-13", "8");
        fridge_mutative_command.put("-12", "9");
        fridge_mutative_command.put("-11", "10");
        fridge_mutative_command.put("-10", "11");
        fridge_mutative_command.put("-9", "12");
        fridge_mutative_command.put("-8", "13");
        fridge_mutative_command.put("-7", "14");
        fridge_mutative_command.put("-6", "15");
        fridge_mutative_command.put("-5", "16");
        fridge_mutative_command.put("-4", "17");
        fridge_mutative_command.put("-3", "18");
        fridge_mutative_command.put("-2", "19");
        fridge_mutative_command.put("-1", "20");
        fridge_mutative_command.put("0", "21");
        fridge_mutative_command.put("1", "22");
        fridge_mutative_command.put("2", "23");
        fridge_mutative_command.put("3", "24");
        fridge_mutative_command.put("4", "25");
        fridge_mutative_command.put("5", "26");

        // The moisture commands are filled only when initMutativeCommand runs. The three labels
        // map to the same codes that fridge_moisture_attrArgs reads back.
        fridge_moisture_command.put("低湿", "301001");
        fridge_moisture_command.put("中湿", "301002");
        fridge_moisture_command.put("高湿", "301003");
    }


}
