/*
 * Static helpers that keep app state in two SharedPreferences files: "SYS_CONFIG" holds launch,
 * time and upgrade values plus the free-form keys from setSSIDPWD, and "system_config" holds
 * message and login flags. Each setter opens its file, writes its keys and commits synchronously.
 * Each getter reads one key and returns a fixed default when that key was never written. The class
 * holds no in-memory state, so callers share values only through the preference files. It also
 * builds a JSON device descriptor and deletes file trees recursively.
 */
package com.galdarix.uhome.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.galdarix.uhome.domain.http.service.HttpCheckVersionResultDomain;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class AppInfoCache {

	/**
	 * Setters and getters for a value must name the same file, or reads silently fall back to
	 * their defaults.
	 */
	private static String PREFERENCE_NAME_DATA = "SYS_CONFIG";
	private static String MSG_NAME_DATA = "system_config";
	/**
	 * commit() blocks until the value is written, so a following getFristLunch sees it.
	 */
	public static void setFristLunch(Context context,boolean flag){

		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putBoolean("frist_Lunch", flag);
		editor.commit();
	}
	
	public static boolean getFristLunch(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		
		// Defaults to true, so a fresh install reads as a first launch until false is stored.
		return settings.getBoolean("frist_Lunch", true);
	}
	
	public static void setInstallTime(Context context,long time){

		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putLong("install_time", time);
		editor.commit();
	}
	
	public static long getInstallTime(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		
		// -1 marks an install time that was never stored.
		return settings.getLong("install_time", -1);
	}
	
	public static void setSystemTime(Context context, String time){
		
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putString("system_time", time);
		editor.commit();
	}
	
	public static String getSystemTime(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		
		// The default is the current time in milliseconds as a decimal string, so an unset value
		// differs on every call.
		return settings.getString("system_time", System.currentTimeMillis()+"");
	}
	
	public static void setFoodTime(Context context, String time){
		
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putString("food_time", time);
		editor.commit();
	}
	
	public static String getFoodTime(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		
		return settings.getString("food_time", "0");
	}
	
	/**
	 * app must be non-null; its three fields go in one commit, so they are stored together and
	 * getAppInfo reads a consistent set.
	 */
	public static void setAppInfo(Context context, HttpCheckVersionResultDomain.APP app){
		
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putString("new_version", app.path);
		editor.putString("need_upgrade", app.ismust);
		editor.putString("description", app.description);
		editor.commit();
	}
	
	/**
	 * The returned map renames the stored keys ("new_version" to "path", "need_upgrade" to
	 * "ismust", "description" to "desc"), with defaults "", "N" and "".
	 */
	public static Map<String, String> getAppInfo(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		
		Map<String, String> map=new HashMap<String, String>();
		String path = settings.getString("new_version", "");
		String ismust = settings.getString("need_upgrade", "N");
		String description = settings.getString("description", "");
		map.put("path", path);
		map.put("ismust", ismust);
		map.put("desc", description);
		return map;
	}
	
	/**
	 * Message and login settings live in the "system_config" file, apart from SYS_CONFIG.
	 */
	public static void setSysMsgDnd(Context context,int value){

		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putInt("sys_msg_dnd", value);
		editor.commit();
	}
	
	public static int getSysMsgDnd(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		
		// Defaults to 0 when nothing was stored.
		return settings.getInt("sys_msg_dnd", 0);
	}
	
	public static void setSysMsgSound(Context context,int value){

		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putInt("sys_msg_sound", value);
		editor.commit();
	}
	
	public static int getSysMsgSound(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		
		// Defaults to 1 when nothing was stored, unlike getSysMsgDnd.
		return settings.getInt("sys_msg_sound", 1);
	}
	
	public static void setLoginCheck(Context context,boolean flag){

		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putBoolean("login_check", flag);
		editor.commit();
	}
	
	public static boolean getLoginCheck(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		
		// Defaults to true until setLoginCheck stores a value.
		return settings.getBoolean("login_check", true);
	}
	
	public static void setLoginExperience(Context context,boolean flag){

		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putBoolean("Login_experience", flag);
		editor.commit();
	}
	
	public static boolean getLoginExperience(Context context){
		SharedPreferences settings = context.getSharedPreferences(
				MSG_NAME_DATA, Context.MODE_APPEND);
		
		// The key's capital "L" must match setLoginExperience exactly, or the default true is
		// returned.
		return settings.getBoolean("Login_experience", true);
	}
	
	/**
	 * Returns a JSON string with "mac" and "device_id", or null if any step throws, such as a
	 * missing permission or an unavailable service.
	 */
	public static String getDeviceInfo(Context context) {  
        try{  
            org.json.JSONObject json = new org.json.JSONObject();  
            android.telephony.TelephonyManager tm = (android.telephony.TelephonyManager) context  
                    .getSystemService(Context.TELEPHONY_SERVICE);  
            WifiManager wifiMan = (WifiManager) context
					.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiMan.getConnectionInfo();
            String macaddr = wifiInfo.getMacAddress();
            json.put("mac", macaddr);  
            String device_id = tm.getDeviceId(); 
            // isEmpty treats both null and "" as missing, so the MAC address replaces an absent
            // telephony ID.
            if(TextUtils.isEmpty(device_id)){  
            	device_id = macaddr;
            }
            
            // If the MAC address is also empty, ANDROID_ID is the last fallback; device_id can
            // still end up empty.
            if(TextUtils.isEmpty(device_id)){  
                device_id = android.provider.Settings.Secure.getString(context.getContentResolver(),  
                                android.provider.Settings.Secure.ANDROID_ID);  
            }  
            json.put("device_id", device_id);
            return json.toString();
        }catch(Exception e){  
            e.printStackTrace();  
        }  
        return null; 
}  
	/**
	 * Deletes depth-first, removing children before their directory, since a directory that is not
	 * empty cannot be deleted. A path that does not exist is ignored, and delete() results are not
	 * reported.
	 */
	public static void DeleteFile(File path){
		
			if(path.exists()){
				if(path.isFile()){
					path.delete();
				}else if(path.isDirectory()){
					File[] childs=path.listFiles();
					// listFiles() can return null, for example on an I/O error; then the directory
					// itself is still deleted.
					if(null==childs||0==childs.length)
						path.delete();
					else{
						for(File child:childs){
							DeleteFile(child);
						}
						path.delete();
					}
				}
			}
	}
	
	/**
	 * The caller picks the key inside SYS_CONFIG, so a key such as "install_time" would overwrite
	 * that fixed entry.
	 */
	public static  void setSSIDPWD(Context context, String key,String value) {  

		SharedPreferences settings = context.getSharedPreferences(
				PREFERENCE_NAME_DATA, Context.MODE_APPEND);
		Editor editor = settings.edit();
		editor.putString(key, value);
		editor.commit();
	}
	 public static String getSSIDPWD(Context context,String key) {    
	        
	        SharedPreferences settings = context.getSharedPreferences(
					PREFERENCE_NAME_DATA, Context.MODE_APPEND);
			
			// Returns null when the key is absent.
			return settings.getString(key, null);
	    }  
}
