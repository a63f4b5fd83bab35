/*
 * Keeps a process-wide stack of activities behind static methods, so callers can add activities,
 * remove or finish them by instance or class, and look up the top one; every method goes through
 * one lazily created instance.
 */
package com.hs.utils;

import android.app.Activity;

import java.util.Stack;

public class AppManager {

	private static AppManager sInstance;

	/**
	 * The newest activity sits at the end of the stack; lastElement and peek both read it.
	 */
	private Stack<Activity> mActivities = new Stack<Activity>();

	private AppManager() {

	}

	private static AppManager get() {
		if (sInstance == null) {
			sInstance = new AppManager();
		}
		return sInstance;
	}

	public static void add(Activity activity) {
		get().mActivities.add(activity);
	}

	public static void pop() {
		AppManager instance = get();
		if (!instance.mActivities.isEmpty()) {
			// pop only drops the top entry from the stack; it does not finish the activity.
			remove(instance.mActivities.lastElement());
		}
	}

	public static void remove(Activity activity) {
		if (activity != null) {
			get().mActivities.remove(activity);
		}
	}

	public static void finish(Class<?> clazz) {
		AppManager instance = get();
		if (!instance.mActivities.isEmpty()) {
			// Only the first activity of exactly that class is finished, since subclasses do not
			// match; the loop breaks right after removing, so iteration never continues over the
			// changed stack.
			for (Activity activity : instance.mActivities) {
				if (activity.getClass().equals(clazz)) {
					activity.finish();
					remove(activity);
					break;
				}
			}
		}
	}

	public static Activity get(Class<?> clazz) {
		for (Activity activity : get().mActivities) {
			if (activity.getClass().equals(clazz)) {
				return activity;
			}
		}
		return null;
	}

	/**
	 * Returns the live stack, so changes the caller makes affect the manager.
	 */
	public static Stack<Activity> getAll() {
		return get().mActivities;
	}

	public static Activity top() {
		AppManager instance = get();
		return instance.mActivities.isEmpty() ? null : instance.mActivities.peek();
	}

	public static void clear() {
		get().mActivities.clear();
	}
}
