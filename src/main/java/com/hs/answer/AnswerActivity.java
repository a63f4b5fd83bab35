/*
 * Abstract quiz screen that loads a question set for the card passed in the intent and shows one
 * question at a time. Subclasses decide what happens on a right answer, a wrong answer or the end
 * of the set. setup must find a "card" extra, or the screen closes. setup then starts the session
 * clock, builds the views and asks QuestionsPresenter for questions, which come back through
 * onQuestions. onQuestions renders the current question. An option click marks the question
 * answered, logs its timing and branches to onRight or onWrong. Back toggles an exit dialog.
 * Confirming it uploads a completion summary through UploadScoreHelper, and a successful upload is
 * logged as abandoned.
 */
package com.hs.answer;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hs.annotations.annotations.Autowired;
import com.hs.answer.adapter.OptsAdapter;
import com.hs.answer.dialog.ExitDialog;
import com.hs.answer.helper.AnswerCompleteHelper;
import com.hs.answer.helper.UploadScoreHelper;
import com.hs.answer.helper.UserMonitor;
import com.hs.base.BaseActivity;
import com.hs.biz.answer.bean.Questions;
import com.hs.biz.answer.bean.UploadResult;
import com.hs.biz.answer.presenter.QuestionsPresenter;
import com.hs.biz.answer.view.IQuestionsView;
import com.hs.three.bean.MotifRankListBean;
import com.hs.utils.StringUtils;
import com.hs.utils.UserUtils;

/**
 * Description:答题窗口
 */
public abstract class AnswerActivity extends BaseActivity implements
        IAnswerProvider,
        UploadScoreHelper.Listener,
        IQuestionsView {

    public final static long DELAY = 500;

    private static final String TAG = "AnswerActivity";

    protected Questions mQuestions;
    protected MotifRankListBean mQuestionCard;
    protected TextView mNumberTextView;
    private TextView mTitleText;
    protected LinearLayout mAnswerOptsView;
    private long mStartTimeMillis; // 开始时间
    private long mAnswerTimeMillis; // 本次答案计时
    private ExitDialog mExitDialog;
    private UploadScoreHelper mUploadHelper;

    @Autowired
    private QuestionsPresenter mQuestionsPresenter;

    @Autowired
    private OptsAdapter mOptsAdapter;

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        super.setup(savedInstanceState);

        // Without a card there is no motif or level to request, so the screen finishes. The early
        // return leaves the exit dialog and the upload helper unset.
        mQuestionCard = (MotifRankListBean) getIntent().getSerializableExtra("card");
        if (mQuestionCard == null) { // check card
            finish();
            return;
        }

        // Start of the whole session, which useTime measures from.
        mStartTimeMillis = System.currentTimeMillis();
        // A failure in monitoring is logged and swallowed, so it cannot stop the quiz from
        // loading.
        try {
            int from = getIntent().getIntExtra("from", 0);
            UserMonitor.monitorAnswerType(this, from, this);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        mUploadHelper = new UploadScoreHelper(this);
        // init views
        ImageView ivBg = f(R.id.iv_bg);
        ImageView ivCardBg = f(R.id.iv_card_bg);
        mNumberTextView = f(R.id.tv_answer_num);
        mTitleText = f(R.id.tv_question_title);
        mAnswerOptsView = f(R.id.ll_answer_opts);

        // init listeners
        setupListeners();

        // glide load image
        Glide.with(this).load(R.drawable.ic_answer_bg).into(ivBg);
        Glide.with(this).load(R.drawable.ic_answer_card_bg).into(ivCardBg);

        // request questions
        mQuestionsPresenter.questions(String.valueOf(mQuestionCard.getMotifId()),
                String.valueOf(mQuestionCard.getLevel()),
                rankType(),
                UserUtils.userId(),
                0);
    }

    private void setupListeners() {
        // dialog
        mExitDialog = new ExitDialog(this, new ExitDialog.OnExitClickListener() {
            @Override
            public void onClick(boolean confirm) {
                // Confirm uploads a summary only once questions have arrived, then closes either
                // way. Cancel just lets the dialog close and keeps the quiz running.
                if (confirm) {
                    if (mQuestions != null) {
                        mUploadHelper.upload(AnswerCompleteHelper.complete(AnswerActivity.this));
                    }
                    finish();
                }
            }
        });

        // if click close go back
        f(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        mOptsAdapter.setListener(new OptsAdapter.OnButtonClickListener() {
            @Override
            public void onClick(TextView textView, Questions.QuestionsListBean question, Questions.QuestionsListBean.QuestionsOptionListBean option) {
                question.setAnswered(true);
                try {
                    // Time spent on this question, measured from when showQuestion rendered it.
                    // For example, a question shown at 10,000 ms and answered at 13,500 ms gives
                    // 3,500.
                    long duration = System.currentTimeMillis() - mAnswerTimeMillis;
                    UserMonitor.monitorAnswerDetail(AnswerActivity.this, question, option, duration, AnswerActivity.this);
                } catch (Exception e) {
                    Log.e(TAG, e.getMessage());
                }
                // The adapter's question bean decides correctness; this screen only dispatches to
                // the subclass.
                if (question.isAnswerRight()) {
                    // 选择了正确答案
                    onRight(textView, question, option);
                } else {
                    // 选择了错误答案
                    onWrong(textView, question, option);
                }
            }
        });
    }

    /**
     * Renders mQuestions' current question, or calls onFinished when hasCur reports none left.
     * mQuestions must be non-null before this is called.
     */
    protected void showQuestion() {
        if (!mQuestions.hasCur()) {
            onFinished();
            return;
        }

        Questions.QuestionsListBean questionsListBean = mQuestions.getCur();
        // Clears the answered flag so a re-shown question starts fresh.
        questionsListBean.setAnswered(false);
        mTitleText.setText(StringUtils.avoidNull(questionsListBean.getYcZdQuestions().getTitle()));
        mOptsAdapter.setOpts(questionsListBean).setup(mAnswerOptsView);
        onQuestionShowed(mQuestions.getCurrent());
        // The per-question timer restarts only after rendering and the subclass hook, so click
        // duration excludes setup time.
        mAnswerTimeMillis = System.currentTimeMillis();
    }

    /**
     * Default is a no-op; it receives mQuestions.getCurrent() after each question is rendered.
     */
    protected void onQuestionShowed(int adv) {

    }

    @Override
    public void onQuestions(Questions questions) {
        mQuestions = questions;
        showQuestion();
    }

    /**
     * Empty and failed responses are ignored, so the screen stays without a question.
     */
    @Override
    public void onQuestionsEmpty() {

    }

    @Override
    public void onQuestionsFailed(String error) {

    }

    protected abstract void onRight(TextView view, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean option);

    protected abstract void onWrong(TextView view, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean option);

    protected abstract void onFinished();

    @Override
    public Questions questions() {
        return mQuestions;
    }

    /**
     * Always 0 here.
     */
    @Override
    public long duration() {
        return 0;
    }

    @Override
    public long useTime() {
        // Elapsed milliseconds since setup stored the start time.
        return System.currentTimeMillis() - mStartTimeMillis;
    }

    @Override
    public MotifRankListBean card() {
        return mQuestionCard;
    }

    /**
     * Back never leaves the screen directly; it only shows or hides the exit dialog.
     */
    @Override
    public void onBackPressed() {
        if (mExitDialog.isShowing()) {
            mExitDialog.dismiss();
        } else {
            mExitDialog.show();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs after the exit-dialog upload and logs the outcome with the abandon label.
     */
    @Override
    public void uploadSuccess(UploadResult result, int score, int useScore) {
        try {
            UserMonitor.monitorResult(this, rankType(), mQuestions, mQuestionCard, score, useTime(), result, "放弃");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * A failed upload is not logged.
     */
    @Override
    public void uploadFailed() {

    }
}
