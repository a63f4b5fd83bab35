/*
 * Adapts the shared fridge tables to a model whose three temperature attributes use coded keys and
 * whose variable room takes named modes instead of degrees. Every init override here calls the
 * superclass version before its own puts, so base entries stay in place except for keys redefined
 * here. Command tables turn user choices into device values, the attrArgs tables turn device
 * values back, and getFridgeAttrValue picks among them by key. One instance is shared, made on the
 * first getInstance call.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD610WDZCU1 extends FridgeCommonControlData {
	
	/**
	 * The shared instance, null until the first getInstance call.
	 */
	private static FridgeControlDataForBCD610WDZCU1 mInstance;
	
	protected FridgeControlDataForBCD610WDZCU1(Context context) {
		super(context);
	}
	
	/**
	 * Builds the instance once from the first caller's context and returns that object on every
	 * later call.
	 */
	public static FridgeControlDataForBCD610WDZCU1 getInstance(Context context, String productId){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD610WDZCU1(context);
		}
		return mInstance;
	}
	
	/**
	 * After the superclass entries, binds the three coded keys to the cold, freezer and
	 * variable-room command tables in that order.
	 */
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
		fridge_command_map.put("20101o", fridge_mutative_command);
	}
	
	/**
	 * Unlike the two classes above, keeps the superclass labels and adds the three coded keys on
	 * top of them.
	 */
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("20101m", "\u51b7\u85cf");
		device_attrNames.put("20101n", "\u51b7\u51bb");
		device_attrNames.put("20101o", "\u53d8\u6e29");
	}
	
	@Override 
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("\u51b7\u85cf", "20101m");
		fridge_cold_command_name.put("\u51b7\u51bb", "20101n");
		fridge_cold_command_name.put("\u53d8\u6e29", "20101o");
	}
	
    /**
     * Handles only the three coded keys and sends everything else to the superclass. Freezer
     * device "6" shows "-18", cold values pass through unchanged, and variable-room codes "0" to
     * "3" return the mode labels.
     */
    @Override
    public String getFridgeAttrValue(String commandName, String value){
    	if ("20101m".equals(commandName)) {
    		return fridge_cold__attrArgs.get(value);
		} else if ("20101n".equals(commandName)) {
			return fridge_freeze_attrArgs.get(value);
		} else if ("20101o".equals(commandName)) {
			return fridge_mutative_attrArgs.get(value);
		} else {
			return super.getFridgeAttrValue(commandName, value);
		}
    }
	
 	/**
 	 * Converts a freezer temperature to a device level with an offset of 24: "-24" becomes "0",
 	 * "-18" becomes "6", and "-14" becomes "10".
 	 */
 	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
		fridge_freeze_command.put(String.valueOf("-24"),String.valueOf("0"));
		fridge_freeze_command.put(String.valueOf("-23"),String.valueOf("1"));
		fridge_freeze_command.put(String.valueOf("-22"),String.valueOf("2"));
		fridge_freeze_command.put(String.valueOf("-21"),String.valueOf("3"));
		fridge_freeze_command.put(String.valueOf("-20"),String.valueOf("4"));
		fridge_freeze_command.put(String.valueOf("-19"),String.valueOf("5"));
		fridge_freeze_command.put(String.valueOf("-18"),String.valueOf("6"));
		fridge_freeze_command.put(String.valueOf("-17"),String.valueOf("7"));
		fridge_freeze_command.put(String.valueOf("-16"),String.valueOf("8"));
		fridge_freeze_command.put(String.valueOf("-15"),String.valueOf("9"));
		fridge_freeze_command.put(String.valueOf("-14"),String.valueOf("10"));
	}

	/**
	 * Cold levels pass through unchanged, from "1" to "1" up to "9" to "9".
	 */
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		fridge_cold_command.put(String.valueOf("1"),String.valueOf("1"));
		fridge_cold_command.put(String.valueOf("2"),String.valueOf("2"));
		fridge_cold_command.put(String.valueOf("3"),String.valueOf("3"));
		fridge_cold_command.put(String.valueOf("4"),String.valueOf("4"));
		fridge_cold_command.put(String.valueOf("5"),String.valueOf("5"));
		fridge_cold_command.put(String.valueOf("6"),String.valueOf("6"));
		fridge_cold_command.put(String.valueOf("7"),String.valueOf("7"));
		fridge_cold_command.put(String.valueOf("8"),String.valueOf("8"));
		fridge_cold_command.put(String.valueOf("9"),String.valueOf("9"));
	}
	
	/**
	 * Maps four mode labels to device codes "0" to "3"; fridge_mutative_attrArgs holds the
	 * reverse, filled in initFridgeattrArgs.
	 */
	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		
		// the variable-temperature room is set by mode name rather than temperature
		fridge_mutative_command.put("\u73cd\u54c1",String.valueOf("0"));
		fridge_mutative_command.put("\u51b0\u9547",String.valueOf("1"));
		fridge_mutative_command.put("0\u00b0\u4fdd\u9c9c",String.valueOf("2"));
		fridge_mutative_command.put("\u8f6f\u51b7\u51bb",String.valueOf("3"));
	}
	
	/**
	 * Adds nothing of its own; the variable-room display entries are put in initFridgeattrArgs
	 * instead.
	 */
	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
	}
	
	/**
	 * Fills the reverse tables for getFridgeAttrValue. Freezer device level minus 24 gives the
	 * temperature, so "10" becomes "-14"; cold levels map to themselves; and variable-room codes
	 * "0" to "3" map back to the mode labels.
	 */
	@Override
    protected void initFridgeattrArgs() {
    	super.initFridgeattrArgs();
    	fridge_freeze_attrArgs.put(String.valueOf("0"),String.valueOf("-24"));
    	fridge_freeze_attrArgs.put(String.valueOf("1"),String.valueOf("-23"));
    	fridge_freeze_attrArgs.put(String.valueOf("2"),String.valueOf("-22"));
    	fridge_freeze_attrArgs.put(String.valueOf("3"),String.valueOf("-21"));
    	fridge_freeze_attrArgs.put(String.valueOf("4"),String.valueOf("-20"));
    	fridge_freeze_attrArgs.put(String.valueOf("5"),String.valueOf("-19"));
    	fridge_freeze_attrArgs.put(String.valueOf("6"),String.valueOf("-18"));
    	fridge_freeze_attrArgs.put(String.valueOf("7"),String.valueOf("-17"));
    	fridge_freeze_attrArgs.put(String.valueOf("8"),String.valueOf("-16"));
    	fridge_freeze_attrArgs.put(String.valueOf("9"),String.valueOf("-15"));
    	fridge_freeze_attrArgs.put(String.valueOf("10"),String.valueOf("-14"));
    	
    	fridge_cold__attrArgs.put(String.valueOf("1"),String.valueOf("1"));
    	fridge_cold__attrArgs.put(String.valueOf("2"),String.valueOf("2"));
    	fridge_cold__attrArgs.put(String.valueOf("3"),String.valueOf("3"));
    	fridge_cold__attrArgs.put(String.valueOf("4"),String.valueOf("4"));
    	fridge_cold__attrArgs.put(String.valueOf("5"),String.valueOf("5"));
    	fridge_cold__attrArgs.put(String.valueOf("6"),String.valueOf("6"));
    	fridge_cold__attrArgs.put(String.valueOf("7"),String.valueOf("7"));
    	fridge_cold__attrArgs.put(String.valueOf("8"),String.valueOf("8"));
    	fridge_cold__attrArgs.put(String.valueOf("9"),String.valueOf("9"));
    	
    	fridge_mutative_attrArgs.put(String.valueOf("0"),"\u73cd\u54c1");
    	fridge_mutative_attrArgs.put(String.valueOf("1"),"\u51b0\u9547");
    	fridge_mutative_attrArgs.put(String.valueOf("2"),"0\u00b0\u4fdd\u9c9c");
    	fridge_mutative_attrArgs.put(String.valueOf("3"),"\u8f6f\u51b7\u51bb");
	}

	/**
	 * Adds no switchable labels, so only the entries the superclass puts, if any, are present.
	 */
	@Override
	protected void initControl() {
		super.initControl();
	}
}
