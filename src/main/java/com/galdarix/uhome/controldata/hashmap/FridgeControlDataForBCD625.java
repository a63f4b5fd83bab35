/*
 * Keeps the common fridge tables as the base builds them, except for one added variable-room mode.
 * Every override calls its base version. Only initMutativeCommand adds anything: it maps "0°保鲜" to
 * code 3010U0 and logs a debug line.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD625 extends FridgeCommonControlData {

    private static FridgeControlDataForBCD625 mInstance = null;
    
    /**
     * Lazily creates one shared instance; later arguments have no effect.
     */
    public static FridgeControlDataForBCD625 getInstance(Context context, String wifiModule) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD625(context);
        }
        return mInstance;
    }

    protected FridgeControlDataForBCD625(Context context) {
        super(context);
    }

    @Override
    protected void initDeviceattrNames() {
        super.initDeviceattrNames();
    }
    
    @Override
    protected void initColdCommandName() {
        super.initColdCommandName();
    }

    @Override
    protected void initColdCommand() {
        super.initColdCommand();

    }
    @Override
    protected void initMutativeCommand() {
        super.initMutativeCommand();
        // This is put after the base entries, so it replaces any base mapping for the same label.
        fridge_mutative_command.put("0°保鲜", "3010U0");
        LogUtil.d("FridgeControlDataForBCD625", "添加0°保鲜");
    }

    @Override
    protected void initCommandMap() {
        super.initCommandMap();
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
    }
}
