package com.galdarix.uhome.bbs;

import android.content.Context;
import android.util.AttributeSet;

import com.galdarix.uhome.common.view.CircleView;

/**
 * The forum's round picture (circle icons, avatars): the app's circle-clipped image view.
 */
public class BbsCircleView extends CircleView {

    public BbsCircleView(Context context) {
        super(context);
    }

    public BbsCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
