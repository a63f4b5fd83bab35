// Stand-in for the GrowingIO SDK's log helper com.growingio.android.sdk.utils.LogUtil; it writes to android.util.Log.
package com.growingio.android.sdk.utils;

import android.util.Log;

public class LogUtil {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
