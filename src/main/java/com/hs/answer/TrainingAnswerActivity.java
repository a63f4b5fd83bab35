/*
 * Runs an untimed practice quiz in which every pick opens a dialog with the expert explanation,
 * and a wrong pick also highlights the correct option. The dialog's button moves on to the next
 * question. When onFinished is called, the result bundle's error count chooses between the success
 * and failure screens.
 */
package com.hs.answer;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.annotations.AnnotionProcessor;
import com.hs.answer.dialog.AnswerDialog;
import com.hs.answer.helper.AnswerCompleteHelper;
import com.hs.biz.answer.bean.Questions;
import com.hs.libres.ViewHelper;

public class TrainingAnswerActivity extends AnswerActivity {
    private AnswerDialog mRightDialog;

    public TrainingAnswerActivity() {
        AnnotionProcessor.of(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.answer_training_layout;
    }

    @Override
    protected void setup(@Nullable Bundle savedInstanceState) {
        // One dialog is reused for every answer; clicking it shows the next question.
        mRightDialog = new AnswerDialog(this, new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                TrainingAnswerActivity.super.showQuestion();
            }
        });
        super.setup(savedInstanceState);
    }

    @Override
    protected void onQuestionShowed(int position) {
        super.onQuestionShowed(position);
        mNumberTextView.setText(String.valueOf(position));
    }

    @Override
    protected void onRight(TextView target, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean opt) {
        target.setTextColor(Color.WHITE);
        target.setBackgroundResource(R.drawable.ic_answer_right_bg);
        // The first argument is the negation of hasCur; the second is true here and false for a
        // wrong answer.
        AnswerDialog mDialog = mRightDialog.setContent(!mQuestions.hasCur(), true, questions.getYcZdQuestions().getExpertAnswer());
        // The cast through Object lets the instanceof test compile whatever AnswerDialog extends;
        // a Dialog is shown through VdsAgent.showDialog, anything else through show().
        if ((Object) mDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) mDialog);
        } else {
            mDialog.show();
        }
    }

    @Override
    protected void onWrong(TextView target, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean opt) {
        target.setTextColor(Color.WHITE);
        target.setBackgroundResource(R.drawable.ic_answer_wrong_bg);

        // The first option with isTrue == 1 is the right one; if none is found, rightIndex stays
        // -1 and only the picked option is marked.
        int rightIndex = -1;
        for (int i = 0, size = questions.getQuestionsOptionList().size(); i < size; ++i) {
            if (1 == questions.getQuestionsOptionList().get(i).getIsTrue()) {
                rightIndex = i;
                break;
            }
        }
        if (rightIndex != -1) {
            // This assumes the children of mAnswerOptsView follow the option list order, as
            // OptsAdapter.setup adds them.
            target = (TextView) ViewHelper.f(mAnswerOptsView.getChildAt(rightIndex), R.id.btn_answer_item);
            target.setTextColor(Color.WHITE);
            target.setBackgroundResource(R.drawable.ic_answer_right_bg);
        }
        AnswerDialog mDialog = mRightDialog.setContent(!mQuestions.hasCur(), false, questions.getYcZdQuestions().getExpertAnswer());
        if ((Object) mDialog instanceof Dialog) {
            VdsAgent.showDialog((Dialog) (Object) mDialog);
        } else {
            mDialog.show();
        }
    }

    @Override
    protected void onFinished() {
        mQuestions.setAllFinished(true);
        Bundle bundle = AnswerCompleteHelper.complete(this);

        Intent intent = null;
        // Zero errors leads to the success screen; both outcomes pass src 0, and failure also adds
        // source "training".
        if (bundle.getInt("error_count") == 0) {
            intent = new Intent(this, ChallengeSuccessActivity.class);
            intent.putExtra("src", 0);
        } else {
            intent = new Intent(this, ChallengeFailedActivity.class);
            intent.putExtra("source", "training");
            intent.putExtra("src", 0);
        }
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        finish();
    }

    @Override
    public int rankType() {
        return RANK_TYPE_TRAINING;
    }
}
