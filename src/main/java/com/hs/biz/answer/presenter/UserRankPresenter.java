/*
 * Requests a user's standing on one ranking and passes it to an IUserRankList. rankList posts
 * rank_id, user_id and type to RankingApi.userRank on the XCOOK endpoint. The view has only
 * success and failure callbacks, so the callback routes three different cases to onRankListFailed.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.RankingApi;
import com.hs.biz.answer.bean.UserRank;
import com.hs.biz.answer.view.IUserRankList;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class UserRankPresenter extends Presenter<IUserRankList> {
    public UserRankPresenter() {
    }

    public void rankList(String rankId, String userId, int type) {
        JSONObject paramsJson = new JSONObject();
        paramsJson.put("rank_id", rankId);
        paramsJson.put("user_id", userId);
        // type is stored as a JSON number, while the two ids go in as strings.
        paramsJson.put("type", type);
        Http.select(Http.XCOOK).create(RankingApi.class, this.getIdentifier()).userRank(ParamsUtils.just(paramsJson)).enqueue(new Callback<UserRank>() {
            @Override
            public void onResponse(Result<UserRank> response) {
                if (UserRankPresenter.this.hasView()) {
                    if (!response.isOK()) {
                        UserRankPresenter.this.getView().onRankListFailed(response.getMessage());
                    } else if (response.getResult() == null) {
                        UserRankPresenter.this.getView().onRankListFailed("");
                    } else if (response.getResult().getRankInfoVos() != null && !response.getResult().getRankInfoVos().isEmpty()) {
                        UserRankPresenter.this.getView().onRankList(response.getResult());
                    } else {
                        UserRankPresenter.this.getView().onRankListFailed("");
                    }
                }
            }
        });
    }
}
