/*
 * Shows the challenge leaderboard screen: a list of category titles, the ranking list for the
 * chosen category and the current user's own rank row. Setup asks the title presenter for the
 * list. A successful reply fills the title adapter, stores the default category's motif_id,
 * rank_id and type, and requests that ranking at once. Tapping a title stores that entry's values
 * and asks the update presenter to refresh the user's ranking first. Only that call's success
 * callback fetches the ranking again, using whatever rank_id and type are stored at that moment.
 */
package com.hs.personal;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.answer.bean.FrationsEntity;
import com.hs.biz.answer.bean.RankInfo;
import com.hs.biz.answer.bean.RankingResponse;
import com.hs.biz.answer.presenter.RankPresenter;
import com.hs.biz.answer.presenter.RankingPresenter;
import com.hs.biz.answer.presenter.UpdataRankingPresenter;
import com.hs.biz.answer.view.IRankView;
import com.hs.biz.answer.view.IRankingView;
import com.hs.biz.answer.view.IUpdataRankingView;
import com.hs.image.GlideOptions;
import com.hs.image.GlideUtil;
import com.hs.image.RoundImageView;
import com.hs.personal.adaper.RankingListRankAdapter;
import com.hs.personal.adaper.RankingListRankTitleAdapter;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 挑战达人-排行榜
 */
public class RankingListActivity extends BaseActivity implements View.OnClickListener, IRankView, IRankingView, IUpdataRankingView {
    @Autowired
    private RankingPresenter rankingPresenter;//挑战达人-排行榜（标题列表）

    /**
     * Set from the title response or a clicked entry, and sent to updataRanking when a title is
     * tapped.
     */
    private String motif_id;//题目分类编号
    /**
     * Parsed with Integer.parseInt from a rank_type string, so a non-numeric value throws
     * NumberFormatException in the callback that parses it.
     */
    private int type;//排行榜类型
    /**
     * Stays null until the title list loads, so an earlier btn_chafing tap sends a null rank_id
     * and type 0.
     */
    private String rank_id;//排行榜id
    /**
     * Replaced by the response list in getRankingSuccess, which also goes to the title adapter;
     * item clicks index into it by position, so both must hold the same entries.
     */
    private List<FrationsEntity> list = new ArrayList<>();//chafing list

    //ui
    private View arl_back;
    private View ll_content;
    private TextView tv_chafing;
    private View nodata;
    private View v_chafing;
    private ListView lv_title;
    private ListView lv_rank;
    private String rankTitle;
    private RankingListRankTitleAdapter mRankTitleAdapter;
    private RankingListRankAdapter mRankAdapter;
    //ranking
    @Autowired
    private RankPresenter rankPresenter;
    private TextView tv_rank_count;
    private TextView tv_rank_name;
    private TextView tv_rank_nickname;
    private RoundImageView iv_rank_header;
    private RelativeLayout ranking_nodata;
    private View ranking_self;
    private View ranking_item;

    //updata
    @Autowired
    private UpdataRankingPresenter updataRankingPresenter;//just for updata ranking of user info

    public RankingListActivity() {
        // Runs before any lifecycle callback, so the annotated presenters can be set before setup
        // calls them.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        arl_back = f(R.id.arl_back);
        lv_title = (ListView) f(R.id.lv_title);
        lv_rank = (ListView) f(R.id.lv_rank);
        nodata = f(R.id.tv_title_nodata);
        ll_content = f(R.id.ll_content);
        arl_back.setOnClickListener(this);
        f(R.id.btn_chafing).setOnClickListener(this);
        tv_chafing = (TextView) f(R.id.tv_chafing);
        v_chafing = f(R.id.v_chafing);

        iv_rank_header = (RoundImageView) f(R.id.iv_header);
        // The value 300 is also passed to GlideOptions when the header image loads.
        iv_rank_header.setCornerRadius(300);
        tv_rank_count = (TextView) f(R.id.tv_rank_count);
        tv_rank_nickname = (TextView) f(R.id.tv_nickname);
        tv_rank_name = (TextView) f(R.id.tv_rank_name);
        ranking_nodata = (RelativeLayout) f(R.id.rl_ranking_nodata);
        ranking_self = f(R.id.rl_ranking_self);
        ranking_item = f(R.id.rl_ranking_item);

        ranking_nodata.setOnClickListener(this);

        mRankAdapter = new RankingListRankAdapter(this);
        lv_rank.setAdapter(mRankAdapter);
        mRankTitleAdapter = new RankingListRankTitleAdapter(this);
        lv_title.setAdapter(mRankTitleAdapter);

        // Copies the tapped entry's category, title, rank id and type into the shared fields that
        // later rank requests read.
        lv_title.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mRankTitleAdapter.setSelectPosition(position);
                RankingListActivity.this.motif_id = list.get(position).getMotif_id();
                rankTitle = list.get(position).getMotif_name();
                tv_chafing.setText(rankTitle);
                rank_id = list.get(position).getRank_id();
                // Parsed here as well, so a bad rank_type on one entry fails only when that entry
                // is tapped.
                type = Integer.parseInt(list.get(position).getRank_type());
                tv_chafing.setTextColor(Color.parseColor("#ffa000"));
                v_chafing.setVisibility(View.VISIBLE);
                // The ranking is not fetched here; updataRankingSuccess does it once the update
                // returns.
                updataRankingPresenter.updataRanking(UserUtils.userId(), motif_id);
            }
        });
        // Called last, after both adapters exist, so the success callback can fill them.
        requestTitleList();
    }

    public void requestTitleList() {
        rankingPresenter.getRanking(UserUtils.userId());
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.arl_back) {
            onBackPressed();
        } else if (id == R.id.btn_chafing) {
            tv_chafing.setTextColor(Color.parseColor("#ffa000"));
            v_chafing.setVisibility(View.VISIBLE);
            // Refetches with the stored rank_id and type without updating the user's ranking
            // first.
            rankPresenter.getRank(UserUtils.userId(), rank_id, type);
        } else if (id == R.id.rl_ranking_nodata) {
            //去参加排行榜
            Intent intent = new Intent();
            intent.setAction("com.NewMainActivity");
            // The receiving screen is found by the action string and gets whichFragment set to 5.
            intent.putExtra("whichFragment", 5);
            startActivity(intent);
        }
    }

    /**
     * 获取排行榜标题列表成功
     */
    @Override
    public void getRankingSuccess(RankingResponse response) {
        ll_content.setVisibility(View.VISIBLE);
        nodata.setVisibility(View.GONE);
        // The field and the adapter receive the same list from the response, so the two stay
        // aligned for click lookups.
        list = response.getUserFrationsVoList();
        mRankTitleAdapter.setData(response.getUserFrationsVoList());
        rankTitle = response.getMotif_name();
        // The default selection comes from the response's top-level fields, not from an entry of
        // the list.
        motif_id = response.getMotif_id();
        rank_id = response.getRank_id();
        type = Integer.parseInt(response.getRank_type());
        tv_chafing.setText(rankTitle);
        // Fetches the default ranking straight away, unlike a title tap, which goes through the
        // update first.
        rankPresenter.getRank(UserUtils.userId(), rank_id, type);

    }

    /**
     * 获取排行榜标题列表null data
     */
    @Override
    public void getRankingNull() {
        // An empty result and a failure show the same no-data view; the message is not shown.
        ll_content.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    /**
     * 获取排行榜标题列表失败
     */
    @Override
    public void getRankingFail(String msg) {
        ll_content.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    /**
     * 更新用户排行榜信息成功
     */
    @Override
    public void updataRankingSuccess(String data) {
        // Uses rank_id and type as the click handler left them, so the ranking matches the tapped
        // title.
        rankPresenter.getRank(UserUtils.userId(), rank_id, type);
    }

    /**
     * 更新用户排行榜信息失败
     */
    @Override
    public void updataRankingFail(String msg) {
        // Only a toast is shown; the previous ranking stays on screen while the title text already
        // names the new category.
        ToastUtil.showShort(msg);
    }

    /**
     * 挑战达人-排名列表
     */
    @Override
    public void onGetRankSuccess(RankInfo data) {
        lv_rank.setVisibility(View.VISIBLE);
        ranking_nodata.setVisibility(View.GONE);
        ranking_self.setVisibility(View.VISIBLE);
        ranking_item.setVisibility(View.VISIBLE);
        mRankAdapter.setData(data.getRankInfoVos());
        GlideUtil.display(this, iv_rank_header, data.getMy_user_pic(), new GlideOptions(R.drawable.ic_default_header, 300));
        // Any rank below 1000 shows TOP plus the number, for example 57 gives TOP57 and 0 gives
        // TOP0; 1000 or more shows the not-ranked text.
        if (data.getMy_rank() < 1000) {
            tv_rank_count.setText("TOP" + data.getMy_rank());
        } else {
            tv_rank_count.setText("未上榜");
        }

        tv_rank_nickname.getPaint().setFakeBoldText(true);
        tv_rank_nickname.setText(data.getMy_user_nickname());
        tv_rank_name.getPaint().setFakeBoldText(true);
        tv_rank_name.setText(data.getMy_challenge_time());
    }

    @Override
    public void onGetRankNodata(String msg) {
        // No data and failure both show ranking_nodata, whose click opens the screen for joining a
        // ranking.
        lv_rank.setVisibility(View.GONE);
        ranking_nodata.setVisibility(View.VISIBLE);
        ranking_self.setVisibility(View.GONE);
        ranking_item.setVisibility(View.GONE);
    }

    @Override
    public void onGetRankFaild(String msg) {
        lv_rank.setVisibility(View.GONE);
        ranking_nodata.setVisibility(View.VISIBLE);
        ranking_self.setVisibility(View.GONE);
        ranking_item.setVisibility(View.GONE);
    }
}
