package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CreatOrderResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface ICreatOrderApi {
    /**
     * A different endpoint than IConfirmOrderApi.crearOrder.
     */
    @JSON(value = "https://shop-api.example/v1/order/order.create")
    a_2<CreatOrderResp> creatOrder(String json);
}
