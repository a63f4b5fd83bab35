/*
 * Builds a four-tab cookbook browser whose tag names come from string resources; each tab backs
 * one BcSubCookbookFragment page in a ViewPager, and the selected tag is mirrored into the host
 * activity's title. The tag handed to newInstance picks the first tab shown, and tab 0 is the
 * fallback when it matches none. Each tab's custom view carries a vertical divider on its left,
 * and the dividers on both sides of the selected tab are hidden. The fragment can only be hosted
 * by BcCookbookActivity, since the title update casts the activity to that type.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.bccookbook;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.HaierApp;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ProgressView;

public class BcCookbookFragment extends BaseFragment {
    /**
     * Array order fixes the tab and page positions; the four entries are read once, when the
     * fragment object is built.
     */
    private String[] mTags = {HaierApp.getContext().getString(R.string.zhengkao),
            HaierApp.getContext().getString(R.string.zhengcai),
            HaierApp.getContext().getString(R.string.liangtang),
            HaierApp.getContext().getString(R.string.tianpin)};

    /**
     * Set by newInstance before the view exists, then updated on each tab selection.
     */
    private String mCurrentTag;

    private TabLayout mTabLayout;
    private ProgressView mProgressView;

    private ViewPager mViewPager;

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab and page positions match because both index into mTags.
            int curPosition = tab.getPosition();
            mCurrentTag = mTags[curPosition];
            setActivityTitle();
            mViewPager.setCurrentItem(curPosition, false);
            lineVisibilityState(tab, View.INVISIBLE);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            lineVisibilityState(tab, View.VISIBLE);

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Dividers are hidden on select and shown again on unselect, touching the tab's own divider
     * and the next tab's, which together flank the tab. Example with four tabs: selecting position
     * 2 hides the dividers of tabs 2 and 3, while selecting position 3 hides only its own, since
     * no tab follows it.
     */
    private void lineVisibilityState(TabLayout.Tab tab, int state) {
        int position = tab.getPosition();
        View tagView = tab.getCustomView();
        if (tagView != null) {
            //第一组不进行设置
            if (!(state == View.VISIBLE && position == 0)) {
                View lineOne = tagView.findViewById(R.id.vertical_line_bc);
                lineOne.setVisibility(state);
            }

            //非最后一组时设置后一组的分隔线
            if (position != mTabLayout.getTabCount() - 1) {
                View nextTagView = mTabLayout.getTabAt(position + 1).getCustomView();
                if (nextTagView != null) {
                    View lineTwo = nextTagView.findViewById(R.id.vertical_line_bc);
                    lineTwo.setVisibility(state);
                }
            }

        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bc_cookbook_xxc, container, false);
        findViewById(view);
        init();
        return view;
    }

    private void init() {

        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);//所有tab填充铺满，均分间距

        // The adapter is set before setupWithViewPager so that tabs are created from its count of
        // four; the selection listener is added afterwards, ready for the select calls below.
        mViewPager.setAdapter(new PagerAdapter(getChildFragmentManager()));
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.addOnTabSelectedListener(mOnTabSelectedListener);

        boolean tagIsSelect = false;
        int selectIndex = 0;
        for (int i = 0; i < mTags.length; i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            // The custom views must exist before any select, because the listener reads dividers
            // from them.
            tab.setCustomView(getTagView(tab));
            if (!TextUtils.isEmpty(mCurrentTag)) {
                if (mTags[i].equals(mCurrentTag)) {
                    tagIsSelect = true;
                    selectIndex = i;
                    setActivityTitle();
                    // Example: a tag equal to mTags[2] selects tab 2, which fires onTabSelected to
                    // update the title, move the page and hide the dividers.
                    tab.select();
                }
            }
        }
        //如果所传tag在自己的list中未找到，则按0处理
        if (!tagIsSelect && selectIndex == 0) {
            mCurrentTag = mTags[selectIndex];
            setActivityTitle();
            mTabLayout.getTabAt(selectIndex).select();
        }

        // Also needed when the chosen tab was already selected, since select() then fires only
        // onTabReselected, which does nothing.
        lineVisibilityState(mTabLayout.getTabAt(selectIndex), View.INVISIBLE);
    }

    private void setActivityTitle() {
        BcCookbookActivity activity = (BcCookbookActivity) getActivity();
        activity.setTextTitle(mCurrentTag);
    }

    private View getTagView(TabLayout.Tab tab) {
        tab.setCustomView(R.layout.bc_tag_view);
        View view = tab.getCustomView();
        View line = view.findViewById(R.id.vertical_line_bc);
        TextView textView = (TextView) view.findViewById(R.id.text_bc_tag);
        int position = tab.getPosition();
        // The first tab starts with its divider hidden, matching the rule in lineVisibilityState.
        if (position == 0) {
            line.setVisibility(View.INVISIBLE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
        textView.setText(mTags[position]);
        return view;
    }

    private void findViewById(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mProgressView = (ProgressView) view.findViewById(R.id.progress_view);
        mViewPager = view.findViewById(R.id.view_pager);
    }

    public void setTag(String tag) {
        mCurrentTag = tag;
    }

    /**
     * The tag is kept in a field rather than in the fragment's arguments.
     */
    public static BcCookbookFragment newInstance(String tag) {
        BcCookbookFragment fragment = new BcCookbookFragment();
        fragment.setTag(tag);
        return fragment;
    }

    /**
     * Caches one sub-fragment per position, so repeated getItem calls for a position return the
     * same instance, each built for that position's tag.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        private SparseArrayCompat<BcSubCookbookFragment> fragments;

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (fragments == null) {
                fragments = new SparseArrayCompat<>();
            }
            BcSubCookbookFragment fragment = fragments.get(position,null);
            if(fragment==null){
                fragment = BcSubCookbookFragment.newInstance(mTags[position]);
                fragments.put(position,fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return mTags.length;
        }
    }

}
