/*
 * Shows the correct answer and an explanation for a timed question in a popup. setContent puts a
 * fixed label before the answer, sets the description and returns this for chaining. The back and
 * skip buttons both only dismiss the popup, and the class takes no listener.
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

public class TimingAnswerDialog extends PopDialog {
    private ImageView iv_back;
    private ImageView iv_skip_answer;
    private TextView text_right_answer;
    private TextView text_desc;

    public TimingAnswerDialog(@NonNull Activity activity) {
        super(activity);
        setBackgroundDrawable(new ColorDrawable(0));
        View contentView = LayoutInflater.from(activity).inflate(R.layout.timing_answer_dialog_layout, null, false);
        setContentView(contentView);
        // Views are looked up directly by id. A layout that lacks one of these ids leaves that
        // field null, and the listener setup below then fails.
        iv_back = (ImageView) contentView.findViewById(R.id.iv_back);
        text_right_answer = (TextView) contentView.findViewById(R.id.text_right_answer);
        text_desc = (TextView) contentView.findViewById(R.id.text_desc);
        iv_skip_answer = (ImageView) contentView.findViewById(R.id.iv_skip_answer);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
        iv_skip_answer.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                dismiss();
            }
        });
    }

    public TimingAnswerDialog setContent(String rightAnswer, String desc) {
        // The answer is shown after a fixed label, so a null rightAnswer appears as the text null.
        text_right_answer.setText("正确答案: " + rightAnswer);
        text_desc.setText(desc);
        return this;
    }
}
