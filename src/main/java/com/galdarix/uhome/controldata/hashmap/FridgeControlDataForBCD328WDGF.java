/*
 * Builds refrigerator, freezer and variable-temperature tables for one fridge model, keyed by the
 * codes 20101m, 20101n and 20101o. The *_command tables map displayed settings to device values,
 * and the *_attrArgs tables map reported values back. getFridgeAttrValue picks the table by code
 * and leaves other codes to FridgeCommonControlData.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD328WDGF extends FridgeCommonControlData {

	private static FridgeControlDataForBCD328WDGF mInstance;
	private String TAG = FridgeControlDataForBCD328WDGF.class.getSimpleName();

	protected FridgeControlDataForBCD328WDGF(Context ctx) {
		super(ctx);
	}

	/**
	 * Creates the shared instance on the first call; the ctx and productStd of later calls have no
	 * effect.
	 */
	public static FridgeControlDataForBCD328WDGF getInstance(Context ctx,
			String productStd) {
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD328WDGF(ctx);
		}
		return mInstance;
	}

	/**
	 * 使用HashMap缓存数据 命令与参数数据
	 */

	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// Each code selects its zone's command table, so
		// fridge_command_map.get("20101n").get("-18") gives "8".
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
		fridge_command_map.put("20101o", fridge_mutative_command);
	}

	/**
	 * 属性名字缓存
	 */
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("20101m", "冷藏");
		device_attrNames.put("20101n", "冷冻");
		device_attrNames.put("20101o", "变温");
		// Adds 果蔬 with a null value to fridge_funcName_map; 果蔬 is also one of the
		// variable-temperature modes.
		fridge_funcName_map.put("果蔬", null);
	}

	/**
	 * 命令名称缓存
	 */
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("冷藏", "20101m");
		fridge_cold_command_name.put("冷冻", "20101n");
		fridge_cold_command_name.put("变温", "20101o");
	}

	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();

	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		// 冷冻
		fridge_freeze_attrArgs.put("2", "-24");
		fridge_freeze_attrArgs.put("3", "-23");
		fridge_freeze_attrArgs.put("4", "-22");
		fridge_freeze_attrArgs.put("5", "-21");
		fridge_freeze_attrArgs.put("6", "-20");
		fridge_freeze_attrArgs.put("7", "-19");
		fridge_freeze_attrArgs.put("8", "-18");
		fridge_freeze_attrArgs.put("9", "-17");
		fridge_freeze_attrArgs.put("10", "-16");
		// 冷藏
		fridge_cold__attrArgs.put("2", "2");
		fridge_cold__attrArgs.put("3", "3");
		fridge_cold__attrArgs.put("4", "4");
		fridge_cold__attrArgs.put("5", "5");
		fridge_cold__attrArgs.put("6", "6");
		fridge_cold__attrArgs.put("7", "7");
		fridge_cold__attrArgs.put("8", "8");
		// Codes 21, 25 and 26 must match initMutativeCommand exactly, or a mode that is sent would
		// not read back as the same label.
		fridge_mutative_attrArgs.put("21", "0°保鲜");
		fridge_mutative_attrArgs.put("25", "珍品");
		fridge_mutative_attrArgs.put("26", "果蔬");
	}

	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		// Logs the pair first; an unknown code then falls to the base class, and an unknown key
		// returns null from the chosen map.
		LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);

		if ("20101m".equals(attNmae)) {
			return fridge_cold__attrArgs.get(key);
		} else if ("20101n".equals(attNmae)) {
			return fridge_freeze_attrArgs.get(key);
		} else if ("20101o".equals(attNmae)) {
			return fridge_mutative_attrArgs.get(key);
		} else {
			return super.getFridgeAttrValue(attNmae, key);
		}
	}

	/**
	 * This override adds no switch commands beyond the base class's.
	 */
	@Override
	protected void initControl() {
		super.initControl();

	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		fridge_cold_command.put("2", "2");
		fridge_cold_command.put("3", "3");
		fridge_cold_command.put("4", "4");
		fridge_cold_command.put("5", "5");
		fridge_cold_command.put("6", "6");
		fridge_cold_command.put("7", "7");
		fridge_cold_command.put("8", "8");

	}

	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// This is the inverse of fridge_freeze_attrArgs: settings -24 to -16 are sent as 2 to 10.
		fridge_freeze_command.put("-24", "2");
		fridge_freeze_command.put("-23", "3");
		fridge_freeze_command.put("-22", "4");
		fridge_freeze_command.put("-21", "5");
		fridge_freeze_command.put("-20", "6");
		fridge_freeze_command.put("-19", "7");
		fridge_freeze_command.put("-18", "8");
		fridge_freeze_command.put("-17", "9");
		fridge_freeze_command.put("-16", "10");
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		fridge_mutative_command.put("0°保鲜", "21");
		fridge_mutative_command.put("果蔬", "26");
		fridge_mutative_command.put("珍品", "25");
	}
}
