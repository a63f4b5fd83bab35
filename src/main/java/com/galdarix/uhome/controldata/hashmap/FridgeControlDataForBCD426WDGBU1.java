/*
 * Supplies the lookup tables for a model whose attributes are short codes. 20101m, 20101n and
 * 20101o name the cold, freeze and variable-temperature settings; each has a command table from
 * display value to device value and a reverse table used by getFridgeAttrValue. Three on/off
 * features each use two codes, one for on and one for off. initControl pairs those codes,
 * device_attrNames gives both codes one label, and fridge_attrArgs reads them as ON or OFF. Each
 * override calls the superclass first and then adds entries, and one shared instance comes from
 * getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD426WDGBU1 extends FridgeCommonControlData {
	private static FridgeControlDataForBCD426WDGBU1 mInstance;
	/**
	 * Log tag used by getFridgeAttrValue.
	 */
	private String			TAG	= FridgeControlDataForBCD426WDGBU1.class.getSimpleName();

	protected FridgeControlDataForBCD426WDGBU1(Context context) {
		super(context);
	}

	public static FridgeControlDataForBCD426WDGBU1 getInstance(
			Context context, String pid) {
		// Only the first call's context is used and pid is never read.
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD426WDGBU1(context);
		}
		return mInstance;
	}

	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n",
				fridge_freeze_command);
		fridge_command_map.put("20101o",
				fridge_mutative_command);
	}

	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("20101m", "\u51b7\u85cf");
		device_attrNames.put("20101n", "\u51b7\u51bb");
		device_attrNames.put("20101o", "\u53d8\u6e29");
		// Both codes of each on/off pair share one label, so the label is found whichever state
		// the device reports.
		device_attrNames.put("20101e",
				"\u5f3a\u6548\u51c0\u5316");
		device_attrNames.put("20101f",
				"\u5f3a\u6548\u51c0\u5316");
		device_attrNames.put("20101c",
				"\u73cd\u54c1");
		device_attrNames.put("20101d",
				"\u73cd\u54c1");
		device_attrNames.put("20100b",
				"\u6025\u51b7");
		device_attrNames.put("20100k",
				"\u6025\u51b7");
	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		// Reverse of the first three device_attrNames entries, turning a label back into the
		// attribute code used as a key in fridge_command_map.
		fridge_cold_command_name.put("\u51b7\u85cf", "20101m");
		fridge_cold_command_name.put("\u51b7\u51bb", "20101n");
		fridge_cold_command_name.put("\u53d8\u6e29", "20101o");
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

		// 冷藏1-9个档
		fridge_cold__attrArgs.put("1", "1");
		fridge_cold__attrArgs.put("2", "2");
		fridge_cold__attrArgs.put("3", "3");
		fridge_cold__attrArgs.put("4", "4");
		fridge_cold__attrArgs.put("5", "5");
		fridge_cold__attrArgs.put("6", "6");
		fridge_cold__attrArgs.put("7", "7");
		fridge_cold__attrArgs.put("8", "8");
		fridge_cold__attrArgs.put("9", "9");

		// 变温
		fridge_mutative_attrArgs.put("1", "-20");
		// Variable-temperature steps are uneven, so device "4" reads as "-8" and "9" as "0"; these
		// 14 entries must mirror initMutativeCommand.
		fridge_mutative_attrArgs.put("2", "-18");
		fridge_mutative_attrArgs.put("3", "-15");
		fridge_mutative_attrArgs.put("4", "-8");
		fridge_mutative_attrArgs.put("5", "-7");
		fridge_mutative_attrArgs.put("6", "-6");
		fridge_mutative_attrArgs.put("7", "-4");
		fridge_mutative_attrArgs.put("8", "-2");
		fridge_mutative_attrArgs.put("9", "0");
		fridge_mutative_attrArgs.put("10", "1");
		fridge_mutative_attrArgs.put("11", "2");
		fridge_mutative_attrArgs.put("12", "3");
		fridge_mutative_attrArgs.put("13", "4");
		fridge_mutative_attrArgs.put("14", "5");

		// On codes read as ON and off codes as OFF, matching the pairs built in initControl.
		fridge_attrArgs.put("20101e", "ON");
		fridge_attrArgs.put("20101f", "OFF");
		fridge_attrArgs.put("20101c", "ON");
		fridge_attrArgs.put("20101d", "OFF");
		fridge_attrArgs.put("20100b", "ON");
		fridge_attrArgs.put("20100k", "OFF");
	}

	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		// Logs every request, then chooses the reverse table for the three temperature attributes:
		// ("20101n", "6") gives "-18" and ("20101o", "4") gives "-8". A key missing from the
		// chosen table does not fall through. Every other attribute, including the on/off codes,
		// goes to the superclass.
		LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);
		if ("20101m".equals(attNmae))
			return fridge_cold__attrArgs.get(key);
		else if ("20101n".equals(attNmae))
			return fridge_freeze_attrArgs.get(key);
		else if ("20101o".equals(attNmae))
			return fridge_mutative_attrArgs.get(key);
		return super.getFridgeAttrValue(attNmae, key);
	}

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Cold levels pass through unchanged, 1..9 to 1..9, matching the reverse entries in
		// initFridgeattrArgs.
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
		// 0 ~ 9个档目前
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
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		// The 14 display temperatures are not evenly spaced, so each one is listed; "-8" is sent
		// as "4" and "5" as "14".
		fridge_mutative_command.put("-20", "1");
		fridge_mutative_command.put("-18", "2");
		fridge_mutative_command.put("-15", "3");
		fridge_mutative_command.put("-8", "4");
		fridge_mutative_command.put("-7", "5");
		fridge_mutative_command.put("-6", "6");
		fridge_mutative_command.put("-4", "7");
		fridge_mutative_command.put("-2", "8");
		fridge_mutative_command.put("0", "9");
		fridge_mutative_command.put("1", "10");
		fridge_mutative_command.put("2", "11");
		fridge_mutative_command.put("3", "12");
		fridge_mutative_command.put("4", "13");
		fridge_mutative_command.put("5", "14");

	}

	@Override
	protected void initControl() {
		super.initControl();
		// Each ControlCommand holds the on code first and the off code second. The key is the
		// label that device_attrNames assigns to both codes.
		fridge_control_command.put("\u5f3a\u6548\u51c0\u5316",
				new ControlCommand("20101e",
						"20101f"));
		fridge_control_command.put("\u73cd\u54c1",
				new ControlCommand("20101c",
						"20101d"));
		fridge_control_command.put("\u6025\u51b7",
				new ControlCommand("20100b",
						"20100k"));
	}

}
