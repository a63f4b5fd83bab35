/*
 * Extends the FridgeControlDataForBCD608WDGPU1 tables for this variant. It registers a 珍品 toggle
 * under rareFoodKeepingStatus in both name maps and the control map, adds -24 to the frozen range
 * and extends the variable-temperature range with 6 to 9. Each override calls super first, so
 * these puts add to or replace the parent's entries.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeCtrlDataForBCD270WDEWU1 extends FridgeControlDataForBCD608WDGPU1{

    private static FridgeCtrlDataForBCD270WDEWU1 mInstance;
    protected FridgeCtrlDataForBCD270WDEWU1(Context context) {
        super(context);
    }

    public static FridgeCtrlDataForBCD270WDEWU1 getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeCtrlDataForBCD270WDEWU1(context);
        }
        return mInstance;
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();

        //code spec control 
        device_attrNames.put("rareFoodKeepingStatus", "珍品");
    }


    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        //spec control
        fridge_cold_command_name.put("珍品", "rareFoodKeepingStatus");
    }

    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // -24 goes out as "6", and initFridgeattrArgs maps "6" back to -24.
        fridge_freeze_command.put("-24", "6");
    }


    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();

        // Uses device = display + 31, so 6 is sent as "37" and 9 as "40"; initFridgeattrArgs adds
        // the inverse entries.
        fridge_mutative_command.put("6", "37");
        fridge_mutative_command.put("7", "38");
        fridge_mutative_command.put("8", "39");
        fridge_mutative_command.put("9", "40");
    }


    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();

        //冷冻 - * attr
        fridge_freeze_attrArgs.put("6", "-24");

        fridge_mutative_attrArgs.put("37", "6");
        fridge_mutative_attrArgs.put("38", "7");
        fridge_mutative_attrArgs.put("39", "8");
        fridge_mutative_attrArgs.put("40", "9");
    }


    @Override
    protected void initControl() {
        super.initControl();
        // The toggle's ControlCommand uses "true" and "false", pairing with the
        // rareFoodKeepingStatus key registered in both name maps.
        fridge_control_command.put("珍品", new ControlCommand("true", "false"));
    }
}
