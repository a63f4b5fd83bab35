/*
 * Hosts a two-tab course screen: initView sets the title, builds a MycourseViewPagerAdapter from
 * the two tab labels and links the pager to the TabLayout, and the back icon closes the host
 * activity. On every onStart a posted setIndicator reaches the tab views by reflection and gives
 * them equal widths with wide side margins.
 */
package com.hs.life_main.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.base.BaseFragment;
import com.hs.life_main.R;
import com.hs.life_main.adapter.MycourseViewPagerAdapter;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MycourseFragment extends BaseFragment {
    private TabLayout tab_layout;
    private ViewPager viewpager;
    private ImageView img_back;
    private TextView title;
    private MycourseViewPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mycourse;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        initView(view);
        initListener();
    }

    private void initListener() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Finishes the whole host activity, not just this fragment.
                getActivity().finish();
            }
        });
    }

    private void initView(View view) {
        img_back = (ImageView) view.findViewById(R.id.img_back);
        title = (TextView) view.findViewById(R.id.title);
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewpager = (ViewPager) view.findViewById(R.id.viewpager);
        // Linked before the ViewPager has an adapter; the tabs shown come from the adapter set at
        // the end of this method, which is built from titles.
        tab_layout.setupWithViewPager(viewpager);
        title.setText("我的课程");

        // Label order is tab order: index 0 is the first tab and index 1 the second.
        List<String> titles = new ArrayList<>();
        titles.add("参加中");
        titles.add("已完成");

        adapter = new MycourseViewPagerAdapter(getChildFragmentManager(), titles);
        viewpager.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the TabLayout has laid out its tabs; 50 dip on each side
                // is far wider than the 20 used in LifeFragment.
                setIndicator(tab_layout, 50, 50);
            }
        });
    }

    /**
     * Same reflection as in LifeFragment: it reads TabLayout's private slidingTabIndicator
     * LinearLayout and makes each tab a weight-1 child with the given margins. For example, at
     * density 2.0 on a 1080 px strip, 50 dip becomes 100 px per side, the two tabs use 400 px of
     * margins, and each tab is left (1080 − 400) / 2 = 340 px.
     */
    public void setIndicator(TabLayout tabs, int leftDip, int rightDip) {
        Class<?> tabLayout = tabs.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayout.getDeclaredField("slidingTabIndicator");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        tabStrip.setAccessible(true);
        LinearLayout llTab = null;
        try {
            llTab = (LinearLayout) tabStrip.get(tabs);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // 通过反射取得的 mTabStrip，逐个设置每个 tab 的左右间距
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;

            child.setLayoutParams(params);
            child.invalidate();
        }

    }
}
