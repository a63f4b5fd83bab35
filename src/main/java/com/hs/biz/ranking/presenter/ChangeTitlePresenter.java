/*
 * Sends a title-change request for a user and rank to the ranking service and reports the outcome
 * to an attached IChangeTitleView. changeTitle builds a JSON body and queues the request
 * asynchronously through Http.select(Http.XCOOK). The callback then calls either getChangeSuccess
 * or getChangeError with the response message.
 */
package com.hs.biz.ranking.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.ranking.api.RankingApi;
import com.hs.biz.ranking.bean.ChangeTitleInfo;
import com.hs.biz.ranking.view.IChangeTitleView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ChangeTitlePresenter extends Presenter<IChangeTitleView>{
    /**
     * Each call enqueues a new request, and nothing here cancels or merges an earlier one, so two
     * quick calls produce two callbacks.
     */
    public void changeTitle(String user_id,int rank_id){
        JSONObject object = new JSONObject();
        object.put("user_id",user_id);
        object.put("rank_id",rank_id);
        // The call returns at once, and the result arrives later in onResponse.
        Http.select(Http.XCOOK).create(RankingApi.class,getIdentifier())
                .change(ParamsUtils.just(object))
                .enqueue(new Callback<ChangeTitleInfo>() {
                    @Override
                    public void onResponse(Result<ChangeTitleInfo> response) {
                        // If the view has detached before the response arrives, the result is
                        // dropped silently and neither view method runs.
                        if(hasView()){
                            // Success needs both isOK() true and the body's is_ok flag; isOK() true with
                            // is_ok false still goes to getChangeError.
                            if(response.isOK() && response.getResult() != null && response.getResult().isIs_ok()){
                                getView().getChangeSuccess(response.getMessage());
                            }else{
                                getView().getChangeError(response.getMessage());
                            }
                        }
                    }
                });
    }
}
