/*
 * Requests the user's coupon list for a given status and location and reports the outcome to an
 * ICouponListView. getCoupon packs its six arguments into a JSON body and sends it through
 * ShopCouponApi.getCouponList. onResponse then picks one of three view callbacks: error, no data
 * or success. Nothing is stored between calls, and nothing reaches the view unless hasView() holds
 * when the response arrives.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopCouponApi;
import com.hs.biz.shop.bean.CouponListInfo;
import com.hs.biz.shop.view.ICouponListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CouponListPresenter extends Presenter<ICouponListView> {
    public void getCoupon(String user_id, int status, String platform, String longitude, String latitude, String source){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("status", status);
        jsonObject.put("platform", platform);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("source", source);
        Http.select(Http.XCOOK).create(ShopCouponApi.class, getIdentifier())
                .getCouponList(ParamsUtils.just(jsonObject)).enqueue(new Callback<CouponListInfo>() {
            @Override
            public void onResponse(Result<CouponListInfo> response) {
                if(hasView()){
                    // A failed result goes to onGetCouponError without any message. An OK result
                    // with a null body, a null coupon list or an empty list counts as no data, so
                    // the success callback only ever gets a non-empty list.
                    if (!response.isOK()){
                        getView().onGetCouponError();
                    } else if (response.getResult() == null || response.getResult().getCoupons() == null || response.getResult().getCoupons().size() == 0){
                        getView().onGetCouponNodata();
                    } else {
                        getView().onGetCouponSuccess(response.getResult().getCoupons());
                    }
                }
            }
        });
    }
}
