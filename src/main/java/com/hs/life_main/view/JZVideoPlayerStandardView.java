/*
 * Standard video player subclass whose only change is supplying layout_standard as its layout.
 * setUp passes through to the parent unchanged, and the two constructors cover creation from code
 * and from XML.
 */
package com.hs.life_main.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.hs.life_main.R;

public class JZVideoPlayerStandardView extends JZVideoPlayerStandard {


    public JZVideoPlayerStandardView(Context context) {
        super(context);

    }

    public JZVideoPlayerStandardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setUp(String url, int screen, Object... objects) {
        super.setUp(url, screen, objects);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_standard;
    }
}
