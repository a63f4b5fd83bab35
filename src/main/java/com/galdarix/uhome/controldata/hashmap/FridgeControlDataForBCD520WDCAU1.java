/*
 * Supplies one fridge model's lookup tables by overriding the fill hooks of
 * FridgeCommonControlData; each hook first calls the superclass hook and then adds entries to
 * inherited maps. Forward lookups run in three steps: label to attribute code through
 * fridge_cold_command_name, code to value table through fridge_command_map, then temperature or
 * mode to device level. The attrArgs tables hold the reverse, from level back to temperature or
 * label. getInstance hands out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD520WDCAU1 extends FridgeCommonControlData {
	/**
	 * The single shared instance, created lazily by getInstance.
	 */
	private static FridgeControlDataForBCD520WDCAU1 mInstance = null;

	protected FridgeControlDataForBCD520WDCAU1(Context context){
		super(context);
	}
	
	/**
	 * Builds the instance on the first call only; later calls return that same object, and the
	 * context passed to them is not used.
	 */
	public static FridgeControlDataForBCD520WDCAU1 getInstance(Context context,String modelId){
		if(mInstance == null){
			mInstance = new FridgeControlDataForBCD520WDCAU1(context);
		}
		return mInstance;
	}

	@Override
	protected void initControl() {
		super.initControl();
		// Each ControlCommand pairs two codes, and device_attrNames maps both codes back to this
		// label. For the 珍品 and 急冷 pairs, fridge_attrArgs maps the first code to ON and the second
		// to OFF, e.g. "20101c" gives ON.
		fridge_control_command.put("珍品",new ControlCommand("20101c","20101d"));
		fridge_control_command.put("急冷", new ControlCommand("20100t","20100u"));
		fridge_control_command.put("急冻", new ControlCommand("201007","201017"));
		
	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		// Maps each label to its attribute code. The same four codes key fridge_command_map and
		// map back to these labels in device_attrNames, so a new zone needs an entry in all three
		// maps.
		fridge_cold_command_name.put("冷藏", "20101m");
		fridge_cold_command_name.put("冷冻", "20101n");
		fridge_cold_command_name.put("变温", "20101o");
		fridge_cold_command_name.put("保湿", "20101w");

	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Refrigerator settings 1 to 9 pass through unchanged, and fridge_cold__attrArgs holds the
		// same identity mapping in reverse.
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
		// Freezer level = temperature + 26, e.g. "-18" gives "8". Only -23 to -15 have entries,
		// and fridge_freeze_attrArgs holds the inverse.
		fridge_freeze_command.put("-23", "3");
		fridge_freeze_command.put("-22", "4");
		fridge_freeze_command.put("-21", "5");
		fridge_freeze_command.put("-20", "6");
		fridge_freeze_command.put("-19", "7");
		fridge_freeze_command.put("-18", "8");
		fridge_freeze_command.put("-17", "9");
		fridge_freeze_command.put("-16", "10");
		fridge_freeze_command.put("-15", "11");
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		// Variable-zone level = temperature + 21, so -20 to 5 become 1 to 26, e.g. "0" gives "21".
		fridge_mutative_command.put("-20", "1");
		fridge_mutative_command.put("-19", "2");
		fridge_mutative_command.put("-18", "3");
		fridge_mutative_command.put("-17", "4");
		fridge_mutative_command.put("-16", "5");
		fridge_mutative_command.put("-15", "6");
		fridge_mutative_command.put("-14", "7");
		fridge_mutative_command.put("-13", "8");
		fridge_mutative_command.put("-12", "9");
		fridge_mutative_command.put("-11", "10");
		fridge_mutative_command.put("-10", "11");
		fridge_mutative_command.put("-9", "12");
		fridge_mutative_command.put("-8", "13");
		fridge_mutative_command.put("-7", "14");
		fridge_mutative_command.put("-6", "15");
		fridge_mutative_command.put("-5", "16");
		fridge_mutative_command.put("-4", "17");
		fridge_mutative_command.put("-3", "18");
		fridge_mutative_command.put("-2", "19");
		fridge_mutative_command.put("-1", "20");
		fridge_mutative_command.put("0", "21");
		fridge_mutative_command.put("1", "22");
		fridge_mutative_command.put("2", "23");
		fridge_mutative_command.put("3", "24");
		fridge_mutative_command.put("4", "25");
		fridge_mutative_command.put("5", "26");
		// The humidity table is filled in this hook, but fridge_command_map reaches it under
		// "20101w". fridge_moisture_attrArgs maps these codes back to the labels.
		fridge_moisture_command.put("低湿", "301001");
		fridge_moisture_command.put("中湿", "301002");
		fridge_moisture_command.put("高湿", "301003");
	}

	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// put stores the value tables themselves, not copies. A lookup therefore runs "冷冻" to
		// "20101n" to fridge_freeze_command, and "-18" there yields "8".
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
		fridge_command_map.put("20101o", fridge_mutative_command);
		fridge_command_map.put("20101w", fridge_moisture_command);
	}

	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		// Reverses fridge_cold_command_name for the zone codes and also maps both codes of each
		// control pair, so either state of a toggle resolves to its label.
		device_attrNames.put("20101m", "冷藏");
		device_attrNames.put("20101n", "冷冻");
		device_attrNames.put("20101o", "变温");
		device_attrNames.put("20101w", "保湿");
		device_attrNames.put("20100t", "急冷");
		device_attrNames.put("20100u", "急冷");
		device_attrNames.put("201007", "急冻");
		device_attrNames.put("201017", "急冻");
		device_attrNames.put("20101c", "珍品");
		device_attrNames.put("20101d", "珍品");
	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		// Maps device levels back to displayed values. Each table here must stay the exact inverse
		// of its command table, e.g. freezer level "8" gives "-18" and variable level "21" gives
		// "0".
		fridge_freeze_attrArgs.put("3", "-23");
		fridge_freeze_attrArgs.put("4", "-22");
		fridge_freeze_attrArgs.put("5", "-21");
		fridge_freeze_attrArgs.put("6", "-20");
		fridge_freeze_attrArgs.put("7", "-19");
		fridge_freeze_attrArgs.put("8", "-18");
		fridge_freeze_attrArgs.put("9", "-17");
		fridge_freeze_attrArgs.put("10", "-16");
		fridge_freeze_attrArgs.put("11", "-15");
		fridge_cold__attrArgs.put("1", "1");
		fridge_cold__attrArgs.put("2", "2");
		fridge_cold__attrArgs.put("3", "3");
		fridge_cold__attrArgs.put("4", "4");
		fridge_cold__attrArgs.put("5", "5");
		fridge_cold__attrArgs.put("6", "6");
		fridge_cold__attrArgs.put("7", "7");
		fridge_cold__attrArgs.put("8", "8");
		fridge_cold__attrArgs.put("9", "9");
		fridge_mutative_attrArgs.put("1", "-20");
		fridge_mutative_attrArgs.put("2", "-19");
		fridge_mutative_attrArgs.put("3", "-18");
		fridge_mutative_attrArgs.put("4", "-17");
		fridge_mutative_attrArgs.put("5", "-16");
		fridge_mutative_attrArgs.put("6", "-15");
		fridge_mutative_attrArgs.put("7", "-14");
		fridge_mutative_attrArgs.put("8", "-13");
		fridge_mutative_attrArgs.put("9", "-12");
		fridge_mutative_attrArgs.put("10", "-11");
		fridge_mutative_attrArgs.put("11", "-10");
		fridge_mutative_attrArgs.put("12", "-9");
		fridge_mutative_attrArgs.put("13", "-8");
		fridge_mutative_attrArgs.put("14", "-7");
		fridge_mutative_attrArgs.put("15", "-6");
		fridge_mutative_attrArgs.put("16", "-5");
		fridge_mutative_attrArgs.put("17", "-4");
		fridge_mutative_attrArgs.put("18", "-3");
		fridge_mutative_attrArgs.put("19", "-2");
		fridge_mutative_attrArgs.put("20", "-1");
		fridge_mutative_attrArgs.put("21", "0");
		fridge_mutative_attrArgs.put("22", "1");
		fridge_mutative_attrArgs.put("23", "2");
		fridge_mutative_attrArgs.put("24", "3");
		fridge_mutative_attrArgs.put("25", "4");
		fridge_mutative_attrArgs.put("26", "5");
		fridge_moisture_attrArgs.put("301001", "低湿");
		fridge_moisture_attrArgs.put("301002", "中湿");
		fridge_moisture_attrArgs.put("301003", "高湿");
		// Only these four toggle codes get ON or OFF in this class, and the first code of each
		// pair is the ON one.
		fridge_attrArgs.put("20100t", "ON");
		fridge_attrArgs.put("20100u", "OFF");
		fridge_attrArgs.put("20101c", "ON");
		fridge_attrArgs.put("20101d","OFF");
	}

	/**
	 * Adds nothing beyond the superclass; the variable zone's reverse entries are filled in
	 * initFridgeattrArgs.
	 */
	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
	}

	
}
