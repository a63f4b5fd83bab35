/*
 * Holds the fridge tables for one model: the device values that stand for each displayed
 * refrigerator and freezer level, the labels for its attribute names, and the on/off switches it
 * offers. It extends FridgeCommonControlData and overrides the hooks that fill the inherited maps
 * with this model's entries. Some hooks call the parent's version first; others replace it.
 * getFridgeAttrValue and getColdCommandName turn values and labels from the device or the user
 * into the forms the rest of the app reads.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataFor450WDVMU1 extends FridgeCommonControlData {

    /**
     * One instance shared by all callers. getInstance does not use the typeId it is given, and
     * only the first caller's Context is kept.
     */
    private static FridgeControlDataFor450WDVMU1 mInstance;

    protected FridgeControlDataFor450WDVMU1(Context context) {
        super(context);
    }

    public static FridgeControlDataFor450WDVMU1 getInstance(Context context, String typeId) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataFor450WDVMU1(context);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // Maps each target-temperature attribute name to its value table, so a lookup by attribute
        // name reaches the level-to-device-value entries put in by initColdCommand and
        // initFreezeCommand.
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
    }

    @Override
    protected void initDeviceattrNames() {
        // Does not call super, so only these eight names get labels from this hook;
        // initColdCommandName below holds the same eight pairs reversed.
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("holidayMode", "假日");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
        device_attrNames.put("strongCleaningStatus", "强效净化");
        device_attrNames.put("cleaningStatus", "净化");
    }

    @Override
    protected void initColdCommandName() {
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("假日", "holidayMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
        fridge_cold_command_name.put("强效净化", "strongCleaningStatus");
        fridge_cold_command_name.put("净化", "cleaningStatus");

    }

    @Override
    public String getFridgeAttrValue(String commandName, String key) {
        String str = null;
        // The two temperature attributes use their own reverse tables, and the five switch-style
        // modes listed share fridge_attrArgs. holidayMode is not listed, so it falls through to
        // the parent. Example: ("refrigeratorTargetTempLevel", "5") gives "4".
        if ("refrigeratorTargetTempLevel".equals(commandName)) {
            str = fridge_cold__attrArgs.get(key);
        } else if ("freezerTargetTempLevel".equals(commandName)) {
            str = fridge_freeze_attrArgs.get(key);
        } else if ("intelligenceMode".equals(commandName)) {
            str = fridge_attrArgs.get(key);

        } else if ("quickRefrigeratingMode".equals(commandName)) {
            str = fridge_attrArgs.get(key);

        } else if ("quickFreezingMode".equals(commandName)) {
            str = fridge_attrArgs.get(key);
        } else if ("strongCleaningStatus".equals(commandName)) {
            str = fridge_attrArgs.get(key);
        } else if ("cleaningStatus".equals(commandName)) {
            str = fridge_attrArgs.get(key);
        } else {
            str = super.getFridgeAttrValue(commandName, key);
        }
        return str;
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Maps a displayed level to a device value one higher: display "2" sends "3", and so on up
        // to "8", which sends "9".
        fridge_cold_command.put("2", "3");
        fridge_cold_command.put("3", "4");
        fridge_cold_command.put("4", "5");
        fridge_cold_command.put("5", "6");
        fridge_cold_command.put("6", "7");
        fridge_cold_command.put("7", "8");
        fridge_cold_command.put("8", "9");
    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();

        // Maps a freezer display temperature to a device value equal to the temperature plus 30,
        // so "-24" sends "6" and "-14" sends "16".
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
        fridge_freeze_command.put("-14", "16");
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // These are the reverse of initFreezeCommand and initColdCommand, so a reported device
        // value turns back into the shown one: freezer "12" reads as "-18", and refrigerator "3"
        // reads as "2".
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
        fridge_freeze_attrArgs.put("16", "-14");

        fridge_cold__attrArgs.put("3", "2");
        fridge_cold__attrArgs.put("4", "3");
        fridge_cold__attrArgs.put("5", "4");
        fridge_cold__attrArgs.put("6", "5");
        fridge_cold__attrArgs.put("7", "6");
        fridge_cold__attrArgs.put("8", "7");
        fridge_cold__attrArgs.put("9", "8");

        // Switch states reported as "true" or "false" are shown as "ON" or "OFF".
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    @Override
    protected void initControl() {
        // Each switch label gets a ControlCommand built from "true" and "false", the same strings
        // that fridge_attrArgs maps to ON and OFF. Keys are display labels, not attribute names,
        // and super.initControl is not called.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("假日", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));
        fridge_control_command.put("强效净化", new ControlCommand("true", "false"));
        fridge_control_command.put("净化", new ControlCommand("true", "false"));

    }

    @Override
    public String getColdCommandName(String controlType) {

        // A null or empty label returns null before the table is read.
        if (TextUtils.isEmpty(controlType)) {
            return null;
        }
        String command_name = fridge_cold_command_name.get(controlType);
        return command_name;
    }
}
