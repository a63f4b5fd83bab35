/*
 * Extends the common fridge tables for one model by adding entries after each base hook has run.
 * Codes 20101C and 20101D both show as "珍品" and 201004 as "智能控温". The "珍品" toggle sends 20101D and
 * 20101C, which initFridgeattrArgs reads back as ON and OFF.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

import java.util.HashSet;

public class FridgeControlDataForBCD610WIEU1 extends FridgeCommonControlData {

    private static FridgeControlDataForBCD610WIEU1 mInstance = null;

    /**
     * Builds the one shared instance on the first call only; later calls return it and ignore the
     * context and wifiModule they pass.
     */
    public static FridgeControlDataForBCD610WIEU1 getInstance(Context context, String wifiModule) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD610WIEU1(context);
        }
        return mInstance;
    }

    protected FridgeControlDataForBCD610WIEU1(Context context) {
        super(context);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
        device_attrNames.put("20101C", "珍品");
        device_attrNames.put("20101D", "珍品");
        device_attrNames.put("201004", "智能控温");

        // Both labels go under the "智能控温" entry of fridge_funcName_map.
        HashSet<String> funcSet = new HashSet<String>();
        funcSet.add("智能控温");
        funcSet.add("分层精控");
        fridge_funcName_map.put("智能控温", funcSet);
    }

    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
        fridge_cold_command_name.put("智能控温", "301000");
        fridge_cold_command_name.put("分层精控", "201004");
        fridge_cold_command_name.put("第一层", "301001");
        fridge_cold_command_name.put("第二层", "301002");
        fridge_cold_command_name.put("第三层", "301004");
    }

    @Override
    protected void initMutativeattrArgs() {
        super.initMutativeattrArgs();
    }

    @Override
    protected void initFridgeattrArgs() {
        super.initFridgeattrArgs();
        // These puts come after the base call, so they replace any base entry for the same code.
        fridge_attrArgs.put("20101D", "ON");
        fridge_attrArgs.put("20101C", "OFF");
    }

    @Override
    protected void initControl() {
        super.initControl();
        fridge_control_command.put("珍品", new ControlCommand("20101D", "20101C"));
        fridge_control_command.put("智能控温", new ControlCommand("201004", "301000"));
    }

}
