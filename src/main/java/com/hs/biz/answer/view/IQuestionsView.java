/*
 * Receives a question list as one Questions object, a failure message, or an empty result.
 */
package com.hs.biz.answer.view;

import com.hs.biz.answer.bean.Questions;
import com.hs.mvp.IView;

/**
 * 问题列表接口
 */

public interface IQuestionsView extends IView {
    void onQuestions(Questions questions);

    void onQuestionsFailed(String message);

    void onQuestionsEmpty();
}
