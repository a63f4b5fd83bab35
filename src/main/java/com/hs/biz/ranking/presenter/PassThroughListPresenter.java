/*
 * Requests one page of a user's pass-through ranking and routes the answer to an IPassThroughView.
 * The page number and size go into the body as page and page_size. For an ok response, the
 * callback follows the nested path result, then result, then UserMakeRankVo, and reports success
 * only when that list has items.
 */
package com.hs.biz.ranking.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.ranking.api.RankingApi;
import com.hs.biz.ranking.bean.PassThroughInfo;
import com.hs.biz.ranking.view.IPassThroughView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PassThroughListPresenter extends Presenter<IPassThroughView>{
    /**
     * pagesize is sent under the key page_size, and no range check is done here, so any paging
     * bounds are left to the server.
     */
    public void getPassList(int page,int pagesize,String user_id){
        JSONObject object = new JSONObject();
        object.put("page",page);
        object.put("page_size",pagesize);
        object.put("user_id",user_id);
        Http.select(Http.XCOOK).create(RankingApi.class,getIdentifier())
                .getPassThroughList(ParamsUtils.just(object))
                .enqueue(new Callback<PassThroughInfo>() {
                    @Override
                    public void onResponse(Result<PassThroughInfo> response) {
                        if(hasView()){
                            if(!response.isOK()){
                                getView().onGetPassListError(response.getMessage());
                            }else{
                                // Each level of nesting is null-checked before the next getter is
                                // called, so a null at any level, or an empty list, leads to
                                // onGetPassListNodata.
                                if(response.getResult() == null || response.getResult().getResult() == null
                                        || response.getResult().getResult().getUserMakeRankVo() == null || response.getResult().getResult().getUserMakeRankVo().size() == 0){
                                    getView().onGetPassListNodata(response.getMessage());
                                }else{
                                    getView().onGetPassListSuccess(response.getResult());
                                }
                            }
                        }
                    }
                });
    }
}
