package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CartNum;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface CartApi {
    @JSON(value = "https://shop-api.example/v1/cart/usercart.sku.count.get")
    a_2<CartNum> getCartNum(String json);

}
