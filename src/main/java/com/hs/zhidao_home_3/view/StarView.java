/*
 * Shows one star as a white image with an orange image over it. The orange image is visible for a
 * lit star and hidden for a dark one, with a 500 ms scale animation about its centre when it
 * changes. isBright records the last mode requested, and StarGroupView reads it through
 * getIsBright to decide which star to change.
 */
package com.hs.zhidao_home_3.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.hs.zhidao_home_3.R;

/**
 * 简约-星星
 */

public class StarView extends LinearLayout {
    public static final int ADD_STAR = 1;//亮星
    public static final int REMOVE_STAR = 0;//暗星
    private Context mContext;
    private LayoutInflater mInflater;
    private ImageView img_star_white;
    private ImageView img_star_orange;
    private int viseble = 0;
    /**
     * Defaults to 0, which equals REMOVE_STAR, before setStarMode is first called, whatever the
     * layout shows.
     */
    private int isBright;

    public StarView(Context context) {
        this(context, null);
    }

    public StarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        initView();
    }

    private void initView() {
        View view = mInflater.inflate(R.layout.star_view_layout, null);
        addView(view);
        // Searches this view's tree, which now holds the inflated layout added above.
        img_star_white = findViewById(R.id.img_star_white);
        img_star_orange = findViewById(R.id.img_star_orange);
    }

    public void setStarMode(int mode) {
        if (mode == REMOVE_STAR && img_star_orange.getVisibility() == VISIBLE) {
            // Dimming a visible star grows the orange image from 1x to 2x and hides it only when
            // the animation ends.
            ScaleAnimation animation = new ScaleAnimation(1F, 2f, 1F, 2f,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(500);
            img_star_orange.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    img_star_orange.setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        } else if (mode == ADD_STAR && img_star_orange.getVisibility() == GONE) {
            // Lighting only acts when the orange image is GONE: it becomes visible at once and
            // shrinks from 2x to 1x.
            ScaleAnimation animation = new ScaleAnimation(2f, 1F, 2f, 1F,
                    Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
            animation.setDuration(500);
            img_star_orange.startAnimation(animation);
            img_star_orange.setVisibility(VISIBLE);
        }
        // Recorded even when no branch ran, so getIsBright follows the last request rather than
        // the image's actual visibility.
        isBright = mode;
    }

    public int getIsBright() {
        return isBright;
    }
}
