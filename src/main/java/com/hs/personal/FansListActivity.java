/*
 * Shows a paged list of fans for the user whose id arrives in the "userid" intent extra.
 * SupportRecyclerActivity drives paging by calling request for each page. FollowPresenter answers
 * through the IFollowView callbacks, which either pass the page to onSuccess or replace the list
 * with the empty-state view. Each row binds an avatar, nickname, honor text and honor image.
 * Tapping a row opens another screen through an implicit intent that carries the fan's user id.
 */
package com.hs.personal;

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

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.answer.bean.FollowInfo;
import com.hs.biz.answer.bean.FollowListInfo;
import com.hs.biz.answer.presenter.FollowPresenter;
import com.hs.biz.answer.view.IFollowView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;

/**
 * 粉丝列表
 */
public class FansListActivity extends SupportRecyclerActivity<FollowInfo> implements IFollowView{

    private ImageView iv_back;
    private String userId;
    /**
     * Not assigned in this class. It relies on AnnotionProcessor.of in the constructor, before
     * request can run.
     */
    @Autowired
    private FollowPresenter followPresenter;
    private View nodata;

    public FansListActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fans_list;
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast requires the dark_divider drawable to be a GradientDrawable; any other drawable
        // type throws ClassCastException here.
        GradientDrawable divider = (GradientDrawable) getResources().getDrawable(R.drawable.dark_divider);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        return decoration;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // The base setup runs first, then userId is read, then newData starts loading, so request
        // already sees the id.
        super.setup(savedInstanceState);
        if (getIntent() != null) {
            // If the extra is missing, userId stays null and is passed to the presenter unchanged.
            userId = getIntent().getStringExtra("userid");
        }
        findViews();
        newData();
    }

    private void findViews() {
        iv_back = f(R.id.iv_back);
        nodata = f(R.id.rl_fans_nodata);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onBackPressed();
            }
        });
    }

    @Override
    public RecyclerAdapter<FollowInfo> generateAdapter() {
        RecyclerAdapter<FollowInfo> adapter = new RecyclerAdapter<FollowInfo>(R.layout.item_fans_list) {
            @Override
            public void onBind(CommHolder holder, int position, int viewType, final FollowInfo data) {
                RoundImageView iv_header = holder.getView(R.id.iv_header);
                TextView tv_item_name = holder.getView(R.id.tv_item_name);
                TextView tv_item_title = holder.getView(R.id.tv_item_title);
                ImageView iv_item_honor = holder.getView(R.id.iv_item_honor);
                iv_header.setCornerRadius(300);
                GlideUtil.display(FansListActivity.this,iv_header,data.getAvatar(),new GlideOptions(R.drawable.ic_default_header,50));
                // Empty fields clear their view, so a recycled row shows nothing from an earlier item.
                if (!TextUtils.isEmpty(data.getUser_nickname())) {
                    tv_item_name.setText(data.getUser_nickname());
                } else {
                    tv_item_name.setText("");
                }
                if (!TextUtils.isEmpty(data.getHonor())) {
                    tv_item_title.setText(data.getHonor());
                } else {
                    tv_item_title.setText("");
                }
                if (!TextUtils.isEmpty(data.getHonor_pic())) {
                    GlideUtil.display(FansListActivity.this,iv_item_honor,data.getHonor_pic());
                } else {
                    // Clearing through Glide also cancels any load still pending for this view.
                    Glide.with(FansListActivity.this).clear(iv_item_honor);
                }

            }
        };


        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<FollowInfo>() {
            @Override
            public void onItemClick(int position, FollowInfo data) {
                // The target screen is resolved by action string, and the fan's id travels in the
                // "userId" extra.
                Intent intent = new Intent("com.galdarix.other");
                intent.putExtra("userId", data.getUser_id());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public void request() {
        // 2 is the list kind this screen requests, while FollowListActivity passes 1. Page size is
        // 10, and the page number comes from the base class.
        followPresenter.getFollowList(2,getCurrentPage(),10,userId);
    }

    @Override
    public void onGetFollowSuccess(FollowListInfo followListInfo) {
        // The list is made visible again because an earlier no-data or error reply hides it.
        getRecyclerView().setVisibility(View.VISIBLE);
        nodata.setVisibility(View.GONE);
        // Hands total_page and this page's result list to the base class's onSuccess.
        onSuccess(followListInfo.getTotal_page(),followListInfo.getResult());
    }

    @Override
    public void onGetFollowNodata(String errorMsg) {
        // No data and errors are handled the same way: the list is hidden, the empty-state view is
        // shown and the message is ignored.
        getRecyclerView().setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetFollowError(String errorMsg) {
        getRecyclerView().setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }
}
