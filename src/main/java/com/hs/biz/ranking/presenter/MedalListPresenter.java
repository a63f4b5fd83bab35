/*
 * Loads a user's medal list and passes the response to an IMedalListView through one of three
 * callbacks. A failed request reports only the message, an ok response whose UserFrationsVoList is
 * missing or empty reports no-data, and a non-empty list reports success.
 */
package com.hs.biz.ranking.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.ranking.api.RankingApi;
import com.hs.biz.ranking.bean.MedalListInfo;
import com.hs.biz.ranking.view.IMedalListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class MedalListPresenter extends Presenter<IMedalListView>{
    public void getMedalList(String user_id){
        JSONObject object = new JSONObject();
        object.put("user_id",user_id);
        Http.select(Http.XCOOK).create(RankingApi.class,getIdentifier())
                .getMedal(ParamsUtils.just(object))
                .enqueue(new Callback<MedalListInfo>() {
                    @Override
                    public void onResponse(Result<MedalListInfo> response) {
                        if(hasView()){
                            if(!response.isOK()){
                                getView().onGetMedalListError(response.getMessage());
                            }else{
                                if(response.getResult() == null || response.getResult().getUserFrationsVoList() == null || response.getResult().getUserFrationsVoList().size() == 0){
                                    // Unlike the circle and rank presenters, no-data here also
                                    // hands over the result, which is null when the body itself
                                    // was absent, so the view has to null-check it.
                                    getView().onGetMedalListNodata(response.getResult(),response.getMessage());
                                }else{
                                    getView().onGetMedalListSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
