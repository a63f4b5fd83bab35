/*
 * Adds one model's entries on top of the base fridge tables: the "20101j" attribute with its
 * label, and a set of option labels mapped to the values "0" to "9". Each hook calls its
 * superclass version first, and getInstance keeps a single instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForTFT451 extends FridgeCommonControlData {
	
	private static FridgeControlDataForTFT451 mInstance = null;
	
	protected FridgeControlDataForTFT451(Context context) {
		super(context);
	}
	public static FridgeControlDataForTFT451 getInstance(Context mContext, String wifiType){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForTFT451(mContext);
		}
		return mInstance;
	}
	
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("20101j", "可视化杀菌");
	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("可视化杀菌", "20101j");
		
		// Option labels go into the same label-to-code map as "可视化杀菌", so looking up "强效杀菌"
		// returns "2" from the map that returns "20101j" for "可视化杀菌".
		fridge_cold_command_name.put("关闭智能冷鲜坊", "0");
		fridge_cold_command_name.put("智能杀菌", "1");
		fridge_cold_command_name.put("强效杀菌", "2");
		fridge_cold_command_name.put("杀菌自定义3", "3");
		fridge_cold_command_name.put("杀菌自定义4", "4");
		fridge_cold_command_name.put("杀菌自定义5", "5");
		fridge_cold_command_name.put("杀菌自定义6", "6");
		fridge_cold_command_name.put("杀菌自定义7", "7");
		fridge_cold_command_name.put("杀菌自定义8", "8");
		fridge_cold_command_name.put("杀菌自定义9", "9");
		
	}

	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
	}
}
