/*
 * Supplies lookup tables for a model whose attributes are named properties: two temperature levels
 * plus three on/off modes that report true or false. Each overridden init hook calls the parent
 * and then fills the inherited maps. getFridgeAttrValue picks the table for a reported property,
 * and getColdCommandName turns a displayed label into its property name. Both level tables are
 * offset, so a displayed level is shifted before sending and shifted back when read. For that
 * reason each command table and its attrArgs table must stay exact inverses.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD335_1 extends FridgeCommonControlData {
    private String TAG = FridgeControlDataForBCD335_1.class.getSimpleName();

    private static FridgeControlDataForBCD335_1 mInstance;

    public FridgeControlDataForBCD335_1(Context context) {
        super(context);
    }

    /**
     * Returns one shared instance that is built on the first call. deviceType is not read, and the
     * context passed on later calls is ignored.
     */
    public static FridgeControlDataForBCD335_1 getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD335_1(context);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // 冷藏
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        // 冷冻
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
    }

    @Override
    public String getFridgeAttrValue(String attrName, String key) {
        // Each temperature property reads from its own inverse table, while the three modes share
        // fridge_attrArgs. Only names not listed here reach the parent, so a listed name with an
        // unknown key yields null instead of falling back.
        if ("refrigeratorTargetTempLevel".equals(attrName)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("freezerTargetTempLevel".equals(attrName)) {
            return fridge_freeze_attrArgs.get(key);
        } else if ("intelligenceMode".equals(attrName)) {
            return fridge_attrArgs.get(key);
        } else if ("quickRefrigeratingMode".equals(attrName)) {
            return fridge_attrArgs.get(key);
        } else if ("quickFreezingMode".equals(attrName)) {
            return fridge_attrArgs.get(key);
        }
        return super.getFridgeAttrValue(attrName, key);
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // 冷藏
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
        // 冷冻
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
        // 冷冻-24~-14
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

        // 冷藏1~9
        fridge_cold__attrArgs.put("2", "1");
        fridge_cold__attrArgs.put("3", "2");
        fridge_cold__attrArgs.put("4", "3");
        fridge_cold__attrArgs.put("5", "4");
        fridge_cold__attrArgs.put("6", "5");
        fridge_cold__attrArgs.put("7", "6");
        fridge_cold__attrArgs.put("8", "7");
        fridge_cold__attrArgs.put("9", "8");
        fridge_cold__attrArgs.put("10", "9");

        // getFridgeAttrValue uses these two entries for all three boolean modes.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    @Override
    protected void initControl() {
        super.initControl();
        // Each mode's two command values are the strings true and false, which are the same keys
        // that fridge_attrArgs shows as ON and OFF.
        fridge_control_command.put("速冷", new ControlCommand("true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
        fridge_control_command.put("速冻", new ControlCommand("true", "false"));
    }

    @Override
    public String getColdCommandName(String name) {
        // A null or empty name returns null before the map is touched, and an unknown label also
        // yields null from the lookup.
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        return fridge_cold_command_name.get(name);
    }
}
