/*
 * Keeps a process-wide registry of activities under string keys, so any code can finish one
 * activity by key, finish every registered one, or finish them all and then kill the process; it
 * also hides the soft keyboard for an activity.
 */
package com.galdarix.uhome.activity.tool;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Activity管理类：用于Activity管理和应用程序退出
 * 采用KEY-VALUE映射, 可保存任意Activity实例, 并可根据 KEY 值来获取和关闭Activity
 */
public class ActivityUtil {
    /**
     * Static and shared by the whole process; it holds a strong reference to each activity until
     * its key is removed, and adding under an existing key replaces the earlier activity.
     */
    public static Map<String, Activity> map = new HashMap<>();

    /**
     * 添加Activity任务
      */
    public static void addActivityTask(String activityName, Activity activity) {
        map.put(activityName, activity);
    }

    /**
     * 移除一个Activity任务
     *
     * @param activityName
     *            Activity的key
     */
    public static void removeActivityTask(String activityName) {
        if (map.containsKey(activityName)) {
            map.remove(activityName);
        }
    }

    /**
     * 关闭指定的Activity任务
     *
     * @param activityName
     *            Activity的key
     */
    public static void finishActivity(String activityName) {
        if (map.containsKey(activityName)) {
            Activity activity = map.get(activityName);
            activity.finish();
            // The activity is finished first and only then dropped from the map, so the key stays
            // in the map while finish() runs.
            removeActivityTask(activityName);
        }
    }

    /**
     * 完全退出应用程序
     */
    public static void finishKill() {
        finishAll();
        // All registered activities are finished before the process is killed.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 关闭所有Activity任务
     */
    public static void finishAll() {
        for (String activityKey : map.keySet()) {
            Activity activity = map.get(activityKey);
            activity.finish();
        }
    }

    public static void hiddenKeyBodard(Activity context) {
        // The window token is taken from the focused view, so with no focused view there is
        // nothing to hide and the method returns early.
        if (context.getCurrentFocus() == null) {
            return;
        }
        InputMethodManager mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputManager.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

}
