package com.hs.personal.utils;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class PersonalUtils {

    /**
     * Narrows the tab indicator by giving each tab a margin of marginDp on both sides.
     */
    public static void setUpIndicatorWidth(final TabLayout tabLayout, final int marginDp) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                if (tabLayout.getChildCount() == 0 || !(tabLayout.getChildAt(0) instanceof ViewGroup)) {
                    return;
                }
                ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
                int margin = (int) (marginDp * tabLayout.getResources().getDisplayMetrics().density + 0.5f);
                for (int i = 0; i < strip.getChildCount(); i++) {
                    View tab = strip.getChildAt(i);
                    tab.setPadding(0, 0, 0, 0);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                    lp.leftMargin = margin;
                    lp.rightMargin = margin;
                    tab.setLayoutParams(lp);
                    tab.invalidate();
                }
            }
        });
    }
}
