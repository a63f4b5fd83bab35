/*
 * Supplies lookup tables, by overriding hooks of FridgeCommonControlData, for a fridge model whose
 * attributes use named keys such as refrigeratorTargetTempLevel and whose toggles carry "true" and
 * "false". Some overrides extend the superclass entries. initDeviceattrNames, initColdCommandName
 * and initControl skip the super call and fill their maps on their own. getFridgeAttrValue turns a
 * reported level or flag into a display value, and getColdCommandName turns a label into its
 * attribute key.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD536 extends FridgeCommonControlData {

	private static FridgeControlDataForBCD536 mInstance = null;
	
	protected FridgeControlDataForBCD536(Context context) {
		super(context);
	}
	
	/**
	 * Lazily creates one shared instance; every later call returns that same object.
	 */
	public static FridgeControlDataForBCD536 getInstance(Context context,String modelId){
		
		if(mInstance == null){
			mInstance = new FridgeControlDataForBCD536(context);
		}
		
		return mInstance;
	}
	
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// This entry points at fridge_mutative_command, which this class leaves as the superclass
		// filled it.
		fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command); // 冷藏
		fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command); // 冷冻
		fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command); // 变温
	}

	@Override
	protected void initDeviceattrNames() {
		// There is no super call, so this override adds labels only for these six attribute keys.
		device_attrNames.put("refrigeratorTargetTempLevel", "冷藏");
		device_attrNames.put("freezerTargetTempLevel", "冷冻");
		device_attrNames.put("intelligenceMode", "人工智能");
		device_attrNames.put("holidayMode", "假日");
		device_attrNames.put("quickRefrigeratingMode", "速冷");
		device_attrNames.put("quickFreezingMode", "速冻");
	}

	@Override
	protected void initColdCommandName() {
		// Maps labels to attribute keys for the two temperature zones and the four toggles;
		// getColdCommandName reads this map.
		fridge_cold_command_name.put("冷藏", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("冷冻", "freezerTargetTempLevel");
		fridge_cold_command_name.put("人工智能", "intelligenceMode");
		fridge_cold_command_name.put("假日", "holidayMode");
		fridge_cold_command_name.put("速冷", "quickRefrigeratingMode");
		fridge_cold_command_name.put("速冻", "quickFreezingMode");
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
		}else {
			return super.getFridgeAttrValue(attrName, name);
		}
			
	}
	
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		// Refrigerator level = setting + 1, so settings 1 to 9 become levels 2 to 10.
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
		// Freezer level = temperature + 30, e.g. "-18" gives "12" and "-24" gives "6".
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
		fridge_freeze_command.put("-14", "16");
	}

	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
	}

	@Override
	protected void initFridgeattrArgs() {
		super.initFridgeattrArgs();
		
		// These are the inverses of initFreezeCommand and initColdCommand, e.g. freezer level "12"
		// gives "-18" and refrigerator level "2" gives "1".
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
		fridge_freeze_attrArgs.put("16", "-14");
		
		fridge_cold__attrArgs.put("2", "1");
		fridge_cold__attrArgs.put("3", "2");
		fridge_cold__attrArgs.put("4", "3");
		fridge_cold__attrArgs.put("5", "4");
		fridge_cold__attrArgs.put("6", "5");
		fridge_cold__attrArgs.put("7", "6");
		fridge_cold__attrArgs.put("8", "7");
		fridge_cold__attrArgs.put("9", "8");
		fridge_cold__attrArgs.put("10", "9");
		
		// The boolean flags reported for the toggles display as ON or OFF.
		fridge_attrArgs.put("true", "ON");
		fridge_attrArgs.put("false", "OFF");
	}

	@Override
	public String getColdCommandName(String temp) {
		// TextUtils.isEmpty is true for null as well as "", so both cases return null without a
		// map lookup.
		return TextUtils.isEmpty(temp) ? null : fridge_cold_command_name.get(temp);
	}

	@Override
	protected void initControl() {
		// There is no super call. Each toggle pairs "true" and "false", which fridge_attrArgs
		// shows as ON and OFF.
		fridge_control_command.put("速冷", new ControlCommand("true", "false"));
		fridge_control_command.put("人工智能", new ControlCommand("true", "false"));
		fridge_control_command.put("假日", new ControlCommand("true", "false"));
		fridge_control_command.put("速冻", new ControlCommand("true", "false"));
		
	}

}
