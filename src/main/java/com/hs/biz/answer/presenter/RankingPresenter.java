/*
 * Loads the ranking list for one user through RankingApi on the XCOOK service. It tells an
 * IRankingView whether the call failed, came back empty or returned entries.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.RankingApi;
import com.hs.biz.answer.bean.RankingResponse;
import com.hs.biz.answer.view.IRankingView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RankingPresenter extends Presenter<IRankingView> {

    public void getRanking(String id) {
        JSONObject params = new JSONObject();
        params.put("user_id", id);

        Http.select(Http.XCOOK)
                .create(RankingApi.class, getIdentifier())
                .getRanking(ParamsUtils.just(params))
                .enqueue(new Callback<RankingResponse>() {
                    @Override
                    public void onResponse(Result<RankingResponse> response) {
                        if (hasView()) {
                            IRankingView rankingView = getView();
                            if (!response.isOK()) {
                                rankingView.getRankingFail(response.getMessage());
                            } else {
                                // A null body, a null getUserFrationsVoList() or a list of size 0
                                // all go to getRankingNull, which, unlike getRankingFail, gets no
                                // message. getRankingSuccess therefore only sees a RankingResponse
                                // with at least one entry. The checks short-circuit left to right,
                                // so getUserFrationsVoList() is never called on a null result.
                                if (response.getResult() == null || response.getResult().getUserFrationsVoList() == null || response.getResult().getUserFrationsVoList().size() == 0) {
                                    rankingView.getRankingNull();
                                } else {
                                    rankingView.getRankingSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
