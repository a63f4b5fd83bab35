/*
 * Video player view built on the JiaoZi standard player. It keeps the standard setup behaviour
 * unchanged and returns the app's own layout_standard resource as the player's layout.
 */
package com.galdarix.uhome.appliance.newVersion.module.food.brokenMachine.view;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JZVideoPlayerStandard;

import com.galdarix.uhome.appliance.R;

public class MyMediaPlayer extends JZVideoPlayerStandard {

    public MyMediaPlayer(Context context) {
        super(context);
    }

    public MyMediaPlayer(Context context, AttributeSet attrs) {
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
