/*
 * Adds three on/off features, 急冷, 强效净化 and 珍品, to one model's common fridge tables. Each feature
 * has an on code and an off code that share one label in device_attrNames. fridge_attrArgs shows
 * them as ON or OFF, and fridge_control_command pairs them under that label.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * BCD-405
 */
public class FridgeControlDataForBCD405 extends FridgeCommonControlData {

    private static FridgeControlDataForBCD405 mInstance;

    protected FridgeControlDataForBCD405(Context context) {
        super(context);
    }


    /**
     * Returns one shared instance that is built on the first call. deviceType is not read, and
     * later contexts are ignored.
     */
    public static FridgeControlDataForBCD405 getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD405(context);
        }
        return mInstance;
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20100t","急冷");
        device_attrNames.put("20100u","急冷");
        device_attrNames.put("20101e","强效净化");
        device_attrNames.put("20101f","强效净化");
        device_attrNames.put("20101c","珍品");
        device_attrNames.put("20101d","珍品");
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
        // These pairs follow the order used in initControl: the code listed first for a feature
        // shows as ON and the second as OFF, so 20100t shows as ON.
        fridge_attrArgs.put("20100t","ON");
        fridge_attrArgs.put("20100u","OFF");
        fridge_attrArgs.put("20101e","ON");
        fridge_attrArgs.put("20101f","OFF");
        fridge_attrArgs.put("20101c","ON");
        fridge_attrArgs.put("20101d","OFF");
    }
    @Override
    protected void initControl() {
        super.initControl();
        fridge_control_command.put("急冷", new ControlCommand("20100t", "20100u"));
        fridge_control_command.put("强效净化", new ControlCommand("20101e", "20101f"));
        fridge_control_command.put("珍品", new ControlCommand("20101c","20101d"));
    }

}
