/*
 * Single call fetching an order's detail from torder.detail as an OrderDetail bean.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.OrderDetail;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IShopOrderDetail {
    @JSON(value = "https://shop-api.example/v1/order/torder.detail")
    Call<OrderDetail> getOrderDeail(String json);
}
