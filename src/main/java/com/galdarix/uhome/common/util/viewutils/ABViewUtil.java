package com.galdarix.uhome.common.util.viewutils;

import android.view.View;

/**
 * Measuring views that may not be laid out yet.
 */
public class ABViewUtil {

	/** The width the view wants for its content, measured without limits. */
	public static int getViewMeasuredWidth(View view) {
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		return view.getMeasuredWidth();
	}
}
