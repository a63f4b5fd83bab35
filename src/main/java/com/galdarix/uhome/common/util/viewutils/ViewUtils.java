package com.galdarix.uhome.common.util.viewutils;

import android.content.Context;

/**
 * Size conversions for views.
 */
public class ViewUtils {

	/** dp to pixels on this device's screen, rounded. */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}
}
