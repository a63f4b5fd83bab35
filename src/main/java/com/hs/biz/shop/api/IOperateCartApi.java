/*
 * Cart-changing calls: updateReturn yields an OperateCartResp, while the single-item state update
 * and the list update both decode into CartInfo.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CartInfo;
import com.hs.biz.shop.bean.OperateCartResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IOperateCartApi {
    @JSON(value = "https://shop-api.example/v1/cart/updateReturn")
    Call<OperateCartResp> opreateCart(String json);

    @JSON(value = "https://shop-api.example/v1/cart/usercart.update")
    Call<CartInfo> changeProduceState(String json);

    @JSON(value = "https://shop-api.example/v1/cart/usercart.sku.list.update")
    Call<CartInfo> opreateListCart(String json);
}
