package com.syvelio.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * Small values and objects (as JSON) kept in one SharedPreferences file.
 */
public class SharedPreference {

    private static final String NAME = "syvelio_tools";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void setMap(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static String getMap(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void removeMap(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    public static void setObject(Context context, String key, Object value) {
        setMap(context, key, new Gson().toJson(value));
    }

    /**
     * The object stored under key, or null when there is none.
     */
    public static <T> T getObject(Context context, String key, Class<T> cls) {
        String json = getMap(context, key, null);
        return json == null ? null : new Gson().fromJson(json, cls);
    }
}
