/*
 * Result screen shown after a failed or timed-out quiz. Its data arrives in a "bundle" extra, and
 * setup immediately uploads that bundle as the score. The title shows either the combined count of
 * wrong and unanswered questions or a timeout message. Buttons close the screen, restart the same
 * card in the timing or training quiz, share the result, or show the expert answer. The
 * check-answer button is hidden for training runs. Both upload outcomes are logged with the
 * failure label. A failed upload is routed through uploadSuccess with a null result and zero
 * scores.
 */
package com.hs.answer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.annotations.AnnotionProcessor;
import com.hs.answer.dialog.TimingAnswerDialog;
import com.hs.answer.helper.UploadScoreHelper;
import com.hs.answer.helper.UserMonitor;
import com.hs.answer.utils.ShareUtils;
import com.hs.base.BaseActivity;
import com.hs.biz.answer.bean.Questions;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.three.bean.MotifRankListBean;

/**
 * Description:答题挑战失败
 */
public class ChallengeFailedActivity extends BaseActivity implements UploadScoreHelper.Listener {

    public final static int SRC_FAILED = 0; // 答题失败
    public final static int SRC_TIMEOUT = 1; // 答题超时
    private static final String TAG = "ChallengeFailedActivity";
    private UploadScoreHelper mUploadHelper;
    private Bundle mBundle;
    private MotifRankListBean mQuestionCard;
    private TimingAnswerDialog mRightDialog;

    /**
     * Annotation processing runs in the constructor, before any lifecycle callback uses annotated
     * fields.
     */
    public ChallengeFailedActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_challenge_failed_layout;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        mBundle = getIntent().getBundleExtra("bundle");
        // The bundle extra is required; a missing bundle makes this line throw.
        mQuestionCard = (MotifRankListBean) mBundle.getSerializable("card");
        mUploadHelper = new UploadScoreHelper(this);
        mRightDialog = new TimingAnswerDialog(this);
        ImageView ivBg = f(R.id.iv_bg);
        ImageView ivCardBg = f(R.id.iv_card_bg);
        TextView tv_answer_title = f(R.id.tv_answer_title);

        Glide.with(this).load(R.drawable.ic_answer_bg).into(ivBg);
        Glide.with(this).load(R.drawable.ic_answer_card_bg).into(ivCardBg);
        // A missing "src" counts as a plain failure, and any value other than SRC_FAILED shows the
        // timeout text.
        int src = getIntent().getIntExtra("src", SRC_FAILED);
        if (src == SRC_FAILED) {
            // Wrong and unanswered counts are summed; for example, 2 errors and 3 unanswered give
            // 5.
            tv_answer_title.setText(getString(R.string.txt_answer_failed_count, mBundle.getInt("error_count") + mBundle.getInt("unanswer_count")));
        } else {
            tv_answer_title.setText(R.string.txt_time_out);
        }

        // listeners
        f(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        f(R.id.iv_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The retry screen follows the bundle's rank type. Any value other than timing
                // restarts the training quiz.
                if (mBundle.getInt("rank_type") == IAnswerProvider.RANK_TYPE_TIMING) {
                    intent = new Intent(ChallengeFailedActivity.this, TimingAnswerActivity.class);
                } else {
                    intent = new Intent(ChallengeFailedActivity.this, TrainingAnswerActivity.class);
                }
                intent.putExtra("card", mQuestionCard);
                // "from" 1 is read by AnswerActivity.setup and passed to
                // UserMonitor.monitorAnswerType. This screen then finishes so it does not stay
                // under the new quiz.
                intent.putExtra("from", 1);
                startActivity(intent);
                finish();
            }
        });
        f(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 is the share mode this screen passes; the success screen passes 1.
                ShareUtils.share(ChallengeFailedActivity.this, 0, mQuestionCard, mBundle.getInt("rank_type"));
            }
        });
        // 当训练答题失败不显示查看答案
        if (getIntent() == null || !"training".equals(getIntent().getStringExtra("source"))) {
            // The button is shown unless the "source" extra is exactly "training", so a missing
            // source still shows it.
            f(R.id.iv_check_answer).setVisibility(View.VISIBLE);
        } else {
            f(R.id.iv_check_answer).setVisibility(View.GONE);
        }
        f(R.id.iv_check_answer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answer text comes from the intent's own extras, not from the bundle.
                String strContent = getIntent().getStringExtra("expert_answer");
                String strRightAnswers = getIntent().getStringExtra("rightAnswer");
                mRightDialog.setContent(strRightAnswers, strContent).show();
            }
        });
        // The upload starts at the end of setup, and its result reaches uploadSuccess or
        // uploadFailed.
        mUploadHelper.upload(mBundle);
    }

    @Override
    public void uploadSuccess(UploadResult result, int score, int useScore) {
        try {
            UserMonitor.monitorResult(this, mBundle.getInt("rank_type"), (Questions) mBundle.getSerializable("current_questions"), (MotifRankListBean) mBundle.getSerializable("card"), score, mBundle.getLong("use_time"), result, "失败");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void uploadFailed() {
        // Reuses the success path so even a failed upload is logged, with a null result and zero
        // scores.
        uploadSuccess(null, 0, 0);
    }

    @Override
    protected void onDestroy() {
        // The helper is released before the framework teardown.
        mUploadHelper.onDestory();
        super.onDestroy();
    }
}
