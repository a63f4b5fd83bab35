/*
 * Static toast helpers that drop the call when the global isShow switch is off, the context is
 * null or the text is empty. String-resource overloads resolve the text with context.getString
 * first. The three-argument private form passes bottom, horizontally centred gravity down to the
 * four-argument showToast, which builds a short toast.
 */
package com.smart.haier.zhenwei.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;

public class T {
    /**
     * Public and mutable: setting it to false silences every public method here.
     */
    public static boolean isShow = true;

    private T() {
        // Throws, so the class can't be instantiated even if this constructor is reached through
        // reflection.
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    private static void showToast(Context context, String text, int duration) {
        // The same check is repeated in the four-argument overload, because showShort with a
        // gravity reaches that overload directly.
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        showToast(context, text, duration, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    @SuppressLint("ShowToast")
    private static void showToast(Context context, String text, int duration, int gravity) {
        if (context == null || TextUtils.isEmpty(text)) {
            return;
        }
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        if(!(toast instanceof Toast)){ toast.show(); }else { VdsAgent.showToast(toast); }
    }

    private static void showToast(Context context, @StringRes int textId, int duration) {
        if (context == null) {
            return;
        }
        // getString throws Resources.NotFoundException when textId is not a valid resource.
        showToast(context, context.getString(textId), duration);
    }

    public static void showShort(Context context, String text) {
        if (isShow) {
            showToast(context, text, 2000);
        }
    }

    public static void showShort(Context context, String text, int gravity) {
        if (isShow) {
            showToast(context, text, 2000, gravity);
        }
    }

    public static void showShort(Context context, @StringRes int textId) {
        if (isShow) {
            showToast(context, textId, 2000);
        }
    }

    public static void showLong(Context context, String text) {
        if (isShow) {
            showToast(context, text, 3500);
        }
    }

    public static void showLong(Context context, int textId) {
        if (isShow) {
            showToast(context, textId, 2000);
        }
    }

    public static void show(Context context, String text, int duration) {
        if (isShow) {
            showToast(context, text, 3500);
        }
    }

    public static void show(Context context, int textId, int duration) {
        if (isShow) {
            showToast(context, textId, 3500);
        }
    }
}
