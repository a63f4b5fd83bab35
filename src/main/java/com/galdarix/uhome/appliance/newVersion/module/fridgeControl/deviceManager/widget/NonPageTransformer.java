package com.galdarix.uhome.appliance.newVersion.module.fridgeControl.deviceManager.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Transformer that leaves the page as it is; the default that BasePageTransformer decorates.
 */
public class NonPageTransformer implements ViewPager.PageTransformer {
    public static final ViewPager.PageTransformer INSTANCE = new NonPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        page.setScaleX(0.999f);//hack  ViewPager
    }
}
