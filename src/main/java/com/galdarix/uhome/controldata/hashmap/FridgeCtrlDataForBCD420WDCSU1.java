/*
 * Extends the FridgeControlDataForBCD608WDGPU1 tables with three boolean toggles, 珍品, 急冻 and 急冷.
 * Each is mapped key to label and label to key and given a ControlCommand of "true" and "false".
 * It also adds -24 to the frozen range and 6 to 9 to the variable-temperature range, with the
 * reverse entries in initFridgeattrArgs. Overrides call super first, so these entries add to or
 * replace the parent's.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeCtrlDataForBCD420WDCSU1 extends FridgeControlDataForBCD608WDGPU1 {
    private static FridgeCtrlDataForBCD420WDCSU1 mInstance;
    protected FridgeCtrlDataForBCD420WDCSU1(Context context) {
        super(context);
    }
    public static FridgeCtrlDataForBCD420WDCSU1 getInstance(Context context, String type) {
        if (null == mInstance) {
            mInstance = new FridgeCtrlDataForBCD420WDCSU1(context);
        }
        return mInstance;
    }
    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        //code spec control
        device_attrNames.put("rareFoodKeepingStatus", "珍品");
        // These label maps must stay paired: each key here has its reverse in initColdCommandName
        // and a command in initControl.
        device_attrNames.put("quickFreezingMode", "急冻");
        device_attrNames.put("vtRoomSpeedMode", "急冷");
    }
    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        //spec control
        fridge_cold_command_name.put("珍品", "rareFoodKeepingStatus");
        fridge_cold_command_name.put("急冻", "quickFreezingMode");
        fridge_cold_command_name.put("急冷", "vtRoomSpeedMode");
    }
    @Override
    protected void initControl() {
        super.initControl();
        fridge_control_command.put("珍品", new ControlCommand("true", "false"));
        fridge_control_command.put("急冻", new ControlCommand("true", "false"));
        fridge_control_command.put("急冷", new ControlCommand("true", "false"));
    }
    @Override
    protected void initFreezeCommand() {
        super.initFreezeCommand();
        // -24 is sent as "6"; initFridgeattrArgs adds the reverse entry.
        fridge_freeze_command.put("-24", "6");
    }
    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // Uses device = display + 31, so 8 goes out as "39" and "39" reads back as 8.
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
}
