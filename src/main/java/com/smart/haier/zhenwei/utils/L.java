/*
 * Wraps Android logcat behind one global switch: each public method pairs a level constant with a
 * tag (the fixed default tag or the caller's) and passes both to outputLog. outputLog drops the
 * message unless setLogEnable(true) has been called, and otherwise routes it to the matching Log
 * method. The switch is a static field shared by every caller, so flipping it affects all later
 * calls from anywhere.
 */
package com.smart.haier.zhenwei.utils;

import android.util.Log;

/**
 * Description: - App日志管理 - 提供LOGCAT打印日志时的前缀设置 - 日志输出控制
 */
public class L {

    private static final String TAG = "ZHENWEI";
    private static final int LEVEL_I = 0;
    private static final int LEVEL_D = 1;
    private static final int LEVEL_E = 2;
    private static final int LEVEL_V = 3;
    /**
     * Starts false, so nothing is printed until setLogEnable(true) runs.
     */
    private static boolean sLogEnable = false;

    /**
     * 私有化构造函数,防止该类被实例化。
     */
    private L() {
        // Throws even when reached through reflection, so the class stays static-only.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void setLogEnable(boolean logEnable) {
        sLogEnable = logEnable;
    }


    public static void i(String msg) {
        outputLog(LEVEL_I, TAG, msg);
    }

    public static void d(String msg) {
        outputLog(LEVEL_D, TAG, msg);
    }

    public static void e(String msg) {
        outputLog(LEVEL_E, TAG, msg);
    }

    public static void v(String msg) {
        outputLog(LEVEL_V, TAG, msg);
    }


    public static void i(String tag, String msg) {
        outputLog(LEVEL_I, tag, msg);
    }

    public static void d(String tag, String msg) {
        outputLog(LEVEL_D, tag, msg);
    }

    public static void e(String tag, String msg) {
        outputLog(LEVEL_E, tag, msg);
    }

    public static void v(String tag, String msg) {
        outputLog(LEVEL_V, tag, msg);
    }


    /**
     * Description:日志输出
     *
     * @param level
     * @param tag
     * @param msg   void
     */
    private static void outputLog(int level, String tag, String msg) {
        if (sLogEnable) {
            switch (level) {
                case LEVEL_I:
                    Log.i(tag, msg);
                    break;
                case LEVEL_D:
                    Log.d(tag, msg);
                    break;
                case LEVEL_E:
                    Log.e(tag, msg);
                    break;
                case LEVEL_V:
                    Log.v(tag, msg);
                    break;
                // Any level value outside the four constants falls through to here and logs at
                // debug.
                default:
                    Log.d(tag, msg);
                    break;
            }
        }
    }
}
