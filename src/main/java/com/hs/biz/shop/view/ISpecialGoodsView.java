/*
 * Success passes a SpecialCommodityList.BannerBean and an ArrayList of SpecialGoods as separate
 * arguments; failure carries a message and the null case takes none.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.SpecialCommodityList;
import com.hs.biz.shop.bean.SpecialGoods;
import com.hs.mvp.IView;

import java.util.ArrayList;

public interface ISpecialGoodsView extends IView {

    void onGetSpecialGoodsSuccess(SpecialCommodityList.BannerBean banner, ArrayList<SpecialGoods> commodityList);
    void onGetSpecialGoodsFailed(String msg);
    void onGetSpecialGoodsNull();
}
