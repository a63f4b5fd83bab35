// Stand-in for the Umeng analytics SDK 5.x (com.umeng.analytics.MobclickAgent), whose 5.x API no
// registry serves. No analytics service is present: page, session and event reports are accepted
// and dropped; with debug mode on they are written to the log.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    private static boolean sDebugMode;
    private static boolean sActivityDurationTrack = true;

    private MobclickAgent() {
    }

    public static void setDebugMode(boolean debugMode) {
        sDebugMode = debugMode;
    }

    public static void openActivityDurationTrack(boolean open) {
        sActivityDurationTrack = open;
    }

    public static void updateOnlineConfig(Context context) {
        log("updateOnlineConfig");
    }

    public static void onResume(Context context) {
        log("onResume " + (sActivityDurationTrack ? context.getClass().getName() : ""));
    }

    public static void onPause(Context context) {
        log("onPause " + (sActivityDurationTrack ? context.getClass().getName() : ""));
    }

    public static void onPageStart(String pageName) {
        log("onPageStart " + pageName);
    }

    public static void onPageEnd(String pageName) {
        log("onPageEnd " + pageName);
    }

    public static void onEvent(Context context, String eventId) {
        log("onEvent " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        log("onEvent " + eventId + " " + label);
    }

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        log("onEvent " + eventId + " " + map);
    }

    public static void onProfileSignIn(String userId) {
        log("onProfileSignIn " + userId);
    }

    public static void onProfileSignOff() {
        log("onProfileSignOff");
    }

    public static void onKillProcess(Context context) {
        log("onKillProcess");
    }

    private static void log(String msg) {
        if (sDebugMode) {
            Log.d(TAG, msg);
        }
    }
}
