/*
 * Holds the lookup tables for a fridge model whose attributes are named properties such as
 * "freezerTargetTempLevel" rather than short codes. Temperature zones use level tables. The wet
 * and dry areas share one table of storage scene names, and on/off features read through
 * fridge_attrArgs ("true"/"false" to "ON"/"OFF") with their commands kept in
 * fridge_control_command. initDeviceattrNames, initColdCommandName and initControl do not call
 * their base versions, so only the entries listed in those methods are added by them.
 * getColdCommandName resolves a display name to its property.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD633WISSU1 extends FridgeCommonControlData {


    /**
     * Single shared instance created by getInstance on first use.
     */
    private static FridgeControlDataForBCD633WISSU1 mInstance = null;

    protected FridgeControlDataForBCD633WISSU1(Context mContext) {
        super(mContext);
    }

    public static FridgeControlDataForBCD633WISSU1 getInstance(Context mContext, String productID) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD633WISSU1(mContext);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // The wet and dry areas both use fridge_mutative_command, so a scene name sends the same
        // level to either area.
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
        fridge_command_map.put("wetAreaTargetLevel", fridge_mutative_command);
        fridge_command_map.put("dryAreaTargetLevel", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {
            // No base call here, so the names in this method are all that it adds.
            device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
            device_attrNames.put("freezerTargetTempLevel", "冷冻");
            device_attrNames.put("wetAreaTargetLevel", "湿区");
            device_attrNames.put("dryAreaTargetLevel", "干区");
            //枚举命令
            device_attrNames.put("intelligenceMode", "智能");
            device_attrNames.put("holidayMode", "出行");

            device_attrNames.put("quickRefrigeratingMode", "速冷");
            device_attrNames.put("quickFreezingMode", "速冻");
            device_attrNames.put("icemakerOnOffStatus", "制冰");
            device_attrNames.put("quickIceMakingStatus", "快速制冰");
            device_attrNames.put("sterilizationStatus", "杀菌模式");
            device_attrNames.put("MSAStatus", "MSA");
            device_attrNames.put("autoOpenDoorStatus", "自动开门");
            device_attrNames.put("shopStatus", "大量储存");

    }
    @Override
    protected void initColdCommandName() {
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("湿区", "wetAreaTargetLevel");
        fridge_cold_command_name.put("干区", "dryAreaTargetLevel");

        // These names map to on/off properties; their commands are the true/false pairs set in
        // initControl.
        fridge_cold_command_name.put("智能", "intelligenceMode");
        fridge_cold_command_name.put("出行", "holidayMode");

        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
        fridge_cold_command_name.put("制冰", "icemakerOnOffStatus");
        fridge_cold_command_name.put("快速制冰", "quickIceMakingStatus");
        fridge_cold_command_name.put("杀菌模式", "sterilizationStatus");
        fridge_cold_command_name.put("MSA", "MSAStatus");
        fridge_cold_command_name.put("自动开门", "autoOpenDoorStatus");
        fridge_cold_command_name.put("大量储存", "shopStatus");
    }
    @Override
    public String getFridgeAttrValue(String attNmae, String key) {
        String value = "";
        // Wet and dry areas read the same variable-zone table; every on/off property below reads
        // fridge_attrArgs, and any other property goes to the base implementation.
        if ("refrigeratorTargetTempLevel".equals(attNmae)) {
            value = fridge_cold__attrArgs.get(key);
        }else  if ("freezerTargetTempLevel".equals(attNmae)) {
            value = fridge_freeze_attrArgs.get(key);
        }else  if ("wetAreaTargetLevel".equals(attNmae)) {
            value = fridge_mutative_attrArgs.get(key);
        }else  if ("dryAreaTargetLevel".equals(attNmae)) {
            value = fridge_mutative_attrArgs.get(key);
        }else  if ("intelligenceMode".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("quickRefrigeratingMode".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("quickFreezingMode".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("icemakerOnOffStatus".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("sterilizationStatus".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("MSAStatus".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("autoOpenDoorStatus".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("holidayMode".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("shopStatus".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        }else  if ("quickIceMakingStatus".equals(attNmae)) {
            value = fridge_attrArgs.get(key);
        } else {
            value = super.getFridgeAttrValue(attNmae, key);
        }
        return value;
    }
    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Cold levels 1 to 9 send themselves; there is no "OF" or level 0 entry for this model.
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
        // Freezer temperature t becomes level t + 26, e.g. "-18" sends "8", matching the display
        // table in initFridgeattrArgs.
        fridge_freeze_command.put("-24", "2");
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
        // Several scene names share a level: "冰镇" and "水果" both send "2", and "珍品" and "蔬菜" both
        // send "3".
        fridge_mutative_command.put("0°保鲜", "1");
        fridge_mutative_command.put("冰镇", "2");
        fridge_mutative_command.put("水果", "2");
        fridge_mutative_command.put("珍品", "3");
        fridge_mutative_command.put("蔬菜", "3");
    }
    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        fridge_freeze_attrArgs.put("2", "-24");
        fridge_freeze_attrArgs.put("3", "-23");
        fridge_freeze_attrArgs.put("4", "-22");
        fridge_freeze_attrArgs.put("5", "-21");
        fridge_freeze_attrArgs.put("6", "-20");
        fridge_freeze_attrArgs.put("7", "-19");
        fridge_freeze_attrArgs.put("8", "-18");
        fridge_freeze_attrArgs.put("9", "-17");
        fridge_freeze_attrArgs.put("10", "-16");
        fridge_freeze_attrArgs.put("11", "-15");

        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");

        // Keys "2" and "3" are each put twice; with map semantics the later put replaces the
        // earlier, so level "2" reads back as "水果" and "3" as "蔬菜".
        fridge_mutative_attrArgs.put("1", "0°保鲜");
        fridge_mutative_attrArgs.put("2", "冰镇");
        fridge_mutative_attrArgs.put("2", "水果");
        fridge_mutative_attrArgs.put("3", "珍品");
        fridge_mutative_attrArgs.put("3", "蔬菜");
        // Shared by every on/off property: the reported string "true" shows as "ON", "false" as
        // "OFF".
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");


    }

    @Override
    protected void initControl() {
            // Every on/off feature gets the same "true"/"false" pair, the same strings
            // fridge_attrArgs turns into ON/OFF.
            fridge_control_command.put("速冷",new ControlCommand("true", "false"));
            fridge_control_command.put("智能",new ControlCommand("true", "false"));
            fridge_control_command.put("出行",new ControlCommand("true", "false"));
            fridge_control_command.put("速冻",new ControlCommand("true", "false"));
            fridge_control_command.put("制冰",new ControlCommand("true", "false"));
            fridge_control_command.put("快速制冰",new ControlCommand("true", "false"));
            fridge_control_command.put("杀菌模式",new ControlCommand("true", "false"));
            fridge_control_command.put("MSA",new ControlCommand("true", "false"));
            fridge_control_command.put("自动开门",new ControlCommand("true", "false"));
            fridge_control_command.put("大量储存",new ControlCommand("true", "false"));
    }
    @Override
    public String getColdCommandName(String coldName) {
        // Empty or null names return null without touching the table.
        if (TextUtils.isEmpty(coldName)) return null;
        return fridge_cold_command_name.get(coldName);
    }
}
