/*
 * Supplies the value tables for fridges whose attributes are named by readable identifiers such as
 * "freezerTargetTempLevel", covering three temperature zones plus several on/off modes. The
 * temperature tables use level numbers offset from the other models: cold starts at 2, freeze at 6
 * and variable at 11. Each *_command map is the inverse of its *_attrArgs map. Unlike the other
 * hooks here, initDeviceattrNames, initColdCommandName and initControl do not call their
 * superclass versions, so those methods add only the entries written in this class. A single
 * instance is kept and handed out by getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForCommon extends FridgeCommonControlData {
	
	private static FridgeControlDataForCommon mInstance = null;
	
	protected FridgeControlDataForCommon(Context context) {
		super(context);
	}
	/**
	 * Returns the shared instance, building it from the given context only on the first call; the
	 * arguments of later calls do not change it.
	 */
	public static FridgeControlDataForCommon getInstance(Context mContext, String wifiType){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForCommon(mContext);
		}
		return mInstance;
	}
	
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// Registers the value-to-level tables under the three zone identifiers; the on/off modes
		// get no entry in this map.
		fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
		fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
		fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command );
	}

	@Override
	protected void initDeviceattrNames() {
		device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
		device_attrNames.put("freezerTargetTempLevel", "冷冻");
		device_attrNames.put("vtRoomTargetTempLevel", "变温");
		// Mode identifiers share the label map with the zones, and their labels are also the keys
		// that initControl uses in fridge_control_command.
		device_attrNames.put("intelligenceMode", "人工智能");
		device_attrNames.put("holidayMode", "假日");
		device_attrNames.put("quickRefrigeratingMode", "速冷");
		device_attrNames.put("quickFreezingMode", "速冻");
		device_attrNames.put("strongCleaningStatus", "强效净化");
		device_attrNames.put("cleaningStatus", "净化");
		device_attrNames.put("rareFoodKeepingStatus", "珍品");
	}

	@Override
	protected void initColdCommandName() {
		// Label-to-identifier reverse of device_attrNames, read by getColdCommandName below.
		fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
		fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
		fridge_cold_command_name.put("人工智能", "intelligenceMode");
		fridge_cold_command_name.put("假日", "holidayMode");
		fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
		fridge_cold_command_name.put("速冻", "quickFreezingMode");
		fridge_cold_command_name.put("强效净化", "strongCleaningStatus");
		fridge_cold_command_name.put("净化", "cleaningStatus");
		fridge_cold_command_name.put("珍品", "rareFoodKeepingStatus");
	}

	/**
	 * Zone identifiers read their level tables. The mode identifiers listed here read
	 * fridge_attrArgs, which turns "true"/"false" into "ON"/"OFF", e.g. ("cleaningStatus", "true")
	 * -> "ON".
	 */
	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		if ("refrigeratorTargetTempLevel".equals(attNmae)) {
			return fridge_cold__attrArgs.get(key);
		}else if ("freezerTargetTempLevel".equals(attNmae)) {
			return fridge_freeze_attrArgs.get(key);
		}else if ("vtRoomTargetTempLevel".equals(attNmae)) {
			return fridge_mutative_attrArgs.get(key);
		}else if ("intelligenceMode".equals(attNmae)) {
			return fridge_attrArgs.get(key);
		}else if ("quickRefrigeratingMode".equals(attNmae)) {
			return fridge_attrArgs.get(key);
		}else if ("quickFreezingMode".equals(attNmae)) {
			return fridge_attrArgs.get(key);
		}else if ("strongCleaningStatus".equals(attNmae)) {
			return fridge_attrArgs.get(key);
		}else if ("cleaningStatus".equals(attNmae)) {
			return fridge_attrArgs.get(key);
		}
		// Any identifier without a branch above falls through to the superclass lookup.
		return super.getFridgeAttrValue(attNmae, key);
	}
	
	/**
	 * Gives each on/off mode label a ControlCommand built from "true" and "false", the same
	 * strings that fridge_attrArgs turns into "ON" and "OFF".
	 */
	@Override
	protected void initControl() {
		fridge_control_command.put("速冷", new ControlCommand("true", "false"));
		fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
		fridge_control_command.put("假日", new ControlCommand("true", "false"));
		fridge_control_command.put("速冻", new ControlCommand("true", "false"));
		fridge_control_command.put("强效净化", new ControlCommand("true", "false"));
		fridge_control_command.put("净化", new ControlCommand("true", "false"));
		fridge_control_command.put("珍品", new ControlCommand("true", "false"));
	}

	/**
	 * Cold temperatures 1 to 9 send temperature plus 1 as the level (e.g. "5" -> "6"), reversing
	 * the cold display table.
	 */
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		fridge_cold_command.put("1", "2");
		fridge_cold_command.put("2", "3");
		fridge_cold_command.put("3", "4");
		fridge_cold_command.put("4", "5");
		fridge_cold_command.put("5", "6");
		fridge_cold_command.put("6", "7");
		fridge_cold_command.put("7", "8");
		fridge_cold_command.put("8", "9");
		fridge_cold_command.put("9", "10");
	}

	/**
	 * Freeze temperatures -24 to -15 send temperature plus 30 as the level (e.g. "-18" -> "12").
	 */
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		fridge_freeze_command.put("-24", "6");
		fridge_freeze_command.put("-23", "7");
		fridge_freeze_command.put("-22", "8");
		fridge_freeze_command.put("-21", "9");
		fridge_freeze_command.put("-20", "10");
		fridge_freeze_command.put("-19", "11");
		fridge_freeze_command.put("-18", "12");
		fridge_freeze_command.put("-17", "13");
		fridge_freeze_command.put("-16", "14");
		fridge_freeze_command.put("-15", "15");
	}

	/**
	 * Variable temperatures -20 to 5 send temperature plus 31, giving levels 11 to 36 (e.g. "0" ->
	 * "31").
	 */
	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		fridge_mutative_command.put("-20", "11");
		fridge_mutative_command.put("-19", "12");
		fridge_mutative_command.put("-18", "13");
		fridge_mutative_command.put("-17", "14");
		fridge_mutative_command.put("-16", "15");
		fridge_mutative_command.put("-15", "16");
		fridge_mutative_command.put("-14", "17");
		fridge_mutative_command.put("-13", "18");
		fridge_mutative_command.put("-12", "19");
		fridge_mutative_command.put("-11", "20");
		fridge_mutative_command.put("-10", "21");
		fridge_mutative_command.put("-9", "22");
		fridge_mutative_command.put("-8", "23");
		fridge_mutative_command.put("-7", "24");
		fridge_mutative_command.put("-6", "25");
		fridge_mutative_command.put("-5", "26");
		fridge_mutative_command.put("-4", "27");
		fridge_mutative_command.put("-3", "28");
		fridge_mutative_command.put("-2", "29");
		fridge_mutative_command.put("-1", "30");
		fridge_mutative_command.put("0", "31");
		fridge_mutative_command.put("1", "32");
		fridge_mutative_command.put("2", "33");
		fridge_mutative_command.put("3", "34");
		fridge_mutative_command.put("4", "35");
		fridge_mutative_command.put("5", "36");
	}

	/**
	 * Display tables that undo the command tables. Freeze gives level minus 30 (level "12" ->
	 * "-18"), cold gives level minus 1 (level "2" -> "1"), and variable gives level minus 31
	 * (level "31" -> "0").
	 */
	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		//冷冻
		fridge_freeze_attrArgs.put("6", "-24");
		fridge_freeze_attrArgs.put("7", "-23");
		fridge_freeze_attrArgs.put("8", "-22");
		fridge_freeze_attrArgs.put("9", "-21");
		fridge_freeze_attrArgs.put("10", "-20");
		fridge_freeze_attrArgs.put("11", "-19");
		fridge_freeze_attrArgs.put("12", "-18");
		fridge_freeze_attrArgs.put("13", "-17");
		fridge_freeze_attrArgs.put("14", "-16");
		fridge_freeze_attrArgs.put("15", "-15");
		//冷藏
		fridge_cold__attrArgs.put("2", "1");
		fridge_cold__attrArgs.put("3", "2");
		fridge_cold__attrArgs.put("4", "3");
		fridge_cold__attrArgs.put("5", "4");
		fridge_cold__attrArgs.put("6", "5");
		fridge_cold__attrArgs.put("7", "6");
		fridge_cold__attrArgs.put("8", "7");
		fridge_cold__attrArgs.put("9", "8");
		fridge_cold__attrArgs.put("10", "9");
		//变温
		fridge_mutative_attrArgs.put("11", "-20");
		fridge_mutative_attrArgs.put("12", "-19");
		fridge_mutative_attrArgs.put("13", "-18");
		fridge_mutative_attrArgs.put("14", "-17");
		fridge_mutative_attrArgs.put("15", "-16");
		fridge_mutative_attrArgs.put("16", "-15");
		fridge_mutative_attrArgs.put("17", "-14");
		fridge_mutative_attrArgs.put("18", "-13");
		fridge_mutative_attrArgs.put("19", "-12");
		fridge_mutative_attrArgs.put("20", "-11");
		fridge_mutative_attrArgs.put("21", "-10");
		fridge_mutative_attrArgs.put("22", "-9");
		fridge_mutative_attrArgs.put("23", "-8");
		fridge_mutative_attrArgs.put("24", "-7");
		fridge_mutative_attrArgs.put("25", "-6");
		fridge_mutative_attrArgs.put("26", "-5");
		fridge_mutative_attrArgs.put("27", "-4");
		fridge_mutative_attrArgs.put("28", "-3");
		fridge_mutative_attrArgs.put("29", "-2");
		fridge_mutative_attrArgs.put("30", "-1");
		fridge_mutative_attrArgs.put("31", "0");
		fridge_mutative_attrArgs.put("32", "1");
		fridge_mutative_attrArgs.put("33", "2");
		fridge_mutative_attrArgs.put("34", "3");
		fridge_mutative_attrArgs.put("35", "4");
		fridge_mutative_attrArgs.put("36", "5");
		// Text for the on/off modes that getFridgeAttrValue routes to fridge_attrArgs.
		fridge_attrArgs.put("true", "ON");
		fridge_attrArgs.put("false", "OFF");
	}
	
	/**
	 * Returns null for a null or empty argument without touching the map. Otherwise the argument
	 * is used as a label key, e.g. "速冻" -> "quickFreezingMode", and an unknown label gives null.
	 */
	@Override
	public String getColdCommandName(String cold_command_code) {
		if (TextUtils.isEmpty(cold_command_code)) {
			return null;
		}
		return fridge_cold_command_name.get(cold_command_code);
	}
}
