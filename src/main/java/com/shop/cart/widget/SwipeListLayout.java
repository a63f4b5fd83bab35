package com.shop.cart.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A row that slides left to show the menu behind it. The first child is the menu (aligned right),
 * the last child the row itself.
 */
public class SwipeListLayout extends FrameLayout {

    public enum Status {
        Open, Close
    }

    public interface OnSwipeStatusListener {
        void onStatusChanged(Status status);

        void onStartCloseAnimation();

        void onStartOpenAnimation();
    }

    private Status mStatus = Status.Close;
    private OnSwipeStatusListener mListener;
    private float mDownX, mStartTranslation;
    private boolean mDragging;
    private final int mTouchSlop;

    public SwipeListLayout(Context context) {
        this(context, null);
    }

    public SwipeListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSwipeStatusListener(OnSwipeStatusListener listener) {
        mListener = listener;
    }

    public void setStatus(Status status, boolean smooth) {
        View front = front();
        if (front == null) {
            return;
        }
        float target = status == Status.Open ? -menuWidth() : 0;
        if (smooth) {
            animateTo(target, status);
        } else {
            front.setTranslationX(target);
            changeStatus(status);
        }
    }

    private View front() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        return getChildCount() < 2 ? 0 : getChildAt(0).getWidth();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = front() == null ? 0 : front().getTranslationX();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(ev.getX() - mDownX) > mTouchSlop) {
                    mDragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View front = front();
        if (front == null) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mStartTranslation = front.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float t = mStartTranslation + ev.getX() - mDownX;
                front.setTranslationX(Math.max(-menuWidth(), Math.min(0, t)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean open = -front.getTranslationX() > menuWidth() / 2f;
                setStatus(open ? Status.Open : Status.Close, true);
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void animateTo(float target, final Status status) {
        final View front = front();
        if (mListener != null) {
            if (status == Status.Open) {
                mListener.onStartOpenAnimation();
            } else {
                mListener.onStartCloseAnimation();
            }
        }
        ValueAnimator animator = ValueAnimator.ofFloat(front.getTranslationX(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                front.setTranslationX((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
        changeStatus(status);
    }

    private void changeStatus(Status status) {
        if (status != mStatus) {
            mStatus = status;
            if (mListener != null) {
                mListener.onStatusChanged(status);
            }
        }
    }
}
