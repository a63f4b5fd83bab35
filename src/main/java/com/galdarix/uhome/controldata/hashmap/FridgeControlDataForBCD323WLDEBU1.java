/*
 * Builds refrigerator and freezer tables for one fridge model on top of FridgeCommonControlData,
 * keyed by the attribute codes 20101m and 20101n. No variable-temperature entries are added.
 * fridge_cold_command and fridge_freeze_command turn displayed settings into device values, and
 * getFridgeAttrValue maps reported values back through the matching *_attrArgs tables.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD323WLDEBU1 extends
		FridgeCommonControlData {

	private static FridgeControlDataForBCD323WLDEBU1 mInstance;
	private String TAG = FridgeControlDataForBCD323WLDEBU1.class
			.getSimpleName();

	protected FridgeControlDataForBCD323WLDEBU1(Context ctx) {
		super(ctx);
	}

	/**
	 * The first call's ctx builds the single instance; the arguments of later calls are ignored.
	 */
	public static FridgeControlDataForBCD323WLDEBU1 getInstance(Context ctx,
			String productStd) {
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD323WLDEBU1(ctx);
		}
		return mInstance;
	}

	/**
	 * 使用HashMap缓存数据 命令与参数数据
	 */

	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// Codes 20101m and 20101n must match those in device_attrNames, fridge_cold_command_name
		// and getFridgeAttrValue, or a zone resolves in one direction only.
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
	}

	/**
	 * 属性名字缓存
	 */
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("20101m", "冷藏");
		device_attrNames.put("20101n", "冷冻");

	}

	/**
	 * 命令名称缓存
	 */
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("冷藏", "20101m");
		fridge_cold_command_name.put("冷冻", "20101n");
	}

	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();

	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		// 冷冻
		fridge_freeze_attrArgs.put("0", "-24");
		fridge_freeze_attrArgs.put("1", "-23");
		fridge_freeze_attrArgs.put("2", "-22");
		fridge_freeze_attrArgs.put("3", "-21");
		fridge_freeze_attrArgs.put("4", "-20");
		fridge_freeze_attrArgs.put("5", "-19");
		fridge_freeze_attrArgs.put("6", "-18");
		fridge_freeze_attrArgs.put("7", "-17");
		fridge_freeze_attrArgs.put("8", "-16");
		fridge_freeze_attrArgs.put("9", "-15");
		fridge_freeze_attrArgs.put("10", "-14");
		// 冷藏
		fridge_cold__attrArgs.put("1", "1");
		fridge_cold__attrArgs.put("2", "2");
		fridge_cold__attrArgs.put("3", "3");
		fridge_cold__attrArgs.put("4", "4");
		fridge_cold__attrArgs.put("5", "5");
		fridge_cold__attrArgs.put("6", "6");
		fridge_cold__attrArgs.put("7", "7");
		fridge_cold__attrArgs.put("8", "8");
		fridge_cold__attrArgs.put("9", "9");
	}

	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		// Logs each lookup before dispatching it; codes other than the two zone codes go to the
		// base class.
		LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);
		if ("20101m".equals(attNmae)) {
			return fridge_cold__attrArgs.get(key);
		} else if ("20101n".equals(attNmae)) {
			return fridge_freeze_attrArgs.get(key);
		} else {
			return super.getFridgeAttrValue(attNmae, key);
		}
	}

	@Override
	protected void initControl() {
		super.initControl();
	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// This is an identity table, and a setting outside 1 to 9 has no entry here.
		fridge_cold_command.put("1", "1");
		fridge_cold_command.put("2", "2");
		fridge_cold_command.put("3", "3");
		fridge_cold_command.put("4", "4");
		fridge_cold_command.put("5", "5");
		fridge_cold_command.put("6", "6");
		fridge_cold_command.put("7", "7");
		fridge_cold_command.put("8", "8");
		fridge_cold_command.put("9", "9");

	}

	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Eleven freezer steps, -24 to -14, are sent as 0 to 10.
		fridge_freeze_command.put("-24", "0");
		fridge_freeze_command.put("-23", "1");
		fridge_freeze_command.put("-22", "2");
		fridge_freeze_command.put("-21", "3");
		fridge_freeze_command.put("-20", "4");
		fridge_freeze_command.put("-19", "5");
		fridge_freeze_command.put("-18", "6");
		fridge_freeze_command.put("-17", "7");
		fridge_freeze_command.put("-16", "8");
		fridge_freeze_command.put("-15", "9");
		fridge_freeze_command.put("-14", "10");
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();

	}
}
