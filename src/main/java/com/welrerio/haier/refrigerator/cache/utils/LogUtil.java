/*
 * Static wrappers around android.util.Log that forward a message only while the constant DEBUG is
 * true. Tagged overloads pass the caller's tag through, and the one-argument overloads log under
 * the shared TAG.
 */
package com.welrerio.haier.refrigerator.cache.utils;

import android.util.Log;

/**
 * Limit output log
 * 
 * 
 */
public class LogUtil {
	private static final String TAG = "Cache_Log";
	/**
	 * A compile-time constant, so setting it false silences every method here, including the stack
	 * trace printed by logException.
	 */
	private static final boolean DEBUG = true;

	public static void e(String tag, String string) {
		if (DEBUG)
			Log.e(tag, string);
	}

	public static void e(String tag, String debug, Throwable e) {
		if (DEBUG)
			Log.e(tag, debug, e);
	}

	public static void e(String string) {
		if (DEBUG)
			Log.e(TAG, string);
	}

	public static void d(String tag, String debug) {
		if (DEBUG)
			if(null != debug){
				Log.d(tag, debug);
			}
	}

	public static void d(String tag, String debug, Throwable e) {
		if (DEBUG)
			Log.d(tag, debug, e);
	}

	public static void d(String string) {
		if (DEBUG)
			Log.d(TAG, string);
	}

	public static void i(String tag, String msg) {
		if (DEBUG)
			Log.i(tag, msg);
	}

	public static void i(String tag, String debug, Throwable e) {
		if (DEBUG)
			Log.i(tag, debug, e);
	}

	public static void i(String string) {
		if (DEBUG)
			Log.i(TAG, string);
	}

	public static void w(String tag, String msg) {
		if (DEBUG)
			Log.w(tag, msg);
	}

	public static void w(String tag, String debug, Throwable e) {
		if (DEBUG)
			Log.w(tag, debug, e);
	}

	public static void w(String string) {
		if (DEBUG)
			Log.w(TAG, string);
	}

	/**
	 * Writes to standard error through printStackTrace rather than through android.util.Log, so no
	 * tag applies.
	 */
	public static void logException(Throwable e) {
		if (DEBUG)
			e.printStackTrace();
	}
}
