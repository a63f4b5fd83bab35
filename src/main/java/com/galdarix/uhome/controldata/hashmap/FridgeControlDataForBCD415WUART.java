/*
 * Reuses the BCD608WDGPU1 tables and adds a few extra values on top: an OFF setting for the cold
 * and variable-temperature compartments and a freezer temperature of -24. Each override calls the
 * superclass first, so these puts overwrite any same key already set there, and each command entry
 * has its inverse in initFridgeattrArgs.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD415WUART extends FridgeControlDataForBCD608WDGPU1 {
	private static FridgeControlDataForBCD415WUART mInstance;

	protected FridgeControlDataForBCD415WUART(Context context) {
		super(context);
	}

	public static FridgeControlDataForBCD415WUART getInstance(
			Context context, String pid) {
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD415WUART(context);
		}
		return mInstance;
	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		fridge_cold_command.put("OFF", "0");
	}

	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Display "-24" is sent as device value "6", and initFridgeattrArgs maps "6" back to
		// "-24".
		fridge_freeze_command.put("-24", "6");
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		fridge_mutative_command.put("OFF", "0");
	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		fridge_cold__attrArgs.put("0", "OFF");
		fridge_freeze_attrArgs.put("6", "-24");
		fridge_mutative_attrArgs.put("0", "OFF");
	}

}
