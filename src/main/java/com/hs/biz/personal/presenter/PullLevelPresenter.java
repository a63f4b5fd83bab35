/*
 * Fetches a user's level data as a FrationsBean and reports it to an IPullLevelView. pullLevel
 * sends user_id, wrapped by ParamsUtils.justJSON, through the PersonalApi created by
 * Http.select(Http.XCOOK). The callback acts only while a view is attached, and only a non-null
 * body with result.isOK() true reaches onSuccess.
 */
package com.hs.biz.personal.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.personal.api.PersonalApi;
import com.hs.biz.personal.bean.FrationsBean;
import com.hs.biz.personal.view.IPullLevelView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PullLevelPresenter extends Presenter<IPullLevelView> {
    public void pullLevel(String userId) {
        JSONObject jsonObject=new JSONObject();
        // The key is snake_case "user_id", as in the other Http.select(Http.XCOOK) requests.
        jsonObject.put("user_id",userId);
        Http.select(Http.XCOOK)
                .create(PersonalApi.class,getIdentifier())
                .pullLevel(ParamsUtils.justJSON(jsonObject))
                .enqueue(new Callback<FrationsBean>() {
                    @Override
                    public void onResponse(Result<FrationsBean> result) {
                        if (hasView()){
                            // As in PullAllCountPresenter, a null result.getResult() fails with result.getMessage().
                            // With a non-null result.getResult(), result.isOK() picks the callback.
                            if (result.getResult()!=null){
                                if (result.isOK()){
                                    // The whole FrationsBean, including its userFrationsVoList, is
                                    // passed to the view without any checks on its contents.
                                    getView().onSuccess(result.getResult());
                                }else {
                                    getView().onFail(result.getMessage());
                                }
                            } else {
                                getView().onFail(result.getMessage());
                            }
                        }
                    }
                });
    }
}
