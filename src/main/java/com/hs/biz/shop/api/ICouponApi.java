/*
 * Coupon endpoints for a popup coupon list and for coupon exchange.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CouponModel;
import com.hs.biz.shop.bean.ExchangeCouponBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ICouponApi {
    /**
     * The popup.coupon endpoint is also declared in ICouponListApi, where the response is decoded
     * as NewCouponList instead of CouponModel.
     */
    @JSON(value = "https://shop-api.example/v1/coupon/popup.coupon")
    Call<CouponModel> getMyCopon(String json);

    @JSON(value = "https://shop-api.example/v1/coupon/user.exchangecoupon")
    Call<ExchangeCouponBean> exchangeCopon(String json);
}
