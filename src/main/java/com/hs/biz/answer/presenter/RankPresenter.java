/*
 * Requests one ranking board for a user through RankingApi on the XCOOK service, keyed by user_id,
 * rank_id and an int type. It reports failure, no data or a RankInfo with entries to an IRankView.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.RankingApi;
import com.hs.biz.answer.bean.RankInfo;
import com.hs.biz.answer.view.IRankView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RankPresenter extends Presenter<IRankView> {

    public void getRank(String id, String rankId, int type) {
        JSONObject params = new JSONObject();
        params.put("user_id", id);
        params.put("rank_id", rankId);
        // type goes into the request as given, and this code does not check its range.
        params.put("type", type);

        Http.select(Http.XCOOK)
                .create(RankingApi.class, getIdentifier())
                .getRank(ParamsUtils.just(params))
                .enqueue(new Callback<RankInfo>() {
                    @Override
                    public void onResponse(Result<RankInfo> response) {
                        // When hasView() is false the response is ignored, so none of the three
                        // callbacks fires.
                        if (hasView()) {
                            IRankView rankView = getView();
                            if (!response.isOK()) {
                                // Only responses where isOK() is false reach onGetRankFaild; an ok
                                // response with nothing in it goes to onGetRankNodata instead.
                                rankView.onGetRankFaild(response.getMessage());
                            } else {
                                // A null body, a null getRankInfoVos() or an empty list all count
                                // as no data, and onGetRankNodata still receives response.getMessage().
                                // onGetRankSuccess is only called with at least one entry.
                                if (response.getResult() == null || response.getResult().getRankInfoVos() == null || response.getResult().getRankInfoVos().size() == 0) {
                                    rankView.onGetRankNodata(response.getMessage());
                                } else {
                                    rankView.onGetRankSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
