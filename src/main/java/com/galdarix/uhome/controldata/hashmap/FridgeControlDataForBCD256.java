/*
 * Extends the common fridge tables with one extra switch, 珍品; each override first calls its
 * superclass hook and then adds entries.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD256 extends FridgeCommonControlData {

	private static FridgeControlDataForBCD256 mInstance;

	protected FridgeControlDataForBCD256(Context ctx) {
		super(ctx);
	}

	public static FridgeControlDataForBCD256 getInstance(Context ctx,
			String productStd) {
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD256(ctx);
		}
		return mInstance;
	}

	/**
	 * 属性名字缓存
	 */
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		// Both codes map to the same label, so either reported attribute displays as 珍品.
		// fridge_attrArgs reads 20101c as ON and 20101d as OFF, and initControl sends the same
		// pair.
		device_attrNames.put("20101c", "珍品");
		device_attrNames.put("20101d", "珍品");

	}

	/**
	 * 命令名称缓存
	 */
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
	}

	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();

	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		// 开关
		fridge_attrArgs.put("20101c", "ON");
		fridge_attrArgs.put("20101d", "OFF");

	}

	@Override
	protected void initControl() {
		super.initControl();
		fridge_control_command.put("珍品", new ControlCommand("20101c",
				"20101d"));

	}
}
