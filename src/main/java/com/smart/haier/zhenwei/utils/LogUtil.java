package com.smart.haier.zhenwei.utils;

import android.util.Log;

/**
 * Thin pass-through to Android Log at error, debug, info and warn levels, with no on/off switch,
 * so every call logs. Each level has three overloads: an explicit tag, a tag plus a Throwable, or
 * just a message that goes under the fixed default tag.
 */
public class LogUtil {
  public static final boolean DEBUG = true;
  private static final String TAG = "Cache_Log";

  public static void e(final String tag, final String msg) {
    Log.e(tag, msg);
  }

  public static void e(final String tag, final String msg, final Throwable t) {
    Log.e(tag, msg, t);
  }

  public static void e(final String msg) {
    Log.e(TAG, msg);
  }

  public static void d(final String tag, final String msg) {
    Log.d(tag, msg);
  }

  public static void d(final String tag, final String msg, final Throwable t) {
    Log.d(tag, msg, t);
  }

  public static void d(final String msg) {
    Log.d(TAG, msg);
  }

  public static void i(final String tag, final String msg) {
    Log.i(tag, msg);
  }

  public static void i(final String tag, final String msg, final Throwable t) {
    Log.i(tag, msg, t);
  }

  public static void i(final String msg) {
    Log.i(TAG, msg);
  }

  public static void w(final String tag, final String msg) {
    Log.w(tag, msg);
  }

  public static void w(final String tag, final String msg, final Throwable t) {
    Log.w(tag, msg, t);
  }

  public static void w(final String msg) {
    Log.w(TAG, msg);
  }

  /**
   * Writes the stack trace to standard error instead of through a tagged Log call, so tag and
   * level do not apply.
   */
  public static void logException(final Throwable throwable) {
    throwable.printStackTrace();
  }

}
