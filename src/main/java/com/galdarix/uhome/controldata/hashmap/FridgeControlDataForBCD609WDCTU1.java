/*
 * Holds the lookup tables for a refrigerator model with the same temperature scales as the BCD608
 * class above, plus four extra switchable statuses. The init overrides fill the inherited maps.
 * fridge_command_map and the command tables turn user settings into device values, and the
 * attrArgs tables turn device values back for display. device_attrNames and
 * fridge_cold_command_name pair each attribute key with a label in both directions.
 * getFridgeAttrValue and getColdCommandName are the read side of those tables. One instance is
 * shared, built on the first getInstance call.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;
import android.text.TextUtils;

import com.galdarix.uhome.domain.control.ControlCommand;

public class FridgeControlDataForBCD609WDCTU1 extends FridgeCommonControlData {
	
	/**
	 * The shared instance, null until getInstance first runs.
	 */
	private static FridgeControlDataForBCD609WDCTU1 mInstance;
	
	/**
	 * Only forwards the context to the superclass; getInstance is the public way to obtain the
	 * object.
	 */
	protected FridgeControlDataForBCD609WDCTU1(Context context) {
		super(context);
	}
	
	/**
	 * Builds the single instance lazily from the first caller's context; later calls get that
	 * object back even when they pass another context.
	 */
	public static FridgeControlDataForBCD609WDCTU1 getInstance(Context context, String productId){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD609WDCTU1(context);
		}
		return mInstance;
	}

	/**
	 * After the superclass entries, links the cold, freezer and variable-room keys to their
	 * command tables. A key then selects the table used to convert the user's value; for example,
	 * freezerTargetTempLevel with "-18" yields "12".
	 */
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		fridge_command_map.put("refrigeratorTargetTempLevel", fridge_cold_command);
		fridge_command_map.put("freezerTargetTempLevel", fridge_freeze_command);
		fridge_command_map.put("vtRoomTargetTempLevel", fridge_mutative_command);
	}
	
	/**
	 * Sets labels for eleven attribute keys: the three temperature rooms, two quick modes,
	 * intelligenceMode, holidayMode, and the status keys sterilizationStatus, cleaningStatus,
	 * dailyStatus and vastStoreStatus. The superclass version is not called here. Each label also
	 * appears in initColdCommandName, so it resolves back to its key.
	 */
	@Override
	protected void initDeviceattrNames() {
		device_attrNames.put("refrigeratorTargetTempLevel", "\u51b7\u85cf");
		device_attrNames.put("freezerTargetTempLevel", "\u51b7\u51bb");
		device_attrNames.put("vtRoomTargetTempLevel", "\u53d8\u6e29");
		device_attrNames.put("intelligenceMode", "\u667a\u80fd");
		device_attrNames.put("holidayMode", "\u51fa\u884c");
		device_attrNames.put("quickRefrigeratingMode", "\u901f\u51b7");
		device_attrNames.put("quickFreezingMode", "\u901f\u51bb");
		device_attrNames.put("sterilizationStatus", "\u6740\u83cc\uff08\u51b7\u85cf\uff09");
		device_attrNames.put("cleaningStatus", "\u6740\u83cc\uff08\u51b7\u51bb\uff09");
		device_attrNames.put("dailyStatus", "\u65e5\u5e38");
		device_attrNames.put("vastStoreStatus", "\u5927\u91cf\u50a8\u5b58");
	}
	
	/**
	 * The inverse of device_attrNames, from label to key, read by getColdCommandName; its eleven
	 * entries mirror those above one for one.
	 */
	@Override 
	protected void initColdCommandName() {
		fridge_cold_command_name.put("\u51b7\u85cf", "refrigeratorTargetTempLevel");
		fridge_cold_command_name.put("\u51b7\u51bb", "freezerTargetTempLevel");
		fridge_cold_command_name.put("\u53d8\u6e29", "vtRoomTargetTempLevel");
		fridge_cold_command_name.put("\u667a\u80fd", "intelligenceMode");
		fridge_cold_command_name.put("\u51fa\u884c", "holidayMode");
		fridge_cold_command_name.put("\u901f\u51b7", "quickRefrigeratingMode");
		fridge_cold_command_name.put("\u901f\u51bb", "quickFreezingMode");
		fridge_cold_command_name.put("\u6740\u83cc\uff08\u51b7\u85cf\uff09", "sterilizationStatus");
		fridge_cold_command_name.put("\u6740\u83cc\uff08\u51b7\u51bb\uff09", "cleaningStatus");
		fridge_cold_command_name.put("\u65e5\u5e38", "dailyStatus");
		fridge_cold_command_name.put("\u5927\u91cf\u50a8\u5b58", "vastStoreStatus");
	}
	
	/**
	 * Chooses the display table from the key. For temperatures, cold "5" gives "4", freezer "12"
	 * gives "-18", and variable room "20" gives "-11". intelligenceMode, the two quick modes,
	 * sterilizationStatus, vastStoreStatus and holidayMode read fridge_attrArgs, so "true" shows
	 * as ON. cleaningStatus, dailyStatus and any other key fall through to the superclass version.
	 */
	@Override
    public String getFridgeAttrValue(String commandName, String value){
    	if ("refrigeratorTargetTempLevel".equals(commandName)) {
    		return fridge_cold__attrArgs.get(value);
		} else if ("freezerTargetTempLevel".equals(commandName)) {
			return fridge_freeze_attrArgs.get(value);
		} else if ("vtRoomTargetTempLevel".equals(commandName)) {
			return fridge_mutative_attrArgs.get(value);
		} else if ("intelligenceMode".equals(commandName)) {
			return fridge_attrArgs.get(value);
		} else if ("quickRefrigeratingMode".equals(commandName)) {
			return fridge_attrArgs.get(value);
		} else if ("quickFreezingMode".equals(commandName)) {
			return fridge_attrArgs.get(value);
		} else if ("sterilizationStatus".equals(commandName)) {
			return fridge_attrArgs.get(value);
		} else if ("vastStoreStatus".equals(commandName)) {
			return fridge_attrArgs.get(value);
		} else if ("holidayMode".equals(commandName)) {
			return fridge_attrArgs.get(value);
		} else {
			return super.getFridgeAttrValue(commandName, value);
		}
    }
	
	/**
	 * Converts a user cold level to a device level one step higher, from "1" to "2" up to "9" to
	 * "10". Keys and values are plain literals, since String.valueOf of a String returns that
	 * String.
	 */
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		fridge_cold_command.put(String.valueOf("1"),String.valueOf("2"));
		fridge_cold_command.put(String.valueOf("2"),String.valueOf("3"));
		fridge_cold_command.put(String.valueOf("3"),String.valueOf("4"));
		fridge_cold_command.put(String.valueOf("4"),String.valueOf("5"));
		fridge_cold_command.put(String.valueOf("5"),String.valueOf("6"));
		fridge_cold_command.put(String.valueOf("6"),String.valueOf("7"));
		fridge_cold_command.put(String.valueOf("7"),String.valueOf("8"));
		fridge_cold_command.put(String.valueOf("8"),String.valueOf("9"));
		fridge_cold_command.put(String.valueOf("9"),String.valueOf("10"));
	}

	/**
	 * Converts a freezer setting to a device level with an offset of 30: "-23" becomes "7", "-20"
	 * becomes "10", and "-15" becomes "15". This runs after the superclass fill, so a repeated key
	 * here replaces the earlier value.
	 */
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		fridge_freeze_command.put(String.valueOf("-23"),String.valueOf("7"));
		fridge_freeze_command.put(String.valueOf("-22"),String.valueOf("8"));
		fridge_freeze_command.put(String.valueOf("-21"),String.valueOf("9"));
		fridge_freeze_command.put(String.valueOf("-20"),String.valueOf("10"));
		fridge_freeze_command.put(String.valueOf("-19"),String.valueOf("11"));
		fridge_freeze_command.put(String.valueOf("-18"),String.valueOf("12"));
		fridge_freeze_command.put(String.valueOf("-17"),String.valueOf("13"));
		fridge_freeze_command.put(String.valueOf("-16"),String.valueOf("14"));
		fridge_freeze_command.put(String.valueOf("-15"),String.valueOf("15"));
	}

	/**
	 * Converts a variable-room setting from -20 to 5 into device levels 11 to 36, an offset of 31;
	 * for instance, "-11" becomes "20" and "5" becomes "36".
	 */
	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		
		fridge_mutative_command.put(String.valueOf("-20"),String.valueOf("11"));
		fridge_mutative_command.put(String.valueOf("-19"),String.valueOf("12"));
		fridge_mutative_command.put(String.valueOf("-18"),String.valueOf("13"));
		fridge_mutative_command.put(String.valueOf("-17"),String.valueOf("14"));
		fridge_mutative_command.put(String.valueOf("-16"),String.valueOf("15"));
		fridge_mutative_command.put(String.valueOf("-15"),String.valueOf("16"));
		fridge_mutative_command.put(String.valueOf("-14"),String.valueOf("17"));
		fridge_mutative_command.put(String.valueOf("-13"),String.valueOf("18"));
		fridge_mutative_command.put(String.valueOf("-12"),String.valueOf("19"));
		fridge_mutative_command.put(String.valueOf("-11"),String.valueOf("20"));
		fridge_mutative_command.put(String.valueOf("-10"),String.valueOf("21"));
		fridge_mutative_command.put(String.valueOf("-9"),String.valueOf("22"));
		fridge_mutative_command.put(String.valueOf("-8"),String.valueOf("23"));
		fridge_mutative_command.put(String.valueOf("-7"),String.valueOf("24"));
		fridge_mutative_command.put(String.valueOf("-6"),String.valueOf("25"));
		fridge_mutative_command.put(String.valueOf("-5"),String.valueOf("26"));
		fridge_mutative_command.put(String.valueOf("-4"),String.valueOf("27"));
		fridge_mutative_command.put(String.valueOf("-3"),String.valueOf("28"));
		fridge_mutative_command.put(String.valueOf("-2"),String.valueOf("29"));
		fridge_mutative_command.put(String.valueOf("-1"),String.valueOf("30"));
		fridge_mutative_command.put(String.valueOf("0"),String.valueOf("31"));
		fridge_mutative_command.put(String.valueOf("1"),String.valueOf("32"));
		fridge_mutative_command.put(String.valueOf("2"),String.valueOf("33"));
		fridge_mutative_command.put(String.valueOf("3"),String.valueOf("34"));
		fridge_mutative_command.put(String.valueOf("4"),String.valueOf("35"));
		fridge_mutative_command.put(String.valueOf("5"),String.valueOf("36"));
	}
	
	/**
	 * Builds the reverse tables read by getFridgeAttrValue, each undoing one command table. The
	 * freezer level minus 30, the cold level minus 1, and the variable-room level minus 31 give
	 * the display values; for example, freezer "15" becomes "-15". A device value outside these
	 * blocks gets no entry from this method.
	 */
	@Override
    protected void initFridgeattrArgs() {
    	super.initFridgeattrArgs();
    	fridge_freeze_attrArgs.put(String.valueOf("7"),String.valueOf("-23"));
    	fridge_freeze_attrArgs.put(String.valueOf("8"),String.valueOf("-22"));
    	fridge_freeze_attrArgs.put(String.valueOf("9"),String.valueOf("-21"));
    	fridge_freeze_attrArgs.put(String.valueOf("10"),String.valueOf("-20"));
    	fridge_freeze_attrArgs.put(String.valueOf("11"),String.valueOf("-19"));
    	fridge_freeze_attrArgs.put(String.valueOf("12"),String.valueOf("-18"));
    	fridge_freeze_attrArgs.put(String.valueOf("13"),String.valueOf("-17"));
    	fridge_freeze_attrArgs.put(String.valueOf("14"),String.valueOf("-16"));
    	fridge_freeze_attrArgs.put(String.valueOf("15"),String.valueOf("-15"));
    	
    	fridge_cold__attrArgs.put(String.valueOf("2"),String.valueOf("1"));
    	fridge_cold__attrArgs.put(String.valueOf("3"),String.valueOf("2"));
    	fridge_cold__attrArgs.put(String.valueOf("4"),String.valueOf("3"));
    	fridge_cold__attrArgs.put(String.valueOf("5"),String.valueOf("4"));
    	fridge_cold__attrArgs.put(String.valueOf("6"),String.valueOf("5"));
    	fridge_cold__attrArgs.put(String.valueOf("7"),String.valueOf("6"));
    	fridge_cold__attrArgs.put(String.valueOf("8"),String.valueOf("7"));
    	fridge_cold__attrArgs.put(String.valueOf("9"),String.valueOf("8"));
    	fridge_cold__attrArgs.put(String.valueOf("10"),String.valueOf("9"));
    	
    	fridge_mutative_attrArgs.put(String.valueOf("11"),String.valueOf("-20"));
    	fridge_mutative_attrArgs.put(String.valueOf("12"),String.valueOf("-19"));
    	fridge_mutative_attrArgs.put(String.valueOf("13"),String.valueOf("-18"));
    	fridge_mutative_attrArgs.put(String.valueOf("14"),String.valueOf("-17"));
    	fridge_mutative_attrArgs.put(String.valueOf("15"),String.valueOf("-16"));
    	fridge_mutative_attrArgs.put(String.valueOf("16"),String.valueOf("-15"));
    	fridge_mutative_attrArgs.put(String.valueOf("17"),String.valueOf("-14"));
    	fridge_mutative_attrArgs.put(String.valueOf("18"),String.valueOf("-13"));
    	fridge_mutative_attrArgs.put(String.valueOf("19"),String.valueOf("-12"));
    	fridge_mutative_attrArgs.put(String.valueOf("20"),String.valueOf("-11"));
    	fridge_mutative_attrArgs.put(String.valueOf("21"),String.valueOf("-10"));
    	fridge_mutative_attrArgs.put(String.valueOf("22"),String.valueOf("-9"));
    	fridge_mutative_attrArgs.put(String.valueOf("23"),String.valueOf("-8"));
    	fridge_mutative_attrArgs.put(String.valueOf("24"),String.valueOf("-7"));
    	fridge_mutative_attrArgs.put(String.valueOf("25"),String.valueOf("-6"));
    	fridge_mutative_attrArgs.put(String.valueOf("26"),String.valueOf("-5"));
    	fridge_mutative_attrArgs.put(String.valueOf("27"),String.valueOf("-4"));
    	fridge_mutative_attrArgs.put(String.valueOf("28"),String.valueOf("-3"));
    	fridge_mutative_attrArgs.put(String.valueOf("29"),String.valueOf("-2"));
    	fridge_mutative_attrArgs.put(String.valueOf("30"),String.valueOf("-1"));
    	fridge_mutative_attrArgs.put(String.valueOf("31"),String.valueOf("0"));
    	fridge_mutative_attrArgs.put(String.valueOf("32"),String.valueOf("1"));
    	fridge_mutative_attrArgs.put(String.valueOf("33"),String.valueOf("2"));
    	fridge_mutative_attrArgs.put(String.valueOf("34"),String.valueOf("3"));
    	fridge_mutative_attrArgs.put(String.valueOf("35"),String.valueOf("4"));
    	fridge_mutative_attrArgs.put(String.valueOf("36"),String.valueOf("5"));
    	
    	// Every switchable key that getFridgeAttrValue routes to fridge_attrArgs shares these two
    	// entries, so "true" and "false" read as ON and OFF.
    	fridge_attrArgs.put(String.valueOf(true),"ON");
    	fridge_attrArgs.put(String.valueOf(false),"OFF");
	}

	/**
	 * Adds one ControlCommand per switchable label, each built from "true" and "false", the values
	 * fridge_attrArgs shows as ON and OFF. The label on the fifth entry has no key in
	 * initColdCommandName or device_attrNames, so getColdCommandName returns no key for it. The
	 * superclass version is not called here.
	 */
	@Override
	protected void initControl() {
		fridge_control_command.put("\u901f\u51b7", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u667a\u80fd", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u51fa\u884c", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u901f\u51bb", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u5236\u51b0", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		
		fridge_control_command.put("\u6740\u83cc\uff08\u51b7\u85cf\uff09", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u6740\u83cc\uff08\u51b7\u51bb\uff09", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u65e5\u5e38", new ControlCommand(String.valueOf(true), String.valueOf(false)));
		fridge_control_command.put("\u5927\u91cf\u50a8\u5b58", new ControlCommand(String.valueOf(true), String.valueOf(false)));
	}

	/**
	 * Null or empty labels return null at once; any other label is looked up in
	 * fridge_cold_command_name, so the label registered for dailyStatus yields "dailyStatus".
	 */
	@Override
	public String getColdCommandName(String name){
		return TextUtils.isEmpty(name) ? null : fridge_cold_command_name.get(name);
	}	
}
