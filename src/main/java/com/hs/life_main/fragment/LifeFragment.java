/*
 * Shows an image banner above a tabbed ViewPager, with two icons that start other screens by
 * intent action. setup finds the views and attaches the icon clicks. onResume asks bannerPresenter
 * for banners until a list has been stored, and onNewBannerList sizes the banner, loads the image
 * URLs and routes each banner click by its link and type number. onStart posts setIndicator so
 * that, once laid out, the tab views inside the TabLayout are reached by reflection and given
 * equal widths with side margins.
 */
package com.hs.life_main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.biz_life.bean.InforflowBannerDao;
import com.hs.biz_life.presenter.InforBannerPresenter;
import com.hs.biz_life.view.IBannerView;
import com.hs.life_main.GlideImageLoader;
import com.hs.life_main.R;
import com.hs.life_main.activity.InforFlowDetailActivityForBanner;
import com.hs.life_main.adapter.PagerAdapter;
import com.hs.utils.UserUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import com.hs.utils.Utils;

public class LifeFragment extends BaseFragment implements IBannerView {

    /**
     * Not assigned anywhere in this class; the constructor only passes this instance to
     * AnnotionProcessor.of, and initData dereferences it on the first onResume.
     */
    @Autowired
    InforBannerPresenter bannerPresenter;

    private Activity mContext;

    private ViewPager mViewPager;
    private List<Fragment> mFragments;
    private PagerAdapter mPagerAdapter;
    private ImageView iv_post;
    private TabLayout tab_layout;
    private ImageView iv_zhidao;
    private Banner banner1;

    public LifeFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // initView has to come first, since initListener attaches clicks to iv_zhidao and iv_post,
        // which initView looks up.
        initView(view);
        initListener();
    }

    private void initData() {
        // The argument 7 is passed as is; onNewBannerList is where a returned list is stored in
        // data, which ends onResume's repeated requests.
        bannerPresenter.getNewBanner(7);
    }

    private void initView(View view) {
        tab_layout = (TabLayout) view.findViewById(R.id.tab_layout);
        iv_zhidao = (ImageView) view.findViewById(R.id.iv_zhidao);
        iv_post = (ImageView) view.findViewById(R.id.iv_post);
        mViewPager = (ViewPager) view.findViewById(R.id.viewpager);
        // Up to three pages on each side of the current one stay alive, so swiping among nearby
        // tabs doesn't recreate them.
        mViewPager.setOffscreenPageLimit(3);
        banner1 = (Banner) view.findViewById(R.id.banner1);
        // The child fragment manager makes the pages nested fragments owned by this fragment
        // rather than by the host activity.
        mPagerAdapter = new PagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);
        tab_layout.setupWithViewPager(mViewPager);
        mViewPager.setCurrentItem(0);
    }

    private void initListener() {
        iv_zhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent("com.hs.zhidaohome");
                startActivity(intent);
            }
        });

        iv_post.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The postac action opens only for a logged-in user; otherwise the login action
                // opens instead.
                if (UserUtils.isUserLogined()) {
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

        // data stays null until a banner list arrives, so after a failed load (onNewBannerFailed
        // does nothing) or a null list the next onResume asks again; once a list is stored, coming
        // back to this screen doesn't refresh the banners.
        if(data == null){
            initData();
        }
    }

    private List<InforflowBannerDao.BannerBean> data;

    @Override
    public void onNewBannerList(final List<InforflowBannerDao.BannerBean> list, boolean hasMore) {
        this.data = list;
        if (list != null) {
            // Full width, with height 0.396 of the screen width truncated to int: a 1080 px screen
            // gives 427.68, so 427 px.
            CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(Utils.getScreenWidth(), (int) (Utils.getScreenWidth() * 0.396));
            banner1.setLayoutParams(params);
            banner1.setDelayTime(4000);
            final List<String> images = new ArrayList<>();
            // Image URLs are added in list order, so a banner position is the index of its item in
            // list, which the click handler uses to read that item's link, name, id and type.
            for (int i = 0; i < list.size(); i++) {
                images.add(list.get(i).getBannerUrl());
            }
            banner1.setImages(images)
                    .setImageLoader(new GlideImageLoader())
                    .start();

            //设置点击事件
            banner1.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    try {
                        String linkUrl = list.get(position - 0).getLinkUrl();

                        // The analytics event carries the banner's name, link and id and is sent
                        // before any navigation; a JSONException while filling it is only printed.
                        JSONObject object = new JSONObject();
                        try {
                            object.put("bannerName", list.get(position - 0).getBannerName());
                            object.put("bannerUrl", list.get(position - 0).getLinkUrl());
                            object.put("bannerId", list.get(position - 0).getBannerId());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        GrowingIO.getInstance().track("bannerClck", object);

                        // Any link containing "http" anywhere is opened in
                        // InforFlowDetailActivityForBanner as outUrl; a null link falls through to
                        // the code path below.
                        if (linkUrl != null && linkUrl.contains("http")) {
                            Intent intent = new Intent(mContext, InforFlowDetailActivityForBanner.class);
                            intent.putExtra("outUrl", linkUrl);
                            mContext.startActivity(intent);
                        } else {
                            // dt stays 0 when linkUrl is null or not an integer, because parseInt
                            // throws a NumberFormatException that is caught just below: "42" gives
                            // 42, "abc" gives 0.
                            long dt = 0;
                            try {
                                dt = Integer.parseInt(linkUrl);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }

                            // Checked before the type number, so a link of "1" takes this path
                            // whatever the banner's type.
                            if (dt == 1) {
                                if (!UserUtils.isUserLogined()) {
                                    Intent intent = new Intent("before.NewLoginMainActivity");
                                    mContext.startActivity(intent);
                                } else {
                                    Intent intent = new Intent("hs.act.emigrated");
                                    mContext.startActivity(intent);
                                }
                            } else {
                                // Otherwise the type number picks the target, e.g. type 23 opens
                                // com.NewMainActivity with fromPushType 3; for type 22 a
                                // logged-out user gets no navigation at all.
                                int typeid = list.get(position - 0).getBannerTypeNumber();
                                if (typeid == 21) {
                                    Intent i = new Intent("com.NewMainActivity");
                                    i.putExtra("fromPushType", 1);
                                    mContext.startActivity(i);
                                } else if (typeid == 22) {
                                    if (UserUtils.isUserLogined()) {
                                        Intent i = new Intent("com.hs.personal.index");
                                        mContext.startActivity(i);
                                    }
                                } else if (typeid == 23) {
                                    Intent i = new Intent("com.NewMainActivity");
                                    i.putExtra("fromPushType", 3);
                                    mContext.startActivity(i);
                                } else if (typeid == 24) {
                                    Intent i = new Intent("com.NewMainActivity");
                                    i.putExtra("fromPushType", 2);
                                    mContext.startActivity(i);
                                } else if (typeid == 25 || dt == -2) {
                                    Intent i = new Intent("com.NewMainActivity");
                                    i.putExtra("fromPushType", 5);
                                    mContext.startActivity(i);
                                } else if (typeid == 3 && dt != 0) {
                                    try {
                                        Intent intent = new Intent();
                                        intent.setAction("com.hs.shopdetail");
                                        intent.putExtra("pid", (int) dt);
                                        mContext.startActivity(intent);
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                } else if (typeid == 0 && dt != 0) {
                                    Intent intent = new Intent();
                                    intent.setAction("com.galdarix.detail");
                                    intent.putExtra("subject_id", dt);
                                    intent.putExtra("from", "nofooterMessage");
                                    mContext.startActivity(intent);
                                }
                            }
                        }
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    @Override
    public void onNewBannerFailed(String s) {

    }

    @Override
    public void onStart() {
        super.onStart();

        tab_layout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after the TabLayout has created and laid out its tab views; it
                // is applied again on every onStart.
                setIndicator(tab_layout, 20, 20);
            }
        });
    }

    /**
     * Reads TabLayout's private slidingTabIndicator field by reflection to get the LinearLayout
     * holding one view per tab, so it depends on that internal field name in the support library.
     */
    public void setIndicator(TabLayout tabs,int leftDip,int rightDip){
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

        // Dip to pixels with the system display metrics: at density 3.0, 20 dip is 60 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, leftDip, Resources.getSystem().getDisplayMetrics());
        int right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, rightDip, Resources.getSystem().getDisplayMetrics());

        // 通过反射取得的 mTabStrip，逐个设置每个 tab 的左右间距
        for (int i = 0; i < llTab.getChildCount(); i++) {
            View child = llTab.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            // Width 0 with weight 1 gives every tab an equal share of the width left after all
            // margins; padding is cleared so only the margins set here space the tabs.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;

            child.setLayoutParams(params);
            child.invalidate();
        }

    }
}
