// Stand-in for the Umeng push SDK 1.x/2.x entry point com.umeng.message.PushAgent, which no registry
// serves. No push service is present: the agent keeps the user's enabled switch (persisted like the
// SDK does) and the handlers it is given, but registration never completes; a message arrives only
// through deliver (a test playing the push service).
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.message.entity.UMessage;

public class PushAgent {
    private static final String TAG = "PushAgent";
    private static final String PREFS = "umeng_push_stand_in";
    private static final String KEY_ENABLED = "enabled";

    private static PushAgent sInstance;

    private final SharedPreferences mPrefs;
    private boolean mDebugMode;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mNotificationClickHandler;

    private PushAgent(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent(context);
        }
        return sInstance;
    }

    public void setDebugMode(boolean debugMode) {
        mDebugMode = debugMode;
    }

    public void enable() {
        enable(null);
    }

    /** The callback is kept for a registration that never comes: there is no push service. */
    public void enable(IUmengRegisterCallback callback) {
        mPrefs.edit().putBoolean(KEY_ENABLED, true).apply();
        if (mDebugMode) {
            Log.d(TAG, "enable: no push service, not registered");
        }
    }

    public void disable() {
        mPrefs.edit().putBoolean(KEY_ENABLED, false).apply();
    }

    public boolean isEnabled() {
        return mPrefs.getBoolean(KEY_ENABLED, false);
    }

    public void onAppStart() {
    }

    /** Stands for the push service delivering a custom message: the app's message handler gets it, as from the SDK. */
    public static void deliver(Context context, UMessage message) {
        UmengMessageHandler handler = getInstance(context).mMessageHandler;
        if (handler != null) {
            handler.dealWithCustomMessage(context, message);
        }
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mNotificationClickHandler = handler;
    }
}
