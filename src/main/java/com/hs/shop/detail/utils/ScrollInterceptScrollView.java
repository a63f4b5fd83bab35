/*
 * ScrollView that claims a gesture from its children once vertical movement since the down event
 * exceeds the system touch slop. Each constructor reads the slop, and onInterceptTouchEvent
 * compares the raw Y of each move with the stored down position, leaving other events to
 * ScrollView.
 */
package com.hs.shop.detail.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class ScrollInterceptScrollView extends ScrollView{
    // 最小滑动距离
    private int mTouchSlop;
    /**
     * Raw screen Y of the last down event, in pixels.
     */
    private int downY;
    private int downX;

    public ScrollInterceptScrollView(Context context) {
        this(context, null);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop(); //获取系统认为的最少滑动距离
    }
    /**
     * The four-argument ScrollView constructor exists only from API 21, hence the target
     * annotation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ScrollInterceptScrollView(Context context, AttributeSet attrs, int defStyle, int extra) {
        super(context, attrs, defStyle, extra);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop(); //获取系统认为的最少滑动距离
    }

    //纵向滑动超过最小距离时拦截事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) ev.getRawX();
                downY = (int)ev.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Signed distance from the down point; the absolute value counts, so up and down
                // drags are treated alike. Example with slop 16: down at 300, move to 280 gives 20
                // > 16, so it intercepts.
                int disY = (int) ev.getRawY() - downY;
                if(Math.abs(disY) > mTouchSlop){
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
