/*
 * Supplies the lookup tables for a refrigerator model whose attributes are identified by names
 * such as "refrigeratorTargetTempLevel" instead of short codes. Temperatures are exchanged as
 * level numbers, with a different offset for each zone. Six switch features send "true"/"false",
 * and the switches that getFridgeAttrValue routes to fridge_attrArgs decode through that one
 * shared table to ON or OFF. Each init override runs the base version before adding its own
 * entries to the inherited maps. getColdCommandName turns a display label into an attribute name
 * for all nine features here.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * 冰箱的控制数据 BCD-461W DE CU 1
 */
public class FridgeControlDataForBCD461WDECU1 extends FridgeCommonControlData {


    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static FridgeControlDataForBCD461WDECU1 mInstance = null;

    protected FridgeControlDataForBCD461WDECU1(Context context) {
        super(context);
    }

    /**
     * Later calls return the instance built by the first call, whatever context they pass.
     */
    public static FridgeControlDataForBCD461WDECU1 getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD461WDECU1(context);
        }
        return mInstance;
    }

    /**
     * 初始化常用指令
     */
    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // 冷藏
        fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
        // 冷冻
        fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
        // 变温
        fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
    }

    /**
     * 初始化指令
     */
    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        // Maps attribute names to display labels. initColdCommandName holds the reverse pairs for
        // the same nine labels.
        device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
        device_attrNames.put("freezerTargetTempLevel", "冷冻");
        device_attrNames.put("vtRoomTargetTempLevel", "变温");
        device_attrNames.put("intelligenceMode", "人工智能");
        device_attrNames.put("cleaningStatus", "净化");
        device_attrNames.put("quickRefrigeratingMode", "速冷");
        device_attrNames.put("quickFreezingMode", "速冻");
        device_attrNames.put("rareFoodKeepingStatus", "珍品");
        device_attrNames.put("strongCleaningStatus", "强效净化");
    }

    /**
     * 初始化冷藏指令名
     */
    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        // Holds all nine features, not only the temperature zones, so any label resolves to its
        // attribute name; for example "速冻" gives "quickFreezingMode".
        fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
        fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
        fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
        fridge_cold_command_name.put("人工智能", "intelligenceMode");
        fridge_cold_command_name.put("净化", "cleaningStatus");
        fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
        fridge_cold_command_name.put("速冻", "quickFreezingMode");
        fridge_cold_command_name.put("珍品", "rareFoodKeepingStatus");
        fridge_cold_command_name.put("强效净化", "strongCleaningStatus");
    }

    /**
     * 根据名称和key得到具体的值
     */
    @Override
    public String getFridgeAttrValue(String attName, String key) {
        // Zone attributes use their own level tables, while four switch attributes decode through
        // the shared true/false table, so ("quickFreezingMode", "true") returns "ON".
        // cleaningStatus and rareFoodKeepingStatus are not listed and go to the base
        // implementation.
        if ("refrigeratorTargetTempLevel".equals(attName)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("freezerTargetTempLevel".equals(attName)) {
            return fridge_freeze_attrArgs.get(key);
        } else if ("vtRoomTargetTempLevel".equals(attName)) {
            return fridge_mutative_attrArgs.get(key);
        }else if ("intelligenceMode".equals(attName)) {
            return fridge_attrArgs.get(key);
        }else if ("quickRefrigeratingMode".equals(attName)) {
            return fridge_attrArgs.get(key);
        }else if ("quickFreezingMode".equals(attName)) {
            return fridge_attrArgs.get(key);
        }else if ("strongCleaningStatus".equals(attName)) {
            return fridge_attrArgs.get(key);
        }
        return super.getFridgeAttrValue(attName, key);
    }

    /**
     * 初始化冷藏
     */
    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // Outgoing refrigerator levels follow level = degrees + 1: "1" sends "2" and "9" sends
        // "10".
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

    /**
     * 冷冻
     */
    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // Outgoing freezer levels follow level = degrees + 30: "-24" sends "6" and "-18" sends
        // "12".
        fridge_freeze_command.put("-24", "6");
        fridge_freeze_command.put("-23", "7");
        fridge_freeze_command.put("-22", "8");
        fridge_freeze_command.put("-21", "9");
        fridge_freeze_command.put("-20", "10");
        fridge_freeze_command.put("-19", "11");
        fridge_freeze_command.put("-18", "12");
        fridge_freeze_command.put("-17", "13");
        fridge_freeze_command.put("-16", "14");
    }

    /**
     * 变温
     */
    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Outgoing variable-zone levels follow level = degrees + 31: "-3" sends "28" and "5" sends
        // "36".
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

    /**
     * 初始化冷藏和冷冻间隔
     */
    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // Freezer levels decode as degrees = level - 30 and cover levels 6 to 15 (-24 to -15
        // degrees), so "12" gives "-18".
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

        // Refrigerator levels decode as degrees = level - 1: "2" gives "1" and "10" gives "9".
        fridge_cold__attrArgs.put("2", "1");
        fridge_cold__attrArgs.put("3", "2");
        fridge_cold__attrArgs.put("4", "3");
        fridge_cold__attrArgs.put("5", "4");
        fridge_cold__attrArgs.put("6", "5");
        fridge_cold__attrArgs.put("7", "6");
        fridge_cold__attrArgs.put("8", "7");
        fridge_cold__attrArgs.put("9", "8");
        fridge_cold__attrArgs.put("10", "9");

        // Variable-zone levels decode as degrees = level - 31, so "31" gives "0".
        fridge_mutative_attrArgs.put("28", "-3");
        fridge_mutative_attrArgs.put("29", "-2");
        fridge_mutative_attrArgs.put("30", "-1");
        fridge_mutative_attrArgs.put("31", "0");
        fridge_mutative_attrArgs.put("32", "1");
        fridge_mutative_attrArgs.put("33", "2");
        fridge_mutative_attrArgs.put("34", "3");
        fridge_mutative_attrArgs.put("35", "4");
        fridge_mutative_attrArgs.put("36", "5");

        // Keyed by value rather than by attribute, so this one pair serves every switch that
        // getFridgeAttrValue routes here.
        fridge_attrArgs.put("true", "ON");
        fridge_attrArgs.put("false", "OFF");
    }

    /**
     * 初始化控制指令。
     */
    @Override
    protected void initControl() {
        super.initControl();
        // Every switch gets the same "true"/"false" pair, which fridge_attrArgs decodes back to ON
        // and OFF.
        fridge_control_command.put("速冷", new ControlCommand(
                "true", "false"));
        fridge_control_command.put("人工智能", new ControlCommand(
                "true", "false"));
        fridge_control_command.put("净化", new ControlCommand(
                "true", "false"));
        fridge_control_command.put("速冻", new ControlCommand(
                "true", "false"));
        fridge_control_command.put("珍品", new ControlCommand(
                "true", "false"));
        fridge_control_command.put("强效净化", new ControlCommand(
                "true", "false"));
    }

    /**
     * Returns null at once for a null or empty label, because TextUtils.isEmpty covers both, and
     * skips the lookup. Otherwise it returns the table lookup result for the label.
     */
    @Override
    public String getColdCommandName(String tempTV) {
        return TextUtils.isEmpty(tempTV) ? null : fridge_cold_command_name.get(tempTV);
    }

}
