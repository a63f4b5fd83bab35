package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.Utils.U;
import com.hs.biz.personal.bean.FollowBean;
import com.hs.biz.personal.view.IFollowView;
import com.hs.mvp.Presenter;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class FollowPresenter extends Presenter<IFollowView> {
    public void pullFollowInfo(String userId){
        JSONObject jsonObject=new JSONObject();
        // The key here is camelCase "userId", unlike the "user_id" used by the Http.select(Http.XCOOK)
        // presenters.
        jsonObject.put("userId",userId);
        U.getApi(getIdentifier())
                .pullFollowInfo(JSONObject.toJSONString(jsonObject))
                .enqueue(new Callback<FollowBean>() {
                    @Override
                    public void onResponse(Result<FollowBean> result) {
                        if (hasView()){
                            // A null result.getResult() produces no callback. When retCode is not ok,
                            // onFail gets result.getMessage() rather than retInfo.
                            if (result.getResult()!=null){
                                if (U.isOk(result.getResult().getRetCode())){
                                    getView().onSuccess(result.getResult().getRetResult());
                                }else {
                                    getView().onFail(result.getMessage());
                                }
                            }
                        }
                    }
                });
    }
}
