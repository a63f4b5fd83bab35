/*
 * Shows a community tab made of an ad slideshow, the categories the user follows and recommended
 * categories, with pull-to-refresh. onCreateView binds the views, creates the presenter and asks
 * it for ads and followed categories. The presenter reports back through the CommunityView
 * callbacks and reaches the widgets through the getters. Both showMyCategiry and getMyFail go on
 * to request the recommended categories, so the two lists load in sequence. The user counts as
 * logged in when the access token is non-empty, which decides between the followed and the
 * recommended request in initData and on refresh.
 */
package com.galdarix.uhome.appliance.newVersion.module.community.community;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvelio.tools.Toasts;
import com.syvelio.tools.UIswitch;
import com.galdarix.uhome.activity.main.BaseFragment;
import com.galdarix.uhome.appliance.R;
import com.galdarix.uhome.appliance.newVersion.contant.HttpConstant;
import com.galdarix.uhome.appliance.newVersion.module.community.community.bean.CommunityCategoryBean;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.CommunityBody;
import com.galdarix.uhome.appliance.newVersion.module.community.community.body.PageBody;
import com.galdarix.uhome.appliance.newVersion.module.community.community.presenter.CommunityPresenterImpl;
import com.galdarix.uhome.appliance.newVersion.module.community.community.view.CommunityView;
import com.galdarix.uhome.appliance.newVersion.module.community.myforummanager.ManageActivity;
import com.galdarix.uhome.appliance.newVersion.util.PullToRefreshView;
import com.galdarix.uhome.common.util.ClickEffectiveUtils;
import com.galdarix.uhome.constant.UserLoginConstant;
import com.galdarix.uhome.uAnalytics.MobEvent;
import com.prilador.FlowIndicator;
import com.prilador.SlideShowView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CommunityFragment extends BaseFragment implements CommunityView {

    @BindView(R.id.nav_head_back)
    ImageView navBack;

    @BindView(R.id.nav_head_title)
    TextView navTitle;

    @BindView(R.id.community_ads)
    SlideShowView mShowView;//轮播控件
    @BindView(R.id.community_flowIndicator)
    FlowIndicator mFlowIndicator;//下面的白色的点指示器

    @BindView(R.id.community_myattention)
    LinearLayout mMyLinerLayout;//我关注的控件
    @BindView(R.id.community_other)
    LinearLayout mOtherLineaLayout;//其他分类的控件


    @BindView(R.id.community_my_listview)
    ListView mMyListview;//我关注的listview
    @BindView(R.id.community_other_listview)
    ListView mOtherlistview;//其他分类的listview

    @BindView(R.id.community_refreshview)
    PullToRefreshView mRefreshView;//下拉刷新控件

    private Context mContext;
    private String mChange   = "-1";

    @BindView(R.id.nav_head_right_tv)
    TextView navHeadtv;

    CommunityPresenterImpl mCommunityPresenterImpl;

    //进入关注分类管理页面
    @OnClick(R.id.community_manage)
    public void  myManage() {
        ClickEffectiveUtils.onEvent(getActivity(), "1002000001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("category", (Serializable) myList);
        UIswitch.bundle(mContext, ManageActivity.class, bundle);
    }
    /**
     * Created with the instance, so myManage never sees null; only showMyCategiry changes its
     * contents.
     */
    private List<CommunityCategoryBean> myList = new ArrayList<>();
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout params are not applied to the root
        // view.
        View view = inflater.inflate(R.layout.fragment_community, null);

        // Must run before the lines below, which use the bound fields navBack, navTitle and,
        // through refreshListener, mRefreshView.
        ButterKnife.bind(this, view);

        // INVISIBLE rather than GONE keeps the back button's space in the header, so the title
        // does not shift.
        navBack.setVisibility(View.INVISIBLE);
        navTitle.setText(getString(R.string.community));
        mContext = getActivity();

        // The presenter exists only from here on, so setUserVisibleHint skips initData until
        // onCreateView has run.
        mCommunityPresenterImpl = new CommunityPresenterImpl(this, mContext);
        mCommunityPresenterImpl.attachView(this);

        //提交广告请求
        mCommunityPresenterImpl.getAdvertise(HttpConstant.URL_LECHU, "mobile", "banner");

        // Asked for on creation without the login check that initData and the refresh path make.
        mCommunityPresenterImpl.getMyCategiry(HttpConstant.URL_COMMUNITY, UserLoginConstant.getAccessToken(), UserLoginConstant.getAppVersion(), UserLoginConstant.getClientId(), UserLoginConstant.getUserID(), "MB-FRIDGEGENE1-0000");



        refreshListener();

        return view;
    }

    //刷新控件初始化
    private void refreshListener() {
        // Footer disabled, so only the pull-down header refresh is offered.
        mRefreshView.setFooter(false);
        mRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(PullToRefreshView view) {

                //提交广告请求
                mCommunityPresenterImpl.getAdvertise(HttpConstant.URL_LECHU, "mobile", "banner");
                //判断是否登录，如果登录了，就获取我关注的种类
                if (!UserLoginConstant.getAccessToken().equals("")) {
                    mCommunityPresenterImpl.getMyCategiry(HttpConstant.URL_COMMUNITY, UserLoginConstant.getAccessToken(), UserLoginConstant.getAppVersion(), UserLoginConstant.getClientId(), UserLoginConstant.getUserID(), "MB-FRIDGEGENE1-0000");
                } else {
                    //否则获取默认的分类
                    PageBody body = new PageBody("1", "10");
                    // Same request body as initData, showMyCategiry and getMyFail send.
                    CommunityBody body1 = new CommunityBody("", body);
                    mCommunityPresenterImpl.getRecommendCategiry(HttpConstant.URL_COMMUNITY, "MB-FRIDGEGENE1-0000", body1);
                }

                // Ends the header animation after 2000 ms whether or not the requests have
                // returned; showMyCategiry and onFailure can end it sooner.
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshView.onHeaderRefreshComplete();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs on every visibility change once the presenter exists, both when the tab is shown
        // and when it is hidden, so the categories reload each time.
        if (mCommunityPresenterImpl != null) {
            initData();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        MobEvent.onResume(getActivity());
        // The same page name goes to onPageStart here and to onPageEnd in onPause, so the
        // analytics agent can pair the two calls.
        MobclickAgent.onPageStart("\u570f\u5708");
        MobclickAgent.onResume(getActivity());
        // 友盟页面id统计过程
    }

    @Override
    public void onPause() {
        super.onPause();
        MobEvent.onPause(getActivity());
        MobclickAgent.onPageEnd("\u570f\u5708");
        MobclickAgent.onPause(getActivity());
        // 友盟页面id统计过程
    }


    /**
     * Holds "1" for logged in and "2" for not logged in, and is recomputed on every initData call
     * before it is read.
     */
    String suChange = "2";//判断获得默认还是获得指定分类

    @Override
    public void initData() {
        //判断是否已经登录
        if (UserLoginConstant.getAccessToken().equals("")) {
            //未登录状态:(获得默认的分类)
            suChange = "2";
        } else {
            //登录成功状态:(获得指定的分类)
            suChange = "1";
        }

        // suChange was set just above, so this branch follows only the current login state.
        if (suChange.equals("1")) {
            //请求我关注的
            mCommunityPresenterImpl.getMyCategiry(HttpConstant.URL_COMMUNITY, UserLoginConstant.getAccessToken(), UserLoginConstant.getAppVersion(), UserLoginConstant.getClientId(), UserLoginConstant.getUserID(), "MB-FRIDGEGENE1-0000");
        } else {
            //提交默认推荐的分类信息请求
            PageBody body = new PageBody("1", "10");
            CommunityBody body1 = new CommunityBody("", body);
            mCommunityPresenterImpl.getRecommendCategiry(HttpConstant.URL_COMMUNITY, "MB-FRIDGEGENE1-0000", body1);
        }
    }

    @Override
    public SlideShowView getSlideShowView() {
        return mShowView;
    }

    @Override
    public FlowIndicator getFlowIndicator() {
        return mFlowIndicator;
    }

    @Override
    public void showMyCategiry(List<CommunityCategoryBean> list) {
        //获得我的关注的种类
        mRefreshView.onHeaderRefreshComplete();
        // Clear then addAll keeps the same list object that myManage passes on, and replaces the
        // old entries instead of appending, so a repeated response adds no duplicates.
        myList.clear();
        myList.addAll(list);

        // Recommended categories are requested only after the followed ones arrive, so the two
        // requests run one after the other.
        PageBody body = new PageBody("1", "10");
        CommunityBody body1 = new CommunityBody("", body);
        mCommunityPresenterImpl.getRecommendCategiry(HttpConstant.URL_COMMUNITY, "MB-FRIDGEGENE1-0000", body1);
    }

    @Override
    public PullToRefreshView getRefreshView() {
        return mRefreshView;
    }

    @Override
    public ListView getMyListview() {
        return mMyListview;
    }

    @Override
    public ListView getOtherListview() {
        return mOtherlistview;
    }

    @Override
    public LinearLayout getMyLinearLayout() {
        return mMyLinerLayout;
    }

    @Override
    public LinearLayout getOtherLinearLayout() {
        return mOtherLineaLayout;
    }

    @Override
    public void getMyFail() {
        // A failed followed-categories request still falls back to loading the recommended ones,
        // so that list can appear without a login.
        PageBody body = new PageBody("1", "10");
        CommunityBody body1 = new CommunityBody("", body);
        mCommunityPresenterImpl.getRecommendCategiry(HttpConstant.URL_COMMUNITY, "MB-FRIDGEGENE1-0000", body1);
    }

    @Override
    public void onFailure(Throwable e) {
        // Ends the refresh animation early and shows a server-error toast, with no retry.
        mRefreshView.onHeaderRefreshComplete();
        Toasts.show(mContext, getString(R.string.server_wrong));
    }
}
