/*
 * Supplies a ViewPager with a fixed list of fragments and their tab titles. Titles are picked by
 * position modulo the title count.
 */
package com.galdarix.uhome.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentAdapter<T extends Fragment> extends FragmentPagerAdapter {

    private List<T> list_fragment;
    private List<String> list_Title;

    public FragmentAdapter(FragmentManager fm, List<T> list_fragment, List<String> list_Title) {
        super(fm);
        this.list_fragment = list_fragment;
        this.list_Title = list_Title;
    }

    @Override
    public T getItem(int position) {
        return list_fragment.get(position);
    }

    @Override
    public int getCount() {
        return list_fragment == null ? 0 : list_fragment.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // With 3 fragments and 2 titles, position 2 shows title 0; an empty title list makes the
        // modulo divide by zero and throw.
        return list_Title.get(position % list_Title.size());
    }
}
