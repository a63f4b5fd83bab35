package com.smart.haier.zhenwei.new_.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 侧滑删除: the first child is the content, the second the delete button that slides in from the
 * right as the content is dragged left. Only one layout is open at a time (SwipeLayoutManager).
 */
public class SwipeLayout extends FrameLayout {

    private ViewDragHelper mDragHelper;
    private View mContentView;
    private View mDeleteView;
    private int mDeleteWidth;
    private boolean mOpen;
    private OnSwipeStateChangeListener mListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public interface OnSwipeStateChangeListener {
        void onOpen(Object tag);

        void onClose(Object tag);
    }

    public void setOnSwipeStateChangeListener(OnSwipeStateChangeListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mContentView = getChildAt(0);
        mDeleteView = getChildAt(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (mContentView == null || mDeleteView == null) {
            return;
        }
        mDeleteWidth = mDeleteView.getMeasuredWidth();
        int contentLeft = mOpen ? -mDeleteWidth : 0;
        mContentView.layout(contentLeft, 0, contentLeft + mContentView.getMeasuredWidth(), mContentView.getMeasuredHeight());
        int deleteLeft = contentLeft + mContentView.getMeasuredWidth();
        mDeleteView.layout(deleteLeft, 0, deleteLeft + mDeleteWidth, mDeleteView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            SwipeLayoutManager manager = SwipeLayoutManager.getInstance();
            if (!manager.isCurrentLayout(this)) {
                manager.closeCurrentLayout();
            }
        }
        return mDragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mDragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (mDragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public void open() {
        if (mDragHelper.smoothSlideViewTo(mContentView, -mDeleteWidth, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setOpen(true);
    }

    public void close() {
        if (mContentView != null && mDragHelper.smoothSlideViewTo(mContentView, 0, 0)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
        setOpen(false);
    }

    private void setOpen(boolean open) {
        if (mOpen == open) {
            return;
        }
        mOpen = open;
        if (open) {
            SwipeLayoutManager.getInstance().setCurrentLayout(this);
        } else if (SwipeLayoutManager.getInstance().isCurrentLayout(this)) {
            SwipeLayoutManager.getInstance().clearCurrentLayout();
        }
        if (mListener != null) {
            if (open) {
                mListener.onOpen(getTag());
            } else {
                mListener.onClose(getTag());
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return child == mContentView || child == mDeleteView;
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return mDeleteWidth;
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            if (child == mContentView) {
                return Math.max(-mDeleteWidth, Math.min(0, left));
            }
            int contentWidth = mContentView.getMeasuredWidth();
            return Math.max(contentWidth - mDeleteWidth, Math.min(contentWidth, left));
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            if (changedView == mContentView) {
                mDeleteView.offsetLeftAndRight(dx);
            } else {
                mContentView.offsetLeftAndRight(dx);
            }
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            if (xvel < 0 || (xvel == 0 && mContentView.getLeft() < -mDeleteWidth / 2)) {
                open();
            } else {
                close();
            }
        }
    }
}
