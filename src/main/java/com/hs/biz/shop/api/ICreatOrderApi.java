/*
 * Order creation through order.create, which is a different endpoint from torder.create in
 * IConfirmOrderApi.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CreatOrderResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ICreatOrderApi {
    @JSON(value = "https://shop-api.example/v1/order/order.create")
    Call<CreatOrderResp> creatOrder(String json);
}
