/*
 * Asks the server to add a clock for a user and reports the result to an ISignClockView.
 * getAllCourse sends the user and clock ids to LifeApi.addClock on the XCOOK client. The reply
 * arrives later in the callback, which passes on the server message on failure, or the
 * AddClockBean, the cache flag and the caller's position on success.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.AddClockBean;
import com.hs.biz_life.view.ISignClockView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class SignClockPresenter extends Presenter<ISignClockView> {
    /**
     * position is never sent to the server; it is only handed back with the success callback, so
     * the view can tell which row the reply belongs to.
     */
    public void getAllCourse(long userId, long allCourseId, int position) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", userId);
        jsonObject.put("clock_id", allCourseId);
        Http.select(Http.XCOOK).create(LifeApi.class, getIdentifier()).addClock(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<AddClockBean>() {

                    @Override
                    public void onResponse(Result<AddClockBean> response) {
                        if(hasView()){
                                // There is no null check on getResult() here, so a null getResult() reaches
                                // onAddClockSuccess as is.
                                if(!response.isOK()){

                                    getView().onAddClockFail(response.getMessage());
                                }else{
                                    getView().onAddClockSuccess(response.getResult(),response.isCache(),position);
                                }
                            }
                    }
                });
    }
}
