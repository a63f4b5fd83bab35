// Stand-in for the Xiaoneng customer-service chat SDK core (not served by any registry): the SDK log.
// Lines go to android.util.Log while debug output is on (Ntalker.enableDebug).
package cn.xiaoneng.utils;

import android.util.Log;

public class XNLOG {

    private static final String TAG = "XNLOG";

    private static volatile boolean sEnabled;

    public static void setEnabled(boolean enabled) {
        sEnabled = enabled;
    }

    public static void d(String tag, String msg) {
        if (sEnabled) {
            Log.d(tag, msg);
        }
    }

    public static void d(String tag, String subTag, String msg) {
        d(tag, subTag + " " + msg);
    }

    public static void i(String msg) {
        if (sEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void w(String msg) {
        w(TAG, msg);
    }

    public static void w(String tag, String msg) {
        if (sEnabled) {
            Log.w(tag, msg);
        }
    }

    public static void w(String tag, String subTag, String msg) {
        w(tag, subTag + " " + msg);
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        if (sEnabled) {
            Log.e(tag, msg);
        }
    }

    public static void e(String tag, String subTag, String msg) {
        e(tag, subTag + " " + msg);
    }
}
