/*
 * Loads the detail for one SKU, given wid and uid, and delivers only the sku_detail part of the
 * reply to the view. The request is queued through the XCOOK client. In the callback, a failed
 * task yields an error with its message, and a missing body or missing sku_detail yields no-data.
 * Anything else yields success.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopDetailApi;
import com.hs.biz.shop.bean.ShopDetailInfo;
import com.hs.biz.shop.view.IShopDetailView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ShopDetailPresenter extends Presenter<IShopDetailView> {
    /**
     * 获取商品详情
     */
    public void getDetail(String sku_code, String wid, String uid) {
        JSONObject jsonObject = new JSONObject();
        // The sku_code parameter is sent under the key sku_id, while wid and uid keep their
        // parameter names as keys.
        jsonObject.put("sku_id", sku_code);
        jsonObject.put("wid", wid);
        jsonObject.put("uid", uid);
        Http.select(Http.XCOOK).create(ShopDetailApi.class, getIdentifier())
                .getDetaiInfo(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<ShopDetailInfo>() {
                    @Override
                    public void onResponse(Result<ShopDetailInfo> task) {
                        // Nothing reaches the view unless hasView() is true when the response
                        // arrives.
                        if (hasView()) {
                            if (!task.isOK()) {
                                getView().onGetDetailError(task.getMessage());
                            } else {
                                // A null body and a null sku_detail both go to onGetDetailNodata
                                // with task.getMessage(), so the view cannot tell the two apart.
                                if (task.getResult() == null) {
                                    getView().onGetDetailNodata(task.getMessage());
                                } else {
                                    if(task.getResult().getSku_detail()==null){
                                        getView().onGetDetailNodata(task.getMessage());
                                    }else {
                                        // Success passes only the sku_detail part, never the whole
                                        // task.getResult(), and it is non-null at this point.
                                        getView().onGetDetailSuccess(task.getResult().getSku_detail());
                                    }

                                }
                            }
                        }
                    }
                });
    }
}
