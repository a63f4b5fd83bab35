/*
 * Builds the control tables for a fridge model whose attributes use descriptive keys such as
 * refrigeratorTargetTempLevel. fridge_cold_command_name maps display labels to keys. For each zone
 * key, initCommandMap registers the table that turns a chosen value into the value sent to the
 * device. getFridgeAttrValue picks the matching reverse table to turn device values back into
 * display values. On/off features exchange "true" and "false", which read back as ON and OFF. The
 * label, name and control hooks do not call their base versions, so those tables get only this
 * class's entries from them.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD620WDCAU1 extends FridgeCommonControlData {

    private static FridgeControlDataForBCD620WDCAU1 mInstance = null;

    /**
     * Lazily creates one shared instance; the arguments count only on the first call.
     */
    public static FridgeControlDataForBCD620WDCAU1 getInstance(Context context, String wifiModule) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD620WDCAU1(context);
        }
        return mInstance;
    }

    protected FridgeControlDataForBCD620WDCAU1(Context context) {
        super(context);
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // Registered after the base call, so these keys use this model's tables. Both variable
        // rooms share fridge_mutative_command and accept the same five modes.
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
        fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
        fridge_command_map.put("vtRoom2TargetTempLevel", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {
        // Ten attribute keys with their display labels; the base version is not called here.
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("holidayMode", "出行");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
        device_attrNames.put("Shopping", "大量存储");
        device_attrNames.put("sterilizationStatus", "杀菌");
        
        device_attrNames.put("vtRoomTargetTempLevel", "保湿区");
        device_attrNames.put("vtRoom2TargetTempLevel", "珍品区");
    }

    @Override
    protected void initColdCommandName() {
        // Inverse of device_attrNames, used by getColdCommandName to turn a label such as "速冷"
        // into "quickRefrigeratingMode".
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("出行", "holidayMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
        fridge_cold_command_name.put("大量存储", "Shopping");
        fridge_cold_command_name.put("杀菌", "sterilizationStatus");
        
        fridge_cold_command_name.put("保湿区", "vtRoomTargetTempLevel");
        fridge_cold_command_name.put("珍品区", "vtRoom2TargetTempLevel");
    }

    @Override
    public String getFridgeAttrValue(String attrName, String command) {
        // Chooses the reverse table by key: temperature levels use the cold or freeze table, rooms
        // use the mutative table, and switches use fridge_attrArgs. For example,
        // ("freezerTargetTempLevel", "8") returns "-18". Unlisted keys go to the base version.
        if ("refrigeratorTargetTempLevel".equals(attrName)) {
            return fridge_cold__attrArgs.get(command);
        } else if ("freezerTargetTempLevel".equals(attrName)) {
            return fridge_freeze_attrArgs.get(command);
        } else if ("intelligenceMode".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("quickRefrigeratingMode".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("quickFreezingMode".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("energySavingStatus".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("sterilizationStatus".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("holidayMode".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("Shopping".equals(attrName)) {
            return fridge_attrArgs.get(command);
        } else if ("vtRoomTargetTempLevel".equals(attrName)) {
            return fridge_mutative_attrArgs.get(command);
        } else if ("vtRoom2TargetTempLevel".equals(attrName)) {
            return fridge_mutative_attrArgs.get(command);
        }
        return super.getFridgeAttrValue(attrName, command);
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Cold levels 1 to 9 are sent unchanged.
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
        // Device level equals the setting plus 26, so "-24" becomes "2" and "-15" becomes "11".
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
        // The codes skip 22; initFridgeattrArgs holds the reverse of each pair.
        fridge_mutative_command.put("保鲜", "21");
        fridge_mutative_command.put("冰镇", "23");
        fridge_mutative_command.put("水果", "24");
        fridge_mutative_command.put("干燥", "25");
        fridge_mutative_command.put("蔬菜", "26");
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // The reverse tables must stay in step with the forward tables above, for example "8" back
        // to "-18".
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
        // Device code "25" reads back as "干燥", matching what initMutativeCommand sends for that
        // label.
        fridge_mutative_attrArgs.put("21", "保鲜");
        fridge_mutative_attrArgs.put("23", "冰镇");
        fridge_mutative_attrArgs.put("24", "水果");
        fridge_mutative_attrArgs.put("25", "干燥");
        fridge_mutative_attrArgs.put("26", "蔬菜");
        // The boolean strings sent by the toggles in initControl read back as ON and OFF.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    @Override
    protected void initControl() {
        // Six toggles, each a ControlCommand pairing "true" with "false"; the base version is not
        // called.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("出行", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));
        fridge_control_command.put("杀菌", new ControlCommand("true", "false"));
        fridge_control_command.put("大量存储", new ControlCommand("true", "false"));
    }

    @Override
    public String getColdCommandName(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return fridge_cold_command_name.get(key);
    }
}
