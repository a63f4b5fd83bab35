/*
 * Requests one page of a user's subjects and hands the InformationFlow reply to an
 * IPullSubjectView. pull nests the paging values inside the JSON body, serializes it to a string
 * and sends it through U.getApi(getIdentifier()).pullMySubjects. The callback decides the outcome
 * by U.isOk on retCode.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.bean.InformationFlow;
import com.hs.biz.personal.view.IPullSubjectView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullMySubjects extends Presenter<IPullSubjectView> {
    public void pull(String userId,int currentPage,int pageSize){
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("userId",userId);
        JSONObject param=new JSONObject();
        param.put("currentPage",currentPage);
        param.put("pageSize",pageSize);
        // Paging is nested under "param": pull("u", 1, 20) sends userId "u" with param
        // {currentPage 1, pageSize 20}. PullOfficialPresenter and PullReplysPresenter put these
        // keys at the top level instead.
        jsonObject.put("param",param);
        U.getApi(getIdentifier())
                .pullMySubjects(JSONObject.toJSONString(jsonObject))
                .enqueue(new Callback<InformationFlow>() {
                    @Override
                    public void onResponse(Result<InformationFlow> result) {
                        if (hasView()){
                            // A null result.getResult() still fails with result.getMessage(), while a retCode that
                            // is not ok fails with retInfo.
                            if (result.getResult()==null){
                                getView().onFail(result.getMessage());
                            }else {
                                if (U.isOk(result.getResult().getRetCode())){
                                    // The whole InformationFlow reply goes to the view, not only
                                    // its retResult.
                                    getView().onSuccess(result.getResult());
                                }else {
                                    getView().onFail(result.getResult().getRetInfo());
                                }
                            }
                        }
                    }});
    }
}
