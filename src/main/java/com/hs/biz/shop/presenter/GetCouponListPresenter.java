/*
 * Fetches the user's own coupons of a given type and hands them to an ICouponView. getCouponList
 * sends user_id, type and a fixed platform string through ICouponApi.getMyCopon. onResponse routes
 * a failed result to onGetCouponFailed with the server message, a missing body to onGetCouponNull,
 * and a CouponModel to onGetCouponSuccess.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ICouponApi;
import com.hs.biz.shop.bean.CouponModel;
import com.hs.biz.shop.view.ICouponView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetCouponListPresenter extends Presenter<ICouponView> {

    public void getCouponList(String user_id, String type){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id",user_id);
        // The platform value is fixed here, unlike getCoupons in GetCouponsPresenter, which takes
        // it as an argument.
        jsonObject.put("platform","Xincook");
        jsonObject.put("type", type);
        Http.select(Http.XCOOK).create(ICouponApi.class, getIdentifier()).getMyCopon(ParamsUtils.just(jsonObject)).enqueue(new Callback<CouponModel>() {
            @Override
            public void onResponse(Result<CouponModel> response) {
                if (hasView()){
                    if (!response.isOK()){
                        getView().onGetCouponFailed(response.getMessage());
                    } else {
                        // A null body is routed to onGetCouponNull even when response.isOK() holds.
                        // So the success callback always gets a non-null CouponModel.
                        if (response.getResult() == null){
                            getView().onGetCouponNull();
                        } else {
                            getView().onGetCouponSuccess(response.getResult());
                        }
                    }
                }
            }
        });
    }
}
