package com.hs.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file. get(key, def) returns a value of the default's type; SpExt batches
 * several writes into one apply.
 */
public class SpUtils {

    /**
     * File used by get(Context).
     */
    public static final String DEFAULT_NAME = "hs_module_sp";

    private final SharedPreferences mSp;

    public SpUtils(Context context, String name) {
        mSp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SpUtils get(Context context) {
        return new SpUtils(context, DEFAULT_NAME);
    }

    @SuppressWarnings("unchecked")
    public <T> T get(String key, T def) {
        Object value;
        if (def instanceof Boolean) {
            value = mSp.getBoolean(key, (Boolean) def);
        } else if (def instanceof Integer) {
            value = mSp.getInt(key, (Integer) def);
        } else if (def instanceof Long) {
            value = mSp.getLong(key, (Long) def);
        } else if (def instanceof Float) {
            value = mSp.getFloat(key, (Float) def);
        } else {
            value = mSp.getString(key, def == null ? null : String.valueOf(def));
        }
        return (T) value;
    }

    public void put(String key, Object value) {
        new SpExt(this).add(key, value).apply();
    }

    public void remove(String key) {
        new SpExt(this).remove(key).apply();
    }

    SharedPreferences.Editor edit() {
        return mSp.edit();
    }

    public static class SpExt {

        private final SharedPreferences.Editor mEditor;

        public SpExt(SpUtils spUtils) {
            mEditor = spUtils.edit();
        }

        public SpExt add(String key, Object value) {
            if (value == null) {
                mEditor.remove(key);
            } else if (value instanceof Boolean) {
                mEditor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                mEditor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                mEditor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                mEditor.putFloat(key, (Float) value);
            } else {
                mEditor.putString(key, String.valueOf(value));
            }
            return this;
        }

        public SpExt remove(String key) {
            mEditor.remove(key);
            return this;
        }

        public void apply() {
            mEditor.apply();
        }
    }
}
