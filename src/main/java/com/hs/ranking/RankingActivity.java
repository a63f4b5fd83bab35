/*
 * Hosts the ranking screen with two tabs, social circle and pass-through, whose fragments share
 * one container. They are created lazily and switched by hiding and showing them. setup opens the
 * circle tab and asks circleListPresenter for the user's circles. The answer fills a horizontal
 * title strip and sends the first circle to the circle fragment. Tapping a title in
 * SocialCircleTitleAdapter calls back onTitleClick, which retargets the fragment and closes the
 * dropdown cover. social_isChecked links the tab clicks, the cover and the title callback.
 */
package com.hs.ranking;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.base.BaseActivity;
import com.hs.biz.ranking.bean.CircleListInfo;
import com.hs.biz.ranking.bean.YcZdCircleVoListBean;
import com.hs.biz.ranking.presenter.CircleListPresenter;
import com.hs.biz.ranking.view.ICircleListView;
import com.hs.ranking.fragment.RankingPassThroughFragment;
import com.hs.ranking.fragment.RankingSocialCircleFragment;
import com.hs.utils.ToastUtil;
import com.hs.utils.UserUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements SocialCircleTitleClickListener so that SocialCircleTitleAdapter, given this activity
 * as its context, picks it up as the title listener.
 */
public class RankingActivity extends BaseActivity implements ICircleListView, SocialCircleTitleClickListener {

    private ImageView iv_rank_back;
    private TextView tv_social_circle;
    private View view_social_circle_point;
    private ImageView iv_social_circle_arrow;
    private View rl_social_circle;
    private View rl_pass_through;
    private TextView tv_pass_through;
    private View view_pass_through_point;
    private FragmentManager mFragmentManager;
    private RankingPassThroughFragment rankingPassThroughFragment;
    private RankingSocialCircleFragment rankingSocialCIrcleFragment;
    private RecyclerView rv_social_circle;
    /**
     * Replaced by the presenter's list on success; the title adapter holds the same reference.
     */
    private List<YcZdCircleVoListBean> socialList = new ArrayList<>();
    private View rl_cover_container;
    private SocialCircleTitleAdapter mTitleAdapter;
    /**
     * True means the circle tab is selected with the dropdown closed; false means the dropdown is
     * open or the pass-through tab is selected.
     */
    private boolean social_isChecked = true;

    @Autowired
    private CircleListPresenter circleListPresenter;
    private TextView tv_record;

    /**
     * Limits showFragment arguments to POS_CIRCLE or POS_PASS at lint time; it has no effect at
     * run time.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @IntDef({POS_CIRCLE, POS_PASS})
    public @interface Pos {}

    public static final int POS_CIRCLE = 0, POS_PASS = 1;

    public RankingActivity() {
        // Injects circleListPresenter before setup calls it.
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        findViews();
        addListener();
        // Creates the circle fragment with no circle before the list request, so the success
        // callback later updates it in place.
        showFragment(POS_CIRCLE);
        circleListPresenter.getList(UserUtils.userId());
    }

    private void addListener() {
        iv_rank_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                onBackPressed();
            }
        });

        rl_social_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showFragment(POS_CIRCLE);
                // Trace: starting true, a tap opens the cover and sets false; a second tap closes
                // it and sets true. After the pass-through tab is tapped the flag is false, so the
                // next circle tap only switches tabs and does not open the cover.
                if (social_isChecked) {
                    tv_social_circle.setTextColor(Color.parseColor("#FFA000"));
                    view_social_circle_point.setVisibility(View.VISIBLE);
                    iv_social_circle_arrow.setImageResource(R.drawable.arrow_up_checked);
                    rl_cover_container.setVisibility(View.VISIBLE);
                    social_isChecked = false;
                } else {
                    // Besides closing the cover, this branch greys the pass-through tab, because
                    // it is also reached when coming back from that tab.
                    tv_social_circle.setTextColor(Color.parseColor("#FFA000"));
                    view_social_circle_point.setVisibility(View.VISIBLE);
                    iv_social_circle_arrow.setImageResource(R.drawable.arrow_down_checked);
                    tv_pass_through.setTextColor(Color.parseColor("#4A4A4A"));
                    view_pass_through_point.setVisibility(View.GONE);
                    rl_cover_container.setVisibility(View.GONE);
                    social_isChecked = true;
                }
            }
        });

        rl_cover_container.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Tapping the cover closes the dropdown and resets the flag, so the next circle
                // tab tap opens it again.
                rl_cover_container.setVisibility(View.GONE);
                social_isChecked = true;
            }
        });

        mTitleAdapter = new SocialCircleTitleAdapter(this);
        rv_social_circle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv_social_circle.setAdapter(mTitleAdapter);

        rl_pass_through.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                showFragment(POS_PASS);
                tv_social_circle.setTextColor(Color.parseColor("#4A4A4A"));
                view_social_circle_point.setVisibility(View.GONE);
                iv_social_circle_arrow.setImageResource(R.drawable.arrow_down);
                tv_pass_through.setTextColor(Color.parseColor("#FFA000"));
                view_pass_through_point.setVisibility(View.VISIBLE);
                rl_cover_container.setVisibility(View.GONE);
                // False here means the next circle tab tap takes the switching branch, not the one
                // that opens the dropdown.
                social_isChecked = false;
            }
        });

        tv_record.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent();
                // Opened by an implicit action; startActivity throws ActivityNotFoundException if
                // no activity handles it.
                intent.setAction("hs.act.xxc.answer.record");
                startActivity(intent);
            }
        });
    }

    private void showFragment(@Pos int position) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Both existing fragments are hidden first, so at most the chosen one is visible after
        // commit.
        if (rankingPassThroughFragment != null) {
            transaction.hide(rankingPassThroughFragment);
        }
        if (rankingSocialCIrcleFragment != null) {
            transaction.hide(rankingSocialCIrcleFragment);
        }
        // Any value other than POS_CIRCLE is treated as the pass-through tab.
        if (position == POS_CIRCLE) {
            if (rankingSocialCIrcleFragment == null) {
                rankingSocialCIrcleFragment = RankingSocialCircleFragment.newInstance(null);
                transaction.add(R.id.fl_container, rankingSocialCIrcleFragment);
            } else {
                transaction.show(rankingSocialCIrcleFragment);
            }
        } else {
            if (rankingPassThroughFragment == null) {
                rankingPassThroughFragment = new RankingPassThroughFragment();
                transaction.add(R.id.fl_container, rankingPassThroughFragment);
            } else {
                transaction.show(rankingPassThroughFragment);
            }
        }
        // Allows the transaction even after state is saved, at the cost that this change may be
        // lost if the activity is restored.
        transaction.commitAllowingStateLoss();
    }

    private void findViews() {
        iv_rank_back = (ImageView) f(R.id.iv_rank_back);
        tv_social_circle = (TextView) f(R.id.tv_social_circle);
        view_social_circle_point = f(R.id.view_social_circle_point);
        iv_social_circle_arrow = (ImageView) f(R.id.iv_social_circle_arrow);
        rl_social_circle = f(R.id.rl_social_circle);
        rl_pass_through = f(R.id.rl_pass_through);
        tv_pass_through = (TextView) f(R.id.tv_pass_through);
        view_pass_through_point = f(R.id.view_pass_through_point);
        rv_social_circle = (RecyclerView) f(R.id.rv_social_circle);
        rl_cover_container = f(R.id.rl_cover_container);
        tv_record = (TextView) f(R.id.tv_record);
    }

    @Override
    public void onGetCircleListSuccess(CircleListInfo data) {
        socialList = data.getYcZdCircleVoList();
        // The strip keeps its own selected position, which starts at the first entry, matching the
        // first circle used below.
        mTitleAdapter.setDatas(socialList);
        // For an empty list the strip is cleared but the fragment and tab label keep their current
        // circle.
        if (socialList.size() > 0) {
            if (rankingSocialCIrcleFragment == null) {
                rankingSocialCIrcleFragment = RankingSocialCircleFragment.newInstance(socialList.get(0));
                FragmentTransaction transaction = mFragmentManager.beginTransaction();
                // The circle fragment is added beside any pass-through fragment and stays hidden
                // while that tab is showing. commitAllowingStateLoss lets this run after state is
                // saved.
                transaction.add(R.id.fl_container, rankingSocialCIrcleFragment);
                if (rankingPassThroughFragment != null) {
                    transaction.hide(rankingSocialCIrcleFragment);
                }
                transaction.commitAllowingStateLoss();
            } else {
                // A circle fragment already exists, for example the one setup created, so it is
                // given the first circle instead of a new instance.
                rankingSocialCIrcleFragment.update(socialList.get(0));
            }
            // The tab label shows the circle that is currently displayed.
            tv_social_circle.setText(socialList.get(0).getCircleName());
        }
    }

    @Override
    public void onGetCircleListNodata(String msg) {
        // No-data and error answers show only the message; the strip and the fragment stay as they
        // were.
        ToastUtil.showLong(msg);
    }

    @Override
    public void onGetCircleListError(String msg) {
        ToastUtil.showLong(msg);
    }

    @Override
    public void onTitleClick(YcZdCircleVoListBean bean) {
        // Selecting a title closes the dropdown and resets the flag to the circle-selected, closed
        // state.
        rl_cover_container.setVisibility(View.GONE);
        social_isChecked = true;
        if (rankingSocialCIrcleFragment != null) {
            rankingSocialCIrcleFragment.update(bean);
        }
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.show(rankingSocialCIrcleFragment);
        // Unlike showFragment, this uses commit, which throws IllegalStateException if called
        // after the activity state is saved.
        transaction.commit();
        tv_social_circle.setText(bean.getCircleName());
    }
}
