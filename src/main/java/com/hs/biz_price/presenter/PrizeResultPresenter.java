/*
 * Fetches the award level for an activity id and user id and reports the reply to an attached
 * IPrizeResultView, through at most one of its two callbacks.
 */
package com.hs.biz_price.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_price.api.PrizeApi;
import com.hs.biz_price.bean.PrizeResultBean;
import com.hs.biz_price.view.IPrizeResultView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class PrizeResultPresenter extends Presenter<IPrizeResultView> {
    public void getPriceResult(String aid, String userId) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aid", aid);
        jsonObject.put("user_id", userId);
        // The map becomes the single String argument via ParamsUtils.just, and the API proxy is
        // created with this presenter's getIdentifier() value.
        Http.select(Http.XCOOK).create(PrizeApi.class, getIdentifier()).getPriceResult(ParamsUtils.just(jsonObject)).enqueue(new Callback<PrizeResultBean>() {
            @Override
            public void onResponse(Result<PrizeResultBean> response) {
                // Without an attached view, the reply is discarded and no callback runs.
                if (hasView()) {
                    if (!response.isOK()) {
                        getView().onPriceResultFailed(response.getMessage());
                    } else {
                        // The cache flag lets the view tell a cached result from a fresh one.
                        getView().onPriceResultSuccess(response.getResult(), response.isCache());
                    }
                }
            }
        });
    }
}
