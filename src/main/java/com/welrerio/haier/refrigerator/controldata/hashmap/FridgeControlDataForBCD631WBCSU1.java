/*
 * Gives one model's table of mutative attribute arguments to the shared fridge control-data base
 * class, and hands out a single lazily built instance of itself. getInstance and getSharedInstance
 * both return the same object. The table maps string codes that all start with "3010" to display
 * strings: "301000" maps to "OF", and the other 31 codes map to the whole numbers -20 through 10.
 */
package com.welrerio.haier.refrigerator.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForBCD631WBCSU1 extends FridgeCommonControlData {
	
	/**
	 * Holds the one instance and stays null until the first getSharedInstance call builds it.
	 */
	private static FridgeControlDataForBCD631WBCSU1 mInstance;
	
	/**
	 * Delegates to getSharedInstance and widens the return type to the base class; typid is passed
	 * along, but nothing reads it there.
	 */
	public static FridgeCommonControlData getInstance(Context context, String typid) {
		return getSharedInstance(context, typid);
	}
	
	protected FridgeControlDataForBCD631WBCSU1(Context context) {
		super(context);
	}

	/**
	 * Does not call super, so the only entries this override adds are the 32 below, unlike the
	 * TFT251 override, which keeps the base entries first.
	 */
	@Override
    protected void initMutativeattrArgs(){
    	
        fridge_mutative_attrArgs.put("301000","OF");
        fridge_mutative_attrArgs.put("3010Dk","-20");
        fridge_mutative_attrArgs.put("3010Dj","-19");
        fridge_mutative_attrArgs.put("3010Di","-18");
        fridge_mutative_attrArgs.put("3010Dh","-17");
        fridge_mutative_attrArgs.put("3010Dg","-16");
        fridge_mutative_attrArgs.put("3010Df","-15");
        fridge_mutative_attrArgs.put("3010De","-14");
        fridge_mutative_attrArgs.put("3010Dd","-13");
        fridge_mutative_attrArgs.put("3010Dc","-12");
        fridge_mutative_attrArgs.put("3010Db","-11");
        fridge_mutative_attrArgs.put("3010Da","-10");
        fridge_mutative_attrArgs.put("3010D9","-9");
        fridge_mutative_attrArgs.put("3010D8","-8");
        fridge_mutative_attrArgs.put("3010D7","-7");
        fridge_mutative_attrArgs.put("3010D6","-6");
        fridge_mutative_attrArgs.put("3010D5","-5");
        fridge_mutative_attrArgs.put("3010D4","-4");
        fridge_mutative_attrArgs.put("3010D3","-3");
        fridge_mutative_attrArgs.put("3010D2","-2");
        fridge_mutative_attrArgs.put("3010D1","-1");
        fridge_mutative_attrArgs.put("3010U0","0");
        fridge_mutative_attrArgs.put("3010U1","1");
        fridge_mutative_attrArgs.put("3010U2","2");
        fridge_mutative_attrArgs.put("3010U3","3");
        fridge_mutative_attrArgs.put("3010U4","4");
        fridge_mutative_attrArgs.put("3010U5","5");
        fridge_mutative_attrArgs.put("3010U6","6");
        fridge_mutative_attrArgs.put("3010U7","7");
        fridge_mutative_attrArgs.put("3010U8","8");
        fridge_mutative_attrArgs.put("3010U9","9");
        fridge_mutative_attrArgs.put("3010Ua","10");
    }
	
	public static FridgeControlDataForBCD631WBCSU1 getSharedInstance(Context context, String typid){
		// The context of the first call is the one the instance is built with; later calls return
		// that object whatever context or typid they pass.
		if (mInstance == null) {
			mInstance = new FridgeControlDataForBCD631WBCSU1(context);
		}
		return mInstance;
	}

}
