package com.galdarix.uhome.appliance.kitchen.view;

import android.content.Context;

/**
 * Size conversion for the kitchen screens.
 */
public class Utils {

    /**
     * dp to whole pixels for the screen's density, rounded to the nearest pixel.
     */
    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
