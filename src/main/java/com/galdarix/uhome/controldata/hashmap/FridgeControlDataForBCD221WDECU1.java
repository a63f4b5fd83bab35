/*
 * Holds the lookup tables that translate between display labels, display values and raw device
 * attribute values for another appliance model, building on FridgeCommonControlData. Outgoing
 * values go from display to raw through the command tables that initCommandMap links to attribute
 * names. Raw values read back through the attrArgs tables chosen in getFridgeAttrValue. Each
 * forward table is the exact inverse of its reverse table, including OFF, which is sent as 0 and
 * read back from 0.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

/**
 * 冷柜控制池
 * 
 */
public class FridgeControlDataForBCD221WDECU1 extends FridgeCommonControlData {
	/**
	 * Shared instance for this model, created on first use by getInstance and never reset in this
	 * class.
	 */
	private static FridgeControlDataForBCD221WDECU1 mInstance;

	/**
	 * 
	 * 获取这个类去调它里面的方法
	 */
	public static FridgeControlDataForBCD221WDECU1 getInstance(Context context,String deviceTypeId) {
		// Builds the instance on the first call only, with that call's context; later calls get
		// the same object whatever they pass.
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD221WDECU1(context);
		}
		return mInstance;
	}
 
	/**
	 * 初始化控制池
	 */
	protected FridgeControlDataForBCD221WDECU1(Context context) {
		super(context);
	}

	@Override
	protected void initCommandMap() {
		// Super runs first, so this model's puts overwrite any same key from the superclass.
		super.initCommandMap();
		// Stores the table objects themselves, so later puts into them are seen through this map.
		fridge_command_map.put("refrigeratorTargetTempLevel",fridge_cold_command);
		fridge_command_map.put("freezerTargetTempLevel",fridge_freeze_command);
		fridge_command_map.put("vtRoomTargetTempLevel",fridge_mutative_command);
	}

	@Override
	protected void initDeviceattrNames() {
		// Attribute name to display label for the three temperature zones and three modes.
		device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
		device_attrNames.put("freezerTargetTempLevel", "冷冻");
		device_attrNames.put("vtRoomTargetTempLevel", "变温");
		device_attrNames.put("intelligenceMode", "人工智能");
		device_attrNames.put("quickRefrigeratingMode", "速冷");
		device_attrNames.put("quickFreezingMode", "速冻");
	}

	@Override
	protected void initColdCommandName() {
		// Label to attribute name, the direction read by getColdCommandName.
		fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
		fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
		fridge_cold_command_name.put("人工智能", "intelligenceMode");
		fridge_cold_command_name.put("速冷", "quickRefrigeratingMode"); 
		fridge_cold_command_name.put("速冻", "quickFreezingMode");
	}
	
	public String getFridgeAttrValue(String attrName, String rowValue) {
		// Chooses the reverse table by attribute; vtRoomTargetTempLevel with raw 31 returns 0, and
		// with raw 0 returns OFF.
		if("refrigeratorTargetTempLevel".equals(attrName)) {
			return fridge_cold__attrArgs.get(rowValue);
		} else if("freezerTargetTempLevel".equals(attrName)) {
			return fridge_freeze_attrArgs.get(rowValue);
		} else if("vtRoomTargetTempLevel".equals(attrName)) {
			return fridge_mutative_attrArgs.get(rowValue);
		} else if("intelligenceMode".equals(attrName)) {//人工智能
			return fridge_attrArgs.get(rowValue);
		} else if("quickRefrigeratingMode".equals(attrName)) {//速冷状态
			return fridge_attrArgs.get(rowValue);
		} else if("quickFreezingMode".equals(attrName)) {//速冻状态
			return fridge_attrArgs.get(rowValue);
		} else {
			// Attributes without a branch here fall to the superclass mapping.
			return super.getFridgeAttrValue(attrName, rowValue);
		}
	};

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Levels 2 to 10 are sent one higher, so level 5 goes out as 6.
		fridge_cold_command.put("2", "3");
		fridge_cold_command.put("3", "4");
		fridge_cold_command.put("4", "5");
		fridge_cold_command.put("5", "6");
		fridge_cold_command.put("6", "7");
		fridge_cold_command.put("7", "8");
		fridge_cold_command.put("8", "9");
		fridge_cold_command.put("9", "10");
		fridge_cold_command.put("10", "11");
		// OFF is sent as raw 0.
		fridge_cold_command.put("OFF", "0");
	}
	
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Raw value = display + 30 over -24 to -16, so -20 goes out as 10.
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
		// Raw value = display + 31 over -20 to 9, so 9 goes out as 40.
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
		fridge_mutative_command.put("6", "37");
		fridge_mutative_command.put("7", "38");
		fridge_mutative_command.put("8", "39");
		fridge_mutative_command.put("9", "40");
		// OFF shares raw 0 with the cold table, and it does not collide with display 0, which goes
		// out as 31.
		fridge_mutative_command.put("OFF", "0");
	}
	
	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		
		// Inverse of initFreezeCommand, display = raw - 30, covering raw 6 to 14.
		fridge_freeze_attrArgs.put("6", "-24");
		fridge_freeze_attrArgs.put("7", "-23");
		fridge_freeze_attrArgs.put("8", "-22");
		fridge_freeze_attrArgs.put("9", "-21");
		fridge_freeze_attrArgs.put("10", "-20");
		fridge_freeze_attrArgs.put("11", "-19");
		fridge_freeze_attrArgs.put("12", "-18");
		fridge_freeze_attrArgs.put("13", "-17");
		fridge_freeze_attrArgs.put("14", "-16");
		
		// Raw 0 reads back as OFF, and raw 3 to 11 read back one lower.
		fridge_cold__attrArgs.put("0", "OFF");
		fridge_cold__attrArgs.put("3", "2");
		fridge_cold__attrArgs.put("4", "3");
		fridge_cold__attrArgs.put("5", "4");
		fridge_cold__attrArgs.put("6", "5");
		fridge_cold__attrArgs.put("7", "6");
		fridge_cold__attrArgs.put("8", "7");
		fridge_cold__attrArgs.put("9", "8");
		fridge_cold__attrArgs.put("10", "9");
		fridge_cold__attrArgs.put("11", "10");
		
		// Inverse of initMutativeCommand, display = raw - 31, so raw 11 reads back as -20.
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
		
		fridge_mutative_attrArgs.put("37", "6");
		fridge_mutative_attrArgs.put("38", "7");
		fridge_mutative_attrArgs.put("39", "8");
		fridge_mutative_attrArgs.put("40", "9");
		// Raw 0 is OFF here, not a temperature, because display 0 is carried as raw 31.
		fridge_mutative_attrArgs.put("0", "OFF");
		
		// Shared by the on/off modes in getFridgeAttrValue to turn raw true or false into ON or
		// OFF.
		fridge_attrArgs.put("true", "ON");
		fridge_attrArgs.put("false", "OFF");
	}

	@Override
	protected void initControl() {
		// Only these three on/off modes get ControlCommand entries from this hook, each built from
		// true and false.
		fridge_control_command.put("速冷", new ControlCommand("true", "false"));// 速冷命令
		fridge_control_command.put("人工智能", new ControlCommand("true", "false"));// 人工智能命令
		fridge_control_command.put("速冻", new ControlCommand("true", "false"));// 速冻命令
	}
	
	@Override
	public String getColdCommandName(String attrName) {
		// Null and empty labels both return null without a map lookup, since TextUtils.isEmpty
		// treats them alike.
		return TextUtils.isEmpty(attrName) ? null : fridge_cold_command_name
				.get(attrName);
	}
	 
	 
}
