/*
 * Loads the special goods list for the given aid and passes its banner and SKU list to an
 * ISpecialGoodsView. getSpecialList adds a fixed platform string and the user id from UserUtils to
 * the JSON body, then sends it through IShopIndexApi.getSpecialCommodityList. onResponse routes
 * the result to the failed, null or success callback.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.IShopIndexApi;
import com.hs.biz.shop.bean.SpecialCommodityList;
import com.hs.biz.shop.view.ISpecialGoodsView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;
import com.hs.utils.UserUtils;

import java.util.ArrayList;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class GetSpecialListPresenter extends Presenter<ISpecialGoodsView> {

    public void getSpecialList(String aid) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("aid", aid);
        jsonObject.put("platform", "Xincook");
        // The uid is read from UserUtils.userId() when the request is built; the caller does not
        // pass it in.
        jsonObject.put("uid", UserUtils.userId());
        Http.select(Http.XCOOK).create(IShopIndexApi.class, getIdentifier()).getSpecialCommodityList(ParamsUtils.just(jsonObject)).enqueue(
                new Callback<SpecialCommodityList>() {
                    @Override
                    public void onResponse(Result<SpecialCommodityList> response) {
                        if (hasView()) {
                            if (!response.isOK()) {
                                getView().onGetSpecialGoodsFailed(response.getMessage());
                            } else {
                                if (response.getResult() == null){
                                    getView().onGetSpecialGoodsNull();
                                } else {
                                    SpecialCommodityList specialCommodityList = response.getResult();
                                    // The SKU list goes through a raw ArrayList cast, which does
                                    // no type check on its elements. The banner is passed on as
                                    // returned.
                                    getView().onGetSpecialGoodsSuccess(specialCommodityList.getBanner(), (ArrayList) specialCommodityList.getSku_list());
                                }
                            }
                        }
                    }
                }
        );
    }
}
