/*
 * Supplies the lookup tables for one fridge model. Attribute names such as
 * refrigeratorTargetTempLevel are tied to their command tables, to display labels and back again.
 * Each table converts between the setting values a user sees and the values sent to or read from
 * the device. Most init overrides call the superclass version first and then add or overwrite
 * entries in the maps inherited from FridgeCommonControlData. getFridgeAttrValue reads device
 * values back by choosing the reverse table for the attribute, and all callers share one instance
 * from getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD405WLDCTU1 extends FridgeCommonControlData {
    /**
     * Held in a static field; it is created on the first getInstance call, and later calls return
     * it unchanged.
     */
    private static FridgeControlDataForBCD405WLDCTU1    mInstance;

    protected FridgeControlDataForBCD405WLDCTU1(Context context) {
        super(context);
    }

    /**
     * The context is used only for the first construction and pid is never read, so every later
     * call returns the same object whatever arguments it passes.
     */
    public static FridgeControlDataForBCD405WLDCTU1 getInstance(Context context, String pid) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD405WLDCTU1(context);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // Both attributes point at the map objects held in fridge_cold_command and
        // fridge_freeze_command, so entries added to those fields are visible through this map.
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
    }

    @Override
    protected void initDeviceattrNames() {
        // Does not call the superclass version, so this override adds only these five
        // attribute-to-label entries; initColdCommandName holds the same pairs in the reverse
        // direction.
        device_attrNames.put("refrigeratorTargetTempLevel", "\u51b7\u85cf");
        device_attrNames.put("freezerTargetTempLevel", "\u51b7\u51bb");
        device_attrNames.put("intelligenceMode", "\u667a\u80fd");
        device_attrNames.put("quickRefrigeratingMode", "\u901f\u51b7");
        device_attrNames.put("quickFreezingMode", "\u901f\u51bb");
    }

    @Override
    protected void initColdCommandName() {
        fridge_cold_command_name.put("\u51b7\u85cf", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("\u51b7\u51bb", "freezerTargetTempLevel");
        fridge_cold_command_name.put("\u667a\u80fd", "intelligenceMode");
        fridge_cold_command_name.put("\u901f\u51b7", "quickRefrigeratingMode");
        fridge_cold_command_name.put("\u901f\u51bb", "quickFreezingMode");
    }

    @Override
    public String getFridgeAttrValue(String attNmae, String key) {
        // Picks the reverse table by attribute name and looks the device value up in it:
        // (refrigeratorTargetTempLevel, "3") gives "2" and (freezerTargetTempLevel, "12") gives
        // "-18". The boolean modes all share fridge_attrArgs, so "true" reads as ON. A key missing
        // from the chosen table does not fall through; only unlisted attribute names reach the
        // superclass.
        if ("refrigeratorTargetTempLevel".equals(attNmae))
            return fridge_cold__attrArgs.get(key);
        else if ("freezerTargetTempLevel".equals(attNmae))
            return fridge_freeze_attrArgs.get(key);
        else if ("vtRoomTargetTempLevel".equals(attNmae))
            return fridge_mutative_attrArgs.get(key);
        else if ("intelligenceMode".equals(attNmae))
            return fridge_attrArgs.get(key);
        else if ("quickRefrigeratingMode".equals(attNmae))
            return fridge_attrArgs.get(key);
        else if ("quickFreezingMode".equals(attNmae))
            return fridge_attrArgs.get(key);
        else if ("sterilizationStatus".equals(attNmae))
            return fridge_attrArgs.get(key);
        else if ("holidayMode".equals(attNmae))
            return fridge_attrArgs.get(key);
        else if ("vastStoreStatus".equals(attNmae))
            return fridge_attrArgs.get(key);
        return super.getFridgeAttrValue(attNmae, key);
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // User level n is sent as n + 1, so "4" becomes "5", and OFF is sent as "0"; device value
        // "1" is therefore never produced, and initFridgeattrArgs holds the inverse.
        fridge_cold_command.put("OFF", "0");
        fridge_cold_command.put("1", "2");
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
        for (int i = 0; i < 20; i++) {
            // Covers i = 0..19, mapping display temperatures "-30" to "-11" onto device values "0"
            // to "19"; for example, i = 12 puts "-18" -> "12". initFridgeattrArgs builds the
            // inverse with the same bounds, so both loops must change together.
            fridge_freeze_command.put(Integer.toString(i - 30), Integer.toString(i));
        }
    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        for (int i = 0; i < 20; i++) {
            // Inverse of initFreezeCommand: device "12" reads as "-18".
            fridge_freeze_attrArgs.put(Integer.toString(i), Integer.toString(i - 30));
        }
        fridge_cold__attrArgs.put("0", "OFF");
        // Device values 2..9 read as levels 1..8, so "5" reads as "4", matching the n + 1 offset
        // in initColdCommand.
        for (int i = 2; i <= 9; i++) {
            fridge_cold__attrArgs.put(Integer.toString(i), Integer.toString(i - 1));
        }
        // Shared by every boolean mode in getFridgeAttrValue; these keys are the values the
        // ControlCommand pairs in initControl send.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    @Override
    protected void initControl() {
        // Each label gets the pair ("true", "false"), which fridge_attrArgs reads back as ON and
        // OFF. There is no superclass call, so this override adds only these four entries.
        fridge_control_command.put("\u901f\u51b7", new ControlCommand("true", "false"));
        fridge_control_command.put("\u667a\u80fd", new ControlCommand("true", "false"));
        fridge_control_command.put("\u901f\u51bb", new ControlCommand("true", "false"));
        fridge_control_command.put("\u51c0\u5316", new ControlCommand("true", "false"));
    }

    /**
     * 根据中文名称获取对应的命令属性名
     */
    @Override
    public String getColdCommandName(String name) {
        // Null or empty names return null before the map lookup; any other name returns whatever
        // it maps to in initColdCommandName.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return fridge_cold_command_name.get(name);
    }
}
