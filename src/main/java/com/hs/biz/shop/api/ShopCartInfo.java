package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.OrderDetail;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface ShopCartInfo {
    /**
     * The cart reply is parsed as OrderDetail, the same bean IShopOrderDetail.getOrderDeail uses.
     */
    @JSON(value = "https://shop-api.example/v1/cart/usercart")
    a_2<OrderDetail> getShopCart(String json);
}
