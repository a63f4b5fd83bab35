/*
 * Shows a paged, ranked list of users with their balances, under a header that shows the signed-in
 * user's own name, avatar, rank and balance. The presenter is asked for the current page, 10 rows
 * at a time, for UserUtils.userId(). This happens both when the view is set up and whenever
 * request() runs. It answers through one of three callbacks. On success the header is filled from
 * the response and the rows go to the inherited onSuccess with the total page count; on no data or
 * error the content area is swapped for the empty panel and the header falls back to locally
 * stored user details with "-" placeholders.
 */
package com.hs.ranking.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.biz.ranking.bean.PassThroughInfo;
import com.hs.biz.ranking.bean.UserMakeRankVoBean;
import com.hs.biz.ranking.presenter.PassThroughListPresenter;
import com.hs.biz.ranking.view.IPassThroughView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.ranking.R;
import com.hs.utils.UserUtils;

/**
 * 闯关碗榜
 */

public class RankingPassThroughFragment extends SupportRecyclerFragment<UserMakeRankVoBean> implements IPassThroughView{
    @Autowired
    private PassThroughListPresenter passThroughListPresenter;
    /**
     * These header views stay null until findViews runs in setup, so the presenter callbacks rely
     * on setup having happened first.
     */
    private RoundImageView iv_pass_through_myself_icon;
    private TextView tv_pass_through_myself_name, tv_pass_through_myself_num;
    private TextView tv_pass_through_myself_title;
    /**
     * Each callback makes exactly one of rl_nodata_list and rl_content visible and hides the
     * other.
     */
    private View rl_nodata_list,rl_content;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_pass_through;
    }

    public RankingPassThroughFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The cast requires the divider resource to be a GradientDrawable; any other drawable type
        // would throw ClassCastException here.
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.ic_list_divider_4dp);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Override
    protected void setup(View view, @Nullable Bundle savedInstanceState) {
        super.setup(view, savedInstanceState);
        findViews(view);
        // findViews must come before this request, since the callbacks write into the views it
        // looks up. The page size is fixed at 10 here and in request().
        passThroughListPresenter.getPassList(getCurrentPage(), 10, UserUtils.userId());
    }

    private void findViews(View view) {
        tv_pass_through_myself_name = f(view, R.id.tv_pass_through_myself_name);
        iv_pass_through_myself_icon = f(view, R.id.iv_pass_through_myself_icon);
        iv_pass_through_myself_icon.setCornerRadius(300);
        tv_pass_through_myself_num = f(view, R.id.tv_pass_through_myself_num);
        tv_pass_through_myself_title = f(view, R.id.tv_pass_through_myself_title);
        rl_nodata_list = f(view, R.id.rl_nodata_list);
        rl_content = f(view, R.id.rl_content);
    }

    @Override
    public RecyclerAdapter<UserMakeRankVoBean> generateAdapter() {
        return new RecyclerAdapter<UserMakeRankVoBean>(R.layout.item_pass_through_list){

            @Override
            public void onBind(CommHolder holder, int position, int viewType, UserMakeRankVoBean bean) {

                RelativeLayout relativeLayout = holder.getView(R.id.rl_item);
                TextView tv_item_num = holder.getView(R.id.tv_item_num);
                RoundImageView iv_item_header = holder.getView(R.id.iv_item_header);
                iv_item_header.setCornerRadius(300);
                TextView tv_item_name = holder.getView(R.id.tv_item_name);
                TextView tv_item_win = holder.getView(R.id.tv_item_win);

                // Appending an empty string makes the rank a String, so setText never treats it as
                // a string resource id.
                tv_item_num.setText(bean.getRank() + "");
                GlideUtil.display(getActivity(),iv_item_header,bean.getUser_pic(),new GlideOptions(R.drawable.ic_default_header,300));
                tv_item_name.setText(bean.getUser_nickname());
                tv_item_win.setText("¥ " + bean.getUserBalance());

                // the first three rows are highlighted
                if (position ==0){
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    tv_item_num.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_name.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_win.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (position == 1){
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    tv_item_num.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_name.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_win.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (position == 2){
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    tv_item_num.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_name.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_win.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    // Rows are recycled, so this branch must reset the background and all three
                    // text colours; without it a reused holder that last showed row 0, 1 or 2
                    // would keep the blue gradient and white text.
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_white));
                    tv_item_num.setTextColor(Color.parseColor("#6F6F6F"));
                    tv_item_name.setTextColor(Color.parseColor("#4A4A4A"));
                    tv_item_win.setTextColor(Color.parseColor("#4A4A4A"));
                }
            }
        };
    }

    @Override
    public void request() {
        // This is the same call as in setup, but getCurrentPage() is read at call time, so the
        // page requested follows whatever page the base list holds at that moment.
        passThroughListPresenter.getPassList(getCurrentPage(), 10, UserUtils.userId());
    }

    @Override
    public void onGetPassListSuccess(PassThroughInfo info) {
        rl_nodata_list.setVisibility(View.GONE);
        rl_content.setVisibility(View.VISIBLE);
        // An empty or null nickname shows the 未命名 placeholder instead of a blank name.
        if (TextUtils.isEmpty(info.getResult().getMy_user_nickname())){
            tv_pass_through_myself_name.setText("未命名");
        }else {
            tv_pass_through_myself_name.setText(info.getResult().getMy_user_nickname());
        }
        GlideUtil.display(getActivity(),iv_pass_through_myself_icon,info.getResult().getMy_user_pic(),new GlideOptions(R.drawable.ic_default_header,300));
        // Only ranks 1 to 100 are printed: a rank of 37 shows "37", while 0, a negative value or
        // 101 show the 未上榜 text.
        if (info.getResult().getMy_rank() <= 100 && info.getResult().getMy_rank() > 0){
            tv_pass_through_myself_num.setText(info.getResult().getMy_rank() + "");
        } else {
            tv_pass_through_myself_num.setText("未上榜");
        }
        tv_pass_through_myself_title.setText("¥ " + info.getResult().getMy_user_balance());
        // The header is filled before the rows are handed on together with the total page count.
        onSuccess(info.getTotal_page(),info.getResult().getUserMakeRankVo());
    }

    @Override
    public void onGetPassListNodata(String msg) {
        // With no data from the server, the header is rebuilt from the nickname and avatar stored
        // in UserUtils, and rank and balance both show "-".
        rl_nodata_list.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        if (TextUtils.isEmpty(UserUtils.nickName())){
            tv_pass_through_myself_name.setText("未命名");
        }else {
            tv_pass_through_myself_name.setText(UserUtils.nickName());
        }
        GlideUtil.display(getActivity(),iv_pass_through_myself_icon,UserUtils.userHeader(),new GlideOptions(R.drawable.ic_default_header,300));
        tv_pass_through_myself_num.setText("-");
        tv_pass_through_myself_title.setText("-");
    }

    @Override
    public void onGetPassListError(String msg) {
        // Error handling is identical to the no-data case, so the screen has no separate error
        // state, and msg is not used.
        rl_nodata_list.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        if (TextUtils.isEmpty(UserUtils.nickName())){
            tv_pass_through_myself_name.setText("未命名");
        }else {
            tv_pass_through_myself_name.setText(UserUtils.nickName());
        }
        GlideUtil.display(getActivity(),iv_pass_through_myself_icon,UserUtils.userHeader(),new GlideOptions(R.drawable.ic_default_header,300));
        tv_pass_through_myself_num.setText("-");
        tv_pass_through_myself_title.setText("-");
    }

}
