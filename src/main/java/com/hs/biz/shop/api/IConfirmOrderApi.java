/*
 * Order-confirmation endpoints that fetch the user's default address and create an order through
 * torder.create, both sent as JSON request strings.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.DefaultAddress;
import com.hs.biz.shop.bean.OrderCreat;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IConfirmOrderApi {
    @JSON(value = "https://shop-api.example/v1/userAddress/address.default.get")
    Call<DefaultAddress> getDefaultAddress(String json);

    @JSON(value = "https://shop-api.example/v1/order/torder.create")
    Call<OrderCreat> crearOrder(String json);
}
