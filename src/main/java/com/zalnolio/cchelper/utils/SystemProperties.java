/*
 * Holds global tuning values as public static fields and refreshes them from a server JSON reply.
 * load first restores every default, then overwrites only the fields whose keys appear in the
 * "systerm_property" object, plus fileUploadMaxSize from the top level. Any exception stops
 * reading at that point, so the remaining fields keep their defaults.
 */
package com.zalnolio.cchelper.utils;

import android.util.Log;

import org.json.JSONObject;

/**
 * 获取当前服务下发的Json数据，解析出rotation和quality等属性
 */
public final class SystemProperties {
	public static int companyId = -1;
	public static int rotation = -1;
	public static int quality = 35;
	
	public static int cameraQuality = 50;
	public static int cameraYuvQuality = 65;
	
	public static int cameraDisplayPixels = 640;
	public static int cameraSendMode = 2;
	public static float ratio = 3.5f;
	public static float cameraRatio = 3.5f;

	/**
	 * Defaults are zero; load can replace these three with any integer, including zero or negative
	 * values.
	 */
	public static int displayPixels = 0;
	public static int sendMode = 0;
	public static int graphicMode = 0;
	
	/**
	 * Only a positive server value replaces this default.
	 */
	public static int fileUploadMaxSize = 300;

	static {
		resetDefaults();
	}

	/**
	 * Repeats the field initializers, so a new default must be set in both places to stay
	 * consistent.
	 */
	private static void resetDefaults() {
		Log.d("dongxt", "system property init");
		companyId = -1;
		
		rotation = -1;
		quality = 35;
		
		cameraQuality = 50;
		cameraYuvQuality = 65;
		
		cameraDisplayPixels = 640;
		cameraSendMode = 2;
		
		ratio = 3.5f;
		cameraRatio = 3.5f;
		
		displayPixels = 0;
		sendMode = 0;
		graphicMode = 0;
		fileUploadMaxSize = 300;

	}

	/**
	 * 从JSON中加载
	 */
	public static void load(JSONObject json) {
		// Resetting first means values from an earlier load do not survive a reply that omits
		// them.
		resetDefaults();
		try {
			// A missing "systerm_property" object throws here, so fileUploadMaxSize also stays at
			// its default even when the top level has it.
			JSONObject propJson = json.getJSONObject("systerm_property");
			if (propJson.has("rotation")) {
				rotation = propJson.getInt("rotation");
			}

			if (propJson.has("quality")) {
				int k = propJson.getInt("quality");
				// A zero or negative quality is ignored and 35 is kept.
				if (k > 0) {
					quality = k;
				}
			}

			if (propJson.has("display_pixels")) {
				displayPixels = propJson.getInt("display_pixels");
			}

			if (propJson.has("send_mode")) {
				sendMode = propJson.getInt("send_mode");
			}

			if (propJson.has("graphic_mode")) {
				graphicMode = propJson.getInt("graphic_mode");
			}
			
			if (propJson.has("camera_quality")) {
				cameraQuality = propJson.getInt("camera_quality");
			}
			
			if (propJson.has("camera_yuv_quality")) {
				cameraYuvQuality = propJson.getInt("camera_yuv_quality");
			}
			
			if (propJson.has("camera_send_mode")) {
				cameraSendMode = propJson.getInt("camera_send_mode");
			}
			
			if (propJson.has("ratio")) {
				// Read as a string and parsed; a non-numeric value throws and skips every key
				// after it.
				ratio = Float.valueOf(propJson.getString("ratio"));
			}
			
			if (propJson.has("camera_ratio")) {
				cameraRatio = Float.valueOf(propJson.getString("camera_ratio"));
			}
			
			if (propJson.has("camera_display_pixels")) {
				cameraDisplayPixels = propJson.getInt("camera_display_pixels");
			}

			if (propJson.has("company_id")) {
				// optInt returns 0 for a value that is not a number instead of throwing.
				companyId = propJson.optInt("company_id");
			}
			 

			// Read from the outer json, not from propJson.
			if (json.has("file_upload_max_size")) {
				int k = json.optInt("file_upload_max_size");
				if (k > 0) {
					fileUploadMaxSize = k;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		Log.d("dongxt", "init complete. " + describe());
	}

	public static String describe() {
		// Lists only some fields; the camera values and both ratios are left out.
		return "system property " + companyId + "\n\n" + 
				fileUploadMaxSize + "\n" + rotation + "\n" + quality + "\n" + displayPixels + "\n" + sendMode + "\n"
				+ graphicMode + "\n";
	}

}
