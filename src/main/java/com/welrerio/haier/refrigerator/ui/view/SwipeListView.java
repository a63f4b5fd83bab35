package com.welrerio.haier.refrigerator.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListView;

/**
 * A list whose rows slide left under the finger to show a button of getRightViewWidth() at their
 * right end. A row slid past half that width stays open; another touch or backToDefaultX closes it.
 */
public class SwipeListView extends ListView {

	public enum Status {
		/** No row is being dragged: clicks go through. */
		canPress,
		/** A row is being dragged. */
		unCanPress
	}

	public Status mStatus = Status.canPress;

	private final int mRightViewWidth;
	private final int mTouchSlop;
	private int mSum;
	private View mCurrentItemView;
	private View mOpenItemView;
	private float mDownX;
	private float mDownY;
	private boolean mDragging;

	public SwipeListView(Context context) {
		this(context, null);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mRightViewWidth = (int) (80 * context.getResources().getDisplayMetrics().density);
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/** The number of rows the adapter holds. */
	public void setSum(int sum) {
		mSum = sum;
	}

	public int getRightViewWidth() {
		return mRightViewWidth;
	}

	public View getCurrentItemView() {
		return mCurrentItemView;
	}

	/** Slides a row back to its closed place. */
	public void backToDefaultX(View itemView) {
		if (itemView != null) {
			itemView.scrollTo(0, 0);
		}
		if (itemView == mOpenItemView) {
			mOpenItemView = null;
		}
		mStatus = Status.canPress;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN: {
				mDownX = ev.getX();
				mDownY = ev.getY();
				mDragging = false;
				int position = pointToPosition((int) mDownX, (int) mDownY);
				View touched = position == INVALID_POSITION || position >= mSum ? null
						: getChildAt(position - getFirstVisiblePosition());
				if (mOpenItemView != null && mOpenItemView != touched) {
					backToDefaultX(mOpenItemView);
				}
				mCurrentItemView = touched;
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				float dx = mDownX - ev.getX();
				if (!mDragging && Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(ev.getY() - mDownY)
						&& mCurrentItemView != null) {
					mDragging = true;
					mStatus = Status.unCanPress;
				}
				if (mDragging) {
					int start = mCurrentItemView == mOpenItemView ? mRightViewWidth : 0;
					int x = (int) Math.max(0, Math.min(mRightViewWidth, start + dx));
					mCurrentItemView.scrollTo(x, 0);
					return true;
				}
				break;
			}
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (mDragging) {
					mDragging = false;
					mStatus = Status.canPress;
					if (mCurrentItemView.getScrollX() > mRightViewWidth / 2) {
						mCurrentItemView.scrollTo(mRightViewWidth, 0);
						mOpenItemView = mCurrentItemView;
					} else {
						backToDefaultX(mCurrentItemView);
					}
					ev.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(ev);
					return true;
				}
				break;
			default:
				break;
		}
		return super.onTouchEvent(ev);
	}
}
