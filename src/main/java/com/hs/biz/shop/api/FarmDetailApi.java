/*
 * Glin call declaration fetching farm details as a FarmDetailBean from a JSON request string.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.FarmDetailBean;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface FarmDetailApi {
    @JSON(value = "https://shop-api.example/v1/goods/farm.detail.get")
    Call<FarmDetailBean> getFarmDetail(String json);
}
