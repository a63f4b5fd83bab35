/*
 * Keeps the common fridge tables as the base builds them, except that initMutativeCommand adds
 * "0°保鲜" with code 3010U0 after the base entries and logs a debug line. The other overrides only
 * call their base versions.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD628 extends FridgeCommonControlData {

    private static FridgeControlDataForBCD628 mInstance = null;
    
    /**
     * Creates one shared instance on the first call; later arguments have no effect.
     */
    public static FridgeControlDataForBCD628 getInstance(Context context, String wifiModule) {
        if (mInstance == null) {
            mInstance = new FridgeControlDataForBCD628(context);
        }
        return mInstance;
    }

    protected FridgeControlDataForBCD628(Context context) {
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
        fridge_mutative_command.put("0°保鲜", "3010U0");
        LogUtil.d("FridgeControlDataForBCD625", "添加0°保鲜");
    }

}
