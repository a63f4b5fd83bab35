/*
 * Adapts the shared fridge control data for another model by extending three of its lookup tables.
 * Each override first lets the base class fill its table, then adds entries, so a base entry
 * survives unless a key here replaces it. Instances come from one lazily built object, as with the
 * other models.
 */
package com.welrerio.haier.refrigerator.controldata.hashmap;

import android.content.Context;

public class FridgeControlDataForTFT251 extends FridgeCommonControlData {
	
	private static FridgeControlDataForTFT251 mInstance;
	
	public static FridgeCommonControlData getInstance(Context context, String typid) {
		return getSharedInstance(context, typid);
	}
	
	
	protected FridgeControlDataForTFT251(Context context) {
		super(context);
	}
	
	public static FridgeControlDataForTFT251 getSharedInstance(Context context, String typid){
		if (mInstance == null) {
			mInstance = new FridgeControlDataForTFT251(context);
		}
		return mInstance;
	}
	
	@Override
	protected void initDeviceattrNames(){
		super.initDeviceattrNames();
		// The three codes here are the same values that initColdCommandName maps the labels back
		// to, so for these readings the two tables work as inverses.
		device_attrNames.put("601001","冷藏显示温度");
        device_attrNames.put("601003","左变温室显示温度");
        device_attrNames.put("601002","冷冻显示温度");	
	}
	
	@Override
	protected void initColdCommandName(){
		super.initColdCommandName();
		fridge_cold_command_name.put("冷藏显示温度", "601001");
		fridge_cold_command_name.put("左变温室显示温度", "601003");
		fridge_cold_command_name.put("冷冻显示温度", "601002");
		// The mode names map to short numeric strings rather than to attribute codes like the
		// three entries above.
		fridge_cold_command_name.put("关闭美食模式", "65278");
		fridge_cold_command_name.put("美食模式1", "1");
		fridge_cold_command_name.put("美食模式2", "2");
		fridge_cold_command_name.put("美食模式3", "3");
		fridge_cold_command_name.put("美食模式4", "4");
	}
	
	@Override
	protected void initMutativeattrArgs() {
		super.initMutativeattrArgs();
		
		// These five puts run after super, so if the base table already holds any of these keys,
		// the value given here replaces it.
		fridge_mutative_attrArgs.put("3010D5","-5");
		fridge_mutative_attrArgs.put("3010D3","-3");
		fridge_mutative_attrArgs.put("3010U0","0");
		fridge_mutative_attrArgs.put("3010U2","2");
		fridge_mutative_attrArgs.put("3010U5","5");
	}
}
