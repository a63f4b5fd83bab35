/*
 * Supplies the lookup tables for a second refrigerator model on top of FridgeCommonControlData,
 * following the same pattern: each init override calls the base version first and then adds this
 * model's entries. Outgoing tables turn display choices into device values, and the attrArgs
 * tables turn reported values back into display strings. getFridgeAttrValue picks among the
 * reverse tables by attribute name. This model has refrigerator and freezer level tables but no
 * variable-room table.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCB476WTFT extends FridgeCommonControlData {
    /**
     * Single shared instance, created lazily by getInstance.
     */
    private static FridgeControlDataForBCB476WTFT mInstance;

    protected FridgeControlDataForBCB476WTFT(Context ctx) {
        super(ctx);
    }

    /**
     * Constructs the instance on the first call only; later calls return that object whatever
     * arguments they pass.
     */
    public static FridgeControlDataForBCB476WTFT getInstance(Context ctx, String moudleName) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCB476WTFT(ctx);
        }

        return mInstance;
    }

    /**
     * 初始化命令名称HashMap，得到每个命令的相应值的HashMap
     */
    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // Only the refrigerator and freezer target levels get outgoing value tables here.
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
    }


    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("refrigeratorOnOffStatus", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("holidayMode", "假日");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
        // uvSterilization is decoded through the shared on/off table in getFridgeAttrValue.
        device_attrNames.put("uvSterilization", "可视化杀菌");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        // Maps a display label to a device attribute; each label here maps to exactly one
        // attribute, and a label that is not listed gives getColdCommandName no match.
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("假日", "holidayMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
        fridge_cold_command_name.put("可视化杀菌", "uvSterilization");

    }

    /**
     * 根据命令名称和设备上报值得到相应的显示值
     *
     * @param attrName 命令名称
     * @param attrVlue 设备上报值
     */
    @Override
    public String getFridgeAttrValue(String attrName, String attrVlue) {
        // Refrigerator levels map to themselves, so "5" shows as "5"; freezer values are shifted
        // (see initFridgeattrArgs); the four switches, including uvSterilization, share
        // fridge_attrArgs. A value missing from the selected table is not handed to super.
        if (("refrigeratorTargetTempLevel".equals(attrName))) {
            return fridge_cold__attrArgs.get(attrVlue);
        } else if ("freezerTargetTempLevel".equals(attrName)) {
            return fridge_freeze_attrArgs.get(attrVlue);
        } else if ("intelligenceMode".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else if ("quickRefrigeratingMode".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else if ("quickFreezingMode".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else if ("uvSterilization".equals(attrName)) {
            return fridge_attrArgs.get(attrVlue);
        } else {
            return super.getFridgeAttrValue(attrName, attrVlue);
        }
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Refrigerator levels 1..8 are sent as the same string, and this table has no OFF entry.
        fridge_cold_command.put("1", "1");
        fridge_cold_command.put("2", "2");
        fridge_cold_command.put("3", "3");
        fridge_cold_command.put("4", "4");
        fridge_cold_command.put("5", "5");
        fridge_cold_command.put("6", "6");
        fridge_cold_command.put("7", "7");
        fridge_cold_command.put("8", "8");
    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // Freezer temperatures -24..-14 are sent as temperature + 25, e.g. -18 becomes "7"; the
        // offset differs from the other model's table, so each model keeps its own table.
        fridge_freeze_command.put("-24", "1");
        fridge_freeze_command.put("-23", "2");
        fridge_freeze_command.put("-22", "3");
        fridge_freeze_command.put("-21", "4");
        fridge_freeze_command.put("-20", "5");
        fridge_freeze_command.put("-19", "6");
        fridge_freeze_command.put("-18", "7");
        fridge_freeze_command.put("-17", "8");
        fridge_freeze_command.put("-16", "9");
        fridge_freeze_command.put("-15", "10");
        fridge_freeze_command.put("-14", "11");
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        // Inverse of initFreezeCommand: the device value minus 25, e.g. "11" shows as "-14".
        fridge_freeze_attrArgs.put("1", "-24");
        fridge_freeze_attrArgs.put("2", "-23");
        fridge_freeze_attrArgs.put("3", "-22");
        fridge_freeze_attrArgs.put("4", "-21");
        fridge_freeze_attrArgs.put("5", "-20");
        fridge_freeze_attrArgs.put("6", "-19");
        fridge_freeze_attrArgs.put("7", "-18");
        fridge_freeze_attrArgs.put("8", "-17");
        fridge_freeze_attrArgs.put("9", "-16");
        fridge_freeze_attrArgs.put("10", "-15");
        fridge_freeze_attrArgs.put("11", "-14");

        // The identity entries are still needed, because a reported value with no entry here gets
        // no display string from getFridgeAttrValue.
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");

        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");


    }

    @Override
    protected void initControl() {
        super.initControl();

        // Toggle features use "true" and "false", matching the keys of fridge_attrArgs.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("假日", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));


    }

    /**
     * 根据功能名称得到命令名称
     *
     * @param attrName 功能名称
     * @return 命令名称，功能名称为空时返回null
     */
    @Override
    public String getColdCommandName(String attrName) {
        // Null or empty labels return null before the map lookup.
        if (TextUtils.isEmpty(attrName)) {
            return null;
        } else {
            return fridge_cold_command_name.get(attrName);
        }
    }
}
