/*
 * Looks up which coupons a user can apply in a given context and reports them to an
 * IGetAvailableCouponsView. getAvaiableCoupons packs nine values, including coupon_id, toid, type,
 * the coordinates, mid and aid, into a JSON body. It sends the body through
 * ICartCounponApi.getAvailableCoupons, and onResponse routes the result to a null, error or
 * success callback. The user id is a long while every other field is a string, so the JSON carries
 * it as a number. No state is kept between calls.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ICartCounponApi;
import com.hs.biz.shop.bean.AvailableCouponsResp;
import com.hs.biz.shop.view.IGetAvailableCouponsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetAvaiableCouponsPresenter extends Presenter<IGetAvailableCouponsView>{

    public void getAvaiableCoupons(long user_id, String platform, String coupon_id, String toid, String longitude, String latitude, String type, String mid, String aid){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("platform", platform);
        jsonObject.put("coupon_id", coupon_id);
        jsonObject.put("toid", toid);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("type", type);
        jsonObject.put("mid", mid);
        jsonObject.put("aid", aid);
        Http.select(Http.XCOOK).create(ICartCounponApi.class, getIdentifier()).getAvailableCoupons(ParamsUtils.just(jsonObject)).enqueue(
                new Callback<AvailableCouponsResp>() {
                    @Override
                    public void onResponse(Result<AvailableCouponsResp> response) {
                        if (hasView()){
                            // The checks run in order: a null response, then response.isOK() false or
                            // response.getCode() not 200, then success. The first match wins, so exactly
                            // one callback fires.
                            if (response == null){
                                getView().onGetAvaiableNull();
                            } else if (!response.isOK() || response.getCode() != 200){
                                getView().onGetAvailableError(response.getMessage());
                            } else{
                                // The body goes to the success callback without a null check.
                                getView().onGetAvailableCouponsSuccess(response.getResult());
                            }
                        }
                    }
                }
        );
    }
}
