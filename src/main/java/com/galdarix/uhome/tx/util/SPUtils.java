/*
 * Reads and writes typed values in a SharedPreferences file that the caller names on each call.
 * Writers pick the Editor method from the runtime type of the value. All writers finish through
 * SharedPreferencesCompat.apply, which uses Editor.apply when reflection finds it and falls back
 * to commit otherwise. Readers take the type from the default value, so the default must match the
 * type the value was saved with.
 */
package com.galdarix.uhome.tx.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.Set;

public class SPUtils
{
    /**
     * 保存在手机里面的文件名
     */
    public static final String FILE_NAME = "share_data";

    /**
     * 保存数据的方法
     *
     * @param context
     * @param key
     * @param object
     */
    public static void put(Context context, String FILE_NAME, String key, Object object)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        // Only String, Integer, Boolean, Float and Long keep their type; anything else, such as a
        // Double 1.5, is saved as the String "1.5", and a null value reaches object.toString() and
        // throws NullPointerException.
        if (object instanceof String)
        {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer)
        {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean)
        {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float)
        {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long)
        {
            editor.putLong(key, (Long) object);
        } else
        {
            editor.putString(key, object.toString());
        }
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 保存数据的方法
     *
     * @param context
     * @param map
     */
    public static void put(Context context, String FILE_NAME, Map<String, Object> map)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        Set<String> set = map.keySet();
        // All entries go into one editor and are applied together once the loop ends.
        for (String key : set)
        {
            Object object = map.get(key);
            if (object instanceof String)
            {
                editor.putString(key, (String) object);
            } else if (object instanceof Integer)
            {
                editor.putInt(key, (Integer) object);
            } else if (object instanceof Boolean)
            {
                editor.putBoolean(key, (Boolean) object);
            } else if (object instanceof Float)
            {
                editor.putFloat(key, (Float) object);
            } else if (object instanceof Long)
            {
                editor.putLong(key, (Long) object);
            } else
            {
                editor.putString(key, object.toString());
            }
        }
        SharedPreferencesCompat.apply(editor);
    }


    /**
     * 得到保存数据的方法，我们根据默认值得到保存的数据的具体类型，然后调用相对于的方法获取值
     *
     * @param context
     * @param key
     * @param defaultObject
     */
    public static Object get(Context context, String fileName, String key, Object defaultObject)
    {
        SharedPreferences sp = context.getSharedPreferences(fileName,
                Context.MODE_PRIVATE);

        // The default's class selects the getter: a default of 0 reads an int and 0L reads a long;
        // a default that is null or of any other type makes the method return null without
        // reading.
        if (defaultObject instanceof String)
        {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer)
        {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean)
        {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float)
        {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long)
        {
            return sp.getLong(key, (Long) defaultObject);
        }
        return null;
    }
    /**
     * 移除某个key值已经对应的值
     * @param context
     * @param key
     */
    public static void remove(Context context, String FILE_NAME, String key)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.remove(key);
        SharedPreferencesCompat.apply(editor);
    }
    /**
     * 清除所有数据
     * @param context
     */
    public static void clear(Context context, String FILE_NAME)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // clear() removes every key in this one file only.
        editor.clear();
        SharedPreferencesCompat.apply(editor);
    }

    /**
     * 查询某个key是否存在
     * @param context
     * @param key
     */
    public static boolean contains(Context context, String FILE_NAME, String key)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        return sp.contains(key);
    }
    /**
     * 返回所有的键值对
     * @param context
     */
    public static Map<String, ?> getAll(Context context, String FILE_NAME)
    {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME,
                Context.MODE_PRIVATE);
        // Returns every key and value stored in the file, whatever their type.
        return sp.getAll();
    }
    /**
     * 创建一个解决SharedPreferencesCompat. apply方法的一个兼容类
     */
    private static class SharedPreferencesCompat
    {
        /**
         * Resolved once when the nested class is first loaded, so the reflective lookup is not
         * repeated on each write.
         */
        private static final Method sApplyMethod = findApplyMethod();

        /**
         * 反射查找apply的方法
         */
        @SuppressWarnings({"unchecked", "rawtypes"})
        private static Method findApplyMethod()
        {
            try
            {
                Class clz = SharedPreferences.Editor.class;
                // getMethod finds only public methods; a NoSuchMethodException leaves the result
                // null, which sends apply() to commit.
                return clz.getMethod("apply");
            } catch (NoSuchMethodException e)
            {
            }
            return null;
        }

        /**
         * 如果找到则使用apply执行，否则使用commit
         * @param editor
         */
        public static void apply(SharedPreferences.Editor editor)
        {
            try
            {
                if (sApplyMethod != null)
                {
                    // Editor.apply queues the write to disk and returns without waiting for it.
                    sApplyMethod.invoke(editor);
                    return;
                }
            } catch (IllegalArgumentException e)
            {
            } catch (IllegalAccessException e)
            {
            } catch (InvocationTargetException e)
            {
            }
            // Reached when the method was not found or invoking it threw one of the caught
            // exceptions; commit writes synchronously.
            editor.commit();
        }

    }
}
