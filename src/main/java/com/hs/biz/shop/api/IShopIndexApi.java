/*
 * Shop home-page endpoints. They fetch warehouses for a user, custom goods, a special goods list,
 * category and banner data, shop display lists and the mixed shop index, each from a JSON request
 * string.
 */
package com.hs.biz.shop.api;

import com.hs.biz.shop.bean.NormalGoodsListBean;
import com.hs.biz.shop.bean.ShopIndexCommodity;
import com.hs.biz.shop.bean.SpecialCommodityList;
import com.hs.biz.shop.bean.WarehouseBean;
import com.hs.biz.shop.bean.shaoMain.CategoryAndBanner;
import com.hs.biz.shop.bean.shaoMain.MerchantList;
import com.hs.biz.shop.bean.shaoMain.NewNongrenBean;
import com.hs.biz.shop.bean.shaoMain.ShopGoodsDisplays;

import org.loader.glin.annotation.JSON;
import org.loader.glin.call.Call;

public interface IShopIndexApi {
    @JSON(value = "https://shop-api.example/v1/warehouse/get.byuserid.warehouse.list")
    Call<WarehouseBean> getWareHouseListByLocationAndUserId(String json);

    @JSON(value = "https://shop-api.example/v1/shop/customgoods")
    Call<NormalGoodsListBean> getNormalGoodList(String json);

    @JSON(value = "https://shop-api.example/v1/goods/get.xincook.goods.list")
    Call<SpecialCommodityList> getSpecialCommodityList(String json);

    @JSON(value = "https://shop-api.example/v1/xxc/category/category.list")
    Call<CategoryAndBanner> getXxcCategorys(String json);

    /**
     * get.xxc.shopdisplay.list is declared three times, in getXxcGoods, getFramList and
     * getNongRenList, and each decodes into a different bean, so the method chosen decides how the
     * same endpoint's JSON is mapped.
     */
    @JSON(value = "https://shop-api.example/v1/goods/get.xxc.shopdisplay.list")
    Call<ShopGoodsDisplays> getXxcGoods(String json);

    @JSON(value = "https://shop-api.example/v1/goods/get.xxc.shopdisplay.list")
    Call<MerchantList> getFramList(String json);

    /**
     * Unlike the other calls here, this one uses plain http on a separate host.
     */
    @JSON(value = "http://mix-api.example/v1/mixshop/get.mixshop.index")
    Call<ShopIndexCommodity> getIndexCommodityList(String json);

    @JSON(value = "https://shop-api.example/v1/goods/get.xxc.shopdisplay.list")
    Call<NewNongrenBean> getNongRenList(String json);
}
