/*
 * Supplies the BCD225 fridge model's lookup tables by overriding the init hooks of
 * FridgeCommonControlData; each override calls super first and then adds entries for attribute
 * codes 20101m, 20101n and 20101o. Each code gets a pair of inverse tables: an attrArgs table that
 * turns the index the device reports into a display value, and a command table that turns a
 * display value back into that index. getFridgeAttrValue picks the table by attribute code, and
 * getInstance hands out one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCD225 extends FridgeCommonControlData {
	private String TAG = FridgeControlDataForBCD225.class.getSimpleName();
	/**
	 * Holds the single instance, which is set on the first getInstance call.
	 */
	private static FridgeControlDataForBCD225 mInstance;
	
	/**
	 * Protected, so instances come through getInstance.
	 */
	protected FridgeControlDataForBCD225(Context context) {
		super(context);
	}
	
	/**
	 * The fridge argument is never read, and the context matters only on the first call, since
	 * later calls return the stored instance.
	 */
	public static FridgeControlDataForBCD225 getInstance(Context mContext,
			String fridge) {
		if (mInstance == null)
			mInstance = new FridgeControlDataForBCD225(mContext);
		return mInstance;
	}
	
	/********************************************************读取设备属性命令名**********************************************************/
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// Links each attribute code to the display-to-index command table that is filled below for
		// it.
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
		fridge_command_map.put("20101o", fridge_mutative_command);
	}
	/********************************************************读取属性显示名**********************************************************/
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		// These display names reappear as keys in initColdCommandName, where they point back to
		// the codes, so the two maps must be edited together.
		device_attrNames.put("20101m", "\u51b7\u85cf");
		device_attrNames.put("20101n", "\u51b7\u51bb");
		device_attrNames.put("20101o", "\u53d8\u6e29");
	}
	/********************************************************读取具体设置命令名称**********************************************************/
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("\u51b7\u85cf", "20101m");
		fridge_cold_command_name.put("\u51b7\u51bb", "20101n");
		fridge_cold_command_name.put("\u53d8\u6e29", "20101o");
	}
	/********************************************************读取变温区数据显示**********************************************************/
	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
	}
	/********************************************************读取具体设置命令参数**********************************************************/
	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		// Freezer indices 0..8 show index - 24, so "3" gives "-21". initFreezeCommand holds the
		// inverse.
		fridge_freeze_attrArgs.put("0", "-24");
		fridge_freeze_attrArgs.put("1", "-23");
		fridge_freeze_attrArgs.put("2", "-22");
		fridge_freeze_attrArgs.put("3", "-21");
		fridge_freeze_attrArgs.put("4", "-20");
		fridge_freeze_attrArgs.put("5", "-19");
		fridge_freeze_attrArgs.put("6", "-18");
		fridge_freeze_attrArgs.put("7", "-17");
		fridge_freeze_attrArgs.put("8", "-16");
		
		// Cold index 0 shows "OF", and indices 1..9 show index + 1, so "4" gives "5".
		fridge_cold__attrArgs.put("0", "OF");
		fridge_cold__attrArgs.put("1", "2");
		fridge_cold__attrArgs.put("2", "3");
		fridge_cold__attrArgs.put("3", "4");
		fridge_cold__attrArgs.put("4", "5");
		fridge_cold__attrArgs.put("5", "6");
		fridge_cold__attrArgs.put("6", "7");
		fridge_cold__attrArgs.put("7", "8");
		fridge_cold__attrArgs.put("8", "9");
		fridge_cold__attrArgs.put("9", "10");
		
		// Indices 0..17 show index - 7 (for example "9" gives "2"), and index 18 shows "OF". This
		// is the opposite end from the cold table, where "OF" sits at index 0.
		fridge_mutative_attrArgs.put("0", "-7");
		fridge_mutative_attrArgs.put("1", "-6");
		fridge_mutative_attrArgs.put("2", "-5");
		fridge_mutative_attrArgs.put("3", "-4");
		fridge_mutative_attrArgs.put("4", "-3");
		fridge_mutative_attrArgs.put("5", "-2");
		fridge_mutative_attrArgs.put("6", "-1");
		fridge_mutative_attrArgs.put("7", "0");
		fridge_mutative_attrArgs.put("8", "1");
		fridge_mutative_attrArgs.put("9", "2");
		fridge_mutative_attrArgs.put("10", "3");
		fridge_mutative_attrArgs.put("11", "4");
		fridge_mutative_attrArgs.put("12", "5");
		fridge_mutative_attrArgs.put("13", "6");
		fridge_mutative_attrArgs.put("14", "7");
		fridge_mutative_attrArgs.put("15", "8");
		fridge_mutative_attrArgs.put("16", "9");
		fridge_mutative_attrArgs.put("17", "10");
		fridge_mutative_attrArgs.put("18", "OF");
	}
	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		// Picks the table by attribute code and looks up the raw key string, so "03" matches no
		// entry. Codes other than these three go to the base implementation.
		LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);
		String value = null;
		if ("20101m".equals(attNmae)) {
			value = fridge_cold__attrArgs.get(key);
		} else if ("20101n".equals(attNmae)) {
			value = fridge_freeze_attrArgs.get(key);
		} else if ("20101o".equals(attNmae)) {
			value = fridge_mutative_attrArgs.get(key);
		} else {
			value = super.getFridgeAttrValue(attNmae, key);
		}
		return value;
	}
	/********************************************************设置命令**********************************************************/
	@Override
	protected void initControl() {
		super.initControl();
	}
	/********************************************************具体设置命令**********************************************************/
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Inverse of fridge_cold__attrArgs, from display value to device index, so "5" sends "4".
		// A value such as "1" has no entry.
		fridge_cold_command.put("OF", "0");
		fridge_cold_command.put("2", "1");
		fridge_cold_command.put("3", "2");
		fridge_cold_command.put("4", "3");
		fridge_cold_command.put("5", "4");
		fridge_cold_command.put("6", "5");
		fridge_cold_command.put("7", "6");
		fridge_cold_command.put("8", "7");
		fridge_cold_command.put("9", "8");
		fridge_cold_command.put("10", "9");
	}
	
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Inverse of fridge_freeze_attrArgs, so "-21" sends "3". Keys must match the display
		// strings exactly, minus sign included.
		fridge_freeze_command.put("-24", "0");
		fridge_freeze_command.put("-23", "1");
		fridge_freeze_command.put("-22", "2");
		fridge_freeze_command.put("-21", "3");
		fridge_freeze_command.put("-20", "4");
		fridge_freeze_command.put("-19", "5");
		fridge_freeze_command.put("-18", "6");
		fridge_freeze_command.put("-17", "7");
		fridge_freeze_command.put("-16", "8");
	}
	
	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		// Inverse of fridge_mutative_attrArgs: index = value + 7, with "OF" at 18, so "0" sends
		// "7".
		fridge_mutative_command.put("-7", "0");
		fridge_mutative_command.put("-6", "1");
		fridge_mutative_command.put("-5", "2");
		fridge_mutative_command.put("-4", "3");
		fridge_mutative_command.put("-3", "4");
		fridge_mutative_command.put("-2", "5");
		fridge_mutative_command.put("-1", "6");
		fridge_mutative_command.put("0", "7");
		fridge_mutative_command.put("1", "8");
		fridge_mutative_command.put("2", "9");
		fridge_mutative_command.put("3", "10");
		fridge_mutative_command.put("4", "11");
		fridge_mutative_command.put("5", "12");
		fridge_mutative_command.put("6", "13");
		fridge_mutative_command.put("7", "14");
		fridge_mutative_command.put("8", "15");
		fridge_mutative_command.put("9", "16");
		fridge_mutative_command.put("10", "17");
		fridge_mutative_command.put("OF", "18");
		
	}
}
