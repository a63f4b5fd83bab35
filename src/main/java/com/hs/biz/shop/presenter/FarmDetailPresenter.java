/*
 * Loads the detail of a category for a user and location and reports it to a FarmDetailView.
 * getFarmDetail puts its numeric ids and coordinates into a JSON body and sends it through
 * FarmDetailApi.getFarmDetail. onResponse then stops, reports an error with the server message, or
 * hands the FarmDetailBean to onSuccess.
 */
package com.hs.biz.shop.presenter;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.FarmDetailApi;
import com.hs.biz.shop.bean.FarmDetailBean;
import com.hs.biz.shop.view.FarmDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class FarmDetailPresenter extends Presenter<FarmDetailView> {

    public void getFarmDetail(long category_id, long user_id, long mid, long wid, double longitude, double latitude, long source) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("category_id", category_id);
        jsonObject.put("user_id", user_id);
        jsonObject.put("mid", mid);
        jsonObject.put("wid", wid);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("source", source);
        Http.select(Http.XCOOK).create(FarmDetailApi.class, getIdentifier())
                .getFarmDetail(ParamsUtils.just(jsonObject)).enqueue(new Callback<FarmDetailBean>() {

            @Override
            public void onResponse(Result<FarmDetailBean> response) {
                // Only response.getCode() picks the branch, and response.isOK() is not consulted. Any value
                // other than 200 goes to onError with response.getMessage().
                if (getView() == null) {
                    return;
                }
                if (response.getCode() != 200) {
                    getView().onError(response.getMessage());
                    // The same message is also written to the Android error log under the tag
                    // AYD--.
                    Log.e("AYD--", response.getMessage());
                } else {
                    getView().onSuccess(response.getResult());
                }
            }
        });
    }
}
