/*
 * CoordinatorLayout behavior that slides its view out below its place when nested scrolling goes
 * one way and back when it goes the other. Pre-scroll and fling events both go through
 * handleDirection, which flips hidden and starts a translation, while animateLock makes any
 * direction change during a running animation get dropped rather than queued.
 */
package com.smart.haier.zhenwei.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.aurelhubert.ahbottomnavigation.VerticalScrollingBehavior;
import com.smart.haier.zhenwei.utils.DensityUtil;

/**
 * 上隐下显的动画
 **/
public class FloatingActionButtonBehavior extends VerticalScrollingBehavior {

	private boolean				hidden;
	private AccelerateInterpolator mInterpolator;
	/** 动画结束前，不做其他操作 */
	private boolean				animateLock	= false;

	private int 				offsetY;

	public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		hidden = false;
		// Extra 16dp so the hidden view ends a margin beyond its own height.
		offsetY = DensityUtil.dp2px(context,16);
		mInterpolator = new AccelerateInterpolator();
	}

	@Override
	public void onNestedVerticalOverScroll(CoordinatorLayout coordinatorLayout, View child, int direction, int currentOverScroll, int totalOverScroll) {

	}

	@Override
	public void onDirectionNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int scrollDirection) {
		handleDirection(child, scrollDirection);
	}

	@Override
	protected boolean onNestedDirectionFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, int scrollDirection) {
		handleDirection(child, scrollDirection);
		// Returns true whatever the direction.
		return true;
	}

	private void handleDirection(View child, int scrollDirection) {
		if (animateLock) {
			return;
		}

		// Direction -1 shows and 1 hides; hidden flips before the animation starts, so repeated
		// events in the same direction start nothing. A 168-pixel view with a 48-pixel offset
		// moves to 216.
		if (scrollDirection == -1 && hidden) {
			hidden = false;
			animateStart(child, 0);
		} else if (scrollDirection == 1 && !hidden) {
			hidden = true;
			animateStart(child, child.getHeight() + offsetY);
		}
	}

	/**
	 * 开启动画
	 */
	private void animateStart(View view, int yTo) {
		view.animate().translationY(yTo).setInterpolator(mInterpolator).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				super.onAnimationStart(animation);
				animateLock = true;
			}

			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				animateLock = false;
			}
		}).start();
	}
}
