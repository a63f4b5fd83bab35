package com.zalnolio.cchelper.utils;

import android.util.Log;

/**
 * Logcat output of the remote-assistance SDK. Written when debug mode is on (setDebug) or when
 * log was switched on through ActionReceiver.
 */
public class Logger {

	private static final String TAG = "CChelper";

	public static boolean log = false;

	private static boolean debug = false;

	/** Log tag for a class: its simple name. */
	public static String makeLogTag(Class<?> cls) {
		return cls.getSimpleName();
	}

	public static void setDebug(boolean isDebug) {
		debug = isDebug;
	}

	private static boolean enabled() {
		return debug || log;
	}

	public static void d(String msg) {
		if (enabled()) {
			Log.d(TAG, msg);
		}
	}

	public static void d(Class<?> cls, String msg) {
		if (enabled()) {
			Log.d(TAG, cls.getSimpleName() + ": " + msg);
		}
	}

	public static void dl(String msg) {
		if (enabled()) {
			Log.d(TAG, msg);
		}
	}

	public static void dl(Class<?> cls, String msg) {
		if (enabled()) {
			Log.d(TAG, cls.getSimpleName() + ": " + msg);
		}
	}

	public static void dt(String tag, String msg) {
		if (enabled()) {
			Log.d(tag, msg);
		}
	}

	public static void e(String msg) {
		if (enabled()) {
			Log.e(TAG, msg);
		}
	}
}
