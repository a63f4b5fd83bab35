/*
 * Supplies the lookup tables for a model that sets its cold and freeze compartments by named gear
 * rather than by temperature. Attribute codes 201012 and 201013 point at command tables that turn
 * a gear label into one of the codes 301000 to 301004. Both compartments use the same five codes,
 * and fridge_cold_gear, fridge_freeze_gear and fridge_attrArgs map those codes back to labels. One
 * shared instance comes from getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD432 extends FridgeCommonControlData {
	private static FridgeControlDataForBCD432 mInstance;

	protected FridgeControlDataForBCD432(Context context) {
		super(context);
	}

	/**
	 * Does not call the superclass version, so no entries from it are added here. The pair 201007
	 * and 201017 reads as ON and OFF, and each gear code reads as the same label in all three
	 * tables.
	 */
	@Override
	protected void initFridgeattrArgs() {
		// 速冻

			fridge_attrArgs.put("201007", "ON");
			fridge_attrArgs.put("201017", "OFF");
			// 冷藏档位
			fridge_attrArgs.put("301004", "弱档");
			fridge_attrArgs.put("301003", "中弱档");
			fridge_attrArgs.put("301002", "中档");
			fridge_attrArgs.put("301001", "中强档");
			fridge_attrArgs.put("301000", "强档");

			fridge_cold_gear.put("301004", "弱档");
			fridge_cold_gear.put("301003", "中弱档");
			fridge_cold_gear.put("301002", "中档");
			fridge_cold_gear.put("301001", "中强档");
			fridge_cold_gear.put("301000", "强档");

			fridge_freeze_gear.put("301004", "弱档");
			fridge_freeze_gear.put("301003", "中弱档");
			fridge_freeze_gear.put("301002", "中档");
			fridge_freeze_gear.put("301001", "中强档");
			fridge_freeze_gear.put("301000", "强档");
	}


	@Override
	protected void initDeviceattrNames() {
		// Also skips the superclass version; 201007 and 201017 share one label, so the label is
		// found in either state.
		device_attrNames.put("201012", "冷藏");
		device_attrNames.put("201013", "冷冻");
		device_attrNames.put("201007", "速冻");
		device_attrNames.put("201017", "速冻");
	}

	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		fridge_command_map.put("201012", fridge_cold_command);
		fridge_command_map.put("201013", fridge_freeze_command);

	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("冷藏", "201012");
		fridge_cold_command_name.put("冷冻", "201013");
	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// 冷藏
		fridge_cold_command.put("弱档", "301004");
		fridge_cold_command.put("中弱档", "301003");
		fridge_cold_command.put("中档", "301002");
		fridge_cold_command.put("中强档", "301001");
		fridge_cold_command.put("强档", "301000");
	}

	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		fridge_freeze_command.put("弱档", "301004");
		fridge_freeze_command.put("中弱档", "301003");
		fridge_freeze_command.put("中档", "301002");
		fridge_freeze_command.put("中强档", "301001");
		fridge_freeze_command.put("强档", "301000");
	}

	public static FridgeControlDataForBCD432 getInstance(Context context,
			String pid) {
		// Only the first call's context is used and pid is never read.
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD432(context);
		}
		return mInstance;
	}

}
