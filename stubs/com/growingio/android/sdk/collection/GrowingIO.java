// Stand-in for the GrowingIO analytics entry point com.growingio.android.sdk.collection.GrowingIO.
// With no analytics service present, events and the user id are accepted and dropped.
package com.growingio.android.sdk.collection;

import android.app.Application;

import com.growingio.android.sdk.utils.LogUtil;

import org.json.JSONObject;

public class GrowingIO {
    private static final String TAG = "GIO.GrowingIO";

    private static GrowingIO sInstance = new GrowingIO(new Configuration());

    private final Configuration mConfiguration;

    private GrowingIO(Configuration configuration) {
        mConfiguration = configuration;
    }

    public static GrowingIO startWithConfiguration(Application application, Configuration configuration) {
        sInstance = new GrowingIO(configuration);
        if (configuration.debugMode) {
            LogUtil.i(TAG, "started, channel " + configuration.channel);
        }
        return sInstance;
    }

    public static GrowingIO getInstance() {
        return sInstance;
    }

    public GrowingIO track(String eventName, JSONObject variable) {
        if (mConfiguration.debugMode) {
            LogUtil.i(TAG, "track " + eventName + " " + variable);
        }
        return this;
    }

    public GrowingIO setUserId(String userId) {
        if (mConfiguration.debugMode) {
            LogUtil.i(TAG, "setUserId " + userId);
        }
        return this;
    }
}
