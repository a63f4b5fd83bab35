/*
 * Lets debug logging be switched on or off and the request URI held by ServerConfig be replaced at
 * runtime, both through broadcasts. Callers hand a receiver instance to register, which listens
 * for both actions; on Android 13 and later it is registered as not exported, so broadcasts from
 * other apps do not reach it. unregister removes the receiver. Both helpers print and swallow any
 * exception, such as unregistering a receiver that was never registered.
 */
package com.zalnolio.cchelper.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ActionReceiver extends BroadcastReceiver {

    public static final String ACTION_KEY_LOG = "action_log";
    public static final String KEY_LOG = "log";
    
    public static final String ACTION_KEY_TEST_SERVER = "action_test_server";
    public static final String KEY_TEST_SERVER = "test_server";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_KEY_LOG.equals(action)) {
        	// A missing extra reads as false, so a log broadcast without the extra turns logging
        	// off.
        	boolean log = intent.getBooleanExtra(KEY_LOG, false);
            Logger.log = log;
            Logger.d("dongxt_eng_action " + " log = " + Logger.log);
        } else if (ACTION_KEY_TEST_SERVER.equals(action)) {
        	// If the extra is absent this is null, and null is passed on to ServerConfig
        	// unchanged.
        	String server = intent.getStringExtra(KEY_TEST_SERVER);
        	ServerConfig.setOfficialRequestUri(server);
        	Logger.d("dongxt_test_server = " + server);
        }

    }

    public static void register(Context context, BroadcastReceiver receiver) {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_KEY_LOG);
            filter.addAction(ACTION_KEY_TEST_SERVER);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
