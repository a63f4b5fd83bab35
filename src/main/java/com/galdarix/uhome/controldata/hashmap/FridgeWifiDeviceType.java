/*
 * Holds a fixed set of device-type strings and answers whether a given string is in it; the set is
 * filled once, when the single instance is first built by getInstance.
 */
package com.galdarix.uhome.controldata.hashmap;

import java.util.ArrayList;
import java.util.List;

public class FridgeWifiDeviceType {
	private static FridgeWifiDeviceType mFridgeWifiDeviceType = null;
	private static List<String> mylistForDeviceType = new ArrayList<String>();
	protected FridgeWifiDeviceType() {
		initData();
	}
	
	public static FridgeWifiDeviceType getInstance(){
		if(mFridgeWifiDeviceType == null) {
			mFridgeWifiDeviceType = new FridgeWifiDeviceType();
		}
		return mFridgeWifiDeviceType;
	}
	private void initData(){
		mylistForDeviceType.add("111c120024000810010300618001184200000000000000000000000000000000");
		mylistForDeviceType.add("111c120024000810010100618004470000000000000000000000000000000000");
	}
	/**
	 * Exact, case-sensitive match through List.contains, so a string differing in any character,
	 * or null, returns false.
	 */
	public boolean IsExist(String deviceType){
		return mylistForDeviceType.contains(deviceType);
	}
}
