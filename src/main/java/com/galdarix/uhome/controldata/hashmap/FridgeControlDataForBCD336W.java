/*
 * Adds two on/off features, 强效净化 and 珍品, to one model's common fridge tables, along with a signed
 * offset table for the variable zone. Each feature has an on code and an off code. Both codes
 * carry the same label in device_attrNames, fridge_attrArgs turns each one into ON or OFF, and
 * fridge_control_command pairs them under the label.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * BCD-336W
 */
public class FridgeControlDataForBCD336W extends FridgeCommonControlData {

    private static FridgeControlDataForBCD336W mInstance;

    protected FridgeControlDataForBCD336W(Context context) {
        super(context);
    }

    public static FridgeControlDataForBCD336W getInstance(Context context, String deviceType) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD336W(context);
        }
        return mInstance;
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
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
        // Codes containing D give negative steps and codes containing U give zero or positive
        // ones, covering -5 to 5; for example, 3010D3 reads as -3.
        fridge_mutative_attrArgs.put("3010D5", "-5");
        fridge_mutative_attrArgs.put("3010D4", "-4");
        fridge_mutative_attrArgs.put("3010D3", "-3");
        fridge_mutative_attrArgs.put("3010D2", "-2");
        fridge_mutative_attrArgs.put("3010D1", "-1");
        fridge_mutative_attrArgs.put("3010U0", "0");
        fridge_mutative_attrArgs.put("3010U1", "1");
        fridge_mutative_attrArgs.put("3010U2", "2");
        fridge_mutative_attrArgs.put("3010U3", "3");
        fridge_mutative_attrArgs.put("3010U4", "4");
        fridge_mutative_attrArgs.put("3010U5", "5");

    }
    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        fridge_attrArgs.put("20101e","ON");
        fridge_attrArgs.put("20101f","OFF");
        fridge_attrArgs.put("20101c","ON");
        fridge_attrArgs.put("20101d","OFF");
    }
    @Override
    protected void initControl() {
        super.initControl();
        // In each pair, the first code is the one fridge_attrArgs shows as ON and the second is
        // the one it shows as OFF.
        fridge_control_command.put("强效净化", new ControlCommand("20101e", "20101f"));
        fridge_control_command.put("珍品", new ControlCommand("20101c","20101d"));
    }
}
