/*
 * Shows a tabbed content feed whose tabs come from a column-list request: each column becomes a
 * ViewPager page, and TabLayout is bound to it. When the first response arrives, the adapter and
 * tab views are built. A later response that follows a Refresh event restarts only the
 * already-created page for the recommend-style column (type 2 or id -1) and leaves the tabs as
 * they are. EventBus events also switch the visible page to a column picked by type or id. A
 * failed or empty response shows a tappable empty text that sends the request again.
 */
package com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.video;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.activity.post.PostedActivity;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.module.community.KitchenPostFragment;
import com.galdarix.uhome.appliance.newVersion.module.login.NewLoginMainActivity;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomeFragment;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.FlowHomePresenter;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.HeaderViewHolderCell;
import com.galdarix.uhome.appliance.xinxiaochubeijing.informationflow.home.HomeListContract;
import com.galdarix.uhome.appliance.xinxiaochubeijing.model.InformationFlowTag;
import com.galdarix.uhome.common.util.MobEventHelper;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.smart.haier.zhenwei.utils.HttpUtils;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.OkHttpResultCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ZhiDaoParentFragment extends BaseFragment {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private TextView mEmptyText;
    private ImageView mImageCreateBBS;
    private PagerAdapter mPagerAdapter;
    //标记是点击刷新按钮刷新的 还是断网之后刷新的
    private boolean isRefreshRecommend;



    /**
     * Registers with EventBus here and unregisters in onDestroyView, so each view lifetime
     * registers exactly once. Re-registering without that pairing would make EventBus reject the
     * duplicate subscriber.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_information_flow_home, container, false);
        EventBus.getDefault().register(this);
        initView(view);
        request();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Static, so it is shared by every instance. It holds the text of the last tab the user
     * selected and stays empty until the first selection.
     */
    public static String currentTabName = "";

    private void initView(View view) {
        mTabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        mViewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mEmptyText = (TextView) view.findViewById(R.id.empty_text);
        mImageCreateBBS = (ImageView) view.findViewById(R.id.img_create_bbs);
        // Tapping the empty text retries with isRefreshRecommend still false, so a successful
        // reply goes through the full build path in setData.
        mEmptyText.setOnClickListener(v -> request());
        mImageCreateBBS.setOnClickListener(v -> {
            if (UserLoginConstant.isLogin()) {
                Intent intent = new Intent(getActivity(), PostedActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(getActivity(), NewLoginMainActivity.class);
                startActivity(intent);
            }
        });
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * Posts the builder's parameters, with isPush set to 0, as JSON. Both callbacks clear
     * isRefreshRecommend, so the flag covers only the one request that a Refresh event started.
     */
    private void request() {
        String url = "http://api.example/column/getColumnList";
        Map<String, Object> params = HttpUtils.params()
                .put("isPush", 0)
                .build();
        String json = new Gson().toJson(params);
        HttpUtils.uploadJson(url, json, new OkHttpResultCallback<InformationFlowTag>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                viewGone();
                isRefreshRecommend=false;
            }
            @Override
            public void onResponse(InformationFlowTag response, int id) {
                setData(response);
                isRefreshRecommend=false;
            }
        });
    }

    private void setData(InformationFlowTag response) {
        // The reply can arrive after the fragment has been detached, and the build path below
        // needs getActivity() to inflate tab views.
        if (getActivity() == null) {
            return;
        }
        if(HttpUtils.isResponseOk(response.getCode())) {
            List<InformationFlowTag.ColumnListBean> list = response.getColumnList();
            if(!ListUtil.isEmpty(list)) {
                // Refresh path: the existing pages are reused instead of rebuilding the adapter
                // and tabs. An example: the new list holds a column with type 2 at index 3, and
                // the cached fragment at key 0 has a FlowHomePresenter whose category has type 2.
                // That presenter gets the new bean and is restarted.
                if (isRefreshRecommend && mPagerAdapter != null) {
                    InformationFlowTag.ColumnListBean columnListBean = null;
                    for (InformationFlowTag.ColumnListBean listBean : list) {
                        if (listBean.getType() == 2 || listBean.getId() == -1) {
                            columnListBean = listBean;
                            break;
                        }
                    }
                    if (columnListBean != null) {
                        // Walks the cached fragments in key order. Only the first fragment that
                        // carries a FlowHomePresenter is considered, because the method returns
                        // after it whether or not its category matched.
                        int size = mPagerAdapter.mFragments.size();
                        for (int i = 0; i < size; i++) {
                            int key = mPagerAdapter.mFragments.keyAt(i);
                            FlowHomeFragment fragment = mPagerAdapter.mFragments.get(key, null);
                            if (fragment != null) {
                                HomeListContract.Presenter presenter = fragment.getPresenter();
                                if (presenter != null && presenter instanceof FlowHomePresenter) {
                                    FlowHomePresenter presenter1 = (FlowHomePresenter) presenter;
                                    InformationFlowTag.ColumnListBean bean = presenter1.getCategory();
                                    if (bean != null && (bean.getType() == 2 || bean.getId() == -1)) {
                                        presenter1.setCategory(columnListBean);
                                        presenter1.start();
                                    }
                                    return;
                                }
                            }
                        }
                    }
                    // This is reached when the new list has no recommend-style column or no cached
                    // fragment has a FlowHomePresenter. The first presenter found is restarted
                    // with its old category, and only if that category is recommend-style.
                    int size = mPagerAdapter.mFragments.size();
                    for (int i = 0; i < size; i++) {
                        int key = mPagerAdapter.mFragments.keyAt(i);
                        FlowHomeFragment fragment = mPagerAdapter.mFragments.get(key, null);
                        if (fragment != null) {
                            HomeListContract.Presenter presenter = fragment.getPresenter();
                            if (presenter != null && presenter instanceof FlowHomePresenter) {
                                FlowHomePresenter presenter1 = (FlowHomePresenter) presenter;
                                InformationFlowTag.ColumnListBean bean = presenter1.getCategory();
                                if (bean != null && (bean.getType() == 2 || bean.getId() == -1)) {
                                    presenter1.start();
                                }
                                break;
                            }
                        }
                    }
                    return;
                }
                // First load, or any load not started by a Refresh event: a new adapter replaces
                // the old one, and setupWithViewPager creates one tab per column title.
                mPagerAdapter = new PagerAdapter(getChildFragmentManager(), list);
                mViewPager.setAdapter(mPagerAdapter);
                mTabLayout.setupWithViewPager(mViewPager);
                // A limit of 20 keeps up to 20 pages on each side of the current one attached, so
                // most columns keep their loaded state while the user swipes.
                mViewPager.setOffscreenPageLimit(20);
                int size = mTabLayout.getTabCount();
                for (int i=0; i<size; i++) {
                    TabLayout.Tab tab = mTabLayout.getTabAt(i);
                    // Each tab gets a custom view from flow_tab, carrying the title that
                    // setupWithViewPager had set.
                    View tabView = getActivity().getLayoutInflater().inflate(R.layout.flow_tab, null);
                    TextView view = (TextView) tabView.findViewById(R.id.text);
                    view.setText(tab.getText());
                    tab.setCustomView(tabView);
                }
                mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Jumps without the swipe animation, then logs an analytics event named
                        // with the tab text and records that text in currentTabName.
                        mViewPager.setCurrentItem(tab.getPosition(), false);
                        Map<String,String> map = new HashMap<String,String>();
                        map.put("productName", tab.getText().toString());
                        MobEventHelper.onEventMap(getActivity(), "commClassListClick",map);
                        currentTabName = tab.getText().toString();
                    }
                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        //空方法
                    }
                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                        //空方法
                    }
                });
                viewVisibility();
                return;
            }
        }
        viewGone();
    }


    /**
     * Success state: hides the empty text and shows the pager.
     */
    private void viewVisibility() {
        mEmptyText.setVisibility(View.GONE);
        mViewPager.setVisibility(View.VISIBLE);
    }

    /**
     * Failure or empty-list state: shows the retry text and hides the pager.
     */
    private void viewGone() {
        mEmptyText.setVisibility(View.VISIBLE);
        mViewPager.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HeaderViewHolderCell.EventChallengType eventChallengType) {
        // A challengType of 0 selects the first column whose type is 0. Any other value is matched
        // against column ids: with ids [3, 5, 7] and challengType 5, index 1 is selected. The page
        // is set only when it is not already current, and nothing happens when no column matches.
        if(eventChallengType.challengType == 0 && mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
            int size = mPagerAdapter.mDatas.size();
            for (int i = 0; i < size; i++) {
                if (mPagerAdapter.mDatas.get(i).getType() == 0) {
                    if (mViewPager.getCurrentItem() != i) {
                        mViewPager.setCurrentItem(i, false);
                    }
                    break;
                }
            }
        } else {
            if(mPagerAdapter != null && mPagerAdapter.getCount() > 0) {
                int size = mPagerAdapter.mDatas.size();
                for (int i = 0; i < size; i++) {
                    if (mPagerAdapter.mDatas.get(i).getId() == eventChallengType.challengType) {
                        if (mViewPager.getCurrentItem() != i) {
                            mViewPager.setCurrentItem(i, false);
                        }
                        break;
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Refresh refresh) {
        // The flag is set before requesting, so setData takes the refresh path and keeps the
        // current tabs.
        isRefreshRecommend = true;
        request();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Logs a page-view analytics event each time the fragment resumes.
        MobEventHelper.onEventWithoutPro(getActivity().getApplicationContext(), "CommHomePage");
    }

    /**
     * Keeps its own cache of FlowHomeFragment pages, keyed by position, so setData can reach their
     * presenters. The base state adapter may rebuild pages outside the offscreen limit, and the
     * cache hands back the same instance when that happens.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {

        private List<InformationFlowTag.ColumnListBean> mDatas;
        private SparseArrayCompat<FlowHomeFragment> mFragments;

        public PagerAdapter(FragmentManager fm, List<InformationFlowTag.ColumnListBean> datas) {
            super(fm);
            mDatas = datas;
        }

        @Override
        public Fragment getItem(int position) {
            // The cache is created lazily, so it stays null until the pager first asks for a page.
            if(mFragments == null) {
                mFragments = new SparseArrayCompat<>();
            }
            Fragment fragment;
            // The column whose name equals this literal gets a fresh KitchenPostFragment on every
            // call. It is never cached, so the refresh loops in setData never see it.
            if("厨电问答".equals(mDatas.get(position).getColumnName())) {
                fragment = new KitchenPostFragment();
            } else {
                fragment =  mFragments.get(position, null);
                if (fragment == null) {
                    FlowHomeFragment innerFragment = new FlowHomeFragment();
                    // The presenter is built with the content URL and this column's bean. A page
                    // keeps that bean until setData replaces it on refresh.
                    new FlowHomePresenter(innerFragment, "http://api.example/content/findContent", mDatas.get(position));
                    fragment = innerFragment;
                    mFragments.put(position, innerFragment);
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // A null or empty column list yields zero pages.
            return ListUtil.isEmpty(mDatas) ? 0 : mDatas.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mDatas.get(position).getColumnName();
        }
    }

    /**
     * Field-less event; posting one makes this fragment request the column list again and refresh
     * the recommend page in place.
     */
    public static class Refresh {

    }
}
