/* Stand-in for the litesuits log helper (com.litesuits.android.log, not served by any registry):
 * writes to the platform log. */
package com.litesuits.android.log;

public final class Log {

    private Log() {
    }

    public static int d(String tag, String msg) {
        return android.util.Log.d(tag, String.valueOf(msg));
    }

    public static int e(String tag, String msg) {
        return android.util.Log.e(tag, String.valueOf(msg));
    }

    public static int i(String tag, String msg) {
        return android.util.Log.i(tag, String.valueOf(msg));
    }
}
