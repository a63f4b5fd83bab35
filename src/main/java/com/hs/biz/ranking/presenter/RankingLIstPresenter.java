/*
 * Requests one page of a ranking list and reports it to an IRankListView as error, no-data or
 * success. The body carries user, region, type and paging fields. The callback walks the nested
 * path result, then result, then RankInfoVos, and treats a missing or empty list as no-data.
 */
package com.hs.biz.ranking.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.ranking.api.RankingApi;
import com.hs.biz.ranking.bean.RankInfo;
import com.hs.biz.ranking.view.IRankListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class RankingLIstPresenter extends Presenter<IRankListView>{
    public void getRankList(int page,int pagesize,String user_id,String region,int rank_id){
        JSONObject object = new JSONObject();
        object.put("user_id",user_id);
        // Key names differ from parameter names here: the region argument is sent under rank_id,
        // and the rank_id argument is sent under type, so callers must pass values by parameter
        // position, not by key name.
        object.put("rank_id",region);
        object.put("type",rank_id);
        object.put("page",page);
        object.put("page_size",pagesize);
        Http.select(Http.XCOOK).create(RankingApi.class,getIdentifier())
                .getRankList(ParamsUtils.just(object))
                .enqueue(new Callback<RankInfo>() {
                    @Override
                    public void onResponse(Result<RankInfo> response) {
                        if(hasView()){
                            if(!response.isOK()){
                                getView().onGetRankListError(response.getMessage());
                            }else{
                                if(response.getResult() == null || response.getResult().getResult() == null || response.getResult().getResult().getRankInfoVos() == null || response.getResult().getResult().getRankInfoVos().size() == 0){
                                    getView().onGetRankListNodata(response.getMessage());
                                }else{
                                    // Success receives the outer RankInfo, not the inner list, so
                                    // the view has to read getResult().getRankInfoVos() itself.
                                    getView().onGetRankListSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
