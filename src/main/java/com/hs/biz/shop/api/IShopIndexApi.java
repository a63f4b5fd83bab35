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
import org.loader.glin.b.a_2;

public interface IShopIndexApi {
    @JSON(value = "https://shop-api.example/v1/warehouse/get.byuserid.warehouse.list")
    a_2<WarehouseBean> getWareHouseListByLocationAndUserId(String json);

    @JSON(value = "https://shop-api.example/v1/shop/customgoods")
    a_2<NormalGoodsListBean> getNormalGoodList(String json);

    @JSON(value = "https://shop-api.example/v1/goods/get.xincook.goods.list")
    a_2<SpecialCommodityList> getSpecialCommodityList(String json);

    @JSON(value = "https://shop-api.example/v1/xxc/category/category.list")
    a_2<CategoryAndBanner> getXxcCategorys(String json);

    /**
     * getXxcGoods, getFramList and getNongRenList all post to this one endpoint and parse the
     * reply into three different bean types.
     */
    @JSON(value = "https://shop-api.example/v1/goods/get.xxc.shopdisplay.list")
    a_2<ShopGoodsDisplays> getXxcGoods(String json);

    @JSON(value = "https://shop-api.example/v1/goods/get.xxc.shopdisplay.list")
    a_2<MerchantList> getFramList(String json);

    /**
     * The index commodity list comes from a separate mixed-shop host, not the shop host.
     */
    @JSON(value = "http://mix-api.example/v1/mixshop/get.mixshop.index")
    a_2<ShopIndexCommodity> getIndexCommodityList(String json);

    @JSON(value = "https://shop-api.example/v1/goods/get.xxc.shopdisplay.list")
    a_2<NewNongrenBean> getNongRenList(String json);
}
