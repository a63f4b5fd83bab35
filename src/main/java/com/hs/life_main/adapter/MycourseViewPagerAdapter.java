/*
 * Serves a fixed two-page pager of MyCourseSubFragment pages. Page 0 is created with setData(1)
 * and page 1 with setData(2). Each fragment is cached by position, so repeated getItem calls
 * return the same instance. titles supplies the tab labels and needs at least two entries.
 */
package com.hs.life_main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.hs.life_main.fragment.MyCourseSubFragment;

import java.util.List;

public class MycourseViewPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Created lazily on the first getItem call. It keeps one fragment per position for the
     * adapter's whole lifetime.
     */
    private SparseArrayCompat<MyCourseSubFragment> mFragments;
    private List<String> titles;

    public MycourseViewPagerAdapter(FragmentManager fm, List<String> titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Fragment getItem(int position) {
        if (mFragments == null) {
            mFragments = new SparseArrayCompat<>();
        }
        // A cached fragment is reused as is; only a newly created one gets its type passed through
        // setData.
        MyCourseSubFragment fragmen = mFragments.get(position, null);
        if (fragmen == null) {
            fragmen = new MyCourseSubFragment();
            if (position == 0) {
                fragmen.setData(1);
            } else {
                fragmen.setData(2);
            }
            mFragments.put(position, fragmen);
        }
        return fragmen;
    }

    @Override
    public int getCount() {
        // The page count is fixed at 2 whatever the size of titles, so titles must have entries at
        // index 0 and 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
