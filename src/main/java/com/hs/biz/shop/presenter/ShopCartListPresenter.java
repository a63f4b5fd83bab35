/*
 * Sends a cart-list request built from platform, user, aid and a coordinate pair, then sends the
 * reply to one of three view callbacks: null, error with the server message, or success with the
 * OrderDetail body. Each call to getCartList starts its own request, and its callback acts only
 * when hasView() is true.
 */
package com.hs.biz.shop.presenter;

import com.alibaba.fastjson.JSONObject;
import com.hs.biz.shop.api.ShopCartInfo;
import com.hs.biz.shop.bean.OrderDetail;
import com.hs.biz.shop.view.IShopCartListView;
import com.hs.mvp.Presenter;
import com.hs.net.Http;
import com.hs.net.ParamsUtils;

import org.loader.glin.Callback;
import org.loader.glin.Result;

public class ShopCartListPresenter extends Presenter<IShopCartListView> {
    /**
     * 获取购物车列表
     */
    public void getCartList(String platform, String user_id, String aid, double longitude, double latitude) {
        // Longitude and latitude are put into the JSON as doubles, so they are sent as numbers,
        // unlike the search and shopMain presenters, which send coordinates as strings.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("platform", platform);
        jsonObject.put("user_id", user_id);
        jsonObject.put("aid", aid);
        jsonObject.put("longitude", longitude);
        jsonObject.put("latitude", latitude);
        Http.select(Http.XCOOK).create(ShopCartInfo.class, getIdentifier())
                .getShopCart(ParamsUtils.just(jsonObject))
                .enqueue(new Callback<OrderDetail>() {
                    @Override
                    public void onResponse(Result<OrderDetail> task) {
                        // When hasView() is false the response is dropped and no view callback
                        // runs.
                        if (hasView()) {
                            // The null check on task comes first, so task.isOK() is never called on
                            // null.
                            if (task == null) {
                                getView().onGetCartNull();

                            } else {
                                if (!task.isOK()) {
                                    getView().onGetCartListError(task.getMessage());
                                } else {
                                    // task.getResult() is forwarded without a null check, so an OK
                                    // reply with no body still reaches onGetCartListSuccess.
                                    getView().onGetCartListSuccess(task.getResult());
                                }
                            }
                        }
                    }
                });
    }

}
