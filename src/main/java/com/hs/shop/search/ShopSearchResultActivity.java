/*
 * Shows paged search results for the keyword and wids taken from the launching intent, using the
 * list, adapter and paging hooks of SupportRecyclerActivity. retry puts the empty view into its
 * loading state and calls newData. request asks the presenter for the current page, and the
 * presenter answers through one of three callbacks that set the empty view to success, no data or
 * network error. A new intent replaces the keyword and wids and reloads. Tapping a result opens a
 * detail screen by action string, carrying its sku id and wid.
 */
package com.hs.shop.search;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.shop.bean.PageInfo;
import com.hs.biz.shop.bean.SkuItemInfo;
import com.hs.biz.shop.presenter.ShopSearchResultPresenter;
import com.hs.biz.shop.view.IShopSearchResultView;
import com.hs.image.GlideUtil;
import com.hs.libres.EmptyView;
import com.hs.utils.UserUtils;

import java.util.List;

public class ShopSearchResultActivity extends SupportRecyclerActivity<SkuItemInfo> implements View.OnClickListener, IShopSearchResultView, EmptyView.RetryListener {

    private View iv_search_back;
    private View rl_search;
    private TextView tv_search_content;
    private EmptyView emptyView;
    private String keyword, wids;

    public ShopSearchResultActivity() {
        // AnnotionProcessor runs on this instance in the constructor, before any lifecycle
        // callback. resultPresenter, marked @Autowired, is used in request but never assigned in
        // this class.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        // The new keyword and wids replace the old search, and the list reloads from the first page.
        VdsAgent.onNewIntent(this, intent);
        if (intent != null) {
            keyword = intent.getStringExtra("keyword");
            wids = intent.getStringExtra("wids");
            tv_search_content.setText(keyword);
            retry();
        }
        super.onNewIntent(intent);
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The divider drawable must be a GradientDrawable, or this cast throws.
        GradientDrawable itemDecorator = (GradientDrawable) getResources().getDrawable(R.drawable.order_detail_item_divider);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(itemDecorator);
        return dividerItemDecoration;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        if (getIntent() != null) {
            keyword = getIntent().getStringExtra("keyword");
            wids = getIntent().getStringExtra("wids");
        }
        findViews();
        addListener();
        // The first load happens here, after findViews, because retry uses emptyView.
        retry();
    }

    private void findViews() {
        iv_search_back = findViewById(R.id.iv_search_back);
        rl_search = findViewById(R.id.rl_search);
        tv_search_content = (TextView) findViewById(R.id.tv_search_content);
        tv_search_content.setText(keyword);
        emptyView = (EmptyView) findViewById(R.id.ev_shop_goods_empty);
        // Binding ties the empty view to the list, and its retry action calls retry below.
        emptyView.bind(getRecyclerView()).setRetryListener(this);
    }

    private void addListener() {
        iv_search_back.setOnClickListener(this);
    }

    @Override
    public RecyclerAdapter<SkuItemInfo> generateAdapter() {
        RecyclerAdapter<SkuItemInfo> adapter = new RecyclerAdapter<SkuItemInfo>(R.layout.item_search_result) {
            @Override
            public void onBind(CommHolder holder, int pos, int viewType, SkuItemInfo bean) {
                ImageView iv_item_icon = (ImageView) holder.getView(R.id.iv_item_icon);
                TextView tv_item_title = (TextView) holder.getView(R.id.tv_item_title);
                TextView tv_item_price = (TextView) holder.getView(R.id.tv_item_price);
                View rl_over = holder.getView(R.id.rl_over);
                String img1 = bean.getT_pic();
                // Only the first image in a comma-separated list is shown, so "a.jpg,b.jpg" gives
                // "a.jpg". A value of "," splits into an empty array, and the length check then
                // leaves img1 unchanged.
                if (!TextUtils.isEmpty(img1)) {
                    String[] strings = img1.split(",");
                    if (strings.length != 0) {
                        img1 = strings[0];
                    }
                }

                // product_num 5 with locked_num 5 gives 0, so rl_over is shown; 6 and 5 give 1, so
                // it is hidden. Both branches set visibility because holders are reused.
                if ((bean.getProduct_num() - bean.getLocked_num()) <= 0) {
                    rl_over.setVisibility(View.VISIBLE);
                } else {
                    rl_over.setVisibility(View.GONE);
                }

                GlideUtil.display(ShopSearchResultActivity.this, iv_item_icon, img1);
                tv_item_title.setText(bean.getTitle());
                tv_item_price.setText("¥" + bean.getDiscount());
            }

        };
        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<SkuItemInfo>() {
            @Override
            public void onItemClick(int position, SkuItemInfo bean) {
                Intent intent = new Intent();
                intent.putExtra("skuId", bean.getSku_id());
                intent.putExtra("wid", bean.getWid());
                intent.setAction("hs.shop.um.detail");
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public void request() {
        // The page comes from getCurrentPage, so this one call serves whatever page the base class
        // is loading.
        resultPresenter.onGetSearchResult(wids, keyword, 1, 20, getCurrentPage(), "", "", "Xincook", UserUtils.userId());
    }

    @Autowired
    private ShopSearchResultPresenter resultPresenter;

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.iv_search_back) {
            onBackPressed();
        } else if (id == R.id.rl_search) {
        }
    }

    @Override
    public void retry() {
        emptyView.loading();
        newData();
    }

    @Override
    public void onGetSearchResultError(String msg) {
        emptyView.errorNet();
    }

    @Override
    public void onGetSearchResultNodata(String msg) {
        emptyView.nodata();
    }

    @Override
    public void onGetSearchResultSuccess(List<SkuItemInfo> data, PageInfo pageInfo) {
        emptyView.success();
        // The total page count is passed along with the data to onSuccess.
        onSuccess(pageInfo.getTotal_page(), data);
    }
}
