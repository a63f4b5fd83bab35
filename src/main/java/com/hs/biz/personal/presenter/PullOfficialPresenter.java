/*
 * Requests one page of official messages for a user and hands the result list to an
 * IPullOfficialdomView. pullOfficial serializes userId, currentPage and pageSize into a flat JSON
 * string and sends it through U.getApi(getIdentifier()).pullOfficialdomMessage. The one-argument
 * overload fixes the paging values.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.Official;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.view.IPullOfficialdomView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullOfficialPresenter extends Presenter<IPullOfficialdomView> {
    public void pullOfficial(String userId,int currentPage,int pageSize){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId",userId);
        // Paging keys sit at the top level of the body, beside userId, and are not nested under
        // "param" as in PullMySubjects.
        jsonObject.put("currentPage",currentPage);
        jsonObject.put("pageSize",pageSize);
        U.getApi(getIdentifier())
                .pullOfficialdomMessage(JSONObject.toJSONString(jsonObject))
                .enqueue(new Callback<Official>() {
                    @Override
                    public void onResponse(Result<Official> result) {
                        if (hasView()){
                            // A null result.getResult() fails with result.getMessage(). On an ok retCode, only the
                            // results list inside getRetResult() reaches the view, not its
                            // wrapper.
                            if (result.getResult()!=null){
                                if (U.isOk(result.getResult().getRetCode())){
                                    // This forwards only the list from
                                    // getRetResult().getResults(), unlike PullMySubjects, which
                                    // forwards the whole reply.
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

    /**
     * Default paging: pullOfficial("u") behaves as pullOfficial("u", 1, 20), the page numbered 1
     * with 20 items.
     */
    public void pullOfficial(String userId){
        pullOfficial(userId,1, 20);
    }
}
