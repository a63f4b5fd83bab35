/*
 * Supplies one fridge model's lookup tables by overriding the init hooks of
 * FridgeCommonControlData, and each hook calls the parent first before adding entries to the
 * inherited maps. Two attribute codes, 20101m and 20101n, are tied to the 冷藏 and 冷冻 labels and to
 * their own command tables. The command tables turn a displayed setting into the value sent. The
 * attrArgs tables turn a reported value back into the displayed setting.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD335 extends FridgeCommonControlData {
    private String TAG = FridgeControlDataForBCD335.class.getSimpleName();

    private static FridgeControlDataForBCD335 mInstance;

    public FridgeControlDataForBCD335(Context context) {
        super(context);
    }

    /**
     * Returns one shared instance that is built on the first call. deviceType is not read, and
     * once the instance exists the context passed on later calls is ignored.
     */
    public static FridgeControlDataForBCD335 getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD335(context);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        // The map holds the command table objects themselves, not copies, so a lookup through a
        // code sees whatever entries that table holds.
        super.initCommandMap();
        // 冷藏
        fridge_command_map.put("20101m", fridge_cold_command);
        // 冷冻
        fridge_command_map.put("20101n", fridge_freeze_command);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20101m", "冷藏");
        device_attrNames.put("20101n", "冷冻");
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        fridge_cold_command_name.put("冷藏", "20101m");
        fridge_cold_command_name.put("冷冻", "20101n");

    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();
        // 冷藏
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
        // 冷冻
        fridge_freeze_command.put("-24", "0");
        fridge_freeze_command.put("-23", "1");
        fridge_freeze_command.put("-22", "2");
        fridge_freeze_command.put("-21", "3");
        fridge_freeze_command.put("-20", "4");
        fridge_freeze_command.put("-19", "5");
        fridge_freeze_command.put("-18", "6");
        fridge_freeze_command.put("-17", "7");
        fridge_freeze_command.put("-16", "8");
        fridge_freeze_command.put("-15", "9");
        fridge_freeze_command.put("-14", "10");

    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // 冷冻-24~-14
        fridge_freeze_attrArgs.put("0", "-24");
        fridge_freeze_attrArgs.put("1", "-23");
        fridge_freeze_attrArgs.put("2", "-22");
        fridge_freeze_attrArgs.put("3", "-21");
        fridge_freeze_attrArgs.put("4", "-20");
        fridge_freeze_attrArgs.put("5", "-19");
        fridge_freeze_attrArgs.put("6", "-18");
        fridge_freeze_attrArgs.put("7", "-17");
        fridge_freeze_attrArgs.put("8", "-16");
        fridge_freeze_attrArgs.put("9", "-15");
        fridge_freeze_attrArgs.put("10", "-14");

        // 冷藏1~9
        fridge_cold__attrArgs.put("1", "1");
        fridge_cold__attrArgs.put("2", "2");
        fridge_cold__attrArgs.put("3", "3");
        fridge_cold__attrArgs.put("4", "4");
        fridge_cold__attrArgs.put("5", "5");
        fridge_cold__attrArgs.put("6", "6");
        fridge_cold__attrArgs.put("7", "7");
        fridge_cold__attrArgs.put("8", "8");
        fridge_cold__attrArgs.put("9", "9");
    }
}
