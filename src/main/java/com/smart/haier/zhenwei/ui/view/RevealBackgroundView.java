package com.smart.haier.zhenwei.ui.view;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Background that fills with a colour; its state goes 0 (not started) → 1 (filling) → 2 (finished)
 * and is reported to the listener.
 */
public class RevealBackgroundView extends View {

    public static final int STATE_NOT_STARTED = 0;
    public static final int STATE_FILL_STARTED = 1;
    public static final int STATE_FINISHED = 2;

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mState = STATE_NOT_STARTED;
    private ObjectAnimator mRevealAnimator;
    private OnStateChangeListener mOnStateChangeListener;

    public RevealBackgroundView(Context context) {
        super(context);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public RevealBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setStyle(Paint.Style.FILL);
    }

    public interface OnStateChangeListener {
        void onStateChange(int state);
    }

    public void setOnStateChangeListener(OnStateChangeListener listener) {
        mOnStateChangeListener = listener;
    }

    public ObjectAnimator getRevealAnimator() {
        return mRevealAnimator;
    }

    public void setFillPaintColor(int color) {
        mFillPaint.setColor(color);
    }

    public void setToFinishedFrame() {
        changeState(STATE_FINISHED);
        invalidate();
    }

    private void changeState(int state) {
        if (mState == state) {
            return;
        }
        mState = state;
        if (mOnStateChangeListener != null) {
            mOnStateChangeListener.onStateChange(state);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mState == STATE_FINISHED) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), mFillPaint);
        }
    }
}
