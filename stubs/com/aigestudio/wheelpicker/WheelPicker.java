// Stand-in for WheelPicker (com.aigestudio.wheelpicker.WheelPicker): a vertical wheel of text items; dragging or
// flinging turns it, it settles on the item nearest the middle line, and the listener hears which item that is.
package com.aigestudio.wheelpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

public class WheelPicker extends View {

    public interface OnItemSelectedListener {
        void onItemSelected(WheelPicker picker, Object data, int position);
    }

    private static final int VISIBLE_ITEMS = 7;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint();
    private final OverScroller mScroller;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private final int mItemHeight;
    private VelocityTracker mVelocityTracker;

    private List<?> mData = new ArrayList<>();
    private OnItemSelectedListener mListener;
    private int mSelectedPosition;
    private int mCurrentPosition;
    /** Scroll of the wheel in pixels: item i stands in the middle when mScrollY == i * mItemHeight. */
    private int mScrollY;
    private float mLastY;

    public WheelPicker(Context context) {
        this(context, null);
    }

    public WheelPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(0xffdddddd);
        mLinePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        mItemHeight = (int) (fm.descent - fm.ascent + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics()));
        mScroller = new OverScroller(context);
        ViewConfiguration conf = ViewConfiguration.get(context);
        mMinFlingVelocity = conf.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = conf.getScaledMaximumFlingVelocity();
    }

    public void setData(List data) {
        mData = data == null ? new ArrayList<>() : data;
        int last = Math.max(0, mData.size() - 1);
        mSelectedPosition = Math.min(mSelectedPosition, last);
        mCurrentPosition = mSelectedPosition;
        mScroller.forceFinished(true);
        mScrollY = mSelectedPosition * mItemHeight;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public int getCurrentItemPosition() {
        return mCurrentPosition;
    }

    public void setSelectedItemPosition(int position) {
        position = Math.max(0, Math.min(position, mData.size() - 1));
        mSelectedPosition = position;
        mCurrentPosition = position;
        mScroller.forceFinished(true);
        mScrollY = position * mItemHeight;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (Object item : mData) {
            textWidth = Math.max(textWidth, mPaint.measureText(String.valueOf(item)));
        }
        int width = (int) textWidth + mItemHeight + getPaddingLeft() + getPaddingRight();
        int height = mItemHeight * VISIBLE_ITEMS + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2;
        int first = Math.max(0, mScrollY / mItemHeight - VISIBLE_ITEMS / 2 - 1);
        int last = Math.min(mData.size() - 1, mScrollY / mItemHeight + VISIBLE_ITEMS / 2 + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * mItemHeight - mScrollY;
            float distance = Math.abs(y - centerY) / (mItemHeight * (VISIBLE_ITEMS / 2f + 0.5f));
            if (distance >= 1f) {
                continue;
            }
            boolean centered = Math.abs(y - centerY) < mItemHeight / 2f;
            mPaint.setColor(centered ? 0xff333333 : 0xff999999);
            mPaint.setAlpha((int) (255 * (1f - distance * 0.7f)));
            canvas.drawText(String.valueOf(mData.get(i)), centerX, y + baselineShift, mPaint);
        }
        float half = mItemHeight / 2f;
        canvas.drawLine(getPaddingLeft(), centerY - half, getWidth() - getPaddingRight(), centerY - half, mLinePaint);
        canvas.drawLine(getPaddingLeft(), centerY + half, getWidth() - getPaddingRight(), centerY + half, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || mData.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                mScroller.forceFinished(true);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                mScrollY = clamp(mScrollY + (int) (mLastY - event.getY()));
                mLastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                int velocity = (int) mVelocityTracker.getYVelocity();
                if (Math.abs(velocity) > mMinFlingVelocity && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    mScroller.fling(0, mScrollY, 0, -velocity, 0, 0, 0, maxScroll());
                    // End the fling on an item.
                    int end = Math.round(mScroller.getFinalY() / (float) mItemHeight) * mItemHeight;
                    mScroller.setFinalY(clamp(end));
                } else {
                    int end = Math.round(mScrollY / (float) mItemHeight) * mItemHeight;
                    mScroller.startScroll(0, mScrollY, 0, clamp(end) - mScrollY, 200);
                }
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                postInvalidateOnAnimation();
                if (mScroller.isFinished()) {
                    settle();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mScrollY = clamp(mScroller.getCurrY());
            postInvalidateOnAnimation();
        }
        if (mScroller.isFinished()) {
            settle();
        }
    }

    /** The wheel stopped: the item in the middle is the current one. */
    private void settle() {
        if (mData.isEmpty()) {
            return;
        }
        int position = Math.max(0, Math.min(Math.round(mScrollY / (float) mItemHeight), mData.size() - 1));
        mScrollY = position * mItemHeight;
        mCurrentPosition = position;
        invalidate();
        if (mListener != null) {
            mListener.onItemSelected(this, mData.get(position), position);
        }
    }

    private int maxScroll() {
        return Math.max(0, (mData.size() - 1) * mItemHeight);
    }

    private int clamp(int scrollY) {
        return Math.max(0, Math.min(scrollY, maxScroll()));
    }
}
