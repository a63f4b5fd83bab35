/*
 * Loads one page of the shop's normal goods index and reports it to an INormalGoodsView. The page
 * holds banners, categories and a paged SKU list. getNormalGoodList sends the caller's nine fields
 * plus a fixed platform and source through IShopIndexApi.getNormalGoodList. onResponse unwraps the
 * IndexBean into its banners, category list and paging block, then passes five values to
 * onGetGoodsSuccess. No paging state is kept here; the caller supplies page_no and page_size on
 * each call.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.BannersBean;
import com.hs.biz.shop.bean.NewCommodity;
import com.hs.biz.shop.bean.NormalGoodsListBean;
import com.hs.biz.shop.view.INormalGoodsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import java.util.ArrayList;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetNormalGoodListPresenter extends Presenter<INormalGoodsView> {

    public void getNormalGoodList(String userid, String advertType, String is_child, String wid, String longitude, String latitude, String customId,
                                  String page_no, String page_size) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("userid", userid);
        jsonObject.put("advertType", advertType);
        jsonObject.put("is_child", is_child);
        jsonObject.put("wid", wid);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        jsonObject.put("customId", customId);
        jsonObject.put("page_no", page_no);
        jsonObject.put("page_size", page_size);
        // Platform and source are fixed values sent on every request, so callers cannot change
        // them.
        jsonObject.put("platform", "Xincook");
        jsonObject.put("source", "11");
        Http.select(Http.XCOOK).create(IShopIndexApi.class, getIdentifier()).getNormalGoodList(ParamsUtils.just(jsonObject)).enqueue(new Callback<NormalGoodsListBean>() {
            @Override
            public void onResponse(Result<NormalGoodsListBean> response) {
                if (hasView()) {
                    if (!response.isOK()) {
                        getView().onGetGoodsFailed(response.getMessage());
                    } else {
                        if (response.getResult() == null) {
                            getView().onGetGoodsNull();
                        } else {
                            NormalGoodsListBean.IndexBean indexBean = response.getResult().getIndex();
                            // A missing body and a body without an index both go to
                            // onGetGoodsNull, so the view cannot tell them apart.
                            if (indexBean == null) {
                                getView().onGetGoodsNull();
                            } else {
                                // The banner and category lists are cast to ArrayList and passed
                                // on without a null check.
                                ArrayList<BannersBean> bannersBeans = (ArrayList<BannersBean>) indexBean.getBanners();
                                ArrayList<NormalGoodsListBean.IndexBean.CategoryListBean> category_list = (ArrayList<NormalGoodsListBean.IndexBean.CategoryListBean>) indexBean.getCategory_list();

                                NormalGoodsListBean.IndexBean.PbBean pbBean = indexBean.getPb();
                                // These are the values used when the index has no pb block:
                                // hasMore 0, count 0, and an empty list with an initial capacity
                                // of 15.
                                int hasMore = 0;
                                int count = 0;
                                ArrayList<NewCommodity> skuList = new ArrayList<>(15);
                                if (pbBean != null) {
                                    hasMore = pbBean.getHasMore();
                                    count = pbBean.getCount();
                                    // When pb exists, its list replaces the empty default even if
                                    // that list is null, so skuList is only guaranteed non-null
                                    // when pb is absent.
                                    skuList = (ArrayList<NewCommodity>) pbBean.getList();
                                }

                                getView().onGetGoodsSuccess(bannersBeans, category_list, hasMore, count, skuList);
                            }
                        }
                    }
                }
            }
        });
    }
}
