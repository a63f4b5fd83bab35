/*
 * Routes refrigerator control-data lookups to a data object chosen by the device type id. The
 * constructor first records the id through CreatInstanceHandle. It then picks one of three
 * model-specific data objects for three exact ids, or the common one for any other id, and stores
 * it in the static DataInstance. getInstance must be called before anything else, because every
 * instance method forwards its key or index to DataInstance. All adapters therefore share
 * whichever data object was selected most recently.
 */
package com.welrerio.haier.refrigerator.controldata.hashmap;

import android.content.Context;
import android.util.Log;

import com.welrerio.haier.refrigerator.domain.control.AlarmInfo;
import com.welrerio.haier.refrigerator.domain.control.ControlCommand;

public class FridgeControlDataAdapter {
	
	/**
	 * Shared by every adapter and replaced on each construction, so all delegating calls read the
	 * data chosen for the latest type id.
	 */
	private static FridgeCommonControlData DataInstance;
	private static FridgeControlDataAdapter mInstance;
	/**
	 * Last non-blank type id seen; "0" means none has been recorded yet.
	 */
	private static String oldtypid = "0";
	/**
	 * Set by CreatInstanceHandle. It is true when the id is blank, the first one seen, or
	 * different from oldtypid, and false only when it matches.
	 */
	private static boolean TypiedNullFlag;
	
	/**
	 * Each id test ignores case, so an upper-case form of a listed id still selects that model's
	 * data.
	 */
	private FridgeControlDataAdapter(Context context,String typid){
		CreatInstanceHandle(typid);
		if("111c120024000810010300618003474800000000000061800350000000000000".equalsIgnoreCase(typid)){
			Log.i("adapt", "creat child command data ");
			DataInstance = FridgeControlDataForBCD249.getInstance(context,typid);
		}else if("111c120024000810010200618002594200000000000061800378000000010000".equalsIgnoreCase(typid)){
			Log.i("adapt", "creat child command data ");
			DataInstance = FridgeControlDataForBCD631WBCSU1.getInstance(context,typid);
		}else if("111c120024000810010200618001184200000000000000000000000000000000".equalsIgnoreCase(typid)){
			Log.i("adapt", "creat child command data ");
			DataInstance = FridgeControlDataForTFT251.getInstance(context,typid);
		}else{
			Log.i("adapt", "use father command data ");
			DataInstance = FridgeCommonControlData.getInstance(context,typid);
		}
	}
	/**
	 * Example: with oldtypid "0", id "A" stores "A" and returns true; a second "A" returns false;
	 * then "B" stores "B" and returns true. A null, empty or single-space id resets oldtypid to
	 * "0" and returns true.
	 */
	private static boolean CreatInstanceHandle(String typeid){
		Log.i("adapt", "typeid= "+typeid);
		if(typeid==null||typeid.equalsIgnoreCase("")||typeid.equals(" ")){
			Log.i("adapt", "typeid= kong");
			oldtypid = "0";
			TypiedNullFlag = true;
		}else{
			Log.i("adapt", "typeid= not kong ");
			Log.i("adapt", "typeid=  "+typeid +"\noldtypied="+oldtypid);
			Log.i("creat", "typeid=  "+typeid +"\noldtypied="+oldtypid);
			if(oldtypid.equalsIgnoreCase("0")){			//首次便不相同
				oldtypid = typeid;
				TypiedNullFlag = true;
			}else{
				if(oldtypid.equalsIgnoreCase(typeid)){
					Log.i("adapt", "typeid equel ");
					Log.i("creat", "typeid equel ");
					TypiedNullFlag = false;
				}else{
					oldtypid = null;
					oldtypid = typeid;
					Log.i("adapt", "typeid not equel ");
					TypiedNullFlag = true;
				}
			}
		}
		return TypiedNullFlag;
	}
	
	/**
	 * Whichever branch runs, a new adapter is built once more before returning, so each call
	 * yields a fresh adapter and reselects DataInstance. On the rebuild path the id passes through
	 * CreatInstanceHandle again, and that later pass returns false.
	 */
	public static FridgeControlDataAdapter getInstance(Context context,
			String typid){
		if(mInstance == null){
			Log.i("creat", "creat instance");
			mInstance = new FridgeControlDataAdapter(context, typid);
		}else if(CreatInstanceHandle(typid)){
			Log.i("creat", "creat instance");
			Log.i("adapt", "get typied failed so creat again");
			mInstance = new FridgeControlDataAdapter(context, typid);
		}else{
			Log.i("adapt", "get typied so dont creat again typid is "+typid);
		} 
		Log.i("adapt", " creat again typid is "+typid);
		mInstance = new FridgeControlDataAdapter(context, typid);
		return mInstance;
	}
	
	/**
	 * Each getter below forwards unchanged to DataInstance. Calling one before any getInstance
	 * leaves DataInstance null and throws a NullPointerException.
	 */
	public ControlCommand getControlCommand(String key) {
		return DataInstance.getControlCommand(key);
	}

	public AlarmInfo getAlarmAttrValue(String key) {
		return DataInstance.getAlarmAttrValue(key);
	}
	
	public String getColdCommand(String commandName,String key){	
		Log.i("control", "commandName= "+commandName+" key= "+key);
		return DataInstance.getColdCommand(commandName, key);
	}
	
	public String getColdCommandName(String key){
		return DataInstance.getColdCommandName(key);
	}
	
	public String getFridgeAttrValue(String key){
		Log.i("control", "getFridgeAttrValue=  key= "+key);
		return DataInstance.getFridgeAttrValue(key);
	}
	
	public String getFridgeMutativeAttrValue(String key){
		return DataInstance.getFridgeMutativeAttrValue(key);
	}
	
	public String getDeviceAttrName(String key){
		Log.i("control", "getDeviceAttrName=  key= "+key);
		return DataInstance.getDeviceAttrName(key);
	}
	
	public int getFridgeFreezeLevel(String key){
		return DataInstance.getFridgeFreezeLevel(key);
	}
	public String getFridgeFreezeCommond(int index){
		return DataInstance.getFridgeFreezeCommond(index);
	}

	public int getFridgeColdLevel(String key){
		return DataInstance.getFridgeColdLevel(key);
	}
	public String getFridgeColdCommond(int index){
		Log.i("control", "getFridgeColdCommond=  key= "+index);
		return DataInstance.getFridgeColdCommond(index);
	}
	
	public int getFridgeMutativeLevel(String key){
		return DataInstance.getFridgeMutativeLevel(key);
	}
	public String getFridgeMutativeCommond(int index){
		return DataInstance.getFridgeMutativeCommond(index);
	}
	
	public  String getFreezeGear(String key){
		return DataInstance.getFreezeGear(key);
	}
	public  String getColdGear(String key){
		return DataInstance.getColdGear(key);
	}
	
	/**
	 * Like the getters above, this answers from whichever data object the latest construction
	 * selected.
	 */
	public boolean nameEquals(String name, String func_name){
		return DataInstance.nameEquals(name, func_name);
	}
	
	
}
