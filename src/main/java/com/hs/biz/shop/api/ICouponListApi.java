package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.NewCouponList;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface ICouponListApi {
    /**
     * Same endpoint as ICouponApi.getMyCopon, parsed here as NewCouponList instead.
     */
    @JSON(value = "https://shop-api.example/v1/coupon/popup.coupon")
    a_2<NewCouponList> getCouponList(String json);
}
