/*
 * Runs a timed quiz in which one wrong answer or running out of time ends the run. When the
 * question list arrives, a countdown dialog plays, and when it finishes a handler starts a budget
 * of getTiming() seconds and ticks about once a second, showing the seconds left and switching the
 * number text between two sizes. A right answer advances the progress bar and shows the next
 * question after half a second. A wrong answer, a timeout or onFinished all go through onFinish,
 * which marks the quiz finished, stops the ticks and opens a success or failure screen with the
 * result bundle.
 */
package com.hs.answer;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.TypedValue;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hs.annotations.AnnotionProcessor;
import com.hs.answer.dialog.CountDownDialog;
import com.hs.answer.helper.AnswerCompleteHelper;
import com.hs.biz.answer.bean.Questions;
import com.hs.widget.RulerView;

import java.lang.ref.WeakReference;

public class TimingAnswerActivity extends AnswerActivity {
    private static final int MSG_COUNT_DOWN = 101;

    private TimingCountDownHandler mHandler;
    private ProgressBar mProgressBar;
    private RulerView mRulerView;
    /**
     * Both sizes are in pixels, converted from 28sp and 30sp, because getTextSize also returns
     * pixels and the tick compares against these values directly.
     */
    private float mTextSizeSmall;
    private float mTextSizeBig;
    private CountDownDialog mCountDownDialog;
    private String expertAnswer;
    private String rightAnswer;

    public TimingAnswerActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_timing_layout;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // The fields used by onQuestions and the tick are set before super.setup, so they are
        // ready if the base setup calls back into this class.
        mHandler = new TimingCountDownHandler(this);
        mProgressBar = f(R.id.pb_answer_progress);
        mRulerView = f(R.id.ruler);
        mTextSizeBig = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, getResources().getDisplayMetrics());
        mTextSizeSmall = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 28, getResources().getDisplayMetrics());
        mCountDownDialog = new CountDownDialog(this, new CountDownDialog.OnFinishListener() {
            @Override
            public void onFinish() {
                // getTiming is in seconds, so 60 becomes a 60000 ms budget; the clock starts only
                // once the countdown dialog has finished.
                mHandler.start(mQuestions.getTiming() * 1000L);
            }
        });
        super.setup(savedInstanceState);
    }

    @Override
    protected void onRight(TextView target, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean opt) {
        target.setTextColor(Color.WHITE);
        target.setBackgroundResource(R.drawable.ic_answer_right_bg);

        // The 500 ms delay keeps the right-answer highlight visible before the next question
        // replaces it; the bar counts right answers.
        mProgressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                mProgressBar.setProgress(mProgressBar.getProgress() + 1);
                TimingAnswerActivity.super.showQuestion();
            }
        }, 500);
    }

    @Override
    protected void onWrong(TextView target, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean opt) {
        // The texts are saved here because onFinish(false) puts them into the failure screen's
        // extras.
        expertAnswer = questions.getYcZdQuestions().getExpertAnswer();
        rightAnswer = questions.getRightOpt().getContent();
        target.setTextColor(Color.WHITE);
        target.setBackgroundResource(R.drawable.ic_answer_wrong_bg);

        onFinish(false);
    }

    @Override
    public void onQuestions(Questions questions) {
        super.onQuestions(questions);
        // With 10 questions the bar maxes at 10 and the ruler gets 10 steps.
        mProgressBar.setMax(questions.getQuestionsList().size());
        mProgressBar.setProgress(0);
        mRulerView.setNumSteps(questions.getQuestionsList().size());
        // The quiz clock is not running yet; it starts from the dialog's finish listener.
        mCountDownDialog.start();
    }
    @Override
    protected void onFinished() {
        // Passing false lets the error count decide between the success and failure screens.
        onFinish(false);
    }

    /**
     * The handler is static and holds the activity weakly, so queued tick messages do not keep a
     * finished activity in memory.
     */
    private static class TimingCountDownHandler extends Handler {
        private WeakReference<TimingAnswerActivity> mActivity;
        private long mLastTimeMillis;
        private long mCountDownMillis;
        /**
         * Read by duration() to report the time since the countdown began.
         */
        private long mStartTimeMillis;

        private TimingCountDownHandler(TimingAnswerActivity activity) {
            mActivity = new WeakReference<>(activity);
        }

        public void start(long countDown) {
            mStartTimeMillis = System.currentTimeMillis();
            mLastTimeMillis = System.currentTimeMillis();
            mCountDownMillis = countDown;

            // The first tick runs at once, so the full number of seconds appears immediately.
            sendEmptyMessage(MSG_COUNT_DOWN);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity has been collected, pending ticks are dropped and the loop stops.
            if (mActivity.get() == null) {
                removeMessages(MSG_COUNT_DOWN);
                return;
            }

            TimingAnswerActivity activity = mActivity.get();
            long now = System.currentTimeMillis();
            // The handler subtracts the real elapsed time rather than a fixed 1000, so late
            // delivery does not stretch the limit: from 60000, a tick 1003 ms later leaves 58997,
            // shown as 58 by integer division.
            mCountDownMillis -= now - mLastTimeMillis;
            mLastTimeMillis = now;

            // The check is strictly below zero, so a remainder of exactly 0 still shows "0" and
            // the next tick ends the run.
            if (mCountDownMillis < 0) {
                activity.onFinish(true);
            } else {
                // Each tick switches between the two sizes to make the number pulse; any other
                // current size becomes the small one.
                if (activity.mNumberTextView.getTextSize() == activity.mTextSizeSmall) {
                    activity.mNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.mTextSizeBig);
                } else {
                    activity.mNumberTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.mTextSizeSmall);
                }
                activity.mNumberTextView.setText(String.valueOf(mCountDownMillis / 1000));

                sendEmptyMessageDelayed(MSG_COUNT_DOWN, 1000);
            }
        }
    }

    private void onFinish(boolean timeout) {
        mQuestions.setAllFinished(true);
        // Ticks are removed first so that a queued message cannot call onFinish a second time.
        mHandler.removeMessages(MSG_COUNT_DOWN);

        Bundle bundle = AnswerCompleteHelper.complete(this);

        Intent intent = null;
        if (timeout) {
            intent = new Intent(this, ChallengeFailedActivity.class);
            // On timeout the explanation and right option come from the question at the current
            // index.
            intent.putExtra("expert_answer", mQuestions.getQuestionsList().get(mQuestions.getCurrent()).getYcZdQuestions().getExpertAnswer());
            intent.putExtra("rightAnswer", mQuestions.getQuestionsList().get(mQuestions.getCurrent()).getRightOpt().getContent());
            intent.putExtra("src", 1);
        } else if (bundle.getInt("error_count") == 0) {
            intent = new Intent(this, ChallengeSuccessActivity.class);
            intent.putExtra("src", 1);
        } else {
            intent = new Intent(this, ChallengeFailedActivity.class);
            intent.putExtra("expert_answer", expertAnswer);
            intent.putExtra("rightAnswer", rightAnswer);
            intent.putExtra("src", 0);
        }
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public int rankType() {
        return RANK_TYPE_TIMING;
    }

    @Override
    public long duration() {
        return System.currentTimeMillis() - mHandler.mStartTimeMillis;
    }

    @Override
    public void finish() {
        // Ticks are cleared on every exit path so none reach the activity after it has finished.
        mHandler.removeMessages(MSG_COUNT_DOWN);
        super.finish();
    }
}
