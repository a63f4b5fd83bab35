/*
 * Shows one product article: the detail request picks the article id from the launch intent's
 * "article_id" extra, or 0 without one. setup finds the views, wires clicks and calls retry, which
 * asks ShopDetailNewPresenter for the detail; onGetDetailNewSuccess then fills prices, the author
 * block, two WebViews, the top ViewPager, the recommendation list and the like, favourite and
 * share counters. Clicks read state that only that callback sets (data, mid, sku_id, product_num,
 * connoisseur_id), so actions taken before it arrives see defaults. Like, favourite and share
 * change the icons and counters at once, and the collect callbacks only show a toast. The cart
 * badge is refreshed on every onResume for a logged-in user and shown after a successful add.
 */
package com.hs.shop.detail;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.shop.bean.CartNum;
import com.hs.biz.shop.bean.CollectionVoBean;
import com.hs.biz.shop.bean.DetailRecommendBean;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.bean.ShopDetailNewInfo;
import com.hs.biz.shop.bean.SkuItemInfo;
import com.hs.biz.shop.presenter.CartNumPresenter;
import com.hs.biz.shop.presenter.CollectPresenter;
import com.hs.biz.shop.presenter.OperateCartPresenter;
import com.hs.biz.shop.presenter.ShopDetailNewPresenter;
import com.hs.biz.shop.view.ICartNumView;
import com.hs.biz.shop.view.ICollectView;
import com.hs.biz.shop.view.IShopDetailNewView;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.libres.EmptyView;
import com.hs.shop.commoditylist.utils.TzGlideUtil;
import com.hs.shop.commoditylist.utils.TzRoundedCorners;
import com.hs.shop.detail.adapter.DetailListAdapter;
import com.hs.shop.detail.adapter.MyFragmentPagerAdapter;
import com.hs.shop.detail.fragment.ShopDetailImgFragment;
import com.hs.shop.detail.fragment.ShopDetailVideoFragment;
import com.hs.shop.detail.utils.ShareHelper;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ShopDetailFarmActivity extends BaseActivity implements View.OnClickListener, ICartNumView, ICollectView, IShopDetailNewView, IShopOpreateCartView, EmptyView.RetryListener {

    /**
     * Used from setup onward through retry; nothing in this class assigns these presenters, so
     * they depend on the constructor's AnnotionProcessor call.
     */
    @Autowired
    private ShopDetailNewPresenter detailNewPresenter;

    @Autowired
    private CartNumPresenter cartNumPresenter;

    @Autowired
    private CollectPresenter collectPresenter;

    @Autowired
    private OperateCartPresenter addCarPresenter;


    /**
     * Stays null until the first successful detail load; the share click returns early while it is
     * null.
     */
    private SkuItemInfo data;
    private EmptyView emptyView;

    private TextView tv_detail_price;
    private TextView tv_detail_market_price;
    private TextView tv_detail_discount;
    private TextView tv_detail_title;
    private TextView tv_detail_msg;
    private TextView tv_add_car;
    private RecyclerView list;
    private TextView tv_detail_zan,tv_detail_jing;

    private ImageView iv_detail_header;
    private ImageView iv_detail_back,iv_detail_v;
    private ImageView iv_detail_cart;
    /**
     * Both WebViews are built in code rather than inflated, then inserted into their
     * RelativeLayout holders.
     */
    private WebView recommendWeb,goodsWeb;
    private RelativeLayout rl_detail_recommend_web;
    private RelativeLayout rl_detail_web;
    private View iv_red_point;
    private View rl_detail_recommend_top;

    private TextView tv_detail_identity;//时令专家


    private ImageView iv_detail_heart;
    private ImageView iv_detail_star;
    private View rl_detail_heart,rl_detail_star;
    private TextView tv_detail_heart,tv_detail_star;

    /**
     * mid, sku_id and connoisseur_id are copied from the loaded detail and later feed the
     * add-to-cart call, the share link and the expert screen.
     */
    private String mid;
    private String sku_id;
    private String connoisseur_id;//时令专家的id
    /**
     * 0 or 1 flags, first taken from the server's collection data and then flipped locally on each
     * like or favourite tap.
     */
    private int isAgree = 0;
    private int isCollect = 0;
    /**
     * Local counters shown beside the heart, star and share icons; they start from the server
     * values and change by one per tap.
     */
    private long heart = 0;
    private long star =0;
    private long share =0;
    /**
     * Stock count from the last load. It stays 0 before any load, so add-to-cart shows the
     * out-of-stock toast until data arrives.
     */
    private int product_num;
    /**
     * Passed unchanged as the goods type argument of every add-to-cart request.
     */
    private String goods_type = "1";

    private View rl_detail_share;
    private TextView tv_detail_share;//分享

    /**
     * Parsed from the intent in setup and sent with the detail request and every like, favourite
     * and share report.
     */
    private long article_id;
    //==================推荐 与 商品详情===============
    private View rl_detail_recommend;//图文
    private View rl_detail_goods;//商品
    private TextView tv_detail_recommend;
    private TextView tv_detail_goods;
    private View view_detail_recommend;
    private View view_detail_goods;

    private View rl_include_recommend;
    private View rl_include_goods;

    /**
     * Holds the homepage URL list from the response; for a video article its first entry is
     * removed before the rest go to the image fragment.
     */
    private ArrayList<String> detailList;

    //==================推荐 与 商品详情===============

    //==================中间推荐list viewpager===========

    private DetailListAdapter detailListAdapter;
    private ViewPager topViewPager;
    /**
     * Pages for the top ViewPager, appended on each successful load and handed to
     * MyFragmentPagerAdapter only when not empty.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private ShopDetailVideoFragment videoFragment;
    private ShopDetailImgFragment imgFragment;

    private CollectionVoBean voBean;

    /**
     * Runs in the constructor so the annotated presenters are handled before any lifecycle method
     * uses them.
     */
    public ShopDetailFarmActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail_farm;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        Intent intent = getIntent();
        if(null!=intent){
            String articleId = intent.getStringExtra("article_id");
            // A missing extra gives 0; a present value is parsed as a long, e.g. "123" becomes
            // 123.
            article_id = articleId == null ? 0 : Long.parseLong(articleId);
        }
        findViews();
        addListener();
        retry();
    }

    private void findViews() {

        iv_detail_back = (ImageView) findViewById(R.id.iv_detail_back);
        iv_detail_cart = (ImageView) findViewById(R.id.iv_detail_cart);
        tv_add_car = (TextView) findViewById(R.id.tv_add_car);
        iv_detail_heart = (ImageView) findViewById(R.id.iv_detail_heart);
        iv_detail_star = (ImageView) findViewById(R.id.iv_detail_star);
        rl_detail_heart = findViewById(R.id.rl_detail_heart);
        rl_detail_star = findViewById(R.id.rl_detail_star);
        rl_detail_share = findViewById(R.id.rl_detail_share);

        tv_detail_heart = (TextView) findViewById(R.id.tv_detail_heart);
        tv_detail_star = (TextView) findViewById(R.id.tv_detail_star);
        tv_detail_share = (TextView) findViewById(R.id.tv_detail_share);

        tv_detail_price = (TextView) findViewById(R.id.tv_detail_price);
        tv_detail_market_price = (TextView) findViewById(R.id.tv_detail_market_price);
        tv_detail_discount = (TextView) findViewById(R.id.tv_detail_discount);

        tv_detail_title = (TextView) findViewById(R.id.tv_detail_title);
        tv_detail_msg = (TextView) findViewById(R.id.tv_detail_msg);

        emptyView = (EmptyView)findViewById(R.id.empty_view);
        rl_container = findViewById(R.id.rl_container);
        // The empty view is bound to the content container and reports its retry button back to
        // this activity's retry method.
        emptyView.bind(rl_container).setRetryListener(this);

        topViewPager = (ViewPager) findViewById(R.id.vp_img_container);

        rl_detail_recommend = findViewById(R.id.rl_detail_recommend);
        rl_detail_goods = findViewById(R.id.rl_detail_goods);

        tv_detail_recommend = (TextView) findViewById(R.id.tv_detail_recommend);
        tv_detail_goods = (TextView) findViewById(R.id.tv_detail_goods);

        view_detail_recommend = findViewById(R.id.view_detail_recommend);
        view_detail_goods = findViewById(R.id.view_detail_goods);

        rl_include_recommend = findViewById(R.id.rl_include_recommend);
        rl_include_goods = findViewById(R.id.rl_include_goods);
        iv_detail_header = (ImageView) findViewById(R.id.iv_detail_header);
        tv_detail_identity = (TextView) findViewById(R.id.tv_detail_identity);
        tv_detail_zan = (TextView) findViewById(R.id.tv_detail_zan);
        tv_detail_jing = (TextView) findViewById(R.id.tv_detail_jing);

        rl_detail_recommend_web = (RelativeLayout) findViewById(R.id.rl_detail_recommend_web);
        rl_detail_web = (RelativeLayout) findViewById(R.id.rl_detail_web);

        recommendWeb = new WebView(this);
        recommendWeb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Adding at index 0 makes the WebView the first child, so it is drawn beneath any other
        // children already in the holder.
        rl_detail_recommend_web.addView(recommendWeb,0);
        goodsWeb = new WebView(this);
        goodsWeb.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rl_detail_web.addView(goodsWeb,0);

        list = (RecyclerView)findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Gives voBean a non-null value before the first load; onGetDetailNewSuccess replaces it
        // with the server's object.
        voBean = new CollectionVoBean();

        iv_red_point = findViewById(R.id.iv_red_point);
        rl_detail_recommend_top = findViewById(R.id.rl_detail_recommend_top);
        iv_detail_v = (ImageView) findViewById(R.id.iv_detail_v);

    }



    /**
     * All clickable areas share this activity as their listener, and onClick dispatches on the
     * view id.
     */
    private void addListener() {

        iv_detail_back.setOnClickListener(this);
        iv_detail_cart.setOnClickListener(this);
        tv_add_car.setOnClickListener(this);

        rl_detail_recommend.setOnClickListener(this);
        rl_detail_goods.setOnClickListener(this);

        rl_detail_heart.setOnClickListener(this);
        rl_detail_star.setOnClickListener(this);
        rl_detail_share.setOnClickListener(this);

        rl_detail_recommend_top.setOnClickListener(this);

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // Reports the click to the GrowingIO SDK before the id dispatch.
        VdsAgent.onClick(this, v);

        int id = v.getId();

        if (id == R.id.iv_detail_back) {
            onBackPressed();
        } else if (id == R.id.iv_detail_cart) {
            // Without a logged-in user, the cart icon opens the login action instead of the cart
            // screen.
            if(!UserUtils.isUserLogined()){
                Intent intent = new Intent();
                intent.setAction("before.NewLoginMainActivity");
                startActivity(intent);
            }else {
                Intent intent = new Intent();
                intent.setAction("com.shop.cart.defaul");
                startActivity(intent);
            }
        } else if (id == R.id.tv_add_car) {

            if(!UserUtils.isUserLogined()){
                Intent intent = new Intent();
                intent.setAction("before.NewLoginMainActivity");
                startActivity(intent);
            }else {
                // product_num comes from the last detail load; at 0 or below no cart request is
                // sent.
                if(product_num<=0){
                    ToastUtil.showLong("商品库存不足");
                    return;
                }
                addCarPresenter.opertaCart("Xincook", UserUtils.userId(), 0, 0, goods_type, mid, "1", sku_id, "58");
            }

        } else if (id == R.id.rl_detail_heart) {

            // Liking sends the report, switches the icon and adds one locally, e.g. 5 becomes 6
            // and isAgree becomes 1; these changes do not wait for the collect callback.
            if(isAgree == 0){//点赞
                if(!UserUtils.isUserLogined()){
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }else {

                    collectPresenter.toCollect(Long.parseLong(UserUtils.userId()),article_id,1,0,1,0);
                    iv_detail_heart.setImageResource(R.drawable.icon_heart);
                    heart = heart+1;
                    tv_detail_heart.setText(""+heart);
                    isAgree = 1;
                }


            }else {
                if(!UserUtils.isUserLogined()){
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }else {
                    collectPresenter.toCollect(Long.parseLong(UserUtils.userId()),article_id,1,1,0,1);
                    iv_detail_heart.setImageResource(R.drawable.icon_no_heart);
                    // The count never goes below 0: at 0 the text is left as is and only the flag
                    // and icon change.
                    if(heart>0){
                        heart = heart-1;
                        tv_detail_heart.setText(""+heart);
                    }
                    isAgree = 0;

                }


            }

        } else if (id == R.id.rl_detail_star) {
            // Same pattern as the heart: the icon, counter and isCollect flag change right away,
            // and unfavouriting keeps the count at 0 or above.
            if(isCollect == 0){//0 -不是 1 -是
                if(!UserUtils.isUserLogined()){
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }else {
                    collectPresenter.toCollect(Long.parseLong(UserUtils.userId()),article_id,2,0,0,1);
                    iv_detail_star.setImageResource(R.drawable.icon_star);
                    star = star+1;
                    tv_detail_star.setText(""+star);
                    isCollect = 1;
                }

            }else {//点击取消收藏

                if(!UserUtils.isUserLogined()){
                    Intent intent = new Intent();
                    intent.setAction("before.NewLoginMainActivity");
                    startActivity(intent);
                }else {
                    collectPresenter.toCollect(Long.parseLong(UserUtils.userId()),article_id,2,1,1,0);
                    iv_detail_star.setImageResource(R.drawable.icon_no_star);
                    if(star>0){
                        star = star-1;
                        tv_detail_star.setText(""+star);
                    }
                    isCollect = 0;
                }

            }
        } else if (id == R.id.rl_detail_share) {

            // Sharing needs the loaded SKU for its title and picture, so nothing happens before
            // the detail arrives.
            if(data == null){
                return;
            }
            // An empty user id is reported as 0, so anonymous shares are still counted; the local
            // share counter goes up by one either way.
            if(TextUtils.isEmpty(UserUtils.userId())){
                collectPresenter.toCollect(0,article_id,3,1,0,0);
            }else {
                collectPresenter.toCollect(Long.parseLong(UserUtils.userId()),article_id,3,1,0,0);
            }
            share = share+1;
            tv_detail_share.setText(""+share);

            String shareUrl = "http://h5.shop.example/shop/sku/skudetail?pid="+sku_id +"&wid=58";
            // The thumbnail is the first entry of the comma-separated picture string, e.g.
            // "a.jpg,b.jpg" gives "a.jpg"; with no pictures null is passed.
            String getT_pic = data.getT_pic();
            List<String> listPic = new ArrayList<>();
            if(!TextUtils.isEmpty(getT_pic)){
                String[] p = getT_pic.split(",");
                listPic = Arrays.asList(p);
            }
            ShareHelper.shareAll(this,data.getTitle(),data.getTitle() + data.getSub_title(),listPic.isEmpty() ? null : listPic.get(0),shareUrl);
        } else if (id == R.id.rl_detail_recommend) {
            // Recommend and goods tabs are mutually exclusive: each shows its own panel and
            // underline, hides the other's and swaps the two text colours.
            rl_include_recommend.setVisibility(View.VISIBLE);
            rl_include_goods.setVisibility(View.GONE);
            tv_detail_recommend.setTextColor(Color.parseColor("#FFA000"));
            tv_detail_goods.setTextColor(Color.parseColor("#4A4A4A"));
            view_detail_recommend.setVisibility(View.VISIBLE);
            view_detail_goods.setVisibility(View.GONE);
        } else if (id == R.id.rl_detail_goods) {
            rl_include_recommend.setVisibility(View.GONE);
            rl_include_goods.setVisibility(View.VISIBLE);
            tv_detail_recommend.setTextColor(Color.parseColor("#4A4A4A"));
            tv_detail_goods.setTextColor(Color.parseColor("#FFA000"));
            view_detail_recommend.setVisibility(View.GONE);
            view_detail_goods.setVisibility(View.VISIBLE);
        } else if (id == R.id.rl_detail_recommend_top) {
            // connoisseur_id is the string form of the server id set on load; before any load it
            // is still null.
            Intent intent = new Intent();
            intent.setAction("com.hs.ExpertActivity");
            intent.putExtra("connoisseur_id",connoisseur_id);
            startActivity(intent);
        }

    }

    private View rl_container;

    @Override
    public void retry() {
        emptyView.loading();
        String userId = UserUtils.userId();
        if(TextUtils.isEmpty(userId)){
            userId = "0";
        }
        detailNewPresenter.getDetailNew(article_id,userId);
    }

    @Override
    public void onGetDetailNewError(String error) {
        emptyView.errorNet();
    }

    @Override
    public void onGetDetailNewNodata(String msg) {
        emptyView.nodata();
    }

    @Override
    public void onGetDetailNewSuccess(final ShopDetailNewInfo shopDetailNewInfo) {
        emptyView.success();
        // Everything below reads the SKU object, and the fields set here are what the click
        // handlers depend on later.
        data = shopDetailNewInfo.getGoods_sku();

        mid = data.getMid()+"";
        sku_id = data.getSku_id();
        connoisseur_id = shopDetailNewInfo.getConnoissseur_id()+"";
        // The discount value is shown as the main price, and the original price appears below it
        // only when present.
        tv_detail_price.setText("¥"+data.getDiscount());

        if(TextUtils.isEmpty(data.getPrice())){
            tv_detail_market_price.setVisibility(View.GONE);
        }else {
            tv_detail_market_price.setVisibility(View.VISIBLE);
            tv_detail_market_price.setText("¥"+data.getPrice());
        }
        // The like and essence labels are set only for counts above 0; otherwise the layout's own
        // text stays.
        if(shopDetailNewInfo.getLikenums()>0){
            tv_detail_zan.setText(shopDetailNewInfo.getLikenums()+"赞");
        }

        if(shopDetailNewInfo.getCount_of_essence()>0){
            tv_detail_jing.setText(shopDetailNewInfo.getCount_of_essence()+"篇精华文章");
        }


        String getT_pic = data.getT_pic();
        List<String> listPic = new ArrayList<>();
        if(!TextUtils.isEmpty(getT_pic)){
            String[] p = getT_pic.split(",");
            listPic = Arrays.asList(p);
        }

        // Adds the strike-through flag to the paint's existing flags instead of replacing them, so
        // other paint settings stay intact.
        tv_detail_market_price.getPaint().setFlags(tv_detail_market_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tv_detail_market_price.getPaint().setColor(Color.parseColor("#fefefe"));
        tv_detail_title.setText(data.getTitle());
        tv_detail_msg.setText(data.getSummary());

        GlideOptions glideOption = new GlideOptions(com.hs.shop.commoditylist.R.drawable.ic_default_header, 100);
        TzGlideUtil.display(this, iv_detail_header, shopDetailNewInfo.getHead_portrait()
                , glideOption, TzRoundedCorners.CornerType.ALL);

        tv_detail_identity.setText(shopDetailNewInfo.getName());

        GlideUtil.display(this,iv_detail_v,shopDetailNewInfo.getUser_logo());

        // Article HTML is loaded directly, while the goods content is Base64 text that is decoded
        // first; both go through getNewContent so images fit the WebView width.
        if(!TextUtils.isEmpty(shopDetailNewInfo.getArticle_content())){
            recommendWeb.loadDataWithBaseURL(null, getNewContent(shopDetailNewInfo.getArticle_content()), "text/html", "utf-8", null);
        }
        if(!TextUtils.isEmpty(data.getContent())){
            byte[] stream = Base64.decode(data.getContent().getBytes(), Base64.DEFAULT);
            goodsWeb.loadDataWithBaseURL(null, getNewContent(new String(stream)), "text/html", "utf-8", null);
        }

        product_num = data.getProduct_num();
       // Label and background follow stock: orange "add to cart" when above 0, grey "out of stock"
       // otherwise, matching the check in the click handler.
       if(product_num>0){
           tv_add_car.setText("加入购物车");
           tv_add_car.setBackgroundColor(Color.parseColor("#FFA000"));
       }else {
           tv_add_car.setText("库存不足");
           tv_add_car.setBackgroundColor(Color.parseColor("#DDDDDD"));
       }

        //===============================recommend viewpager=======================

         detailList = (ArrayList<String>) shopDetailNewInfo.getHomepage_url();

        // For a video article the first URL becomes the video and the rest are images, e.g. [v, a,
        // b] gives a video page for v with the first picture as cover, then an image page for [a,
        // b].
        if(shopDetailNewInfo.getArticle_type() == 2){//2-视频

            if (detailList.size()>0){
                videoFragment = ShopDetailVideoFragment.newInstance(detailList.get(0),listPic.isEmpty() ? null : listPic.get(0));
                detailList.remove(0);
                imgFragment = ShopDetailImgFragment.newInstance(detailList);
                fragmentList.add(videoFragment);
                fragmentList.add(imgFragment);
            }



        }else if( shopDetailNewInfo.getArticle_type() == 1){//1-图文

            // For an image article every URL goes into a single image page; other article types
            // add no pages.
            if (detailList.size()>0){

                imgFragment = ShopDetailImgFragment.newInstance(detailList);
                fragmentList.add(imgFragment);
            }

        }

        // The adapter is only set when at least one page exists, which leaves the pager empty for
        // other article types or an empty URL list.
        if(fragmentList.size()>0){
            MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList);
            topViewPager.setAdapter(adapter);
            topViewPager.setCurrentItem(0);
        }



        //================================recommend viewpager========================

        //===============================recommend list adapter====================

        if(shopDetailNewInfo.getRecommend_goods_sku()!=null&&shopDetailNewInfo.getRecommend_goods_sku().size()>0){
            // Tapping a recommendation opens the article detail when that item has an article id,
            // otherwise the plain product detail with its skuId and a fixed wid.
            detailListAdapter = new DetailListAdapter(this,new DetailListAdapter.OnDetailClick() {
                @Override
                public void onDetail(int skuId, int position) {

                   //点击进入文章标详情
                    if(shopDetailNewInfo.getRecommend_goods_sku().get(position).getArticle_id()!=null){
                        Intent intent = new Intent("hs.shop.good.detail");
                        intent.putExtra("article_id", shopDetailNewInfo.getRecommend_goods_sku().get(position).getArticle_id());
                        startActivity(intent);

                    }else {//点击进入普通的商详
                        Intent intent = new Intent("hs.shop.um.detail");
                        intent.putExtra("skuId", skuId + "");
                        intent.putExtra("wid", "58" + "");
                        startActivity(intent);
                    }

                }

            });
            detailListAdapter.setData(shopDetailNewInfo.getRecommend_goods_sku());
            list.setAdapter(detailListAdapter);
        }

        //===============================recommend list adapter=====================

        //===============================collection===============================

        voBean = shopDetailNewInfo.getCollectionVo();
        // Server flags replace the local ones so later taps toggle from the true state; the icons
        // are then chosen to match them.
        isAgree = voBean.getIsAgree();
        isCollect = voBean.getIsCollect();

        if(voBean.getIsAgree() == 0){
            iv_detail_heart.setImageResource(R.drawable.icon_no_heart);
        }else {
            iv_detail_heart.setImageResource(R.drawable.icon_heart);
        }

        if(voBean.getIsCollect() == 0){
            iv_detail_star.setImageResource(R.drawable.icon_no_star);
        }else {
            iv_detail_star.setImageResource(R.drawable.icon_star);
        }

        // The local counters are reset to the server totals, with the grade value used as the
        // share count.
        heart = voBean.getLikenum();
        star = voBean.getCollect();
        share = voBean.getGrade();
        tv_detail_heart.setText(""+voBean.getLikenum());//点赞个数
        tv_detail_star.setText(""+voBean.getCollect());//收藏个数
        tv_detail_share.setText(""+voBean.getGrade());//分享个数

    }

    @Override
    protected void onResume() {
        // The badge is refreshed each time the screen returns, for example after visiting the
        // cart; for a guest it keeps its last visibility.
        super.onResume();
        if (UserUtils.isUserLogined()) {
            cartNumPresenter.getCartNum(UserUtils.userId());
        }
    }

    //处理html中的格式问题，图片显示不了和显示太大了
    private String getNewContent(String htmltext){
        // Jsoup parses the text as a full document and forces every img to full width with auto
        // height; the returned string is the whole document, html and body included.
        Document doc= Jsoup.parse(htmltext);
        Elements elements=doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width","100%").attr("height","auto");
        }
        return doc.toString();
    }

   public String listToString(List<String> list){
        // A null list gives null and an empty list gives "", while ["a", "b"] gives "a,b" since
        // the comma is added before every item but the first.
        if(list==null){
            return null;
        }
        StringBuilder result=new StringBuilder();
        boolean first=true;
        //第一个前面不拼接","
        for(String string :list) {
            if(first) {
                first=false;
            }else{
                result.append(",");
            }
            result.append(string);
        }
        return result.toString();
    }

    @Override
    public void onCollectError(String error) {
        ToastUtil.showLong("操作失败");
    }

    @Override
    public void onCollectSuccess(String msg) {
        ToastUtil.showLong("操作成功");
    }

    @Override
    public void onOperateCartSuccess(OperateCartResp resp) {
        ToastUtil.showLong("加入购物车成功");
        iv_red_point.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOpreateCartError(String error) {
        ToastUtil.showLong(error);
    }

    @Override
    public void onOperateCartNull() {

    }


    @Override
    public void onGetCartNumSuccess(CartNum cartNum) {
        // The count arrives as a String. A count of 0, a failure or a null result hides the badge.
        if(Integer.parseInt(cartNum.getCount())>0){
            iv_red_point.setVisibility(View.VISIBLE);
        }else {
            iv_red_point.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetCartNumFailed(String error) {
        iv_red_point.setVisibility(View.GONE);
    }

    @Override
    public void onGetCartNumNull() {
        iv_red_point.setVisibility(View.GONE);
    }



}
