package com.welrerio.haier.refrigerator.ui.swipeback;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.ViewDragHelper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Wraps an activity's content; dragging it from the left edge past a third of the width slides it
 * out and finishes the activity.
 */
public class SwipeBackLayout extends FrameLayout {

	private static final float FINISH_THRESHOLD = 0.3f;

	private final ViewDragHelper dragHelper;
	private Activity activity;
	private View contentView;
	private boolean enable = true;
	private int contentLeft;

	public SwipeBackLayout(Context context) {
		super(context);
		dragHelper = ViewDragHelper.create(this, new DragCallback());
		dragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
	}

	/** Moves the activity's decor content into this layout. */
	public void attachToActivity(Activity activity) {
		this.activity = activity;
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		View decorChild = decor.getChildAt(0);
		activity.getWindow().setBackgroundDrawable(new ColorDrawable(0));
		decor.removeView(decorChild);
		addView(decorChild);
		contentView = decorChild;
		decor.addView(this);
	}

	public void setEnableGesture(boolean enable) {
		this.enable = enable;
	}

	/** Slides the content out to the right; the activity finishes when it is gone. */
	public void scrollToFinishActivity() {
		if (contentView == null) {
			if (activity != null) {
				activity.finish();
			}
			return;
		}
		dragHelper.smoothSlideViewTo(contentView, getWidth(), 0);
		invalidate();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!enable) {
			return false;
		}
		return dragHelper.shouldInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!enable) {
			return false;
		}
		dragHelper.processTouchEvent(event);
		return true;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		if (contentView != null) {
			contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(),
					contentView.getMeasuredHeight());
		} else {
			super.onLayout(changed, left, top, right, bottom);
		}
	}

	@Override
	public void computeScroll() {
		if (dragHelper.continueSettling(true)) {
			postInvalidateOnAnimation();
		}
	}

	private class DragCallback extends ViewDragHelper.Callback {

		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return child == contentView && dragHelper.isEdgeTouched(ViewDragHelper.EDGE_LEFT, pointerId);
		}

		@Override
		public int getViewHorizontalDragRange(View child) {
			return getWidth();
		}

		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			return Math.max(0, Math.min(left, getWidth()));
		}

		@Override
		public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
			contentLeft = left;
			if (left >= getWidth() && activity != null && !activity.isFinishing()) {
				activity.finish();
				activity.overridePendingTransition(0, 0);
			}
		}

		@Override
		public void onViewReleased(View releasedChild, float xvel, float yvel) {
			int left = (xvel > 0 || releasedChild.getLeft() > getWidth() * FINISH_THRESHOLD) ? getWidth() : 0;
			dragHelper.settleCapturedViewAt(left, 0);
			invalidate();
		}
	}
}
