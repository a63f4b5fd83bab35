package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.OrderDetail;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface IShopOrderDetail {
    @JSON(value = "https://shop-api.example/v1/order/torder.detail")
    a_2<OrderDetail> getOrderDeail(String json);
}
