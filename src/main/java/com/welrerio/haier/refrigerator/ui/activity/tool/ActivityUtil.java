/*
 * Keeps a process-wide registry of activities keyed by name, so that one activity can be finished
 * by name, all can be finished at once, or all can be finished and the process killed. It also
 * hides the soft keyboard for a given activity.
 */
package com.welrerio.haier.refrigerator.ui.activity.tool;

import android.app.Activity;
import android.view.inputmethod.InputMethodManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ActivityUtil {

	/**
	 * Static map shared across the process. Adding under an existing name replaces the earlier
	 * activity. Entries stay until removeActivityTask or finishActivity drops them.
	 */
	public static Map<String, Activity> map = new HashMap<String, Activity>();

	public static void addActivityTask(String activityName, Activity activity) {
		map.put(activityName, activity);
	}

	public static void removeActivityTask(String activityName) {
		if (map.containsKey(activityName)) {
			map.remove(activityName);
		}
	}

	public static void finishActivity(String activityName) {
		if (map.containsKey(activityName)) {
			Activity activity = map.get(activityName);
			activity.finish();
			removeActivityTask(activityName);
		}
	}

	public static void finishKill() {
		finishAll();
		// finishAll runs first, so each registered activity gets its finish call before the
		// process is killed.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	/**
	 * Calls finish on every registered activity but leaves every entry in the map.
	 */
	public static void finishAll() {
		Set<String> key = map.keySet();
		for (String activityName : key) {
			Activity activity = map.get(activityName);
			activity.finish();
		}

	}

	public static void hiddenKeyBodard(Activity activity) {
		// With no focused view there is no window token to hide the keyboard from, so the method
		// returns without doing anything.
		if (activity.getCurrentFocus() == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
