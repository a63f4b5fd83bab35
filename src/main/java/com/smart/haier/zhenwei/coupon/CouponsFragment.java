/*
 * Builds the coupon screen: a ViewPager of coupon lists with matching tabs, plus a code-exchange
 * box. The toid and coupon_id arguments decide whether there are two pages of CouponsSubFragment1
 * or a single CouponsSubFragment page. Tapping exchange either shakes the box when it is empty or
 * selects the first tab and hands the code to the first page's presenter. The tab listener added
 * in initView is removed in onDestroyView.
 */
package com.smart.haier.zhenwei.coupon;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.view.ClearEditText;
import com.smart.haier.zhenwei.utils.RxViewUtils;

/**
 * Description: 优惠券
 * <p>
 */

public class CouponsFragment extends BaseFragment {

    ViewPager mViewPager;
    TabLayout mTabLayout;

    ClearEditText mEditExchange;
    TextView mTextExchange;

    /**
     * The adapter is kept so the exchange handler can reach the first page through fArray.
     */
    private PagerAdapter mPagerAdapter;

    public static CouponsFragment newInstance(String toId, String couponId) {

        CouponsFragment fragment = new CouponsFragment();

        Bundle bundle = new Bundle();
        bundle.putString("toid", toId);
        bundle.putString("coupon_id", couponId);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_coupons_zhenwei, container, false);

        // Views must be bound before initView, which reads mTabLayout and mViewPager straight
        // away.
        findViewById(rootView);

        initView();

        return rootView;
    }

    private void findViewById(View view) {
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mEditExchange = (ClearEditText) view.findViewById(R.id.edit_exchange);
        mTextExchange = (TextView) view.findViewById(R.id.text_exchange);
    }

    private void initView() {
        String toId = getArguments().getString("toid");
        String couponId = getArguments().getString("coupon_id");

        // An empty or "0" toid hides the tabs, but "0" still gives PagerAdapter two pages, because
        // PagerAdapter checks only the length.
        if (TextUtils.isEmpty(toId) || "0".equals(toId)) {
            mTabLayout.setVisibility(View.GONE);
        }

        mPagerAdapter = new PagerAdapter(getChildFragmentManager(), toId, couponId);

        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        mTabLayout.setupWithViewPager(mViewPager);

        mTabLayout.addOnTabSelectedListener(mListener);

        // 兑换
        RxViewUtils.click(mTextExchange, aVoid -> {
            String key = mEditExchange.getText().toString().trim();

            if (TextUtils.isEmpty(key)) {
                // 未输入券码时抖动输入框
                TranslateAnimation animation = new TranslateAnimation(
                        TranslateAnimation.RELATIVE_TO_PARENT, 0,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0.02f,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0,
                        TranslateAnimation.RELATIVE_TO_PARENT, 0);
                // Over 300 ms, CycleInterpolator(2) runs two sine cycles, so the box swings out
                // toward 2% of the parent's width and back twice.
                animation.setDuration(300);
                animation.setInterpolator(new CycleInterpolator(2));
                mEditExchange.startAnimation(animation);
            } else {
                // Page 0 is selected so that the page whose presenter handles the code is the one
                // on screen.
                mTabLayout.getTabAt(0).select();

                // In the two-page case the runtime type of fArray is CouponsSubFragment1[], so the
                // instanceof check picks the right cast to reach getPresenter.
                Fragment subFragment = mPagerAdapter.fArray[0];

                if (subFragment instanceof CouponsSubFragment1) {
                    ((CouponsSubFragment1) subFragment).getPresenter().exchangeCouponKey(getActivity(), key);

                } else {
                    ((CouponsSubFragment) subFragment).getPresenter().exchangeCouponKey(getActivity(), key);
                }
            }

        });
    }

    private TabLayout.OnTabSelectedListener mListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Passing false jumps to the page without smooth scrolling.
            mViewPager.setCurrentItem(tab.getPosition(), false);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    public void onDestroyView() {
        // The listener is detached here because initView adds it each time a view is created.
        mTabLayout.removeOnTabSelectedListener(mListener);
        mListener = null;

        super.onDestroyView();
    }

    private class PagerAdapter extends FragmentStatePagerAdapter {
        /**
         * Pages are created once in the constructor and getItem returns those same instances,
         * which lets the exchange handler call into page 0 directly.
         */
        Fragment[] fArray;
        String[] title = {"可用优惠券", "不可用优惠券"};

        public PagerAdapter(FragmentManager fm, String toId, String couponId) {
            super(fm);
            // For example, toId "12" gives i = 2, so both pages are CouponsSubFragment1 with
            // second arguments 1 then 0 from i - (l + 1). toId "" gives one CouponsSubFragment
            // with -1. toId must not be null.
            int i = 1;

            if (toId.length() > 0) {
                i = 2;
            }

            if (i == 2) {
                fArray = new CouponsSubFragment1[i];
            } else {
                fArray = new CouponsSubFragment[i];
            }

            for (int l = 0; l < i; l++) {
                if (i == 2) {
                    fArray[l] = CouponsSubFragment1.newInstance(toId, i - (l + 1), couponId);
                } else {
                    fArray[l] = CouponsSubFragment.newInstance(toId, -1, couponId);
                }

            }
        }

        @Override
        public Fragment getItem(int position) {
            return fArray[position];
        }

        @Override
        public int getCount() {
            return fArray.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // title has two entries; with a single page, only index 0 is requested.
            return title[position];
        }
    }

}
