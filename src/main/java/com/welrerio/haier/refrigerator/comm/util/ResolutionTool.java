/*
 * Caches the display width, height and density in static fields for pixel conversions. init must
 * run before dip2px or px2dip, because mScale is 0 until then.
 */
package com.welrerio.haier.refrigerator.comm.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResolutionTool {

    public static int mScreenWidth;

    public static int mScreenHeight;

    public static float mScale;

    public static void init(Context ctx) {

        DisplayMetrics dm = ctx.getResources().getDisplayMetrics();
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mScale = dm.density;

    }

    private ResolutionTool() {
    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 rounds positive results. For example, density 1.5 and 10.5 dp give 16.25,
        // returned as 16.
        return (int) (dpValue * mScale + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / mScale + 0.5f);
    }

}
