/*
 * Fetches adverts for a type and wids pair, then reports either the first advert or a bare failure
 * to the attached IAdView. The request body is built as a fastjson object, passed through
 * ParamsUtils.justJSON and sent with the Glin call created for this presenter's identifier. The
 * response arrives later through the enqueued callback, so it first checks hasView() and drops the
 * result if no view is attached.
 */
package com.hs.biz.kitcheninfo.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.kitcheninfo.api.KitchenApi;
import com.hs.biz.kitcheninfo.bean.Ad;
import com.hs.biz.kitcheninfo.bean.Ads;
import com.hs.biz.kitcheninfo.view.IAdView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class AdsPresenter extends Presenter<IAdView> {

    public void ads(String type, String wids){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("type", type);
        jsonObject.put("wids", wids);

        Http.select(Http.XCOOK)
                .create(KitchenApi.class, getIdentifier())
                .ads(ParamsUtils.justJSON(jsonObject))
                .enqueue(new Callback<Ads>() {
                    @Override
                    public void onResponse(Result<Ads> result) {
                        if (!hasView()) return;
                        // When result.isOK() is false the view fails without any detail.
                        if (!result.isOK()){
                            getView().onAdFailed();
                            return;
                        }
                        Ads ads = result.getResult();
                        // A null body, a null list and an empty list all end as onAdFailed, so
                        // get(0) below always has an element to read.
                        if (ads == null || ads.getAdvert_list() == null || ads.getAdvert_list().isEmpty()){
                            getView().onAdFailed();
                            return;
                        }
                        Ad ad = result.getResult().getAdvert_list().get(0);
                        getView().onAd(ad);
                    }
                });
    }
}
