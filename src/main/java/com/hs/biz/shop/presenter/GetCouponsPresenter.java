/*
 * Requests a coupon list of a given type for a user and platform and reports it to an
 * IGetCouponsView. getCoupons sends a JSON body with user_id, type and platform through
 * ICouponListApi.getCouponList. onResponse calls the null, error or success callback as long as
 * the view is still attached.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ICouponListApi;
import com.hs.biz.shop.bean.NewCouponList;
import com.hs.biz.shop.view.IGetCouponsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetCouponsPresenter extends Presenter<IGetCouponsView>{

    public void getCoupons(String user_id, int type, String platform){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        // type is an int, so it is serialized as a JSON number, whereas GetCouponListPresenter
        // sends its type as a string.
        jsonObject.put("type", type);
        jsonObject.put("platform", platform);
        Http.select(Http.XCOOK).create(ICouponListApi.class,getIdentifier()).getCouponList(ParamsUtils.just(jsonObject)).enqueue(new Callback<NewCouponList>() {
            @Override
            public void onResponse(Result<NewCouponList> response) {
                if (hasView()) {
                    // Failure depends on response.isOK() alone, and response.getCode() is not consulted.
                    // response.getResult() reaches the success callback without a null check.
                    if (response == null) {
                        getView().onGetCouponsNull();
                    } else if (!response.isOK()) {
                        getView().onGetCouponsError(response.getMessage());
                    } else {
                        getView().onGetCouponSuccess(response.getResult());
                    }
                }
            }
        });
    }
}
