package com.welrerio.haier.refrigerator.ui.swipeback;

public interface SwipeBackActivityBase {

	public void setSwipeBackEnable(boolean enable);

	/**
	 * Scroll out contentView and finish the activity
	 */
	public void scrollToFinishActivity();

	public SwipeBackLayout getSwipeBackLayout();

}
