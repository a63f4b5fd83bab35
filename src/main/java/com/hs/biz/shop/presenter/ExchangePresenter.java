/*
 * Asks the server about exchanging a coupon key for a user on a platform, and passes the answer to
 * an IExchangeView. getExchange builds a three-field JSON body and sends it via
 * ShopCouponApi.getExchange. onResponse routes a result that is not OK to onExchangeError with the
 * server message, and anything else to onExchangeSuccess.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopCouponApi;
import com.hs.biz.shop.bean.CouponsExchangeInfo;
import com.hs.biz.shop.view.IExchangeView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ExchangePresenter extends Presenter<IExchangeView> {

    public void getExchange(String user_id, String coupon_key, String platform){
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("coupon_key", coupon_key);
        jsonObject.put("platform", platform);
        Http.select(Http.XCOOK).create(ShopCouponApi.class, getIdentifier())
                .getExchange(ParamsUtils.just(jsonObject)).enqueue(new Callback<CouponsExchangeInfo>() {
            @Override
            public void onResponse(Result<CouponsExchangeInfo> response) {
                if (hasView()){
                    // Only response.isOK() decides the branch; the numeric code is not checked
                    // separately.
                    if (!response.isOK()){
                        getView().onExchangeError(response.getMessage());
                    } else {
                        // response.getResult() is passed without a null check, so the view sees whatever
                        // body arrived.
                        getView().onExchangeSuccess(response.getResult());
                    }
                }
            }
        });
    }
}
