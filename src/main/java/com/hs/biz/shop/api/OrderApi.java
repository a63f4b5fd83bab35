package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.LogistcsInfo;
import com.hs.biz.shop.bean.OrderDetailResponse;
import com.hs.biz.shop.bean.OrderListResponse;
import com.hs.biz.shop.bean.RefundsResponse;

import org.loader.glin.annotation.JSON;
import org.loader.glin.b.a_2;

public interface OrderApi {
    /**
     * delete, cancle and takegoods return Object, so callers get no typed body.
     */
    @JSON(value = "https://shop-api.example/v1/order/deleteOrder")
    a_2<Object> delete(String json);
    @JSON(value = "https://shop-api.example/order/order.logistics.detail.get")
    a_2<LogistcsInfo> logisticsDetail(String json);

    @JSON(value = "https://shop-api.example/v1/order/order.list.get")
    a_2<OrderListResponse> orderList(String json);

    @JSON(value = "https://shop-api.example/v1/order/order.detail.get")
    a_2<OrderDetailResponse> orderDetail(String json);

    @JSON(value = "https://shop-api.example/v1/order/cancel")
    a_2<Object> cancle(String json);

    @JSON(value = "https://shop-api.example/v1/order/confirmOrder")
    a_2<Object> takegoods(String json);

    /**
     * Refunds go through the pay path rather than the order path.
     */
    @JSON(value = "https://shop-api.example/v1/pay/order.refund")
    a_2<RefundsResponse> refunds(String json);
}
