package com.hs.ranking;

import android.support.design.widget.TabLayout;

/**
 * An OnTabSelectedListener that does nothing, for listeners that need only some of its methods.
 */
public class TabSelectAdapter implements TabLayout.OnTabSelectedListener {

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
