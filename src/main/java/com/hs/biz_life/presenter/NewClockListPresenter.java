/*
 * Fetches the list of new clocks for a user from the XCOOK service and delivers it to an
 * INewClockView. getNewClockList sends only user_id and enqueues LifeApi.getNewClocklist, whose
 * Result holds a List of NewClockBean. The callback routes that list or the error message to the
 * view.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.NewClockBean;
import com.hs.biz_life.view.INewClockView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.List;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class NewClockListPresenter extends Presenter<INewClockView> {
    /**
     * Only user_id is sent, so the request has no paging or filtering values.
     */
    public void getNewClockList(long userId) {
        JSONObject params = new JSONObject();
        params.put("user_id", userId);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getNewClocklist(ParamsUtils.just(params))
                .enqueue(new Callback<List<NewClockBean>>() {
                    @Override
                    public void onResponse(Result<List<NewClockBean>> respense) {
                        // A successful response with a null list is dropped silently. An empty list
                        // is still delivered to onNewClockListSuccess when isOK() is true.
                        if (hasView() && (respense.getResult() != null || respense.isOK() != true)) {
                            if (respense.isOK() == true) {
                                getView().onNewClockListSuccess(respense.getResult(), respense.isCache());
                            } else {
                                // This branch depends on isOK() alone, so the message is passed on
                                // even when a list came back.
                                getView().onNewClocklistFail(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
