/*
 * Keeps the screen size and density in static fields and converts between dp and pixels, rounding
 * to nearest; init must run first.
 */
package com.galdarix.fridge.comm.tool;

import android.content.Context;
import android.util.DisplayMetrics;

public class ResolutionTool {
	public static int mScreenWidth;
	public static int mScreenHeight;
	public static float mScale;

	public static void init(Context ctx) {
		DisplayMetrics dm=ctx.getResources().getDisplayMetrics();
		mScreenWidth=dm.widthPixels;
		mScreenHeight=dm.heightPixels;
		mScale=dm.density;
	}

	private ResolutionTool() {
	}

	public static int dip2px(float dpValue) {
		// With density 2.0, 10.3 dp gives 20.6 + 0.5 = 21.1, truncated to 21 px.
		return (int) (dpValue * mScale + 0.5f);
	}

	public static int px2dip(float pxValue) {
		return (int) (pxValue / mScale + 0.5f);
	}
}
