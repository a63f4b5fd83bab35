/*
 * Thin wrappers over android.util.Log at error, debug, info and warn levels. Each wrapper returns
 * early unless DEBUG is set. Overloads without a tag log under the shared Cache_Log tag.
 * logException sits outside this gating.
 */
package com.shop.cart.utils;

import android.util.Log;

public class LogU {

    /**
     * Fallback tag used by the single-argument overloads.
     */
    private static final String TAG = "Cache_Log";
    /**
     * Set to true, so every wrapper logs. As a compile-time constant, its value is inlined into
     * callers in other classes, which must be recompiled when it changes.
     */
    public static final boolean DEBUG = true;

    // 错误信息,正式部署应该关闭
    public static void e(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.e(tag, msg, tr);
    }

    public static void e(String msg) {
        if (!DEBUG) {
            return;
        }

        Log.e(TAG, msg);
    }

    // 调试信息,可以通过d查看打印
    public static void d(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, msg);
    }

    public static void d(String tag, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.d(tag, msg, tr);
    }

    public static void d(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.d(TAG, msg);
    }

    // 提示信息,用于记录程序状态或者错误信息达到的级别
    public static void i(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.i(tag, msg, tr);
    }

    public static void i(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.i(TAG, msg);
    }

    // 警告信息,可以认为是暂不影响运行,需要修复并观察
    public static void w(String tag, String msg) {
        if (!DEBUG) {
            return;
        }
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg, Throwable tr) {
        if (!DEBUG) {
            return;
        }
        Log.w(tag, msg, tr);
    }

    public static void w(String msg) {
        if (!DEBUG) {
            return;
        }
        Log.w(TAG, msg);
    }


    /**
     * Ignores DEBUG and android.util.Log, printing the stack trace to standard error in every
     * build.
     */
    public static void logException(Throwable throwable) {
        throwable.printStackTrace();
    }

}
