package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.CartInfo;
import com.hs.biz.shop.bean.OperateCartResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface IOperateCartApi {
    @JSON(value = "https://shop-api.example/v1/cart/updateReturn")
    a_2<OperateCartResp> opreateCart(String json);

    /**
     * changeProduceState and opreateListCart both parse into CartInfo; only opreateCart returns
     * OperateCartResp.
     */
    @JSON(value = "https://shop-api.example/v1/cart/usercart.update")
    a_2<CartInfo> changeProduceState(String json);

    @JSON(value = "https://shop-api.example/v1/cart/usercart.sku.list.update")
    a_2<CartInfo> opreateListCart(String json);
}
