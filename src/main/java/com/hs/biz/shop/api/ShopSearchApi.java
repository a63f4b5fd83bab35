/*
 * Declares the goods search call: its JSON string argument goes to the search-list path under
 * ShopUrl.BASE_SHOP_URL, and the reply is read as a ShopListInfo.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.base.ShopUrl;
import com.hs.biz.shop.bean.ShopListInfo;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface ShopSearchApi {
    @JSON(ShopUrl.BASE_SHOP_URL + "goods/get.goods.search.list")
    Call<ShopListInfo> getSearchList(String json);
}
