/*
 * Holds lookup tables for another fridge model. Most of its tables come unchanged from
 * FridgeCommonControlData. It renames the cold and freeze zones to codes "201002" and "201003" and
 * adds a variable zone "20101o" with one preset.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD650 extends FridgeCommonControlData {

    private String TAG = FridgeControlDataForBCD650.class.getSimpleName();
    private static FridgeControlDataForBCD650 mInstance = null;

    /**
     * Public, so instances can also be made directly, apart from the one getInstance shares.
     */
    public FridgeControlDataForBCD650(Context mContext) {
        super(mContext);
    }

    public static FridgeControlDataForBCD650 getInstance(Context mContext, String productID) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD650(mContext);
        }
        return mInstance;
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
        fridge_command_map.put("20101m", fridge_cold_command);
        fridge_command_map.put("20101n", fridge_freeze_command);
        fridge_command_map.put("20101o", fridge_mutative_command);
    }

    @Override
    protected void initDeviceattrNames() {

        super.initDeviceattrNames();
        device_attrNames.put("201002", "冷藏");
        device_attrNames.put("201003", "冷冻");
        //变化区
        device_attrNames.put("20101o", "变温");
    }


    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        // Reverse of initDeviceattrNames: each zone name resolves to the code listed there.
        fridge_cold_command_name.put("冷藏", "201002");
        fridge_cold_command_name.put("冷冻", "201003");
        fridge_cold_command_name.put("变温", "20101o");
    }

    @Override
    protected void initFreezeCommand() {
        // Adds nothing beyond the base entries.
        super.initFreezeCommand();
    }

    @Override
    protected void initColdCommand() {
        // Adds nothing beyond the base entries.
        super.initColdCommand();

    }


    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Sends "3010U0", the same code that the BCD631 variable-zone table displays as 0.
        fridge_mutative_command.put("0°保鲜", "3010U0");//设置变温0°保鲜
    }
}
