/*
 * Fetches one page of a user's check-in records for a clock from the XCOOK service and delivers
 * them to an IClockRecordView. getClockRecord builds a JSON body with the ids and paging values
 * and enqueues LifeApi.getClockRecord. The callback picks the view method from isOK().
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.ClockRecordBean;
import com.hs.biz_life.view.IClockRecordView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ClockRecordPresenter extends Presenter<IClockRecordView> {
    /**
     * page and page_size are sent exactly as passed. The presenter keeps no record of which page
     * was last requested, so the caller must hold the paging state.
     */
    public void getClockRecord(long userId, long clockId, int page, int pageSize) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        params.put("clock_id", clockId);
        params.put("page", page);
        params.put("page_size", pageSize);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getClockRecord(ParamsUtils.just(params))
                .enqueue(new Callback<ClockRecordBean>() {
                    @Override
                    public void onResponse(Result<ClockRecordBean> respense) {
                        // Only hasView() is checked, so getResult() reaches onRecordSuccess without a null
                        // check.
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                // Both getResult() and isCache() are passed on, in that order.
                                getView().onRecordSuccess(respense.getResult(), respense.isCache());
                            } else {
                                // Only getMessage() reaches the view, so this callback does not
                                // say which page failed.
                                getView().onRecordFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
