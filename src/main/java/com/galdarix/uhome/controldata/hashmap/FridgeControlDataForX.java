/*
 * Supplies the lookup tables this fridge variant uses to convert between display values and device
 * values. It builds on FridgeCommonControlData by overriding its init hooks, each calling super
 * first, so the parent's entries exist before these are added or replaced. Setpoints go out
 * through fridge_cold_command, fridge_freeze_command and fridge_mutative_command (display to
 * device) and come back through the matching *_attrArgs tables (device to display), which here are
 * exact inverses. Attribute keys and Chinese labels are paired both ways through device_attrNames
 * and fridge_cold_command_name, and getFridgeAttrValue picks the reverse table from the attribute
 * key. getInstance hands out a single shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForX extends FridgeCommonControlData {

    /**
     * Created lazily; once set, every later getInstance call returns this same object.
     */
    private static FridgeControlDataForX mInstance;

    protected FridgeControlDataForX(Context context) {
        super(context);
    }

    /**
     * Builds the instance from the first caller's context only; the type argument is never read,
     * and contexts passed on later calls are ignored.
     */
    public static FridgeControlDataForX getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeControlDataForX(context);
        }
        return mInstance;
    }

    /**
     * Ties each temperature attribute key to the table that converts its display value into a
     * device value, so a caller holding only the key can find the right conversion.
     */
    protected void initCommandMap() {
        super.initCommandMap();
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
        fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
    }

    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        // Maps each attribute key to its Chinese label (refrigerated, frozen,
        // variable-temperature, AI, holiday, quick-cool, quick-freeze). fridge_cold_command_name
        // holds the same pairs reversed, so the two maps must be edited together.
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("vtRoomTargetTempLevel", "变温");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("holidayMode", "假日");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
    }

    protected void initColdCommandName() {
        super.initColdCommandName();
        // This is the reverse of device_attrNames, mapping label to attribute key. A label added
        // to one map but not the other breaks the round trip.
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("假日", "holidayMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
    }

    /**
     * Picks the reverse table from the attribute key and looks up the device value in it. For
     * example, (refrigeratorTargetTempLevel, "4") returns "3" and (quickFreezingMode, "true")
     * returns "ON". holidayMode is not among these branches, so like any other key it is answered
     * by the parent. A value missing from the chosen table gives null.
     */
    public String getFridgeAttrValue(String functionName, String functioNameAttrName) {
        if ("refrigeratorTargetTempLevel".equals(functionName)) {//冷藏
            return fridge_cold__attrArgs.get(functioNameAttrName);
        } else if ("freezerTargetTempLevel".equals(functionName)) {//冷冻
            return fridge_freeze_attrArgs.get(functioNameAttrName);
        } else if ("vtRoomTargetTempLevel".equals(functionName)) {//变温
            return fridge_mutative_attrArgs.get(functioNameAttrName);
        } else if ("intelligenceMode".equals(functionName)) {
            return fridge_attrArgs.get(functioNameAttrName);
        }  else if ("quickRefrigeratingMode".equals(functionName)) {
            return fridge_attrArgs.get(functioNameAttrName);
        } else if ("quickFreezingMode".equals(functionName)) {
            return fridge_attrArgs.get(functioNameAttrName);
        } else {
            return super.getFridgeAttrValue(functionName, functioNameAttrName);
        }

    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();

        // Converts refrigerated levels with device = display + 1, so level 1 is sent as "2" and
        // level 9 as "10".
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

        // Converts frozen setpoints over -24 to -15 with device = display + 30; for example, -18
        // is sent as "12" (-18 + 30).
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

        // Converts variable-temperature setpoints over -20 to 5 with device = display + 31; for
        // example, -20 becomes "11" and 0 becomes "31".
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
        // Each block below exactly inverts its matching command table: device minus 30 for frozen,
        // minus 1 for refrigerated, minus 31 for variable-temperature. A value sent and read back
        // therefore comes out unchanged, so change both sides together.
        super.initFridgeattrArgs();

        //冷冻 - * attr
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

        //冷藏 attrs
        fridge_cold__attrArgs.put("2", "1");
        fridge_cold__attrArgs.put("3", "2");
        fridge_cold__attrArgs.put("4", "3");
        fridge_cold__attrArgs.put("5", "4");
        fridge_cold__attrArgs.put("6", "5");
        fridge_cold__attrArgs.put("7", "6");
        fridge_cold__attrArgs.put("8", "7");
        fridge_cold__attrArgs.put("9", "8");
        fridge_cold__attrArgs.put("10", "9");


        //变温 attrs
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

        // Translates boolean mode states read from the device into ON or OFF text.
        // getFridgeAttrValue reads this table for the AI, quick-cool and quick-freeze modes.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    @Override
    protected void initControl() {
        super.initControl();

        // Each toggle label gets a ControlCommand built from "true" and "false", the same strings
        // fridge_attrArgs turns into ON and OFF.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("假日", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));
    }

    @Override
    public String getColdCommandName(final String commandValue) {
        // Null or empty input returns null before the map is touched. Otherwise the result is the
        // label's attribute key, or null when the label is not registered.
        if (TextUtils.isEmpty(commandValue)) {
            return null;
        }
        return fridge_cold_command_name.get(commandValue);
    }
}
