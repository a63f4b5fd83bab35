/*
 * Caches the screen size and density from init and converts between dp and pixels with that
 * density, so init must run before either conversion.
 */
package com.galdarix.uhome.common.util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * @Description : 分辨率和dip转化
 * 
 */
public class ResolutionTool {

    public static int mScreenWidth;
    public static int mScreenHeight;
    public static float mScale;

    @SuppressWarnings("static-access")
    public static void init(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
        mScale = dm.density;
    }

    private ResolutionTool() {

    }

    public static int dip2px(float dpValue) {
        // Adding 0.5 rounds to the nearest pixel: at density 1.5, 15 dp gives 22.5 + 0.5 = 23 px.
        // Before init, mScale is 0 and every result is 0.
        return (int) (dpValue * mScale + 0.5f);
    }

    /**
     * px转化成dp
     */
    public static int px2dip(float pxValue) {

        return (int) (pxValue / mScale + 0.5f);
    }
}
