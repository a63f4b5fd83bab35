/*
 * Starts a login activity found by its class name at runtime, so no compile-time reference to it
 * is needed. A missing class is rethrown as a RuntimeException.
 */
package com.smart.haier.zhenwei.new_.utils;

import android.content.Context;
import android.content.Intent;

public class ToLogin {
	public static final String FRAGMENT_MEMORYBOX_LOGIN = "com.galdarix.uhome.appliance.newVersion.module.login.LoginMainActivity";
	public static void startActivityByName(Context context){
		try {
			Class<?> clazz = Class.forName(FRAGMENT_MEMORYBOX_LOGIN);
			context.startActivity(new Intent(context, clazz));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException(e);
		}
	}
}
