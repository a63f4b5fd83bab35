/*
 * Fetches the user's cart from usercart, decoded into the same OrderDetail bean used for order
 * details.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.OrderDetail;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ShopCartInfo {
    @JSON(value = "https://shop-api.example/v1/cart/usercart")
    Call<OrderDetail> getShopCart(String json);
}
