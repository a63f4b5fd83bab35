/*
 * Requests a prize chance for a device MAC and user id and reports the reply to an attached
 * IPrizeChanceView, through at most one of its two callbacks.
 */
package com.hs.biz_price.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_price.api.PrizeApi;
import com.hs.biz_price.bean.PrizeChanceBean;
import com.hs.biz_price.view.IPrizeChanceView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PrizeChancePresenter extends Presenter<IPrizeChanceView> {
    public void getPriceChance(String mac, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("mac", mac);
        jsonObject.put("user_id", userId);
        // ParamsUtils.just turns the map into the single String argument, and the API proxy is
        // created with this presenter's getIdentifier() value.
        Http.select(Http.XCOOK).create(PrizeApi.class, getIdentifier()).getPriceChance(ParamsUtils.just(jsonObject)).enqueue(new Callback<PrizeChanceBean>() {
            @Override
            public void onResponse(Result<PrizeChanceBean> response) {
                // If no view is attached when the reply arrives, the result is dropped and neither
                // callback runs.
                if (hasView()) {
                    if (!response.isOK()) {
                        getView().onPriceChanceFailed(response.getMessage());
                    } else {
                        // isCache is passed on so the view can tell a cached result from a fresh
                        // one.
                        getView().onPriceChanceSuccess(response.getResult(), response.isCache());
                    }
                }
            }
        });
    }
}
