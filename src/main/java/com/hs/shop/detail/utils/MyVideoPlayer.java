/*
 * Standard JZ video player that only substitutes its own layout resource; setUp passes its
 * arguments straight on.
 */
package com.hs.shop.detail.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.hs.shop.detail.R;

public class MyVideoPlayer extends JZVideoPlayerStandard {
    public MyVideoPlayer(Context context) {
        super(context);
    }

    public MyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
    }


    /**
     * The parent inflates this layout, so it must hold the views the standard player looks up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_standard;
    }


}
