package com.hs.utils;

import android.content.Context;

public class Utils {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth() {
        return App.get().getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return App.get().getResources().getDisplayMetrics().heightPixels;
    }
}
