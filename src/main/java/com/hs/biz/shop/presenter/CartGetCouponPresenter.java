/*
 * Handles two cart coupon calls on ICartCounponApi and reports each one to an attached
 * IGetCartNewCouponsView. getCartNewCoupons sends a ReqCartCoupons object that the caller built
 * and parses the reply as CartCouponResp. obtainCoupon builds its own JSONObject and parses
 * CartGetOneCounponResp. The two calls are independent: neither has to run first, and each has its
 * own Null, Success and Error callbacks.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ICartCounponApi;
import com.hs.biz.shop.bean.CartCouponResp;
import com.hs.biz.shop.bean.CartGetOneCounponResp;
import com.hs.biz.shop.bean.req.ReqCartCoupons;
import com.hs.biz.shop.view.IGetCartNewCouponsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class CartGetCouponPresenter extends Presenter<IGetCartNewCouponsView> {
    /**
     * The request body is whatever the ReqCartCoupons object holds; this method neither reads it
     * nor adds fields to it.
     */
    public void getCartNewCoupons(ReqCartCoupons req) {
        Http.select(Http.XCOOK).create(ICartCounponApi.class, getIdentifier()).getCartNewCounpons(ParamsUtils.just(req)).enqueue(new Callback<CartCouponResp>() {
            @Override
            public void onResponse(Result<CartCouponResp> res) {
                // Both methods drop replies when no view is attached and send a null reply to the
                // Null callback. Success needs res.isOK() plus a res.getCode() of exactly 200.
                if (hasView()) {
                    if (res == null) {
                        getView().onGetCartNewCounponsNull();
                    } else {
                        if (res.isOK()&&res.getCode()==200) {
                            getView().onGetCartNewCounponsSuccess(res.getResult());
                        } else {
                            getView().onGetCartNewCounponsError(res.getMessage());
                        }
                    }
                }
            }
        });
    }
    /**
     * Claims one coupon. cou is sent under coupon_key, and the caller supplies platform, unlike
     * CartNumPresenter, which always sends Xincook.
     */
    public void obtainCoupon(String uid,String mid,String wid,String cou,String platform) {
        JSONObject object = new JSONObject();
        object.put("user_id",uid);
        object.put("mid",mid);
        object.put("wid",wid);
        object.put("coupon_key",cou);
        object.put("platform",platform);
        Http.select(Http.XCOOK).create(ICartCounponApi.class, getIdentifier()).obtainOneCoupon(ParamsUtils.just(object)).enqueue(new Callback<CartGetOneCounponResp>() {
            @Override
            public void onResponse(Result<CartGetOneCounponResp> res) {
                if (hasView()) {
                    if (res == null) {
                        getView().onObtainOneCouponNull();
                    } else {
                        if (res.isOK()&&res.getCode()==200) {
                            getView().onObtainOneCouponSuccess(res.getResult());
                        } else {
                            getView().onObtainOneCouponError(res.getMessage());
                        }
                    }
                }
            }
        });
    }
}
