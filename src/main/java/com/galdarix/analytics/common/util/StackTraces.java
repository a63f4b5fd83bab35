package com.galdarix.analytics.common.util;

import android.util.Log;

public class StackTraces {
    public static String getStackTraceString(Throwable e) {
        return Log.getStackTraceString(e);
    }
}
