/*
 * Glin endpoints for the user's address book: list, delete, modify and add, each taking a JSON
 * request string. List and modify decode into typed beans. Delete and add return a raw fastjson
 * JSONObject that callers must read by key.
 */
package com.hs.biz.shop.api;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.bean.AddressList;
import com.hs.biz.shop.bean.ModifyAddressResp;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IAddressApi {
    @JSON(value = "https://shop-api.example/v1/userAddress/user.address.list")
    Call<AddressList> getAddressList(String json);

    @JSON(value = "https://shop-api.example/v1/userAddress/user.address.delete")
    Call<JSONObject> deleteAddress(String json);

    @JSON(value = "https://shop-api.example/v1/userAddress/user.address.modify")
    Call<ModifyAddressResp> modifyAddress(String json);

    @JSON(value = "https://shop-api.example/v1/userAddress/user.address.add")
    Call<JSONObject> addAddress(String json);
}
