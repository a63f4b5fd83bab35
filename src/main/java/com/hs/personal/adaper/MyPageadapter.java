/*
 * Pager adapter whose pages and tab titles come from a list of title and fragment pairs.
 * ConfigInlet.getConfigFragment builds that list once in the constructor, from x and y and, in the
 * second constructor, z. getItem, getCount and getPageTitle all index into that one list.
 */
package com.hs.personal.adaper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.Pair;

import com.hs.personal.bean.ConfigInlet;

import java.util.List;

public class MyPageadapter extends FragmentStatePagerAdapter {
    int x;
    int y;
    int z;

    private List<Pair<String, ? extends Fragment>> list;
    public MyPageadapter(FragmentManager fm, int x, int y) {
        super(fm);
        this.x=x;
        this.y=y;
        list = ConfigInlet.getConfigFragment(x,y);

    }
    public MyPageadapter(FragmentManager fm, int x, int y,int z) {
        super(fm);
        this.x=x;
        this.y=y;
        this.z=z;
        list = ConfigInlet.getConfigFragment(x,y,z);
    }

    @Override
    public Fragment getItem(int position) {

        // Returns the fragment instance already stored in the pair rather than creating a new one.
        return list.get(position).second;

    }


    @Override
    public int getCount() {
        return list.size();
    }
    @Override
    public CharSequence getPageTitle(int position) {
       // The pair's first element is the tab title for the page at the same position.
       return list.get(position).first;
   }
}
