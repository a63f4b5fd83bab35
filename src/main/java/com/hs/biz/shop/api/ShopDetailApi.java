package com.hs.biz.shop.api;

import com.hs.biz.shop.base.ShopUrl;
import com.hs.biz.shop.bean.GetCouponsInfo;
import com.hs.biz.shop.bean.ShopDetailInfo;
import com.hs.biz.shop.bean.ShopDetailNewInfo;
import com.hs.biz.shop.bean.shaoMain.XxcGoodsInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

/**
 * Each call takes its request as one JSON string, and the endpoint sits in the annotation, so it
 * must be a compile-time constant string.
 */
public interface ShopDetailApi {
    @JSON(ShopUrl.BASE_SHOP_URL + "goods/sku.detail.get")
    a_2<ShopDetailInfo> getDetaiInfo(String json);

    /**
     * This endpoint and collect use a full host literal instead of ShopUrl, so changing the
     * ShopUrl base does not move them.
     */
    @JSON("http://forum.example/v1/mixshop/get.mixshop.detail")
    a_2<ShopDetailNewInfo> getDetailNew(String json);

    @JSON(ShopUrl.GET_CART_NEW_COUPONS)
    a_2<GetCouponsInfo> getCoupons(String json);

    @JSON(ShopUrl.OBTAIN_ONE_COUPON)
    a_2<Object> receiveCoupons(String json);

    @JSON("http://forum.example/v1/quiz-and-comment/like.collect")
    a_2<Object> collect(String json);

    @JSON(ShopUrl.XXC_GOODS_INFO_URL)
    a_2<XxcGoodsInfo> getXxcGoodsInfo(String json);
}
