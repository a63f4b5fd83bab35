/*
 * Publishes a question from a PublishQuestionRequest through AnswerApi on the XCOOK service. It
 * hands the view either an error message or the id of the item the server returns.
 */
package com.hs.biz.answer.presenter;

import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.PublishQuestionRequest;
import com.hs.biz.answer.bean.PublishQuestionResponse;
import com.hs.biz.answer.view.IPublishQuestionView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PublishQuestionPresenter extends Presenter<IPublishQuestionView> {
    public void publishQuestion(PublishQuestionRequest request) {
        Http.select(Http.XCOOK)
                .create(AnswerApi.class, getIdentifier())
                .publishQuestion(ParamsUtils.just(request))
                .enqueue(new Callback<PublishQuestionResponse>() {
                    @Override
                    public void onResponse(Result<PublishQuestionResponse> response) {
                        if (hasView()) {
                            IPublishQuestionView publishQuestionView = getView();
                            // A null result counts as failure too, so publishFail may receive the
                            // message of an ok response. The null check must stay ahead of
                            // getResult().getId() on the success branch, which would otherwise
                            // throw.
                            if (!response.isOK() || response.getResult() == null) {
                                publishQuestionView.publishFail(response.getMessage());
                            } else {
                                publishQuestionView.publishSuccess(response.getResult().getId());
                            }
                        }
                    }
                });
    }
}
