/*
 * Adds model-specific entries to the lookup maps that FridgeCommonControlData fills. Each override
 * first runs the parent's init method so the shared entries exist, then puts this model's extra
 * attribute name, cold command and mutative argument values.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeCtrlDataForBCD629 extends FridgeCommonControlData {
	private static FridgeCtrlDataForBCD629 mInstance = null;
	/**
	 * Creates the single instance on the first call with that call's context; later calls return
	 * it unchanged whatever context or device type they pass.
	 */
	public static FridgeCtrlDataForBCD629 getInstance(Context context,
			String deviceType) {
		
		if(mInstance == null){
			mInstance = new FridgeCtrlDataForBCD629(context);
		}
		
		return mInstance;
	}
	
	protected FridgeCtrlDataForBCD629(Context context) {
		super(context);
	}
	
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		
		device_attrNames.put("601003", "变温室显示温度");
	}
	
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		
		fridge_cold_command_name.put("变温", "20100V");
	}
	
	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
		
		fridge_mutative_attrArgs.put("3010D3", "-3");
		fridge_mutative_attrArgs.put("3010D5","-5");
		
		fridge_mutative_attrArgs.put("3010U0","0");
		fridge_mutative_attrArgs.put("3010U2", "2");
		fridge_mutative_attrArgs.put("3010U5", "5");
	}
	
}
