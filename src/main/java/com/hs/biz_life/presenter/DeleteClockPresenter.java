/*
 * Asks the XCOOK service to delete a user's clock and tells an IDeleteClockView whether it
 * succeeded. deleteClock sends the ids plus challenge_clock_day and enqueues LifeApi.deleteClock.
 * The callback maps isOK() to a no-argument success call or to a failure call carrying the
 * message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ResponseBean;
import com.hs.biz_life.view.IDeleteClockView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class DeleteClockPresenter extends Presenter<IDeleteClockView> {
    /**
     * challenge_clock_day travels with the delete request too, as a numeric body field next to the
     * two ids.
     */
    public void deleteClock(long userId, long clockId, short challenge_clock_day) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("clock_id", clockId);
        params.put("challenge_clock_day", challenge_clock_day);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .deleteClock(ParamsUtils.just(params))
                .enqueue(new Callback<ResponseBean>() {
                    @Override
                    public void onResponse(Result<ResponseBean> respense) {
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // The ResponseBean payload is not read, so success tells the view
                                // only that the delete went through.
                                getView().onDeleteClockSuccess();
                            } else {
                                getView().onDeleteClockFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
