/*
 * Serves a fixed list of fragments as pager pages, with each title taken by position from a
 * two-entry array.
 */
package com.hs.shop.order.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    /**
     * Only positions 0 and 1 have titles, so getPageTitle throws for a third fragment.
     */
    private String[] titles = new String[]{"我的订单","宅配点菜"};//标题
    public ViewPagerAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        this.mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Delegates to the default, which keeps existing fragments in place when the data set
        // changes.
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
