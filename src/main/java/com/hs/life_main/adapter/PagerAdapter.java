/*
 * Supplies the three pages of a fragment pager: courses, check-in and headlines. Page titles are
 * fixed in the constructor, and getCount is their number. getItem builds each page's fragment on
 * first request and caches it by position, so later requests return the same instance. The
 * headlines fragment gets category -1 with the label "推荐" before it is returned.
 */
package com.hs.life_main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;

import com.hs.life_main.fragment.AllCourseFragment;
import com.hs.life_main.fragment.InforflowSubFragment1;
import com.hs.life_main.fragment.SigningFragment;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Title order must match the positions handled in getItem: 0 courses, 1 check-in, 2 headlines.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Created lazily on the first getItem call and keyed by page position.
     */
    private SparseArrayCompat<Fragment> mFragments;

    public PagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
        titles.add("课程");
        titles.add("打卡");
        titles.add("头条");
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
        // Returns the cached fragment when the pager asks again for a position it has already
        // built.
        Fragment fragment = mFragments.get(position, null);
        if (fragment == null) {
            if (position == 0) {
                fragment = new AllCourseFragment();
            } else if (position == 1) {
                fragment = new SigningFragment();
            } else if (position == 2) {
                fragment = new InforflowSubFragment1();
                if (position == 2) {
                    ((InforflowSubFragment1) fragment).setCategoryId(-1, "推荐");
                }
            }
            // getCount returns 3, so the pager only requests positions 0 to 2, and each of them
            // gets a fragment here.
            mFragments.put(position, fragment);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
