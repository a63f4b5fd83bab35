/*
 * Result screen shown after a finished challenge. Setup reads a "bundle" extra, shows the card's
 * title and picture and uploads the bundle's score at once. For training runs, setup hides the
 * total-time area, the notice and the ranking list. Once the upload returns, or fails and is
 * routed through uploadSuccess with null and zeros, timing runs call newData. request then asks
 * UserRankPresenter for the ranking, and onRankList fills the detail and notice texts and passes
 * the rows to the base list. The card's type decides whether the notice and time area are shown.
 * Every upload outcome is logged with the success label.
 */
package com.hs.answer;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.annotations.AnnotionProcessor;
import com.hs.annotations.annotations.Autowired;
import com.hs.answer.adapter.UserRankingListAdapter;
import com.hs.answer.helper.UploadScoreHelper;
import com.hs.answer.helper.UserMonitor;
import com.hs.answer.utils.ShareUtils;
import com.hs.base.adapter.RecyclerAdapter;
import com.hs.base.list.SupportRecyclerActivity;
import com.hs.biz.answer.bean.Questions;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.biz.answer.bean.UserRank;
import com.hs.biz.answer.presenter.UserRankPresenter;
import com.hs.biz.answer.view.IUserRankList;
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.UserUtils;

/**
 * Description:答题挑战成功
 */
public class ChallengeSuccessActivity extends SupportRecyclerActivity<UserRank.RankInfoVosBean> implements UploadScoreHelper.Listener, IUserRankList {

    public final static int SRC_TRAINING = 0; // 训练答题
    public final static int SRC_TIMING = 1; // 定时答题
    private TextView mTimeNoticeTextView, mTitleTextView, mNoticeTextView;
    private LinearLayout llSuccessTime;
    private UploadScoreHelper mUploadHelper;
    private Bundle mBundle;
    private MotifRankListBean mQuestionCard;
    @Autowired
    private UserRankPresenter mRankingPresenter;

    public ChallengeSuccessActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_challenge_success_layout;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        mBundle = getIntent().getBundleExtra("bundle");
        // The bundle extra is required; a missing bundle makes this line throw.
        mQuestionCard = (MotifRankListBean) mBundle.getSerializable("card");
        mUploadHelper = new UploadScoreHelper(this);

        ImageView ivBg = f(R.id.iv_bg);
        ImageView ivCardBg = f(R.id.iv_card_bg);
        ImageView ivAnswerPic = f(R.id.iv_answer_pic);

        mTitleTextView = f(R.id.tv_answer_title);
        mTimeNoticeTextView = f(R.id.tv_success_time);
        mNoticeTextView = f(R.id.tv_success_notice);
        llSuccessTime = f(R.id.ll_success_time);

        Glide.with(this).load(R.drawable.ic_answer_bg).into(ivBg);
        Glide.with(this).load(R.drawable.ic_answer_card_bg).into(ivCardBg);
        // The picture loads only for a non-empty URL; otherwise the layout's image stays.
        if (!TextUtils.isEmpty(mQuestionCard.getPicUrl()))
            Glide.with(this).load(mQuestionCard.getPicUrl()).into(ivAnswerPic);

        mTitleTextView.setText(getString(R.string.txt_challenge_title, mQuestionCard.getRankDetail()));

        // set listener
        f(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        f(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareUtils.share(ChallengeSuccessActivity.this, 1, mQuestionCard, mBundle.getInt("rank_type"));
            }
        });

        // A missing "src" counts as training. INVISIBLE keeps the hidden views' space in the
        // layout.
        int src = getIntent().getIntExtra("src", SRC_TRAINING);
        if (src == SRC_TRAINING) {
            //总时间区域和排行榜区域隐藏
            llSuccessTime.setVisibility(View.INVISIBLE);
            mNoticeTextView.setVisibility(View.INVISIBLE);
            getRecyclerView().setVisibility(View.INVISIBLE);
        }
        mUploadHelper.upload(mBundle);
    }

    @Override
    public RecyclerView.ItemDecoration generateItemDecoration() {
        // The divider drawable replaces the decoration's default line between vertical list rows.
        Drawable divider = getResources().getDrawable(R.drawable.divider_7);
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);//我这里是分割线是线性布局的。
        decoration.setDrawable(divider);
        return decoration;
    }

    @Override
    public RecyclerAdapter<UserRank.RankInfoVosBean> generateAdapter() {
        return new UserRankingListAdapter();
    }

    @Override
    public void request() {
        // Asks for the rank list by the card's rank id, the current user and the bundle's rank
        // type; the answer arrives in onRankList.
        mRankingPresenter.rankList(String.valueOf(mQuestionCard.getRankId()), UserUtils.userId(), mBundle.getInt("rank_type"));
    }

    @Override
    public void uploadSuccess(UploadResult result, int score, int useScore) {
        // 当是定时训练时加载排行榜列表
        if (getIntent().getIntExtra("src", SRC_TRAINING) == SRC_TIMING) {
            newData();
        }

        // Card type 2 shows the notice and time area, even if setup hid them for a training run;
        // other types hide the notice fully and keep the time area's space.
        if (mQuestionCard.getType() == 2) {
            mNoticeTextView.setVisibility(View.VISIBLE);
            llSuccessTime.setVisibility(View.VISIBLE);
        } else {
            mNoticeTextView.setVisibility(View.GONE);
            llSuccessTime.setVisibility(View.INVISIBLE);
        }
        try {
            UserMonitor.monitorResult(ChallengeSuccessActivity.this, mBundle.getInt("rank_type"), (Questions) mBundle.getSerializable("current_questions"), (MotifRankListBean) mBundle.getSerializable("card"), score, mBundle.getLong("use_time"), result, "成功");
        } catch (Exception e) {
            // Monitoring errors are printed and do not affect the screen.
            System.out.println("devlog--" + e.getMessage());
        }
    }

    @Override
    public void uploadFailed() {
        // Routes failures through the success path with a null result and zero scores, so the
        // screen still updates and logs.
        uploadSuccess(null, 0, 0);
    }

    @Override
    public void onRankList(UserRank rankList) {
        mTimeNoticeTextView.setText(rankList.getDetail());
        int answerNum = 0;
        // Without a prize, the count in the notice is 0. With a prize whose num is 3, the notice
        // shows the card's end time and 3.
        if (mQuestionCard.getYcZdMotifRankPrize() != null) {
            answerNum = mQuestionCard.getYcZdMotifRankPrize().getNum();
        }
        mNoticeTextView.setText(getString(R.string.txt_success_notice, mQuestionCard.getEndTimeStr(), answerNum));
        if (mQuestionCard.getType() == 2) {
            mNoticeTextView.setVisibility(View.VISIBLE);
            llSuccessTime.setVisibility(View.VISIBLE);
        } else {
            mNoticeTextView.setVisibility(View.GONE);
            llSuccessTime.setVisibility(View.INVISIBLE);
        }
        // Rows go to the base list with 1 as the first argument.
        onSuccess(1, rankList.getRankInfoVos());
    }

    @Override
    public void onRankListFailed(String error) {
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the framework teardown.
        mUploadHelper.onDestory();
        super.onDestroy();
    }
}
