/*
 * Submits a reply built from a PinglunRelpyRequest to the XCOOK service through AnswerApi and
 * reports the outcome to an IPinglunReplyView. The request object is handed to ParamsUtils.just
 * without any field being set or checked here. The callback looks up the view only when hasView()
 * is true, so when it is false nothing is reported.
 */
package com.hs.biz.answer.presenter;

import com.hs.biz.answer.api.AnswerApi;
import com.hs.biz.answer.bean.PinglunRelpyReponse;
import com.hs.biz.answer.bean.PinglunRelpyRequest;
import com.hs.biz.answer.view.IPinglunReplyView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PinglunReplyPresenter extends Presenter<IPinglunReplyView> {
    public void pinglunreply(PinglunRelpyRequest request) {
        Http.select(Http.XCOOK)
                .create(AnswerApi.class, getIdentifier())
                .pinglunreply(ParamsUtils.just(request))
                .enqueue(new Callback<PinglunRelpyReponse>() {
                    @Override
                    public void onResponse(Result<PinglunRelpyReponse> response) {
                        if (hasView()) {
                            IPinglunReplyView pinglunReplyView = getView();
                            // A failed response sends only getMessage() to the view, and the
                            // result is not read on this path.
                            if (!response.isOK()) {
                                pinglunReplyView.onPinglunReplyError(response.getMessage());
                            } else {
                                // response.getResult() goes to the view with no null check, so
                                // onPinglunReplySuccess must accept null.
                                pinglunReplyView.onPinglunReplySuccess(response.getResult());
                            }
                        }
                    }
                });
    }
}
