/*
 * Supplies the BCD241WAQU1 model's lookup tables through the same init hooks of
 * FridgeCommonControlData, each calling super first. It fills paired index-to-display and
 * display-to-index tables for codes 20101m and 20101n only, and adds a power entry that ties codes
 * 20100B and 20100A to one display name. getFridgeAttrValue picks the table by code, and
 * getInstance returns one shared instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;
import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD241WAQU1 extends FridgeCommonControlData {
	private String TAG = FridgeControlDataForBCD241WAQU1.class.getSimpleName();
	private static FridgeControlDataForBCD241WAQU1 mInstance;
	
	
	/**
	 * Later calls return the first instance, and the fridge argument is unused.
	 */
	public static FridgeControlDataForBCD241WAQU1 getInstance(Context mContext,
			String fridge) {
		if (mInstance == null)
			mInstance = new FridgeControlDataForBCD241WAQU1(mContext);
		return mInstance;
	}
	
	protected FridgeControlDataForBCD241WAQU1(Context context) {
		super(context);
	}
	/********************************************************读取设备属性命令名**********************************************************/
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// There is no entry for 20101o, so no mutative command table is linked for this model.
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
		fridge_command_map.put("20101o", fridge_mutative_command);
	}
	/********************************************************读取属性显示名**********************************************************/
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("20101m", "\u51b7\u85cf");
		device_attrNames.put("20101n", "\u51b7\u51bb");
		// Both power codes share one display name, which is the same key that initControl
		// registers.
		device_attrNames.put("20100B", "\u5f00\u673a");
		device_attrNames.put("20100A", "\u5f00\u673a");
	}
	/********************************************************读取具体设置命令名称**********************************************************/
	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("\u51b7\u85cf", "20101m");
		fridge_cold_command_name.put("\u51b7\u51bb", "20101n");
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
		
		// Freezer indices start at 2: "2" shows "-24" and "10" shows "-16", so value = index - 26.
		// Indices "0" and "1" have no entry.
		fridge_freeze_attrArgs.put("2", "-24");
		fridge_freeze_attrArgs.put("3", "-23");
		fridge_freeze_attrArgs.put("4", "-22");
		fridge_freeze_attrArgs.put("5", "-21");
		fridge_freeze_attrArgs.put("6", "-20");
		fridge_freeze_attrArgs.put("7", "-19");
		fridge_freeze_attrArgs.put("8", "-18");
		fridge_freeze_attrArgs.put("9", "-17");
		fridge_freeze_attrArgs.put("10", "-16");
		
		// Cold index 0..6 shows index + 2, so "3" gives "5". This model has no "OF" entry.
		fridge_cold__attrArgs.put("0", "2");
		fridge_cold__attrArgs.put("1", "3");
		fridge_cold__attrArgs.put("2", "4");
		fridge_cold__attrArgs.put("3", "5");
		fridge_cold__attrArgs.put("4", "6");
		fridge_cold__attrArgs.put("5", "7");
		fridge_cold__attrArgs.put("6", "8");
		
		// These go into fridge_attrArgs rather than a zone table, so reading them depends on the
		// base getFridgeAttrValue, which the override falls through to for these codes.
		fridge_attrArgs.put("20100B", "ON");
		fridge_attrArgs.put("20100A", "OFF");
	}
	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		// Only 20101m and 20101n are resolved here; 20101o and the power codes pass to the base
		// implementation.
		LogUtil.d(TAG, "attNmae:" + attNmae + "--key:" + key);
		String value = null;
		if ("20101m".equals(attNmae)) {
			value = fridge_cold__attrArgs.get(key);
		} else if ("20101n".equals(attNmae)) {
			value = fridge_freeze_attrArgs.get(key);
		} else {
			value = super.getFridgeAttrValue(attNmae, key);
		}
		return value;
	}
	/********************************************************设置命令**********************************************************/
	@Override
	protected void initControl() {
		super.initControl();
		// Registers the power control under the shared display name, with 20100B first and 20100A
		// second, the same pair that device_attrNames and fridge_attrArgs hold.
		fridge_control_command.put("\u5f00\u673a", new ControlCommand(
				"20100B", "20100A"));
	}
	/********************************************************具体设置命令**********************************************************/
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Inverse of fridge_cold__attrArgs, so "5" sends "3".
		fridge_cold_command.put("2", "0");
		fridge_cold_command.put("3", "1");
		fridge_cold_command.put("4", "2");
		fridge_cold_command.put("5", "3");
		fridge_cold_command.put("6", "4");
		fridge_cold_command.put("7", "5");
		fridge_cold_command.put("8", "6");
	}
	
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Inverse of the freezer table with the same offset of 26, so "-24" sends "2".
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
}
