/*
 * Declares the popup.coupon call again, decoding the same response into a NewCouponList.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.NewCouponList;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ICouponListApi {
    @JSON(value = "https://shop-api.example/v1/coupon/popup.coupon")
    Call<NewCouponList> getCouponList(String json);
}
