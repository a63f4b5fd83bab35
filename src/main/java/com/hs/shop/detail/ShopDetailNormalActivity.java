/*
 * Shows one product's detail screen: a picture banner, prices, stock-dependent cart button,
 * coupons, an HTML description and an optional article with recommended goods. setup reads the
 * sku, warehouse, article and merchant ids from the launching Intent and fires the goods-info and
 * coupon requests. The view callbacks then fill the screen: onGetXxcGoodsInfoSuccess drives
 * setData, onCouponSuccess fills the coupon row, and the cart-count callbacks toggle the red
 * point. Scrolling fades in the top bar, and the two tabs swap the HTML view with the
 * recommendation block. onDestroy clears handler callbacks, stops the banner and destroys both
 * WebViews.
 */
package com.hs.shop.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.CartNum;
import com.hs.biz.shop.bean.DetailCouponResquestBean;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.bean.SkuDetailInfo;
import com.hs.biz.shop.bean.shaoMain.RecommendInfoListBean;
import com.hs.biz.shop.bean.shaoMain.XxcGoodsInfo;
import com.hs.biz.shop.presenter.CartNumPresenter;
import com.hs.biz.shop.presenter.DetailCouponPresenter;
import com.hs.biz.shop.presenter.OperateCartPresenter;
import com.hs.biz.shop.presenter.ShopDetailPresenter;
import com.hs.biz.shop.presenter.shopMain.GetXxcGoodsInfoPresenter;
import com.hs.biz.shop.view.ICartNumView;
import com.hs.biz.shop.view.IDetailCouponView;
import com.hs.biz.shop.view.IShopDetailView;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.biz.shop.view.shopMain.IXxxGoodsInfoView;
import com.hs.image.GlideOptions;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.shop.detail.adapter.BannerAdapter;
import com.hs.shop.detail.adapter.ShopDetailCouponAdapter;
import com.hs.shop.detail.adapter.XxcRecommendGoodsAdapter;
import com.hs.shop.detail.fragment.CouponDialog;
import com.hs.shop.detail.utils.GradationScrollView;
import com.hs.shop.detail.utils.ShareHelper;
import com.hs.shop.detail.utils.StatusBarUtil;
import com.hs.shop.detail.utils.WebVIewUtils;
import com.hs.shop.utils.BannerView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Acts as the view for five presenters at once; each implemented interface maps to one request,
 * and its success, error and empty callbacks only touch the widgets that request owns.
 */
public class ShopDetailNormalActivity extends BaseActivity implements View.OnClickListener, ICartNumView, IDetailCouponView, IShopDetailView, IShopOpreateCartView, IXxxGoodsInfoView, GradationScrollView.ScrollViewListener {

    @Autowired
    private ShopDetailPresenter mDetailPresenter;
    /**
     * Starts as an empty object, not null, so the coupon-row null checks pass even before any
     * coupon reply; onCouponSuccess replaces it with the server result.
     */
    private GetCouponsInfo info = new GetCouponsInfo();
    @Autowired
    private CartNumPresenter cartNumPresenter;

    private ShopDetailCouponAdapter detailCouponAdapter;
    private XxcRecommendGoodsAdapter detailListAdapter;
    private TextView tv_detail_freight;
    private View rl_freight;
    @Autowired
    private DetailCouponPresenter couponPresenter;
    @Autowired
    private GetXxcGoodsInfoPresenter mGetXxcGoodsInfoPresenter;
    private RecyclerView rl_coupon_list;
    private TextView tv_detail_price;
    private View ll_coupon;
    private CouponDialog couponDialog;
    private View iv_detail_back;
    private View iv_detail_car;
    private RelativeLayout rl_detail_one;
    private BannerView mBannerView;
    /**
     * Stays null until setData sees a non-empty picture string; the banner is only given an
     * adapter when this list has entries.
     */
    private List<String> detailList;
    private RecyclerView rv_recommend;
    private EmptyView mImgEmptyView;
    private TextView tv_add_car;
    private GradationScrollView scrollView;

    /**
     * Banner height in pixels, measured on the first global layout and used as the fade distance
     * in onScrollChanged; the scroll listener is attached only after this is set.
     */
    private int height;
    private FrameLayout rl_banner;
    private RelativeLayout rl_top;
    private TextView tv_detail, tv_detail_name, tv_detail_msg, tv_detail_market_price, tv_detail_content, tv_new_nongren, tv_detail_identity, tv_introduce;
    @Autowired
    private OperateCartPresenter addCarPresenter;
    /**
     * Both WebViews are built in code rather than inflated, so findViews must run before setData,
     * initWeb or onDestroy touch them.
     */
    public WebView webView;
    private String skuId;
    private String wid;
    private String mArticleId;


    public WebView recommendWeb;
    private String mid;
    private RelativeLayout rl_detail_web;
    private LinearLayout rl_include_recommend;
    private ImageView iv_detail_header;
    private int width;
    /**
     * Passed to WebVIewUtils.getHtmlContent; all its pending callbacks are removed in onDestroy.
     */
    public Handler handler;
    /**
     * Null until setData sees a non-zero connoisseur id; it is sent to the expert screen as is,
     * null included.
     */
    private String connoisseur_id;
    /**
     * Defaults to "1" and is overwritten from the sku detail in setData.
     */
    private String goods_type = "1";
    private RelativeLayout rl_detail_recommend_web;

    private View iv_red_point;

    public ShopDetailNormalActivity() {
        // Runs before setup, so the @Autowired presenters exist by the time setup issues requests.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_normal;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // findViews must precede addListener and the layout tweaks, because both read the view
        // fields it assigns.
        super.setup(savedInstanceState);
        handler = new Handler();
        handler.getLooper();
        findViews();
        addListener();
        StatusBarUtil.setTranslucentForImageView(this, rl_detail_one);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_detail_one.getLayoutParams();
        // Pulls the header up by a quarter of the status bar height; a 96 px status bar gives a
        // top margin of -24 px.
        layoutParams.setMargins(0, -StatusBarUtil.getStatusBarHeight(this) / 4, 0, 0);
        rl_detail_one.setLayoutParams(layoutParams);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rl_banner.getLayoutParams();
        // Banner takes two thirds of the screen height, e.g. 1280 px on a 1920 px tall display.
        layoutParams1.height = getScreenHeight(this) * 2 / 3;
        rl_banner.setLayoutParams(layoutParams1);

        // skuId and wid must be numeric strings: requestDetail and requestCoupon pass them to
        // Integer.parseInt, which throws NumberFormatException on null or other text.
        if (getIntent() != null) {
            skuId = getIntent().getStringExtra("skuId");
            wid = getIntent().getStringExtra("wid");
            mArticleId = getIntent().getStringExtra("articleId");
            mid = getIntent().getStringExtra("Mid");
        }
        // Without an article id the third section is hidden, and setData also skips loading
        // article HTML.
        if (TextUtils.isEmpty(mArticleId)){
            findViewById(R.id.ll_detail_three).setVisibility(View.GONE);
        }
        requestDetail();
        requestCoupon();
    }

    /**
     * Sends a one-element list holding just this sku; mid here is still the Intent value because
     * setData has not run yet.
     */
    private void requestCoupon() {
        DetailCouponResquestBean detailCouponResquestBean = new DetailCouponResquestBean();
        detailCouponResquestBean.setSku_id(Integer.parseInt(skuId));
        List<DetailCouponResquestBean> skuIdRequestBeanList = new ArrayList<>();
        skuIdRequestBeanList.add(detailCouponResquestBean);
        couponPresenter.getDetaiCoupon(UserUtils.userId(), "Xincook", skuIdRequestBeanList, mid, wid);
    }

    @Override
    protected void onResume() {
        // Runs on every return to the screen, so the red point tracks cart changes made elsewhere;
        // for guests the point keeps whatever state it had.
        super.onResume();
        if (UserUtils.isUserLogined()) {
            cartNumPresenter.getCartNum(UserUtils.userId());
        }
    }

    private void requestDetail() {
        // Guests are sent as user 0; a logged-in id must parse as a long or Long.parseLong throws.
        long user_from = 0;
        if (!TextUtils.isEmpty(UserUtils.userId())) {
            user_from = Long.parseLong(UserUtils.userId());
        }
        mGetXxcGoodsInfoPresenter.getXxcGoodsInfo(Integer.parseInt(wid), Integer.parseInt(skuId), 11, user_from, mArticleId);
    }

    private void addListener() {
        // Waits for the first layout pass, because getHeight is 0 before the banner is measured.
        rl_banner.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_top.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = rl_banner.getHeight();
                scrollView.setScrollViewListener(ShopDetailNormalActivity.this);
            }
        });
        ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // info is never null before the first reply, so a tap before coupons arrive opens
                // the dialog with the empty GetCouponsInfo.
                if (info != null) {
                    showDialog();
                }
            }
        });

        iv_detail_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        iv_detail_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests are sent to the login screen and logged-in users to the cart, both
                // through implicit Intent actions rather than class references.
                if (!UserUtils.isUserLogined()) {
                    Intent loginIntent = new Intent();
                    loginIntent.setAction("before.NewLoginMainActivity");
                    startActivity(loginIntent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction("com.shop.cart.defaul");
                    startActivity(intent);
                }

            }
        });
        // Sharing is handled in onClick(View) together with the tab and expert clicks.
        findViewById(R.id.image_share).setOnClickListener(this);
    }

    @SuppressLint("WrongViewCast")
    private void findViews() {
        tv_add_car = (TextView) findViewById(R.id.tv_add_car);
        scrollView = (GradationScrollView) findViewById(R.id.scrollview);
        rl_top = (RelativeLayout) findViewById(R.id.rl_top);
        rl_banner = (FrameLayout) findViewById(R.id.rl_banner);
        rl_detail_one = (RelativeLayout) findViewById(R.id.rl_detail_one);

        tv_detail = (TextView) findViewById(R.id.tv_detail);
        tv_detail_name = (TextView) findViewById(R.id.tv_detail_name);
        tv_detail_msg = (TextView) findViewById(R.id.tv_detail_msg);
        tv_detail_price = (TextView) findViewById(R.id.tv_detail_price);
        tv_detail_market_price = (TextView) findViewById(R.id.tv_detail_market_price);
        ll_coupon = findViewById(R.id.ll_coupon);
        rl_freight = findViewById(R.id.rl_freight);
        tv_detail_freight = (TextView) findViewById(R.id.tv_detail_freight);
        rl_detail_web = (RelativeLayout) findViewById(R.id.rl_detail_web);
        rl_include_recommend = (LinearLayout) findViewById(R.id.rl_include_recommend);
        iv_detail_header = (ImageView) findViewById(R.id.iv_detail_header);
        tv_detail_identity = (TextView) findViewById(R.id.tv_detail_identity);
        rv_recommend = (RecyclerView) findViewById(R.id.rv_recommend);
        tv_introduce = (TextView) findViewById(R.id.tv_introduce);
        rv_recommend.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));


        rl_detail_recommend_web = (RelativeLayout) findViewById(R.id.rl_detail_recommend_web);
        webView = new WebView(this);
        webView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Index 0 puts the WebView first in its container, so the container's other children draw
        // above it.
        rl_detail_web.addView(webView, 0);

        recommendWeb = new WebView(this);
        recommendWeb.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl_detail_recommend_web.addView(recommendWeb, 0);

        mBannerView = (BannerView) findViewById(R.id.banner);
        rl_coupon_list = (RecyclerView) findViewById(R.id.rl_coupon_list);
        // One span with horizontal orientation lays the coupons out as a single scrolling row.
        rl_coupon_list.setLayoutManager(new GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false));

        iv_red_point = findViewById(R.id.iv_red_point);
        iv_detail_back = findViewById(R.id.iv_detail_back);
        iv_detail_car = findViewById(R.id.iv_detail_car);
        tv_detail_content = (TextView) findViewById(R.id.tv_detail_content);
        // The product tab starts selected: its label is orange here and the recommendation
        // underline is hidden below; onClick toggles both.
        tv_detail_content.setTextColor(getResources().getColor(R.color.payOrange));

        tv_new_nongren = (TextView) findViewById(R.id.tv_new_nongren);


        findViewById(R.id.rl_detail_recommend_top).setOnClickListener(this);
        findViewById(R.id.ll_info).setOnClickListener(this);
        findViewById(R.id.ll_recommend_main).setOnClickListener(this);



        findViewById(R.id.view_new_nongren).setVisibility(View.INVISIBLE);
    }

    /**
     * Re-requests coupons, then builds a new dialog from the info held right now, so a reply to
     * this request only reaches the dialog opened on the next tap.
     */
    private void showDialog() {
        requestCoupon();
        couponDialog = new CouponDialog(this, info);
        couponDialog.show();
        // The listener is attached after show(); the close callback just dismisses this dialog
        // instance.
        couponDialog.setClicklistener(new CouponDialog.ClickListenerInterface() {
            @Override
            public void doClose() {
                couponDialog.dismiss();
            }
        });
    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Alpha grows linearly with scroll over the banner height: with height 800 and y 200,
        // scale is 0.25 and alpha 63.75, truncated to 63 for both the bar background and the title
        // text. Past the banner both are fully opaque. At y 0 or less only the background goes
        // transparent; the title keeps its last colour.
        if (y <= 0) {
            rl_top.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (y > 0 && y <= height) {
            float scale = (float) y / height;
            float alpha = (255 * scale);
            tv_detail.setTextColor(Color.argb((int) alpha, 0, 0, 0));
            rl_top.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
        } else {
            rl_top.setBackgroundColor(Color.argb(255, 255, 255, 255));
            tv_detail.setTextColor(Color.argb(255, 0, 0, 0));
        }
    }


    /**
     * Reads the full display height in pixels from the default display's metrics.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }


    /**
     * Same lookup as getScreenHeight but for width, and static, so it can be called without an
     * instance.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.widthPixels;
    }

    /**
     * Left empty; this screen is filled from onGetXxcGoodsInfoSuccess rather than the
     * IShopDetailView callbacks.
     */
    @Override
    public void onGetDetailError(String msg) {

    }

    @Override
    public void onGetDetailNodata(String msg) {

    }

    @Override
    public void onGetDetailSuccess(SkuDetailInfo detailInfo) {

    }


    /**
     * Fills every product widget from one goods-info reply. getSku_detail, getArticledetail and
     * its connoisseur info must be non-null, since they are dereferenced without checks.
     */
    public void setData(final XxcGoodsInfo xxcGoodsInfo) {
        final SkuDetailInfo detail = xxcGoodsInfo.getSku_detail();

        goods_type = detail.getGoods_type() + "";
        // Overwrites the Intent's merchant id, so later cart calls and coupon refreshes send the
        // server's value.
        mid = detail.getMid() + "";
        tv_detail_name.setText(detail.getTitle());
        tv_detail_msg.setText(detail.getSub_title());
        if (!TextUtils.isEmpty(detail.getHtml())) {
            WebVIewUtils.getHtmlContent(webView, detail.getHtml(), handler);
        }
        // INVISIBLE keeps the block's space in the layout; choosing the product tab later makes it
        // GONE instead.
        rl_include_recommend.setVisibility(View.INVISIBLE);

        GlideOptions glideOptions = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 100);
        TzGlideUtil.display(this, iv_detail_header, xxcGoodsInfo.getArticledetail().getConnoissseur_info().getHead_portrait(), glideOptions, TzRoundedCorners.CornerType.ALL);

        if (xxcGoodsInfo.getArticledetail().getConnoissseur_info().getName() != null) {
            tv_detail_identity.setText(xxcGoodsInfo.getArticledetail().getConnoissseur_info().getName());

            tv_introduce.setText(xxcGoodsInfo.getArticledetail().getConnoissseur_info().getA_word_introduction());
        }

        if (!TextUtils.isEmpty(mArticleId)) {
            // Article HTML goes through getNewContent so images fit the screen width; a null base
            // URL means relative links have no base to resolve against.
            recommendWeb.loadDataWithBaseURL(null, getNewContent(xxcGoodsInfo.getArticledetail().getArticle_info().getArticle_content()), "text/html", "utf-8", null);
        }

        // Available stock is product_num minus locked_num: 10 in stock with 10 locked gives 0, so
        // the button turns grey with the out-of-stock label.
        if (detail.getProduct_num() - detail.getLocked_num() > 0) {
            tv_add_car.setText("加入购物车");
            tv_add_car.setBackgroundColor(Color.parseColor("#FFA000"));
        } else {
            tv_add_car.setText("库存不足");
            tv_add_car.setBackgroundColor(Color.parseColor("#DDDDDD"));
        }

        // Freight and market price rows are hidden when their strings are empty and shown
        // otherwise.
        if (TextUtils.isEmpty(detail.getShip_fee())) {
            rl_freight.setVisibility(View.GONE);
        } else {
            rl_freight.setVisibility(View.VISIBLE);
            tv_detail_freight.setText(detail.getShip_fee());
        }
        if (TextUtils.isEmpty(detail.getPrice())) {
            tv_detail_market_price.setVisibility(View.GONE);
        } else {
            tv_detail_market_price.setVisibility(View.VISIBLE);
            tv_detail_market_price.setText("¥" + detail.getPrice());
        }

        // ORing the flag keeps the paint's existing flags while adding the strikethrough; this
        // runs whether or not the price is visible.
        tv_detail_market_price.getPaint().setFlags(tv_detail_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//加删除线
        tv_detail_market_price.getPaint().setColor(Color.parseColor("#fefefe"));

        // The discount is shown as the current price, with the same currency prefix as the market
        // price.
        tv_detail_price.setText("¥" + detail.getDiscount());
        initWeb(xxcGoodsInfo);

        String images = detail.getT_pic();
        // t_pic holds comma-separated picture URLs, so "a.jpg,b.jpg" yields a two-page banner; an
        // empty string leaves any earlier list in place.
        if (!TextUtils.isEmpty(images)) {
            detailList = Arrays.asList(images.split(","));
        }
        if (detailList != null && detailList.size() > 0) {
            mBannerView.setAdapter(new BannerAdapter(detailList, this));
            // Stopping before starting restarts auto-scroll for the new adapter instead of
            // stacking a second run.
            mBannerView.stopScroll();
            mBannerView.startScroll();
        }
        tv_add_car.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserUtils.isUserLogined()) {
                    Intent loginIntent = new Intent();
                    loginIntent.setAction("before.NewLoginMainActivity");
                    startActivity(loginIntent);
                } else {
                    // Stock is checked again at tap time against the captured detail; the location
                    // strings must parse as doubles or Double.parseDouble throws.
                    if (detail.getProduct_num() - detail.getLocked_num() > 0) {
                        addCarPresenter.opertaCart("Xincook", UserUtils.userId(), Double.parseDouble(LocationUtils.getLongitude()), Double.parseDouble(LocationUtils.getLatitude()), "1", mid, "1", skuId, detail.getWid());
                    } else {
                        ToastUtil.showLong("库存不足");
                    }
                }
            }
        });

        if (xxcGoodsInfo.getArticledetail().getRecommend_goods() != null && xxcGoodsInfo.getArticledetail().getRecommend_goods().size() > 0) {
            findViewById(R.id.ll_recommend_main).setVisibility(View.VISIBLE);
            detailListAdapter = new XxcRecommendGoodsAdapter(this, new XxcRecommendGoodsAdapter.OnDetailClick() {
                @Override
                public void onDetail(int id, int position, int Mid) {
                    // An article id of 0 or a missing recommend_info opens the next detail with an
                    // empty articleId, which hides that screen's article section.
                    int id_r = 0;
                    if (xxcGoodsInfo.getArticledetail().getRecommend_goods().get(position).getRecommend_info() != null && xxcGoodsInfo.getArticledetail().getRecommend_goods().get(position).getRecommend_info().getArticle_id() != 0) {
                        id_r = xxcGoodsInfo.getArticledetail().getRecommend_goods().get(position).getRecommend_info().getArticle_id();
                    }
                    Intent intent = new Intent("hs.shop.um.detail");
                    intent.putExtra("skuId", id + "");
                    // The warehouse id for recommended goods is always the fixed value 58, not
                    // this product's wid.
                    intent.putExtra("wid", 58 + "");
                    if (id_r != 0) {
                        intent.putExtra("articleId", id_r + "");
                    } else {
                        intent.putExtra("articleId", "");
                    }
                    intent.putExtra("Mid", Mid + "");
                    startActivity(intent);
                }
            });
            detailListAdapter.setData(xxcGoodsInfo.getArticledetail().getRecommend_goods());
            rv_recommend.setAdapter(detailListAdapter);
        } else {
            // The empty case hides ll_recommend, while the non-empty case shows ll_recommend_main;
            // these are two different views.
            findViewById(R.id.ll_recommend).setVisibility(View.GONE);
        }
        // A connoisseur id of 0 leaves connoisseur_id at its previous value.
        if (xxcGoodsInfo.getArticledetail().getConnoissseur_info().getConnoissseur_id() != 0) {
            connoisseur_id = xxcGoodsInfo.getArticledetail().getConnoissseur_info().getConnoissseur_id() + "";
        }
    }

    /**
     * Only webView is configured here; recommendWeb keeps WebView defaults.
     */
    private void initWeb(XxcGoodsInfo xxcGoodsInfo) {
        WebSettings webSettings = webView.getSettings();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView arg0, int newProgress) {
                super.onProgressChanged(arg0, newProgress);
            }
        });
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // On API 21 and up, HTTP resources inside an HTTPS page are blocked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        //设置运行JS脚本
        webSettings.setJavaScriptEnabled(true);
        //是否让js可以打开window
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        //缓存设置
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    // 图片宽度适配屏幕
    private String getNewContent(String htmlText) {
        // Jsoup wraps the fragment in html, head and body elements, and toString returns that
        // whole document.
        Document doc = Jsoup.parse(htmlText);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            // An image like <img src="a.png"> becomes <img src="a.png" width="100%"
            // height="auto">, replacing any width and height it already had.
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    @Override
    public void onCouponError() {
        // Error and empty replies both hide the whole coupon row.
        ll_coupon.setVisibility(View.GONE);
    }

    @Override
    public void onCouponNodata() {
        ll_coupon.setVisibility(View.GONE);
    }

    @Override
    public void onCouponSuccess(GetCouponsInfo getCouponsInfo) {
        ll_coupon.setVisibility(View.VISIBLE);
        // Replacing info means the next dialog opened from either the row or a coupon chip shows
        // this reply.
        info = getCouponsInfo;
        // A new adapter is built on every reply, including the refresh that each showDialog call
        // triggers.
        detailCouponAdapter = new ShopDetailCouponAdapter(new ShopDetailCouponAdapter.OnOpenClickListener() {
            @Override
            public void onClick() {
                if (info != null) {
                    showDialog();
                }
            }
        });
        detailCouponAdapter.setData(getCouponsInfo.getClusters());
        rl_coupon_list.setAdapter(detailCouponAdapter);
    }

    @Override
    public void onOperateCartSuccess(OperateCartResp bean) {
        ToastUtil.showLong("加入购物车成功");
        // Shows the red point at once without asking the server for the new count.
        iv_red_point.setVisibility(View.VISIBLE);
    }


    @Override
    public void onOpreateCartError(String msg) {
        ToastUtil.showLong(msg);
    }

    @Override
    public void onOperateCartNull() {

    }

    @Override
    public void onGetCartNumSuccess(CartNum bean) {
        // count must parse as an int. A count of 0 hides the red point.
        if (Integer.parseInt(bean.getCount()) > 0) {
            iv_red_point.setVisibility(View.VISIBLE);
        } else {
            iv_red_point.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (mBannerView != null) {
            mBannerView.stopScroll();
        }
        if (webView != null) {
            rl_detail_web.removeView(webView);
            webView.destroy();
        }
        if (recommendWeb != null) {
            rl_detail_recommend_web.removeView(recommendWeb);
            recommendWeb.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onGetCartNumFailed(String msg) {
        // Failure and empty replies both hide the red point.
        iv_red_point.setVisibility(View.GONE);
    }

    @Override
    public void onGetCartNumNull() {
        iv_red_point.setVisibility(View.GONE);
    }

    @Override
    public void onGetXxcGoodsInfoSuccess(XxcGoodsInfo info) {
        // setData runs before mSkuDetailInfo is stored, so sharing stays a no-op until a reply
        // with sku detail has been applied in full.
        if (info != null && info.getSku_detail() != null) {
            setData(info);
            mSkuDetailInfo = info.getSku_detail();
        }
    }

    /**
     * Only assigned on a successful goods-info reply; sharing checks it for null.
     */
    private SkuDetailInfo mSkuDetailInfo;

    @Override
    public void onGetXxcGoodsInfoError(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onGetXxcGoodsError() {

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ll_info) {
            //商品
            rl_include_recommend.setVisibility(View.GONE);
            rl_detail_web.setVisibility(View.VISIBLE);
            tv_detail_content.setTextColor(getResources().getColor(R.color.payOrange));
            tv_new_nongren.setTextColor(Color.parseColor("#4A4A4A"));
            findViewById(R.id.view_info).setVisibility(View.VISIBLE);

            findViewById(R.id.view_new_nongren).setVisibility(View.INVISIBLE);

        } else if (id == R.id.ll_recommend_main) {
            //推荐
            rl_include_recommend.setVisibility(View.VISIBLE);
            rl_detail_web.setVisibility(View.GONE);

            tv_new_nongren.setTextColor(getResources().getColor(R.color.payOrange));
            tv_detail_content.setTextColor(Color.parseColor("#4A4A4A"));
            findViewById(R.id.view_new_nongren).setVisibility(View.VISIBLE);

            findViewById(R.id.view_info).setVisibility(View.INVISIBLE);

        } else if (id == R.id.rl_detail_recommend_top) {
            //跳去推荐
            Intent intent = new Intent();
            // connoisseur_id is null here until setData has seen a non-zero id.
            intent.setAction("com.hs.ExpertActivity");
            intent.putExtra("connoisseur_id", connoisseur_id);
            startActivity(intent);
        } else if (id == R.id.image_share) {
            if (mSkuDetailInfo != null) {

                // The share link carries this sku's id and warehouse id; only the first picture of
                // t_pic is sent, or null when there is none, and the description is the title
                // joined directly to the subtitle with no separator.
                final String shareUrl = "http://h5.shop.example/shop/sku/skudetail?pid=" + mSkuDetailInfo.getSku_id() + "&wid=" + mSkuDetailInfo.getWid();
                String picUrl = mSkuDetailInfo.getT_pic();
                List<String> pics = new ArrayList<>();
                if (!TextUtils.isEmpty(picUrl)) {
                    pics = Arrays.asList(picUrl.split(","));
                }
                String imageUrl = null;
                if (pics.size() > 0) {
                    imageUrl = pics.get(0);
                }
                ShareHelper.shareAll(this, mSkuDetailInfo.getTitle(), mSkuDetailInfo.getTitle() + mSkuDetailInfo.getSub_title(), imageUrl, shareUrl);
            }
        }

    }
}
