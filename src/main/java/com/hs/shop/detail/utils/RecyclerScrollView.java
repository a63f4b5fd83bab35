/*
 * NestedScrollView that takes over vertical drags from its children once the finger has moved past
 * the system touch slop, and reports each scroll change to an optional listener. The down position
 * is recorded in onInterceptTouchEvent and compared on each move.
 */
package com.hs.shop.detail.utils;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class RecyclerScrollView extends NestedScrollView {
	/**
	 * Raw screen Y of the last down event, in pixels.
	 */
	private int touch;
	private int slop;
	private ScrollViewListener scrollViewListener = null;

	public RecyclerScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setSlop(context);
	}

	public RecyclerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSlop(context);
	}

	public RecyclerScrollView(Context context) {
		super(context);
		setSlop(context);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touch = (int) ev.getRawY();
			break;

		case MotionEvent.ACTION_MOVE:
			int y2 = (int) ev.getRawY();
			// Example with slop 24: down at 500, move to 530 gives 30 > 24, so the gesture is
			// intercepted; horizontal movement is never checked.
			if (Math.abs(y2 - touch) > slop) {
				return true;
			}
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	/**
	 * Called from every constructor, so the slop is set before any touch arrives.
	 */
	private void setSlop(Context context) {
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		slop = configuration.getScaledTouchSlop(); // 获取系统认为的最少滑动距离
	}

	// 定义监听接口
	public interface ScrollViewListener {
		void onScrollChanged(RecyclerScrollView scrollView, int x, int y,
				int oldx, int oldy);

	}

	// 绑定监听
	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// The listener is optional, and without one only the normal scroll handling runs.
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}

}
