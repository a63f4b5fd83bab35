// Stand-in for the SensorsData analytics SDK 1.x (com.sensorsdata.analytics.android.sdk.SensorsDataAPI);
// the served 4.x+ lacks the 1.x calls the app makes. No analytics server is used: settings are kept,
// events, profiles and timers are accepted and dropped (logged when a debug mode is on).
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class SensorsDataAPI {
    private static final String TAG = "SensorsDataAPI";

    public enum DebugMode {
        DEBUG_OFF,
        DEBUG_ONLY,
        DEBUG_AND_TRACK
    }

    public enum AutoTrackEventType {
        APP_START,
        APP_END,
        APP_CLICK,
        APP_VIEW_SCREEN
    }

    public static final class NetworkType {
        public static final int TYPE_3G = 1 << 1;
        public static final int TYPE_4G = 1 << 2;
        public static final int TYPE_WIFI = 1 << 3;

        private NetworkType() {
        }
    }

    private static SensorsDataAPI sInstance;

    private final String mServerUrl;
    private final String mConfigureUrl;
    private final DebugMode mDebugMode;
    private final List<AutoTrackEventType> mAutoTrackEventTypes = new ArrayList<>();
    private int mFlushNetworkPolicy = NetworkType.TYPE_3G | NetworkType.TYPE_4G | NetworkType.TYPE_WIFI;
    private long mMaxCacheSize;
    private String mLoginId;

    private SensorsDataAPI(String serverUrl, String configureUrl, DebugMode debugMode) {
        mServerUrl = serverUrl;
        mConfigureUrl = configureUrl;
        mDebugMode = debugMode;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl,
                                                             String configureUrl, DebugMode debugMode) {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI(serverUrl, configureUrl, debugMode);
        }
        return sInstance;
    }

    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        return sharedInstance();
    }

    /** Before the first configured call this is an instance with no server, which tracks nothing. */
    public static synchronized SensorsDataAPI sharedInstance() {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI(null, null, DebugMode.DEBUG_OFF);
        }
        return sInstance;
    }

    public void enableAutoTrack(List<AutoTrackEventType> eventTypes) {
        mAutoTrackEventTypes.clear();
        mAutoTrackEventTypes.addAll(eventTypes);
    }

    public void setFlushNetworkPolicy(int networkTypePolicy) {
        mFlushNetworkPolicy = networkTypePolicy;
    }

    public void setMaxCacheSize(long maxCacheSize) {
        mMaxCacheSize = maxCacheSize;
    }

    public void enableEditingVTrack() {
    }

    public void trackFragmentAppViewScreen() {
    }

    public void login(String loginId) {
        mLoginId = loginId;
    }

    public void logout() {
        mLoginId = null;
    }

    public void track(String eventName, JSONObject properties) {
        log("track " + eventName + " " + properties);
    }

    public void trackViewScreen(String url, JSONObject properties) {
        log("trackViewScreen " + url + " " + properties);
    }

    public void profileSet(JSONObject properties) {
        log("profileSet " + properties);
    }

    public void trackTimerBegin(String eventName) {
        log("trackTimerBegin " + eventName);
    }

    public void trackTimerEnd(String eventName) {
        log("trackTimerEnd " + eventName);
    }

    private void log(String msg) {
        if (mDebugMode != DebugMode.DEBUG_OFF) {
            Log.d(TAG, msg);
        }
    }
}
