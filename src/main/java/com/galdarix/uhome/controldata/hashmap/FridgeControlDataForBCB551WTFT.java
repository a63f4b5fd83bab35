/*
 * Holds the lookup tables that translate between display labels, display values and raw device
 * attribute values for one appliance model, building on the tables of FridgeCommonControlData.
 * Every init override here first lets the superclass fill its entries and then adds or replaces
 * this model's keys. Outgoing values go from display to raw through the command tables that
 * initCommandMap links to attribute names. Raw values come back through the attrArgs tables chosen
 * in getFridgeAttrValue, and each forward table is the exact inverse of its reverse table, so a
 * change to one side needs the same change to the other.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

import java.util.HashSet;

/**
 * 冷柜控制池
 * 
 */
public class FridgeControlDataForBCB551WTFT extends FridgeCommonControlData {
	/**
	 * Shared instance for this model, created on first use by getInstance and never reset in this
	 * class.
	 */
	private static FridgeControlDataForBCB551WTFT mInstance;

	/**
	 * 
	 * 获取这个类去调它里面的方法
	 */
	public static FridgeControlDataForBCB551WTFT getInstance(Context context,String deviceTypeId) {
		// Builds the instance on the first call only, with that call's context; every later call
		// gets the same object whatever arguments it passes.
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCB551WTFT(context);
		}
		return mInstance;
	}
 
	/**
	 * 初始化控制池
	 */
	protected FridgeControlDataForBCB551WTFT(Context context) {
		super(context);
	}

	@Override
	protected void initCommandMap() {
		// Calling super first means this model's puts come last, so a same key set by the
		// superclass is overwritten here.
		super.initCommandMap();
		// Stores the table objects themselves, so entries put into them by initColdCommand and the
		// others are visible through this map.
		fridge_command_map.put("refrigeratorTargetTempLevel",fridge_cold_command);
		fridge_command_map.put("freezerTargetTempLevel",fridge_freeze_command);
		fridge_command_map.put("vtRoomTargetTempLevel",fridge_mutative_command);
	}

	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		// Several attributes share a label, such as refrigeratorTargetTempLevel and
		// refrigeratorOnOffStatus both giving 冷藏, so this lookup cannot be inverted one to one.
		device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
		device_attrNames.put("refrigeratorOnOffStatus", "冷藏");
		device_attrNames.put("freezerTargetTempLevel", "冷冻");
		device_attrNames.put("vtRoomTargetTempLevel", "变温");
		device_attrNames.put("intelligenceMode", "人工智能");
		device_attrNames.put("holidayMode", "假日");
		device_attrNames.put("quickRefrigeratingMode", "速冷");
		device_attrNames.put("quickFreezingMode", "速冻");
		device_attrNames.put("speedFreezerStatus", "急冷");
		device_attrNames.put("strongCleaningStatus", "强效净化");
		device_attrNames.put("cleaningStatus", "强效净化");
		device_attrNames.put("customClear", "强效净化");
		device_attrNames.put("breezeRoad", "智能控温");
		
		// Groups 智能控温 and 分层精控 under one key, matching initColdCommandName where both labels
		// resolve to breezeRoad.
		HashSet<String> functionNames = new HashSet<String>();
		functionNames.add("智能控温");
		functionNames.add("分层精控");
		fridge_funcName_map.put("智能控温", functionNames);
	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		// Label to attribute name, the direction read by getColdCommandName.
		fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
		fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
		fridge_cold_command_name.put("人工智能", "intelligenceMode");
		fridge_cold_command_name.put("假日", "holidayMode");
		fridge_cold_command_name.put("速冷", "quickRefrigeratingMode"); 
		fridge_cold_command_name.put("速冻", "quickFreezingMode");
		fridge_cold_command_name.put("急冷", "speedFreezerStatus");
		fridge_cold_command_name.put("智能控温", "breezeRoad");
		fridge_cold_command_name.put("分层精控", "breezeRoad");
	}
	
	public String getFridgeAttrValue(String attrName, String rowValue) {
		// Picks the reverse table by attribute: each temperature attribute has its own, the listed
		// on/off modes share fridge_attrArgs, and the rest go to the superclass;
		// freezerTargetTempLevel with raw 12 returns -18.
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
		} else if("speedFreezerStatus".equals(attrName)) {//急冷状态
			return fridge_attrArgs.get(rowValue);
		} else {
			// Covers attributes without a branch here, such as holidayMode.
			return super.getFridgeAttrValue(attrName, rowValue);
		}
	};

	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// OFF is sent as the raw string false, and levels 1 to 9 are sent one higher, so level 3
		// goes out as 4.
		fridge_cold_command.put("OFF", "false");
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
	
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		// Raw value = display + 30 over -24 to -15, so -18 goes out as 12.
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
	
	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		// Raw value = display + 31 over -20 to 5, so 0 goes out as 31.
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
	
	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		
		// Inverse of initFreezeCommand, display = raw - 30; raw values outside 6 to 15 have no
		// entry.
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
		
		// Inverse of initColdCommand: raw false reads back as OFF and raw 4 as level 3.
		fridge_cold__attrArgs.put("false", "OFF");
		fridge_cold__attrArgs.put("2", "1");
		fridge_cold__attrArgs.put("3", "2");
		fridge_cold__attrArgs.put("4", "3");
		fridge_cold__attrArgs.put("5", "4");
		fridge_cold__attrArgs.put("6", "5");
		fridge_cold__attrArgs.put("7", "6");
		fridge_cold__attrArgs.put("8", "7");
		fridge_cold__attrArgs.put("9", "8");
		fridge_cold__attrArgs.put("10", "9");
		
		// Inverse of initMutativeCommand, display = raw - 31, so raw 31 reads back as 0.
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
		
		// Shared by the on/off modes in getFridgeAttrValue to turn raw true or false into ON or
		// OFF.
		fridge_attrArgs.put("true", "ON");
		fridge_attrArgs.put("false", "OFF");
	}

	@Override
	protected void initControl() {
		super.initControl();
		// Each on/off mode, keyed by its label, gets a ControlCommand built from true and false.
		fridge_control_command.put("速冷", new ControlCommand("true", "false"));// 速冷命令
		fridge_control_command.put("人工智能", new ControlCommand("true", "false"));// 人工智能命令
		fridge_control_command.put("假日", new ControlCommand("true", "false"));// 假日命令
		fridge_control_command.put("速冻", new ControlCommand("true", "false"));// 速冻命令
		fridge_control_command.put("急冷", new ControlCommand("true", "false"));// 急冷命令
		// Built from the attribute name breezeRoad and 1, unlike the true/false modes above.
		fridge_control_command.put("智能控温", new ControlCommand("breezeRoad", "1"));// 智能控温命令
	}
	
	@Override
	public String getColdCommandName(String attrName) {
		// TextUtils.isEmpty treats null and the empty string alike, so both return null without a
		// map lookup.
		return TextUtils.isEmpty(attrName) ? null : fridge_cold_command_name
				.get(attrName);
	}
	 
}
