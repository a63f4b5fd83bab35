package com.hs.utils;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context. Empty messages show nothing.
 */
public class ToastUtil {

    public static void show(String msg, int duration) {
        if (TextUtils.isEmpty(msg) || App.get() == null) {
            return;
        }
        Toast.makeText(App.get(), msg, duration).show();
    }

    public static void showShort(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }
}
