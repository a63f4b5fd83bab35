/*
 * Fills the fridge tables for a model with three zones: 冷藏 (20101m), 冷冻 (20101n) and 变温 (20101o).
 * Each init hook calls the parent and then adds entries to the inherited maps. Each zone gets a
 * command table from displayed value to sent value, plus an attrArgs table going back, and
 * getFridgeAttrValue chooses the read table by attribute code. The 变温 zone uses mode labels
 * instead of numbers, so its two tables map labels to codes and codes back to labels.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD360 extends FridgeCommonControlData {
    private String TAG = FridgeControlDataForBCD360.class.getSimpleName();

    private static FridgeControlDataForBCD360 mInstance;

    protected FridgeControlDataForBCD360(Context context) {
        super(context);
    }

    /**
     * Returns one shared instance that is built on the first call. deviceType is not read, and
     * later contexts are ignored.
     */
    public static FridgeControlDataForBCD360 getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD360(context);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        // 冷藏
        fridge_command_map.put("20101m", fridge_cold_command);
        // 冷冻
        fridge_command_map.put("20101n", fridge_freeze_command);
        // 变温
        fridge_command_map.put("20101o", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20101m", "冷藏");
        device_attrNames.put("20101n", "冷冻");
        device_attrNames.put("20101o", "变温");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");
        fridge_cold_command_name.put("变温", "20101o");

    }

    @Override
    protected void initMutativeattrArgs() {
        super.initMutativeattrArgs();

    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // 冷冻-24~-16
        fridge_freeze_attrArgs.put("2", "-24");
        fridge_freeze_attrArgs.put("3", "-23");
        fridge_freeze_attrArgs.put("4", "-22");
        fridge_freeze_attrArgs.put("5", "-21");
        fridge_freeze_attrArgs.put("6", "-20");
        fridge_freeze_attrArgs.put("7", "-19");
        fridge_freeze_attrArgs.put("8", "-18");
        fridge_freeze_attrArgs.put("9", "-17");
        fridge_freeze_attrArgs.put("10", "-16");

        // 冷藏2~8
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");

        // 变温
        fridge_mutative_attrArgs.put("29", "珍品");
        fridge_mutative_attrArgs.put("12", "冷冻");
        fridge_mutative_attrArgs.put("24", "0°保鲜");
        fridge_mutative_attrArgs.put("19", "软冷冻");

    }

    @Override
    public String getFridgeAttrValue(String attrName, String key) {
        // Logs each lookup, then routes the three zone codes to their own tables. An unknown key
        // in a matched table yields null, and only other attribute codes reach the parent.
        LogUtil.d(TAG, "attNmae:" + attrName + "--key:" + key);
        if ("20101m".equals(attrName)) {
            return fridge_cold__attrArgs.get(key);
        } else if ("20101n".equals(attrName)) {
            return fridge_freeze_attrArgs.get(key);
        } else if ("20101o".equals(attrName)) {
            return fridge_mutative_attrArgs.get(key);
        }
        return super.getFridgeAttrValue(attrName, key);
    }

    @Override
    protected void initControl() {
        super.initControl();

    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // 冷藏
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
        // 冷冻
        fridge_freeze_command.put("-24", "2");
        fridge_freeze_command.put("-23", "3");
        fridge_freeze_command.put("-22", "4");
        fridge_freeze_command.put("-21", "5");
        fridge_freeze_command.put("-20", "6");
        fridge_freeze_command.put("-19", "7");
        fridge_freeze_command.put("-18", "8");
        fridge_freeze_command.put("-17", "9");
        fridge_freeze_command.put("-16", "10");

    }

    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // 变温
        fridge_mutative_command.put("珍品", "29");
        fridge_mutative_command.put("冷冻", "12");
        fridge_mutative_command.put("0°保鲜", "24");
        fridge_mutative_command.put("软冷冻", "19");

    }
}
