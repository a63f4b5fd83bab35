package com.galdarix.uhome.ui.swipeback;

import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;

/**
 * An activity that finishes when the user swipes right from its left edge, while swiping back is
 * enabled.
 */
public class SwipeBackActivity extends FragmentActivity {
    /** Width of the left edge, in dp, where a swipe back may start. */
    private static final int EDGE_SIZE_DP = 20;

    private boolean mSwipeBackEnable = true;
    private boolean mTracking;
    private float mDownX;

    public void setSwipeBackEnable(boolean enable) {
        mSwipeBackEnable = enable;
        mTracking = false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mSwipeBackEnable) {
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mTracking = ev.getX() <= EDGE_SIZE_DP * getResources().getDisplayMetrics().density;
                    mDownX = ev.getX();
                    break;
                case MotionEvent.ACTION_UP:
                    // A swipe over a third of the window's width finishes the activity.
                    if (mTracking && ev.getX() - mDownX > getWindow().getDecorView().getWidth() / 3f) {
                        mTracking = false;
                        finish();
                        return true;
                    }
                    mTracking = false;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    mTracking = false;
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
