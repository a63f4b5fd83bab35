/*
 * Shows a question's options as buttons in a LinearLayout, one inflated item per option, and
 * passes the first click to a listener. setOpts must be called before setup, because setup
 * iterates the options it stored. The clicked option is read back from the button's tag and the
 * question records whether it was right before the listener runs.
 */
package com.hs.answer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.hs.answer.R;
import com.hs.biz.answer.bean.Questions;
import com.hs.utils.App;
import com.hs.utils.DeviceUtil;
import com.hs.utils.StringUtils;
import com.hs.libres.ViewHelper;

import java.util.List;

public class OptsAdapter {
    private List<Questions.QuestionsListBean.QuestionsOptionListBean> mOpts;
    private OnButtonClickListener mListener;
    private Questions.QuestionsListBean mQuestion;

    public void setListener(OnButtonClickListener listener) {
        mListener = listener;
    }

    /**
     * Returns this, so a call like setOpts(q).setup(container) works.
     */
    public OptsAdapter setOpts(Questions.QuestionsListBean question) {
        mQuestion = question;
        mOpts = question.getQuestionsOptionList();
        return this;
    }

    public void setup(LinearLayout container) {
        // Clearing first stops buttons from the previous question from piling up.
        container.removeAllViews();
        LayoutInflater mInflater = LayoutInflater.from(container.getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every item shares one params object with a 30dp top margin.
        params.setMargins(0, DeviceUtil.dip2px(App.get(), 30), 0, 0);
        for (Questions.QuestionsListBean.QuestionsOptionListBean opt : mOpts) {
            View rootView = mInflater.inflate(R.layout.answer_opts_item, container, false);
            TextView title = (TextView) ViewHelper.f(rootView, R.id.btn_answer_item);
            title.setText(StringUtils.avoidNull(opt.getContent()));
            // The option is kept as a tag keyed by the button id, so the click handler gets it
            // from the view.
            title.setTag(R.id.btn_answer_item, opt);
            container.addView(rootView, params);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // With no listener set, clicks do nothing and the question is left untouched.
                    if (mListener != null) {
                        Questions.QuestionsListBean.QuestionsOptionListBean opt = (Questions.QuestionsListBean.QuestionsOptionListBean) v.getTag(R.id.btn_answer_item);
                        // Once the question reports it is answered, later clicks are ignored, so
                        // only the first pick counts.
                        if (mQuestion.isAnswered()) {
                            return;
                        }
                        // An option counts as right only when isTrue is 1.
                        mQuestion.setAnswerRight(opt.getIsTrue() == 1);
                        mListener.onClick((TextView) v, mQuestion, opt);
                    }
                }
            });
        }
    }

    public interface OnButtonClickListener {
        void onClick(TextView target, Questions.QuestionsListBean questions, Questions.QuestionsListBean.QuestionsOptionListBean opt);
    }
}
