/*
 * Sends an unfollow request and routes the reply to an ICancelFollowView. cancel builds the same
 * userId/followId body as AddFollowPresenter but without wxSubject. It serializes the body to a
 * string and sends it through U.getApi(getIdentifier()).cancelFollow, and the callback acts only
 * while a view is attached.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.bean.PuppetBean;
import com.hs.biz.personal.view.ICancelFollowView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CancelFollowPresenter extends Presenter<ICancelFollowView> {

    public void cancel(String bbsUserId,String userId){
        JSONObject jsonObject=new JSONObject();
        // bbsUserId goes under "userId" and userId under "followId", matching AddFollowPresenter
        // so that both requests name the same pair.
        jsonObject.put("userId",bbsUserId);
        jsonObject.put("followId",userId);
        // Each call enqueues its own request, and cancel returns before the reply arrives.
        U.getApi(getIdentifier())
                .cancelFollow(JSONObject.toJSONString(jsonObject))
                .enqueue(new Callback<PuppetBean>() {
                    @Override
                    public void onResponse(Result<PuppetBean> result) {
                        if (hasView()){
                            // If result.getResult() is null, the failure callback gets result.getMessage(). Otherwise U.isOk on
                            // retCode picks success or failure, and both receive retInfo.
                            if (result.getResult()!=null){
                                if (U.isOk(result.getResult().getRetCode())){
                                    getView().onCancelFollowSuccess(result.getResult().getRetInfo());
                                } else {
                                    getView().onCancelFollowFailed(result.getResult().getRetInfo());
                                }
                            } else {
                                getView().onCancelFollowFailed(result.getMessage());
                            }
                        }
                    }
                });
    }
}
