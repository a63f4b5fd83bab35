/*
 * Supplies lookup tables, by overriding hooks of FridgeCommonControlData, for a fridge model with
 * named attribute keys, three temperature zones and six true/false toggles. Loops build the
 * freezer and refrigerator tables, so each command table and its reverse follow one formula.
 * initDeviceattrNames, initColdCommandName and initControl skip the super call and fill their maps
 * on their own. getFridgeAttrValue picks a reverse table by attribute key, and getColdCommandName
 * maps a label to its key.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD549 extends FridgeCommonControlData {

	private static FridgeControlDataForBCD549 mInstance = null;
	
	protected FridgeControlDataForBCD549(Context context) {
		super(context);
	}
	
	/**
	 * Creates one shared instance on first use and returns it from then on.
	 */
	public static FridgeControlDataForBCD549 getInstance(Context context,String modelId){
		
		if(mInstance == null){
			mInstance = new FridgeControlDataForBCD549(context);
		}
		
		return mInstance;
	}
	
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command); // 冷藏
		fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command); // 冷冻
		fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command); // 变温
		
	}

	@Override
	protected void initDeviceattrNames() {
		// There is no super call. The two purification keys get labels here, but
		// getFridgeAttrValue has no branch for them, so the superclass method resolves their
		// values.
		device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
		device_attrNames.put("freezerTargetTempLevel", "冷冻");
		device_attrNames.put("vtRoomTargetTempLevel", "变温");
		device_attrNames.put("intelligenceMode", "智能");
		device_attrNames.put("holidayMode", "假日");
		device_attrNames.put("quickRefrigeratingMode", "速冷");
		device_attrNames.put("quickFreezingMode", "速冻");
		device_attrNames.put("cleaningStatus", "净化");
		device_attrNames.put("strongCleaningStatus", "强效净化");
	}

	@Override
	protected void initColdCommandName() {
		fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
		fridge_cold_command_name.put("变温", "vtRoomTargetTempLevel");
		fridge_cold_command_name.put("智能", "intelligenceMode");
		fridge_cold_command_name.put("假日", "holidayMode");
		fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
		fridge_cold_command_name.put("速冻", "quickFreezingMode");
		fridge_cold_command_name.put("净化", "cleaningStatus");
		fridge_cold_command_name.put("强效净化", "strongCleaningStatus");
	}
	@Override
	public String getFridgeAttrValue(String attrName,String name){
		if("refrigeratorTargetTempLevel".equals(attrName)){
			return fridge_cold__attrArgs.get(name);
		}else if("freezerTargetTempLevel".equals(attrName)){
			return fridge_freeze_attrArgs.get(name);
		}else if("vtRoomTargetTempLevel".equals(attrName)){
			return fridge_mutative_attrArgs.get(name);
		}else if("intelligenceMode".equals(attrName)){
			return fridge_attrArgs.get(name);
		}else if("quickRefrigeratingMode".equals(attrName)){
			return fridge_attrArgs.get(name);
		}else if("quickFreezingMode".equals(attrName)){
			return fridge_attrArgs.get(name);
		}else if("sterilizationStatus".equals(attrName)){
			return fridge_attrArgs.get(name);
		} else if("holidayMode".equals(attrName)){
			return fridge_attrArgs.get(name);
		}else if("vastStoreStatus".equals(attrName)){
			return fridge_attrArgs.get(name);
		}
		else {
			return super.getFridgeAttrValue(attrName, name);
		}
	}
	
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Refrigerator level = setting + 1; the second loop in initFridgeattrArgs undoes it.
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
		// temperatures -24..-14 map to levels 6..16
		for (int i = 6; i<=16; i++) {
			// The key is i - 30 as text, so i = 6 stores "-24" to "6" and i = 16 stores "-14" to
			// "16".
			fridge_freeze_command.put(Integer.toString(i-30), Integer.toString(i));
		}
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		
		// freezer levels 6..16 map back to -24..-14
		for (int i = 6; i<=16; i++) {
			// Reverses initFreezeCommand's loop. Both loops must keep the same bounds and offset,
			// or some level would have no temperature to show.
			fridge_freeze_attrArgs.put(Integer.toString(i), Integer.toString(i-30));
		}
		// refrigerator levels 2..10 map back to 1..9
		for (int i=2; i<=10; i++) {
			// For example, level "10" gives "9" and level "2" gives "1".
			fridge_cold__attrArgs.put(Integer.toString(i), Integer.toString(i-1));
		}
		
		// The flags reported for the toggles display as ON or OFF.
		fridge_attrArgs.put("true", "ON");
		fridge_attrArgs.put("false", "OFF");
	}

	@Override
	protected void initControl() {
		// There is no super call. Each of the six toggles pairs "true" and "false", which
		// fridge_attrArgs shows as ON and OFF.
		fridge_control_command.put("速冷", new ControlCommand("true", "false"));
		fridge_control_command.put("智能", new ControlCommand("true", "false"));
		fridge_control_command.put("假日", new ControlCommand("true", "false"));
		fridge_control_command.put("速冻", new ControlCommand("true", "false"));
		fridge_control_command.put("净化", new ControlCommand("true", "false"));
		fridge_control_command.put("强效净化", new ControlCommand("true", "false"));
		
	}

	@Override
	public String getColdCommandName(String temp) {
		// A null or empty label gives null without a map lookup.
		return TextUtils.isEmpty(temp) ? null : fridge_cold_command_name.get(temp);
	}

}
