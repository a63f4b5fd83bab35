/*
 * Requests the detail of one clock for a user from the XCOOK service and passes it to an
 * IClockDetailView. getClockDetail sends the ids together with the clock name and picture, then
 * enqueues the call. The callback reports either the detail bean or the failure message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ClockDetailBean;
import com.hs.biz_life.view.IClockDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ClockDetailPresenter extends Presenter<IClockDetailView> {
    /**
     * clockName and clockPic are put into the body with no checks, next to the two numeric ids.
     */
    public void getClockDetail(long userId, long clockId, String clockName, String clockPic) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("clock_id", clockId);
        params.put("clock_name", clockName);
        params.put("clock_pic", clockPic);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getClockDetail(ParamsUtils.just(params))
                .enqueue(new Callback<ClockDetailBean>() {
                    @Override
                    public void onResponse(Result<ClockDetailBean> respense) {
                        // If the view is gone by the time the response arrives, neither callback
                        // runs and the response is discarded.
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // Only getResult() is forwarded, without a null check. isCache() is not used on
                                // this path.
                                getView().onClockDetailSuccess(respense.getResult());
                            } else {
                                getView().onClockDetailFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
