/*
 * Shows a paged list of the users followed by the user whose id arrives in the "userid" extra, and
 * lets the follow state be changed from each row. Paging works as in the fans list:
 * SupportRecyclerActivity calls request for each page and FollowPresenter answers through the
 * IFollowView callbacks. The follow button is shown only when the logged-in id from UserUtils
 * equals the intent's id. A tap changes the row's FollowInfo and image at once, then sends the
 * change through AddFollowPresenter or CancelFollowPresenter, whose replies only show a toast.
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
import com.hs.biz.personal.presenter.AddFollowPresenter;
import com.hs.biz.personal.presenter.CancelFollowPresenter;
import com.hs.biz.personal.view.IAddFollowView;
import com.hs.biz.personal.view.ICancelFollowView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

/**
 * 关注列表
 */
public class FollowListActivity extends SupportRecyclerActivity<FollowInfo> implements IFollowView,IAddFollowView,ICancelFollowView {

    private ImageView iv_back;
    private String userId;
    /**
     * None of the three presenters is assigned in this class; all rely on AnnotionProcessor.of in
     * the constructor.
     */
    @Autowired
    private FollowPresenter followPresenter;
    @Autowired
    private AddFollowPresenter addFollowPresenter;
    @Autowired
    private CancelFollowPresenter cancelFollowPresenter;
    private View nodata;

    public FollowListActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_follow_list;
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast requires dark_divider to be a GradientDrawable, otherwise ClassCastException is
        // thrown.
        GradientDrawable divider = (GradientDrawable) getResources().getDrawable(R.drawable.dark_divider);

        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(divider);
        return decoration;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // The base setup runs first, then userId is read, then newData loads, so request and the
        // bind check both see the id.
        super.setup(savedInstanceState);
        if (getIntent() != null) {
            // A missing extra leaves userId null. It is then sent to the presenter and compared in
            // onBind as null.
            userId = getIntent().getStringExtra("userid");
        }
        findViews();
        newData();
    }

    private void findViews() {
        iv_back = f(R.id.iv_back);
        nodata = f(R.id.rl_follow_nodata);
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
        RecyclerAdapter<FollowInfo> adapter = new RecyclerAdapter<FollowInfo>(R.layout.item_follow_list) {
            @Override
            public void onBind(CommHolder holder, final int position, int viewType, final FollowInfo data) {
                RoundImageView iv_header = holder.getView(R.id.iv_header);
                TextView tv_item_name = holder.getView(R.id.tv_item_name);
                TextView tv_item_title = holder.getView(R.id.tv_item_title);
                ImageView iv_item_honor = holder.getView(R.id.iv_item_honor);
                // Declared final so the click listener below can change its image.
                final ImageView iv_item_follow = holder.getView(R.id.iv_item_follow);
                iv_header.setCornerRadius(300);
                GlideUtil.display(FollowListActivity.this,iv_header,data.getAvatar(),new GlideOptions(R.drawable.ic_default_header,50));
                // Empty fields clear their view, so a recycled row shows nothing from a previous user.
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
                    GlideUtil.display(FollowListActivity.this,iv_item_honor,data.getHonor_pic());
                } else {
                    Glide.with(FollowListActivity.this).clear(iv_item_honor);
                }
                // Compares the logged-in id with the id from the intent, once per bind. For
                // example, opening another user's list hides every follow button.
                if (!(UserUtils.userId()).equals(FollowListActivity.this.userId)) {
                    iv_item_follow.setVisibility(View.GONE);
                } else {
                    iv_item_follow.setVisibility(View.VISIBLE);
                }


                // The image is chosen from isFollow, which the click handler below switches
                // between 0 and 1.
                if (data.getIsFollow() == 0) {
                    iv_item_follow.setImageResource(R.drawable.icon_follow);
                } else {
                    iv_item_follow.setImageResource(R.drawable.icon_unfollow);
                }

                // A new listener is set on each bind, so it acts on the data and position captured
                // by this bind.
                iv_item_follow.setOnClickListener(new View.OnClickListener() {
                    @Override
                    @Instrumented
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        // The row's state changes before the server replies. A failed request only
                        // shows a toast, and isFollow keeps its new value.
                        if (data.getIsFollow() == 0) {
                            cancelFollowPresenter.cancel(UserUtils.userId(),data.getUser_id());
                            iv_item_follow.setImageResource(R.drawable.icon_unfollow);
                            data.setIsFollow(1);
                            // notifyItemChanged rebinds this row, which redraws the image from the
                            // updated isFollow value.
                            notifyItemChanged(position);
                        } else {
                            addFollowPresenter.add(UserUtils.userId(),data.getUser_id());
                            iv_item_follow.setImageResource(R.drawable.icon_follow);
                            data.setIsFollow(0);
                            notifyItemChanged(position);

                        }
                    }
                });
            }
        };


        adapter.setOnItemClickListener(new RecyclerAdapter.OnItemClickListener<FollowInfo>() {
            @Override
            public void onItemClick(int position, FollowInfo data) {
                // The followed user's id is sent in the "userid" extra of an intent resolved by
                // action string.
                Intent intent = new Intent("com.hs.personal.other");
                intent.putExtra("userid", data.getUser_id());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    public void request() {
        // 1 is the list kind this screen requests, while the fans list passes 2. Page size is 10,
        // and the page number comes from the base class.
        followPresenter.getFollowList(1,getCurrentPage(),10,userId);
    }

    @Override
    public void onGetFollowSuccess(FollowListInfo followListInfo) {
        // Made visible again because an earlier no-data or error reply hides the list.
        getRecyclerView().setVisibility(View.VISIBLE);
        nodata.setVisibility(View.GONE);
        onSuccess(followListInfo.getTotal_page(),followListInfo.getResult());
    }

    @Override
    public void onGetFollowNodata(String errorMsg) {
        // No data and errors are handled the same way: the list is hidden and the empty-state view
        // is shown.
        getRecyclerView().setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void onGetFollowError(String errorMsg) {
        getRecyclerView().setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    /**
     * All four add and cancel replies, success or failure, only show the presenter's message as a
     * short toast.
     */
    @Override
    public void onAddFollowSuccess(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onAddFollowFailed(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onCancelFollowSuccess(String msg) {
        ToastUtil.showShort(msg);
    }

    @Override
    public void onCancelFollowFailed(String msg) {
        ToastUtil.showShort(msg);
    }
}
