/*
 * Fades ViewPager pages by how far they are from the centre, on top of any transformer it wraps.
 * At position 0 a page is fully opaque. The alpha falls linearly to mMinAlpha at ±1 and stays
 * there beyond that.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 透明度装饰transform
 */
public class AlphaPageTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_ALPHA = 0.5f;
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    /**
     * 透明度 decorate pageTransformer
     * 主要用于对已有pageTransformer的类进行装饰，在这基础上进行透明度动画
     *
     * @param minAlpha        the min alpha 建议取值[0~1]
     * @param pageTransformer the page transformer
     */
    public AlphaPageTransformer(float minAlpha, ViewPager.PageTransformer pageTransformer) {
        mMinAlpha = minAlpha;
        mPageTransformer = pageTransformer;
    }


    public AlphaPageTransformer(float minAlpha) {
        this(minAlpha, NonPageTransformer.INSTANCE);
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        this(DEFAULT_MIN_ALPHA, pageTransformer);
    }

    /**
     * Keeps the default minimum alpha of 0.5 and the inherited NonPageTransformer.
     */
    public AlphaPageTransformer() {
    }
    @TargetApi(11)
    @Override
    public void pageTransform(View view, float position) {
        // This runs after the wrapped transformer, so it overwrites any scaleX that transformer
        // set.
        view.setScaleX(0.999f);//hack  ViewPager

        if (position < -1) {
            view.setAlpha(mMinAlpha);
        } else if (position <= 1) {
            if (position < 0) {
                // Example with mMinAlpha 0.5: position -0.5 gives 0.5 + 0.5 × 0.5 = 0.75; position
                // -1 gives 0.5.
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 + position);
                view.setAlpha(factor);
            } else {
                float factor = mMinAlpha + (1 - mMinAlpha) * (1 - position);
                view.setAlpha(factor);
            }

        } else {
            view.setAlpha(mMinAlpha);
        }
    }
}
