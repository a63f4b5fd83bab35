/*
 * A ViewPager whose swiping can be switched off. While isScrollable is false it neither intercepts
 * nor handles touches, so child views still get them but pages can't be swiped.
 */
package com.galdarix.uhome.food;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ViewpagerControl extends ViewPager {

	/**
	 * Starts false, so swiping stays off until setScrollable(true).
	 */
	private boolean isScrollable;

	public ViewpagerControl(Context context) {
		super(context);
	}

	public ViewpagerControl(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isScrollable) {
			return false;
		}
		return super.onTouchEvent(event);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!isScrollable) {
			return false;
		}
		return super.onInterceptTouchEvent(event);
	}

	public boolean isScrollable() {
		return isScrollable;
	}

	public void setScrollable(boolean isScrollable) {
		this.isScrollable = isScrollable;
	}

}
