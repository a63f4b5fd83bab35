/*
 * Redeems a coupon key for a user and reports the result to an IExchangeCouponView. exchangeCoupon
 * puts the user id, mid, wid and coupon key into a JSON body and sends it through
 * ICouponApi.exchangeCopon. onResponse selects failure, null or success from response.isOK() and
 * from whether a body came back. The response code is not checked on its own, and no callback
 * fires once hasView() is false.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ICouponApi;
import com.hs.biz.shop.bean.ExchangeCouponBean;
import com.hs.biz.shop.view.IExchangeCouponView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ExchangeCouponPresenter extends Presenter<IExchangeCouponView> {

    public void exchangeCoupon(String user_id, String coupon_key, String mid, String wid){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("mid",mid);
        jsonObject.put("wid",wid);
        jsonObject.put("coupon_key", coupon_key);
        Http.select(Http.XCOOK).create(ICouponApi.class, getIdentifier()).exchangeCopon(ParamsUtils.just(jsonObject)).enqueue(new Callback<ExchangeCouponBean>() {
            @Override
            public void onResponse(Result<ExchangeCouponBean> response) {
                // A response that arrives after the view is detached is dropped without any
                // callback.
                if (hasView()){
                    // response.getMessage() reaches the failure callback only when response.isOK() is false.
                    if (!response.isOK()){
                        getView().onExchangeCouponFailed(response.getMessage());
                    } else {
                        // A null body is routed to the null callback even when response.isOK() holds.
                        // So onExchangeCouponSuccess always gets a non-null bean.
                        if (response.getResult() == null){
                            getView().onExchangeCouponNull();
                        } else {
                            getView().onExchangeCouponSuccess(response.getResult());
                        }
                    }
                }
            }
        });
    }
}
