/*
 * Fetches the remaining draw count for an activity id and user id and reports the reply to an
 * attached IPrizeTimesView, through at most one of its two callbacks.
 */
package com.hs.biz_price.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_price.api.PrizeApi;
import com.hs.biz_price.bean.PrizeTimesBean;
import com.hs.biz_price.view.IPrizeTimesView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PrizeTimesPresenter extends Presenter<IPrizeTimesView> {
    public void getPriceTimes(String aid, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aid", aid);
        jsonObject.put("user_id", userId);
        // ParamsUtils.just turns the map into the single String argument, and the proxy is created
        // with this presenter's getIdentifier() value.
        Http.select(Http.XCOOK).create(PrizeApi.class, getIdentifier()).getPriceTimes(ParamsUtils.just(jsonObject)).enqueue(new Callback<PrizeTimesBean>() {
            @Override
            public void onResponse(Result<PrizeTimesBean> response) {
                // A reply that arrives after the view is detached is dropped without a callback.
                if (hasView()) {
                    if (!response.isOK()) {
                        getView().onPriceTimesFailed(response.getMessage());
                    } else {
                        // The cache flag is forwarded so the view can tell cached data from fresh.
                        getView().onPriceTimesSuccess(response.getResult(), response.isCache());
                    }
                }
            }
        });
    }
}
