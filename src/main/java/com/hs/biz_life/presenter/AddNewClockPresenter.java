/*
 * Asks the XCOOK service to add a clock for a user and hands the answer to an IAddNewClockView.
 * The request carries the clock id, its name and two picture values. The call is enqueued, and its
 * callback picks the success or failure view method from isOK().
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.AddClockBean;
import com.hs.biz_life.view.IAddNewClockView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AddNewClockPresenter extends Presenter<IAddNewClockView> {
    /**
     * position is never sent to the server. The anonymous callback captures it and passes it back
     * unchanged to onAddNewClockSuccess, so the caller gets its own index back with the result.
     * onAddNewClockFail receives only the message.
     */
    public void addNewClock(long userId, long clockId, String clockName, String clockPic, String clockedPic, int position) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("clock_id", clockId);
        params.put("clock_name", clockName);
        params.put("clock_pic", clockPic);
        params.put("clocked_pic", clockedPic);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .addNewClock(ParamsUtils.just(params))
                .enqueue(new Callback<AddClockBean>() {
                    @Override
                    public void onResponse(Result<AddClockBean> respense) {
                        // A successful response with a null getResult() is dropped. On that path the view gets
                        // neither the success nor the failure callback.
                        if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                            if (respense.isOK() == true) {
                                getView().onAddNewClockSuccess(respense.getResult(), respense.isCache(), position);
                            } else {
                                getView().onAddNewClockFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
