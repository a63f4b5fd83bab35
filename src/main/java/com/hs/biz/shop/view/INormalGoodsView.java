/*
 * Success delivers a page of goods already split into parts: top banners, a category list, the
 * current and total page numbers, and a commodity list; failure gives a message and the null case
 * takes no arguments.
 */
package com.hs.biz.shop.view;

import com.hs.biz.shop.bean.BannersBean;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.NormalGoodsListBean;
import com.hs.mvp.IView;

import java.util.ArrayList;

public interface INormalGoodsView extends IView {
    void onGetGoodsSuccess(ArrayList<BannersBean> topBanners, ArrayList<NormalGoodsListBean.IndexBean.CategoryListBean> categoryList, int currentPage, int totalPage, ArrayList<NewCommodity> commodityList);
    void onGetGoodsFailed(String msg);
    void onGetGoodsNull();
}
