/*
 * Thin wrapper over android.util.Log that drops every message unless on(true) was called, and
 * turns null messages into a fixed text.
 */
package com.hs.utils;

import android.util.Log;

public class Logger {
	public static boolean openLog;

	public static void on(boolean open) {
		Logger.openLog = open;
	}

	/**
	 * The single-argument forms use the package name from App.get() as the tag, and that lookup
	 * happens even while logging is off.
	 */
	public static void d(Object msg) {
		d(App.get().getPackageName(), msg);
	}

	public static void e(Object msg) {
		e(App.get().getPackageName(), msg);
	}

	public static void i(Object msg) {
		i(App.get().getPackageName(), msg);
	}

	public static void w(Object msg) {
		w(App.get().getPackageName(), msg);
	}

	public static void d(String tag, Object msg) {
		if (openLog) {
			Log.d(tag, strconv(msg));
		}
	}

	public static void e(String tag, Object msg) {
		if (openLog) {
			Log.e(tag, strconv(msg));
		}
	}

	public static void i(String tag, Object msg) {
		if (openLog) {
			Log.i(tag, strconv(msg));
		}
	}

	public static void w(String tag, Object msg) {
		if (openLog) {
			Log.w(tag, strconv(msg));
		}
	}

	private static String strconv(Object o) {
		// null becomes a placeholder, so Log never receives a null message.
		return o == null ? "log value is null" : o.toString();
	}

}
