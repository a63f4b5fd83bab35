/*
 * Glin call declaration fetching the count of SKUs in the user's cart, with the String argument as
 * the JSON request.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CartNum;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface CartApi {
    @JSON(value = "https://shop-api.example/v1/cart/usercart.sku.count.get")
    Call<CartNum> getCartNum(String json);

}
