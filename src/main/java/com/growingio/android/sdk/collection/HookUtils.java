/*
 * Swaps the process's Instrumentation for a GrowingIOInstrumentation built around the original,
 * using reflection on the platform ActivityThread. hookInstrumentation does the swap once, guarded
 * by a static flag. getInstrumentation repeats the same lookup without writing anything, so after
 * a hook it returns the wrapper.
 */
package com.growingio.android.sdk.collection;

import android.app.Instrumentation;

import com.growingio.android.sdk.utils.LogUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class HookUtils {
    private static final String TAG = "GIO.HookUtils";

    /**
     * Set only after the field write succeeds, so a call that throws partway leaves it false and a
     * later call tries again.
     */
    private static boolean sIsInstrumentationHooked = false;

    public static void hookInstrumentation() throws Throwable{
        if (!sIsInstrumentationHooked) {
            LogUtil.i(TAG, "hookInstrumentation");

            Class<?> mActivityThreadClass = Class.forName("android.app.ActivityThread");
            Method mCurrentActivityThreadMethod = mActivityThreadClass.getDeclaredMethod("currentActivityThread");
            mCurrentActivityThreadMethod.setAccessible(true);
            // currentActivityThread is static, so the receiver passed to invoke is ignored.
            Object mCurrentActivityThread = mCurrentActivityThreadMethod.invoke(mActivityThreadClass);
            Field mInstrumentationField = mActivityThreadClass.getDeclaredField("mInstrumentation");
            mInstrumentationField.setAccessible(true);
            Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(mCurrentActivityThread);
            // The original instance goes into the wrapper's constructor before the wrapper takes
            // its place in the field.
            mInstrumentationField.set(mCurrentActivityThread, new GrowingIOInstrumentation(mInstrumentation));
            sIsInstrumentationHooked = true;
        }
    }

    public static Instrumentation getInstrumentation() throws Throwable{
        Class<?> mActivityThreadClass = Class.forName("android.app.ActivityThread");
        Method mCurrentActivityThreadMethod = mActivityThreadClass.getDeclaredMethod("currentActivityThread");
        mCurrentActivityThreadMethod.setAccessible(true);
        Object mCurrentActivityThread = mCurrentActivityThreadMethod.invoke(mActivityThreadClass);
        Field mInstrumentationField = mActivityThreadClass.getDeclaredField("mInstrumentation");
        mInstrumentationField.setAccessible(true);
        Instrumentation mInstrumentation = (Instrumentation) mInstrumentationField.get(mCurrentActivityThread);
        return mInstrumentation;
    }
}
