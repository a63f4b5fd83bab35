package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CouponListInfo;
import com.hs.biz.shop.bean.CouponsExchangeInfo;
import com.hs.biz.shop.bean.RechargeInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface ShopCouponApi {
    @JSON(value = "https://shop-api.example/v1/userAccount/account.card.active.check")
    a_2<RechargeInfo> getRecharge(String json);

    /**
     * Same exchange-coupon endpoint as ICouponApi.exchangeCopon, parsed here as
     * CouponsExchangeInfo.
     */
    @JSON(value = "https://shop-api.example/v1/coupon/user.exchangecoupon")
    a_2<CouponsExchangeInfo> getExchange(String json);

    @JSON(value = "https://shop-api.example/v1/coupon/user.mycoupons")
    a_2<CouponListInfo> getCouponList(String json);
}
