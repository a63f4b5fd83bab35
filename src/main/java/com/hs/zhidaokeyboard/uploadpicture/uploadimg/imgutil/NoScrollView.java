/*
 * Extends ScrollView, and each constructor reads the system touch slop through init. It also holds
 * a vis_scroll flag with a getter and setter; the flag starts false.
 */
package com.hs.zhidaokeyboard.uploadpicture.uploadimg.imgutil;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class NoScrollView extends ScrollView {
    private int mTouchSlop;
    private boolean vis_scroll;

    public boolean isVis_scroll() {
        return vis_scroll;
    }

    public void setVis_scroll(boolean vis_scroll) {
        this.vis_scroll = vis_scroll;
    }

    public NoScrollView(Context context) {
        super(context);
        init(context);
    }

    public NoScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public NoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        ViewConfiguration conf = ViewConfiguration.get(context);
        // This is the distance in pixels a touch may move before it counts as a scroll, scaled for
        // screen density.
        mTouchSlop = conf.getScaledTouchSlop();
    }
}
