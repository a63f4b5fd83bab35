/*
 * Supplies extra lookup entries on top of the common fridge tables: two on/off features, each with
 * an on code and an off code, and a reverse table for variable-temperature codes. Every override
 * calls the superclass first and then adds entries. initControl ties the on/off codes together,
 * device_attrNames labels them, and fridge_attrArgs reads them as ON or OFF. One shared instance
 * comes from getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD435PHM extends FridgeCommonControlData {

	private static FridgeControlDataForBCD435PHM	mInstance;
	
	protected FridgeControlDataForBCD435PHM(Context context) {
		super(context);
	}

	public static FridgeControlDataForBCD435PHM getInstance(Context context, String pid) {
		// Only the first call's context is used and pid is never read.
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD435PHM(context);
		}
		return mInstance;
	}
	
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		
		device_attrNames.put("20101e", "\u5f3a\u6548\u51c0\u5316");
		device_attrNames.put("20101f", "\u5f3a\u6548\u51c0\u5316");
		device_attrNames.put("20101c",
				"\u73cd\u54c1");
		device_attrNames.put("20101d", "\u73cd\u54c1");
	}
	
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
	}
	
	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();

		// Codes 3010D1 to 3010D5 read as -1 to -5 and 3010U0 to 3010U5 as 0 to 5, so 3010D3 gives
		// "-3"; this class adds no matching command entries.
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

		fridge_attrArgs.put("20101e", "ON");
		fridge_attrArgs.put("20101f", "OFF");
		fridge_attrArgs.put("20101c", "ON");
		fridge_attrArgs.put("20101d", "OFF");
	}
	
	@Override
	protected void initControl() {
		super.initControl();
		// The first code is the on state and the second the off state, as fridge_attrArgs reads
		// them.
		fridge_control_command.put("\u5f3a\u6548\u51c0\u5316",
				new ControlCommand("20101e",
						"20101f"));
		fridge_control_command.put("\u73cd\u54c1",
				new ControlCommand("20101c",
						"20101d"));
	}
	 
}
