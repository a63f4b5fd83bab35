/*
 * Fills one fridge model's lookup tables through the init hooks it overrides from
 * FridgeCommonControlData, and answers lookups from them. Each *_command map turns a displayed
 * setting into the value sent to the device, and the matching *_attrArgs map turns a reported
 * value back into the displayed setting. device_attrNames maps attribute names to labels,
 * fridge_cold_command_name maps those labels back to attribute names, and fridge_command_map picks
 * a zone's command table by attribute name.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD251WBIU1 extends FridgeCommonControlData {

	private static FridgeControlDataForBCD251WBIU1 mInstance;

	protected FridgeControlDataForBCD251WBIU1(Context ctx) {
		super(ctx);
	}

	/**
	 * Creates the shared instance on the first call; later calls return it whatever ctx or
	 * productStd they pass.
	 */
	public static FridgeControlDataForBCD251WBIU1 getInstance(Context ctx,
			String productStd) {
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD251WBIU1(ctx);
		}
		return mInstance;
	}

	/**
	 * 使用HashMap缓存数据 命令与参数数据
	 */

	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// Each zone name selects its own table, so
		// fridge_command_map.get("freezerTargetTempLevel").get("-18") gives "12".
		fridge_command_map.put("refrigeratorTargetTempLevel",
				fridge_cold_command);
		fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
		fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
	}

	/**
	 * 属性名字缓存
	 */
	@Override
	protected void initDeviceattrNames() {

		// super.initDeviceattrNames is not called, so this override adds only these six names;
		// each label must match a key in initColdCommandName for the name to round-trip.
		device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
		device_attrNames.put("freezerTargetTempLevel", "冷冻");
		device_attrNames.put("vtRoomTargetTempLevel", "变温");
		device_attrNames.put("holidayMode", "假日");
		device_attrNames.put("quickRefrigeratingMode", "速冷");
		device_attrNames.put("quickFreezingMode", "速冻");
	}

	/**
	 * 命令名称缓存
	 */
	@Override
	protected void initColdCommandName() {
		fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
		fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
		fridge_cold_command_name.put("假日", "holidayMode");
		fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
		fridge_cold_command_name.put("速冻", "quickFreezingMode");
	}

	/*
	 * 该方法将获取返回值对应的mark
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.galdarix.uhome.controldata.hashmap.FridgeCommonControlData#getFridgeAttrValue
	 * (java.lang.String, java.lang.String)
	 */
	@Override
	public String getFridgeAttrValue(String attrName, String key) {

		// Zone attributes use their own reverse tables, while all six listed mode attributes share
		// fridge_attrArgs, so ("holidayMode", "true") gives "ON". Other names go to the base
		// class, and a key missing from the chosen map gives null.
		if ("refrigeratorTargetTempLevel".equals(attrName)) {
			return fridge_cold__attrArgs.get(key);
		} else if ("freezerTargetTempLevel".equals(attrName)) {
			return fridge_freeze_attrArgs.get(key);
		} else if ("vtRoomTargetTempLevel".equals(attrName)) {
			return fridge_mutative_attrArgs.get(key);
		} else if ("intelligenceMode".equals(attrName)) {
			return fridge_attrArgs.get(key);
		} else if ("quickRefrigeratingMode".equals(attrName)) {
			return fridge_attrArgs.get(key);
		} else if ("quickFreezingMode".equals(attrName)) {
			return fridge_attrArgs.get(key);
		} else if ("sterilizationStatus".equals(attrName)) {
			return fridge_attrArgs.get(key);
		} else if ("holidayMode".equals(attrName)) {
			return fridge_attrArgs.get(key);
		} else if ("vastStoreStatus".equals(attrName)) {
			return fridge_attrArgs.get(key);
		} else {
			return super.getFridgeAttrValue(attrName, key);
		}
	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Each device value is the displayed setting plus one, so "4" is sent as "5".
		fridge_cold_command.put("2", "3");
		fridge_cold_command.put("3", "4");
		fridge_cold_command.put("4", "5");
		fridge_cold_command.put("5", "6");
		fridge_cold_command.put("6", "7");
		fridge_cold_command.put("7", "8");
		fridge_cold_command.put("8", "9");
	}

	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Each device value is the displayed setting plus 30, so -18 is sent as "12".
		fridge_freeze_command.put("-24", "6");
		fridge_freeze_command.put("-23", "7");
		fridge_freeze_command.put("-22", "8");
		fridge_freeze_command.put("-21", "9");
		fridge_freeze_command.put("-20", "10");
		fridge_freeze_command.put("-19", "11");
		fridge_freeze_command.put("-18", "12");
		fridge_freeze_command.put("-17", "13");
		fridge_freeze_command.put("-16", "14");
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		fridge_mutative_command.put("软冷冻", "26");
		fridge_mutative_command.put("0°保鲜", "31");
		fridge_mutative_command.put("珍品", "36");
	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		// 冷冻
		fridge_freeze_attrArgs.put("6", "-24");
		fridge_freeze_attrArgs.put("7", "-23");
		fridge_freeze_attrArgs.put("8", "-22");
		fridge_freeze_attrArgs.put("9", "-21");
		fridge_freeze_attrArgs.put("10", "-20");
		fridge_freeze_attrArgs.put("11", "-19");
		fridge_freeze_attrArgs.put("12", "-18");
		fridge_freeze_attrArgs.put("13", "-17");
		fridge_freeze_attrArgs.put("14", "-16");
		// 冷藏
		fridge_cold__attrArgs.put("3", "2");
		fridge_cold__attrArgs.put("4", "3");
		fridge_cold__attrArgs.put("5", "4");
		fridge_cold__attrArgs.put("6", "5");
		fridge_cold__attrArgs.put("7", "6");
		fridge_cold__attrArgs.put("8", "7");
		fridge_cold__attrArgs.put("9", "8");
		// 变温
		fridge_mutative_attrArgs.put("26", "软冷冻");
		fridge_mutative_attrArgs.put("31", "0°保鲜");
		fridge_mutative_attrArgs.put("36", "珍品");

		// 开关
		fridge_attrArgs.put("true", "ON");
		fridge_attrArgs.put("false", "OFF");
	}

	@Override
	protected void initControl() {

		// These three labels each get a command built from "true" and "false", which
		// fridge_attrArgs reads as ON and OFF; super.initControl is not called.
		fridge_control_command.put("速冷", new ControlCommand("true", "false"));
		fridge_control_command.put("假日", new ControlCommand("true", "false"));
		fridge_control_command.put("速冻", new ControlCommand("true", "false"));
	}

	@Override
	public String getColdCommandName(String s) {
		// TextUtils.isEmpty covers both null and "", so either returns null without a lookup; "冷冻"
		// gives "freezerTargetTempLevel", and an unknown label gives null.
		if (TextUtils.isEmpty(s)) {
			return null;
		} else {
			return fridge_cold_command_name.get(s);
		}
	}

}
