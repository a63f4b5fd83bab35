/*
 * Shows a goods list for the id passed in the launch intent under AID. A hosted
 * ShopSpecialListFragment loads the goods and hands the one banner back through onBanner. While
 * the screen is resumed it registers with CartClickListenerServer, so item clicks reach onClick or
 * operatCart. Each click starts an add-to-cart request, and addCartable lets only one request run
 * at a time. A reply from OperateCartPresenter reopens that gate; on success it also plays a
 * fly-to-cart animation and shows the badge. On resume a logged-in user's cart count decides
 * whether the badge shows, and collapsing the app bar switches pull-to-refresh off.
 */
package com.hs.shop.commoditylist;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.CartNum;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.bean.SpecialCommodityList;
import com.hs.biz.shop.bean.shaoMain.XxcSkuListBean;
import com.hs.biz.shop.presenter.CartNumPresenter;
import com.hs.biz.shop.presenter.OperateCartPresenter;
import com.hs.biz.shop.view.ICartNumView;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.shop.commoditylist.adapter.BannerSpecialAdapter;
import com.hs.shop.commoditylist.adapter.OnBannerListener;
import com.hs.shop.commoditylist.adapter.OnCartClickListener;
import com.hs.shop.commoditylist.utils.AddCartAnimatorUtil;
import com.hs.shop.commoditylist.utils.AppBarStateChangeListener;
import com.hs.shop.commoditylist.utils.CartClickListenerServer;
import com.hs.shop.utils.BannerView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;
import com.readystatesoftware.viewbadger.BadgeView;

import java.util.ArrayList;

public class ShopSpecialListActivity extends BaseActivity implements ICartNumView, IShopOpreateCartView, OnBannerListener, OnCartClickListener {


    private AppBarLayout appBarLayout;
    private FrameLayout fl_banner;
    private BannerView vp_banner;
    private ImageView iv_cart;
    private RelativeLayout cart_rel, back_rel;
    private FrameLayout shopspecial_main_layout;

    /**
     * Empty until setup reads the intent. It is never empty once findviews runs, because setup
     * finishes the activity first.
     */
    String aid = "";

    public static final String AID = "aid";

    public ShopSpecialListActivity() {
        // Runs in the constructor, before any lifecycle callback, so whatever it sets up on this
        // instance is ready when setup and onResume use the presenters.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_special;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        aid = getIntent().getStringExtra(AID);
        if (TextUtils.isEmpty(aid)) {
            ToastUtil.showLong("专题ID不存在");
            // The return skips findviews and addlisteners, so no views are looked up and no
            // fragment is added for a missing id.
            finish();
            return;
        }
        findviews();
        addlisteners();
    }

    private void findviews() {
        shopspecial_main_layout = f(R.id.shopspecial_main_fssa);
        appBarLayout = f(R.id.app_bar_fssa);
        iv_cart = f(R.id.iv_cart_ass);
        cart_rel = f(R.id.cart_rel_ass);
        vp_banner = f(R.id.vp_banner_special);
        fl_banner = f(R.id.fl_banner_special);
        back_rel = f(R.id.back_rel_ass);

        // The fragment gets the same aid and replaces whatever sits in the container.
        // specialListFragment is kept so the app bar listener can toggle its refresh tool.
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        specialListFragment = ShopSpecialListFragment.newInstance(aid);
        ft.replace(R.id.fragment_container_fssa, specialListFragment, "tag");
        ft.commit();
    }

  private   ShopSpecialListFragment specialListFragment;

    private void addlisteners() {
        // Pull-to-refresh is on only while the app bar is fully expanded. Any other state leaves
        // the last setting. A null fragment or refresh tool would throw here, so each call is
        // wrapped and the exception is only printed.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    try {
                        specialListFragment.getRefreshTool().enable(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    try {
                        specialListFragment.getRefreshTool().enable(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        iv_cart.setOnClickListener(new View.OnClickListener() {

            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A guest is sent to the login screen instead of the cart. Both targets are
                // reached by implicit intent actions, not by class.
                if (!UserUtils.isUserLogined()) {
                    Intent loginintent = new Intent("com.hs.before.login");
                    startActivity(loginintent);
                } else {
                    Intent carintent = new Intent("com.shop.cart.defaul");
                    startActivity(carintent);
                }
            }
        });

        back_rel.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                ShopSpecialListActivity.this.finish();
            }
        });
    }


    FragmentManager fm;
    FragmentTransaction ft;

    @Override
    public void onResume() {
        super.onResume();
        // Clicks are received only between onResume and onPause. Resetting addCartable here
        // reopens the add-to-cart gate each time the screen comes back, even if an earlier request
        // left it closed.
        CartClickListenerServer.getInstance().addListener(this);
        addCartable = true;
        if (UserUtils.isUserLogined()) {
            // The reply arrives in onGetCartNumSuccess, which shows or hides the badge. Guests get
            // no request, and the badge stays as it was.
            cartNumPresenter.getCartNum(UserUtils.userId());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CartClickListenerServer.getInstance().removeListener(this);
    }

    @Override
    public void onBanner(SpecialCommodityList.BannerBean banner) {
        setUpBanner(banner);
    }

    /**
     * A null banner changes nothing, so fl_banner keeps its layout visibility. A non-null banner
     * is wrapped in a one-item list, and the page indicator is hidden.
     */
    private void setUpBanner(SpecialCommodityList.BannerBean banner) {
        if (banner != null) {
            fl_banner.setVisibility(View.VISIBLE);
            ArrayList<SpecialCommodityList.BannerBean> mData = new ArrayList<>();
            mData.add(banner);
            BannerSpecialAdapter adapter = new BannerSpecialAdapter(this, mData);
            vp_banner.setAdapter(adapter);
            vp_banner.setIndicatorVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(final ImageView productView, NewCommodity goods) {
        // Clicks that arrive while a request is in flight are dropped. The literal arguments are
        // passed as they stand, and only the mid, sku_id and wid fields come from the item.
        // productView is kept as the start point of the animation.
        if (addCartable) {
            cartPresenter.opertaCart("Xincook", UserUtils.userId(), 0, 0, "1", goods.getMid() + "", "1", goods.getSku_id() + "", goods.getWid() + "");
            addCartable = false;
            this.productView = productView;
        }
    }

    @Override
    public void operatCart(ImageView productView, XxcSkuListBean bean) {
        // Same gate and request as onClick, with the fields taken from an XxcSkuListBean.
        if (addCartable) {
            cartPresenter.opertaCart("Xincook", UserUtils.userId(), 0, 0, "1", bean.getMid() + "", "1", bean.getSku_id() + "", bean.getWid() + "");
            addCartable = false;
            this.productView = productView;
        }
    }


    @Autowired
    private OperateCartPresenter cartPresenter;
    /**
     * True when no add-to-cart request is pending. The two click handlers clear it, and the three
     * presenter callbacks and onResume set it again.
     */
    private boolean addCartable = true;
    /**
     * The image of the item last sent to the cart. The failure callbacks clear it, so no animation
     * starts from a stale view.
     */
    private ImageView productView;
    private BadgeView badgeCartView;

    @Override
    public void onOperateCartSuccess(OperateCartResp bean) {
        if (productView != null) {
            // Animates from the tapped item image to iv_cart inside the root layout. Only the
            // success path keeps productView, so only success animates.
            AddCartAnimatorUtil.get().startAnimation(this, productView, iv_cart, shopspecial_main_layout);
        }
        addCartable = true;
        // The badge is shown 500 ms after success rather than at once.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                updateCartBadge(1, true);
            }
        }, 500);
    }

    @Override
    public void onOpreateCartError(String message) {
        productView = null;
        addCartable = true;
        ToastUtil.showLong(message);
    }

    @Override
    public void onOperateCartNull() {
        productView = null;
        addCartable = true;
        ToastUtil.showLong("加入购物车失败");
    }

    /**
     * The badge is created lazily on cart_rel and reused. Its text is empty, so it marks the cart
     * without a number. tag does not affect the result, and only showIs decides between show and
     * hide.
     */
    private void updateCartBadge(int tag, boolean showIs) {
        if (badgeCartView == null) {
            badgeCartView = new BadgeView(this, cart_rel);
            badgeCartView.setBadgePosition(2);
        }
        badgeCartView.setText("");
        badgeCartView.setTextSize(7);
        if (showIs) {
            // When the badge is a Dialog, showing goes through VdsAgent.showDialog; otherwise
            // show() is called directly.
            if (!((Object) badgeCartView instanceof Dialog)) {
                badgeCartView.show();
            } else {
                VdsAgent.showDialog((Dialog) (Object) badgeCartView);
            }
        } else {
            badgeCartView.hide();
        }
    }


    @Autowired
    private CartNumPresenter cartNumPresenter;

    @Override
    public void onGetCartNumSuccess(CartNum cartNum) {
        // A null result or an empty or null count leaves the badge untouched. Otherwise "3" shows
        // it, while "0", "-1" or "abc" hide it; the last fails parseInt and is caught.
        if (null != cartNum && null != cartNum.getCount() && cartNum.getCount().length() > 0) {
            String countTxt = cartNum.getCount();
            if (TextUtils.isEmpty(countTxt)) {
                updateCartBadge(0, false);
            } else {
                try {
                    int count = Integer.parseInt(countTxt);
                    if (count > 0) {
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

    /**
     * Failed or empty cart-count replies leave the badge as it was.
     */
    @Override
    public void onGetCartNumFailed(String message) {
    }

    @Override
    public void onGetCartNumNull() {
    }
}
