/*
 * Supplies the lookup tables that translate between one fridge model's device values and the
 * values shown to the user. Each init hook calls its parent version first and then adds entries to
 * inherited tables. Command tables map a displayed setting to the code sent to the device, and
 * attribute tables map a code the device reports back to the displayed setting. Label tables link
 * attribute names with their Chinese display labels in both directions. getFridgeAttrValue picks
 * the right reverse table for an attribute name, and getInstance hands out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD480WLDCLU1 extends FridgeCommonControlData {

    /**
     * Set on the first getInstance call and never reassigned after that.
     */
    private static FridgeControlDataForBCD480WLDCLU1 mInstance;

    protected FridgeControlDataForBCD480WLDCLU1(Context context) {
        super(context);
    }

    /**
     * Builds the instance with the Context of the first call only. Every later call returns that
     * same object, whatever arguments it passes.
     */
    public static FridgeControlDataForBCD480WLDCLU1 getInstance(Context activity,
                                                                String subDeviceId) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD480WLDCLU1(activity);

        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // Each temperature attribute maps to the table object itself, so entries the init hooks
        // put into that table are visible through this map.
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
        fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        // Every name added here appears reversed in initColdCommandName, so a label resolved from
        // an attribute name leads back to the same name. Keep both tables in step when adding an
        // attribute.
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("vtRoomTargetTempLevel", "变温");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("holidayMode", "假日");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("假日", "holidayMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
    }

    /**
     * Dispatches on the attribute name to the table that turns a reported code into a display
     * value. For example, refrigeratorTargetTempLevel with key "4" returns "3", and
     * intelligenceMode with "true" returns "ON". Names not listed here, holidayMode among them,
     * fall through to the parent's lookup.
     */
    @Override
    public String getFridgeAttrValue(String attNmae, String key) {
        if ("refrigeratorTargetTempLevel".equals(attNmae)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("freezerTargetTempLevel".equals(attNmae)) {
            return fridge_freeze_attrArgs.get(key);
        } else if ("vtRoomTargetTempLevel".equals(attNmae)) {
            return fridge_mutative_attrArgs.get(key);
        } else if ("intelligenceMode".equals(attNmae)) {
            return fridge_attrArgs.get(key);
        } else if ("quickRefrigeratingMode".equals(attNmae)) {
            return fridge_attrArgs.get(key);
        } else if ("quickFreezingMode".equals(attNmae)) {
            return fridge_attrArgs.get(key);
        } else {
            return super.getFridgeAttrValue(attNmae, key);
        }
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Display level n is sent as code n+1, so level 3 goes out as "4". OFF is "0", and no
        // level uses code "1". The reverse table in initFridgeattrArgs must stay the exact inverse
        // of this one.
        fridge_cold_command.put("OFF", "0");
        fridge_cold_command.put("1", "2");
        fridge_cold_command.put("2", "3");
        fridge_cold_command.put("3", "4");
        fridge_cold_command.put("4", "5");
        fridge_cold_command.put("5", "6");
        fridge_cold_command.put("6", "7");
        fridge_cold_command.put("7", "8");
        fridge_cold_command.put("8", "9");
        fridge_cold_command.put("9", "10");

    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // Freezer code = temperature + 30, so -18 is sent as "12", and the range -24..-15 covers
        // codes 6..15.
        fridge_freeze_command.put("-24", "6");
        fridge_freeze_command.put("-23", "7");
        fridge_freeze_command.put("-22", "8");
        fridge_freeze_command.put("-21", "9");
        fridge_freeze_command.put("-20", "10");
        fridge_freeze_command.put("-19", "11");
        fridge_freeze_command.put("-18", "12");
        fridge_freeze_command.put("-17", "13");
        fridge_freeze_command.put("-16", "14");
        fridge_freeze_command.put("-15", "15");
    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // OFF is code "0". Temperatures -20..5 map to code = temperature + 31, e.g. -20 → "11", 0
        // → "31", 5 → "36", and codes 1 to 10 have no entry.
        fridge_mutative_command.put("OFF", "0");
        fridge_mutative_command.put("-20", "11");
        fridge_mutative_command.put("-19", "12");
        fridge_mutative_command.put("-18", "13");
        fridge_mutative_command.put("-17", "14");
        fridge_mutative_command.put("-16", "15");
        fridge_mutative_command.put("-15", "16");
        fridge_mutative_command.put("-14", "17");
        fridge_mutative_command.put("-13", "18");
        fridge_mutative_command.put("-12", "19");
        fridge_mutative_command.put("-11", "20");
        fridge_mutative_command.put("-10", "21");
        fridge_mutative_command.put("-9", "22");
        fridge_mutative_command.put("-8", "23");
        fridge_mutative_command.put("-7", "24");
        fridge_mutative_command.put("-6", "25");
        fridge_mutative_command.put("-5", "26");
        fridge_mutative_command.put("-4", "27");
        fridge_mutative_command.put("-3", "28");
        fridge_mutative_command.put("-2", "29");
        fridge_mutative_command.put("-1", "30");
        fridge_mutative_command.put("0", "31");
        fridge_mutative_command.put("1", "32");
        fridge_mutative_command.put("2", "33");
        fridge_mutative_command.put("3", "34");
        fridge_mutative_command.put("4", "35");
        fridge_mutative_command.put("5", "36");

    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // Reverse of initFreezeCommand: temperature = code − 30, e.g. "12" → "-18". Codes outside
        // 6..15 have no entry here.
        fridge_freeze_attrArgs.put("6", "-24");
        fridge_freeze_attrArgs.put("7", "-23");
        fridge_freeze_attrArgs.put("8", "-22");
        fridge_freeze_attrArgs.put("9", "-21");
        fridge_freeze_attrArgs.put("10", "-20");
        fridge_freeze_attrArgs.put("11", "-19");
        fridge_freeze_attrArgs.put("12", "-18");
        fridge_freeze_attrArgs.put("13", "-17");
        fridge_freeze_attrArgs.put("14", "-16");
        fridge_freeze_attrArgs.put("15", "-15");

        // Reverse of initColdCommand: code "0" reads as OFF, and code n reads as level n−1, e.g.
        // "4" → "3".
        fridge_cold__attrArgs.put("0", "OFF");
        fridge_cold__attrArgs.put("2", "1");
        fridge_cold__attrArgs.put("3", "2");
        fridge_cold__attrArgs.put("4", "3");
        fridge_cold__attrArgs.put("5", "4");
        fridge_cold__attrArgs.put("6", "5");
        fridge_cold__attrArgs.put("7", "6");
        fridge_cold__attrArgs.put("8", "7");
        fridge_cold__attrArgs.put("9", "8");
        fridge_cold__attrArgs.put("10", "9");

        // Reverse of initMutativeCommand: temperature = code − 31, e.g. "31" → "0", while code "0"
        // reads as OFF.
        fridge_mutative_attrArgs.put("0", "OFF");
        fridge_mutative_attrArgs.put("11", "-20");
        fridge_mutative_attrArgs.put("12", "-19");
        fridge_mutative_attrArgs.put("13", "-18");
        fridge_mutative_attrArgs.put("14", "-17");
        fridge_mutative_attrArgs.put("15", "-16");
        fridge_mutative_attrArgs.put("16", "-15");
        fridge_mutative_attrArgs.put("17", "-14");
        fridge_mutative_attrArgs.put("18", "-13");
        fridge_mutative_attrArgs.put("19", "-12");
        fridge_mutative_attrArgs.put("20", "-11");
        fridge_mutative_attrArgs.put("21", "-10");
        fridge_mutative_attrArgs.put("22", "-9");
        fridge_mutative_attrArgs.put("23", "-8");
        fridge_mutative_attrArgs.put("24", "-7");
        fridge_mutative_attrArgs.put("25", "-6");
        fridge_mutative_attrArgs.put("26", "-5");
        fridge_mutative_attrArgs.put("27", "-4");
        fridge_mutative_attrArgs.put("28", "-3");
        fridge_mutative_attrArgs.put("29", "-2");
        fridge_mutative_attrArgs.put("30", "-1");
        fridge_mutative_attrArgs.put("31", "0");
        fridge_mutative_attrArgs.put("32", "1");
        fridge_mutative_attrArgs.put("33", "2");
        fridge_mutative_attrArgs.put("34", "3");
        fridge_mutative_attrArgs.put("35", "4");
        fridge_mutative_attrArgs.put("36", "5");

        // Shared by the intelligence, quick-refrigerating and quick-freezing branches of
        // getFridgeAttrValue, so the device's "true"/"false" show as ON/OFF.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each on/off mode label pairs the two raw values "true" and "false", the same strings
        // that fridge_attrArgs reads back as ON and OFF.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("假日", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));
    }

    @Override
    public String getColdCommandName(String key) {
        // Turns a display label into its attribute name. Null or empty input returns null at once,
        // since TextUtils.isEmpty covers both cases. A label not in the table yields whatever the
        // table's get gives for a missing key.
        return TextUtils.isEmpty(key) ? null : fridge_cold_command_name.get(key);
    }
}
