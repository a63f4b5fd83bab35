/* Stand-in for the maker's shared library logger (com.galdarix.library.common.logger.Logger): formats the message and writes to android.util.Log. */
package com.galdarix.library.common.logger;

import android.util.Log;

public class Logger {

    private static final String TAG = "Logger";

    public static void debug(String format, Object... args) {
        Log.d(TAG, format(format, args));
    }

    public static void warn(String format, Object... args) {
        Log.w(TAG, format(format, args));
    }

    public static void error(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        return args == null || args.length == 0 ? format : String.format(format, args);
    }
}
