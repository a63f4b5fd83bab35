package com.galdarix.uhome.bbs.adpter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

/**
 * GridView that measures to its full content height and can report touches that land on no item.
 */
public class MyGridView extends GridView {
    public OnTouchInvalidPositionListener mTouchInvalidPosListener;

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size lets the grid take the height of every row, so it does
        // not scroll by itself inside a scrolling parent. The shift by 2 keeps the size clear of
        // the two mode bits.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public void setOnTouchInvalidPositionListener(
            OnTouchInvalidPositionListener listener) {
        mTouchInvalidPosListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no listener set, touch handling is plain GridView.
        if (mTouchInvalidPosListener == null) {
            return super.onTouchEvent(event);
        }

        if (!isEnabled()) {
            // A disabled view that is clickable still consumes the touch
            // events, it just doesn't respond to them.
            return isClickable() || isLongClickable();
        }

        int motionPosition = pointToPosition((int) event.getX(), (int) event.getY());
        // A touch on no item still goes to GridView first so its touch state stays in step. The
        // listener's result then decides whether the event counts as consumed.
        if (motionPosition == INVALID_POSITION) {
            super.onTouchEvent(event);
            return mTouchInvalidPosListener.onTouchInvalidPosition(event.getActionMasked());
        }

        return super.onTouchEvent(event);
    }

    public interface OnTouchInvalidPositionListener {
        /**
         * Called when a touch event has occurred that can not find a child to
         * consume it.
         *
         * @param motionEvent The masked action of the touch event.
         * @return Return true if the event was handled, false otherwise.
         */
        boolean onTouchInvalidPosition(int motionEvent);
    }
}
