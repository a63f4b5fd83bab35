/*
 * Adds one on/off feature, 智能, to one model's common fridge tables. Both of its codes are named 智能
 * in device_attrNames, and initControl pairs them as one command. initFridgeattrArgs adds no
 * ON/OFF entries for these codes and only runs the parent hook.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * BCD-401
 */
public class FridgeControlDataForBCD401 extends FridgeCommonControlData {
    private static FridgeControlDataForBCD401 mInstance;

    protected FridgeControlDataForBCD401(Context context) {
        super(context);
    }


    /**
     * Returns one shared instance that is built on the first call. deviceType is not read.
     */
    public static FridgeControlDataForBCD401 getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD401(context);
        }
        return mInstance;
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("201005","智能");
        device_attrNames.put("201015", "智能");

    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();

    }

    @Override
    protected void initMutativeattrArgs() {
        super.initMutativeattrArgs();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

    }

    @Override
    protected void initControl() {
        super.initControl();
        fridge_control_command.put("智能", new ControlCommand("201005", "201015"));
    }
}
