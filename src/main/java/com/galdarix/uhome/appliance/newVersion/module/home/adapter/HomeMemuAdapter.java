/*
 * Serves a fixed list of prebuilt LinearLayout pages to a ViewPager. instantiateItem hands back
 * the stored layout for each position. It detaches that layout from any earlier parent before
 * adding it, because destroyItem leaves pages in place.
 */
package com.galdarix.uhome.appliance.newVersion.module.home.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import com.galdarix.uhome.common.util.LogUtil;

import java.util.List;

public class HomeMemuAdapter extends PagerAdapter {
    private List<LinearLayout> linearLayoutList;
    private LinearLayout ll_menu_points;
    private Context mContext;

    public HomeMemuAdapter(List<LinearLayout> linearLayoutList, Context mContext, LinearLayout ll_menu_points) {
        this.linearLayoutList = linearLayoutList;
        this.mContext = mContext;
        this.ll_menu_points = ll_menu_points;
    }

    @Override
    public int getCount() {
        // Both branches give the list size, since a one-element list yields 1 either way. An empty
        // list gives zero pages.
        return linearLayoutList.size() != 1 ? linearLayoutList.size() : 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // 进行数组范围的判断
        if (position >= linearLayoutList.size()) {
            // Folds a position past the end back into range, e.g. position 5 with 3 pages gives 2.
            position = position % linearLayoutList.size();
        }
        LinearLayout linearLayout = linearLayoutList.get(position);
        ViewParent parent = linearLayout.getParent();
        // A view can have only one parent, so addView below would throw while the layout still
        // sits in its old container.
        if (parent != null) {
            ((ViewGroup) parent).removeView(linearLayout);
        }
        if (position == 0) {
            linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        } else if (position == (linearLayoutList.size() - 1)) {
            LogUtil.d("HOME", "===================");
        }
        container.addView(linearLayout);
        return linearLayout;
    }

}
