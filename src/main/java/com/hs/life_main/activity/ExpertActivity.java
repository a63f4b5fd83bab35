/*
 * Builds an expert's profile page: a header, an HTML introduction, the expert's courses and goods,
 * each with a "see more" control. setup stores the context, creates the views and both adapters,
 * fires the three presenter requests in initData, and then attaches listeners. Those listeners
 * need the adapters from initView, so that call must come first. Each presenter answers through
 * its own success or failure callback. The course and goods callbacks show a short preview while
 * keeping the full list in a field, and the see-more taps later push that full list to the
 * adapter. Without a network connection, no request is made and only the failure text is shown.
 */
package com.hs.life_main.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.collection.GrowingIO;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz_life.bean.ExpertAllCourseBean;
import com.hs.biz_life.bean.ExpertGoodsBean;
import com.hs.biz_life.bean.ExpertInforBean;
import com.hs.biz_life.presenter.ExpertAllCoursePresenter;
import com.hs.biz_life.presenter.ExpertGoodsPresenter;
import com.hs.biz_life.presenter.ExpertInforPresenter;
import com.hs.biz_life.view.IExpertAllCourseView;
import com.hs.biz_life.view.IExpertGoodsView;
import com.hs.biz_life.view.IExpertInforView;
import com.hs.life_main.R;
import com.hs.life_main.RecyclerViewSpaceDecoration;
import com.hs.life_main.ShareHelper;
import com.hs.life_main.adapter.ExpertAllcourseAdapter;
import com.hs.life_main.adapter.ExpertGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import utils.NetworkUtils;
import com.hs.utils.Utils;

public class ExpertActivity extends BaseActivity implements IExpertAllCourseView, IExpertGoodsView, IExpertInforView {

    private RecyclerView recycler;
    private ExpertAllcourseAdapter allcourseAdapter;
    private ExpertGoodsAdapter goodsAdapter;
    /**
     * Set to this in setup before initView, because initView already uses it to build layout
     * managers, adapters and dp conversions.
     */
    private Activity mContext;
    @Autowired
    ExpertAllCoursePresenter coursePresenter;
    @Autowired
    ExpertGoodsPresenter goodsPresenter;
    @Autowired
    ExpertInforPresenter inforPresenter;
    private ImageView expert_img;
    private ImageView img_back;
    private ImageView img_share;
    private TextView text_name;
    private TextView text_desc;
    private RecyclerView recycler_goods;
    private ImageView top_imge;
    private WebView webview;
    private LinearLayout see_more_info;
    private LinearLayout see_more_course;
    private LinearLayout see_more_goods;
    /**
     * Keeps the full course list from the last successful response, so the see-more tap can show
     * every course instead of the preview.
     */
    private List<ExpertAllCourseBean> courseList;
    /**
     * Keeps the full goods list from the last successful response for the goods see-more tap.
     */
    private List<ExpertGoodsBean.ResultBean> goodsList;
    private TextView tv_net_failed;
    private LinearLayout ll_goods_layout;
    private LinearLayout ll_hiscourse_layout;
    private RelativeLayout rl_top;
    private NestedScrollView scrollView;

    public ExpertActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_expert;
    }

    /**
     * Always stays 1 in this class and is sent as the page argument of the goods request.
     */
    private int currentPage = 1;
    /**
     * Once true, the introduction WebView is no longer shrunk by the global layout listener in
     * initData.
     */
    private boolean isExbanded = false;
    /**
     * Used only as the last argument of the share call.
     */
    private String TAG = "行家";


    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        mContext = this;
        initView();
        initData();
        initListner();
    }

    private void initListner() {
        img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The share is started with four empty strings and TAG as the last argument.
                ShareHelper.shareAll(mContext, "", "", "", "", TAG);
            }
        });
        see_more_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The guard makes a tap before the goods response arrives do nothing, and the
                // button stays visible.
                if (goodsAdapter == null || goodsList == null)
                    return;
                see_more_goods.setVisibility(View.GONE);
                // The adapter is given the full list in place of the two-item preview, and the
                // button is hidden so it cannot be tapped again.
                goodsAdapter.setData(goodsList);
            }
        });
        see_more_course.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // A tap before the course response arrives does nothing. Otherwise the
                // three-course preview is replaced by every course.
                if (allcourseAdapter == null || courseList == null)
                    return;
                see_more_course.setVisibility(View.GONE);
                allcourseAdapter.setData(courseList);
            }
        });
        see_more_info.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The flag is set before the size change, because the new layout params trigger
                // another layout pass. Without the flag, the listener would shrink the view back
                // to 60dp.
                isExbanded = true;
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                webview.setLayoutParams(params);
                see_more_info.setVisibility(View.GONE);
            }
        });
        allcourseAdapter.setOnItemClickListener(new ExpertAllcourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, ExpertAllCourseBean bean) {
                // Opens the course page through an implicit intent action. The course id and a
                // source label are passed as extras.
                Intent tutorialDetailIntent = new Intent("com.hs.TutorialDetailActivity");
                tutorialDetailIntent.putExtra("className", "行家页面");
                tutorialDetailIntent.putExtra("course_id", bean.getId());
                startActivity(tutorialDetailIntent);
            }
        });
        goodsAdapter.setOnItemClickListener(new ExpertGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos, ExpertGoodsBean.ResultBean bean) {
                // A JSONException only stops the remaining fields from being added. The event is
                // still tracked with whatever was put before the failure.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("goodsName", bean.getArticle_title());
                    jsonObject.put("authorId", bean.getUser_id());
                    jsonObject.put("authorName", bean.getName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                GrowingIO.getInstance().track("goodsClck", jsonObject);
                // Only NumberFormatException is caught around building and starting the
                // goods-detail intent.
                try {
                    Intent intent = new Intent("hs.shop.good.detail");
                    intent.putExtra("article_id", bean.getArticle_id());
                    mContext.startActivity(intent);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        if (!NetworkUtils.isNetworkConnected(this)) {
            rl_top.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            tv_net_failed.setVisibility(View.VISIBLE);
        } else {
            String id = "";
            // The id is read as a String cast of the "connoisseur_id" extra and stays empty if the
            // extra is absent. This needs getExtras() to be non-null.
            if (getIntent().getExtras().get("connoisseur_id") != null) {
                id = (String) getIntent().getExtras().get("connoisseur_id");
            }
            // The same id string is sent to both the info and the course requests.
            inforPresenter.getExpertInfor(id);
            coursePresenter.getExpertInfor(id);
            int authorId = 0;
            try {
                // The goods request needs an int, so a non-numeric or empty id is logged and sent
                // as 0.
                authorId = Integer.parseInt(id);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // The first two arguments are currentPage (1) and 5. Whether 5 caps how many goods
            // come back, and so what the see-more tap can show, depends on the presenter.
            goodsPresenter.getExpertGoods(currentPage, 5, authorId);
            see_more_info.setVisibility(View.GONE);
            // These collapsed params (full width, 60dp high) are built once and reused by every
            // layout callback below.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(mContext, 60));
            ViewTreeObserver vto2 = webview.getViewTreeObserver();
            vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    int height = webview.getHeight();
                    int contentHeight = webview.getContentHeight();
                    int measuredHeight = webview.getMeasuredHeight();
                    // The WebView is collapsed only while not expanded and taller than 100dp. For
                    // example, an introduction laid out 250dp high is cut to 60dp and the see-more
                    // control appears. On the next pass its height is 60dp, at most 100dp, so the
                    // listener returns early. An introduction 80dp high is left alone, and the
                    // control stays hidden from the line above.
                    if (isExbanded || height <= Utils.dpToPx(mContext, 100))
                        return;
                    webview.setLayoutParams(params);
                    see_more_info.setVisibility(View.VISIBLE);
                }
            });
            vto2.addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
                @Override
                public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                    int height = webview.getHeight();
                    int contentHeight = webview.getContentHeight();
                    int measuredHeight = webview.getMeasuredHeight();

                }
            });
        }
    }

    private void initView() {
        tv_net_failed = findViewById(R.id.tv_net_failed);
        scrollView = findViewById(R.id.scrollView);
        rl_top = findViewById(R.id.rl_top);
        expert_img = findViewById(R.id.expert_img);
        see_more_goods = findViewById(R.id.see_more_goods);
        ll_hiscourse_layout = findViewById(R.id.ll_hiscourse_layout);
        ll_goods_layout = findViewById(R.id.ll_goods_layout);
        see_more_course = findViewById(R.id.see_more_course);
        see_more_info = findViewById(R.id.see_more_info);
        webview = findViewById(R.id.webview);
        img_back = findViewById(R.id.img_back);
        img_share = findViewById(R.id.img_share);
        top_imge = findViewById(R.id.top_imge);
        text_name = findViewById(R.id.text_name);
        text_desc = findViewById(R.id.text_desc);
        recycler = findViewById(R.id.recycler);
        // Both lists are vertical with auto-measure on and nested scrolling off, so they size to
        // their items and scrolling is left to the enclosing NestedScrollView.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        recycler.setLayoutManager(layoutManager);
        recycler.setHasFixedSize(true);
        recycler.setNestedScrollingEnabled(false);
        // Items are spaced 15dp apart. The goods list below is set up the same way.
        recycler.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext, 15)));
        allcourseAdapter = new ExpertAllcourseAdapter(mContext);
        recycler.setAdapter(allcourseAdapter);

        recycler_goods = findViewById(R.id.recycler_goods);
        LinearLayoutManager layoutManager_goods = new LinearLayoutManager(mContext);
        layoutManager_goods.setSmoothScrollbarEnabled(true);
        layoutManager_goods.setAutoMeasureEnabled(true);
        recycler_goods.setHasFixedSize(true);
        recycler_goods.setNestedScrollingEnabled(false);
        layoutManager_goods.setOrientation(LinearLayout.VERTICAL);
        recycler_goods.setLayoutManager(layoutManager_goods);
        recycler_goods.addItemDecoration(new RecyclerViewSpaceDecoration(Utils.dpToPx(mContext, 15)));
        goodsAdapter = new ExpertGoodsAdapter(mContext);
        recycler_goods.setAdapter(goodsAdapter);
    }


    @Override
    public void onExpertInforSuccess(ExpertInforBean data, boolean isCache) {
        if (data != null) {
            // The header images, name and one-line introduction are filled in, then the HTML
            // introduction is loaded. The height it renders to is what the layout listener in
            // initData measures.
            Glide.with(mContext).load(data.getHomepagePictures()).into(top_imge);
            Glide.with(mContext).load(data.getUserLogo()).into(expert_img);
            text_name.setText(data.getName());
            text_desc.setText(data.getAWordIntroduction());
            webview.loadData(data.getIntroduction(), "text/html; charset=UTF-8", null);
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("authorId", data.getUserId());
                jsonObject.put("authorName", data.getName());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // An analytics event with the author's id and name is recorded each time info loads
            // successfully. A JSONException while building it leaves those fields out but still
            // sends the event.
            GrowingIO.getInstance().track("authorPage", jsonObject);
        }
    }

    @Override
    public void onExpertInforFailed(String msg) {

    }

    @Override
    public void onExpertAllCourseSuccess(List<ExpertAllCourseBean> data, boolean isCache) {
        // A null or empty list hides the whole course section. Otherwise the full list is kept in
        // courseList, and the adapter gets a copy of at most three items.
        if (data != null && data.size() != 0) {
            ll_hiscourse_layout.setVisibility(View.VISIBLE);
            courseList = data;
            List<ExpertAllCourseBean> tmpList = new ArrayList<>();
            // For example, five courses give a three-item preview with the see-more control
            // visible. Tapping it then shows all five. With three or fewer courses, every course
            // is shown and the control is hidden.
            if (courseList.size() > 3) {
                tmpList.addAll(courseList.subList(0, 3));
                see_more_course.setVisibility(View.VISIBLE);
            } else {
                tmpList.addAll(courseList);
                see_more_course.setVisibility(View.GONE);
            }
            allcourseAdapter.setData(tmpList);
        } else {
            ll_hiscourse_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExpertAllCourseFailed(String msg) {
        // A failed request hides the course section the same way an empty result does.
        ll_hiscourse_layout.setVisibility(View.GONE);
    }

    @Override
    public void onExpertGoodsSuccess(ExpertGoodsBean data, boolean isCache) {
        // Same pattern as the courses, with a preview of two. For example, four goods show the
        // first two plus see-more, while two goods show both and hide the control.
        if (data != null && data.getResult() != null && data.getResult().size() != 0) {
            ll_goods_layout.setVisibility(View.VISIBLE);
            goodsList = data.getResult();
            List<ExpertGoodsBean.ResultBean> temList = new ArrayList<>();
            if (goodsList.size() > 2) {
                temList.addAll(goodsList.subList(0, 2));
                see_more_goods.setVisibility(View.VISIBLE);
            } else {
                temList.addAll(goodsList);
                see_more_goods.setVisibility(View.GONE);
            }
            goodsAdapter.setData(temList);
        } else {
            ll_goods_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onExpertGoodsFailed(String msg) {
        // A failed goods request hides the goods section just like an empty result.
        ll_goods_layout.setVisibility(View.GONE);
    }
}
