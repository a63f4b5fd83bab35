/*
 * Fetches a user's circle list from the ranking service and sorts the outcome into one of three
 * view callbacks. The response is checked in order. A failed request gives an error, an ok
 * response with a missing or empty YcZdCircleVoList gives no-data, and only a non-empty list gives
 * success with the whole result.
 */
package com.hs.biz.ranking.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.ranking.api.RankingApi;
import com.hs.biz.ranking.bean.CircleListInfo;
import com.hs.biz.ranking.view.ICircleListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CircleListPresenter extends Presenter<ICircleListView>{
    public void getList(String user_id){
        JSONObject object = new JSONObject();
        object.put("user_id",user_id);
        Http.select(Http.XCOOK).create(RankingApi.class,getIdentifier())
                .getCircle(ParamsUtils.just(object))
                .enqueue(new Callback<CircleListInfo>() {
                    @Override
                    public void onResponse(Result<CircleListInfo> response) {
                        if(hasView()){
                            if(!response.isOK()){
                                getView().onGetCircleListError(response.getMessage());
                            }else{
                                // The checks short-circuit left to right, so getYcZdCircleVoList
                                // is only called once the result is known to be non-null, and an
                                // empty list is treated the same as null.
                                if(response.getResult() == null || response.getResult().getYcZdCircleVoList() == null || response.getResult().getYcZdCircleVoList().size() == 0){
                                    getView().onGetCircleListNodata(response.getMessage());
                                }else{
                                    getView().onGetCircleListSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
