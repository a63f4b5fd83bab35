/*
 * An ImageView that restarts the loading animation resource every time a drawable is set.
 */
package com.hs.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class RotateImageView extends ImageView {
    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);

        // load animation
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.anim_loading);
        // A fresh animation is loaded and started even when the drawable is null, and it replaces
        // any animation already running on this view.
        startAnimation(animation);
    }
}
