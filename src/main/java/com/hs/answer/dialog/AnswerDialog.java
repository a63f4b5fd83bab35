/*
 * Shows the result of one answered question as a centred popup: setContent fills in the
 * right-answer text, picks the right or wrong title string and chooses the button image for either
 * the last question or a further one. Tapping the button closes the popup first and then forwards
 * the click to the listener given to the constructor, which may be null.
 */
package com.hs.answer.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.answer.R;
import com.hs.libres.ViewHelper;

public class AnswerDialog extends PopDialog {
    private TextView mTitleTextView;
    private ImageView mTitleImageView;
    private TextView mRightContentTextView;
    private ImageView mButtonImageView;

    public AnswerDialog(@NonNull Activity activity, final View.OnClickListener li) {
        super(activity);
        setBackgroundDrawable(new ColorDrawable(0));
        View contentView = LayoutInflater.from(activity).inflate(R.layout.answer_dialog_layout, null, false);
        setContentView(contentView);
        mTitleTextView = (TextView) ViewHelper.f(contentView, R.id.tv_answer_dialog_title);
        mTitleImageView = (ImageView) ViewHelper.f(contentView, R.id.iv_answer_dialog_title);
        mRightContentTextView = (TextView) ViewHelper.f(contentView, R.id.tv_right_content);
        mButtonImageView = (ImageView) ViewHelper.f(contentView, R.id.btn_next);
        // Dismissing before calling the listener puts the window alpha back to full before the
        // caller's code runs.
        mButtonImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
                if (li != null) {
                    li.onClick(v);
                }
            }
        });
    }

    /**
     * Returns this so the call can be chained with show(). isComplete only selects the button
     * image, ic_answer_complete when true and ic_answer_next otherwise. mTitleImageView is left
     * untouched.
     */
    public AnswerDialog setContent(boolean isComplete, boolean isRight, String rightContent) {
        mRightContentTextView.setText(rightContent);
        if (isRight) {
            mTitleTextView.setText(R.string.txt_answer_right);
        } else {
            mTitleTextView.setText(R.string.txt_answer_wrong);
        }
        mButtonImageView.setImageResource(isComplete? R.drawable.ic_answer_complete: R.drawable.ic_answer_next);
        return this;
    }
}
