package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CouponModel;
import com.hs.biz.shop.bean.ExchangeCouponBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface ICouponApi {
    /**
     * Shares its endpoint with ICouponListApi.getCouponList but parses into CouponModel.
     */
    @JSON(value = "https://shop-api.example/v1/coupon/popup.coupon")
    a_2<CouponModel> getMyCopon(String json);

    @JSON(value = "https://shop-api.example/v1/coupon/user.exchangecoupon")
    a_2<ExchangeCouponBean> exchangeCopon(String json);
}
