/*
 * Stores and reads single values in a named, app-private SharedPreferences file through static
 * calls, so callers need no editor handling. The runtime class of the value passed to put, or of
 * the default passed to get, picks the typed setter or getter. Each call looks up the file by name
 * through the Context and keeps no state of its own. Writes go through an editor that the nested
 * helper finishes with Editor.apply, found once by reflection, and falls back to a synchronous
 * commit when that cannot run.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;

/** 用于存储全局变量（接口、开关、全局参数）sp */
@SuppressWarnings("ALL")
public class GlobalSPUtil {

    /**保存数据的方法，拿到拿到SharedPreferences 的edit 然后保存数据*/
    public static void put(Context context, String name, String key, Object value) {
        // Types other than the five handled are stored as their toString(), so reading them back
        // needs a String default; a null value matches no branch and reaches value.toString(),
        // which throws.
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**得到保存的数据*/
    public static Object get(Context context, String name, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);

        // The default's type chooses the getter, e.g. a default of 0 reads with getInt; if the key
        // holds another type, the platform getter throws ClassCastException.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // Reached for a null default or one of any other type, such as Double, even when the key
        // exists.
        return null;
    }

    /** 删除保存的数据 */
    public static void remove(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }

    /** 清除所有数据 */
    public static void clear(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Empties every key of this one named file only; other preference files are untouched.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /** 查询某key 是否存在 */
    public static boolean contains(Context context, String name, String key) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.contains(key);
    }

    /** 返回所有的键值对 */
    public static Map<String, ?> getAll(Context context, String name) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getAll();
    }

    /** 创建一个解决 SharedPreferenCompat.apply 方法的工具类 */
    private static class SharedPreferencesCompat {

        /**
         * Resolved once, when the nested class is first used; null if Editor has no public apply
         * method.
         */
        @SuppressWarnings("unchecked")
        private static final Method sApplyMethod = findApplyMethod();

        @SuppressWarnings("unchecked")
        private static Method findApplyMethod() {
            try {
                Class clz = SharedPreferences.Editor.class;
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * apply updates the in-memory values at once and writes to disk in the background; if the
         * method is missing or one of the caught exceptions occurs, control falls through to
         * commit, which writes synchronously and whose result is ignored.
         */
        public static void apply(SharedPreferences.Editor editor) {
            try {
                if (sApplyMethod != null) {
                    sApplyMethod.invoke(editor);
                    // Returning here keeps commit from writing the same edit a second time.
                    return;
                }
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
            editor.commit();
        }
    }
}
