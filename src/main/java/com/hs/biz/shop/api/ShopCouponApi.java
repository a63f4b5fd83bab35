/*
 * Card activation check, coupon exchange and the user's own coupon list, each posted as a JSON
 * request string. The exchange endpoint matches the one in ICouponApi but is decoded here into
 * CouponsExchangeInfo.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CouponListInfo;
import com.hs.biz.shop.bean.CouponsExchangeInfo;
import com.hs.biz.shop.bean.RechargeInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ShopCouponApi {
    @JSON(value = "https://shop-api.example/v1/userAccount/account.card.active.check")
    Call<RechargeInfo> getRecharge(String json);

    @JSON(value = "https://shop-api.example/v1/coupon/user.exchangecoupon")
    Call<CouponsExchangeInfo> getExchange(String json);

    @JSON(value = "https://shop-api.example/v1/coupon/user.mycoupons")
    Call<CouponListInfo> getCouponList(String json);
}
