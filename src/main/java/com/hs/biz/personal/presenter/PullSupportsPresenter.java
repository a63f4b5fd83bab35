/*
 * Requests one page of support messages for a forum user id and hands the result list to an
 * IPullRelayView. pullSupports sends bbsUserId with flat paging values through
 * U.getApi(getIdentifier()).pullSupportsMessage. It shares the RelayMessage reply type and the
 * view interface with PullReplysPresenter, so a single view can show either list.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.RelayMessage;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.view.IPullRelayView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullSupportsPresenter extends Presenter<IPullRelayView> {
    public void pullSupports(String bbsUserId,int currentPage,int pageSize){
        JSONObject jsonObject=new JSONObject();
        // The key is "bbsUserId" here, not "userId" as in PullReplysPresenter; the server endpoint
        // reads it under this name.
        jsonObject.put("bbsUserId",bbsUserId);
        jsonObject.put("currentPage",currentPage);
        jsonObject.put("pageSize",pageSize);
        // The body is a serialized JSON string, not a ParamsUtils wrapper.
        U.getApi(getIdentifier())
                .pullSupportsMessage(JSONObject.toJSONString(jsonObject))
                .enqueue(new Callback<RelayMessage>() {
                    @Override
                    public void onResponse(Result<RelayMessage> result) {
                        if (hasView()){
                            // A null result.getResult() fails with result.getMessage(). On an ok retCode only
                            // getRetResult().getResults() is passed on; otherwise the view gets
                            // retInfo.
                            if (result.getResult()!=null){
                                if (U.isOk(result.getResult().getRetCode())){
                                    getView().onSuccess(result.getResult().getRetResult().getResults());
                                }else {
                                    getView().onFail(result.getResult().getRetInfo());
                                }
                            } else {
                                getView().onFail(result.getMessage());
                            }
                        }
                    }});
    }

    public void pullSupports(String bbsUserId){
        // pullSupports("b") behaves as pullSupports("b", 1, 20), the page numbered 1 with 20
        // items.
        pullSupports(bbsUserId,1, 20);
    }
}
