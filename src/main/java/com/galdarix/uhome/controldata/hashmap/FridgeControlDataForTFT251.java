/*
 * Adds one model's entries on top of the base fridge tables. These are labels for three
 * displayed-temperature codes with their reverse lookups, extra option names in the label-to-code
 * map, and five variable-zone display values. Each hook calls its superclass version before
 * adding, and getInstance keeps a single instance.
 */
package com.galdarix.uhome.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForTFT251 extends FridgeCommonControlData {
	
	private static FridgeControlDataForTFT251 mInstance = null;
	
	protected FridgeControlDataForTFT251(Context context) {
		super(context);
	}
	public static FridgeControlDataForTFT251 getInstance(Context mContext, String wifiType){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForTFT251(mContext);
		}
		return mInstance;
	}
	
	@Override
	protected void initDeviceattrNames() {
		super.initDeviceattrNames();
		device_attrNames.put("601001", "冷藏显示温度");
		device_attrNames.put("601003", "左变温室显示温度");
		device_attrNames.put("601002", "冷冻显示温度");
	}

	@Override
	protected void initColdCommandName() {
		super.initColdCommandName();
		fridge_cold_command_name.put("冷藏显示温度", "601001");
		fridge_cold_command_name.put("左变温室显示温度", "601003");
		fridge_cold_command_name.put("冷冻显示温度", "601002");
		
		// Option labels share the label-to-code map with the temperature codes, so a lookup by
		// label returns either an attribute code or one of these option values.
		fridge_cold_command_name.put("关闭智能冷鲜坊", "65278");
		fridge_cold_command_name.put("智能冷鲜坊1", "1");
		fridge_cold_command_name.put("智能冷鲜坊2", "2");
		fridge_cold_command_name.put("智能冷鲜坊3", "3");
		fridge_cold_command_name.put("智能冷鲜坊4", "4");
		
	}

	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
		// Extra variable-zone display values keyed by their own codes, e.g. "3010U2" -> "2", added
		// alongside whatever the superclass put in the table.
		fridge_mutative_attrArgs.put("3010D5", "-5");
		fridge_mutative_attrArgs.put("3010D3", "-3");
		fridge_mutative_attrArgs.put("3010U0", "0");
		fridge_mutative_attrArgs.put("3010U2", "2");
		fridge_mutative_attrArgs.put("3010U5", "5");
	}
	
}
