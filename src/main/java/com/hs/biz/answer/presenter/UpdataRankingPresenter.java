/*
 * Calls RankingApi.updataRanking on the XCOOK service with a user id and a motif id. It reports
 * success or failure to an IUpdataRankingView, and no body is returned.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.RankingApi;
import com.hs.biz.answer.view.IUpdataRankingView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UpdataRankingPresenter extends Presenter<IUpdataRankingView> {

    public void updataRanking(String id, String typeId) {
        JSONObject params = new JSONObject();
        params.put("user_id", id);
        // The typeId argument is sent under the key motif_id, so callers must pass a motif id here
        // whatever the parameter name suggests.
        params.put("motif_id", typeId);

        Http.select(Http.XCOOK)
                .create(RankingApi.class, getIdentifier())
                .updataRanking(ParamsUtils.just(params))
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Result<Void> response) {
                        // When hasView() is false neither callback runs.
                        if (hasView()) {
                            IUpdataRankingView updataRankingView = getView();
                            if (!response.isOK()) {
                                updataRankingView.updataRankingFail(response.getMessage());
                            } else {
                                // The response is Void, so success and failure alike hand the view
                                // only response.getMessage().
                                updataRankingView.updataRankingSuccess(response.getMessage());
                            }
                        }
                    }
                });
    }
}
