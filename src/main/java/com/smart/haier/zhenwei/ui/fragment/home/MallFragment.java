/*
 * Builds the mall home screen: an image banner, a tabbed pager of category sub-fragments, a
 * location label and a floating menu that reveals cart and personal-center buttons. onCreateView
 * inflates and wires the views, requests coupons and asks for location permissions through
 * PermissionManagerActivity. The permission result comes back as a broadcast that starts location
 * through the presenter. Location success, a LocationFailActivity.Finish event or a Refresh event
 * then calls presenter.start(), whose result arrives in newHomeFragmentData. The floating menu
 * opens through onStateChange and closes through resetFloatBtnMenuAnim and resetFloatMenu, and
 * onBackPressed unwinds whichever stage is active.
 */
package com.smart.haier.zhenwei.ui.fragment.home;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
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
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.smart.haier.zhenwei.R;
import com.smart.haier.zhenwei.application.AppZhenWei;
import com.smart.haier.zhenwei.model.BannersBean;
import com.smart.haier.zhenwei.model.LocationInfoMode;
import com.smart.haier.zhenwei.model.NewCouponModel;
import com.smart.haier.zhenwei.model.NewMallModel;
import com.smart.haier.zhenwei.search.SearchActivity;
import com.smart.haier.zhenwei.statistical.StatisticalEvent;
import com.smart.haier.zhenwei.topic.TopicActivity;
import com.smart.haier.zhenwei.ui.activity.LocationFailActivity;
import com.smart.haier.zhenwei.ui.activity.LocationSearchActivity;
import com.smart.haier.zhenwei.ui.activity.XinXiaochuMainActivity;
import com.smart.haier.zhenwei.ui.activity.PermissionManagerActivity;
import com.smart.haier.zhenwei.ui.activity.PersonalCenterActivity;
import com.smart.haier.zhenwei.ui.activity.ShopDetailsActivity;
import com.smart.haier.zhenwei.ui.activity.ShoppingCartActivity;
import com.smart.haier.zhenwei.ui.activity.UpdateActivity;
import com.smart.haier.zhenwei.ui.activity.WebViewActivity;
import com.smart.haier.zhenwei.ui.fragment.BaseFragment;
import com.smart.haier.zhenwei.ui.fragment.BaseLazyLoadFragment;
import com.smart.haier.zhenwei.ui.fragment.home.adapter.PopCouponRecyclerViewAdapter;
import com.smart.haier.zhenwei.ui.view.RevealBackgroundView;
import com.hs.zhenweilib.GlideImageLoader;
import com.smart.haier.zhenwei.utils.L;
import com.smart.haier.zhenwei.utils.ListUtil;
import com.smart.haier.zhenwei.utils.MobSensorsUtils;
import com.smart.haier.zhenwei.utils.RxViewUtils;
import com.smart.haier.zhenwei.utils.TrolleyUtils;
import com.smart.haier.zhenwei.utils.Utils;
import com.smart.haier.zhenwei.utils.login.DefaultLogOutDoit;
import com.smart.haier.zhenwei.utils.login.ILoginDoit;
import com.smart.haier.zhenwei.utils.login.LoginStateManager;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

public class MallFragment extends BaseFragment implements NewHomeContract.View,
        RevealBackgroundView.OnStateChangeListener {

    /**
     * Sent as the permission request tag and compared with the tag in each permission broadcast,
     * so results from other requests are ignored.
     */
    private String tag = "MallFragment";
    /**
     * Assigned through setPresenter, or created in the receiver's GRANTED branch when it is still
     * null; newInstance itself keeps no reference to the presenter it builds.
     */
    NewHomeContract.Presenter presenter;
    NewHomeContract.CouponPresenter couponPresenter;
    RevealBackgroundView mRevealBackground;
    FloatingActionButton mFloatBtnMenu;
    AppCompatButton mBtnShoppingCart;
    private AppCompatButton mBtnMine;
    private FloatingActionButton mFloatBtnShoppingCart;
    private FloatingActionButton mFloatBtnMine;
    private TextView titleText;
    private AppBarLayout appbarlayout;
    ViewPager viewPager;
    TabLayout tabLayout;
    private RelativeLayout rl_top;
    private ImageView shoppingCart;
    Banner bannerMall;
    ImageView imgSearch;
    private TextView mEmptyText;
    TextView mTextLocation;
    /**
     * Built on the first reveal in onStateChange and reused afterwards; the null checks in
     * onBackPressed cover the time before that first reveal.
     */
    private AnimatorSet mAnimatorSetShow;
    /**
     * Built on the first call to resetFloatBtnMenuAnim and reused; its isStarted state keeps a
     * second close from restarting the fade.
     */
    private AnimatorSet mAnimatorSetHide;
    ImageView mImgLevel;
    /**
     * When set, mToPersonalCenter calls it with null for a logged-in user instead of opening
     * PersonalCenterActivity.
     */
    private Action1 mPersonalCenterClickListener;

    public void setPersonalCenterClickListener(Action1 abstractClickListener) {
        mPersonalCenterClickListener = abstractClickListener;
    }

    /**
     * Passes type -1 and this fragment to the presenter constructor; the returned fragment's
     * presenter field is filled only if setPresenter is called.
     */
    public static MallFragment newInstance() {
        MallFragment fragment = new MallFragment();
        new NewHomePresenter(
                -1, // type
                null,
                fragment);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe methods below receive events
        // for the whole fragment lifetime.
        EventBus.getDefault().register(this);
        // Kept so analytics calls can reach the application context from click handlers.
        mContext = getContext();
    }

    /**
     * Creates a new coupon presenter on each call; onCreateView calls this once per view creation.
     */
    private void requestCoupon() {
        couponPresenter = new NewCouponPresenter(this);
        couponPresenter.start();
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Registered on every view creation and unregistered in onDestroyView; the action string
        // must match the check in onReceive.
        getActivity().registerReceiver(mPermissionReceiver, new IntentFilter("com.smart.haier.zhenwei.permission"));
        View view = inflater.inflate(R.layout.fragment_new_home_zhenwei, container, false);
        findViewById(view);
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_070"));

        requestCoupon();
        if ("1".equals("11")) {
            presenter.requestCheckUpdate();
        }
        // Coarse and fine location are requested together with the same flag and rationale text.
        PermissionManagerActivity.Permission[] permissions = new PermissionManagerActivity.Permission[]{
                new PermissionManagerActivity.Permission(Manifest.permission.ACCESS_COARSE_LOCATION,
                        true,
                        "\u6211\u4eec\u9700\u8981\u5b9a\u4f4d\u6743\u9650\u6765\"\u5339\u914d\u79bb\u60a8\u6700\u8fd1\u7684\u914d\u9001\u4ed3\u5e93\""
                ),
                new PermissionManagerActivity.Permission(Manifest.permission.ACCESS_FINE_LOCATION,
                        true,
                        "\u6211\u4eec\u9700\u8981\u5b9a\u4f4d\u6743\u9650\u6765\"\u5339\u914d\u79bb\u60a8\u6700\u8fd1\u7684\u914d\u9001\u4ed3\u5e93\""
                )};
        // The outcome is not returned here; it arrives later as a broadcast that
        // mPermissionReceiver filters by tag.
        PermissionManagerActivity.requestPermissions(
                getActivity(),
                tag,
                permissions
        );
        return view;
    }

    private void findViewById(View view) {
        appbarlayout = (AppBarLayout) view.findViewById(R.id.appbarlayout);
        titleText = (TextView) view.findViewById(R.id.title_text);
        shoppingCart = (ImageView) view.findViewById(R.id.iv_cart);
        rl_top = (RelativeLayout) view.findViewById(R.id.rl_mall_top);
        bannerMall = (Banner) view.findViewById(R.id.banner_mall);
        // Banner height is 0.385 of the screen width, truncated by the int cast; a 1080 px wide
        // screen gives 1080 * 0.385 = 415.8, so 415 px.
        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(
                Utils.getScreenWidth(), (int) (Utils.getScreenWidth() * 0.385));
        bannerMall.setLayoutParams(params);
        mTextLocation = view.findViewById(R.id.text_location);
        mEmptyText = view.findViewById(R.id.empty_text);
        imgSearch = (ImageView) view.findViewById(R.id.img_search);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        mImgLevel = view.findViewById(R.id.img_level);

        mRevealBackground = view.findViewById(R.id.reveal_background);
        mBtnShoppingCart = view.findViewById(R.id.btn_shopping_cart);
        mFloatBtnShoppingCart = view.findViewById(R.id.float_btn_shopping_cart);
        // Each button of a pair mirrors its pressed state onto its partner: cart button with
        // floating cart button, mine button with floating mine button.
        OnTouchListener onTouchShoppingCart = new OnTouchListener(mFloatBtnShoppingCart);
        mBtnShoppingCart.setOnTouchListener(onTouchShoppingCart);
        mFloatBtnShoppingCart.setOnTouchListener(new OnTouchListener(mBtnShoppingCart));
        mFloatBtnMenu = view.findViewById(R.id.float_btn_menu);
        mFloatBtnMenu.setScaleType(ImageView.ScaleType.CENTER);
        mBtnMine = view.findViewById(R.id.btn_mine);
        mFloatBtnMine = view.findViewById(R.id.float_btn_mine);
        OnTouchListener onTouchMine = new OnTouchListener(mFloatBtnMine);
        mBtnMine.setOnTouchListener(onTouchMine);
        mFloatBtnMine.setOnTouchListener(new OnTouchListener(mBtnMine));
        // Opens a screen through an implicit intent action rather than through clickSearch.
        imgSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction("com.shop.cart.defaul");
                startActivity(intent);
            }
        });

        // Tapping the empty-state text retries the data load.
        RxViewUtils.click(mEmptyText, new Action1() {
            @Override
            public void call(Object o) {
                presenter.start();
            }
        });
        // Logged-in users go to ShoppingCartActivity; others get the implicit login action.
        shoppingCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppZhenWei.isLogin()) {
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }
            }
        });

        // Reveal state changes drive the menu: state 2 starts the show animation in onStateChange.
        mRevealBackground.setOnStateChangeListener(this);
        // Same login check and targets as the cart icon above.
        mFloatBtnMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppZhenWei.isLogin()) {
                    startActivity(new Intent(getActivity(), ShoppingCartActivity.class));
                } else {
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }
            }
        });
    }

    /** Mirrors the pressed state of a touched button onto its paired view. */
    private class OnTouchListener implements View.OnTouchListener {
        private View pressedView;

        public OnTouchListener(View pressedView) {
            this.pressedView = pressedView;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // Only ACTION_UP and ACTION_CANCEL clear the pressed state; every other action, such
            // as DOWN or MOVE, sets it.
            boolean isCanceled = (event.getAction() == MotionEvent.ACTION_CANCEL) || (event.getAction() == MotionEvent.ACTION_UP);
            pressedView.setPressed(!isCanceled);
            // Returning false leaves the touched view free to handle the touch and its own click.
            return false;
        }
    }

    /**
     * Scales a view from 0 to 1 on both axes; resetFloatMenu leaves the buttons at scale 0 so this
     * always grows them from nothing.
     */
    private ObjectAnimator getScaleAnimatorToOne(View view) {
        return ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f));
    }

    private Context mContext;

    /**
     * Posts a statistics event, opens search with an empty keyword and logs the click.
     */
    public void clickSearch() {
        EventBus.getDefault().post(new StatisticalEvent("UM_HOME_074"));
        SearchActivity.startActivity(getActivity(), "", false);
        MobSensorsUtils.onEventWithoutPro(mContext.getApplicationContext(), "ShoppingSearchClick");
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView.
        getActivity().unregisterReceiver(mPermissionReceiver);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Drops the click listeners at destroy.
        if (mToPersonalCenter != null) {
            mToPersonalCenter = null;
        }
        if (mToShoppingCart != null) {
            mToShoppingCart = null;
        }
    }

    @Override
    public void setPresenter(NewHomeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void newHomeFragmentData(NewMallModel.DataBean.IndexBean data) {
        // With no data the empty text shows, and binding the tabs to a pager with no adapter
        // leaves the tab bar empty.
        if (data == null) {
            mEmptyText.setVisibility(View.VISIBLE);
            viewPager.setAdapter(null);
            tabLayout.setupWithViewPager(viewPager);
        } else {
            final List<BannersBean> banners = data.getBanners();
            List<Object> images = new ArrayList<>();
            // Picture URLs are collected in banner order, so a banner click position indexes the
            // same entry in banners.
            for (int i = 0; i < banners.size(); i++) {
                images.add(banners.get(i).getPic_url());
            }
            // An empty banner list leaves the banner's visibility and images as they were, but the
            // click listener below is still replaced.
            if (images.size() > 0) {
                bannerMall.setVisibility(View.VISIBLE);
                bannerMall.setDelayTime(4000);
                bannerMall.setImages(images)
                        .setImageLoader(new GlideImageLoader()).start();
            }
            bannerMall.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    EventBus.getDefault().post(new StatisticalEvent("UM_HOME_072"));
                    // url_type 1 opens a web page only when the URL contains "http"; 2 opens a
                    // topic by aid; 5 opens shop details with tid as the "pid" extra; any other
                    // type does nothing.
                    switch (banners.get(position).getUrl_type()) {
                        case 1:
                            if (!TextUtils.isEmpty(banners.get(position).getUrl())
                                    && banners.get(position).getUrl().contains("http")) {
                                WebViewActivity.startActivity(getContext(), banners.get(position).getUrl());
                            }
                            break;
                        case 2:
                            TopicActivity.startActivity(getContext(), banners.get(position).getAid());
                            break;
                        case 5:
                            Intent intent = new Intent(mContext, ShopDetailsActivity.class);
                            intent.putExtra("pid", banners.get(position).getTid());
                            startActivity(intent);
                            break;
                    }
                }
            });

            mEmptyText.setVisibility(View.GONE);
            // A new adapter is built on every load, using the child fragment manager so the pages
            // belong to this fragment.
            PagerAdapter adapter = new PagerAdapter(data, getChildFragmentManager());
            viewPager.setAdapter(adapter);
            // Keeps up to 20 pages on each side of the current one alive, so pages already loaded
            // are not torn down while swiping.
            viewPager.setOffscreenPageLimit(20);
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            // Clearing first stops listeners from piling up across repeated loads;
            // setupWithViewPager installs its own, and the custom one is added after it.
            tabLayout.clearOnTabSelectedListeners();
            tabLayout.setupWithViewPager(viewPager);

            tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Passing false switches pages without the scroll animation.
                    viewPager.setCurrentItem(tab.getPosition(), false);
                    EventBus.getDefault().post(new StatisticalEvent("UM_HOME_071"));
                    Map<String, String> params = new HashMap<>();
                    // The tab's visible text is reported as the class name.
                    params.put("shopClassName", tab.getText().toString());
                    MobSensorsUtils.onEventMap(mContext.getApplicationContext(), "ShoppingFirstClassClick", params);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Page 0 is a NewHomeSubFragment1 with id -1; page n from 1 up shows categoryList entry n-1.
     * With 3 categories there are 4 pages, and page 2 shows category index 1.
     */
    private class PagerAdapter extends FragmentStatePagerAdapter {
        List<NewMallModel.DataBean.IndexBean.CategoryListBean> categoryList;
        SparseArrayCompat<NewHomeSubFragment> fragments;
        NewHomeSubFragment1 firstFragment = null;
        NewMallModel.DataBean.IndexBean data;

        public PagerAdapter(NewMallModel.DataBean.IndexBean data, FragmentManager fm) {
            super(fm);
            this.data = data;
            categoryList = data.getCategory_list();
        }

        @Override
        public Fragment getItem(int position) {
            // The cache is created on first use and keyed by category index, not page position.
            if (fragments == null) {
                fragments = new SparseArrayCompat<>();
            }
            BaseLazyLoadFragment fragment;
            if (position == 0) {
                if (firstFragment == null) {
                    firstFragment = NewHomeSubFragment1.newInstance(-1, data);
                }
                fragment = firstFragment;
            }else {
                // A page recreated by the state adapter gets back the cached fragment for its
                // category instead of a new instance.
                fragment = fragments.get(position - 1, null);
                if (fragment == null) {
                    fragment = NewHomeSubFragment.newInstance(categoryList.get(position - 1).getId(), data);
                }
                fragments.put(position - 1, (NewHomeSubFragment) fragment);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // A null list gives no pages at all, not even page 0; an empty list gives only page 0.
            return categoryList == null ? 0 : categoryList.size() + 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Page 0 has a fixed title; the others use their category's cname.
            return position == 0 ? "馨厨甄选" : categoryList.get(position - 1).getCname();
        }
    }

    @Override
    public void showData(String data, boolean isSwipe, String error) {

    }

    /**
     * Returns true when back was consumed. If the reveal is still running, both animations are
     * cancelled and the menu is reset at once. If only the show animation runs, it is cancelled
     * and reset. If the menu is open, it fades closed. Otherwise it returns false so the host can
     * handle back.
     */
    public boolean onBackPressed() {
        boolean consume = false;
        if ((mRevealBackground.getRevealAnimator() != null)
                && mRevealBackground.getRevealAnimator().isRunning()) {
            mRevealBackground.getRevealAnimator().cancel();
            if ((mAnimatorSetShow != null) && mAnimatorSetShow.isRunning()) {
                mAnimatorSetShow.cancel();
            }
            resetFloatMenu();
            consume = true;
        } else if ((mAnimatorSetShow != null) && mAnimatorSetShow.isRunning()) {
            mAnimatorSetShow.cancel();
            resetFloatMenu();
            consume = true;
        } else if (mBtnMine.getVisibility() == View.VISIBLE) {
            resetFloatBtnMenuAnim();
            consume = true;
        }
        return consume;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationFailActivity.Finish finishEvent) {
        mTextLocation.setText(TextUtils.isEmpty(finishEvent.address) ?
                "定位失败" : finishEvent.address);
        presenter.start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationInfoMode locationInfoMode) {
        // The event's own fields are not read; the icon follows AppZhenWei.storageMode. Levels 0,
        // 1 and any unlisted value use the three-day icon, 2 the next-day icon, and 3 and 4 the
        // half-an-hour icon.
        switch (AppZhenWei.storageMode.getLevel()) {
            case 0:
            case 1:
                mImgLevel.setImageResource(R.drawable.icon_three_day_zhenwei);
                break;
            case 2:
                mImgLevel.setImageResource(R.drawable.icon_next_day_zhenwei);
                break;
            case 3:
            case 4:
                mImgLevel.setImageResource(R.drawable.icon_half_an_hour_zhenwei);
                break;
            default:
                mImgLevel.setImageResource(R.drawable.icon_three_day_zhenwei);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Refresh refresh) {
        // Any posted Refresh instance reloads the home data.
        presenter.start();
    }

    @Override
    public void preLocation() {
        // Placeholder text shown while location is in progress.
        mTextLocation.setText("定位中...");
    }

    private BroadcastReceiver mPermissionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both the action and the tag must match before the result is read; a missing extra is
            // ignored.
            if ("com.smart.haier.zhenwei.permission".equals(intent.getAction())) {
                PermissionManagerActivity.PermissionResult result = intent.getParcelableExtra("extra");
                if (result == null) {
                    return;
                }
                if (!result.tag.equals(tag)) {
                    return;
                }
                // GRANTED starts location, creating a type-0 presenter if none exists. Both denial
                // states take the same path as a finished location failure with an empty address,
                // which shows the failure label and reloads. ASKING waits, and any other state
                // finishes the host activity.
                switch (result.permissionState) {
                    case PermissionManagerActivity.PermissionResult.GRANTED:
                        if (presenter == null) {
                            presenter = new NewHomePresenter(
                                    0, // type
                                    null,
                                    MallFragment.this
                            );
                        }
                        presenter.startLocation();
                        break;
                    case PermissionManagerActivity.PermissionResult.DENIED_FOREVER:
                        onEvent(new LocationFailActivity.Finish(""));
                        break;
                    case PermissionManagerActivity.PermissionResult.DENIED:
                        onEvent(new LocationFailActivity.Finish(""));
                        break;
                    case PermissionManagerActivity.PermissionResult.ASKING:
                        break;
                    default:
                        getActivity().finish();
                }

            }
        }

    };

    @Override
    public void locationSuccess(String address) {
        String addressShort;
        // Addresses longer than 5 characters are cut to the first 5 plus "..."; "ABCDEFGH" becomes
        // "ABCDE...", and a 5-character address is kept whole. Length counts UTF-16 units.
        if (address.length() > 5) {
            addressShort = address.substring(0, 5) + "...";
        } else {
            addressShort = address;
        }
        mTextLocation.setText(addressShort);
        // Tapping the label opens location search with an empty query and mode 1, and logs the
        // change-address event.
        RxViewUtils.click(mTextLocation, new Action1() {
            @Override
            public void call(Object o) {
                LocationSearchActivity.startActivity(getActivity(), "",
                        1);
                MobSensorsUtils.onEventWithoutPro(mContext.getApplicationContext(), "ShoppingChangeAddress");
            }
        });
        // Data loads only after a location is known.
        presenter.start();
    }

    @Override
    public void locationFailed() {
        mTextLocation.setText("定位失败");
        RxViewUtils.click(mTextLocation, new Action1() {
            @Override
            public void call(Object o) {
                LocationSearchActivity.startActivity(getActivity(), "",
                        1);
            }
        });
        startActivity(new Intent(getActivity(), LocationFailActivity.class));
        // Zero resources turn off the transition animation when LocationFailActivity opens.
        getActivity().overridePendingTransition(0, 0);
    }

    @Override
    public boolean isActive() {
        // Lets the presenter check that the fragment is still attached before it updates views.
        return isAdded();
    }

    @Override
    public void updateApp(String updateUrl, boolean hasNew) {
        UpdateActivity.startActivity(getActivity(), updateUrl, hasNew);
    }

    /**
     * Empty marker type; posting one on EventBus reloads this screen.
     */
    public static class Refresh {
    }

    @Override
    public void onStateChange(int state) {
        // Only state 2 opens the menu; other reveal states are ignored.
        if (2 == state) {
            if (mAnimatorSetShow == null) {
                mAnimatorSetShow = new AnimatorSet();
                ObjectAnimator btnMine = getScaleAnimatorToOne(mBtnMine);
                btnMine.setStartDelay(50);
                ObjectAnimator floatBtnMine = getScaleAnimatorToOne(mFloatBtnMine);
                floatBtnMine.setStartDelay(50);
                // All four buttons scale up together; the two mine buttons start 50 ms later than
                // the cart buttons.
                mAnimatorSetShow.play(getScaleAnimatorToOne(mBtnShoppingCart))
                        .with(getScaleAnimatorToOne(mFloatBtnShoppingCart))
                        .with(btnMine)
                        .with(floatBtnMine);
                // The duration set on the set applies to each child, so each scale runs 100 ms,
                // with overshoot.
                mAnimatorSetShow.setDuration(100);
                mAnimatorSetShow.setInterpolator(new OvershootInterpolator());
                // Visibility and click listeners are restored at start because resetFloatMenu
                // hides the buttons and removes their listeners.
                mAnimatorSetShow.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mBtnMine.setVisibility(View.VISIBLE);
                        mFloatBtnMine.setVisibility(View.VISIBLE);
                        mBtnShoppingCart.setVisibility(View.VISIBLE);
                        mFloatBtnShoppingCart.setVisibility(View.VISIBLE);
                        mBtnMine.setOnClickListener(mToPersonalCenter);
                        mFloatBtnMine.setOnClickListener(mToPersonalCenter);
                        mBtnShoppingCart.setOnClickListener(mToShoppingCart);
                        mFloatBtnShoppingCart.setOnClickListener(mToShoppingCart);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The background closes the menu on tap only once the show animation has
                        // finished.
                        mRevealBackground.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                resetFloatBtnMenuAnim();
                            }
                        });
                    }
                });
            }
            mAnimatorSetShow.start();
        }
    }

    private View.OnClickListener mToPersonalCenter = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A logged-in user goes to the custom listener or PersonalCenterActivity; a logged-out
            // user is handled by DefaultLogOutDoit.
            LoginStateManager.getInstance().setLogInStateDoit(new ILoginDoit() {
                @Override
                public void doSomething() {
                    if (mPersonalCenterClickListener != null) {
                        mPersonalCenterClickListener.call(null);
                    } else {
                        startActivity(new Intent(getActivity(), PersonalCenterActivity.class));
                    }
                }
            }).setLogOutStateDoit(new DefaultLogOutDoit(getActivity())).doit();

            // The menu closes whichever login branch ran.
            resetFloatBtnMenuAnim();
        }
    };

    private View.OnClickListener mToShoppingCart = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the cart without the login check used by the cart icon.
            startActivity(new Intent(getActivity(),
                    ShoppingCartActivity.class));
            resetFloatBtnMenuAnim();
        }

    };

    private void resetFloatBtnMenuAnim() {
        // Runs only when no hide animation has started, so repeated taps during the fade do not
        // restart it.
        if ((mAnimatorSetHide == null) || !mAnimatorSetHide.isStarted()) {
            mFloatBtnMenu.setImageResource(R.drawable.icon_float_btn_menu_zhenwei);
            if (mAnimatorSetHide == null) {
                mAnimatorSetHide = new AnimatorSet();
                // Fades the background and all four buttons from alpha 1 to 0 over 100 ms each.
                mAnimatorSetHide.play(ObjectAnimator.ofFloat(mRevealBackground, "alpha", 1, 0))
                        .with(ObjectAnimator.ofFloat(mBtnShoppingCart, "alpha", 1, 0))
                        .with(ObjectAnimator.ofFloat(mFloatBtnShoppingCart, "alpha", 1, 0))
                        .with(ObjectAnimator.ofFloat(mBtnMine, "alpha", 1, 0))
                        .with(ObjectAnimator.ofFloat(mFloatBtnMine, "alpha", 1, 0));
                mAnimatorSetHide.setDuration(100);
                mAnimatorSetHide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Resetting after the fade restores alpha to 1 but leaves the buttons
                        // hidden at scale 0, ready for the next show.
                        resetFloatMenu();
                    }
                });
            }
            mAnimatorSetHide.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TrolleyUtils.ChangeShoppingCartEvent event) {
        L.d("MainActivity main thread msgId = " + Thread.currentThread().getId());
        // Logged-in users get the count through the host's getShoppingCartNum; others through
        // setCartNumByDatabase.
        if (AppZhenWei.isLogin()) {
            // The cast assumes an XinXiaochuMainActivity host. Any exception, including a failed cast or a
            // detached fragment, is printed and ignored.
            try {
                ((XinXiaochuMainActivity) getActivity()).getShoppingCartNum();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                ((XinXiaochuMainActivity) getActivity()).setCartNumByDatabase();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Returns the menu to its closed state. This is reached after the fade, or directly when back
     * cancels an opening animation.
     */
    private void resetFloatMenu() {
        mFloatBtnMenu.setImageResource(R.drawable.icon_float_btn_menu_zhenwei);
        mRevealBackground.setOnClickListener(null);
        mRevealBackground.setClickable(false);
        // The background becomes transparent at its finished frame and stops taking clicks.
        mRevealBackground.setFillPaintColor(Color.TRANSPARENT);
        mRevealBackground.setToFinishedFrame();
        mRevealBackground.setAlpha(1);

        // Each button is set back to full alpha, zero scale, invisible and without a listener,
        // matching the starting values of the show animation.
        mBtnMine.setAlpha(1);
        mBtnMine.setScaleX(0);
        mBtnMine.setScaleY(0);
        mBtnMine.setVisibility(View.INVISIBLE);
        mBtnMine.setOnClickListener(null);
        mBtnMine.setClickable(false);

        mFloatBtnShoppingCart.setAlpha(1);
        mFloatBtnShoppingCart.setScaleX(0);
        mFloatBtnShoppingCart.setScaleY(0);
        mFloatBtnShoppingCart.setVisibility(View.INVISIBLE);
        mFloatBtnShoppingCart.setOnClickListener(null);
        mFloatBtnShoppingCart.setClickable(false);

        mBtnShoppingCart.setAlpha(1);
        mBtnShoppingCart.setScaleX(0);
        mBtnShoppingCart.setScaleY(0);
        mBtnShoppingCart.setVisibility(View.INVISIBLE);
        mBtnShoppingCart.setOnClickListener(null);
        mBtnShoppingCart.setClickable(false);

        mFloatBtnMine.setAlpha(1);
        mFloatBtnMine.setScaleX(0);
        mFloatBtnMine.setScaleY(0);
        mFloatBtnMine.setVisibility(View.INVISIBLE);
        mFloatBtnMine.setOnClickListener(null);
        mFloatBtnMine.setClickable(false);
    }

    /**
     * Shows nothing when the coupon list is empty; otherwise it shows a 260 by 360 dp popup
     * centred over the pager, listing the coupons and their total.
     */
    public void showCouponPop(NewCouponModel model) {
        List<NewCouponModel.DataBean.CouponsBean> coupons = model.getData().getCoupons();
        if (!ListUtil.isEmpty(coupons)) {
            View couponPopView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_popview_layout, null);
            ImageView imgClose = couponPopView.findViewById(R.id.img_close);
            TextView text = couponPopView.findViewById(R.id.text);
            RecyclerView recyclerView = couponPopView.findViewById(R.id.recycler_view);
            Button btnGoto = couponPopView.findViewById(R.id.btn_goto_use);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            // Items are spaced 15 dp apart.
            recyclerView.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(getContext(), 15)));
            PopCouponRecyclerViewAdapter adapter = new PopCouponRecyclerViewAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.setCoupons(coupons);
            adapter.notifyDataSetChanged();
            final PopupWindow pop = new PopupWindow(getContext());
            pop.setContentView(couponPopView);
            pop.setWidth(Utils.dpToPx(getContext(), 260));
            pop.setHeight(Utils.dpToPx(getContext(), 360));
            // The window is dimmed to 0.8 while the popup is open, and the dismiss listener below
            // restores it to 1.
            backgroundAlpha(0.8f);
            pop.setOutsideTouchable(true);
            // Together with outside touch, the background drawable lets a tap outside the popup
            // dismiss it.
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            // The close image and the go-to-use button both only dismiss the popup.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            btnGoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            // Each non-empty amount passes through float and then its string form. "10" becomes
            // 10.0, so "10" plus "20" gives 30.0.
            BigDecimal sumAmount = BigDecimal.ZERO;
            for (int i = 0; i < model.getData().getCoupons().size(); i++) {
                if (!TextUtils.isEmpty(model.getData().getCoupons().get(i).getAmount())) {
                    // The running sum keeps fractional amounts. For example, amounts "2.5" and
                    // "2.5" give 5. An amount that is not numeric makes parseFloat throw
                    // NumberFormatException.
                    sumAmount = sumAmount.add(new BigDecimal(String.valueOf(Float.parseFloat(model.getData().getCoupons().get(i).getAmount()))));
                }
            }
            // stripTrailingZeros turns 30.0 into 3E+1, and toPlainString prints it as "30", so
            // whole totals show no decimals or exponent.
            text.setText("获得" + sumAmount.stripTrailingZeros().toPlainString() + "元优惠券");
        }
    }

    /**
     * Changes the alpha of the whole host window, where 1 is fully opaque; it is applied by
     * writing the attributes back to the window.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }
}
