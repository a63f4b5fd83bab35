/*
 * Supplies the value tables for one fridge model whose three temperature zones are addressed by
 * the attribute codes "20101m", "20101n" and "20101o". Each init hook calls its superclass version
 * first and then adds this model's entries, so keys written here replace any same keys from the
 * base class. The tables come in pairs that run in opposite directions. Each *_attrArgs map turns
 * a reported level into a shown value for getFridgeAttrValue. Each *_command map, registered per
 * code in fridge_command_map, turns a chosen shown value back into that level. A single instance
 * is kept and handed out by getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

import com.galdarix.uhome.common.util.LogUtil;

public class FridgeControlDataForBCDTFT480 extends FridgeCommonControlData {
	
	private String TAG = FridgeControlDataForBCDTFT480.class.getSimpleName();
	
	private static FridgeControlDataForBCDTFT480 mInstance = null;
	
	protected FridgeControlDataForBCDTFT480(Context context) {
		super(context);
	}
	/**
	 * Returns the shared instance, building it from the given context only when none exists yet;
	 * later calls get that same object whatever they pass.
	 */
	public static FridgeControlDataForBCDTFT480 getInstance(Context mContext, String wifiType){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCDTFT480(mContext);
		}
		return mInstance;
	}
	
	@Override
	protected void initCommandMap() {
		super.initCommandMap();
		// Links each zone code to the table that turns a shown value into the device level, so a
		// caller holding "20101n" reaches fridge_freeze_command.
		fridge_command_map.put("20101m", fridge_cold_command);
		fridge_command_map.put("20101n", fridge_freeze_command);
		fridge_command_map.put("20101o", fridge_mutative_command );
	}

	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		//"m" 冷藏 "n" 冷冻 "o" 变温
		device_attrNames.put("20101m", "冷藏");
		device_attrNames.put("20101n", "冷冻");
		device_attrNames.put("20101o", "变温");
	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		// Reverse of device_attrNames: a zone label leads back to its attribute code, e.g. "冷冻" ->
		// "20101n".
		fridge_cold_command_name.put("冷藏", "20101m");
		fridge_cold_command_name.put("冷冻", "20101n");
		fridge_cold_command_name.put("变温", "20101o");
	}

	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
	}
	/**
	 * Fills the level-to-display tables read by getFridgeAttrValue. Freeze levels 0 to 9 give
	 * level minus 24 (level "4" -> "-20"). Cold level 0 shows "OF" and levels 1 to 9 show
	 * themselves. Variable level 0 shows "OF" and levels 1 to 26 give level minus 21 (level "21"
	 * -> "0").
	 */
	@Override
	protected void initFridgeattrArgs(){
		super.initFridgeattrArgs();
		//冷冻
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
		//冷藏
		fridge_cold__attrArgs.put("0", "OF");
		fridge_cold__attrArgs.put("1", "1");
		fridge_cold__attrArgs.put("2", "2");
		fridge_cold__attrArgs.put("3", "3");
		fridge_cold__attrArgs.put("4", "4");
		fridge_cold__attrArgs.put("5", "5");
		fridge_cold__attrArgs.put("6", "6");
		fridge_cold__attrArgs.put("7", "7");
		fridge_cold__attrArgs.put("8", "8");
		fridge_cold__attrArgs.put("9", "9");
		//变温
		fridge_mutative_attrArgs.put("0", "OF");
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
	}
	/**
	 * Picks the display table by zone code and looks the reported level up in it, e.g. ("20101n",
	 * "6") -> "-18"; a level absent from the chosen table yields null.
	 */
	@Override
	public String getFridgeAttrValue(String attNmae, String key) {
		LogUtil.d(TAG, "attNmae:"+attNmae+"--key:"+key);
		if ("20101m".equals(attNmae)) {
			return fridge_cold__attrArgs.get(key);
		}else if ("20101n".equals(attNmae)) {
			return fridge_freeze_attrArgs.get(key);
		}else if ("20101o".equals(attNmae)) {
			return fridge_mutative_attrArgs.get(key);
		}
		// Any code other than the three zones is left to the superclass lookup.
		return super.getFridgeAttrValue(attNmae, key);
	}
	
	@Override
	protected void initControl() {
		super.initControl();
	}
	/**
	 * Inverse of the cold display table: "OF" sends level "0" and the shown numbers 1 to 9 send
	 * the same number as the level.
	 */
	@Override
	protected void initColdCommand() {
		super.initColdCommand();
		fridge_cold_command.put("OF", "0");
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
	/**
	 * Each freeze temperature sends temperature plus 24 as the level, matching the display table
	 * so "-18" -> "6" -> "-18" round-trips.
	 */
	@Override
	protected void initFreezeCommand() {
		super.initFreezeCommand();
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
	/**
	 * Variable-zone temperatures -20 to 5 send temperature plus 21 (levels 1 to 26) and "OF" sends
	 * level 0, the exact reverse of fridge_mutative_attrArgs.
	 */
	@Override
	protected void initMutativeCommand() {
		super.initMutativeCommand();
		fridge_mutative_command.put("OF", "0");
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
	}
}
