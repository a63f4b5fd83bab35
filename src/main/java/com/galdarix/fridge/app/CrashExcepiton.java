/*
 * Makes the process's default uncaught-exception handler log the throwable, send a crash report
 * and a logout event through MobEvent, and then end the process. Call init with a context before
 * any crash, because both reports use the context it stores.
 */
package com.galdarix.fridge.app;

import android.content.Context;
import android.util.Log;

import com.galdarix.uhome.uAnalytics.MobEvent;
import com.galdarix.uhome.usdk.api.uSDKManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashExcepiton implements Thread.UncaughtExceptionHandler{

	private Context mContext;
	private static CrashExcepiton crashExcepiton;
	
	private SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
	/**
	 * Creates the shared instance on first call and returns that same object on every later call.
	 */
	public static CrashExcepiton getInstance() {
		if (crashExcepiton == null) {
			crashExcepiton = new CrashExcepiton();
		}
		return crashExcepiton;
	}
	
	public void uncaughtException(Thread thread, Throwable ex) {
		// The handler runs on the thread that threw, so this logs that thread's name with the
		// stack trace.
		Log.e("EIM - AndroidRuntime", "FATAL EXCEPTION: " + Thread.currentThread().getName(), ex);
		
		String uSDKVerStr = uSDKManager.getSingleInstance().getuSDKVersion();
		MobEvent.onAppCrashEvent(mContext, uSDKVerStr, getCurTimeStr(), ex);
        MobEvent.onUserLogout(mContext);
		
		// Killing the process here means no other handler runs; System.exit is a second way to
		// stop it.
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
		
	}

	private String getCurTimeStr() {
		return formatter.format(new Date());
	}
	
	public void init(Context context){
		mContext = context;
		Thread.setDefaultUncaughtExceptionHandler(this);
	}
}
