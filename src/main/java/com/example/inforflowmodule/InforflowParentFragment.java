/*
 * Builds the information-flow screen: a self-scrolling banner pager sits above a tab strip and a
 * ViewPager that holds one sub-fragment per category column. A flex grid of the same category
 * names can stand in for the tab strip. setup wires the views and listeners and then requests
 * categories and user info; the presenters return results through the view callbacks below.
 * onNewCategoryList feeds the pager adapter and then builds the tab and grid labels, while the
 * page listener keeps the grid selection and currentTabPosition in step with the page shown.
 * onResume requests banners while the banner adapter has no data and restarts auto-scroll, which
 * onStop halts.
 */
package com.example.inforflowmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.biz_inforflow.bean.InforflowBannerDao;
import com.example.biz_inforflow.bean.InformationFlowTag;
import com.example.biz_inforflow.presenter.InforflowPresenter;
import com.example.biz_inforflow.view.IInforflowView;
import com.example.inforflowmodule.adapter.BannerViewPagerAdapter;
import com.example.inforflowmodule.view.view.AutoScrollViewPager;
import com.example.inforflowmodule.view.view.point_view.CirclePageIndicator;
import com.google.android.flexbox.FlexboxLayout;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz.personal.presenter.PullUserInfoPresenter;
import com.hs.biz.personal.view.IPullUserInfoView;
import com.hs.biz.user.UserInfoBean;
import com.hs.statistics.u.StatisticsUtils;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InforflowParentFragment extends BaseFragment implements IInforflowView , InforflowSubFragment.ExpandingHandle, IPullUserInfoView{

    private ViewPager mViewPager;
    private TabLayout mTabLayout;
    private PagerAdapter mPagerAdapter;
    private TextView titleText;
    private ImageView zhidao;
    private FloatingActionButton createsubject;
    private TextView empty_text;
    private ImageView iv_post;
    /**
     * setup and the click handlers call this presenter with no null check, so it must be filled
     * before setup runs.
     */
    @Autowired
    private InforflowPresenter inforflowPresenter;
    private AutoScrollViewPager binnerViewPager;
    private BannerViewPagerAdapter myPagerAdapter;
    private CirclePageIndicator circleIndicator;
    private CollapsingToolbarLayout collapsing;
    private AppBarLayout appbar_layout;
    /**
     * Index of the page last selected; setAutoRefresh uses it to pick which cached sub-fragment to
     * refresh.
     */
    private int currentTabPosition;
    private StateAppBarLayout mStateAppBarLayout;
    private RelativeLayout rl_top;
    private Context mContext;
    private FlexboxLayout flexLayout;
    private CheckBox btn_down;
    @Autowired
    private PullUserInfoPresenter userInfoPresenter;
    /**
     * Holds the latest category list and stays null until the first one arrives; onPageSelected
     * reads it only for analytics.
     */
    private List<InformationFlowTag.ColumnListBean> categoryList;
    private UserInfoBean userInfoBean;

    public InforflowParentFragment() {
        // Runs in the constructor, before any lifecycle callback, so whatever it fills in for the
        // @Autowired fields is ready when setup uses them.
        AnnotionProcessor.of(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_infor_parent;
    }

    @Override
    protected void setup(View rootView, @Nullable Bundle savedInstanceState) {
        super.setup(rootView, savedInstanceState);
        mContext = getContext();
        initView(rootView);
        initListenner();

        // The list is applied in onNewCategoryList, while the empty and failed callbacks show the
        // retry text.
        inforflowPresenter.getNewCategory(0);
        // The current user id is passed as both arguments, and onSuccess stores the result.
        userInfoPresenter.pullUserInfo(UserUtils.userId(), UserUtils.userId());
    }

    private void initView(View view) {
        titleText = (TextView) view.findViewById(R.id.title_text);
        zhidao = (ImageView) view.findViewById(R.id.iv_zhidao);
        iv_post = (ImageView) view.findViewById(R.id.iv_post);
        rl_top = (RelativeLayout) view.findViewById(R.id.rl_top);
        flexLayout = (FlexboxLayout) view.findViewById(R.id.flex_layout);
        btn_down = (CheckBox) view.findViewById(R.id.btn_down);
        createsubject = (FloatingActionButton) view.findViewById(R.id.createsubject);
        empty_text = (TextView) view.findViewById(R.id.empty_text);
        collapsing = (CollapsingToolbarLayout) view.findViewById(R.id.collapsing);
        appbar_layout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
        binnerViewPager = (AutoScrollViewPager)view. findViewById(R.id.binner_view_pager);
        myPagerAdapter = new BannerViewPagerAdapter(mContext);
        binnerViewPager.setAdapter(myPagerAdapter);
        circleIndicator = (CirclePageIndicator) view.findViewById(R.id.indicator);
        circleIndicator.setViewPager(binnerViewPager);
        // Auto-scroll starts before stop-on-touch and the interval are set, and onResume starts it
        // again after the screen comes back.
        binnerViewPager.startAutoScroll();
        binnerViewPager.setStopScrollWhenTouch(true);
        binnerViewPager.setInterval(3000);


        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        // The child fragment manager ties the sub-fragments to this fragment's lifecycle and not
        // to the activity's.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        // From here on the tabs are rebuilt from the adapter's page titles whenever the adapter
        // reports a data change, which setFlexTabData relies on.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Keeps up to 20 pages alive on each side of the current page, so as many as 41
        // sub-fragments can exist at once without being re-created on swipe.
        mViewPager.setOffscreenPageLimit(20);
        zhidao.setImageResource(R.drawable.icon_zhidao_through);
    }
    private void initListenner() {
        btn_down.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            @Instrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                VdsAgent.onCheckedChanged(this, buttonView, isChecked);
                // Exactly one of the grid and the tab strip is visible at a time: checked shows
                // the grid, unchecked shows the tabs.
                if(isChecked){
                    flexLayout.setVisibility(View.VISIBLE);
                    mTabLayout.setVisibility(View.GONE);
                }else{
                    flexLayout.setVisibility(View.GONE);
                    mTabLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The same list backs the adapter, so position is a valid index once categories
                // have loaded.
                if(categoryList != null){
                    Map<String, String> map = new HashMap<>();
                    map.put("productName", categoryList.get(position).getColumnName());
                    StatisticsUtils.onSensors(getActivity(), "commClassListClick", map);
                }
                // Keeps the grid highlight on the page reached by swiping or by tapping a tab, not
                // only on pages reached by tapping the grid.
                setFlexTabStation(position);
                currentTabPosition = position;

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        createsubject.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Same branch as iv_post: logged-in users go to the post screen and everyone else
                // goes to login.
                if(UserUtils.isUserLogined()){
                    Intent intent = new Intent();
                    intent.setAction("com.galdarix.postac");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }
            }
        });
        // Tapping the empty text retries everything: categories and user info always, banners only
        // if none were ever set, then auto-scroll again.
        empty_text.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                inforflowPresenter.getNewCategory(0);
                userInfoPresenter.pullUserInfo(UserUtils.userId(), UserUtils.userId());
                if(myPagerAdapter != null) {
                    if (myPagerAdapter.getData() == null) {
                        inforflowPresenter.getNewBanner();
                    }
                }
                if(binnerViewPager != null){
                    binnerViewPager.startAutoScroll();
                }
            }
        });
        zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                Intent intent = new Intent("com.hs.zhidaohome");
                startActivity(intent);
            }
        });
        iv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(UserUtils.isUserLogined()){
                    Intent intent = new Intent();
                    intent.setAction("com.galdarix.postac");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
       if(myPagerAdapter != null) {
           // getData stays null until a non-empty banner list arrives, so each resume asks again
           // until one does.
           if (myPagerAdapter.getData() == null) {
               inforflowPresenter.getNewBanner();
           }
       }
        if(binnerViewPager != null){
            binnerViewPager.startAutoScroll();
        }
        userInfoPresenter.pullUserInfo(UserUtils.userId(), UserUtils.userId());
    }

    @Override
    public void onNewCategoryList(InformationFlowTag informationFlowTag, boolean isCache) {
        Log.d("onNewCategoryList",informationFlowTag.toString());
        // The field and the adapter share one list reference.
        categoryList = informationFlowTag.getColumnList();
        mPagerAdapter.setDatas(informationFlowTag.getColumnList());
        // This must come before setFlexTabData, because the data change makes the TabLayout
        // rebuild its tabs from the new titles; styling before that would decorate the old tabs.
        mPagerAdapter.notifyDataSetChanged();
        setFlexTabData(informationFlowTag.getColumnList());
        empty_text.setVisibility(View.GONE);
    }

    /**
     * Two passes over the same list. The first gives each tab a padded label, reading
     * columnList.get(i) for tab i, so the tab count must not exceed the list size. The second
     * rebuilds the grid. With three columns, tabs 0 to 2 and grid children 0 to 2 are created and
     * child 0 starts selected; tapping child 2 moves the pager to page 2 and leaves only child 2
     * selected.
     */
    private void setFlexTabData( final List<InformationFlowTag.ColumnListBean> columnList) {
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            TextView textView = new TextView(getActivity());
            textView.setText(columnList.get(i).getColumnName());
            textView.setTag(i);
            textView.setBackgroundResource(R.drawable.flex_item_selector);
            textView.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(6), DensityUtil.dp2px(13), DensityUtil.dp2px(6));
            if (i == 0) {
                textView.setSelected(true);
            }
            tabAt.setCustomView(textView);

            // Read after setCustomView, once the tab has attached the label and given it layout
            // params, so the margins can be cleared.
            LinearLayout.LayoutParams tablp = (LinearLayout.LayoutParams) textView.getLayoutParams();
            tablp.setMargins(0, 0, 0, 0);
            textView.setLayoutParams(tablp);

        }
        // Clearing first means a new category list replaces the old labels and does not append to
        // them.
        flexLayout.removeAllViews();
        for (int i = 0; i < columnList.size(); i++) {
            TextView textView = new TextView(getActivity());
            textView.setText(columnList.get(i).getColumnName());
            textView.setTag(i);
            textView.setBackgroundResource(R.drawable.flex_item_selector);
            textView.setPadding(DensityUtil.dp2px(13), DensityUtil.dp2px(6), DensityUtil.dp2px(13), DensityUtil.dp2px(6));
            if (i == 0) {
                textView.setSelected(true);
            }
            // Adding the view first lets FlexboxLayout assign its own layout params; the
            // instanceof check guards the cast before the margins are set.
            flexLayout.addView(textView);
            ViewGroup.LayoutParams lp = textView.getLayoutParams();
            if (lp instanceof FlexboxLayout.LayoutParams) {
                ((FlexboxLayout.LayoutParams) lp).setMargins(0, 0, DensityUtil.dp2px(19), DensityUtil.dp2px(13));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The tag is the column index set when the label was created, so it equals the
                    // pager position.
                    int tag = (int) v.getTag();
                    mViewPager.setCurrentItem(tag);
                    setFlexTabStation(tag);
                }
            });
        }
    }

    /**
     * Selects child tag and clears every other child, so with tag 2 of four children only child 2
     * ends up selected. tag must be a valid child index, because getChildAt is dereferenced at
     * once.
     */
    private void setFlexTabStation(int tag) {
        flexLayout.getChildAt(tag).setSelected(true);
        for (int i = 0; i < flexLayout.getChildCount(); i++) {
            if(tag != i) {
                flexLayout.getChildAt(i).setSelected(false);
            }
        }
    }

    @Override
    public void onNewCategoryEmpty(boolean isCache) {
        Log.e("onNewCategoryEmpty","onNewCategoryEmpty");
        // Shows the retry text; the pager keeps whatever pages it already had.
        empty_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewCategoryFailed(String message) {
        Log.e("onNewCategoryFailed",message);
        empty_text.setVisibility(View.VISIBLE);
    }

    @Override
    public void onNewBannerList(List<InforflowBannerDao.BannerBean> bannerBeans, boolean isCache) {
        // Null or empty lists are ignored, so the adapter keeps its previous banners and a later
        // resume can request them again.
        if(bannerBeans != null && bannerBeans.size() > 0){
            myPagerAdapter.setData(bannerBeans);
            myPagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNewBannerEmpty(boolean isCache) {
        Log.e("onNewBannerEmpty","onNewBannerEmpty");
    }

    @Override
    public void onNewBannerFailed(String message) {
        Log.e("onNewBannerFailed",message);
    }

    @Override
    public void onSuccess(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }

    @Override
    public void onFail(String message) {
        Log.d("onFail",message);
    }

    @Override
    public void setAppbarExband(boolean isExpanded) {
        // Only a true value acts, collapsing the app bar with animation; false leaves it as it is.
        if(isExpanded  && appbar_layout != null){
            appbar_layout.setExpanded(false,true);
        }
    }
    /**
     * ViewPager适配器
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private List<InformationFlowTag.ColumnListBean> mDatas;
        private SparseArrayCompat<InforflowSubFragment> mFragments;


        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getItemPosition(Object object) {
            // Reporting every page as gone makes notifyDataSetChanged discard and re-create all
            // pages, so a new category list rebuilds each sub-fragment.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {
            if (mFragments == null) {
                mFragments = new SparseArrayCompat<>();
            }
            // Returns the cached fragment for this position. A new one is given its column and
            // position and reports app bar requests back to the parent before it is cached.
            InforflowSubFragment fragment = mFragments.get(position, null);
            if (fragment == null) {
                fragment = new InforflowSubFragment();
                fragment.setCategoryId(mDatas.get(position),position);
                fragment.setExpandingHandle(InforflowParentFragment.this);
                mFragments.put(position, fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Zero pages until the first category list arrives.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position).getColumnName();
        }

        public void setDatas(List<InformationFlowTag.ColumnListBean> list) {
            mDatas = list;
            // The cache is cleared so that fragments built for old columns are not handed out for
            // the new ones.
            if (mFragments != null) {
                mFragments.clear();
            }
        }

        public SparseArrayCompat<InforflowSubFragment> getmFragments() {
            return mFragments;
        }
    }

    public interface StateAppBarLayout {
        void appBarState(int state);
    }
    /**
     * Does nothing when the adapter, its cache or the current page's fragment is missing, for
     * example before categories load or before that page has been created.
     */
    public void setAutoRefresh(InforflowSubFragment.IsAutoRefreshFineshed isAutoRefreshFineshed){
        if(mPagerAdapter != null){
            if(mPagerAdapter.getmFragments() != null){
                if(mPagerAdapter.getmFragments().get(currentTabPosition) != null){
                    InforflowSubFragment inforflowSubFragment = mPagerAdapter.getmFragments().get(currentTabPosition);
                    inforflowSubFragment.setIsAutoRefreshFineshed(isAutoRefreshFineshed);
                    inforflowSubFragment.autorefresh();
                }
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with onResume, which restarts scrolling when the screen returns.
        binnerViewPager.stopAutoScroll();
    }

    public void setStateAppBarLayout(StateAppBarLayout stateAppBarLayout) {
        this.mStateAppBarLayout = stateAppBarLayout;
    }
}
