/*
 * RelativeLayout that reports vertical swipes to an OnScrollDirectionListener while letting
 * horizontal ones reach its children as usual. dispatchTouchEvent keeps the gesture's start point
 * in mLastXIntercept and mLastYIntercept, and animationTranslationY sets isAnimateLock for the
 * length of a translation animation so that gestures during it pass through untouched.
 */
package com.smart.haier.zhenwei.ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.RelativeLayout;

import com.smart.haier.zhenwei.utils.L;

/**
 * 添加监听MotionEvent事件
 **/
public class BaseLoginRelativeLayout extends RelativeLayout {

	private OnScrollDirectionListener mOnScrollDirectionListener;

	/**
	 * Start point of the current gesture; 0 means unset, and up or cancel resets both to 0.
	 */
	private int mLastXIntercept;
	private int mLastYIntercept;
	/** 动画执行中 */
	private boolean isAnimateLock;

	public BaseLoginRelativeLayout(Context context) {

		super(context);
		init(context);
	}

	public BaseLoginRelativeLayout(Context context, @Nullable AttributeSet attrs) {

		super(context, attrs);
		init(context);
	}

	public BaseLoginRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {

		super(context, attrs, defStyleAttr);
		init(context);
	}

	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	public BaseLoginRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr,
			int defStyleRes) {

		super(context, attrs, defStyleAttr, defStyleRes);
		init(context);
	}

	private void init(Context context) {
		// A clickable view takes the down event, so the layout keeps getting the rest of the
		// gesture even where no child handles it.
		setClickable(true);
		setLongClickable(true);
	}

	/**
	 * 横向滑动按默认方式分发;竖向滑动时回调滑动方向,不再向下分发事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean intercepted = false;

		if (isAnimateLock) {
			return super.dispatchTouchEvent(ev);
		}

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastXIntercept = (int) ev.getX();
			mLastYIntercept = (int) ev.getY();
			L.d("onInterceptTouchEvent action down");
			break;

		case MotionEvent.ACTION_MOVE:
			// A down at exactly x or y 0 looks unset, so the first move re-seeds the start point
			// there.
			if (mLastXIntercept == 0 || mLastYIntercept == 0) {
				mLastXIntercept = (int) ev.getX();
				mLastYIntercept = (int) ev.getY();
			}

			int x = (int) ev.getX();
			int y = (int) ev.getY();

			// Offsets run from the gesture's start, not the last move: down at (100, 200) and a
			// move at (103, 230) give dx 3 and dy 30, which is vertical and past 5, so onDown
			// fires.
			int dx = x - mLastXIntercept;
			int dy = y - mLastYIntercept;

			if (Math.abs(dx) > Math.abs(dy)) {
				return super.dispatchTouchEvent(ev);
			} else if (dy > 5) {
				if (mOnScrollDirectionListener != null) {
					mOnScrollDirectionListener.onDown();
				}
			} else if (dy < -5) {
				if (mOnScrollDirectionListener != null) {
					mOnScrollDirectionListener.onUp();
				}
			}

			// Vertical or still moves return false without dispatching, so children never see
			// them, and the listener fires again on every move past the threshold.
			return intercepted;

		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			// Clearing to 0 lets the next gesture's down set a fresh start point.
			mLastXIntercept = 0;
			mLastYIntercept = 0;
			break;

		default:
			break;
		}

		intercepted = super.dispatchTouchEvent(ev);
		return intercepted;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return super.onInterceptTouchEvent(ev);
	}

	public void setOnScrollDirectionListener(OnScrollDirectionListener mOnScrollDirectionListener) {
		this.mOnScrollDirectionListener = mOnScrollDirectionListener;
	}

	public void animationTranslationY(View view, int yTo) {
		// Skips the animation when the view already sits at yTo, so the lock is only set when
		// something moves.
		if (view.getTranslationY() != yTo) {
			view.animate().translationY(yTo).setInterpolator(new AccelerateInterpolator(1.2f))
					.setListener(new AnimatorListenerAdapter() {
						@Override
						public void onAnimationStart(Animator animation) {
							super.onAnimationStart(animation);
							isAnimateLock = true;
						}

						@Override
						public void onAnimationEnd(Animator animation) {
							super.onAnimationEnd(animation);
							isAnimateLock = false;
						}
					}).start();
		}
	}

	public interface OnScrollDirectionListener {
		void onDown();

		void onUp();
	}

}
