/*
 * Shows a SeekBar upright and snaps touches to three fixed levels. The size and measure callbacks
 * hand the base class swapped dimensions, and onDraw rotates the canvas, so the stock horizontal
 * layout and drawing appear vertical with the minimum at the bottom. Touches turn the finger's
 * height into a snapped progress value. Lifting or cancelling notifies this class's own listener
 * type.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class ShareVerticalSeekBar extends SeekBar {

    private OnSeekBarChangeListener mOnSeekBarChangeListener;

    public ShareVerticalSeekBar(Context context) {
        super(context);
    }

    public ShareVerticalSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ShareVerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Swapping here makes the base class size its track along the view's height.
     */
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(h, w, oldh, oldw);
    }

    /**
     * A bar measured with the specs exchanged as 300 by 40 ends up 40 wide and 300 tall.
     */
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    /**
     * 设置最大值
     */
    public void setMaxProgress(int value){
        setMax(value);
    }

    /**
     * Shifting by the height and then rotating by -90 degrees maps the base drawing's x to the
     * view's height minus x on screen, so progress grows upward.
     */
    protected void onDraw(Canvas c) {
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        Log.i("getHeight()", getHeight() + "");
        super.onDraw(c);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                Log.e("Progress",getMax()+"");
                // With max 20 and height 400, y=300 gives 20 - 15 = 5, y=340 gives 3 and snaps to
                // 4, and y=380 gives 1 and snaps to 0.
                int progress = getMax() - (int) (getMax() * event.getY() / getHeight());
                // 触摸位置映射到固定档位
                if (progress >= 0 && progress <= 2) {
                    progress = 0;
                    setProgress(progress);
                } else if (progress > 2 && progress <= 4) {
                    progress =  4;
                    setProgress(progress);
                } else if (progress > 4 && progress < 18  ) {

                        // Results of 18 or more, and negative ones from touches below the bar,
                        // leave progress unchanged.
                        progress = 5;
                    setProgress(progress);
                }

                Log.i("Progress", getProgress() + "");
                // Passing the current size back through the swapped callback lets the base class
                // place the thumb for the new progress.
                onSizeChanged(getWidth(), getHeight(), 0, 0);
                Log.i("getWidth()", getWidth() + "---TrackingTouch");
                Log.i("getHeight()", getHeight() + "");
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onStopTrackingTouch();
                break;
        }
        // Every event is consumed while enabled, including actions not handled above, so the view
        // keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * The nested listener type differs from SeekBar's own, so this overloads the base setter and
     * stores the listener only in this class's field.
     */
    public void setOnSeekBarChangeListener(OnSeekBarChangeListener l) {
        mOnSeekBarChangeListener = l;
    }

    void onStartTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onStartTrackingTouch(this);
        }
    }

    void onStopTrackingTouch() {
        if (mOnSeekBarChangeListener != null) {
            Log.i("iiyuin", "onStopTrackingTouch");
            mOnSeekBarChangeListener.onStopTrackingTouch(this);
        }
    }

    void onProgressRefresh() {
        if (mOnSeekBarChangeListener != null) {
            mOnSeekBarChangeListener.onProgressChanged(this, getProgress(), isPressed());
        }
    }

    public static interface OnSeekBarChangeListener {

        void onProgressChanged(ShareVerticalSeekBar seekBar, int progress, boolean fromUser);

        void onStartTrackingTouch(ShareVerticalSeekBar seekBar);

        void onStopTrackingTouch(ShareVerticalSeekBar seekBar);
    }
}
