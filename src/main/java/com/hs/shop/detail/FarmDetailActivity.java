/*
 * Shows a farm's detail page and lets the user add its goods to the cart. setup builds the views,
 * asks the farm presenter for the farm's data and wires the click handlers; onSuccess then fills a
 * web header image, an optional video section and a two-column goods grid. A background thread
 * grabs a frame of the video, and a main-thread Handler puts it on the thumbnail. Grid callbacks
 * use list positions to open a goods detail page or send an add-to-cart request, and cart results
 * come back as toasts.
 */
package com.hs.shop.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.location.LocationUtils;
import com.hs.biz.shop.bean.FarmDetailBean;
import com.hs.biz.shop.bean.OperateCartResp;
import com.hs.biz.shop.presenter.FarmDetailPresenter;
import com.hs.biz.shop.presenter.OperateCartPresenter;
import com.hs.biz.shop.view.FarmDetailView;
import com.hs.biz.shop.view.IShopOpreateCartView;
import com.hs.shop.detail.adapter.FarmDetailAdapter;
import com.hs.shop.detail.utils.CustomGridViewManager;
import com.hs.shop.detail.utils.MyVideoPlayer;
import com.hs.shop.detail.utils.RecyclerScrollView;
import com.hs.utils.Logger;
import com.hs.utils.UserUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as its own click listener, presenter view for both presenters, adapter listener and scroll
 * listener, so every callback lands in this one instance.
 */
public class FarmDetailActivity extends BaseActivity implements View.OnClickListener, FarmDetailView, IShopOpreateCartView, FarmDetailAdapter.OnAddShopCartListener, FarmDetailAdapter.OnItemClickListener, RecyclerScrollView.ScrollViewListener {

    @Autowired
    private FarmDetailPresenter farmDetailPresenter;
    @Autowired
    private OperateCartPresenter operateCartPresenter;
    private ImageView iv_farm_back;
    private ImageView iv_farm_shopCat;
    private ImageView iv_real_time_monitor;
    private ImageView iv_show_pic;
    private RecyclerView rcy_content;
    private CustomGridViewManager layoutManager;
    private FarmDetailAdapter farmDetailAdapter;
    private SmartRefreshLayout farm_refresh;
    private WebView web_head_image;
    private LinearLayout ll_video;
    private RecyclerScrollView scrollView;
    private TextView tv_title;
    private RelativeLayout rl_title;
    private MyVideoPlayer videoplayer;
    private ImageView iv_farm_pic;
    private TextView tv_video_introduce;
    private RelativeLayout rl_title_video;
    private TextView tv_video;
    private Button btn_start;
    private List<FarmDetailBean.GoodsListBean> goodsListBeans;
    /**
     * Measured height of iv_show_pic, taken after layout; it is the scroll range that
     * onScrollChanged compares the offset against.
     */
    private int height;
    private long categoryId;
    private long wid;
    private long mid;
    /**
     * Set in onSuccess; btn_start only starts playback when this is non-empty.
     */
    private String mVideoUrl;
    /**
     * The no-argument Handler binds to the looper of the thread that runs initView, so frame
     * messages posted from the worker thread are handled there.
     */
    private Handler handler;
    /**
     * Written by the frame-grabbing thread and read by getNetVideoBitmap.
     */
    Bitmap bitmap = null;

    public FarmDetailActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.farmdetail_head_layout;
    }

    @Override
    protected void setup(@Nullable Bundle savedValues) {
        // initView must run first because initData and addClickListener use the views it looks up.
        super.setup(savedValues);
        initView();
        initData();
        addClickListener();
        // Gives the video player focus once the views exist.
        videoplayer.setFocusable(true);
        videoplayer.setFocusableInTouchMode(true);
        videoplayer.requestFocus();
    }

    private void initView() {
        web_head_image = (WebView) findViewById(R.id.web_head_image);
        WebSettings webSettings = web_head_image.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        iv_farm_back = (ImageView) findViewById(R.id.iv_farm_back);
        iv_farm_shopCat = (ImageView) findViewById(R.id.iv_farm_shopCat);
        iv_show_pic = (ImageView) findViewById(R.id.iv_show_pic);
        rcy_content = (RecyclerView) findViewById(R.id.rcy_content);
        farm_refresh = (SmartRefreshLayout) findViewById(R.id.farm_refresh);
        ll_video = (LinearLayout) findViewById(R.id.ll_video);
        scrollView = (RecyclerScrollView) findViewById(R.id.farm_scrollview);
        tv_title = (TextView) findViewById(R.id.tv_title);
        rl_title = (RelativeLayout) findViewById(R.id.rl_title);
        videoplayer = (MyVideoPlayer) findViewById(R.id.videoplayer);
        iv_farm_pic = (ImageView) findViewById(R.id.iv_farm_pic);
        tv_video_introduce = (TextView) findViewById(R.id.tv_video_introduce);
        tv_video = (TextView) findViewById(R.id.tv_video);
        rl_title_video = (RelativeLayout) findViewById(R.id.rl_title_video);
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Message code 1 carries the grabbed video frame as a Bitmap in obj.
                if (msg.what == 1) {
                    iv_farm_pic.setImageBitmap((Bitmap) msg.obj);
                }
            }
        };
        btn_start = (Button) findViewById(R.id.btn_start);
        // Two-column grid with its own scrolling turned off, so the enclosing scroll view scrolls
        // the whole page.
        layoutManager = new CustomGridViewManager(this, 2);
        rcy_content.setLayoutManager(layoutManager);
        layoutManager.setScrollEnabled(false);
        // Pull-to-refresh is off while loading more at the bottom is on.
        farm_refresh.setEnableRefresh(false);
        farm_refresh.setEnableAutoLoadmore(true);

    }

    private void addClickListener() {
        // Waits for a layout pass so getHeight returns a real size, and only then attaches the
        // scroll listener, so onScrollChanged never sees an unmeasured height.
        iv_show_pic.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                rl_title.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = iv_show_pic.getHeight();
                scrollView.setScrollViewListener(FarmDetailActivity.this);
            }
        });
        iv_farm_back.setOnClickListener(this);
        iv_farm_shopCat.setOnClickListener(this);
        btn_start.setOnClickListener(this);
    }

    private void initData() {
        // Any missing extra defaults to 0.
        categoryId = getIntent().getLongExtra("categoryId", 0);
        mid = getIntent().getLongExtra("mid", 0);
        wid = getIntent().getLongExtra("wid", 0);
        long uid = 0;
        // A user with no id is sent as uid 0; a non-numeric id would make parseLong throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(UserUtils.userId())){
            uid = Long.parseLong(UserUtils.userId());
        }
        // Passes longitude before latitude; the result returns through onSuccess or onError.
        farmDetailPresenter.getFarmDetail(categoryId,
                uid,
                mid,
                wid,
                LocationUtils.getLongitudeD(),
                LocationUtils.getLatitudeD(),
                11);
    }

    /**
     * Reads the default display's metrics and returns its full height in pixels.
     */
    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        return outMetrics.heightPixels;
    }

    @Override
    public void onSuccess(FarmDetailBean farmDetailBean) {
        farmDetailBean.getFarm_info().getWid();
        // Kept so the positions from the grid callbacks can index the goods.
        goodsListBeans = farmDetailBean.getGoods_list();
        farmDetailAdapter = new FarmDetailAdapter(this, goodsListBeans);
        farmDetailAdapter.setOnItemClickListener(this);
        farmDetailAdapter.setOnAddShopCartListener(this);
        // Loads the farm's detail image URL into the header WebView through the VdsAgent wrapper.
        WebView webView = web_head_image;
        String s = farmDetailBean.getFarm_info().getDetail_img();
        if (!(webView instanceof View)) {
            webView.loadUrl(s);
        } else {
            VdsAgent.loadUrl((View) webView, s);
        }
        mVideoUrl = farmDetailBean.getFarm_info().getVideo_url();
        // The video section appears only when the farm has a video URL; the intro text is shown
        // only when it too is non-empty.
        if (!TextUtils.isEmpty(mVideoUrl)) {
            tv_video.setVisibility(View.VISIBLE);
            rl_title_video.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(farmDetailBean.getFarm_info().getVideo_content())) {
                tv_video_introduce.setVisibility(View.VISIBLE);
                tv_video_introduce.setText(farmDetailBean.getFarm_info().getVideo_content());
            }
            // The frame grab runs on its own thread, so the player is set up without waiting for
            // the thumbnail.
            getNetVideoBitmap(farmDetailBean.getFarm_info().getVideo_url());
            videoplayer.setUp(farmDetailBean.getFarm_info().getVideo_url(), 0);
        }
        // The adapter is set last, after the header content has been dispatched.
        rcy_content.setAdapter(farmDetailAdapter);
    }


    @Override
    public void onError(String e) {
        // Errors are only logged; the page stays as it was.
        Log.e("AYD", e);
    }

    @Override
    public void onScrollChanged(RecyclerScrollView scrollView, int l, int t, int oldl, int oldt) {
        // Three ranges of the vertical offset t: at or above the top, within the header height,
        // and past it.
        if (t <= 0) {
            rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else if (t > 0 && t <= height) {
            // With height 300 and t 150, scale is 0.5 and alpha is 127.5.
            float scale = (float) t / height;
            float alpha = (255 * scale);
            // 只是layout背景透明
            rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        } else {
            rl_title.setBackgroundColor(Color.argb(0, 255, 255, 255));
        }
    }

    private Bitmap getNetVideoBitmap(final String videoUrl) {
        // Frame extraction runs off the main thread because setDataSource on a URL reads over the
        // network.
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    //根据url获取网络视频
                    retriever.setDataSource(videoUrl, new HashMap());
                    // With no arguments getFrameAtTime returns a frame of the retriever's
                    // choosing.
                    bitmap = retriever.getFrameAtTime();
                    Message message = Message.obtain();
                    message.what = 1;
                    message.obj = bitmap;
                    handler.sendMessage(message);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        // The retriever is released whether or not the grab succeeded; the catch
                        // covers the IOException that release declares.
                        retriever.release();
                    } catch (java.io.IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
        // Returns whatever the field holds when the thread starts; the grabbed frame reaches the
        // view through the handler.
        return bitmap;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // Reports the click to VdsAgent before dispatching on the view id.
        VdsAgent.onClick(this, view);
        int id = view.getId();
        if (id == R.id.iv_farm_back) {
            finish();
        } else if (id == R.id.iv_farm_shopCat) {
            Intent intent = new Intent();
            // Users who are not logged in are sent to the login action, and the rest go to the
            // cart action.
            if (!UserUtils.isUserLogined()) {
                intent.setAction("com.hs.before.login");
                startActivity(intent);
            } else {
                intent.setAction("com.shop.cart.defaul");
                startActivity(intent);
            }
        } else if (id == R.id.btn_start) {
            // Starts playback only when there is a video URL, then hides the start button and the
            // thumbnail.
            if (!TextUtils.isEmpty(mVideoUrl)) {
                videoplayer.startVideo();
                btn_start.setVisibility(View.GONE);
                iv_farm_pic.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // If the player's backPress returns true, the press ends there; otherwise the normal back
        // handling runs.
        if (!videoplayer.backPress()) {
            super.onBackPressed();

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all videos whenever the screen leaves the foreground.
        videoplayer.releaseAllVideos();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Opens the goods detail by an implicit action, passing the item's sku, wid and mid under
        // the keys skuId, wid and Mid.
        Intent intent = new Intent("hs.shop.um.detail");
        intent.putExtra("skuId", goodsListBeans.get(position).getSku_id());
        intent.putExtra("wid", goodsListBeans.get(position).getWid());
        intent.putExtra("Mid", goodsListBeans.get(position).getMid());
        try {
            // startActivity throws when no activity matches the action; the exception is caught
            // and logged.
            startActivity(intent);
        } catch (Exception e) {
            Logger.e("xxc", "NormalCommodityListAdapter 未找到跳转的action所对应的activity");
        }
    }

    @Override
    public void onOperateCartSuccess(OperateCartResp cartResp) {
        // Shown through VdsAgent.showToast.
        Toast toast = Toast.makeText(this, "加入购物车成功", Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onOperateCartNull() {

    }

    @Override
    public void onOpreateCartError(String e) {
        Toast toast = Toast.makeText(this, e, Toast.LENGTH_SHORT);
        if (!(toast instanceof Toast)) {
            toast.show();
        } else {
            VdsAgent.showToast(toast);
        }
    }

    @Override
    public void onAddShopCartClick(View view, int position) {
        // Adds one of the tapped item by its mid, sku and wid; latitude goes before longitude
        // here, the opposite of the farm-detail call. The result comes back through
        // onOperateCartSuccess or onOpreateCartError.
        operateCartPresenter.opertaCart("SampleShop",
                UserUtils.userId(),
                LocationUtils.getLatitudeD(),
                LocationUtils.getLongitudeD(),
                "1",
                goodsListBeans.get(position).getMid(),
                "1",
                goodsListBeans.get(position).getSku_id(),
                goodsListBeans.get(position).getWid());
    }
}
