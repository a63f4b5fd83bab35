/*
 * Requests a friends ranking for one motif and passes it to an IFriendsRankingView.
 * getFriendsRanking sends motif_id, user_id and type through RankingApi.getFriendsRanking on the
 * Http.XCOOK client. The enqueued callback picks the null, success or fail method, or does nothing
 * when no view is attached.
 */
package com.hs.biz.answer.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.answer.api.RankingApi;
import com.hs.biz.answer.bean.FriendsListInfo;
import com.hs.biz.answer.view.IFriendsRankingView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class FriendsRankingPresenter extends Presenter<IFriendsRankingView> {
    /**
     * All three parameters are Strings, including motif_id, which UserLevelNotification holds as
     * an int, so a caller using that value must convert it.
     */
    public void getFriendsRanking(String motif_id, String user_id, String type) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("motif_id", motif_id);
        jsonObject.put("user_id", user_id);
        jsonObject.put("type", type);

        Http.select(Http.XCOOK).create(RankingApi.class, getIdentifier())
                .getFriendsRanking(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<FriendsListInfo>() {
                    @Override
                    public void onResponse(Result<FriendsListInfo> response) {
                        if (hasView()) {
                            if (response.isOK()) {
                                // Emptiness is judged on getRankVos(): a null body, a null list or
                                // a list of size 0 all lead to getFriendsRankingNull, with no
                                // argument.
                                if (response.getResult() == null || response.getResult().getRankVos() == null || response.getResult().getRankVos().size() == 0) {
                                   getView().getFriendsRankingNull();
                                }else {
                                    getView().getFriendsRankingSuccess(response.getResult());
                                }
                            } else {
                                // Only a reply that is not OK reaches this branch, carrying the
                                // server message.
                                getView().getFriendsRankingFail(response.getMessage());
                            }
                        }
                    }
                });
    }
}
