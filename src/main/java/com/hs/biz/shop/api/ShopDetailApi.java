/*
 * Declares remote calls for goods detail, coupon and collect actions. Each method sends its JSON
 * string argument to the address in its @JSON annotation and returns a Call typed with the bean
 * the reply is read into.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.base.ShopUrl;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.biz.shop.bean.ShopDetailInfo;
import com.hs.biz.shop.bean.ShopDetailNewInfo;
import com.hs.biz.shop.bean.shaoMain.XxcGoodsInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ShopDetailApi {
    @JSON(ShopUrl.BASE_SHOP_URL + "goods/sku.detail.get")
    Call<ShopDetailInfo> getDetaiInfo(String json);

    /**
     * The full address is written inline here and for collect, not taken from ShopUrl, so changing
     * the ShopUrl bases does not move these two calls.
     */
    @JSON("http://forum.example/v1/mixshop/get.mixshop.detail")
    Call<ShopDetailNewInfo> getDetailNew(String json);

    @JSON(ShopUrl.GET_CART_NEW_COUPONS)
    Call<GetCouponsInfo> getCoupons(String json);

    /**
     * Typed Call<Object>, so the reply is not mapped to any shop bean.
     */
    @JSON(ShopUrl.OBTAIN_ONE_COUPON)
    Call<Object> receiveCoupons(String json);

    @JSON("http://forum.example/v1/quiz-and-comment/like.collect")
    Call<Object> collect(String json);

    @JSON(ShopUrl.XXC_GOODS_INFO_URL)
    Call<XxcGoodsInfo> getXxcGoodsInfo(String json);
}
