/*
 * Fetches goods data for a sku_ids string and a wid value from the XCOOK service and hands it to
 * an IOtherGoodView. getOtherGood puts both strings into a JSON body and enqueues
 * LifeApi.getOtherGood. The callback forwards either the bean with its cache flag or the failure
 * message.
 */
package com.hs.biz_life.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz_life.api.LifeApi;
import com.hs.biz_life.bean.OtherGoodBean;
import com.hs.biz_life.view.IOtherGoodView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class OtherGoodPresenter extends Presenter<IOtherGoodView> {
    /**
     * sku_ids is a single String sent unchanged. Any joining of several ids into it has to be done
     * by the caller.
     */
    public void getOtherGood(String sku_ids,String wid) {
        JSONObject params = new JSONObject();
        params.put("sku_ids", sku_ids);
        params.put("wid", wid);
        Http.select(Http.XCOOK)
                .create(LifeApi.class, getIdentifier())
                .getOtherGood(ParamsUtils.just(params))
                .enqueue(new Callback<OtherGoodBean>() {
                    @Override
                    public void onResponse(Result<OtherGoodBean> respense) {
                        // Only hasView() is checked, so onOtherGoodSuccess can receive getResult() without
                        // a null check.
                        if (hasView()) {
                            if (respense.isOK() == true) {
                                getView().onOtherGoodSuccess(respense.getResult(), respense.isCache());
                            } else {
                                // Failure passes only getMessage(), so the view does not get back
                                // the sku_ids it asked for.
                                getView().onOtherGoodFailed(respense.getMessage());
                            }
                        }
                    }
                });
    }
}
