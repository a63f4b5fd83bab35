package com.welrerio.haier.refrigerator.util;

import android.view.View;

import java.lang.reflect.Field;

/** Assigns each {@link ViewID} field of an object the view of that id found under a root view. */
public class ViewIDHelper {

	private static ViewIDHelper sInstance;

	public static synchronized ViewIDHelper getInstance() {
		if (sInstance == null) {
			sInstance = new ViewIDHelper();
		}
		return sInstance;
	}

	public void findViews(Object target, View root) {
		if (target == null || root == null) {
			return;
		}
		for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				ViewID viewID = field.getAnnotation(ViewID.class);
				if (viewID == null) {
					continue;
				}
				try {
					field.setAccessible(true);
					field.set(target, root.findViewById(viewID.value()));
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
	}
}
