/*
 * Lazily creates one SharedPreferences handle for the "sharedata" file and one Editor from it,
 * both kept in static fields for the rest of the process. The typed get overloads read through
 * sp() and the typed put overloads write through ed(). Each put commits at once, so the value is
 * written before the call returns. ed() depends on sp() having filled both fields.
 */
package com.galdarix.uhome.tx.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

public class SPUtil {

	public volatile static SharedPreferences sp;
	public volatile static Editor ed;

	public static String get(Context cx, String key, String defValue) {
		return sp(cx).getString(key, defValue);
	}

	public static boolean get(Context cx, String key, boolean defValue) {
		return sp(cx).getBoolean(key, defValue);
	}

	public static int get(Context cx, String key, int defValue) {
		return sp(cx).getInt(key, defValue);
	}

	public static float get(Context cx, String key, float defValue) {
		return sp(cx).getFloat(key, defValue);
	}

	public static long get(Context cx, String key, long defValue) {
		return sp(cx).getLong(key, defValue);
	}

	public static void put(Context cx, String key, String value) {
		ed(cx).putString(key, value).commit();
	}

	public static void put(Context cx, String key, boolean value) {
		ed(cx).putBoolean(key, value).commit();
	}

	public static void put(Context cx, String key, int value) {
		ed(cx).putInt(key, value).commit();
	}

	public static void put(Context cx, String key, float value) {
		ed(cx).putFloat(key, value).commit();
	}

	public static void put(Context cx, String key, long value) {
		ed(cx).putLong(key, value).commit();
	}

	private SPUtil() {
	}

	@SuppressLint("CommitPrefEdits")
	public static SharedPreferences sp(Context cx) {
		// Double-checked: the unlocked test skips the lock once both fields are set, and the
		// volatile fields make values written inside the block visible to other threads.
		if (sp == null || ed == null) {
			synchronized (SPUtil.class) {
			    if(sp==null) {
			        // The application context is used because the handle lives in a static field
			        // beyond any caller's context.
			        sp = cx.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
                }
                if(ed==null) {
                    ed = sp.edit();
                }
			}
		}
		return sp;
	}

	public static Editor ed(Context cx) {
		// Called only for its side effect of creating ed when it is still null.
		sp(cx);
		return ed;
	}

    public static final String FILE_NAME = "sharedata";
	
}
