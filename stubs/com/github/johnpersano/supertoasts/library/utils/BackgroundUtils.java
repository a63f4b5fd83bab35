// Stand-in for SuperToasts 2.x (com.github.johnpersano.supertoasts.library.utils.BackgroundUtils): the rounded
// background of a toast in the given colour.
package com.github.johnpersano.supertoasts.library.utils;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

import com.github.johnpersano.supertoasts.library.Style;

public class BackgroundUtils {

    public static GradientDrawable getBackground(Style style, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(4 * Resources.getSystem().getDisplayMetrics().density);
        return drawable;
    }
}
