/*
 * Requests one page of reply messages for a user and hands the result list to an IPullRelayView.
 * pullReplys serializes userId and flat paging values into a JSON string and sends it through
 * U.getApi(getIdentifier()).pullReplysMessage. The callback mirrors PullOfficialPresenter, and the
 * one-argument overload fills in default paging.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.RelayMessage;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.view.IPullRelayView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullReplysPresenter extends Presenter<IPullRelayView> {
    public void pullReplys(String userId,int currentPage,int pageSize){
        JSONObject jsonObject=new JSONObject();
        // The key is camelCase "userId", as in the other U.getApi requests, whereas
        // PullSupportsPresenter sends "bbsUserId".
        jsonObject.put("userId",userId);
        jsonObject.put("currentPage",currentPage);
        jsonObject.put("pageSize",pageSize);
        // Each call enqueues its own request, so loading the next page means calling again with
        // currentPage increased.
        U.getApi(getIdentifier())
                .pullReplysMessage(JSONObject.toJSONString(jsonObject))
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

    public void pullReplys(String userId){
        // pullReplys("u") behaves as pullReplys("u", 1, 20), the page numbered 1 with 20 items.
        pullReplys(userId,1, 20);
    }
}
