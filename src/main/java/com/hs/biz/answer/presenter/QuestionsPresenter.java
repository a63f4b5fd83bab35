/*
 * Fetches a set of quiz questions for a motif and level, with a rank type and a random flag, and
 * reports failure, empty or a non-empty Questions object to an IQuestionsView. Before each new
 * request, earlier requests tagged with this presenter's identifier are cancelled. The overridden
 * getIdentifier supplies that tag to both Http.cancel and create, which ties the cancel in one
 * call to the requests made by earlier calls.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.Questions;
import com.hs.biz.answer.view.IQuestionsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class QuestionsPresenter extends Presenter<IQuestionsView> {

    public void questions(String motifId, String level, int rank, String userid, int isRandom) {
        // 先把之前的网络请求全部cancel
        Http.cancel(getIdentifier());
        JSONObject params = new JSONObject();
        params.put("motif_id", motifId);
        params.put("level", level);
        params.put("rank_type", rank);
        params.put("user_id", userid);
        params.put("is_random", isRandom);
        Http.select(Http.XCOOK).create(AnswerApi.class, getIdentifier())
                .questions(ParamsUtils.just(params))
                .enqueue(new Callback<Questions>() {
                    @Override
                    public void onResponse(Result<Questions> response) {
                        if (hasView()) {
                            IQuestionsView questionView = getView();
                            if (!response.isOK()) {
                                questionView.onQuestionsFailed(response.getMessage());
                            } else {
                                Questions questions = response.getResult();
                                // A null body and a null or empty question list both end in
                                // onQuestionsEmpty, so onQuestions only receives a Questions whose
                                // getQuestionsList() has at least one entry.
                                if (questions == null) {
                                    questionView.onQuestionsEmpty();
                                } else {
                                    List<Questions.QuestionsListBean> questionsListBeanList = questions.getQuestionsList();
                                    if (questionsListBeanList == null || questionsListBeanList.isEmpty()) {
                                        questionView.onQuestionsEmpty();
                                    } else {
                                        questionView.onQuestions(questions);
                                    }
                                }

                            }
                        }
                    }
                });
    }

    /**
     * Convenience overload that sends rank_type 0; for example questions(m, l, u, 1) is the same
     * as questions(m, l, 0, u, 1).
     */
    public void questions(String motifId, String level, String userid, int isRandom) {
        questions(motifId, level, 0, userid, isRandom);
    }

    @Override
    public String getIdentifier() {
        // Appends the full class name to the base identifier: a base value B yields B followed by
        // com.hs.biz.answer.presenter.QuestionsPresenter. Because both the cancel and the create
        // in questions use this value, changing it changes which requests a later call cancels.
        return super.getIdentifier() + getClass().getName();
    }
}
