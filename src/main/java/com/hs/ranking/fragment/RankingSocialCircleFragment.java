/*
 * Shows one circle's rankings, split into sub-rankings that are chosen through a second row of
 * tabs, with a header for the signed-in user's own rank and challenge time. The circle bean
 * arrives through the fragment arguments (newInstance) or through update(). loadData turns its
 * sub-ranking list into tabs, each tagged with its bean. Selecting a tab copies that bean's rank
 * id and type into fields and calls the inherited newData(); request() then asks the presenter for
 * the current page of 10 rows with those values. The presenter answers through success, no-data or
 * error callbacks, which fill the header and either pass rows to onSuccess or show the empty
 * panel.
 */
package com.hs.ranking.fragment;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerFragment;
import com.hs.biz.ranking.bean.RankInfo;
import com.hs.biz.ranking.bean.RankInfoVosBean;
import com.hs.biz.ranking.bean.YcZdCircleVoListBean;
import com.hs.biz.ranking.bean.YcZdMotifRankDtoListBean;
import com.hs.biz.ranking.presenter.CircleListPresenter;
import com.hs.biz.ranking.presenter.RankingLIstPresenter;
import com.hs.biz.ranking.view.IRankListView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.ranking.R;
import com.hs.ranking.TabSelectAdapter;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 社交圈子榜
 */
public class RankingSocialCircleFragment extends SupportRecyclerFragment<RankInfoVosBean> implements IRankListView {
    /**
     * Bundle key under which both newInstance and update store the circle bean.
     */
    private static final String CIRCLE_DATA = "circle_data";
    private YcZdCircleVoListBean mBean;
    private TabLayout tl_second_tab;
    /**
     * Starts empty and is replaced in loadData by the bean's list, the same list the tabs are
     * built from.
     */
    private List<YcZdMotifRankDtoListBean> socialSecondList = new ArrayList<>();
    private RoundImageView iv_circle_myself_icon;
    private TextView tv_circle_myself_name, tv_circle_myself_num;
    private TextView tv_circle_myself_title;
    private View rl_nodata_list,rl_content;
    @Autowired
    private RankingLIstPresenter rankingLIstPresenter;
    @Autowired
    private CircleListPresenter circleListPresenter;
    private RecyclerView rv_list;
    /**
     * Count of leading rows that get a gift icon, taken from the last successful response; it is 0
     * until then, so no icon shows before the first success.
     */
    private int num;
    /**
     * rankId and type hold the selected tab's query values; until a tab is selected they are null
     * and 0.
     */
    private String rankId;
    private int type;
    private boolean once;

    public static RankingSocialCircleFragment newInstance(YcZdCircleVoListBean bean) {
        RankingSocialCircleFragment fragment = new RankingSocialCircleFragment();
        Bundle bundle = new Bundle();
        // The bean goes into the arguments rather than only a field, so it is still available when
        // the fragment is recreated from its arguments.
        bundle.putParcelable(CIRCLE_DATA, bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    public RankingSocialCircleFragment() {
        AnnotionProcessor.of(this);
    }

    @Override
    public LinearLayoutManager generateLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        GradientDrawable drawable = (GradientDrawable) getResources().getDrawable(R.drawable.ic_list_divider_4dp);
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(drawable);
        return decoration;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters here. The views and the tab listener must exist before loadData adds tabs,
        // because adding the first tab to an empty TabLayout selects it, and that selection sets
        // rankId and type and starts the first load.
        findViews(view);
        addListener();
        Bundle args = getArguments();
        if (args != null) {
            mBean = args.getParcelable(CIRCLE_DATA);
        }
        loadData();
    }

    private void addListener() {
        tl_second_tab.addOnTabSelectedListener(new TabSelectAdapter(){
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tag is the bean attached to the tab in onCates, so each tab carries its own
                // query values.
                YcZdMotifRankDtoListBean bean = (YcZdMotifRankDtoListBean) tab.getTag();
                newData(bean);
            }
        });
    }

    private void newData(YcZdMotifRankDtoListBean bean) {
        // Appending to an empty string turns the numeric id into text, so a rank id of 12 becomes
        // "12". Both fields must be written before newData() so that any request that follows uses
        // the new tab.
        rankId = bean.getRankId() + "";
        type = bean.getType();
        newData();
    }

    private void findViews(View view) {
        rv_list = (RecyclerView) view.findViewById(R.id.list);

        tv_circle_myself_name = f(view, R.id.tv_circle_myself_name);
        iv_circle_myself_icon = f(view, R.id.iv_circle_myself_icon);
        iv_circle_myself_icon.setCornerRadius(300);
        tv_circle_myself_num = f(view, R.id.tv_circle_myself_num);
        tv_circle_myself_title = f(view, R.id.tv_circle_myself_title);
        tl_second_tab = f(view, R.id.tl_second_tab);
        rl_nodata_list = f(view, R.id.rl_nodata_list);
        rl_content = f(view, R.id.rl_content);
    }

    /**
     * Does nothing while no bean is set, which leaves any existing tabs in place.
     */
    private void loadData() {
        if (mBean != null) {
            socialSecondList = mBean.getYcZdMotifRankDtoList();
            onCates(socialSecondList);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_social_circle;
    }

    @Override
    public void request() {
        rankingLIstPresenter.getRankList(getCurrentPage(), 10, UserUtils.userId(), rankId, type);
    }

    /**
     * Replaces the circle being shown. The bean is also written back into the arguments so that a
     * later onViewCreated rebuilds from it rather than from the first bean. If the view does not
     * exist yet, onCates skips the tabs and onViewCreated builds them later from these arguments.
     */
    public void update(YcZdCircleVoListBean bean) {
        mBean = bean;
        Bundle args = getArguments();
        if (args != null) {
            args.putParcelable(CIRCLE_DATA, bean);
        }
        loadData();
    }

    @Override
    public RecyclerAdapter<RankInfoVosBean> generateAdapter() {
        return new RecyclerAdapter<RankInfoVosBean>(R.layout.item_social_circle_list) {

            @Override
            public void onBind(CommHolder holder, int position, int viewType, RankInfoVosBean bean) {
                RelativeLayout relativeLayout = holder.getView(R.id.rl_item);
                TextView tv_item_num = holder.getView(R.id.tv_item_num);
                RoundImageView iv_item_header = holder.getView(R.id.iv_item_header);
                iv_item_header.setCornerRadius(300);
                TextView tv_item_name = holder.getView(R.id.tv_item_name);
                TextView tv_item_win = holder.getView(R.id.tv_item_win);
                ImageView iv_item_gift = holder.getView(R.id.iv_item_gift);

                // the first num rows get a gift icon
                if (position < num) {
                    iv_item_gift.setVisibility(View.VISIBLE);
                } else {
                    iv_item_gift.setVisibility(View.GONE);
                }

                tv_item_num.setText(bean.getRank() + "");
                GlideUtil.display(getActivity(),iv_item_header,bean.getUser_pic(),new GlideOptions(R.drawable.ic_default_header,300));
                tv_item_name.setText(bean.getUser_nickname());
                // The last column shows the challenge time string as returned by the bean.
                tv_item_win.setText(bean.getChallenge_time());
                if (position == 0) {
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    tv_item_num.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_name.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_win.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (position == 1) {
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    tv_item_num.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_name.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_win.setTextColor(Color.parseColor("#FFFFFF"));
                } else if (position == 2) {
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_gradient_blue));
                    tv_item_num.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_name.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_item_win.setTextColor(Color.parseColor("#FFFFFF"));
                } else {
                    // Recycled holders would otherwise keep the blue gradient and white text from
                    // a top-three row, so every non-top row resets all of them.
                    relativeLayout.setBackground(getResources().getDrawable(R.drawable.shape_white));
                    tv_item_num.setTextColor(Color.parseColor("#6F6F6F"));
                    tv_item_name.setTextColor(Color.parseColor("#4A4A4A"));
                    tv_item_win.setTextColor(Color.parseColor("#4A4A4A"));
                }

            }
        };
    }

    private void onCates(List<YcZdMotifRankDtoListBean> beanList) {
        // tl_second_tab is still null when update() arrives before findViews has run; in that case
        // tabs are built later, in onViewCreated.
        if (tl_second_tab != null) {
            // Clearing first stops repeated loadData calls, such as those from update(), from
            // appending a second set of tabs.
            tl_second_tab.removeAllTabs();
            int size = beanList.size();
            for (int i = 0; i < size; i++) {
                YcZdMotifRankDtoListBean bean = beanList.get(i);
                TabLayout.Tab tab = tl_second_tab.newTab().setTag(bean).setText(bean.getRankName());
                tl_second_tab.addTab(tab);
            }
        }
    }

    @Override
    public void onGetRankListSuccess(RankInfo info) {
        // num is set before onSuccess hands over the rows, so rows bound from this response
        // already use the new gift count.
        num = info.getResult().getNumber();
        rl_nodata_list.setVisibility(View.GONE);
        rl_content.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(info.getResult().getMy_user_nickname())){
            tv_circle_myself_name.setText("未命名");
        }else {
            tv_circle_myself_name.setText(info.getResult().getMy_user_nickname());
        }
        GlideUtil.display(getActivity(),iv_circle_myself_icon,info.getResult().getMy_user_pic(),new GlideOptions(R.drawable.ic_default_header,300));
        // Ranks 1 to 100 print as numbers: 5 shows "5", while 0 or 150 show the 未上榜 text.
        if (info.getResult().getMy_rank() <= 100 && info.getResult().getMy_rank() > 0){
            tv_circle_myself_num.setText(info.getResult().getMy_rank() + "");
        } else {
            tv_circle_myself_num.setText("未上榜");
        }
        // An empty challenge time shows "-" so the header column is never blank.
        if (TextUtils.isEmpty(info.getResult().getMy_challenge_time())){
            tv_circle_myself_title.setText("-");
        } else {
            tv_circle_myself_title.setText(info.getResult().getMy_challenge_time());
        }
        onSuccess(info.getTotal_page(), info.getResult().getRankInfoVos());
    }

    @Override
    public void onGetRankListNodata(String msg) {
        // The header falls back to the nickname and avatar stored in UserUtils, and both rank and
        // challenge time show "-".
        rl_nodata_list.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        if (TextUtils.isEmpty(UserUtils.nickName())){
            tv_circle_myself_name.setText("未命名");
        }else {
            tv_circle_myself_name.setText(UserUtils.nickName());
        }
        GlideUtil.display(getActivity(),iv_circle_myself_icon,UserUtils.userHeader(),new GlideOptions(R.drawable.ic_default_header,300));
        tv_circle_myself_num.setText("-");
        tv_circle_myself_title.setText("-");
    }

    @Override
    public void onGetRankListError(String msg) {
        // The display is the same as in the no-data case apart from loading the avatar first, and
        // msg is ignored.
        rl_nodata_list.setVisibility(View.VISIBLE);
        rl_content.setVisibility(View.GONE);
        GlideUtil.display(getActivity(),iv_circle_myself_icon,UserUtils.userHeader(),new GlideOptions(R.drawable.ic_default_header,300));
        if (TextUtils.isEmpty(UserUtils.nickName())){
            tv_circle_myself_name.setText("未命名");
        }else {
            tv_circle_myself_name.setText(UserUtils.nickName());
        }
        tv_circle_myself_num.setText("-");
        tv_circle_myself_title.setText("-");
    }

}
