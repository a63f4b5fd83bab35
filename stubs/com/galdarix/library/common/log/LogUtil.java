/* Stand-in for the maker's shared library log helper (com.galdarix.library.common.log.LogUtil): writes to android.util.Log. */
package com.galdarix.library.common.log;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }
}
