/*
 * Order lifecycle endpoints: list, detail, logistics, delete, cancel, confirm receipt and refund.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.LogistcsInfo;
import com.hs.biz.shop.bean.OrderDetailResponse;
import com.hs.biz.shop.bean.OrderListResponse;
import com.hs.biz.shop.bean.RefundsResponse;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface OrderApi {
    /**
     * delete, cancle and takegoods are declared as Call<Object>, so their responses have no typed
     * bean and callers work with an untyped value.
     */
    @JSON(value = "https://shop-api.example/v1/order/deleteOrder")
    Call<Object> delete(String json);
    @JSON(value = "https://shop-api.example/v1/order/order.logistics.detail.get")
    Call<LogistcsInfo> logisticsDetail(String json);

    @JSON(value = "https://shop-api.example/v1/order/order.list.get")
    Call<OrderListResponse> orderList(String json);

    @JSON(value = "https://shop-api.example/v1/order/order.detail.get")
    Call<OrderDetailResponse> orderDetail(String json);

    @JSON(value = "https://shop-api.example/v1/order/cancel")
    Call<Object> cancle(String json);

    @JSON(value = "https://shop-api.example/v1/order/confirmOrder")
    Call<Object> takegoods(String json);

    /**
     * Refunds go to the pay path rather than the order path used by the other calls.
     */
    @JSON(value = "https://shop-api.example/v1/pay/order.refund")
    Call<RefundsResponse> refunds(String json);
}
