/*
 * Loads the sign-in index for a user and reports it to an ISignIndexView. The request body holds
 * only user_id and goes through LifeApi.getSignIndex on the XCOOK client. When the queued call
 * answers and a view is still attached, a failed Result sends its message to onSignIndexFail and a
 * successful one sends the SignIndexBean to onSignIndexSuccess.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.SignIndexBean;
import com.hs.biz_life.view.ISignIndexView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class SignIndexPresenter extends Presenter<ISignIndexView> {
    /**
     * Calls getSignIndex and sends no clock id, only user_id.
     */
    public void getAllCourse(long userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        Http.select(Http.XCOOK).create(LifeApi.class, getIdentifier()).getSignIndex(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<SignIndexBean>() {

                    @Override
                    public void onResponse(Result<SignIndexBean> response) {
                        if(hasView()){
                                // There is no null check on getResult(), so success may pass a null bean
                                // along.
                                if(!response.isOK()){

                                    getView().onSignIndexFail(response.getMessage());
                                }else{
                                    // isCache() fills the view's future parameter.
                                    getView().onSignIndexSuccess(response.getResult(),response.isCache());
                                }
                        }
                    }
                });
    }
}
