/*
 * Base for page transformers that decorate another transformer. transformPage first runs the
 * wrapped transformer, then the subclass's pageTransform. Where both set the same view property,
 * the subclass's value wins.
 */
package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.annotation.TargetApi;
import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    public static final float DEFAULT_CENTER = 0.5f;
    /**
     * Setting this to null skips the wrapped step; only pageTransform then runs.
     */
    protected ViewPager.PageTransformer mPageTransformer = NonPageTransformer.INSTANCE;

    @TargetApi(11)
    @Override
    public void transformPage(View page, float position) {
        if (mPageTransformer != null) {//装饰器模式
            mPageTransformer.transformPage(page, position);
        }

        pageTransform(page, position);
    }

    protected abstract void pageTransform(View view, float position);
}
