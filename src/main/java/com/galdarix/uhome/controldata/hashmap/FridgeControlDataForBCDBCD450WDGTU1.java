/*
 * Holds lookup tables for a fridge model with cold, freeze, mode and display-temperature codes and
 * a variable zone that uses three storage presets. initDeviceattrNames and initMutativeattrArgs do
 * not call their base versions. initFridgeattrArgs and initMutativeCommand do call theirs, and
 * then add the preset entries.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCDBCD450WDGTU1 extends FridgeCommonControlData {

    private String TAG = FridgeControlDataForBCDBCD450WDGTU1.class.getSimpleName();
    private static FridgeControlDataForBCDBCD450WDGTU1 mInstance = null;

    protected FridgeControlDataForBCDBCD450WDGTU1(Context mContext) {
        super(mContext);
    }

    public static FridgeControlDataForBCDBCD450WDGTU1 getInstance(Context mContext, String productID) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCDBCD450WDGTU1(mContext);
        }
        return mInstance;
    }

    @Override
    protected void initDeviceattrNames() {

        // Several codes share one name, e.g. "201005" and "201015" are both "人工智能", so the name
        // alone does not tell the two codes apart.
        device_attrNames.put("201002", "冷藏");
        device_attrNames.put("201003", "冷冻");
        device_attrNames.put("201005", "人工智能");
        device_attrNames.put("201015", "人工智能");
        device_attrNames.put("201007", "速冻");
        device_attrNames.put("201017", "速冻");
        device_attrNames.put("201008", "速冷");
        device_attrNames.put("201018", "速冷");
        device_attrNames.put("20100V", "左变温");

        // 显示区
        device_attrNames.put("601001", "冷藏显示温度");
        device_attrNames.put("601002", "冷冻显示温度");
    }


    @Override
    protected void initFridgeattrArgs() {
        // Adds the same three presets that initMutativeattrArgs adds, so the table holds them
        // whichever of the two methods runs.
        super.initFridgeattrArgs();
        fridge_mutative_attrArgs.put("301001", "珍品");
        fridge_mutative_attrArgs.put("301002", "果蔬");
        fridge_mutative_attrArgs.put("301000", "0°保鲜");
    }

    @Override
    protected void initMutativeattrArgs() {
        // No base call: this override adds only the three presets.
        fridge_mutative_attrArgs.put("301001", "珍品");
        fridge_mutative_attrArgs.put("301002", "果蔬");
        fridge_mutative_attrArgs.put("301000", "0°保鲜");
    }


    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Inverse of the preset display entries, so each name sends the code that reads back as
        // that name.
        fridge_mutative_command.put("珍品", "301001");//设置变温珍品
        fridge_mutative_command.put("果蔬", "301002");//设置变温果蔬
        fridge_mutative_command.put("0°保鲜", "301000");//设置变温0°保鲜
    }


}
