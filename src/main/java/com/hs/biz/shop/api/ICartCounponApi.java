/*
 * Glin coupon endpoints used from the cart: a new-coupons list, claiming one coupon and listing
 * the available coupons.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.AvailableCouponsResp;
import com.hs.biz.shop.bean.CartCouponResp;
import com.hs.biz.shop.bean.CartGetOneCounponResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ICartCounponApi {
    @JSON(value = "https://shop-api.example/v1/coupon/xc.coupons")
    Call<CartCouponResp> getCartNewCounpons(String json);

    /**
     * obtainOneCoupon uses the same user.exchangecoupon endpoint that ICouponApi and ShopCouponApi
     * declare, and each interface decodes the response into its own bean type.
     */
    @JSON(value = "https://shop-api.example/v1/coupon/user.exchangecoupon")
    Call<CartGetOneCounponResp> obtainOneCoupon(String json);

    @JSON(value = "https://shop-api.example/v1/coupon/user.availablecoupons")
    Call<AvailableCouponsResp> getAvailableCoupons(String json);
}
