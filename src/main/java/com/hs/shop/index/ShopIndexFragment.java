/*
 * Runs the shop home screen: a collapsing app bar holds a location label, search, message and cart
 * icons and a banner above a tabbed ViewPager of category pages. setup registers on EventBus,
 * binds views, asks for runtime permissions and then starts location, and both location outcomes
 * call requestData. The category response rebuilds the banner and, unless only the banner is being
 * refreshed, the tab pages. onResume asks presenters for cart count, coupons and unread messages,
 * and their callbacks drive the cart badge, a coupon popup and the message icon. Add-to-cart
 * clicks from list pages arrive through CartClickListenerServer while resumed and are gated by
 * addCartable.
 */
package com.hs.shop.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseFragment;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.biz.location.LocationHandler;
import com.hs.biz.location.LocationListener;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.CartNum;
import com.hs.biz.shop.bean.CouponModel;
import com.hs.biz.shop.bean.MessageUnReadBean;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.bean.shaoMain.BannersBean;
import com.hs.biz.shop.bean.shaoMain.CategoryAndBanner;
import com.hs.biz.shop.bean.shaoMain.CategoryListBean;
import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;
import com.hs.biz.shop.presenter.CartNumPresenter;
import com.hs.biz.shop.presenter.GetCouponListPresenter;
import com.hs.biz.shop.presenter.MessageUnReadPresenter;
import com.hs.biz.shop.presenter.OperateCartPresenter;
import com.hs.biz.shop.presenter.shopMain.GetXxcCategoryPresenter;
import com.hs.biz.shop.view.ICartNumView;
import com.hs.biz.shop.view.ICouponView;
import com.hs.biz.shop.view.IMessageUnReadView;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.biz.shop.view.shopMain.IGetXxcCategoryView;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.ShopIndexListFragment;
import com.hs.shop.commoditylist.adapter.OnCartClickListener;
import com.hs.shop.commoditylist.utils.AddCartAnimatorUtil;
import com.hs.shop.commoditylist.utils.AppBarStateChangeListener;
import com.hs.shop.commoditylist.utils.CartClickListenerServer;
import com.hs.shop.index.adapter.BannerIndexAdapter;
import com.hs.shop.index.adapter.IndexViewPagerAdapter;
import com.hs.shop.index.adapter.PopCouponRecyclerViewAdapter;
import com.hs.shop.index.utils.PermissionHelper;
import com.hs.shop.index.utils.RecyclerViewSpaceDecoration;
import com.hs.shop.utils.BannerView;
import com.hs.utils.Logger;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.hs.utils.data.AddressBean;
import com.readystatesoftware.viewbadger.BadgeView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the view for five presenters, the EmptyView retry target and the cart-click receiver
 * for list pages, so most behaviour here runs from presenter callbacks rather than direct calls.
 */
public class ShopIndexFragment extends BaseFragment implements ICartNumView, ICouponView, IMessageUnReadView, IShopOpreateCartView, IGetXxcCategoryView, EmptyView.RetryListener, OnCartClickListener {


    /**
     * Used both as the request code and as the result code that onActivityResult requires, so the
     * picker must finish with this same value for its result to be applied.
     */
    private static final int REQUES_ADDRESS = 2;

    /**
     * Sent unchanged as the "wids" extra when opening search.
     */
    private String widxxc = "58";
    @Autowired
    private CartNumPresenter cartNumPresenter;
    @Autowired
    private GetCouponListPresenter couponListPresenter;
    @Autowired
    private MessageUnReadPresenter msgPresenter;
    @Autowired
    private OperateCartPresenter cartPresenter;

    private FrameLayout bannerfl;
    private BannerView bannervp;


    private IndexViewPagerAdapter indexViewPagerAdapter;
    private TextView tv_position;

    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    private SlidingTabLayout tabLayout;
    private CollapsingToolbarLayout collapsingToolbarLayout;
    private FrameLayout shopindex_main_layout;
    private EmptyView emptyView;
    private CoordinatorLayout coordinatorLayout;
    private ImageView productView;
    private BadgeView badgeCartView;
    private FrameLayout bannerContainer;
    private ImageView iv_cart;
    private ImageView iv_msg;
    private ImageView iv_search;
    private LinearLayout cart_rel;
    /**
     * Reset to an empty list by requestData and replaced by the response list in
     * onGetXxcCategorysSuccess, except on a banner-only refresh.
     */
    private List<CategoryListBean> mCategoryListBeanList;

    @Autowired
    private GetXxcCategoryPresenter mGetXxcCategoryPresenter;
    private LocationHandler mLocationHandler;
    /**
     * Set to true only in onActivityResult after an address pick; the next category response then
     * updates only the banner and clears the flag.
     */
    private boolean mIsFreshBanner;

    private boolean appBarLayoutPreStatus = true;
    /**
     * Cleared when an add-to-cart request is sent and set again on success, error, null response
     * or onResume, so clicks made while a request is pending are dropped.
     */
    private boolean addCartable = true;
    /**
     * Decides whether tapping the location label opens the address picker or only shows a toast.
     */
    private boolean isLocationSuccess;
    /**
     * Also serves as the ViewPager offscreen limit, keeping up to 20 pages alive on each side of
     * the current one.
     */
    private final int pageSize = 20;
    /**
     * Starts as a fixed default and changes only after an address pick; it is passed to the picker
     * as mCurrentCityName.
     */
    private String mCurrentCity = "北京";
    private final int SDK_PERMISSION_REQUEST = 1;

    /**
     * Runs the annotation processor before any lifecycle callback, so the injected presenters
     * exist by the time setup and onResume use them.
     */
    public ShopIndexFragment() {
        AnnotionProcessor.of(this);
    }

    public ImageView getIv_cart() {
        return iv_cart;
    }

    public void setIv_cart(ImageView iv_cart) {
        this.iv_cart = iv_cart;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop_index;
    }

    /**
     * Order matters: findview must run before locate because the location callbacks write
     * tv_position. addListener also needs appBarLayout, tabLayout, iv_msg and iv_cart to be bound
     * first.
     */
    @Override
    protected void setup(View v, @Nullable Bundle savedInstanceState) {
        super.setup(v, savedInstanceState);
        EventBus.getDefault().register(this);
        findview(v);
        requesPremisiiotn();
        locate();
        addListener();
    }


    /**
     * Registers for cart clicks and, for a logged-in user only, starts three requests each time
     * the fragment resumes; a logged-out user sees no badge, coupon popup or unread state update.
     */
    @Override
    public void onResume() {
        super.onResume();
        CartClickListenerServer.getInstance().addListener(this);
        addCartable = true;
        if (UserUtils.isUserLogined()) {
            cartNumPresenter.getCartNum(UserUtils.userId());
            couponListPresenter.getCouponList(UserUtils.userId(), "1");
            msgPresenter.getUnReadMsg(UserUtils.userId());

        }
    }
    /**
     * Paired with onResume, so cart clicks from list pages reach this fragment only while it is
     * resumed.
     */
    @Override
    public void onPause() {
        super.onPause();
        CartClickListenerServer.getInstance().removeListener(this);
    }


    /**
     * The EmptyView retry reuses the coordinates LocationUtils already holds and does not start a
     * new location.
     */
    @Override
    public void retry() {
        requestData(LocationUtils.getLongitudeD(),LocationUtils.getLatitudeD());
    }

    /**
     * 根据经纬度请求分类及banner数据
     *
     * @param lng
     * @param lat
     */
    private void requestData(double lng, double lat) {
        mCategoryListBeanList = new ArrayList<>();
        mGetXxcCategoryPresenter.getXxcCategory(11, lng, lat);
    }

    /**
     * Copies the helper's list into an array and asks only when at least one permission is
     * returned, under request code SDK_PERMISSION_REQUEST.
     */
    private void requesPremisiiotn() {
        List<String> permissionsList = PermissionHelper.getPermissionList(getActivity());
        String[] permissions = new String[permissionsList.size()];
        for (int i = 0; i < permissionsList.size(); i++) {
            permissions[i] = permissionsList.get(i);
        }
        if (permissions.length > 0) {
            requestPermissions(permissions, SDK_PERMISSION_REQUEST);
        }
    }

    /**
     * Runs from setup and again on every TryFresh event; each call takes the listener off a
     * location still pending from an earlier call (released too in onDestroy) and registers its
     * own. Success and failure both load data, using whatever coordinates LocationUtils holds at
     * that moment.
     */
    private void locate() {
        LocationUtils.getBean(getActivity());
        if (mLocationHandler != null) {
            mLocationHandler.registerListener(null);
        }
        LocationHandler handler = mLocationHandler = LocationHandler.get();
        handler.registerListener(new LocationListener() {
            @Override
            public void mLocationSuccess(AddressBean bean) {
                isLocationSuccess = true;
                // The area takes precedence over the city name; when both are empty the label
                // keeps its previous text.
                if (!TextUtils.isEmpty(bean.getArea())) {
                    tv_position.setText(bean.getArea());
                } else if (!TextUtils.isEmpty(bean.getCity_name())) {
                    tv_position.setText(bean.getCity_name());
                }
                requestData(LocationUtils.getLongitudeD(), LocationUtils.getLatitudeD());
            }


            @Override
            public void mLocationFailed() {
                isLocationSuccess = false;
                tv_position.setText("位置获取失败");
                requestData(LocationUtils.getLongitudeD(), LocationUtils.getLatitudeD());
                ToastUtil.showLong("定位失败，请开启定位权限");
            }
        });
        handler.start();
    }


    /**
     * Binds the views and builds the initial, still empty pager adapter, which
     * setupCategorysAndCommodities replaces once categories arrive.
     */
    private void findview(View v) {
        tv_position = (TextView) v.findViewById(R.id.tv_position);

        shopindex_main_layout = (FrameLayout) f(v, R.id.shopindex_main_fsi);
        appBarLayout = (AppBarLayout) f(v, R.id.app_bar);
        viewPager = (ViewPager) f(v, R.id.view_pager_fsi);
        tabLayout = (SlidingTabLayout) f(v, R.id.shop_index_tablayout);
        bannerContainer = (FrameLayout) f(v, R.id.fl_banner_container);
        bannerfl = (FrameLayout) f(v, R.id.fl_banner);
        bannervp = (BannerView) f(v, R.id.vp_banner);

        // Search is opened through an implicit intent action, so another registered activity must
        // handle it.
        v.findViewById(R.id.ll_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("wids", widxxc);
                intent.setAction("hs.shop.search");
                startActivity(intent);
            }
        });
        iv_cart = (ImageView) f(v, R.id.iv_cart);
        iv_msg = (ImageView) f(v, R.id.iv_msg);
        cart_rel = (LinearLayout) f(v, R.id.cart_rel);
        shopindex_main_layout = (FrameLayout) f(v, R.id.shopindex_main_fsi);
        appBarLayout = (AppBarLayout) f(v, R.id.app_bar);
        emptyView = (EmptyView) f(v, R.id.empty_view_fsi);
        coordinatorLayout = (CoordinatorLayout) f(v, R.id.coordinator_fsi);
        emptyView.bind(coordinatorLayout).setRetryListener(this);
        collapsingToolbarLayout = (CollapsingToolbarLayout) f(v, R.id.toolbar_layout);
        // The later setOffscreenPageLimit(pageSize) call overrides this value.
        viewPager.setOffscreenPageLimit(2);

        List<ShopIndexListFragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ShopIndexListFragment());
        indexViewPagerAdapter = new IndexViewPagerAdapter(getFragmentManager());
        viewPager.setOffscreenPageLimit(pageSize);
        viewPager.setAdapter(indexViewPagerAdapter);
        tabLayout.setViewPager(viewPager);

        CartClickListenerServer.getInstance().removeListener(this);
        // Only a successful location opens the picker, and the result comes back through
        // onActivityResult under REQUES_ADDRESS.
        tv_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isLocationSuccess) {
                    ToastUtil.showShort("请检查是否开启定位权限");
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.shop.cart.position");
                    intent.putExtra("mCurrentCityName", mCurrentCity);
                    intent.putExtra("isFromMainIndex", 1);
                    startActivityForResult(intent, REQUES_ADDRESS);

                }
            }
        });

        // Each time a page is selected it is reset to page 1 and its list is requested again, so
        // switching tabs reloads from the start. The casts require every adapter item to be a
        // SupportRecyclerFragment.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                ((SupportRecyclerFragment) indexViewPagerAdapter.getItem(position)).setCurrentPage(1);
                ((SupportRecyclerFragment) indexViewPagerAdapter.getItem(position)).request();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 初始化设计banner
     *
     * @param list
     */
    private void setUpBanner(ArrayList<BannersBean> list) {
        // A non-empty list makes the banner frame visible and installs a new adapter. A null or
        // empty list hides only the indicator and leaves the frame's visibility as it was.
        if (list != null && list.size() > 0) {
            bannerfl.setVisibility(View.VISIBLE);
            BannerIndexAdapter bannerAdapter = new BannerIndexAdapter(getActivity(), list);
            bannervp.setAdapter(bannerAdapter);
            bannervp.setIndicatorVisibility(View.VISIBLE);
        } else {
            bannervp.setIndicatorVisibility(View.GONE);
        }
    }

    /**
     * A new adapter is created and attached on each call instead of updating the old one. The tab
     * layout is bound before the data is set, so notifyDataSetChanged is needed to rebuild the
     * tabs from the new categories.
     */
    private void setupCategorysAndCommodities(List<CategoryListBean> mCategoryListBeanList) {

        indexViewPagerAdapter = new IndexViewPagerAdapter(getFragmentManager());
        viewPager.setOffscreenPageLimit(pageSize);
        viewPager.setAdapter(indexViewPagerAdapter);
        tabLayout.setViewPager(viewPager);
        indexViewPagerAdapter.setCategorysData(mCategoryListBeanList);
        tabLayout.notifyDataSetChanged();
    }

    private void addListener() {
        // Pull-to-refresh on every page is on only when the app bar is fully expanded and off when
        // it is fully collapsed; intermediate states leave it unchanged. Exceptions from the page
        // casts are caught and printed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    try {
                        //展开状态
                        if (indexViewPagerAdapter != null) {
                            setRefreshEnable(true);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        appBarLayoutPreStatus = true;//设置为展开状态
                    }
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    appBarLayoutPreStatus = false;
                    try {
                        if (indexViewPagerAdapter != null) {
                            setRefreshEnable(false);

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        // Any tab other than the first collapses the app bar and hides the banner area with an
        // animation, while tab 0 shows the banner container and expands the bar again.
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                if (position != 0) {
                    appBarLayout.setExpanded(false, true);
                } else {
                    bannerContainer.setVisibility(View.VISIBLE);
                    appBarLayout.setExpanded(true, true);
                    appBarLayout.setEnabled(true);
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });



        // Logged-out users are sent to the login action instead of the message screen, and iv_cart
        // below follows the same pattern.
        iv_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent("com.hs.before.login");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("com.hs.zhenwei.MessageActivity");
                    intent.putExtra("title","订单消息");
                    startActivity(intent);
                }
            }
        });
        iv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!UserUtils.isUserLogined()) {
                    Intent intent = new Intent("com.hs.before.login");
                    startActivity(intent);
                } else {
                    Intent intent = new Intent("com.shop.cart.defaul");
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * Loops over every adapter position through getItem, so each page must be a
     * SupportRecyclerFragment whose refresh tool is ready when the app bar state changes.
     */
    private void setRefreshEnable(boolean flag) {
        for (int i = 0; i < indexViewPagerAdapter.getCount(); i++) {
            ((SupportRecyclerFragment) indexViewPagerAdapter.getItem(i)).getRefreshTool().enable(flag);
        }
    }

    /**
     * Sends one add-to-cart request with quantity "1" and keeps the clicked image so the success
     * callback can animate it toward the cart icon. Further clicks are ignored until addCartable
     * is restored.
     */
    @Override
    public void onClick(ImageView iv, NewCommodity commodity) {
        if (addCartable) {
            cartPresenter.opertaCart("Xincook", UserUtils.userId(), 0, 0, "1", commodity.getMid() + "", "1", commodity.getSku_id() + "", commodity.getWid() + "");
            addCartable = false;
            productView = iv;
        }
    }

    /**
     * Does the same as onClick for a SKU list item, taking mid, sku_id and wid from the bean.
     */
    @Override
    public void operatCart(ImageView iv, XxcSkuListBean bean) {
        if (addCartable) {
            cartPresenter.opertaCart("Xincook", UserUtils.userId(), 0, 0, "1", bean.getMid() + "", "1", bean.getSku_id() + "", bean.getWid() + "");
            addCartable = false;
            productView = iv;
        }
    }

    /**
     * The flying-item animation runs only while attached and when a product image was stored. The
     * cart badge is shown 500 ms later through a Handler bound to the calling thread's looper.
     */
    @Override
    public void onOperateCartSuccess(OperateCartResp response) {
        if (getActivity() != null && productView != null) {
            AddCartAnimatorUtil.get().startAnimation(getActivity(), productView, iv_cart, shopindex_main_layout);
        }
        addCartable = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCartBadge(1, true);
            }
        }, 500);
    }

    /**
     * Clears the stored image so a later success cannot animate a stale view, then re-enables
     * adding.
     */
    @Override
    public void onOpreateCartError(String msg) {
        productView = null;
        addCartable = true;
        ToastUtil.showLong(msg);
    }

    @Override
    public void onOperateCartNull() {
        productView = null;
        addCartable = true;
        ToastUtil.showLong("加入购物车失败");
    }

    /**
     * Worked cases: count "3" shows the badge; "0" or "-1" hides it; "abc" throws
     * NumberFormatException, which is caught, and hides it. A null response or a null or empty
     * count leaves the badge as it was.
     */
    @Override
    public void onGetCartNumSuccess(CartNum response) {
        if (response != null) {
            if (response.getCount() != null && response.getCount().length() > 0) {
                String num = response.getCount();
                if (TextUtils.isEmpty(num)) {
                    updateCartBadge(0, false);
                } else {
                    try {
                        if (Integer.parseInt(num) > 0) {
                            updateCartBadge(0, true);
                        } else {
                            updateCartBadge(0, false);
                        }
                    } catch (NumberFormatException e) {
                        updateCartBadge(0, false);
                    }
                }
            }
        }
    }

    /**
     * Creates the badge lazily on first use, attached to cart_rel at the top right. Its text is
     * always set to empty, so it acts as a dot indicator rather than showing a count.
     */
    private void updateCartBadge(int type, boolean isShow) {
        if (badgeCartView == null) {
            badgeCartView = new BadgeView(getActivity(), cart_rel);
            badgeCartView.setBadgePosition(BadgeView.POSITION_TOP_RIGHT);
        }
        badgeCartView.setText("");
        badgeCartView.setTextSize(7);
        if (isShow) {
            badgeCartView.show();
        } else {
            badgeCartView.hide();
        }
    }

    @Override
    public void onGetCartNumFailed(String msg) {

    }

    @Override
    public void onGetCartNumNull() {

    }

    @Override
    public void onGetCouponSuccess(CouponModel response) {
        showCouponPop(response);
    }

    @Override
    public void onGetCouponFailed(String msg) {

    }

    @Override
    public void onGetCouponNull() {

    }

    /**
     * Shows nothing when the coupon list is null or empty. Otherwise it shows a 260 by 360 dp
     * popup centred over the pager, listing the coupons and their summed amount. The close image
     * and the use button both only dismiss it.
     */
    public void showCouponPop(CouponModel response) {
        final List<CouponModel.CouponsBean> list = response.getCoupons();
        if (list != null && list.size() > 0) {
            View popView = LayoutInflater.from(getContext()).inflate(R.layout.coupon_popview_layout, null);
            ImageView close = (ImageView) popView.findViewById(R.id.img_close);
            TextView textview = (TextView) popView.findViewById(R.id.text);
            RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recycler_view);
            Button button = (Button) popView.findViewById(R.id.btn_goto_use);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
            RecyclerViewSpaceDecoration spaceDecoration = new RecyclerViewSpaceDecoration(dpToPx(getContext(), 15));
            recyclerView.addItemDecoration(spaceDecoration);
            PopCouponRecyclerViewAdapter adapter = new PopCouponRecyclerViewAdapter(getContext());
            recyclerView.setAdapter(adapter);
            adapter.setCoupons(list);
            adapter.notifyDataSetChanged();
            final PopupWindow pop = new PopupWindow(getContext());
            pop.setContentView(popView);
            pop.setWidth(dpToPx(getContext(), 260));
            pop.setHeight(dpToPx(getContext(), 360));
            // The window is dimmed to 0.8 before the popup is shown and restored to 1 in
            // onDismiss, so every way of dismissing returns the screen to full opacity.
            backgroundAlpha(0.8f);
            pop.setOutsideTouchable(true);
            pop.setBackgroundDrawable(new BitmapDrawable());
            pop.showAtLocation(viewPager, Gravity.CENTER, 0, 0);
            pop.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    backgroundAlpha(1f);
                }
            });
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            float total = 0;
            // Amounts that are null or empty are skipped. A non-numeric amount throws
            // NumberFormatException out of this method. The running sum is kept as a float and
            // shown without trailing zeros, so amounts 5.5 and 3.5 give 9 and 5.5 alone gives 5.5.
            for (int i = 0; i < response.getCoupons().size(); i++) {
                if (!TextUtils.isEmpty(response.getCoupons().get(i).getAmount())) {
                    total += Float.parseFloat(response.getCoupons().get(i).getAmount());
                }
            }
            String content = "获得";
            content += new DecimalFormat("0.##").format(total) + "元优惠券";
            textview.setText(content);
        }
    }

    /**
     * Multiplies by the display density and rounds to the nearest pixel. At density 3.0, 15 dp
     * gives 45 px; at 1.5, 15 dp gives 22.5, which Math.round turns into 23.
     */
    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round((float) dp * density);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getActivity().getWindow().setAttributes(lp);
    }


    /**
     * A positive count switches to the unread icon and zero restores the normal icon; a null
     * response or a negative count leaves the icon unchanged.
     */
    @Override
    public void onGetMessageUnReadSuccess(MessageUnReadBean response) {
        if (response != null && response.getCount() > 0) {
            iv_msg.setBackgroundResource(R.mipmap.icon_message_unread);
        } else if (response != null && response.getCount() == 0) {
            iv_msg.setBackgroundResource(R.mipmap.icon_message);
        }
    }

    @Override
    public void onGetMessageUnReadFailed(String msg) {
        Logger.e(msg);
    }

    @Override
    public void onGetMessageUnReadNull() {

    }

    /**
     * On a normal load, both the categories and the banner are applied and the tab pages are
     * rebuilt. On a banner-only refresh after an address pick, the current tabs are kept and only
     * the banner changes. Either way the flag is cleared afterwards.
     */
    @Override
    public void onGetXxcCategorysSuccess(CategoryAndBanner response) {
        if (!mIsFreshBanner) {
            this.mCategoryListBeanList = response.getCategoryList();
        }
        // The raw cast relies on getBanners returning an ArrayList instance.
        setUpBanner((ArrayList)response.getBanners());
        if (!mIsFreshBanner) {
            setupCategorysAndCommodities(mCategoryListBeanList);
        }
        mIsFreshBanner = false;
    }

    @Override
    public void onGetXxcCategorysError(String msg) {

    }

    @Override
    public void onGetXxcCategorysNull() {

    }
    /**
     * Any TryFresh event posted on the default EventBus re-runs location on the main thread, which
     * in turn reloads categories and banner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTryFresh(TryFresh e){
        locate();
    }
    /**
     * An empty marker event; its arrival alone triggers the refresh.
     */
    public static class TryFresh{

    }

    /**
     * Unregisters from the bus and detaches the pending location listener, so no callback can
     * touch tv_position after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mLocationHandler != null) {
            mLocationHandler.registerListener(null);
        }
    }

    /**
     * Applies a picked address only when both the request and result codes equal REQUES_ADDRESS.
     * It parses the "address" JSON extra, updates the label and city, stores the bean in
     * LocationUtils and requests a banner-only refresh with the new coordinates.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUES_ADDRESS && resultCode == REQUES_ADDRESS) {
            AddressBean addressBean = JSONObject.parseObject(data.getStringExtra("address"), AddressBean.class);

            tv_position.setText(addressBean.getArea());
            mCurrentCity = addressBean.getCity_name();
            LocationUtils.setBean(addressBean);
            mIsFreshBanner = true;
            mGetXxcCategoryPresenter.getXxcCategory(11, LocationUtils.getLongitudeD(), LocationUtils.getLatitudeD());
        }
    }


}
